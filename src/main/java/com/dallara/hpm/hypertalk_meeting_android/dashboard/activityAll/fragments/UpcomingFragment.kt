/*
 * Shows upcoming activities as a paged list, mirroring PastFragment but using the upcoming data of
 * the same view model. The endless-scroll listener requests further pages, and each successful
 * response on upcomingActivitiesLiveData is appended to activitiesUpcomingList and rebuilt through
 * constructUpcomingActivities. Its output on activitiesUpcoming switches between the list and a
 * no-upcoming message, and a failed response hides the list and shows the response's message.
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

class UpcomingFragment: SeeAllFragment() {

    companion object {
        fun newInstance(): UpcomingFragment {
            return UpcomingFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        recycler_activities.adapter = ActivitiesAdapter(viewModel, false)
        recycler_activities.layoutManager = layoutManager

        scrollListener = object: EndlessScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // Later pages set isLoadingFragment, while the first request in requestData sets
                // isLoading instead.
                viewModel.isLoadingFragment.value = true
                viewModel.requestUpcomingData(page)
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
        viewModel.activitiesUpcoming.observe(viewLifecycleOwner, Observer { loadedActivitiesUpcoming ->
            if (loadedActivitiesUpcoming != null) {
                if (loadedActivitiesUpcoming.isEmpty()) {
                    message.visibility = View.VISIBLE
                    recycler_activities.visibility = View.GONE

                    message.text = getString(R.string.no_upcoming_activities)
                } else {
                    message.visibility = View.GONE
                    recycler_activities.visibility = View.VISIBLE

                    recycler_activities.adapter?.notifyDataSetChanged()
                }
            }
        })


        viewModel.upcomingActivitiesLiveData.observe(viewLifecycleOwner, Observer { response ->
            if (response != null) {
                if (response.status == Status.SUCCESS) {
                    // Appends rather than replaces, so the list grows page by page; the !! throws
                    // if a success has null data.
                    viewModel.activitiesUpcomingList.addAll(response.data!!)

                    viewModel.constructUpcomingActivities()

                } else {
                    message.visibility = View.VISIBLE
                    recycler_activities.visibility = View.GONE

                    message.text = response.message
                }
                // Called after every non-null response, whether success or error, and with no page
                // argument, unlike the paged requests.
                viewModel.requestUpcomingData()
            }
        })


    }

    override fun requestData() {
        viewModel.isLoading.value = true

        viewModel.requestUpcomingData(0)
    }
}
