/*
 * Gives view models a logout flow driven by a boolean trigger. Calling requestLogout sets the
 * trigger, and logoutRequest then exposes the repository's logout result when the value is true,
 * or an absent live data otherwise.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.repository.UserInfoRepositoryImpl
import com.dallara.hpm.hypertalk_meeting_android.utilities.AbsentLiveData

open class BaseViewModel(application: Application) : AndroidViewModel(application)
{

    private val userInfoRepository = UserInfoRepositoryImpl()

    private var requestLogout = MutableLiveData<Boolean>()

    var logoutRequest: LiveData<Resource<Boolean>>

    init
    {

        // switchMap runs only while logoutRequest is observed, and each new true value starts a
        // fresh logout call that replaces the previous source.
        logoutRequest = Transformations.switchMap(requestLogout) { shouldLogout ->
            if (shouldLogout != null && shouldLogout)
                performLogout()
            else AbsentLiveData.create()
        }

    }

    fun requestLogout(request: Boolean)
    {
        requestLogout.value = request
    }

    private fun performLogout(): LiveData<Resource<Boolean>>
    {
        return userInfoRepository.logout(getApplication<Application>())
    }

}
