/*
 * Declares the dashboard's account operations. Each takes a Context and returns LiveData wrapping
 * a Resource, so callers observe a result that may arrive after the call returns.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.repository

import android.content.Context

import androidx.lifecycle.LiveData

import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ChangePassword
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.models.UserInfo

interface UserInfoRepository {
    fun logout(context: Context): LiveData<Resource<Boolean>>
    fun getUserInfo(context: Context): LiveData<Resource<UserInfo>>
    fun saveUserInfo(context: Context, userDetails: UserInfo): LiveData<Resource<UserInfo>>
    fun changePassword(context: Context, changePassword: ChangePassword): LiveData<Resource<ChangePassword>>
}
