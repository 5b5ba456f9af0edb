/*
 * Lists the participants of the activity being created, all in the widget_participant layout. The
 * row count comes from the participants in the view model's current activity data. Each row
 * receives the view model, the details callback, its position and the showIcons flag, so the
 * layout finds its participant by index.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl
import com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.DetailsCallback

class ParticipantsAdapter(
    private val viewModel: CreateNewActViewModelImpl,
    private val detailsCallback: DetailsCallback,
    private val showIcons :Boolean = false
) :
    RecyclerView.Adapter<PresentersViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresentersViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType, parent, false
        )
        return PresentersViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Missing activity data or a missing participant list gives zero rows.
        return viewModel.activityData.value?.participants?.size?:0
    }

    override fun onBindViewHolder(holder: PresentersViewHolder, position: Int) {
        holder.bind(viewModel, detailsCallback, position,showIcons)
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.widget_participant
    }
}
