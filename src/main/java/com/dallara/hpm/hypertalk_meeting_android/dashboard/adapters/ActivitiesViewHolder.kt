/*
 * Holds one activity row and pushes the activity and the SeeAllViewModel into the row's generated
 * binding.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll.SeeAllViewModel
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO

class ActivitiesViewHolder(private val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        obj: ActivitiesDTO?, viewModel: SeeAllViewModel
    ) {
        // generated data binding variable ids
        binding.setVariable(1, obj)
        binding.setVariable(27, viewModel)
        // Applies the bindings now rather than on the next frame, so a recycled row is updated
        // before it is drawn.
        binding.executePendingBindings()

    }
}
