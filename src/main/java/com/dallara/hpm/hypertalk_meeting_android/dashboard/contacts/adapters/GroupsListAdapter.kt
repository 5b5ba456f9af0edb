/*
 * Lists the group identifiers of the contact held by the edit-contact view model, one row each.
 * Every row is inflated through data binding from a single layout, and its holder gets the shared
 * view model and the row position, so the row reads its group from the view model.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.edit_contact.EditContactViewModelImpl

class GroupsListAdapter internal constructor(val viewModel: EditContactViewModelImpl) :
    RecyclerView.Adapter<GroupsListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupsListViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), viewType,
            parent, false
        )
        return GroupsListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        val contact = viewModel.contactData.value
        // A missing contact or a missing identifier list gives zero rows.
        return contact?.groupIdentifiers?.size ?: 0
    }

    override fun onBindViewHolder(holder: GroupsListViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.group_list_element
    }
}
