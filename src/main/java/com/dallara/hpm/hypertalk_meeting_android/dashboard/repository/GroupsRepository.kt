/*
 * Declares the group operations a repository must offer: list, create, update and delete. Each
 * takes a Context and returns LiveData wrapping a Resource with the result or an error.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.GroupDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.DeleteResource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource

interface GroupsRepository {

    fun getAllGroups(context: Context): LiveData<Resource<List<GroupDTO>>>

    /**
     * Only creation accepts a nullable group.
     */
    fun createNewGroup(context: Context, group: GroupDTO?): MutableLiveData<Resource<GroupDTO>>

    fun updateGroupData(context: Context, group: GroupDTO): MutableLiveData<Resource<GroupDTO>>

    fun deleteGroup(context: Context, group: GroupDTO): MutableLiveData<Resource<DeleteResource>>
}
