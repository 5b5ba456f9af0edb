/*
 * Shows the rooms of the view model's current activity data in a RecyclerView, one widget_room row
 * per room. The layout id returned as the view type is what onCreateViewHolder inflates, and each
 * holder gets the shared view model and its position.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl

class DetailsRoomsAdapter(val viewModel: CreateNewActViewModelImpl) : RecyclerView.Adapter<RoomsViewHolder>() {
    /**
     * Counts 0 when activityData has no value or its rooms list is null, so the list stays empty
     * instead of failing.
     */
    override fun getItemCount() = viewModel.activityData.value?.rooms?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomsViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return RoomsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RoomsViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.widget_room
    }
}
