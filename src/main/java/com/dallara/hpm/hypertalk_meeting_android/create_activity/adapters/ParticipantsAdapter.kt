/*
 * Lists the view model's contacts as a mixed RecyclerView of contact rows, add rows and group
 * headers. getItemViewType maps each entry's ContactType to a layout id, and onCreateViewHolder
 * inflates that id through data binding. ParticipantsViewHolder then hands the view model and
 * position to the layout, which reads the entry itself.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.BaseViewContact
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.ContactType

class ParticipantsAdapter(val viewModel: CreateNewActViewModelImpl) : RecyclerView.Adapter<ParticipantsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantsViewHolder {
        // viewType is already a layout resource id from getItemViewType, so it is inflated
        // directly.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return ParticipantsViewHolder(binding)
    }

    /**
     * Zero rows while contacts holds no value.
     */
    override fun getItemCount() = viewModel.contacts.value?.size ?: 0

    override fun onBindViewHolder(holder: ParticipantsViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    /**
     * The layout id doubles as the view type, so only rows of the same kind share recycled
     * holders. The when has no else, so a new ContactType needs its own branch and layout here.
     */
    override fun getItemViewType(position: Int): Int {
        val item = viewModel.contacts.value?.get(position) as BaseViewContact
        return when (item.type) {
            ContactType.CONTACT -> R.layout.participant_view
            ContactType.ADD -> R.layout.add_participant_view
            ContactType.GROUP -> R.layout.group_header_view
        }
    }
}
