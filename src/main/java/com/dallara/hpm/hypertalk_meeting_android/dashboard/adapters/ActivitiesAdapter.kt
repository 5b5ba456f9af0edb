/*
 * Lists activities held by a SeeAllViewModel, showing either completed or upcoming ones as the
 * isPast flag set at construction selects. Every row uses one layout, whose resource id doubles as
 * the view type that onCreateViewHolder inflates. Each row's activity is fetched from the view
 * model only at bind time.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll.SeeAllViewModel

class ActivitiesAdapter(val viewModel: SeeAllViewModel,private val isPast: Boolean) :
    RecyclerView.Adapter<ActivitiesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivitiesViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType, parent, false
        )
        return ActivitiesViewHolder(binding)
    }

    override fun getItemCount() : Int {
        // The row count and the item lookup in onBindViewHolder both follow isPast, so they always
        // read the same list; a null list value gives zero rows.
        return if (isPast){
            viewModel.activitiesCompleted.value?.size ?: 0
        }else{
            viewModel.activitiesUpcoming.value?.size ?: 0
        }

    }

    override fun onBindViewHolder(holder: ActivitiesViewHolder, position: Int) {
        holder.bind(viewModel.getActivity(position, isPast),viewModel)
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.activity_recycler_item
    }
}
