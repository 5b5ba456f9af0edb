/*
 * Holds one editable contact and runs update and delete requests on it as LiveData pipelines. Each
 * request is a Boolean flag feeding a switchMap. Setting it true starts a repository call on the
 * current contact. Setting it false swaps in an empty LiveData, so observers stop receiving that
 * result. A snapshot lets the screen keep the contact as it was before editing and restore it
 * later. createContactDataCopy must run before useContactDataCopy, because the snapshot is
 * lateinit.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.edit_contact

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.dallara.hpm.hypertalk_meeting_android.dashboard.BaseViewModel
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.DeleteResource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.repository.ContactsRepositoryImpl
import com.dallara.hpm.hypertalk_meeting_android.utilities.AbsentLiveData

class EditContactViewModelImpl(application : Application) : BaseViewModel(application) {

    var isLoading: MutableLiveData<Boolean> = MutableLiveData()

    var contactData: MutableLiveData<ContactsDTO> = MutableLiveData()

    // region Update contact
    private val saveContactData = MutableLiveData<Boolean>()
    /**
     * Only a true value starts a save; false or null maps to AbsentLiveData, which is what
     * resetUpdateContact relies on.
     */
    var contactDataUpdated : LiveData<Resource<ContactsDTO>> = Transformations.switchMap(saveContactData) {
        if(it!= null && it) updateContactData()
        else AbsentLiveData.create()
    }

    private fun updateContactData() : LiveData<Resource<ContactsDTO>> {
        // The trimmed names and email go only into the copy sent to the repository, and
        // contactData keeps the text as typed. firstName, lastName and email must all be non-null,
        // or the !! operators throw.
        return ContactsRepositoryImpl().updateContact(
            getApplication(),
            contactData.value!!.copy(
                firstName = contactData.value!!.firstName!!.trim(),
                lastName = contactData.value!!.lastName!!.trim(),
                email = contactData.value!!.email!!.trim()))
    }

    fun updateContact() {
        saveContactData.value = true
    }

    fun resetUpdateContact() {
        saveContactData.value = false
    }
    // endregion

    // region Delete contact
    private val deleteContact = MutableLiveData<Boolean>()
    var deletedContact : LiveData<Resource<DeleteResource>> = Transformations.switchMap(deleteContact) {
        if(it!= null && it) deleteContactData()
        else AbsentLiveData.create()
    }

    private fun deleteContactData() : LiveData<Resource<DeleteResource>> {
        // Unlike updates, the contact is sent as is, without trimming.
        return ContactsRepositoryImpl().deleteContact(getApplication(), contactData.value!!)
    }

    fun deleteContact() {
        deleteContact.value = true
    }

    fun resetDeleteContact() {
        deleteContact.value = false
    }
    // endregion

    init {
        isLoading.value = false
        // A default ContactsDTO is set here so that the value!! reads in the other methods have a
        // contact to work on.
        contactData.value = ContactsDTO()
    }


    lateinit var contactDataCopy : ContactsDTO

    fun createContactDataCopy() {
        contactDataCopy = contactData.value!!.copy()
    }

    fun useContactDataCopy() {
        // Copying again means later edits to contactData do not change the stored snapshot, so it
        // can be restored more than once.
        contactData.value = contactDataCopy.copy()
    }
}
