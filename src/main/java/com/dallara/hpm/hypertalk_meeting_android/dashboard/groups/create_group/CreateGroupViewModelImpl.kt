/*
 * Holds the create-group form state and maps each group placed in groupToSave to a repository
 * create call whose Resource result is exposed as groupRes.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.create_group

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.GroupDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.BaseViewModel
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.repository.GroupsRepositoryImpl

class CreateGroupViewModelImpl(application: Application) :BaseViewModel(application) {

    var isLoading=MutableLiveData<Boolean>()

    var groupData=MutableLiveData<GroupDTO>()

    var groupToSave=MutableLiveData<GroupDTO>()

    var groupRes:LiveData<Resource<GroupDTO>>

    init{
        // switchMap only runs while groupRes has an active observer, and a new groupToSave value
        // drops the previous request's LiveData.
        groupRes=Transformations.switchMap(groupToSave){group->
            createGroup(group)
        }
        isLoading.value=false
        // Starts with an empty GroupDTO so validation in the activity has data to check.
        groupData.value=GroupDTO()
    }

    private fun createGroup(group:GroupDTO):MutableLiveData<Resource<GroupDTO>>{
        val repository=GroupsRepositoryImpl()
        return repository.createNewGroup(getApplication(),group)
    }

}
