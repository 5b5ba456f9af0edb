/*
 * Base for the see-all list screens. It inflates the shared data-bound layout and gets a
 * SeeAllViewModel scoped to the host activity, so sibling fragments share one instance. It then
 * calls the subscribeToViewModel and requestData hooks that subclasses override. It also listens
 * for reset events from the view model, and on each one it clears the scroll paging state, hides
 * the list and message, and reloads from the first request.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll.SeeAllViewModel
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentSeeAllBinding
import com.dallara.hpm.hypertalk_meeting_android.utilities.EndlessScrollListener
import com.dallara.hpm.hypertalk_meeting_android.utilities.EventObserver
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory
import kotlinx.android.synthetic.main.fragment_see_all.*

open class SeeAllFragment: Fragment() {

    private lateinit var binding: FragmentSeeAllBinding

    internal lateinit var viewModel: SeeAllViewModel

    internal lateinit var layoutManager: LinearLayoutManager

    // Subclasses assign this after super.onActivityCreated returns; the reset observer reads it,
    // so a reset event delivered before assignment would throw.
    internal lateinit var scrollListener: EndlessScrollListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_see_all, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val viewModelFactory = ViewModelFactory(arrayOf(activity!!.application))
        viewModel = ViewModelProvider(activity!!, viewModelFactory).get(SeeAllViewModel::class.java)

        layoutManager = LinearLayoutManager(activity)

        // Binding expressions follow LiveData only once a lifecycle owner is set, and the view's
        // owner ends those updates when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.viewModel = viewModel

        subscribeToViewModel()

        resetScroll()
    }

    private fun resetView() {
        message.visibility = View.GONE
        recycler_activities.visibility = View.GONE
    }

    // Restarts paging from scratch whenever the view model signals a reset
    private fun resetScroll() {
        viewModel.resetLoad.observe(viewLifecycleOwner, EventObserver {
            scrollListener.resetState()
            resetView()
            requestData()
        })
    }

    open fun requestData() {

    }

    open fun subscribeToViewModel() {

    }
}
