/*
 * Lists the subscriptions held in the activity-scoped SubscriptionViewModel, or shows a message
 * when there are none. The list is read once, when the activity is created, so later changes to
 * the array are not shown again here. The shared view model is passed to SubscriptionsAdapter, so
 * the adapter and SubscriptionFragment work against the same instance.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.adapters.SubscriptionsAdapter

class SubscriptionsFragment : Fragment() {

    private lateinit var viewModel: SubscriptionViewModel

    companion object {
        fun newInstance() = SubscriptionsFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.subscriptions_fragment, container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // subscriptions is lateinit, so it must be assigned on the activity's view model before
        // this runs, or the isNotEmpty check throws.
        viewModel = ViewModelProvider(activity!!).get(SubscriptionViewModel::class.java)
        if (viewModel.subscriptions.isNotEmpty()) {
            // Both branches set the visibility of the message and the list, so only one of them
            // shows, whatever the layout's defaults are.
            requireView().findViewById<TextView>(R.id.no_subscription_message).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.subscriptions_recycler).visibility =
                View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.subscriptions_recycler).layoutManager =
                LinearLayoutManager(activity)
            requireView().findViewById<RecyclerView>(R.id.subscriptions_recycler).adapter =
                SubscriptionsAdapter(viewModel)
        } else {
            requireView().findViewById<TextView>(R.id.no_subscription_message).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.subscriptions_recycler).visibility =
                View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Set again on each resume, so the title is right after coming back from the detail
        // screen.
        activity?.setTitle(getString(R.string.my_subscriptions))
    }

}
