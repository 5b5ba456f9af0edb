/*
 * Holds one data-binding row and fills it by passing the view model and row index as variables,
 * then binding at once so recycled rows show current data.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl

class RoomsViewHolder(
    val binding: ViewDataBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: CreateNewActViewModelImpl,position: Int) {
        // 27 и 14 — идентификаторы переменных привязки
        binding.setVariable(27, viewModel)
        binding.setVariable(14,position)
        binding.executePendingBindings()
    }
}
