/*
 * Collects a room name and moderator details, either for a new room or to edit an existing one,
 * and hands them to the CreateNewActViewModelImpl shared through the host activity. The inputs are
 * bound to binding.room, and the floating button reads that object back through addNewRoom or
 * updateRoom. Both check the form and look for duplicates through the view model. If the activity
 * has no id yet, they write straight into newRoomData and set roomsConfirmed. If it has an id,
 * they call saveRoom, updateDataForRoom or changeModerator on the view model, and the three
 * matching result observers report the outcome. In edit mode an options-menu item flips editName,
 * which decides whether only the name or only the moderator fields can be changed.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputLayout
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.BaseViewContact
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.ContactType
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.ViewContact
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.RoomsDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Status
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentAddRoomBinding
import com.dallara.hpm.hypertalk_meeting_android.utilities.InfoFormat
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory
import com.dallara.hpm.hypertalk_meeting_android.utilities.alerterShow
import com.dallara.hpm.hypertalk_meeting_android.utilities.hideKeyboardAndAlerter
import com.dallara.hpm.hypertalk_meeting_android.utilities.madeActionsWithInternet
import com.dallara.hpm.hypertalk_meeting_android.utilities.showMessageDialog

class AddRoomFragment : Fragment() {
    companion object {
        /**
         * The flag is read back in onCreate, and a fragment built without arguments falls back to
         * new-room mode.
         */
        fun newInstance(isNewRoom : Boolean) = AddRoomFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isNewRoom", isNewRoom)
            }
        }
    }
    /**
     * Assigned in onCreateView, so touching it before the view exists throws.
     */
    lateinit var binding: FragmentAddRoomBinding
    private var isNewRoom = false
    /**
     * True enables only the room name input and false enables only the moderator inputs.
     * onPrepareOptionsMenu always leaves it true again.
     */
    var editName = true
    /**
     * Reading this before the fragment is attached to an activity throws on the !!.
     */
    private val viewModelFactory: ViewModelFactory by lazy {
        ViewModelFactory(arrayOf(this.activity!!.application))
    }
    /**
     * Scoped to the activity rather than the fragment, so every fragment of the same activity gets
     * this same view model instance.
     */
    internal val viewModel: CreateNewActViewModelImpl by lazy {
        ViewModelProvider(activity!!, viewModelFactory).get(CreateNewActViewModelImpl::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isNewRoom = arguments?.getBoolean("isNewRoom", true) ?: true
        // Only the edit screen shows the menu that switches between name and moderator editing.
        if(!isNewRoom) setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the title is correct again after returning from another screen.
        viewModel.screenTitleResId.value = if (isNewRoom) R.string.add_room_title else R.string.edit_room_title
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_room, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Every click handler reads the user's input back from binding.room with !!, so it has to
        // be set before the buttons become active.
        binding.room = viewModel.getRoomCopy()
        if(isNewRoom) {
            requireView().findViewById<FloatingActionButton>(R.id.fab_next_step)
                .setOnClickListener { addNewRoom() }
        }
        else {
            // Applies the starting mode, which is name-only because editName starts as true.
            enableInputs()
            requireView().findViewById<FloatingActionButton>(R.id.fab_next_step)
                .setOnClickListener { updateRoom() }
        }
        subscribeToViewModel()
    }

    /**
     * The two groups are always opposite: either the room name input is enabled or the three
     * moderator inputs are, never both.
     */
    private fun enableInputs() {
        requireView().findViewById<TextInputLayout>(R.id.input_room_name).isEnabled = editName
        requireView().findViewById<TextInputLayout>(R.id.input_first_name).isEnabled = !editName
        requireView().findViewById<TextInputLayout>(R.id.input_last_name).isEnabled = !editName
        requireView().findViewById<TextInputLayout>(R.id.input_email).isEnabled = !editName
    }

    private fun subscribeToViewModel() {
        // Each observer skips null values, clears the loading flag and passes null back to the
        // call that started the request before it looks at the status.
        viewModel.saveRoomRes.observe(viewLifecycleOwner, Observer { resource ->
            resource?.let {
                viewModel.isLoading.value = false
                viewModel.saveRoom(null)
                when (resource.status) {
                    Status.SUCCESS -> {
                        viewModel.requestActivityForChanges = true
                        (viewModel.activityData.value as ActivitiesDTO?)?.rooms?.addAll(resource.data!!)
                        viewModel.clearRooms()
                        viewModel.makeRoomsCopy()
                        activity?.alerterShow(R.string.add_room_success)
                        viewModel.roomsConfirmed.value = true
                        viewModel.roomDataCopy = null
                    }
                    else -> {
                        // Failures show a dialog with the resource message, which must be non-null
                        // here.
                        activity?.showMessageDialog(
                            getString(R.string.error_title),
                            resource.message!!
                        )
                    }
                }
            }
        })
        viewModel.updateRoomRes.observe(viewLifecycleOwner, Observer { resource ->
            resource?.let {
                viewModel.isLoading.value = false
                viewModel.updateDataForRoom(null)
                when (resource.status) {
                    Status.SUCCESS -> {
                        viewModel.requestActivityForChanges = true
                        activity?.alerterShow(R.string.update_room_success)
                        // The name returned in the response is written into the room being edited,
                        // and only then is newRoomData cleared.
                        viewModel.newRoomData.value?.name = resource.data?.name
                        viewModel.roomsConfirmed.value = true
                        viewModel.newRoomData.value = null
                    }
                    else -> {
                        activity?.showMessageDialog(
                            getString(R.string.error_title),
                            resource.message!!
                        )
                    }
                }
            }
        })
        viewModel.changeModeratorRes.observe(viewLifecycleOwner, Observer { resource ->
            resource?.let {
                viewModel.isLoading.value = false
                viewModel.changeModerator(null)
                when (resource.status) {
                    Status.SUCCESS -> {
                        viewModel.requestActivityForChanges = true
                        activity?.alerterShow(R.string.update_room_success)
                        // The new moderator fields are taken from roomDataCopy, not from the
                        // response.
                        viewModel.newRoomData.value?.moderatorFirstName = viewModel.roomDataCopy?.moderatorFirstName
                        viewModel.newRoomData.value?.moderatorLastName = viewModel.roomDataCopy?.moderatorLastName
                        viewModel.newRoomData.value?.moderatorEmail = viewModel.roomDataCopy?.moderatorEmail
                        viewModel.roomsConfirmed.value = true
                        viewModel.newRoomData.value = null
                    }
                    else -> {
                        activity?.showMessageDialog(
                            getString(R.string.error_title),
                            resource.message!!
                        )
                    }
                }
            }
        })
    }

    /**
     * The current name and email are captured first, so that unchanged input is rejected with a
     * notice instead of being sent. An activity with a server id goes through the request path.
     * Otherwise only newRoomData is changed, in whichever field group editName selects.
     */
    private fun updateRoom() {
        activity?.hideKeyboardAndAlerter()
        val room = binding.room!!
        val nameExisting = viewModel.newRoomData.value?.name
        val emailExisting = viewModel.newRoomData.value?.moderatorEmail
        if (validateForm(room)) {
            // The activity already exists on the server, so the change is sent there
            if(viewModel.activityData.value != null && (viewModel.activityData.value as ActivitiesDTO).id!=null) {
                activity?.madeActionsWithInternet {
                    if (editName) {
                        val roomName =room.name!!
                        if (roomName != nameExisting) {
                            if (!checkRoomNameExist(roomName)) {
                                viewModel.isLoading.value = true
                                viewModel.updateDataForRoom(room)
                            }
                        } else activity?.alerterShow("The room name was not changed!")
                    } else {
                        val email = room.moderatorEmail!!
                        if (email != emailExisting) {
                            val participantAsMod = (viewModel.activityData.value as ActivitiesDTO?)?.participants?.firstOrNull { it.email == room.moderatorEmail }
                            // When the participant count equals maxParticipants, the new moderator
                            // email must belong to an existing participant whose role is not
                            // "moderator". For example, with max 10 and 10 participants, an email
                            // matching no participant shows the alert, and a matching ordinary
                            // participant is accepted.
                            if((viewModel.activityData.value as ActivitiesDTO?)?.participants?.size!! == (viewModel.activityData.value as ActivitiesDTO?)?.maxParticipants!!){
                                if (participantAsMod == null || participantAsMod.role == "moderator") activity?.alerterShow(text = getString(R.string.add_room_many_participants), duration = 2000)
                                else {
                                    // Matching names go straight to changeModerator. Different
                                    // names open a dialog: "yes" copies the participant's names
                                    // into the form and then re-checks it, and "no" clears the
                                    // email.
                                    if(room.moderatorFirstName == participantAsMod.firstName && room.moderatorLastName == participantAsMod.lastName){
                                        viewModel.isLoading.value = true
                                        viewModel.changeModerator(room)
                                    }
                                    else{
                                        activity?.showMessageDialog(
                                                positiveBtnRes = R.string.yes_btn,
                                                negativeBtnRes = R.string.no_btn,
                                                messageRes = R.string.email_contact_exist,
                                                positiveAction = {
                                                    binding.firstName.setText(participantAsMod.firstName)
                                                    binding.lastName.setText(participantAsMod.lastName)
                                                    binding.executePendingBindings()
                                                    if (validateForm(room)) {
                                                        viewModel.isLoading.value = true
                                                        viewModel.changeModerator(room)
                                                    }
                                                },
                                                negativeAction = {
                                                    binding.email.setText("")
                                                    binding.executePendingBindings()
                                                })
                                    }
                                }
                            }
                            else {
                                // Below the participant limit, the only check is that the email
                                // does not already moderate another room.
                                if (!checkIfEmailIsUsedAsModerator(room.moderatorEmail!!)) {
                                    viewModel.isLoading.value = true
                                    viewModel.changeModerator(room)
                                }
                            }
                        } else activity?.alerterShow("The room moderator was not changed!")
                    }
                }
            }
            else if (editName){
                val roomName =room.name!!
                if (roomName != nameExisting) {
                    if (!checkRoomNameExist(roomName)) {
                        viewModel.newRoomData.value?.name = room.name
                        viewModel.roomsConfirmed.value = true
                        viewModel.newRoomData.value = null
                    }
                } else activity?.alerterShow("The room name was not changed!")
            }
            else {
                val email = room.moderatorEmail!!
                if (email != emailExisting) {
                    if (!checkIfEmailIsUsedAsModerator(room.moderatorEmail!!)) {
                        // checkModeratorEmail returns true when no contact conflicts, so the
                        // moderator is applied at once. On false, the same update runs later from
                        // the dialog's confirm action.
                        if (checkModeratorEmail(room.moderatorEmail!!) { updateRoomModerator() }) updateRoomModerator()
                    }
                } else activity?.alerterShow("The room moderator was not changed!")
            }
        }
    }

    /**
     * Returns true when the name is already taken, after alerting and moving focus to the name
     * input. Callers continue only on false.
     */
    internal fun checkRoomNameExist(roomName: String) : Boolean{
        return if (viewModel.checkNameForAddRoom(roomName)) {
            activity?.alerterShow(R.string.room_name_exist)
            binding.inputRoomName.requestFocus()
            true
        } else false
    }

    /**
     * Same contract as checkRoomNameExist, but for the moderator email.
     */
    internal fun checkIfEmailIsUsedAsModerator(moderatorEmail: String) : Boolean{
        return if (viewModel.checkEmailForAddRoom(moderatorEmail)) {
            activity?.alerterShow(R.string.room_moderator_email_exist)
            binding.inputEmail.requestFocus()
            true
        } else false
    }

    /**
     * The previous moderator is deselected or removed before newRoomData changes, and the new one
     * is selected after. Confirming and clearing newRoomData then ends the edit.
     */
    private fun updateRoomModerator(){
        val room = binding.room!!
        viewModel.deselectOrRemovePrevModerator()
        viewModel.newRoomData.value?.moderatorFirstName = room.moderatorFirstName
        viewModel.newRoomData.value?.moderatorLastName = room.moderatorLastName
        viewModel.newRoomData.value?.moderatorEmail = room.moderatorEmail
        viewModel.selectUpdatedModerator()
        viewModel.roomsConfirmed.value = true
        viewModel.newRoomData.value = null
    }

    /**
     * The checks run in order: form, unique name, unique moderator email, then contact-name
     * conflict. Only the path confirmed through the dialog also calls
     * removeParticipantWhenSetAsRoomModerator after saving.
     */
    private fun addNewRoom() {
        activity?.hideKeyboardAndAlerter()
        val room = binding.room
        if (validateForm(room!!)) {
            if(!checkRoomNameExist(room.name!!) && !checkIfEmailIsUsedAsModerator(room.moderatorEmail!!)){
                if (checkModeratorEmail(room.moderatorEmail!!) {
                        saveRoom(room)
                        viewModel.removeParticipantWhenSetAsRoomModerator(room.moderatorEmail!!)
                    }){
                    saveRoom(room)
                }
            }
        }
    }

    /**
     * newRoomData is set first, so the local branch and the request branch both work from this
     * room.
     */
    private fun saveRoom(room: RoomsDTO?){
        viewModel.newRoomData.value = room
        if(viewModel.activityData.value != null && (viewModel.activityData.value as ActivitiesDTO).id!=null) {
            // Adding is blocked once the room count reaches the subscription limit. For example,
            // with numberOfRooms 3 and 3 rooms, the alert shows and nothing is saved.
            if (viewModel.subscription.numberOfRooms == (viewModel.activityData.value as ActivitiesDTO?)?.rooms?.size) {
                activity?.alerterShow(R.string.too_many_rooms)
                return
            }
            // Same full-activity rule as in updateRoom: with no free participant slot, the
            // moderator must already be a participant who is not a moderator.
            if ((viewModel.activityData.value as ActivitiesDTO?)?.participants?.size!! == (viewModel.activityData.value as ActivitiesDTO?)?.maxParticipants!!) {
                val participantAsMod = (viewModel.activityData.value as ActivitiesDTO?)?.participants?.firstOrNull { it.email == room?.moderatorEmail }
                if (participantAsMod == null || participantAsMod.role == "moderator") activity?.alerterShow(
                    text = getString(R.string.add_room_many_participants),
                    duration = 2000
                )
                else {
                    saveDataForRoom(room)
                }
            } else {
                saveDataForRoom(room)
            }
        } else {
            // An activity without a server id only confirms locally and drops the working copy.
            viewModel.roomsConfirmed.value = true
            viewModel.roomDataCopy = null
        }
    }

    /**
     * The loading flag is raised just before saveRoom is called inside madeActionsWithInternet,
     * and the saveRoomRes observer lowers it again.
     */
    private fun saveDataForRoom(room: RoomsDTO?){
        activity?.madeActionsWithInternet {
            viewModel.isLoading.value = true
            viewModel.saveRoom(room)
        }
    }

    /**
     * Looks up a saved contact of type CONTACT whose identifier equals the email. If its first or
     * last name differs from the form, it opens a yes/no dialog and returns false. "Yes" fills the
     * form from the contact, re-checks it and runs action, and "no" clears the email. With no
     * contact, or matching names, it returns true.
     */
    private fun checkModeratorEmail(email:String, action :()->Unit={}): Boolean{
        val contact = (viewModel.contacts.value as ArrayList<BaseViewContact>?)?.firstOrNull { it.type == ContactType.CONTACT && it.identifier == email }
        (contact as ViewContact?)?.let {
            if(it.firstName != binding.room!!.moderatorFirstName || it.lastName != binding.room!!.moderatorLastName){
                activity?.showMessageDialog(
                        positiveBtnRes = R.string.yes_btn,
                        negativeBtnRes = R.string.no_btn,
                        messageRes = R.string.email_contact_exist,
                        positiveAction = {
                            binding.firstName.setText(it.firstName)
                            binding.lastName.setText(it.lastName)
                            binding.email.setText(it.email)
                            binding.executePendingBindings()
                            if (validateForm(binding.room!!)) {
                                action.invoke()
                            }
                        },
                        negativeAction = {
                            binding.email.setText("")
                            binding.executePendingBindings()
                        })
                return false
            }
        }
        return true
    }

    /**
     * The first failing rule alerts, focuses its input and returns false. Name, first name and
     * last name each need at least 2 characters, so a name of "A" fails at the first rule. The
     * email must pass InfoFormat.emailValidator.
     */
    internal fun validateForm(room: RoomsDTO) : Boolean{
        return when{
            room.name.isNullOrEmpty() || room.name?.length!! < 2 ->{
                activity?.alerterShow(R.string.invalid_room_name)
                binding.inputRoomName.requestFocus()
                false
            }
            room.moderatorFirstName.isNullOrEmpty() || room.moderatorFirstName?.length!! < 2 ->{
                activity?.alerterShow(R.string.invalid_first_name)
                binding.inputFirstName.requestFocus()
                false
            }
            room.moderatorLastName.isNullOrEmpty() || room.moderatorLastName?.length!! < 2 ->{
                activity?.alerterShow(R.string.invalid_last_name)
                binding.inputLastName.requestFocus()
                false
            }
            room.moderatorEmail.isNullOrEmpty() || !InfoFormat.emailValidator(room.moderatorEmail!!)->{
                activity?.alerterShow(R.string.invalid_email)
                binding.inputEmail.requestFocus()
                false
            }
            else -> true
        }
    }

    /**
     * Only called in edit mode, because setHasOptionsMenu is set only there.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.edit_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each tap flips editName and swaps the icon. It then re-enables the inputs and reloads
        // the fields for the new mode.
        if (item.itemId == R.id.edit){
            if(editName) {
                activity?.alerterShow(text = "Edit room moderator", duration = 500)
                item.icon = ContextCompat.getDrawable(activity!!, R.drawable.ic_edit)
                editName = false
            }
            else {
                activity?.alerterShow(text = "Edit room name", duration = 500)
                item.icon = ContextCompat.getDrawable(activity!!, R.drawable.ic_account_switch)
                editName = true
            }
            enableInputs()
            useRoomData()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * In name mode the moderator values are restored from newRoomData. In moderator mode they are
     * blanked so a new moderator can be typed. The name is always restored. invalidateAll makes
     * the binding read its room again.
     */
    private fun useRoomData(){
        viewModel.roomDataCopy?.moderatorEmail = if(editName) viewModel.newRoomData.value?.moderatorEmail else ""
        viewModel.roomDataCopy?.moderatorFirstName = if(editName) viewModel.newRoomData.value?.moderatorFirstName else ""
        viewModel.roomDataCopy?.moderatorLastName = if(editName) viewModel.newRoomData.value?.moderatorLastName else ""
        viewModel.roomDataCopy?.name = viewModel.newRoomData.value?.name
        binding.invalidateAll()
    }

    /**
     * Each time the menu is prepared, the icon is reset. If moderator mode is active and a view
     * exists, the form also goes back to name mode with restored fields, and editName ends as true
     * in every case.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.edit)?.run{
            icon = ContextCompat.getDrawable(activity!!, R.drawable.ic_account_switch)
        }
        if (!editName && view != null) {
            editName = true
            enableInputs()
            useRoomData()
        }
        editName = true
    }
}
