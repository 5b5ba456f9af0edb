/*
 * Shows one subscription's details by inflating a data-bound layout and binding it to a
 * SubscriptionViewModel. That view model is scoped to the host activity, so the layout reads the
 * same instance that the subscription list fills.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.databinding.SubscriptionFragmentBinding

class SubscriptionFragment : Fragment() {

    private lateinit var viewModel: SubscriptionViewModel
    private lateinit var binding: SubscriptionFragmentBinding

    companion object {
        fun newInstance() = SubscriptionFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.subscription_fragment, container, false)
        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Using the activity as the owner shares the instance with SubscriptionsFragment;
        // activity!! throws if the fragment is detached.
        viewModel = ViewModelProvider(activity!!).get(SubscriptionViewModel::class.java)
        binding.viewModel = viewModel

    }

    override fun onResume() {
        super.onResume()
        // Set on each resume, so the title comes back when this screen returns to the foreground.
        activity?.setTitle(getString(R.string.subscription_info))
    }

}
