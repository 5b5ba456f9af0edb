/*
 * Wraps a generic data binding for one room row. It binds the room at the row's position and the
 * callback, then flushes the bindings so a recycled row shows its new room at once.
 */
package com.dallara.hpm.hypertalk_meeting_android.join_meeting.view

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dallara.hpm.hypertalk_meeting_android.models.Room
import java.util.HashMap

class LobbyRoomsViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(callback: RoomsFragmentCallback, roomsMap: HashMap<Int, Room>, position: Int) {
        // generated binding variable ids for the room and the callback
        binding.setVariable(16, roomsMap[position])
        binding.setVariable(4, callback)
        binding.executePendingBindings()
    }

}
