/*
 * Lets the user review the rooms of an activity being edited, delete them or open them, all
 * through the CreateNewActViewModelImpl shared with the hosting activity. onActivityCreated binds
 * the view model, fills the room list and subscribes to its LiveData. A delete request arrives on
 * roomRemoved and leads to a confirmation dialog, then selectRoomToDelete. The result comes back
 * on deleteRoomRes, which updates the list. Opening a room or adding one hands an AddRoomFragment
 * to the hosting CreateNewActView. Going back clears the rooms and requests the activity again
 * when requestActivityForChanges is set, which a successful deletion does.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActView
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl
import com.dallara.hpm.hypertalk_meeting_android.create_activity.adapters.RoomsAdapters
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.RoomsDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Status
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentAddRoomsBinding
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory
import com.dallara.hpm.hypertalk_meeting_android.utilities.alerterShow
import com.dallara.hpm.hypertalk_meeting_android.utilities.showMessageDialog

class EditRoomsFragment : Fragment(),
    AddRoomsView, FragmentWithBackAction {
    /**
     * Rooms are cleared first, and the activity is fetched again only when this screen flagged a
     * change, so leaving without deleting costs no request.
     */
    override fun performBack() {
        viewModel.clearRooms()
        if (viewModel.requestActivityForChanges) {
            viewModel.requestActivity()
        }
    }

    /**
     * Lazy, so the activity is first read on use; the !! throws if the fragment is not attached at
     * that moment.
     */
    private val viewModelFactory: ViewModelFactory by lazy {
        ViewModelFactory(arrayOf(activity!!.application))
    }

    /**
     * Scoped to the hosting activity, so this fragment gets the same instance and state as the
     * other fragments of that activity.
     */
    internal val viewModel: CreateNewActViewModelImpl by lazy {
        ViewModelProvider(
            activity!! as ViewModelStoreOwner,
            viewModelFactory)
            .get(CreateNewActViewModelImpl::class.java)
    }

    private lateinit var binding: FragmentAddRoomsBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_rooms, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.screenTitleResId.value = R.string.edit_rooms_title
        viewModel.roomDataCopy = null // reset reference of copied room data
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        binding.viewCallback = this
        // Seeded from the current value, defaulting to false when unset; the liveEventInfo
        // observer below keeps it current afterwards.
        binding.showInfo = viewModel.liveEventInfo.value ?: false

        requireView().findViewById<RecyclerView>(R.id.rooms_rv).visibility = View.VISIBLE
        (requireView().findViewById<FloatingActionButton>(R.id.fab_next_step)).hide()
        requireView().findViewById<RecyclerView>(R.id.rooms_rv).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = RoomsAdapters(viewModel)
        }

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed rather than
        // when the fragment is.
        subscribeToViewModel()
    }

    private fun subscribeToViewModel() {

        viewModel.roomRemoved.observe(viewLifecycleOwner, Observer { position ->
            position?.let {
                // The last room can't be deleted. With 1 room only an error dialog appears; with 2
                // or more a confirmation is shown.
                if (viewModel.rooms.size > 1) {
                    val item = viewModel.rooms[position]
                    val title = String.format(getString(R.string.delete_room_message), item.name)

                    activity?.let {
                        // Loading starts only on confirmation; answering no leaves the rooms and
                        // the loading flag untouched.
                        it.showMessageDialog(message = title,
                            positiveBtnText = getString(R.string.yes_btn), negativeBtnText = getString(R.string.no_btn),
                            positiveAction = {
                                viewModel.isLoading.value = true
                                viewModel.selectRoomToDelete(item)
                            })
                    }
                } else {
                    activity?.let {
                        it.showMessageDialog(messageRes = R.string.delete_last_room_error)
                    }
                }

                // Without the reset, LiveData would hand the same position to a new observer, for
                // example after the view is recreated, and the dialog would pop up again.
                viewModel.roomRemoved.value = null // reset live data
            }
        })

        viewModel.deleteRoomRes.observe(viewLifecycleOwner, Observer { data ->
            data?.let {
                viewModel.isLoading.value = false

                // On success, the flag makes performBack refetch the activity, the room is dropped
                // from the local data and the whole list is redrawn.
                if (it.status == Status.SUCCESS){
                    viewModel.requestActivityForChanges = true
                    viewModel.removeRoomFromActivity()
                    requireView().findViewById<RecyclerView>(R.id.rooms_rv).adapter?.notifyDataSetChanged()
                    activity?.let { it.alerterShow(R.string.delete_room_success) }
                } else {
                    activity?.let { act ->
                        act.showMessageDialog(title = getString(R.string.error_title), message = it.message!!)
                    }
                }
                viewModel.selectRoomToDelete(null) // set null for deleted room data
            }
        })

        viewModel.openRoom.observe(viewLifecycleOwner, Observer { required ->
            if (required == true) {
                // Reset before navigating so the event is handled once and not replayed.
                viewModel.openRoom.value = false
                // false marks an existing room; openAddRoom passes true after seeding newRoomData
                // with an empty RoomsDTO.
                openRoomScreen(false)
            }
        })

        viewModel.liveEventInfo.observe(viewLifecycleOwner, Observer { showInfo ->
            binding.showInfo = showInfo ?: false
        })

    }

    override fun openAddRoom() {
        viewModel.newRoomData.value = RoomsDTO()
        openRoomScreen(true)
    }

    private fun openRoomScreen(isNewRoom: Boolean) {
        val addRoomFragment = AddRoomFragment.newInstance(isNewRoom)
        // The host activity must implement CreateNewActView, or this cast throws.
        val actView = (activity as CreateNewActView)
        actView.addFragment(addRoomFragment)
    }

    override fun nextStep() {
        // nothing to do
    }

    companion object {

        fun newInstance(): EditRoomsFragment {
            return EditRoomsFragment()
        }
    }
}
