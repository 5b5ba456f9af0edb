/*
 * Declares contact operations, each taking an Android Context and returning LiveData that holds a
 * Resource around the result. Listing accepts an optional sort field and ContactsOrder, both null
 * by default.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.repository

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Contacts
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.DeleteResource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource

interface ContactsRepository {
    fun getAllContacts(context: Context,
                       sort_field: String? = null,
                       order: ContactsOrder? = null): LiveData<Resource<List<ContactsDTO>>>
    /**
     * These three return MutableLiveData rather than LiveData; creation yields Contacts instead of
     * ContactsDTO, and deletion yields a DeleteResource.
     */
    fun createNewContact(context: Context, contact: ContactsDTO): MutableLiveData<Resource<Contacts>>
    fun updateContact(context: Context, contact: ContactsDTO): MutableLiveData<Resource<ContactsDTO>>
    fun deleteContact(context: Context, contact: ContactsDTO): MutableLiveData<Resource<DeleteResource>>
}
