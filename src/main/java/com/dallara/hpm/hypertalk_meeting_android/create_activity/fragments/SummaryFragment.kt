/*
 * Builds the last review screen of the activity-creation flow from a CreateNewActViewModelImpl
 * scoped to the host activity, so it reads choices made on earlier screens instead of taking
 * arguments. onCreateView inflates the data-bound layout. onActivityCreated then binds the view
 * model and shows or hides sections by subscription type and paid flag. The floating button hands
 * saving to the view model.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl
import com.dallara.hpm.hypertalk_meeting_android.create_activity.adapters.ParticipantsAdapterSummary
import com.dallara.hpm.hypertalk_meeting_android.create_activity.adapters.RoomsAdapterSummary
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModel
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentSummaryBinding
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory
import com.dallara.hpm.hypertalk_meeting_android.utilities.madeActionsWithInternet

class SummaryFragment : Fragment() {
    companion object {
        /**
         * Puts no argument Bundle on the fragment; all input comes from the shared view model.
         */
        fun newInstance(): SummaryFragment {
            return SummaryFragment()
        }
    }

    private lateinit var binding: FragmentSummaryBinding
    /**
     * Set in onActivityCreated, not onCreateView, so onResume can use it because the framework
     * calls onResume later; reading it before then throws.
     */
    private lateinit var viewModel: CreateNewActViewModelImpl

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_summary, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Keyed to the activity, so any caller using the same owner gets this instance with the
        // earlier steps' data; activity!! throws if the fragment is detached.
        viewModel =
            ViewModelProvider(
                activity!!,
                ViewModelFactory(activity!!.application)
            ).get(CreateNewActViewModelImpl::class.java)

        binding.viewModel = viewModel
        viewModel.screenTitleResId.value = R.string.summary_title

        //set visibility MAX PARTICIPANTS
        binding.inputMaxParticipants.visibility =
            if (viewModel.subscription.type == DashboardViewModel.ACTIVITY_TYPE.MEETING.type) View.GONE else View.VISIBLE

        //set Recurrence view Data
        if (viewModel.subscription.type == DashboardViewModel.ACTIVITY_TYPE.MEETING.type) {
            view!!.findViewById<TextView>(R.id.recurrent_label).visibility = View.VISIBLE
            val repeatSum: RelativeLayout = view!!.findViewById(R.id.repeat_every_sum)
            repeatSum.visibility = View.VISIBLE

            // A null repeat type matches neither string and falls to the else branch, which also
            // prints the occurs-on part.
            when (viewModel.repeatType.value) {
                "Never" -> {
                    view!!.findViewById<TextView>(R.id.recurrent_label).visibility =
                        View.GONE
                    val repeatSum: RelativeLayout = view!!.findViewById(R.id.repeat_every_sum)
                    repeatSum.visibility = View.GONE
                }
                "Daily" -> {
                    val tv_repeat_sum: TextView = view!!.findViewById(R.id.repeat_sum_tv)
                    // Daily leaves out the occurs-on part: the text is repeat_every, the selected
                    // day, then stop_after and the selected session.
                    tv_repeat_sum.text = "${getString(R.string.repeat_every)} ${viewModel.returnSelectedDay()}, ${getString(
                        R.string.stop_after)} ${viewModel.returnSelectedSession()}"
                }
                else -> {
                    val tv_repeat_sum: TextView = view!!.findViewById(R.id.repeat_sum_tv)
                    // Any other value puts occurs_on and the selected occurrences between the day
                    // and the stop-after part.
                    tv_repeat_sum.text = "${getString(R.string.repeat_every)} ${viewModel.returnSelectedDay()}, ${getString(
                        R.string.occurs_on
                    )} ${viewModel.returnSelectedOccurrences()}, ${getString(R.string.stop_after)} ${viewModel.returnSelectedSession()}"
                }
            }
        } else {
            view!!.findViewById<TextView>(R.id.recurrent_label).visibility = View.GONE
            val repeatSum: RelativeLayout = view!!.findViewById(R.id.repeat_every_sum)
            repeatSum.visibility = View.GONE
        }

        //set Participants
        val participantsRecyclerView: RecyclerView = view!!.findViewById(R.id.participants_recycler)
        participantsRecyclerView.layoutManager = LinearLayoutManager(activity)
        // Participants are listed for every activity type; the adapter is given the whole view
        // model rather than a list.
        participantsRecyclerView.adapter = ParticipantsAdapterSummary(viewModel)

        //set Rooms
        if(viewModel.subscription.type == DashboardViewModel.ACTIVITY_TYPE.LIVE_EVENT.type) {
            view!!.findViewById<TextView>(R.id.rooms_label).visibility = View.VISIBLE
            view!!.findViewById<RecyclerView>(R.id.rooms_recycler).visibility = View.VISIBLE
            val roomsRecyclerView: RecyclerView = view!!.findViewById(R.id.rooms_recycler)
            roomsRecyclerView.layoutManager = LinearLayoutManager(activity)
            // The layout manager and adapter are attached only for live events; for other types
            // the list stays hidden and has no adapter.
            roomsRecyclerView.adapter = RoomsAdapterSummary(viewModel)

        } else {
            view!!.findViewById<TextView>(R.id.rooms_label).visibility = View.GONE
            view!!.findViewById<RecyclerView>(R.id.rooms_recycler).visibility = View.GONE
        }

        //set paid section
        val paidSection: ConstraintLayout = view!!.findViewById(R.id.paid_section)
        // A null flag counts as unpaid and hides the section.
        paidSection.visibility = if(viewModel.paidActivityFlag.value == true) View.VISIBLE else View.GONE

        val fabButton: FloatingActionButton = view!!.findViewById(R.id.create_fab)
        fabButton.setOnClickListener {
            // The save runs as a block passed to madeActionsWithInternet; if the fragment is no
            // longer attached, activity is null and the tap does nothing.
            activity?.madeActionsWithInternet {
                viewModel.saveActivity()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The title lives in the shared view model, so it is set again on every resume, not only
        // once in onActivityCreated.
        viewModel.screenTitleResId.value = R.string.summary_title
    }

}
