/*
 * Feeds a RecyclerView one row per map entry, inflating lobby_room_layout through data binding and
 * handing each holder the whole map, its position and the callback. Rooms are looked up with the
 * position as the map key, so rows show correctly only when the keys run from 0 to size-1. With
 * any other keys, some rows bind a null room.
 */
package com.dallara.hpm.hypertalk_meeting_android.join_meeting.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.models.Room
import java.util.HashMap

class LobbyRoomsAdapter(private val roomsMap: HashMap<Int, Room>,
                          val callback: RoomsFragmentCallback) : RecyclerView.Adapter<LobbyRoomsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LobbyRoomsViewHolder {
        // viewType is a layout resource id, as returned by getItemViewType.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return LobbyRoomsViewHolder(binding)
    }

    override fun getItemCount(): Int = roomsMap.size

    override fun onBindViewHolder(viewHolder: LobbyRoomsViewHolder, position: Int) {
        viewHolder.bind(callback, roomsMap, position)
    }

    /**
     * Returning the layout id lets onCreateViewHolder inflate viewType directly; all rows share
     * this one layout.
     */
    override fun getItemViewType(position: Int): Int = R.layout.lobby_room_layout
}
