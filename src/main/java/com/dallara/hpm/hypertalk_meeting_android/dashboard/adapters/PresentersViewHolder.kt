/*
 * Binds one participant row: the create-activity view model, its position, the details callback
 * and the showIcons flag are set as layout variables, then the bindings run at once.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl
import com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.DetailsCallback

class PresentersViewHolder(private val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * showIcons defaults to false, so callers that leave it out bind false.
     */
    fun bind(viewModel: CreateNewActViewModelImpl, detailsCallback: DetailsCallback, position: Int,showIcons :Boolean=false) {

        // generated data binding variable ids
        binding.setVariable(27, viewModel)
        binding.setVariable(14, position)
        binding.setVariable(26, detailsCallback)
        binding.setVariable(18, showIcons)
        binding.executePendingBindings()

    }


}
