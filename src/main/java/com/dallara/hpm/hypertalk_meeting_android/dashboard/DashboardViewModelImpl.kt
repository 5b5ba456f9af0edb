/*
 * Backs the dashboard screen with LiveData that the UI observes and the UI-side methods update.
 * User, subscriptions, activities, contacts and groups are each loaded through a switchMap on a
 * private trigger: setting the trigger to true fetches from a repository, and any other value
 * switches to AbsentLiveData.create(). The UI passes loaded contact and group resources back to
 * the construct methods, which build lists of letter headers and items. The second of the two to
 * finish copies group names onto contacts, once per contacts load. Subscriptions are reduced to
 * the best active one per activity type, and loaded activities are split into the user's own
 * meetings and meetings the user is invited to.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.google.gson.Gson
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.GroupDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewGroupContacts
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactType
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.GroupContactsType
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.HeaderViewContacts
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.HeaderViewGroups
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Status
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.SubscriptionDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ViewContact
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ViewGroupContacts
import com.dallara.hpm.hypertalk_meeting_android.dashboard.repository.ActivityRepositoryImpl
import com.dallara.hpm.hypertalk_meeting_android.dashboard.repository.ActivityStatus
import com.dallara.hpm.hypertalk_meeting_android.dashboard.repository.ContactsRepositoryImpl
import com.dallara.hpm.hypertalk_meeting_android.dashboard.repository.GroupsRepositoryImpl
import com.dallara.hpm.hypertalk_meeting_android.dashboard.repository.SubscriptionRepositoryImpl
import com.dallara.hpm.hypertalk_meeting_android.dashboard.repository.UserInfoRepositoryImpl
import com.dallara.hpm.hypertalk_meeting_android.models.UserInfo
import com.dallara.hpm.hypertalk_meeting_android.utilities.AbsentLiveData
import com.dallara.hpm.hypertalk_meeting_android.utilities.AddActivitiesHelper
import com.dallara.hpm.hypertalk_meeting_android.utilities.SharedPreferencesUtils

/**
 * Each instance creates its own repositories; all state lives in fields here, mostly
 * MutableLiveData written on the main thread through value.
 */
class DashboardViewModelImpl(application: Application) : BaseViewModel(application),
    DashboardViewModel {

    var user: LiveData<Resource<UserInfo>>
    var subscriptions: LiveData<Resource<Array<SubscriptionDTO>>>
    val logout = MutableLiveData<Boolean>()
    /**
     * Null until constructBestActiveSubs runs; after that every entry is non-null even though the
     * element type allows null.
     */
    var bestSubs: Array<SubscriptionDTO?>? = null
        private set
    /**
     * Trigger for user; getUserData sets it to true and resetRequestUser sets it back to null.
     */
    private val requestUser: MutableLiveData<Boolean> = MutableLiveData()
    private val activityRepository: ActivityRepositoryImpl = ActivityRepositoryImpl()
    private val userInfoRepository: UserInfoRepositoryImpl = UserInfoRepositoryImpl()
    private val subscriptionRepository: SubscriptionRepositoryImpl = SubscriptionRepositoryImpl()
    private val contactsRepository: ContactsRepositoryImpl = ContactsRepositoryImpl()
    private val groupsRepository: GroupsRepositoryImpl = GroupsRepositoryImpl()

    /**
     * Result posted by constructActivitiesList: NO_MEETINGS for null or empty data,
     * MEETINGS_SORTED otherwise.
     */
    enum class ActivitiesStatusEnum {
        NO_MEETINGS, MEETINGS_SORTED
    }

    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    var isContactsDataLoaded: MutableLiveData<Boolean> = MutableLiveData()
    var isGroupsDataLoaded: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Guards mapGroupNameToId so it runs once per contacts load; requestContactData sets it back
     * to false.
     */
    private var isGroupNameMapped: MutableLiveData<Boolean> = MutableLiveData()
    var isFabOpen: MutableLiveData<Boolean> = MutableLiveData()
    var selectedActivity: MutableLiveData<DashboardViewModel.ACTIVITY_TYPE> = MutableLiveData()
    var activityDetails: MutableLiveData<ActivitiesDTO> = MutableLiveData()
    var contactDetails: MutableLiveData<ContactsDTO> = MutableLiveData()
    var groupDetails: MutableLiveData<GroupDTO> = MutableLiveData()

    // Activities
    private val requestData: MutableLiveData<Boolean> = MutableLiveData()
    var activities: LiveData<Resource<List<ActivitiesDTO>>>

    // Contacts
    private val requestContactsData: MutableLiveData<Boolean> = MutableLiveData()
    var contacts: MutableLiveData<ArrayList<BaseViewContact>> = MutableLiveData()
    var contactsResource: LiveData<Resource<List<ContactsDTO>>>

    // Groups
    private val requestGroupsData: MutableLiveData<Boolean> = MutableLiveData()
    var groups: MutableLiveData<ArrayList<BaseViewGroupContacts>> = MutableLiveData()
    var groupsResource: LiveData<Resource<List<GroupDTO>>>

    // User meetings and invited meetings
    private val _userMeetings: ArrayList<ActivitiesDTO> = arrayListOf()
    val userMeetings: List<ActivitiesDTO>
        get() = _userMeetings

    private val _invitedMeetings: ArrayList<ActivitiesDTO> = arrayListOf()
    val invitedMeetings: List<ActivitiesDTO>
        get() = _invitedMeetings

    private val _activitiesConstructStatus: MutableLiveData<ActivitiesStatusEnum> = MutableLiveData()
    val activitiesConstructStatus: LiveData<ActivitiesStatusEnum>
        get() = _activitiesConstructStatus

    private val requestSubscriptions: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // Each true value on the trigger makes switchMap call the repository again and drop the
        // previous source, so setting true twice fetches twice.
        this.user = Transformations.switchMap(requestUser) {
            when (it) {
                true -> {
                    getUserInfo()
                }
                else -> {
                    AbsentLiveData.create()
                }
            }
        }
        this.subscriptions = Transformations.switchMap(requestSubscriptions) {
            when (it) {
                true -> {
                    getSubscriptionsData()
                }
                else -> {
                    AbsentLiveData.create()
                }
            }
        }
        this.activities = Transformations.switchMap(requestData) {
            when (it) {
                true -> {
                    getDatas()
                }
                else -> {
                    AbsentLiveData.create()
                }
            }
        }
        this.contactsResource = Transformations.switchMap(requestContactsData) {
            when (it) {
                true -> {
                    getContactsData()
                }
                else -> {
                    AbsentLiveData.create()
                }
            }
        }
        this.groupsResource = Transformations.switchMap(requestGroupsData) {
            when (it) {
                true -> {
                    getGroupsData()
                }
                else -> {
                    AbsentLiveData.create()
                }
            }
        }
        // Contacts and groups start null so neither construct method maps group names until the
        // other list exists.
        isLoading.value = true
        isContactsDataLoaded.value = false
        isGroupsDataLoaded.value = false
        isGroupNameMapped.value = false
        contacts.value = null
        groups.value = null
    }

    /**
     * Sets both triggers, so user info and subscriptions are fetched together.
     */
    override fun getUserData() {
        requestUser.value = true
        requestSubscriptions.value = true
    }

    /**
     * Null makes the switchMap fall back to AbsentLiveData.create(), so a later getUserData
     * fetches again.
     */
    fun resetRequestUser() {
        requestUser.value = null
    }

    fun resetRequestSubscriptions() {
        requestSubscriptions.value = null
    }

    /**
     * Called from the activities switchMap; asks for upcoming and in-progress activities where the
     * account is a participant, with "start_date" as sort field.
     */
    override fun getDatas(): LiveData<Resource<List<ActivitiesDTO>>> {
        return activityRepository.getActivitiesByStatus(
            getApplication(),
            arrayOf(ActivityStatus.UPCOMING, ActivityStatus.INPROGRESS),
            sort_field = "start_date",
            accountStatus = "participant"
        )
    }

    /**
     * Runs inside the switchMap when the trigger changes, so setting isLoading here is a side
     * effect of requestContactData.
     */
    override fun getContactsData(): LiveData<Resource<List<ContactsDTO>>> {
        isLoading.value = true
        return contactsRepository.getAllContacts(getApplication(), "last_name")
    }

    override fun getGroupsData(): LiveData<Resource<List<GroupDTO>>> {
        isLoading.value = true
        return groupsRepository.getAllGroups(getApplication())
    }

    /**
     * The flag starts unset, so the first toggle gives false, not true: null becomes false, false
     * becomes true, true becomes false.
     */
    override fun openCloseFabSelection() {
        isFabOpen.value = isFabOpen.value?.not() ?: false
    }

    override fun selectActivityToCreate(activityType: DashboardViewModel.ACTIVITY_TYPE) {
        selectedActivity.value = activityType
    }

    override fun showActivityDetails(activity: ActivitiesDTO) {
        activityDetails.value = activity
    }

    /**
     * Expects a ViewContact row; a header row would fail the cast. Only the listed fields are
     * copied into the DTO.
     */
    override fun showContactDetails(contact: BaseViewContact) {
        val viewContact = contact as ViewContact
        val contactsDTO = ContactsDTO(
            viewContact.identifier,
            firstName = viewContact.firstName,
            lastName = viewContact.lastName,
            email = viewContact.email,
            phone = viewContact.phone,
            groupNames = viewContact.groupNames,
            groupIdentifiers = viewContact.groupIdentifiers
        )
        contactDetails.value = contactsDTO
    }

    override fun showGroupDetails(group: BaseViewGroupContacts) {
        // Same precondition as showContactDetails: the row must be a ViewGroupContacts.
        val viewGroupContacts = group as ViewGroupContacts
        val groupDTO = GroupDTO(
            viewGroupContacts.identifier,
            contactIdentifiers = viewGroupContacts.contactIdentifiers,
            name = viewGroupContacts.name,
            description = viewGroupContacts.description
        )
        groupDetails.value = groupDTO
    }

    override fun getActivity(position: Int): ActivitiesDTO? {
        // Null when activities are not loaded or the resource has no data; an out-of-range
        // position throws from List.get.
        return activities.value?.data?.get(position)
    }

    private fun getUserInfo(): LiveData<Resource<UserInfo>> {
        return userInfoRepository.getUserInfo(getApplication())
    }

    private fun getSubscriptionsData(): LiveData<Resource<Array<SubscriptionDTO>>> {
        return subscriptionRepository.getSubscriptions(getApplication())
    }

    private fun performLogout(): LiveData<Resource<Boolean>> {
        return userInfoRepository.logout(getApplication())
    }

    fun requestData() {
        // isLoading is raised before the trigger so observers see loading before the fetch starts.
        isLoading.value = true
        requestData.value = true
    }

    fun requestContactData() {
        // Clearing contacts and the mapped flag makes the next constructContactsData and
        // constructGroupData pair map group names again.
        contacts.value = null
        isGroupNameMapped.value = false
        requestContactsData.value = true
    }

    fun requestGroupsData() {
        // Groups go back to null so constructContactsData does not map against an old group list.
        groups.value = null
        requestGroupsData.value = true
    }

    fun setGroupContactsDataReceived() {
        // Resets both loaded flags to false.
        isGroupsDataLoaded.value = false
        isContactsDataLoaded.value = false
    }

    //************************** Subscriptions Logic ********************************//
    private fun getBestActiveSubscriptionByType(activityType: DashboardViewModel.ACTIVITY_TYPE): SubscriptionDTO? {
        var resultSubscription: SubscriptionDTO? = null
        // Picks nothing unless the subscriptions resource is SUCCESS. Otherwise it keeps active
        // subscriptions of the given type and sorts them ascending by numberOfHosts, then by
        // !isFree, where paid (false) sorts before free (true). The last element wins. Example: 5
        // paid, 10 paid, 10 free sorts as 5 paid, 10 paid, 10 free, so the free one with 10 hosts
        // is returned.
        if (subscriptions.value?.status == Status.SUCCESS) {
            // Filter by activity
            subscriptions.value?.data?.let { subs ->
                val subsFilteredByType: List<SubscriptionDTO> =
                    subs.filter { it.type == activityType.type && it.isActive }
                // order the list by number of hosts and then the ones that
                // are not free
                val subsSorted =
                    subsFilteredByType.sortedWith(compareBy<SubscriptionDTO> { it.numberOfHosts }.thenBy { !it.isFree })
                // Null when no active subscription of this type exists.
                resultSubscription = subsSorted.lastOrNull()
            }
        }
        return resultSubscription
    }

    //*******************************************************************************//

    //************************* Contacts and Groups Logic ***************************//
    override fun constructContactsData(contactsRes: Resource<out List<ContactsDTO>>) {
        // build contacts view (first letter of last name, contact)
        val constructedContacts = arrayListOf<BaseViewContact>()
        // A header is added whenever the uppercased first letter of lastName differs from the
        // previous contact's. Only consecutive contacts share a header, so input order matters.
        // Example: Adams, allen, Baker gives A, Adams, allen, B, Baker. A null lastName turns into
        // the string "null" and gets its own header; an empty lastName throws from first().
        var lastFirstLetterLastNameContact = ""
        contactsRes.data?.let { contactsDTOs ->
            if (contactsDTOs.isNotEmpty()) {
                for (contactDTO in contactsDTOs) {
                    if (contactDTO.lastName?.first()?.toUpperCase().toString() != lastFirstLetterLastNameContact) {
                        lastFirstLetterLastNameContact = contactDTO.lastName?.first()?.toUpperCase().toString()
                        constructedContacts.add(HeaderViewContacts(lastFirstLetterLastNameContact))
                    }
                    // groupNames starts empty and is only filled later by mapGroupNameToId.
                    val contactVM = ViewContact(
                        identifier = contactDTO.identifier,
                        accountIdentifier = contactDTO.accountIdentifier,
                        groupNames = arrayListOf(),
                        groupIdentifiers = contactDTO.groupIdentifiers,
                        firstName = contactDTO.firstName,
                        lastName = contactDTO.lastName,
                        email = contactDTO.email,
                        phone = contactDTO.phone,
                        isSelected = false,
                        username = contactDTO.username,
                        postalCode = contactDTO.postalCode
                    )
                    constructedContacts.add(contactVM)
                }
            }
        }
        // Contacts are published first. Mapping runs here only if groups were already built and
        // non-empty, so whichever of the two construct calls finishes second does the mapping.
        contacts.value = constructedContacts
        if (isGroupNameMapped.value == false) {
            if (groups.value != null) {
                if (groups.value!!.size > 0) {
                    mapGroupNameToId()
                }
            }
        }
    }

    override fun constructGroupData(groupRes: Resource<out List<GroupDTO>>) {
        //construct groups in view
        val constructedGroups = arrayListOf<BaseViewGroupContacts>()
        var lastFirstLetterName = ""
        // sortedBy on name is case-sensitive and puts null names first. Example: "alpha" and
        // "Beta" sort as "Beta", "alpha" because uppercase code points come first, giving headers
        // B then A.
        val sortedGroups = groupRes.data?.sortedBy { it.name }
        sortedGroups?.let { groups ->
            if (groups.isNotEmpty()) {
                for (group in groups) {
                    if (group.name?.first()?.toUpperCase().toString() != lastFirstLetterName) {
                        lastFirstLetterName = group.name?.first()?.toUpperCase().toString()
                        constructedGroups.add(HeaderViewGroups(lastFirstLetterName))
                    }
                    val groupVM = ViewGroupContacts(
                        group.identifier!!,
                        group.accountIdentifier,
                        group.contactIdentifiers,
                        group.name,
                        group.description
                    )
                    constructedGroups.add(groupVM)
                }
            }
        }
        groups.value = constructedGroups
        // Mirror of the check in constructContactsData, with the roles of contacts and groups
        // swapped.
        if (isGroupNameMapped.value == false) {
            if (contacts.value != null) {
                if (contacts.value!!.size > 0) {
                    mapGroupNameToId()
                }
            }
        }
    }

    private fun mapGroupNameToId() {
        // The flag is set first so both construct methods skip mapping from then on.
        isGroupNameMapped.value = true
        val groups = arrayListOf<ViewGroupContacts>()
        // Collects only GROUP rows, skipping headers.
        for (viewgroup in this.groups.value!!) {
            if (viewgroup.type == GroupContactsType.GROUP) {
                groups.add(viewgroup as ViewGroupContacts)
            }
        }
        // Each contact must have non-null groupIdentifiers. For each identifier, singleOrNull adds
        // a name only when exactly one group matches, so zero or duplicate matches add nothing.
        // ViewContact objects are changed in place and contacts.value is not set again, so
        // observers are not notified.
        for (viewcontact in contacts.value!!) {
            if (viewcontact.type == ContactType.CONTACT) {
                val castedViewContact: ViewContact = viewcontact as ViewContact
                if (castedViewContact.groupIdentifiers!!.size > 0) {
                    for (i in 0 until castedViewContact.groupIdentifiers!!.size) {
                        val groupFound: ViewGroupContacts? =
                            groups.singleOrNull { g -> g.identifier == castedViewContact.groupIdentifiers!![i] }
                        groupFound?.let {
                            // A matched group must have a non-null name.
                            castedViewContact.groupNames?.add(groupFound.name!!)
                        }
                    }
                }
            }
        }
    }
    //*****************************************************************************//


    private fun getBestActivesSubscriptions(): Array<SubscriptionDTO?> {
        // Adds one entry for each type listed in AddActivitiesHelper.activities, in the order
        // meeting, webinar, liveevent. An entry is null when that type has no active subscription.
        var subs: ArrayList<SubscriptionDTO?> = arrayListOf()
        if (AddActivitiesHelper.activities.contains("meeting")) {
            subs.add(getBestActiveSubscriptionByType(DashboardViewModel.ACTIVITY_TYPE.MEETING))
        }
        if (AddActivitiesHelper.activities.contains("webinar")) {
            subs.add(getBestActiveSubscriptionByType(DashboardViewModel.ACTIVITY_TYPE.WEBINAR))
        }
        if (AddActivitiesHelper.activities.contains("liveevent")) {
            subs.add(getBestActiveSubscriptionByType(DashboardViewModel.ACTIVITY_TYPE.LIVE_EVENT))
        }
        return subs.toTypedArray()
    }

    /**
     * Call this after subscriptions reach SUCCESS. Types without an active subscription are left
     * out, since readers of the "bestSubs" extra take every entry as non-null.
     */
    fun constructBestActiveSubs() {
        // Example: meeting and webinar are enabled, but only meeting has an active subscription.
        // Two entries are built, one is null, and bestSubs ends with one element.
        bestSubs = getBestActivesSubscriptions().filterNotNull().toTypedArray<SubscriptionDTO?>()
    }

    fun getBestActiveSubscriptionByType(activityType: String): SubscriptionDTO? {
        // Linear search that returns the first entry whose type matches. It returns null before
        // constructBestActiveSubs has run or when nothing matches.
        bestSubs?.forEach {
            if (it?.type == activityType) {
                return it
            }
        }
        return null
    }

    fun logout() {
        // Only raises the logout flag for observers.
        logout.value = true
    }


    fun constructActivitiesList(data: List<ActivitiesDTO>?) {
        // Both lists are cleared first, so null or empty data leaves them empty along with
        // NO_MEETINGS.
        _userMeetings.clear()
        _invitedMeetings.clear()
        if (!data.isNullOrEmpty()) {
            // Parses the stored "account_info" JSON with Gson on each call to get the current
            // user's identifier.
            val userInfoResponse = Gson().fromJson(
                SharedPreferencesUtils.getStringValue(getApplication(), "account_info"),
                UserInfo::class.java
            )
            for (activityDTO: ActivitiesDTO in data) {
                // An activity whose accountId equals the user's identifier counts as the user's
                // own meeting; every other activity counts as invited. Both ids must be non-null.
                if (activityDTO.accountId!! == userInfoResponse.identifier!!) {
                    _userMeetings.add(activityDTO)
                } else {
                    _invitedMeetings.add(activityDTO)
                }
            }
            _activitiesConstructStatus.value = ActivitiesStatusEnum.MEETINGS_SORTED
        } else {
            _activitiesConstructStatus.value = ActivitiesStatusEnum.NO_MEETINGS
        }
    }
}
