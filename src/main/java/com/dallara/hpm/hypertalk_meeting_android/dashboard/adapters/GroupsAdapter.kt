/*
 * Shows the dashboard group list, where header rows and group rows come from one LiveData list.
 * The view type is the layout resource id chosen for each entry, and onCreateViewHolder inflates
 * that id. Each row gets only the view model and its position.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewGroupContacts
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.GroupContactsType

class GroupsAdapter(val viewModel: DashboardViewModelImpl) :
    RecyclerView.Adapter<GroupsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupsViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType, parent, false
        )
        return GroupsViewHolder(binding)
    }

    override fun getItemCount() : Int {
        // A missing list value means zero rows.
        return if (viewModel.groups.value != null){
            viewModel.groups.value!!.size
        }else{
            0
        }
    }

    override fun onBindViewHolder(holder: GroupsViewHolder, position: Int) {
        holder.bind(viewModel,position)
    }

    override fun getItemViewType(position: Int): Int {
        // Each entry must be a BaseViewGroupContacts, and only its type decides the layout.
        val type = viewModel.groups.value?.get(position) as BaseViewGroupContacts

        // The when has no else branch, so every GroupContactsType value needs a layout here.
        return when (type.type) {
            GroupContactsType.HEADER -> R.layout.header_group_layout
            GroupContactsType.GROUP -> R.layout.group_layout
        }
    }
}
