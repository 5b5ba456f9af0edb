/*
 * Shows the dashboard contact list, where group header rows and contact rows come from the same
 * LiveData list. getItemViewType maps each entry's type to a layout resource id, and
 * onCreateViewHolder inflates whatever id it receives. Binding passes only the view model and the
 * position, so the row layout reads its own entry.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactType

class ContactsAdapter(val viewModel: DashboardViewModelImpl) :
    RecyclerView.Adapter<ContactsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactsViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType, parent, false)
        return ContactsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list value yields an empty list instead of an error.
        return if (viewModel.contacts.value != null) {
            viewModel.contacts.value!!.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: ContactsViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    override fun getItemViewType(position: Int): Int {
        // Each entry must be a BaseViewContact, and only its type field picks the layout.
        val type = viewModel.contacts.value?.get(position) as BaseViewContact

        // With no else branch, this when must name every ContactType, so a new value needs its own
        // layout here.
        return when (type.type) {

            ContactType.GROUP -> R.layout.header_contact_layout
            ContactType.CONTACT -> R.layout.contact_layout
        }

    }
}
