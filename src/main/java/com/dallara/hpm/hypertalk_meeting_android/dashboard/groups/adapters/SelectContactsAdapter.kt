/*
 * Shows the view model's contacts as selectable rows, choosing per position between a contact
 * layout and a header layout from the entry's ContactType; the chosen layout id doubles as the
 * view type that onCreateViewHolder inflates, and every row is bound by ContactsViewHolder.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupViewModelImpl
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactType

class SelectContactsAdapter(val viewModel:EditGroupViewModelImpl) :RecyclerView.Adapter<ContactsViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false)
        return ContactsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Zero while contacts is null, so getItemViewType is not asked for a position then.
        return viewModel.contacts.value?.size?:0
    }

    override fun onBindViewHolder(holder: ContactsViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    override fun getItemViewType(position:Int):Int{
        val contact=viewModel.contacts.value?.get(position) as BaseViewContact
        // The when has no else, so a new ContactType value needs its own layout branch here.
        return when(contact.type) {
            ContactType.CONTACT -> R.layout.select_contact_layout
            ContactType.GROUP -> R.layout.header_select_contact_layout
        }
    }
}
