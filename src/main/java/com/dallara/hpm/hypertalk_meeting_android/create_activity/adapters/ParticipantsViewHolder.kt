/*
 * Binds a participants row by handing the view model and the row position to its data-binding
 * layout, which then reads the entry it shows.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl

class ParticipantsViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: CreateNewActViewModelImpl, position: Int) {
        // data binding variable ids for the view model and the position
        binding.setVariable(27, viewModel)
        binding.setVariable(14, position)
        // Forces the bindings now so a recycled row shows its new position before it is drawn.
        binding.executePendingBindings()
    }
}
