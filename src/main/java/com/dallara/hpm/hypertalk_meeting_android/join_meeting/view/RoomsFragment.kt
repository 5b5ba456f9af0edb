/*
 * Lists rooms in a vertical RecyclerView and forwards the tapped room to the host activity.
 * newInstance puts the HashMap of rooms into the argument bundle. onCreateView reads it back and
 * hands it to LobbyRoomsAdapter, with this fragment as its RoomsFragmentCallback. onRoomSelected
 * passes the chosen Room to the activity, which must implement LobbyChoiceCallback.
 */
package com.dallara.hpm.hypertalk_meeting_android.join_meeting.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentRoomsBinding
import com.dallara.hpm.hypertalk_meeting_android.models.Room
import java.util.HashMap

class RoomsFragment : Fragment(), RoomsFragmentCallback {

    private lateinit var binding: FragmentRoomsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_rooms,
            container,
            false
        )

        binding.eventRoomsRv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Lets RecyclerView skip re-measuring itself when the adapter's contents change.
        binding.eventRoomsRv.setHasFixedSize(true)

        // The cast to a non-null HashMap throws unless the fragment was built through newInstance.
        val roomsHash = (arguments?.getSerializable(ROOMS_HASH_KEY) as HashMap<Int, Room>)
        binding.eventRoomsRv.adapter = LobbyRoomsAdapter(roomsHash, this)

        return binding.root
    }


    override fun onRoomSelected(room: Room) {
        val roomSelected = activity as LobbyChoiceCallback
        roomSelected.showRoomDetails(room)
    }

    companion object {

        const val TAG = "ROOMS_FRAGMENT"
        private const val ROOMS_HASH_KEY = "ROOMS"

        fun newInstance(roomsHash: HashMap<Int, Room>) =
            RoomsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ROOMS_HASH_KEY, roomsHash)
                }
            }
    }


}
