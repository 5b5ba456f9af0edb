/*
 * Holds the create-contact form state and turns a save request into a repository call. contactData
 * starts as an empty ContactsDTO. Giving contactToSave a contact makes contactRes follow the
 * LiveData from createNewContact, while null makes it follow an AbsentLiveData.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.create_contact

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.dallara.hpm.hypertalk_meeting_android.dashboard.BaseViewModel
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Contacts
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.repository.ContactsRepositoryImpl
import com.dallara.hpm.hypertalk_meeting_android.utilities.AbsentLiveData

class CreateContactViewModelImpl(application: Application) : BaseViewModel(application) {
    var isLoading = MutableLiveData<Boolean>()
    var contactData = MutableLiveData<ContactsDTO>()
    var contactToSave: MutableLiveData<ContactsDTO>
    var contactRes: LiveData<Resource<Contacts>>

    init {
        contactToSave = MutableLiveData<ContactsDTO>()
        // switchMap only runs while contactRes is observed, and each new contactToSave value drops
        // the previous source, so contactRes reports only the latest save.
        contactRes = Transformations.switchMap(contactToSave) { contact ->
            if (contact == null) {
                AbsentLiveData.create<Resource<Contacts>>()
            } else {
                createContact(contact)
            }
        }
        // Starts not loading, with an empty DTO to fill.
        isLoading.value = false
        contactData.value = ContactsDTO()
    }

    private fun createContact(contact: ContactsDTO): LiveData<Resource<Contacts>> {
        return ContactsRepositoryImpl().createNewContact(getApplication(), contact)
    }
}
