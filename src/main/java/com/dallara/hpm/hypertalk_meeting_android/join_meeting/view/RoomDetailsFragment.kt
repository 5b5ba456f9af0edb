/*
 * Shows one Room's details through data binding and passes a join request to the host activity.
 * newInstance stores the Room in the argument bundle. onCreateView reads it back into the binding
 * and registers the fragment as the layout's callback. onJoinClick turns on the loading flag, then
 * asks the activity, which must implement LobbyRoomJoin, to join by the room's orderIndex.
 */
package com.dallara.hpm.hypertalk_meeting_android.join_meeting.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentRoomDetailsBinding
import com.dallara.hpm.hypertalk_meeting_android.models.Room

class RoomDetailsFragment : Fragment(), RoomDetailsCallback {

    private lateinit var binding: FragmentRoomDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_room_details,
            container,
            false
        )

        arguments?.let {
            binding.room = (it.getSerializable(ROOM_DETAILS_KEY) as Room?)

        }
        binding.callback = this
        // Starts with the loading state off; onJoinClick switches it on.
        binding.isLoading = false
        return binding.root

    }

    override fun onJoinClick() {
        binding.isLoading = true
        val joinRoom = activity as LobbyRoomJoin
        // The non-null assertion relies on newInstance having supplied the room.
        joinRoom.onJoinRoom(binding.room!!.orderIndex)
    }

    companion object {

        const val TAG = "ROOM_DETAILS_FRAGMENT"
        private const val ROOM_DETAILS_KEY = "ROOM"

        fun newInstance(room: Room) =
            RoomDetailsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ROOM_DETAILS_KEY, room)
                }
            }
    }

}
