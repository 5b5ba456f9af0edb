/*
 * Backs the screen that creates or edits an activity. It keeps the form state in LiveData fields
 * and builds a selectable list of contacts and groups. It tracks the chosen participants, the
 * rooms of a live event, and the pick lists used for recurrence. Most server requests go through a
 * private trigger LiveData that Transformations.switchMap turns into a repository call: a public
 * setter writes the trigger and the screen observes the paired result field. Most calls read
 * activityData, and saveActivity and updateActivity read the lateinit subscription, so both must
 * be set first. contacts, participantsSelected and rooms are shared lists that the selection, room
 * and participant methods edit in place, and notifyUpdate tells observers to redraw.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity

import android.app.Application
import android.util.Log
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.google.gson.Gson
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.AddViewContact
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.BaseViewContact
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.ContactType
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.GroupContactsDTO
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.ModeratorModel
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.RecurrentActivitiesDTO
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.RepeatValue
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.ViewContact
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.ViewGroup
import com.dallara.hpm.hypertalk_meeting_android.create_activity.repository.ContactsRepositoryImpl
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModel
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ParticipantsDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.RoomsDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.SubscriptionDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.repository.ActivityRepositoryImpl
import com.dallara.hpm.hypertalk_meeting_android.dashboard.repository.ActivityStatus
import com.dallara.hpm.hypertalk_meeting_android.models.UserInfo
import com.dallara.hpm.hypertalk_meeting_android.utilities.AbsentLiveData
import com.dallara.hpm.hypertalk_meeting_android.utilities.SharedPreferencesUtils
import java.util.Calendar

class CreateNewActViewModelImpl(application: Application) : CreateNewActViewModel, AndroidViewModel(application) {

    /**
     * Starts true in init. Every method that starts a request sets it to true again, and only
     * setIsLoading and resetCancelActivity set it back to false.
     */
    var isLoading = MutableLiveData<Boolean>()
    var startNowFlag = MutableLiveData<Boolean>()
    var paidActivityFlag = MutableLiveData<Boolean>()
    var activityData = MutableLiveData<ActivitiesDTO>()
    var screenTitleResId = MutableLiveData<Int>()
    /**
     * Read through getActivityStatus; checkShowIcons only lets icons show for UPCOMING or
     * INPROGRESS.
     */
    private var _activityStatus = ActivityStatus.NONE
    /**
     * The participant open in the editor: openParticipant fills it from participantsSelected, and
     * addCreatedParticipant and getParticipantCopy read it.
     */
    var newParticipantData = MutableLiveData<ViewContact>()
    var participantConfirmed = MutableLiveData<Boolean>()
    /**
     * Index 0 always holds the AddViewContact entry from constructRecyclerData, so inserted
     * entries go to index 1 to stay just below it. Entries are changed in place, so selection
     * changes do not emit; notifyUpdate is posted instead.
     */
    var contacts = MutableLiveData<ArrayList<BaseViewContact>>()
    val openNewPart = MutableLiveData<Boolean>()
    val openParticipant = MutableLiveData<Boolean>()
    /**
     * Null until makeContactsCopy runs; useContactsCopy puts it back into contacts.
     */
    private var contactsCopy: ArrayList<BaseViewContact>? = null
    /**
     * Newest first, because additions use index 0. Entries are matched by email, and saveActivity
     * and addNewParticipants turn them into ParticipantsDTOs.
     */
    val participantsSelected: ArrayList<ViewContact> = arrayListOf()
    /**
     * Assigned by groupsAndContacts during init, so it is set before any outside code can read it.
     */
    lateinit var groups: MutableLiveData<Resource<GroupContactsDTO>>
    val repeatList = arrayListOf<RepeatValue>()
    val sessionsList = arrayListOf<RepeatValue>()
    val occurrenceList = arrayListOf<RepeatValue>()
    /**
     * "Never" means a single activity. createActivity sends any other value as a recurrent
     * activity, with the value uppercased as the recurrence type.
     */
    var repeatType = MutableLiveData<String>()
    private val contactsRepository = ContactsRepositoryImpl()
    val notifyUpdate = MutableLiveData<Boolean>()
    /**
     * Set by cancelActivityRequest just before the trigger fires, and read by cancelActivity while
     * the request is built.
     */
    var cancelRecurring: Boolean = false

    //change contact data
    var participantDataCopy: ViewContact? = null
    /**
     * When true, the next addCreatedParticipant does not insert the participant into contacts and
     * clears the flag again, so it is used only once.
     */
    var useContactData: Boolean = false

    //Activity details
    lateinit var activityCopy: ActivitiesDTO
    /**
     * Trigger for activityRes: saveActivity writes the finished DTO here, and null switches the
     * result to AbsentLiveData.
     */
    private var activityToSave = MutableLiveData<ActivitiesDTO>()
    /**
     * switchMap calls createActivity only while activityRes has an active observer, so the screen
     * must observe it or no request is sent.
     */
    var activityRes: LiveData<Resource<ActivitiesDTO>> = Transformations.switchMap(activityToSave) {
        if (it == null) AbsentLiveData.create()
        else {
            createActivity(it)
        }
    }

    private var requestActivity = MutableLiveData<Boolean>()
    var requestActivityForChanges = false

    //Add participants
    var activityGet: LiveData<Resource<ActivitiesDTO>> = Transformations.switchMap(requestActivity) {
        // Requires activityData to hold an activity with a non-null id, because both are unwrapped
        // with !!.
        if (it == true) {
            getActivity(activityData.value!!.id!!)
        } else AbsentLiveData.create()
    }
    private var addPart = MutableLiveData<Boolean>()
    /**
     * Sends the whole participantsSelected list through addNewParticipants when the trigger is
     * true. resetAddParticipants writes false, which switches the result back to AbsentLiveData.
     */
    var participantsAdd: LiveData<Resource<Array<ParticipantsDTO>>> = Transformations.switchMap(addPart) {
        if (it == true) {
            addNewParticipants()
        } else AbsentLiveData.create()
    }
    /**
     * Written only by showLiveEventInfo and set to false in init.
     */
    var liveEventInfo = MutableLiveData<Boolean>()
    /**
     * Parsed with Gson from the JSON stored under "account_info" in shared preferences. It
     * supplies the organizer and moderator fields, the merchant id and the default room.
     */
    private val userInfo: UserInfo
    lateinit var subscription: SubscriptionDTO
    private val activityRepository: ActivityRepositoryImpl
    /**
     * Trigger for activitySaved: true runs updateActivity, and false (resetUpdateActivity)
     * switches to AbsentLiveData.
     */
    private var saveData: MutableLiveData<Boolean>
    var activitySaved: LiveData<Resource<ActivitiesDTO>>
    /**
     * Trigger for cancelActivity. It works with cancelRecurring, which has to be set before the
     * trigger becomes true.
     */
    private var cancelActivityRequest: MutableLiveData<Boolean>
    var cancelActivity: LiveData<Resource<String>>

    //Rooms
    val openRoom: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The room open in the room editor. openRoom fills it, and addNewRoom, getRoomCopy and the
     * moderator methods read it.
     */
    var newRoomData = MutableLiveData<RoomsDTO>()
    var roomDataCopy: RoomsDTO? = null
    var roomsConfirmed = MutableLiveData<Boolean>()
    /**
     * removeRoom(pos) posts only the index here; the rooms list itself is not changed.
     */
    var roomRemoved = MutableLiveData<Int>()
    /**
     * The local room list. saveActivity sends copies that carry only the name and moderator
     * fields, while the server room calls work on single rooms.
     */
    val rooms: ArrayList<RoomsDTO> = arrayListOf()

    /**
     * Holds the last room picked for deletion, even after the request. removeRoomFromActivity
     * reads this value.
     */
    private var deleteRoom = MutableLiveData<RoomsDTO>()
    var deleteRoomRes: LiveData<Resource<String>>

    private var saveRoom = MutableLiveData<RoomsDTO>()
    var saveRoomRes: LiveData<Resource<Array<RoomsDTO>>>

    private var updateRoom = MutableLiveData<RoomsDTO>()
    var updateRoomRes: LiveData<Resource<RoomsDTO>>

    private var changeModerator = MutableLiveData<RoomsDTO>()
    var changeModeratorRes: LiveData<Resource<String>>

    private val _resendInvitation = MutableLiveData<ParticipantsDTO>()
    var resendInvitation: LiveData<Resource<String>>

    private val _confirmAccess = MutableLiveData<ParticipantsDTO>()
    var confirmAccess: LiveData<Resource<ParticipantsDTO>>

    /**
     * Its last value is also what deleteSelectedParticipant removes from activityData.
     */
    private val _deleteAccess = MutableLiveData<ParticipantsDTO>()
    var deleteAccess: LiveData<Resource<String>>

    /**
     * Property initializers and this block run in source order. The switchMap fields declared
     * without initializers must be assigned here, after activityRepository exists, because their
     * lambdas call methods that use it.
     */
    init {
        isLoading.value = true
        startNowFlag.value = false
        repeatType.value = "Never"
        Log.d("ActivityData", "CreateNewActViewModelImpl")
        openNewPart.value = false
        openParticipant.value = false
        participantConfirmed.value = false
        screenTitleResId.value = R.string.new_meeting_title
        notifyUpdate.value = false
        liveEventInfo.value = false
        // Starts the groups and contacts load during construction, so groups is set before
        // userInfo is parsed.
        groupsAndContacts()
        userInfo = Gson().fromJson<UserInfo>(
            SharedPreferencesUtils.getStringValue(
                getApplication(),
                "account_info"
            ),
            UserInfo::class.java
        )
        activityRepository = ActivityRepositoryImpl()
        saveData = MutableLiveData()
        // Same trigger pattern as activityRes: true calls updateActivity, and any other value
        // gives AbsentLiveData.
        activitySaved = Transformations.switchMap(saveData) {
            if (it == true) {
                updateActivity()
            } else AbsentLiveData.create()
        }
        cancelActivityRequest = MutableLiveData()
        cancelActivity = Transformations.switchMap(cancelActivityRequest) {
            if (it == true) {
                cancelActivity()
            } else AbsentLiveData.create()
        }
        startNowFlag.value = false
        // The delete, save, update and moderator triggers take a room, and null means no request.
        // Each non-null room starts exactly one repository call.
        deleteRoomRes = Transformations.switchMap(deleteRoom) {
            if (it == null) AbsentLiveData.create()
            else {
                deleteRoom(it)
            }
        }

        saveRoomRes = Transformations.switchMap(saveRoom) {
            if (it == null) AbsentLiveData.create()
            else {
                postNewRoom(it)
            }
        }

        updateRoomRes = Transformations.switchMap(updateRoom) {
            if (it == null) AbsentLiveData.create()
            else {
                updateRoom(it)
            }
        }

        changeModeratorRes = Transformations.switchMap(changeModerator) {
            if (it == null) AbsentLiveData.create()
            else {
                requestModeratorChange(it)
            }
        }

        // The participant must have a non-null id, which is unwrapped here. The same holds for
        // deleteAccess below.
        resendInvitation = Transformations.switchMap(_resendInvitation) {
            if (it == null) {
                AbsentLiveData.create()
            } else resendInvitation(it.id!!)
        }

        confirmAccess = Transformations.switchMap(_confirmAccess) {
            if (it == null) {
                AbsentLiveData.create()
            } else confirmAccess(it)
        }

        deleteAccess = Transformations.switchMap(_deleteAccess) {
            if (it == null) {
                AbsentLiveData.create()
            } else deleteAccess(it.id!!)
        }
    }

    override fun getGroups() {

    }

    fun getActivityStatus() = _activityStatus

    /**
     * Takes a snapshot of newParticipantData on the first call and returns that same snapshot
     * until participantDataCopy is set to null again. This lets the editor restore the values as
     * they were.
     */
    fun getParticipantCopy(): ViewContact? {
        if (participantDataCopy == null) {
            participantDataCopy = newParticipantData.value?.copy() as ViewContact
        }
        return participantDataCopy
    }

    /**
     * Replaces the groups LiveData with the one the repository returns, so observers must attach
     * to the new instance.
     */
    override fun groupsAndContacts() {
        groups = contactsRepository.getGroupsAndContacts(getApplication())
    }

    fun setIsLoading(value: Boolean) {
        isLoading.value = value
    }

    override fun setStartNowValue(rootView: View, value: Boolean) {
        startNowFlag.value = value
    }

    override fun addNewParticipant() {
        openNewPart.value = true
    }

    /**
     * Entries with the same email that are not clickable are locked, either as existing
     * participants or as room moderators. If there is no such entry, the participant goes to the
     * front of participantsSelected (unless its email is already there) and selectContact ticks
     * the matching list entries. If there is one, the new entry is locked too. Either way it is
     * inserted at index 1 unless useContactData asks to skip it.
     */
    override fun addCreatedParticipant() {
        newParticipantData.value?.let { participant ->

            val sameParticipantContact =
                contacts.value?.filter { it.type == ContactType.CONTACT && it.identifier == participant.email && !it.clickable }
            if (sameParticipantContact.isNullOrEmpty()) {
                if (participantsSelected.find { it.email == participant.email } == null)
                    participantsSelected.add(0, participant)
                selectContact(participant, true)
            } else {
                participant.isClickable = false
            }

            if (useContactData) {
                useContactData = false
            } else contacts.value?.add(1, participant)
        }
    }

    /**
     * Clears only the selection list. The isSelected flags on the entries in contacts stay as they
     * are.
     */
    override fun clearParticipantsList() {
        participantsSelected.clear()
    }

    /**
     * Builds the list as: the "add" entry, then the contacts outside any group, then each group
     * header followed by its members. For example, 2 loose contacts and one group of 3 give 1 + 2
     * + 1 + 3 = 7 entries. The "general" ViewGroup gets contacts added to its own member list but
     * is not itself placed in the list.
     */
    override fun constructRecyclerData(groupsContacts: GroupContactsDTO?) {
        val list: ArrayList<BaseViewContact> =
            arrayListOf(AddViewContact("add"))
        // Loose contacts all get the role "panelist" and the group id "general".
        if (!groupsContacts?.contacts.isNullOrEmpty()) {
            val generalGroup = ViewGroup("general", "General")
            groupsContacts?.contacts?.forEach { contact ->
                ViewContact(
                    contact.firstName ?: "",
                    contact.lastName ?: "",
                    contact.email ?: "",
                    "panelist",
                    false,
                    false,
                    generalGroup.id
                ).apply {
                    list.add(this)
                    generalGroup.contactsInGroup.add(this)
                }
            }
        }

        // Each group needs a non-null identifier and contactIdentifiers, both unwrapped with !!. A
        // contact listed in two groups becomes two separate entries, and selectContact keeps the
        // two in step.
        if (!groupsContacts?.groups.isNullOrEmpty()) {
            groupsContacts?.groups?.forEach { group ->
                val viewGroup = ViewGroup(group.identifier!!, group.name)
                list.add(viewGroup)
                group.contactIdentifiers!!.forEach { contact ->
                    ViewContact(
                        contact.firstName ?: "",
                        contact.lastName ?: "",
                        contact.email ?: "",
                        "panelist",
                        false,
                        false,
                        group.identifier!!
                    ).apply {
                        list.add(this)
                        viewGroup.contactsInGroup.add(this)
                    }
                }
            }
        }

        // Assigning a new list emits to observers, unlike the in-place edits made elsewhere.
        contacts.value = list
    }

    /**
     * Flips the current selection of a group or contact. The "add" entry and any other type are
     * ignored.
     */
    fun select(contact: BaseViewContact) {
        when (contact.type) {
            ContactType.GROUP -> {
                (contact as ViewGroup).let {
                    selectGroup(it, !it.isSelected)
                }
            }
            ContactType.CONTACT -> {
                (contact as ViewContact).let {
                    selectContact(it, !it.isSelected)
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Applies the check state to every CONTACT entry whose identifier equals the element's,
     * comparing case-sensitively. Entries with an empty identifier never match. After each change
     * it recomputes the entry's group: for a group of 3 with 2 selected, the group is unselected,
     * and ticking the third selects it. If contacts is null, nothing runs, not even the
     * participantsSelected update.
     */
    private fun selectContact(element: ViewContact, isChecked: Boolean) {
        contacts.value?.filter {
            it.type == ContactType.CONTACT && !it.identifier.isNullOrEmpty() && it.identifier.equals(
                element.identifier,
                false
            )
        }?.let { filteredContacts ->
            filteredContacts.forEach {
                (it as ViewContact).let { item ->
                    if (item.groupId == "rooms") {
                        // Acts as continue: moderator entries from rooms keep their state, because
                        // room methods manage them.
                        return@forEach
                    }
                    item.isSelected = isChecked
                    contacts.value?.find {
                        it.type == ContactType.GROUP && !it.identifier.isNullOrEmpty() && it.identifier.equals(
                            item.groupId,
                            false
                        )
                    }?.let {
                        (it as ViewGroup).let { group ->
                            group.isSelected =
                                group.contactsInGroup.size == group.contactsInGroup.filter { it.isSelected }.size
                        }
                    }
                }
            }
            // Uses the element's own isSelected, which the loop has just set when the element
            // itself is in contacts.
            addOrRemoveFromList(element)
            notifyUpdate.value = true
        }
    }

    /**
     * Only clickable members are changed; locked ones keep their state. The direct assignment to
     * group.isSelected can then be overwritten by selectContact's recount, so a group with a
     * locked, unselected member ends up unselected.
     */
    private fun selectGroup(group: ViewGroup, isChecked: Boolean) {
        group.isSelected = isChecked
        group.contactsInGroup.forEach { contact ->
            if (contact.isClickable) {
                selectContact(contact, isChecked)
            }
        }
        notifyUpdate.value = true
    }

    /**
     * Matches by email. A selected element is added at the front only if it is not already there;
     * an unselected one removes the match, and remove(null) does nothing.
     */
    private fun addOrRemoveFromList(element: ViewContact) {
        participantsSelected.find { it.email == element.email }.let {
            if (element.isSelected) {
                if (it == null) {
                    participantsSelected.add(0, element)
                }
            } else participantsSelected.remove(it)
        }
    }

    /**
     * Removes only the first entry with that email, and only from the selection list.
     */
    fun removeParticipantWhenSetAsRoomModerator(email: String) {
        participantsSelected.find { it.email == email }?.let {
            participantsSelected.remove(it)
        }
    }

    /**
     * Builds the DTO for a new activity from activityData, userInfo and subscription; writing
     * activityToSave triggers activityRes. If activityData is null, nothing is sent and isLoading
     * stays true. The name must not be null.
     */
    override fun saveActivity() {
        Log.d("request", "request add part")
        isLoading.value = true
        activityData.value?.let { activity ->
            val activityName = activity.name!!.trim()
            val organizerId = userInfo.identifier
            val organizerEmail = userInfo.email
            val organizerFirstName = userInfo.firstName
            val organizerLastName = userInfo.lastName
            // Without the paid flag, shouldPay is forced to false for everyone. With it, each
            // contact's own value is kept.
            val participants = participantsSelected.map { contact ->
                ParticipantsDTO(
                    firstName = contact.firstName,
                    lastName = contact.lastName,
                    email = contact.email,
                    role = contact.role,
                    isEnabled = contact.isEnabled,
                    shouldPay = if (paidActivityFlag.value != true) false else contact.shouldPay
                )
            }.toMutableList()
            // With Start now on, the start date is sent as null. updateActivity instead stamps the
            // current time.
            val startDate: Long? = if (startNowFlag.value == true) null else activity.startDate
            val activityDto = activity.copy(
                accountId = organizerId,
                name = activityName,
                startDate = startDate,
                type = subscription.type,
                moderatorEmail = organizerEmail,
                moderatorFirstName = organizerFirstName,
                moderatorLastName = organizerLastName,
                participants = participants
            )

            // A free activity has its currency, merchant and amount cleared. A paid one is marked
            // as paid by the participants.
            if (paidActivityFlag.value != true) {
                activityDto.currency = null
                activityDto.merchantId = null
                activityDto.amount = null
            } else activityDto.isActivityPaidByParticipants = true

            if (activityDto.description != null) {
                activityDto.description = activityDto.description?.trim()
            }

            // Only live events send rooms. The rooms are rebuilt with just the name and moderator
            // fields, so any room ids are left out.
            if (subscription.type == DashboardViewModel.ACTIVITY_TYPE.LIVE_EVENT.type) {
                val roomsToSave = arrayListOf<RoomsDTO>()
                rooms.forEach { room ->
                    val roomToSave =
                        RoomsDTO(
                            name = room.name,
                            moderatorEmail = room.moderatorEmail,
                            moderatorFirstName = room.moderatorFirstName,
                            moderatorLastName = room.moderatorLastName
                        )
                    roomsToSave.add(roomToSave)
                }
                activityDto.rooms = roomsToSave
            }

            if (subscription.type != DashboardViewModel.ACTIVITY_TYPE.MEETING.type) {
                // Every type except meeting gets one added, e.g. 10 becomes 11. Only the copy gets
                // it, so activityData keeps the entered number.
                activityDto.maxParticipants = activity.maxParticipants?.let { it + 1 }
            }

            activityDto.noEmailNotification = false

            activityToSave.value = activityDto
        }
    }

    /**
     * A repeatType of "Never" sends a single activity. Any other value, null included because
     * String?.equals returns false, sends a recurrent request built by createRecurrentObject.
     */
    private fun createActivity(activity: ActivitiesDTO): LiveData<Resource<ActivitiesDTO>> {
        return if (repeatType.value.equals("Never")) {
            ActivityRepositoryImpl().createNewActivity(getApplication(), activity)
        } else {
            val recurrentDTO = createRecurrentObject(activity)
            ActivityRepositoryImpl().createNewRecurrentActivity(getApplication(), recurrentDTO)
        }
    }

    /**
     * Wraps the activity with the current picks: days from occurrenceList, frequency from
     * repeatList and number of sessions from sessionsList. The type is repeatType in upper case,
     * so "Weekly" becomes "WEEKLY". Each pick is null or empty when nothing in its list is
     * selected.
     */
    private fun createRecurrentObject(activity: ActivitiesDTO): RecurrentActivitiesDTO {
        val activities: ActivitiesDTO = activity
        val days = returnDaysArray()
        val frequency = returnFrequence()
        val repeatFor = returnOccurrences()
        val type = if (repeatType.value.equals("Never")) {
            "NONE"
        } else repeatType.value.toString().toUpperCase()
        return RecurrentActivitiesDTO(activities, days, frequency, repeatFor, type)
    }

    /**
     * Loads the entry at that position of participantsSelected into the editor and asks the screen
     * to open it.
     */
    override fun openParticipant(position: Int) {
        newParticipantData.value = participantsSelected[position]
        openParticipant.value = true
    }

    /**
     * Clearing isSelected first makes addOrRemoveFromList, inside selectContact, remove the entry
     * even when no list entry shares its identifier. selectContact then unticks every matching
     * entry.
     */
    override fun removeParticipant(position: Int) {
        val contact = participantsSelected[position]
        contact.isSelected = false
        selectContact(contact, false)
    }

    override fun setActivityStatus(activityStatus: ActivityStatus) {
        this._activityStatus = activityStatus
    }

    /**
     * With setMerchantId, the merchant id from userInfo is written onto the passed object itself
     * before it is published.
     */
    override fun setActivityData(activityMod: ActivitiesDTO, setMerchantId: Boolean) {
        if (setMerchantId) activityMod.merchantId = userInfo.merchantId
        activityData.value = activityMod
    }

    /**
     * Groups fall back to "Group" when they have no name, and the "add" entry and any other type
     * give "". If contacts is null, the result is "".
     */
    fun getDisplayName(position: Int): String? {
        var displayName: String? = ""
        contacts.value?.get(position)?.let { contact ->
            displayName = when (contact.type) {
                ContactType.GROUP -> {
                    (contact as ViewGroup).groupName ?: "Group"
                }
                ContactType.CONTACT -> {
                    (contact as ViewContact).getDisplayName()
                }
                else -> ""
            }
        }

        return displayName
    }

    fun getEmail(position: Int): String? {
        return (contacts.value?.get(position) as ViewContact?)?.email
    }

    /**
     * Gives false when contacts is null and for entries that are neither a group nor a contact.
     */
    fun getSelectedContact(position: Int): Boolean {
        var displayName = contacts.value?.get(position)?.let { contact ->
            when (contact.type) {
                ContactType.GROUP -> {
                    (contact as ViewGroup).isSelected
                }
                ContactType.CONTACT -> {
                    (contact as ViewContact).isSelected
                }
                else -> false
            }
        }

        return displayName ?: false
    }

    /**
     * Used for an activity that already exists. Unlike saveActivity, shouldPay depends on the
     * stored isActivityPaidByParticipants, not on paidActivityFlag. The activity and its id must
     * be non-null.
     */
    private fun addNewParticipants(): LiveData<Resource<Array<ParticipantsDTO>>> {
        val activity = activityData.value!!

        Log.d("request", "request add part")
        val activityId = activity.id!!

        val participants = participantsSelected.map { contact ->
            ParticipantsDTO(
                firstName = contact.firstName,
                lastName = contact.lastName,
                email = contact.email,
                role = contact.role,
                isEnabled = contact.isEnabled,
                shouldPay = if (activity.isActivityPaidByParticipants != true) false else contact.shouldPay
            )
        }.toMutableList()

        return activityRepository.addParticipants(getApplication(), activityId, participants)
    }

    /**
     * Sends activityData with the name trimmed, and the description trimmed when there is one.
     * With Start now on, the start date becomes the current time in milliseconds.
     */
    private fun updateActivity(): LiveData<Resource<ActivitiesDTO>> {
        val activity = activityData.value!!
        val activityUpdate = activity.copy(name = activity.name!!.trim())
        if (startNowFlag.value == true) {
            val now = Calendar.getInstance()
            activityUpdate.startDate = now.timeInMillis
        }
        if (activityUpdate.description != null) {
            activityUpdate.description = activityUpdate.description?.trim()
        }
        // Every type except meeting gets the +1 on update, as on create, e.g. 10 becomes 11. It is
        // applied to the copy, so activityData keeps the entered value.
        if (subscription.type != DashboardViewModel.ACTIVITY_TYPE.MEETING.type) {
            activityUpdate.maxParticipants = activity.maxParticipants?.let { it + 1 }
        }
        return activityRepository.updateActivity(getApplication(), activityUpdate)
    }

    /**
     * Starts an update through activitySaved. resetUpdateActivity switches the result to
     * AbsentLiveData, so an observer that attaches later does not receive the old result.
     */
    fun saveData() {
        saveData.value = true
    }

    /**
     * cancelRecurring is stored before the trigger is written, because an observed switchMap calls
     * cancelActivity during that write and reads the flag right away.
     */
    fun cancelActivityRequest(bool: Boolean) {
        this.cancelRecurring = bool
        cancelActivityRequest.value = true
        isLoading.value = true
    }

    /**
     * Passes cancelRecurring so the repository can cancel either this one activity or its
     * recurring series. The id must be non-null.
     */
    private fun cancelActivity(): LiveData<Resource<String>> {
        val activity = activityData.value!!

        return activityRepository.cancelActivity(getApplication(), activity.id!!, cancelRecurring)
    }

    /**
     * Snapshot for useCopy. It must run before the first useCopy, since activityCopy is lateinit.
     */
    fun makeActivityCopy() {
        val activity = activityData.value!!
        activityCopy = activity.copy()
    }

    /**
     * Publishes a fresh copy rather than activityCopy itself, so useCopy can restore the same
     * snapshot more than once.
     */
    fun useCopy() {
        android.util.Log.d("ActivityData", "user copy")
        activityData.value = activityCopy.copy()
    }

    /**
     * Marks each existing participant in the contact list: entries with the same email are
     * selected, take the participant's role and enabled state, and are locked. A group that
     * becomes fully selected is locked too. If no entry with that email also has the same first
     * and last name, a separate "new" entry is inserted at index 1. participantsSelected is not
     * changed, and participants must be non-null.
     */
    fun setSelectedContactsFromActivityDetails() {
        activityData.value?.participants!!.forEach { participant ->
            var add = true
            contacts.value?.filter {
                it.type == ContactType.CONTACT && it.identifier == participant.email
            }.let { filteredContacts ->
                if (!filteredContacts.isNullOrEmpty()) {
                    filteredContacts.forEach { contact ->
                        (contact as ViewContact).let { item ->
                            item.isSelected = true
                            item.role = participant.role
                            item.isEnabled = participant.isEnabled
                            item.isClickable = false
                            contacts.value?.find {
                                it.type == ContactType.GROUP && !it.identifier.isNullOrEmpty() && it.identifier.equals(
                                    item.groupId,
                                    false
                                )
                            }?.let {
                                (it as ViewGroup).let { group ->
                                    group.isSelected =
                                        group.contactsInGroup.size == group.contactsInGroup.filter { it.isSelected }.size
                                    if (group.isSelected) {
                                        group.isClickable = false
                                    }
                                }
                            }
                            if (item.firstName == participant.firstName && item.lastName == participant.lastName
                            ) {
                                add = false
                            }
                        }

                    }
                    if (add) {
                        addParticipant(participant)
                    }
                } else {
                    addParticipant(participant)
                }
            }
        }
    }

    /**
     * Same matching as for activity participants, but on the room moderator's email. Matches are
     * selected and locked through setContactProperties. A "rooms" entry is added when no match
     * also has the moderator's first and last name.
     */
    private fun setSelectedContactsFromRoom(room: RoomsDTO) {
        contacts.value?.filter {
            it.type == ContactType.CONTACT && it.identifier == room.moderatorEmail
        }.let { filteredContacts ->
            if (!filteredContacts.isNullOrEmpty()) {
                var add = true
                filteredContacts.forEach { contact ->
                    if (contact is ViewContact) {
                        setContactProperties(contact, true)
                        if (contact.firstName == room.moderatorFirstName && contact.lastName == room.moderatorLastName) {
                            add = false
                        }
                    }
                }
                if (add) {
                    addContactFromRoom(room)
                }
            } else {
                addContactFromRoom(room)
            }
        }
    }

    /**
     * The "rooms" group id marks the entry so that selectContact skips it and removeContactForRoom
     * deletes it instead of unticking it. Its role is "moderator", and missing names or email
     * become empty strings.
     */
    private fun addContactFromRoom(roomModel: RoomsDTO) {
        val contactFromRoom = ViewContact(
            roomModel.moderatorFirstName ?: "",
            roomModel.moderatorLastName ?: "",
            roomModel.moderatorEmail ?: "",
            "moderator",
            false,
            true,
            "rooms",
            false
        )
        contacts.value?.add(1, contactFromRoom)
    }

    /**
     * Entries get the group id "new", which no group header in the list carries. The participant's
     * role and enabled state are kept, and shouldPay becomes false when missing.
     */
    private fun addParticipant(participant: ParticipantsDTO) {
        ViewContact(
            participant.firstName ?: "",
            participant.lastName ?: "",
            participant.email ?: "",
            participant.role,
            participant.isEnabled,
            true,
            "new",
            false,
            participant.shouldPay ?: false
        ).let {
            contacts.value?.add(1, it)
        }
    }

    /**
     * Called directly, this returns a new repository LiveData on each call. activityGet reaches it
     * through requestActivity.
     */
    fun getActivity(activityId: Int): LiveData<Resource<ActivitiesDTO>> {
        return activityRepository.getActivityById(getApplication(), activityId)
    }

    /**
     * requestActivity and addParticipants set their trigger to true, which re-runs the request
     * even when it is already true. Their reset methods write false to switch back to
     * AbsentLiveData.
     */
    fun requestActivity() {
        requestActivity.value = true
        isLoading.value = true
    }

    fun addParticipants() {
        addPart.value = true
        isLoading.value = true
    }

    fun resetAddParticipants() {
        addPart.value = false
    }

    fun resetRequestActivity() {
        requestActivity.value = false
    }

    fun resetUpdateActivity() {
        saveData.value = false
    }

    /**
     * Unlike the other reset methods, this one also clears the loading flag.
     */
    fun resetCancelActivity() {
        cancelActivityRequest.value = false
        isLoading.value = false
    }

    /**
     * The snapshot is a new list made of copyElement() of each entry, or null when contacts is
     * null.
     */
    fun makeContactsCopy() {
        contactsCopy = contacts.value?.let { ArrayList( it.map{it.copyElement()}) }
    }

    /**
     * Assigns the snapshot list itself, so later in-place edits to contacts also change
     * contactsCopy until makeContactsCopy runs again.
     */
    fun useContactsCopy(){
        contacts.value = contactsCopy
    }

    /**
     * Works like getParticipantCopy: a lazy snapshot of newRoomData that stays until roomDataCopy
     * is set to null.
     */
    fun getRoomCopy(): RoomsDTO? {
        if (roomDataCopy == null) {
            roomDataCopy = newRoomData.value?.copy()
        }
        return roomDataCopy
    }

    /**
     * Adds the edited room to the local list and selects and locks its moderator in contacts.
     * Nothing is sent to the server.
     */
    fun addNewRoom() {
        newRoomData.value?.let {
            rooms.add(it)
            setSelectedContactsFromRoom(it)
        }
    }

    fun removeRoom(pos: Int) {
        roomRemoved.value = pos
    }

    /**
     * The room must have a moderator email. That moderator's "rooms" entry is deleted, and any
     * other entries with the same email are unticked and unlocked.
     */
    fun removeRoom(roomModel: RoomsDTO) {
        rooms.remove(roomModel)
        removeContactForRoom(roomModel.moderatorEmail!!)
    }

    /**
     * Acts on newRoomData's current moderator. Call it before the moderator fields change, and
     * selectUpdatedModerator after, to move the lock from the old moderator to the new one.
     */
    fun deselectOrRemovePrevModerator() {
        newRoomData.value?.let {
            removeContactForRoom(it.moderatorEmail!!)
        }
    }

    fun selectUpdatedModerator() {
        newRoomData.value?.let {
            setSelectedContactsFromRoom(it)
        }
    }

    /**
     * filter returns a new list, so removing entries from contacts inside the loop does not
     * disturb the iteration.
     */
    private fun removeContactForRoom(moderatorEmail: String) {
        contacts.value?.filter {
            it.type == ContactType.CONTACT && it.identifier == moderatorEmail
        }.let { filteredContacts ->
            if (!filteredContacts.isNullOrEmpty()) {
                filteredContacts.forEach { contact ->
                    if (contact is ViewContact) {
                        if (contact.groupId == "rooms") {
                            contacts.value?.remove(contact)
                        } else setContactProperties(contact, false)
                    }
                }
            }
        }
    }

    /**
     * A selected contact is locked, and an unselected one is unlocked. The group then follows only
     * when all its members are selected; when a member is unselected, the group count drops below
     * full and the group's clickable flag is left as it was.
     */
    private fun setContactProperties(contact: ViewContact, isSelected: Boolean) {
        contact.isSelected = isSelected
        contact.isClickable = !isSelected
        contacts.value?.find {
            it.type == ContactType.GROUP && !it.identifier.isNullOrEmpty() && it.identifier.equals(
                contact.groupId,
                false
            )
        }?.let {
            (it as ViewGroup).let { group ->
                group.isSelected =
                    group.contactsInGroup.size == group.contactsInGroup.filter { it.isSelected }.size
                if (group.isSelected) {
                    group.isClickable = !isSelected
                }
            }
        }
    }

    /**
     * Loads the room at that position into the editor and asks the screen to open it.
     */
    override fun openRoom(position: Int) {
        newRoomData.value = rooms[position]
        openRoom.value = true
    }


    /**
     * True when any room already has this moderator email, compared case-sensitively.
     * checkNameForAddRoom does the same for room names.
     */
    fun checkEmailForAddRoom(email: String): Boolean {
        rooms.filter {
            it.moderatorEmail.equals(email, false)
        }.let {
            return it.isNotEmpty()
        }
    }

    fun checkNameForAddRoom(name: String): Boolean {
        rooms.filter {
            it.name.equals(name, false)
        }.let {
            return it.isNotEmpty()
        }
    }

    /**
     * A null room switches deleteRoomRes to AbsentLiveData. A non-null room needs a server id,
     * because deleteRoom unwraps it.
     */
    fun selectRoomToDelete(room: RoomsDTO?) {
        this.deleteRoom.value = room
    }

    private fun deleteRoom(room: RoomsDTO): LiveData<Resource<String>> {
        val activityId = activityData.value?.id!!
        val roomId = room.id!!
        return activityRepository.deleteRoom(getApplication(), activityId, roomId)
    }

    /**
     * Uses the room last given to selectRoomToDelete. It removes that room from the activity's
     * rooms and from the local list, comparing with equals.
     */
    fun removeRoomFromActivity() {
        activityData.value?.let { activity ->
            activity.rooms?.remove(deleteRoom.value!!)
        }
        rooms.remove(deleteRoom.value)
    }

    /**
     * Appends to rooms without clearing it first, so call clearRooms before it to avoid
     * duplicates. The activity's rooms must be non-null.
     */
    fun makeRoomsCopy() {
        rooms.addAll(activityData.value?.rooms!!)
    }

    fun clearRooms() {
        rooms.clear()
    }

    /**
     * Only when there are no rooms yet: it adds one room named after the activity, with the
     * logged-in user from userInfo as moderator, and locks that user in contacts.
     */
    fun addDefaultRoom() {
        if (rooms.size == 0) {
            val activity = activityData.value!!
            val newRoom = RoomsDTO(
                name = activity.name,
                moderatorEmail = userInfo.email,
                moderatorFirstName = userInfo.firstName,
                moderatorLastName = userInfo.lastName
            )
            rooms.add(newRoom)
            setSelectedContactsFromRoom(newRoom)
        }
    }

    fun saveRoom(room: RoomsDTO?) {
        this.saveRoom.value = room
    }

    /**
     * The repository takes an array, so the single room is wrapped in one.
     */
    private fun postNewRoom(room: RoomsDTO): LiveData<Resource<Array<RoomsDTO>>> {
        val activityId = activityData.value?.id!!
        return activityRepository.addRooms(getApplication(), activityId, arrayOf(room))
    }

    fun updateDataForRoom(roomsDTO: RoomsDTO?) {
        updateRoom.value = roomsDTO
    }

    private fun updateRoom(room: RoomsDTO): LiveData<Resource<RoomsDTO>> {
        val activityId = activityData.value?.id!!
        return activityRepository.editRoom(getApplication(), activityId, room)
    }

    fun changeModerator(roomsDTO: RoomsDTO?) {
        changeModerator.value = roomsDTO
    }

    /**
     * Sends the room's moderator names and email as a ModeratorModel for that room id. Both the
     * activity id and the room id must be non-null.
     */
    private fun requestModeratorChange(room: RoomsDTO): LiveData<Resource<String>> {
        ModeratorModel(
            room.moderatorFirstName,
            room.moderatorLastName,
            room.moderatorEmail
        ).let { model ->
            val activityId = activityData.value?.id!!
            return activityRepository.changeModerator(
                getApplication(),
                activityId,
                room.id!!,
                model
            )
        }
    }

    fun showLiveEventInfo(show: Boolean) {
        liveEventInfo.value = show
    }

    /**
     * Sets the loading flag before routing. Each handled action writes its participant to the
     * matching trigger, and its result field carries the response.
     */
    override fun participantAction(participant: ParticipantsDTO, action: ParticipantAction) {
        isLoading.value = true
        when (action) {
            ParticipantAction.DELETE_ACCESS -> {
                setDeleteValue(participant)
            }
            ParticipantAction.CONFIRM_ACCESS -> {
                setConfirmValue(participant)
            }
            ParticipantAction.RESEND_INVITATION -> {
                setResendValue(participant)
            }
            else -> {

            }
        }
    }

    private fun resendInvitation(participantId: Int): LiveData<Resource<String>> {
        val activityId = activityData.value?.id!!
        return activityRepository.resendInvitation(getApplication(), activityId, participantId)
    }

    /**
     * Passes the whole participant to the repository's cancelDebtForParticipant, not only its id.
     */
    private fun confirmAccess(participant: ParticipantsDTO): LiveData<Resource<ParticipantsDTO>> {
        val activityId = activityData.value?.id!!
        return activityRepository.cancelDebtForParticipant(
            getApplication(),
            activityId,
            participant
        )
    }

    private fun deleteAccess(participantId: Int): LiveData<Resource<String>> {
        val activityId = activityData.value?.id!!
        return activityRepository.deleteParticipant(getApplication(), activityId, participantId)
    }

    fun setResendValue(participant: ParticipantsDTO?) {
        this._resendInvitation.value = participant
    }

    fun setConfirmValue(participant: ParticipantsDTO?) {
        this._confirmAccess.value = participant
    }

    fun setDeleteValue(participant: ParticipantsDTO?) {
        this._deleteAccess.value = participant
    }

    /**
     * Replaces the participant with the same id in activityData, or appends it when there is none.
     * The participants list is cast to MutableList and edited in place, without emitting.
     */
    override fun updateParticipant(participant: ParticipantsDTO) {
        activityData.value!!.participants.find { it.id == participant.id }.let {
            if (it == null) {
                (activityData.value!!.participants as MutableList).add(participant)
            } else {
                val index = activityData.value!!.participants.indexOf(it)
                (activityData.value!!.participants as MutableList).set(index, participant)
            }
        }
    }

    /**
     * Removes from activityData the participant last sent for access deletion, matched by id. Does
     * nothing if there was none or it is already gone.
     */
    override fun deleteSelectedParticipant() {
        _deleteAccess.value?.let { participantToDelete ->
            activityData.value!!.participants.find {
                it.id == participantToDelete.id
            }?.let {
                (activityData.value!!.participants as MutableList).removeAt(
                    activityData.value!!.participants.indexOf(it)
                )
            }
        }
    }


    /**
     * Icons show only when the caller allows them and the status is UPCOMING or INPROGRESS.
     */
    fun checkShowIcons(showIcons: Boolean): Boolean {
        return showIcons && (getActivityStatus() == ActivityStatus.UPCOMING || getActivityStatus() == ActivityStatus.INPROGRESS)
    }

    /**
     * Fills 14 choices with values 1 to 14. Only the first is selected and uses the singular
     * label; the rest use the plural. The week and month lists below do the same with 12 and 3
     * entries.
     */
    fun initiateRepeatListForDays() {
        repeatList.clear()
        while (repeatList.size < 14) {
            if (repeatList.size < 1) {
                repeatList.add(
                    RepeatValue(
                        repeatList.size + 1,
                        true,
                        getApplication<Application>().getString(R.string.day)
                    )
                )
            } else repeatList.add(
                RepeatValue(
                    repeatList.size + 1,
                    false,
                    getApplication<Application>().getString(R.string.days)
                )
            )
        }
    }

    fun initiateRepeatListForWeeks() {
        repeatList.clear()
        while (repeatList.size < 12) {
            if (repeatList.size < 1) {
                repeatList.add(
                    RepeatValue(
                        repeatList.size + 1,
                        true,
                        getApplication<Application>().getString(R.string.week)
                    )
                )
            } else repeatList.add(
                RepeatValue(
                    repeatList.size + 1,
                    false,
                    getApplication<Application>().getString(R.string.weeks)
                )
            )
        }
    }

    fun initiateRepeatListForMonths() {
        repeatList.clear()
        while (repeatList.size < 3) {
            if (repeatList.size < 1) {
                repeatList.add(
                    RepeatValue(
                        repeatList.size + 1,
                        true,
                        getApplication<Application>().getString(R.string.month)
                    )
                )
            } else repeatList.add(
                RepeatValue(
                    repeatList.size + 1,
                    false,
                    getApplication<Application>().getString(R.string.months)
                )
            )
        }
    }

    /**
     * 25 session counts, 1 to 25, with the first selected. returnOccurrences sends the selected
     * one as the number of sessions.
     */
    fun initiateSessionsList() {
        sessionsList.clear()
        while (sessionsList.size < 25) {
            if (sessionsList.size < 1) {
                sessionsList.add(
                    RepeatValue(
                        sessionsList.size + 1,
                        true,
                        getApplication<Application>().getString(R.string.Session)
                    )
                )
            } else sessionsList.add(
                RepeatValue(
                    sessionsList.size + 1,
                    false,
                    getApplication<Application>().getString(R.string.sessions)
                )
            )
        }
    }

    /**
     * Seven weekday choices, values 1 to 7, with only the first selected. Each entry is created
     * with the monday label and then relabelled by its value.
     */
    fun initiateOccurrenceList() {
        occurrenceList.clear()
        while (occurrenceList.size < 7) {
            occurrenceList.add(
                RepeatValue(
                    occurrenceList.size + 1,
                    occurrenceList.size < 1,
                    getApplication<Application>().getString(com.dallara.hpm.hypertalk_meeting_android.R.string.monday)
                )
            )
            // Works on the entry just added, whose value equals the list size at that point.
            occurrenceList[occurrenceList.size - 1].apply {
                when (this.value) {
                    1 -> {
                        this.type =
                            getApplication<Application>().getString(com.dallara.hpm.hypertalk_meeting_android.R.string.monday)
                    }
                    2 -> {
                        this.type =
                            getApplication<Application>().getString(com.dallara.hpm.hypertalk_meeting_android.R.string.thuesday)
                    }
                    3 -> {
                        this.type =
                            getApplication<Application>().getString(com.dallara.hpm.hypertalk_meeting_android.R.string.wednesday)
                    }
                    4 -> {
                        this.type =
                            getApplication<Application>().getString(com.dallara.hpm.hypertalk_meeting_android.R.string.thursday)
                    }
                    5 -> {
                        this.type =
                            getApplication<Application>().getString(com.dallara.hpm.hypertalk_meeting_android.R.string.friday)
                    }
                    6 -> {
                        this.type =
                            getApplication<Application>().getString(com.dallara.hpm.hypertalk_meeting_android.R.string.saturday)
                    }
                    7 -> {
                        this.type =
                            getApplication<Application>().getString(com.dallara.hpm.hypertalk_meeting_android.R.string.sunday)
                    }
                }
            }

        }
    }

    /**
     * 31 day-of-month choices with the first selected. Each label joins three parts with spaces,
     * e.g. for value 5: the day string, "5", then the day_of_month string.
     */
    fun initiateOccurrenceListMonth() {
        occurrenceList.clear()
        while (occurrenceList.size < 31) {
            occurrenceList.add(
                RepeatValue(
                    occurrenceList.size + 1,
                    occurrenceList.size < 1,
                    listOf(
                        getApplication<Application>().getString(R.string.day),
                        (occurrenceList.size + 1).toString(),
                        getApplication<Application>().getString(R.string.day_of_month)
                    ).joinToString(" ")
                )
            )
        }
    }

    /**
     * Labels of all selected occurrences, joined by joinToString's default ", ".
     */
    fun returnSelectedOccurrences(): String {
        return occurrenceList.filter { it.selected }.joinToString { it.type }

    }

    fun setRepeatType(type: String) {
        repeatType.value = type
    }

    /**
     * The numeric values of the selected occurrences; mapNotNull drops any null value.
     */
    fun returnDaysArray(): List<Int> {
        return occurrenceList.filter { it.selected }.mapNotNull { it.value }
    }

    /**
     * The value of the first selected repeat choice, or null if none is selected.
     */
    fun returnFrequence(): Int? {
        return repeatList.find { it.selected }?.value
    }

    fun returnOccurrences(): Int? {
        return sessionsList.find { it.selected }?.value
    }

    /**
     * "value label" of the first selected session, e.g. "3" followed by the sessions label. If
     * none is selected, the template prints "null null".
     */
    fun returnSelectedSession(): String {
        val repeatFor = sessionsList.find { it.selected }
        return "${repeatFor?.value} ${repeatFor?.type}"
    }

    fun returnSelectedDay(): String {
        val repeatFor = repeatList.find { it.selected }
        return "${repeatFor?.value} ${repeatFor?.type}"
    }

}
