/*
 * Lists a group's contacts in a RecyclerView, one row per entry of groupData's contactIdentifiers,
 * each inflated from one data-bound layout and bound through ContactsListViewHolder to the shared
 * view model and the row position.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupViewModelImpl

class ContactsListAdapter(val viewModel:EditGroupViewModelImpl) :RecyclerView.Adapter<ContactsListViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactsListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the layout id returned by getItemViewType, so it is inflated directly as the
        // row layout.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false)
        return ContactsListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Zero when either groupData or its contactIdentifiers is null.
        return viewModel.groupData.value?.contactIdentifiers?.size?:0
    }

    override fun onBindViewHolder(holder: ContactsListViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    override fun getItemViewType(position:Int):Int{
        return R.layout.contact_list_element
    }
}
