/*
 * Holds the state of a group being edited, plus a contact picker for adding members, as LiveData
 * the screen observes. Saving, deleting and loading contacts each work the same way: a private
 * Boolean trigger feeds a switchMap, where true starts a new repository call and false swaps to
 * AbsentLiveData.create(). Loaded contacts pass through constructContactsData, which drops
 * existing members and inserts a letter header before each run of last-name initials. select
 * toggles a header or contact, keeps header state and selectedContacts in step, and raises
 * notifyUpdate so the list can redraw.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.ContactDTO
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.GroupDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.BaseViewModel
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactType
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.DeleteResource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.HeaderViewContacts
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ViewContact
import com.dallara.hpm.hypertalk_meeting_android.dashboard.repository.ContactsRepositoryImpl
import com.dallara.hpm.hypertalk_meeting_android.dashboard.repository.GroupsRepositoryImpl
import com.dallara.hpm.hypertalk_meeting_android.utilities.AbsentLiveData

@SuppressLint("DefaultLocale")
public class EditGroupViewModelImpl(application: Application) : BaseViewModel(application) {

    var isLoading = MutableLiveData<Boolean>()
    var groupData = MutableLiveData<GroupDTO>()
    /**
     * Set only by createGroupDataCopy; calling useGroupDataCopy before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var groupDataCopy : GroupDTO
    var isOnEdit = MutableLiveData<Boolean>()
    /**
     * Starts at -1, meaning nothing has been removed yet.
     */
    var contactPositionRemoved = MutableLiveData<Int>()

    /**
     * 1st Solution to update UI after user interact with UI
     * a. MutableLiveData<Boolean> - user selection each time user make any selection
     * b. contacts - list of contacts
     * c. notifyUpdate - need to live know when to notify adapter to update list
     */
    val notifyUpdate = MutableLiveData<Boolean>()
    /**
     * Holds at most one entry per contact id, maintained by addOrRemoveFromSelected.
     */
    val selectedContacts = ArrayList<ViewContact>()

    init {
        isLoading.value = false
        isOnEdit.value = false
        notifyUpdate.value = false
        contactPositionRemoved.value = -1
        groupData.value = GroupDTO()
    }

    /**
     * Edits the member list in place, so groupData itself does not emit; observers learn of the
     * removal through contactPositionRemoved. An out-of-range position makes removeAt throw.
     */
    fun removeContactFromGroup(position: Int) {
        groupData.value?.contactIdentifiers?.removeAt(position)
        contactPositionRemoved.value = position
    }

    private val saveGroupData = MutableLiveData<Boolean>()
    /**
     * Because switchMap drops the previous source on each new trigger value, resetUpdateGroup
     * detaches observers from the last save result.
     */
    public var groupDataUpdated: LiveData<Resource<GroupDTO>> = Transformations.switchMap(saveGroupData) { result ->
        if (result == true) {
            updateGroupData()
        } else {
            AbsentLiveData.create()
        }
    }
    private fun updateGroupData() : LiveData<Resource<GroupDTO>> {
        val groupsRepository = GroupsRepositoryImpl()
        // Sends a copy whose name has surrounding whitespace trimmed ("  Team " becomes "Team"),
        // leaving groupData untouched. A null group or name throws here.
        return groupsRepository.updateGroupData(getApplication(), groupData.value!!.copy(name = groupData.value!!.name!!.trim()))
    }

    private val deleteGroup = MutableLiveData<Boolean>()
    public var deletedGroup: LiveData<Resource<DeleteResource>> = Transformations.switchMap(deleteGroup) { result ->
        if (result == true) {
            deleteGroupData()
        } else {
            AbsentLiveData.create()
        }
    }
    private fun deleteGroupData() : LiveData<Resource<DeleteResource>> {
        val groupsRepository = GroupsRepositoryImpl()
        return groupsRepository.deleteGroup(getApplication(), groupData.value!!)
    }

    private var requestContactsData = MutableLiveData<Boolean>()
    public var contacts = MutableLiveData<ArrayList<BaseViewContact>>()
    var contactsResource: LiveData<Resource<List<ContactsDTO>>> =
        Transformations.switchMap(requestContactsData) { result ->
            if (result == true) {
                getContactsData()
            } else {
                AbsentLiveData.create()
            }
        }

    fun requestContactData() {
        requestContactsData.value = true
    }

    private fun getContactsData() : LiveData<Resource<List<ContactsDTO>>> {
        // Raised before the request is made; nothing in this class sets it back to false.
        isLoading.value = true
        val contactsRepository = ContactsRepositoryImpl()
        return contactsRepository.getAllContacts(getApplication(), "last_name")
    }

    /* Task Payload
       {
          data : [
             Header,
             ViewContacts,
             Header,
             ViewContacts,
             Header,
             ViewContacts
          ]
       }
     */
    fun constructContactsData(contactsRes: Resource<List<ContactsDTO>>) {
        val constructedData = ArrayList<BaseViewContact>()
        // A null or empty result skips building, so contacts becomes an empty list.
        if (!contactsRes.data.isNullOrEmpty()) {
            var filteredContacts = contactsRes.data
            if (groupData.value != null && groupData.value!!.contactIdentifiers != null) {
                // Removes every loaded contact whose identifier matches a current member, so only
                // non-members remain selectable.
                groupData.value!!.contactIdentifiers!!.forEach { contact ->
                    filteredContacts = filteredContacts?.filter { it.identifier != contact.identifier }
                }
            }

            var group= ""
            filteredContacts!!.forEach {
                // A null last name yields the header text "null"; an empty one makes first()
                // throw.
                val firstChar = it.lastName?.first()?.toUpperCase().toString()
                // A new header appears only when the initial changes, so input must already be
                // grouped by last name: Adams, Allen, Baker gives A, Adams, Allen, B, Baker, while
                // Adams, Baker, Allen would produce two A headers.
                if (group != firstChar) {
                    group = firstChar
                    constructedData.add(HeaderViewContacts(firstChar))
                }
                val viewContact = ViewContact(it.identifier, it.accountIdentifier, ArrayList(), it.groupIdentifiers, it.firstName, it.lastName, it.email,
                    it.username, it.phone, it.postalCode, false)
                constructedData.add(viewContact)
            }
        }

        contacts.value = constructedData
    }

    /**
     * Flips the item's current selection, dispatching on its type.
     */
    fun select(contact: BaseViewContact) {
        when (contact.type) {
            ContactType.GROUP -> {
                val item = contact as HeaderViewContacts
                selectGroup(item, !item.isSelected)
            }
            ContactType.CONTACT -> {
                val item = contact as ViewContact
                selectContact(item, !item.isSelected)
            }
        }
    }

    private fun selectContact(element: ViewContact, isChecked: Boolean) {
        // first throws if no contact with this id is in the list; if the list itself is null the
        // block below is skipped.
        val contact = contacts.value?.first {
            it.type == ContactType.CONTACT && !it.id.isNullOrEmpty() && it.id == element.id
        }

        contact?.let {
            val viewContact = it as ViewContact
            viewContact.isSelected = isChecked

            // Mark the header selected when all contacts of its group are selected
            val contactsData = contacts.value
            val contactGroup = viewContact.lastName?.first()?.toUpperCase().toString()
            // Finds the header whose id equals the contact's uppercased last-name initial; the
            // cast below throws if no such header exists.
            var group = contactsData?.firstOrNull {
                it.type == ContactType.GROUP && !it.id.isNullOrEmpty() && it.id == contactGroup
            }
            group = group as HeaderViewContacts
            // Group members are matched by the first letter of displayName, not lastName.
            val viewContacts = contacts.value?.filter { c -> c.type == ContactType.CONTACT && !c.id.isNullOrEmpty() && c.displayName.first().toUpperCase() == group.groupName?.first()?.toUpperCase() }
            val allSelected = viewContacts?.filter { c -> c.getIsSelected() }
            // The header is checked only when every matched contact is: with three contacts, two
            // selected gives false, and selecting the third gives true. No matches gives 0 == 0,
            // so true.
            group.isSelected = viewContacts?.size == allSelected?.size

            /*
            1st Solution to update UI after user interact with UI
            a. MutableLiveData<Boolean> - user selection each time user make any selection
            b. contacts - list of contacts
            c. notifyUpdate - need to know when to notify adapter to update list
             */
            addOrRemoveFromSelected(element)
            // Always set to true; setValue dispatches again even when the value is unchanged, so
            // observers hear every change.
            notifyUpdate.value = true
        }
    }

    private fun selectGroup(group: HeaderViewContacts, isChecked: Boolean) {
        group.isSelected = isChecked

        // Each contact goes through selectContact, which recomputes this header's state and raises
        // notifyUpdate once per contact.
        val viewContacts = contacts.value?.filter { c -> c.type == ContactType.CONTACT && !c.id.isNullOrEmpty() && c.displayName.first().toUpperCase() == group.groupName?.first()?.toUpperCase() }
        viewContacts!!.forEach { c ->
            selectContact(c as ViewContact, isChecked)
        }

        /*
        1st Solution to update UI after user interact with UI
        a. MutableLiveData<Boolean> - user selection each time user make any selection
        b. contacts - list of contacts
        c. notifyUpdate - need to live know when to notify adapter to update list
         */
        notifyUpdate.value = true
    }

    private fun addOrRemoveFromSelected(contact: ViewContact) {
        // Matched by id, so the stored instance may differ from the one passed in.
        val existedSelectedContacts = selectedContacts.firstOrNull { c -> c.id == contact.id }
        if (contact.isSelected) {
            if (existedSelectedContacts == null) {
                selectedContacts.add(contact)
            }
        } else {
            if (existedSelectedContacts != null) {
                selectedContacts.remove(existedSelectedContacts)
            }
        }
    }

    fun updateGroup() {
        saveGroupData.value = true
    }

    fun resetUpdateGroup() {
        saveGroupData.value = false
    }

    fun deleteGroup() {
        deleteGroup.value = true
    }

    fun resetDeleteGroup() {
        deleteGroup.value = false
    }

    /**
     * Snapshot for undo; useGroupDataCopy restores it.
     */
    fun createGroupDataCopy() {
        groupDataCopy = groupData.value!!.copyData()
    }

    fun useGroupDataCopy() {
        // Calls copyData again rather than handing out the snapshot, so the restore can be
        // repeated.
        groupData.value = groupDataCopy.copyData()
    }

    fun getSelectedContactsAsList(): ArrayList<ContactDTO> {
        val contactsList = ArrayList<ContactDTO>()
        selectedContacts.forEach {
            // A null identifier becomes an empty string, and null fills the argument between phone
            // and postalCode.
            contactsList.add(ContactDTO(it.identifier ?: "", it.accountIdentifier, it.firstName, it.lastName,
                it.email, it.username, it.phone, null, it.postalCode))
        }
        return contactsList
    }
}
