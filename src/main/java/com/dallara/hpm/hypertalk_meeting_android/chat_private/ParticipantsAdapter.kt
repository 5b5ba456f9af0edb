/*
 * Recycler adapter that lists the view model's users. Each row inflates the participant layout and
 * gets only its position and the view model, so the binding adapter looks up the user at that
 * index itself.
 */
package com.dallara.hpm.hypertalk_meeting_android.chat_private

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dallara.hpm.hypertalk_meeting_android.R

class ParticipantsAdapter(private val viewModel: PrivateChatViewModel) :
    RecyclerView.Adapter<ParticipantsAdapter.ParticipantsViewHolder>() {

    inner class ParticipantsViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // Generated binding variable ids for "position" and "pVM"
            binding.setVariable(14, position)
            binding.setVariable(27, viewModel)
            // Bindings run now, so the row shows the right text before it is drawn rather than on
            // a later frame.
            binding.executePendingBindings()
        }
    }

    /**
     * The count reads the live list each time, so any change to usersList needs a notify call to
     * keep rows in step.
     */
    override fun getItemCount(): Int = viewModel.usersList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ParticipantsViewHolder = ParticipantsViewHolder(
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.private_chat_participant, parent, false
        )
    )

    override fun onBindViewHolder(holder: ParticipantsViewHolder, position: Int) = holder.bind(position)

}
