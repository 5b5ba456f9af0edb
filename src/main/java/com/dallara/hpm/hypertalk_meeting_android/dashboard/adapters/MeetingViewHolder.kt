/*
 * Binds a meeting card: it fixes the title text size, then hands the card's item and the dashboard
 * view model to the layout binding and applies them immediately.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.adapters

import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModel

class MeetingViewHolder(private val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(obj: Any?, viewModel: DashboardViewModel) {
        // Set to 20sp on each bind, which overrides any size the layout gives meeting_title.
        itemView.findViewById<AppCompatTextView>(R.id.meeting_title).setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            20F
        )
        // generated data binding variable ids
        binding.setVariable(1, obj)
        binding.setVariable(27, viewModel)
        binding.executePendingBindings()

    }



}
