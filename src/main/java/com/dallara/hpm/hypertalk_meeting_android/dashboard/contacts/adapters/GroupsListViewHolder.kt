/*
 * Binds one group row by setting the shared view model and the row position on its binding, then
 * runs the pending bindings so a recycled row shows its new values at once.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.edit_contact.EditContactViewModelImpl

class GroupsListViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: EditContactViewModelImpl, position: Int) {
        // Generated data binding variable ids
        binding.setVariable(27, viewModel)
        binding.setVariable(14, position)
        binding.executePendingBindings()
    }

}
