/*
 * Shows past activities as a paged list. After the base class binds the shared view model, it
 * attaches the adapter and an endless-scroll listener that asks for the next page as the user
 * nears the end. Each successful response on pastActivitiesLiveData is appended and rebuilt
 * through constructPastActivities. The rebuilt list arrives on activitiesCompleted and switches
 * the screen between the list and an empty-state message, while an error shows the response
 * message instead.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.adapters.ActivitiesAdapter
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Status
import com.dallara.hpm.hypertalk_meeting_android.utilities.EndlessScrollListener
import kotlinx.android.synthetic.main.fragment_see_all.*

class PastFragment: SeeAllFragment() {

    companion object {
        fun newInstance(): PastFragment {
            return PastFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The true flag selects the past variant of ActivitiesAdapter; UpcomingFragment passes
        // false.
        recycler_activities.adapter = ActivitiesAdapter(viewModel, true)
        recycler_activities.layoutManager = layoutManager

        scrollListener = object: EndlessScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                viewModel.isLoadingFragment.value = true
                viewModel.requestPastData(page)
            }

        }

        recycler_activities.addOnScrollListener(scrollListener)

        // Only a fresh creation loads page 0; on recreation the activity-scoped view model still
        // holds the loaded list.
        if (savedInstanceState == null) {
            requestData()
        }
    }

    override fun subscribeToViewModel() {
        viewModel.activitiesCompleted.observe(viewLifecycleOwner, Observer { loadedActivitiesCompleted ->
            if (loadedActivitiesCompleted != null) {
                if (loadedActivitiesCompleted.isEmpty()) {
                    message.visibility = View.VISIBLE
                    recycler_activities.visibility = View.GONE

                    message.text = getString(R.string.no_past_activities)
                } else {
                    message.visibility = View.GONE
                    recycler_activities.visibility = View.VISIBLE

                    // The adapter was built from the view model and is given no new list, so it is
                    // only told to redraw.
                    recycler_activities.adapter?.notifyDataSetChanged()
                }
            }
        })


        viewModel.pastActivitiesLiveData.observe(viewLifecycleOwner, Observer { response ->
            if (response != null) {
                if (response.status == Status.SUCCESS) {
                    // Pages accumulate, since each success appends to the existing list; the !!
                    // throws if a success carries null data.
                    viewModel.activitiesCompletedList.addAll(response.data!!)
                    viewModel.constructPastActivities()

                } else {
                    message.visibility = View.VISIBLE
                    recycler_activities.visibility = View.GONE

                    message.text = response.message
                }
                viewModel.requestPastData()
            }
        })
    }

    override fun requestData() {
        viewModel.isLoading.value = true

        viewModel.requestPastData(0)
    }
}
