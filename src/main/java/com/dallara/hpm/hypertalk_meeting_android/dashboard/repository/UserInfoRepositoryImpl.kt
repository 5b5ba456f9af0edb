/*
 * Implements the account operations over HTTP, with Volley requests built by CustomStringRequest
 * and sent through WebServicesCall. Each network call reads the bearer token stored under
 * access_token and returns an empty MutableLiveData at once. The request's listener fills it
 * later, with success or with an error built from the Volley failure. Profile replies are stored
 * as raw JSON under account_info, which changePassword reads to find the account identifier, so a
 * profile must be fetched or saved before a password change.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.repository

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.volley.Request
import com.android.volley.Response
import com.google.gson.Gson
import com.dallara.hpm.hypertalk_meeting_android.dashboard.httpService.CustomStringRequest
import com.dallara.hpm.hypertalk_meeting_android.dashboard.httpService.WebServicesCall
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ChangePassword
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.models.UserInfo
import com.dallara.hpm.hypertalk_meeting_android.utilities.SharedPreferencesUtils

class UserInfoRepositoryImpl: UserInfoRepository {
    /**
     * Completes synchronously with success(true) and sends no request; it clears neither the
     * stored token nor account_info.
     */
    override fun logout(context: Context): LiveData<Resource<Boolean>> {
        val liveData = MutableLiveData<Resource<Boolean>>()
        liveData.value = Resource.success(true)
        return liveData
    }
    override fun getUserInfo(context: Context): LiveData<Resource<UserInfo>> {
        // Returned before the GET finishes; observers see no value until the listener in
        // requestUserInfo sets one.
        val userInfo = MutableLiveData<Resource<UserInfo>>()
        requestUserInfo(context, userInfo)
        return userInfo
    }

    override fun saveUserInfo(
        context: Context,
        userDetails: UserInfo
    ): LiveData<Resource<UserInfo>> {
        val userInfoLiveData = MutableLiveData<Resource<UserInfo>>()
        // The identifier comes from the passed profile, not from the stored account_info.
        val url = "https://api.example/aaa/accounts/${userDetails.identifier}"
        val authorization = "Bearer ${SharedPreferencesUtils.getStringValue(context, "access_token")}"
        val req = CustomStringRequest.newInstance(
            Request.Method.PUT,
            url,
            userDetails,
            authorization,
            Response.Listener { response ->
                SharedPreferencesUtils.setStringValue(context, "account_info", response)
                // The server's reply, not userDetails, is stored and emitted, so the stored
                // profile matches what the server returned.
                userInfoLiveData.value = Resource.success(Gson().fromJson(response, UserInfo::class.java))
            },
            Response.ErrorListener { error ->
                userInfoLiveData.value = Resource.error(WebServicesCall.jsonError(error), null)
            }
        )
        WebServicesCall.makeRequest(context, req)
        return userInfoLiveData
    }

    override fun changePassword(
        context: Context,
        changePassword: ChangePassword
    ): LiveData<Resource<ChangePassword>> {
        val changePasswordLiveData = MutableLiveData<Resource<ChangePassword>>()
        // Requires account_info to hold a profile stored earlier by getUserInfo or saveUserInfo.
        val identifier = Gson().fromJson(SharedPreferencesUtils.getStringValue(context, "account_info"),
            UserInfo::class.java).identifier
        val url = "https://api.example/aaa/accounts/${identifier}/change_password"
        val authorization = "Bearer ${SharedPreferencesUtils.getStringValue(context, "access_token")}"
        // A successful reply gives the caller no data: the listener ignores the response and emits
        // success with a null payload.
        val req = CustomStringRequest.newInstance(
            Request.Method.PUT,
            url,
            changePassword,
            authorization,
            Response.Listener { response ->
                changePasswordLiveData.value = Resource.success(null)
            },
            Response.ErrorListener { error ->
                changePasswordLiveData.value = Resource.error(WebServicesCall.jsonError(error), null)
            }
        )
        WebServicesCall.makeRequest(context, req)
        return changePasswordLiveData
    }

    private fun requestUserInfo(context: Context, userInfo: MutableLiveData<Resource<UserInfo>>) {
        // Unlike the other account URLs, this one carries no identifier, which is why
        // changePassword relies on the account_info stored here.
        val url = "https://api.example/aaa/accounts/auth/info"
        val authorization = "Bearer ${SharedPreferencesUtils.getStringValue(context, "access_token")}"
        val req = CustomStringRequest.newInstance(
            Request.Method.GET,
            url,
            null,
            authorization,
            Response.Listener { response ->
                // save json for later use
                SharedPreferencesUtils.setStringValue(context, "account_info", response)
                // The raw JSON is stored before parsing; changePassword and
                // PersonalDetailsActivity read it back from account_info.
                userInfo.value = Resource.success(Gson().fromJson(response, UserInfo::class.java))
            },
            Response.ErrorListener { error ->
                userInfo.value = Resource.error(WebServicesCall.jsonError(error), null)
            }
        )
        WebServicesCall.makeRequest(context, req)
    }

}
