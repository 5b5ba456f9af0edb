/*
 * Shows and edits the list of rooms for an activity being created, as one step of a multi-screen
 * flow. All state lives in a view model scoped to the host activity, so it outlives this fragment
 * when the room editor or the participants step is pushed. The layout receives this fragment as
 * its view callback, and LiveData flags in the view model drive adding, deleting and opening
 * rooms. After each change to the rooms list the adapter must be notified by hand, and each flag
 * is reset once it has been handled.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActView
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl
import com.dallara.hpm.hypertalk_meeting_android.create_activity.adapters.RoomsAdapters
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.RoomsDTO
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentAddRoomsBinding
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory
import com.dallara.hpm.hypertalk_meeting_android.utilities.alerterShow
import com.dallara.hpm.hypertalk_meeting_android.utilities.showMessageDialog

class AddRoomsFragment : Fragment(), AddRoomsView {

    /**
     * Built lazily from the activity's application. The `activity!!` throws if this is first read
     * before the fragment is attached.
     */
    private val viewModelFactory: ViewModelFactory by lazy {
        ViewModelFactory(activity!!.application)
    }
    /**
     * Fetched with the activity as store owner, so any fragment doing the same gets this instance
     * and its rooms list.
     */
    internal val viewModel: CreateNewActViewModelImpl by lazy {
        ViewModelProvider(activity!! as ViewModelStoreOwner, viewModelFactory).get(
            CreateNewActViewModelImpl::class.java
        )
    }
    /**
     * Assigned only in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: FragmentAddRoomsBinding

    companion object {
        fun newInstance(): AddRoomsFragment = AddRoomsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_rooms, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from a pushed room screen, so the title is
        // restored and roomDataCopy cleared each time.
        viewModel.screenTitleResId.value = R.string.add_rooms_title
        viewModel.roomDataCopy = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        binding.viewCallback = this
        // This only seeds the initial value; later changes arrive through the liveEventInfo
        // observer.
        binding.showInfo = viewModel.liveEventInfo?.value ?: false
        val rv = view!!.findViewById<RecyclerView>(R.id.rooms_rv)
        rv.layoutManager = LinearLayoutManager(activity)
        // The adapter reads the view model directly, so every change to viewModel.rooms must be
        // followed by a notify call on it.
        rv.adapter = RoomsAdapters(viewModel)
        subscribeToViewModel()
    }

    private fun subscribeToViewModel() {
        // Acts as a one-shot trigger: true appends a room and notifies its position, e.g. 3 rooms
        // after the add gives position 2. Setting the flag back to false stops a redelivered value
        // from adding a second room.
        viewModel.roomsConfirmed?.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                if (t != null && t) {
                    viewModel.addNewRoom()
                    val rv = view!!.findViewById<RecyclerView>(R.id.rooms_rv)
                    rv.adapter?.notifyItemInserted(viewModel.rooms.size - 1)
                    viewModel.roomsConfirmed?.value = false
                }
            }

        })
        // Carries the index of the room to delete. Deletion is refused while only one room
        // remains, and the value is reset to null after either branch.
        viewModel.roomRemoved?.observe(viewLifecycleOwner, object : Observer<Int?> {
            override fun onChanged(t: Int?) {
                t?.let {
                    if (viewModel.rooms.size > 1) {
                        // The room is captured here so the dialog's yes action removes this object
                        // even if indexes shift before it is tapped.
                        val data = viewModel.rooms[t]
                        val message =
                            String.format(getString(R.string.delete_room_message), data.name);
                        activity?.showMessageDialog(
                            message = message,
                            positiveBtnText = getString(R.string.yes_btn),
                            negativeBtnText = getString(R.string.no_btn),
                            positiveAction = {
                                viewModel.removeRoom(data)
                                val rv =
                                    view!!.findViewById<RecyclerView>(R.id.rooms_rv)
                                rv.adapter?.notifyDataSetChanged()
                            }
                        )
                    } else {
                        activity?.showMessageDialog(messageRes = R.string.delete_last_room_error)
                    }
                    viewModel.roomRemoved?.value = null
                }
            }
        })
        viewModel.openRoom?.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                if (t != null && t) {
                    // Cleared before navigating so that a replayed true cannot open the room
                    // screen twice.
                    viewModel.openRoom?.value = false
                    openRoomScreen(false)
                }
            }
        })
        viewModel.liveEventInfo?.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                binding.showInfo = t ?: false
            }

        })
    }

    override fun openAddRoom() {
        // A fresh RoomsDTO is stored before the editor opens in new-room mode, giving it empty
        // data to fill.
        viewModel.newRoomData.value = RoomsDTO()
        openRoomScreen(true)
    }

    private fun openRoomScreen(isNewRoom: Boolean) {
        val frag = AddRoomFragment.newInstance(isNewRoom)
        (activity as CreateNewActView).addFragment(frag);
    }

    override fun nextStep() {
        if (validateRooms()) {
            val part = AddParticipantsFragment.newInstance(false)
            (activity as CreateNewActView).addFragment(part);
        }
    }

    private fun validateRooms(): Boolean {
        // The limit falls back to 1 when numberOfRooms is null. For example, 3 rooms against a
        // limit of 2 shows an alert and blocks the next step.
        if (viewModel.rooms.size > (viewModel.subscription.numberOfRooms ?: 1)) {
            activity?.alerterShow(R.string.too_many_rooms)
            return false
        }
        return true
    }
}
