/*
 * Shows meeting cards from the dashboard view model, taken from either the user's own meetings or
 * the invited meetings as userMeetings selects. Each card is sized when it is created, from the
 * orientation and screen size passed in and from the parent's measured size at that moment.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.adapters

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl

class MeetingsCardAdapter(val viewModel: DashboardViewModelImpl,val orientation :Int,private val screenSize: Int, private val userMeetings :Boolean) :
    RecyclerView.Adapter<MeetingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeetingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType, parent, false
        )
        // Card width is a fraction of the parent: with a 1000px parent, portrait gives 400 and any
        // other orientation gives 300.
        val width = if (orientation == Configuration.ORIENTATION_PORTRAIT){
            (parent.width * 0.40).toInt()
        } else {
            (parent.width * 0.30).toInt()
        }
        // Screen sizes 3 and 4 get 45% of the parent height, e.g. 900 for a 2000px parent; every
        // other value gets -1, which is MATCH_PARENT.
        val height = when(screenSize){
            1,2 -> -1
            3,4 -> (parent.height * 0.45).toInt()
            else -> -1
        }
        val lp = binding.root.layoutParams
        lp.width = width
        lp.height = height
        binding.root.layoutParams = lp

        return MeetingViewHolder(binding)
    }

    override fun getItemCount() : Int {
        return if (userMeetings){
            viewModel.userMeetings.size
        } else {
            viewModel.invitedMeetings.size
        }
    }

    override fun onBindViewHolder(holder: MeetingViewHolder, position: Int) {
        val item = if (userMeetings){
            viewModel.userMeetings[position]
        } else {
            viewModel.invitedMeetings[position]
        }
        holder.bind(item,viewModel)
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.meeting_card
    }
}
