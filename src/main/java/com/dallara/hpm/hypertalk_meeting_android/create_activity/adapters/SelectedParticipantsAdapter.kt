/*
 * Shows one row per entry in the view model's participantsSelected, inflating
 * widget_participant_selected as a data-binding layout and passing the view model and position to
 * ParticipantsViewHolder.bind.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl

class SelectedParticipantsAdapter(
    val viewModel: CreateNewActViewModelImpl
) : RecyclerView.Adapter<ParticipantsViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.widget_participant_selected, parent, false)

        return ParticipantsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // No copy is kept here, so changes to participantsSelected appear on screen only after a
        // notify call on this adapter.
        return viewModel.participantsSelected.size
    }

    override fun onBindViewHolder(holder: ParticipantsViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }
}
