/*
 * Shows the view model's participantsSelected list as a summary, with every row inflated from
 * widget_participant_summary through data binding. The count is read from the list on each call.
 * The adapter must therefore be notified after that list changes for the rows to match it.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl

class ParticipantsAdapterSummary(val viewModel: CreateNewActViewModelImpl) : RecyclerView.Adapter<ParticipantsAdapterSummary.PresentersViewHolder>() {

    override fun getItemCount() = viewModel.participantsSelected.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresentersViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.widget_participant_summary, parent, false)
        return PresentersViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PresentersViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    inner class PresentersViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each call rebinds a recycled holder to a new position, so both variables are set every
         * time.
         */
        fun bind(viewModel: CreateNewActViewModelImpl, position: Int) {
            // data binding variable ids for the view model and the position
            binding.setVariable(27, viewModel)
            binding.setVariable(14, position)
            // Applies the two variables now instead of on the next frame. This stops a recycled
            // row from briefly showing the previous participant.
            binding.executePendingBindings()
        }
    }
}
