/*
 * Holds the user record edited on the personal-details screen and saves it through the repository.
 * Calling saveUserData(true) makes user switch to a new save result. makeDataCopy and useDataCopy
 * take a snapshot of userData and put it back, so a caller can undo edits.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.personaldetails

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.dallara.hpm.hypertalk_meeting_android.dashboard.BaseViewModel
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.repository.UserInfoRepositoryImpl
import com.dallara.hpm.hypertalk_meeting_android.models.UserInfo
import com.dallara.hpm.hypertalk_meeting_android.utilities.AbsentLiveData

class PersonalDetailsViewModel(application: Application) : BaseViewModel(application) {

    lateinit var userData:UserInfo
    lateinit var userDataCopy:UserInfo
    var isLoading = MutableLiveData<Boolean>()
    private val userInfoRepository: UserInfoRepositoryImpl = UserInfoRepositoryImpl()
    private val requestSaveUser = MutableLiveData<Boolean>()
    /**
     * switchMap runs again for every value set on requestSaveUser, so each true starts a new save;
     * any other value gives AbsentLiveData.create() instead.
     */
    var user : LiveData<Resource<UserInfo>> = Transformations.switchMap(requestSaveUser) { requestSaveUser -> if (requestSaveUser == true) saveUserInfo() else AbsentLiveData.create()
    }

    // Saves a copy with trimmed names; userData itself is left unchanged
    private fun saveUserInfo() : LiveData<Resource<UserInfo>> {
        // Both names must be non-null here or the !! throws.
        val info = userData.copy(firstName = userData.firstName!!.trim(), lastName = userData.lastName!!.trim())
        return userInfoRepository.saveUserInfo(getApplication(), info)
    }

    fun saveUserData(request: Boolean) {
        requestSaveUser.value = request
    }

    /**
     * Call this before editing starts, so that useDataCopy has a snapshot to restore.
     */
    fun makeDataCopy() {
        userDataCopy = userData.copy()
    }

    /**
     * Throws if makeDataCopy never ran, because userDataCopy is lateinit.
     */
    fun useDataCopy() {
        userData = userDataCopy.copy()
    }

}
