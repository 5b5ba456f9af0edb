/*
 * Lists the view model's rooms as room_list_item rows, using the shared RoomsViewHolder, which
 * binds the view model and the row index to each layout.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl

class RoomsAdapters(
    val viewModel: CreateNewActViewModelImpl
) : RecyclerView.Adapter<RoomsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // A generic ViewDataBinding lets the holder set variables by id without the layout's
        // generated class; attachToParent is false because RecyclerView adds the row itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.room_list_item,
            parent,
            false
        )

        return RoomsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return viewModel.rooms.size
    }

    override fun onBindViewHolder(holder: RoomsViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }
}
