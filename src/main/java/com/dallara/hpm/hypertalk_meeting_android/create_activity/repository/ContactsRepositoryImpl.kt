/*
 * Fetches the stored account's groups, or its groups with contacts, over HTTP GET and publishes
 * the parsed outcome as live data. Each call reads the saved account JSON and access token from
 * shared preferences, builds an account-specific URL and a bearer header, and passes a string
 * request to WebServicesCall. The empty live data is returned at once. Later, the success listener
 * sets Resource.success with the Gson-parsed body, or the error listener sets Resource.error with
 * the message from WebServicesCall.jsonError and no data.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.android.volley.Request
import com.android.volley.Response
import com.google.gson.Gson
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.GroupContactsDTO
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.GroupDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.httpService.CustomStringRequest
import com.dallara.hpm.hypertalk_meeting_android.dashboard.httpService.WebServicesCall
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.models.UserInfo
import com.dallara.hpm.hypertalk_meeting_android.utilities.SharedPreferencesUtils

class ContactsRepositoryImpl : ContactsRepository
{

    override fun getGroupsAndContacts(context: Context): MutableLiveData<Resource<GroupContactsDTO>>
    {
        val result = MutableLiveData<Resource<GroupContactsDTO>>()
        // The account identifier comes from the UserInfo JSON saved under account_info, so both
        // methods depend on that entry having been stored earlier.
        val accountInfo =
            Gson().fromJson(SharedPreferencesUtils.getStringValue(context, "account_info"), UserInfo::class.java)
        val url = "https://api.example/aaa/accounts/" + accountInfo.identifier + "/groups_contacts"
        val authorization = "Bearer ${SharedPreferencesUtils.getStringValue(context, "access_token")}"
        val request = CustomStringRequest.newInstance(
            Request.Method.GET,
            url,
            null,
            authorization,
            Response.Listener {
                val groups = Gson().fromJson(it, GroupContactsDTO::class.java)
                result.value = Resource.success(groups)
            }, Response.ErrorListener {
                result.value = Resource.error(WebServicesCall.jsonError(it), null)
            }
        )

        WebServicesCall.makeRequest(context, request)

        // Callers must observe this holder, since its value stays unset until one of the listeners
        // fires.
        return result
    }

    override fun getGroups(context: Context): MutableLiveData<Resource<Array<GroupDTO>?>>
    {
        val result = MutableLiveData<Resource<Array<GroupDTO>?>>()
        val accountInfo =
            Gson().fromJson(SharedPreferencesUtils.getStringValue(context, "account_info"), UserInfo::class.java)
        val url = "https://api.example/aaa/accounts/" + accountInfo.identifier + "/groups"
        val authorization = "Bearer ${SharedPreferencesUtils.getStringValue(context, "access_token")}"
        val request = CustomStringRequest.newInstance(
            Request.Method.GET,
            url,
            null,
            authorization,
            Response.Listener {
                // The body is parsed as a JSON array, so its top level must be an array; an empty
                // array gives an empty success result rather than an error.
                val groups = Gson().fromJson(it, Array<GroupDTO>::class.java)
                result.value = Resource.success(groups)
            }, Response.ErrorListener {
                result.value = Resource.error(WebServicesCall.jsonError(it), null)
            }
        )

        WebServicesCall.makeRequest(context, request)

        return result
    }

}
