/*
 * Binds a contacts row by giving its layout the dashboard view model and the row position.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl

class ContactsViewHolder(val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(viewModel: DashboardViewModelImpl, index: Int) {
        // generated data binding variable ids
        binding.setVariable(27, viewModel)
        // The layout gets the position, not the item, and must look the entry up itself.
        binding.setVariable(14, index)
        binding.executePendingBindings()

    }
}
