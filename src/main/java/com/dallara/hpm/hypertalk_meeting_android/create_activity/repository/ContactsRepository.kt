/*
 * Declares how to load the signed-in account's groups, either alone or together with their
 * contacts, with each result handed back as live data holding a Resource.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.GroupContactsDTO
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.GroupDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource

interface ContactsRepository {
    fun getGroups(context: Context): MutableLiveData<Resource<Array<GroupDTO>?>>
    fun getGroupsAndContacts(context: Context): MutableLiveData<Resource<GroupContactsDTO>>
}
