/*
 * Lists one row per entry of the view model's rooms by inflating widget_room_summary as a
 * data-binding layout. Each row receives the whole view model plus its own index, and the layout
 * chooses what to show. The row count follows viewModel.rooms, so whoever changes that list must
 * notify this adapter.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl

class RoomsAdapterSummary(
    val viewModel: CreateNewActViewModelImpl
) : RecyclerView.Adapter<RoomsAdapterSummary.RoomViewHolder>() {

    /**
     * Создание представление списка комнат
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.widget_room_summary, parent, false)

        return RoomViewHolder(binding)
    }

    /**
     * Получение размера списка комнат
     */
    override fun getItemCount(): Int {
        return viewModel.rooms.size
    }

    /**
     * Привязка данных к ViewHolder
     */
    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    inner class RoomViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: CreateNewActViewModelImpl, position: Int) {
            // 27 и 14 — идентификаторы переменных привязки
            binding.setVariable(27, viewModel)
            binding.setVariable(14, position)
            // Applies both variables now instead of on the next frame, so a recycled row never
            // briefly shows the previous item's values.
            binding.executePendingBindings()
        }
    }
}
