/*
 * Refreshes the activity-details screen on each ActivitiesDTO emission. It picks the signed-in
 * user's participant entry by email, re-checks status and the floating action, then shows or hides
 * sections by activity type and by the user's role. Limit texts come from viewModel.subscription,
 * and the rooms and participants lists get new adapters. Every view lookup uses view!!, so the
 * fragment's view must exist when an emission arrives. Last, it clears the loading flag and
 * rebinds the data binding.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.create_activity.adapters.DetailsRoomsAdapter
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModel
import com.dallara.hpm.hypertalk_meeting_android.dashboard.adapters.ParticipantsAdapter
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ParticipantsDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.repository.ActivityStatus
import com.dallara.hpm.hypertalk_meeting_android.utilities.setEndIconCustomClick

import java.util.Calendar

internal class ActivityDataObserver(private val owner: ActDetailsFragment) :
    Observer<ActivitiesDTO> {
    override fun onChanged(value: ActivitiesDTO?) {
        owner.apply {
            // The match is case-sensitive because ignoreCase is false. The result is null when
            // value is null or no email matches, and the later !! reads of currentParticipant then
            // throw.
            currentParticipant =
                value?.participants?.find { it.email.equals(userInfo.email, false) }

            // These run before the branches below, which read activityStatus and the participant's
            // role.
            checkActivityStatus()
            setFabActionByStatus()
            // The type is read from viewModel.activityData, not from value. Meetings hide the
            // participant-limit row and every rooms control.
            if (viewModel.activityData.value?.type == DashboardViewModel.ACTIVITY_TYPE.MEETING.type) {
                view!!.findViewById<LinearLayout>(R.id.max_participants_layout).visibility =
                    View.GONE
                view!!.findViewById<RecyclerView>(R.id.rooms_recycler).visibility =
                    View.GONE
                view!!.findViewById<TextView>(R.id.rooms_label).visibility = View.GONE
                view!!.findViewById<ConstraintLayout>(R.id.add_rooms).visibility = View.GONE
            } else {
                view!!.findViewById<LinearLayout>(R.id.max_participants_layout).visibility =
                    View.VISIBLE
                if (currentParticipant!!.role == "moderator") {
                    // The paid section appears only when isActivityPaidByParticipants is true, and
                    // only in that case does the merchant field get its end-icon click.
                    view!!.findViewById<ConstraintLayout>(R.id.paid_section).visibility =
                        if (value?.isActivityPaidByParticipants == true) {
                            view!!.findViewById<TextInputLayout>(R.id.merchant_id).setEndIconCustomClick(
                                R.string.show_merchant_info_simple
                            )
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                } else {
                    // Non-moderators lose the limit row made visible just above, so this
                    // assignment must come after that one.
                    view!!.findViewById<LinearLayout>(R.id.max_participants_layout).visibility =
                        View.GONE
                    view!!.findViewById<LinearLayout>(R.id.share_link_layout).visibility =
                        View.GONE
                }

                // Shows the subscription limit minus one. For example, a numberOfParticipants of
                // 10 fills the max_participants string with 9.
                view!!.findViewById<TextView>(R.id.max_participants_info_tv).text =
                    String.format(
                        getString(R.string.max_participants),
                        viewModel.subscription.numberOfParticipants - 1
                    )

                // Live events keep the rooms list and bind a new rooms adapter. Other non-meeting
                // types hide all rooms controls.
                if (viewModel.activityData.value?.type == DashboardViewModel.ACTIVITY_TYPE.LIVE_EVENT.type) {
                    view!!.findViewById<RecyclerView>(R.id.rooms_recycler).apply {
                        adapter = DetailsRoomsAdapter(viewModel)
                    }
                } else {
                    view!!.findViewById<RecyclerView>(R.id.rooms_recycler).visibility =
                        View.GONE
                    view!!.findViewById<TextView>(R.id.rooms_label).visibility = View.GONE
                    view!!.findViewById<ConstraintLayout>(R.id.add_rooms).visibility =
                        View.GONE
                }


            }
            view!!.findViewById<TextView>(R.id.duration_info_tv).text = String.format(
                getString(R.string.max_duration),
                viewModel.subscription.minutesPerSession
            )
            if (currentParticipant!!.role == "moderator") {
                // The link row shows only for moderators, only when a registration link exists,
                // and only while the status is neither PAST nor CANCELED. Tapping the field runs
                // CopyLinkClickListener.
                view!!.findViewById<LinearLayout>(R.id.share_link_layout).visibility =
                    if (value?.registrationLink != null && activityStatus != ActivityStatus.PAST && activityStatus != ActivityStatus.CANCELED) {
                        view!!.findViewById<TextInputEditText>(R.id.share_link_text)
                            .setOnClickListener(CopyLinkClickListener(owner))
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            } else {
                view!!.findViewById<LinearLayout>(R.id.share_link_layout).visibility =
                    View.GONE
            }
            // A new Calendar is set to the activity start. startDate must be non-null or !!
            // throws.
            myCalender = Calendar.getInstance()
            myCalender.timeInMillis = viewModel.activityData.value?.startDate!!
            view!!.findViewById<RecyclerView>(R.id.participants_recycler).apply {
                // The adapter is rebuilt on every emission. owner must implement DetailsCallback,
                // and the last argument tells the adapter whether the user is a moderator.
                this.adapter = ParticipantsAdapter(
                    viewModel,
                    owner as DetailsCallback,
                    currentParticipant!!.role == "moderator"
                )
            }

            // Loading is cleared only after all views are set. invalidateAll then makes the
            // binding re-evaluate every expression.
            viewModel.isLoading.value = false
            binding.invalidateAll()
        }
    }
}
