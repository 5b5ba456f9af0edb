/*
 * Row holder used by SelectContactsAdapter for both the contact and header layouts; bind hands the
 * binding the view model and position.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupViewModelImpl

class ContactsViewHolder (val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root){

    fun bind(viewModel: EditGroupViewModelImpl, position:Int) {
        // Generated binding variable ids for the view model and the position
        binding.setVariable(27, viewModel)
        binding.setVariable(14, position)
        // Forces the bindings through immediately rather than on the next frame.
        binding.executePendingBindings()
    }
}
