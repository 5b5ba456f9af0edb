/*
 * Lists, creates, updates and deletes the signed-in account's groups over HTTP, and each call
 * returns a LiveData that later carries a Resource. Every method first reads the stored account
 * info and parses it with Gson into UserInfo. Only if that gives an object does it build a URL
 * scoped to the account, attach the stored access token as a Bearer header and queue a
 * CustomStringRequest through WebServicesCall.makeRequest. The returned LiveData stays empty until
 * a callback fires: on success Gson parses the response string, and on failure it holds the text
 * from WebServicesCall.jsonError. No state is kept between calls.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.GroupDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.httpService.CustomStringRequest
import com.dallara.hpm.hypertalk_meeting_android.dashboard.httpService.WebServicesCall
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.DeleteResource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.models.UserInfo
import com.dallara.hpm.hypertalk_meeting_android.utilities.SharedPreferencesUtils

/**
 * Holds no fields, and each call builds its own LiveData, URL and request, so the results of
 * separate calls never share a holder.
 */
class GroupsRepositoryImpl : GroupsRepository {
    /**
     * Returns at once, and the list arrives later in the LiveData. A caller that observes after
     * the synchronous error case still sees that error, because LiveData keeps its last value.
     */
    override fun getAllGroups(context: Context): LiveData<Resource<List<GroupDTO>>> {
        val result = MutableLiveData<Resource<List<GroupDTO>>>()
        val userInfoString = SharedPreferencesUtils.getStringValue(context, "account_info")
        // A null result here, meaning nothing parseable was stored, sends control to the error
        // branch, so no request goes out without an account identifier.
        val userInfo = Gson().fromJson(userInfoString, UserInfo::class.java)
        if (userInfo != null) {
            val registerUrl = "https://api.meeting.example/aaa/accounts/${userInfo.identifier}/groups"
            val accessToken = SharedPreferencesUtils.getStringValue(context, "access_token")
            val getGroupsRequest = CustomStringRequest.newInstance(
                Request.Method.GET,
                registerUrl,
                null,
                "Bearer $accessToken",
                Response.Listener { response ->
                    val listType = object : TypeToken<List<GroupDTO>>() {}.type
                    // The anonymous TypeToken keeps List<GroupDTO> at runtime, so Gson builds
                    // GroupDTO elements rather than generic maps; a body holding two JSON objects
                    // yields a list of two GroupDTO.
                    result.value = Resource.success(Gson().fromJson(response, listType))
                },
                Response.ErrorListener { error ->
                    result.value = Resource.error(WebServicesCall.jsonError(error), null)
                }
            )
            // This only queues the request, and the listeners above fill result later, so callers
            // must observe the LiveData rather than read its value right away.
            WebServicesCall.makeRequest(context, getGroupsRequest)
        } else {
            // Set before the caller receives the LiveData, so observers see this error code
            // whenever no account info could be parsed.
            result.value = Resource.error("user_info_null", null)
        }
        return result
    }


    /**
     * Follows the same flow as getAllGroups but POSTs to the collection URL, passing the nullable
     * group through to the request as given; on success the response is parsed into a single
     * GroupDTO.
     */
    override fun createNewGroup(context: Context, group: GroupDTO?): MutableLiveData<Resource<GroupDTO>> {
        val result = MutableLiveData<Resource<GroupDTO>>()
        val userInfoString = SharedPreferencesUtils.getStringValue(context, "account_info")
        val userInfo = Gson().fromJson(userInfoString, UserInfo::class.java)
        if (userInfo != null) {
            val registerUrl = "https://api.meeting.example/aaa/accounts/${userInfo.identifier}/groups"
            val accessToken = SharedPreferencesUtils.getStringValue(context, "access_token")
            val createNewGroupRequest = CustomStringRequest.newInstance(
                Request.Method.POST,
                registerUrl,
                group,
                "Bearer $accessToken",
                Response.Listener { response ->
                    result.value = Resource.success(Gson().fromJson(response, GroupDTO::class.java))
                },
                Response.ErrorListener { error ->
                    result.value = Resource.error(WebServicesCall.jsonError(error), null)
                }
            )
            WebServicesCall.makeRequest(context, createNewGroupRequest)
        } else {
            result.value = Resource.error("user_info_null", null)
        }
        return result
    }

    /**
     * Targets one group by appending its identifier to the account's groups URL, and on success
     * parses the response into DeleteResource rather than a GroupDTO.
     */
    override fun deleteGroup(context: Context, group: GroupDTO): MutableLiveData<Resource<DeleteResource>> {
        val result = MutableLiveData<Resource<DeleteResource>>()
        val userInfoString = SharedPreferencesUtils.getStringValue(context, "account_info")
        val userInfo = Gson().fromJson(userInfoString, UserInfo::class.java)
        if (userInfo != null) {
            // For account identifier a1 and group identifier g7, this yields
            // .../aaa/accounts/a1/groups/g7.
            val registerUrl = "https://api.meeting.example/aaa/accounts/${userInfo.identifier}/groups/${group.identifier}"
            val accessToken = SharedPreferencesUtils.getStringValue(context, "access_token")
            val deleteGroupRequest = CustomStringRequest.newInstance(
                Request.Method.DELETE,
                registerUrl,
                group,
                "Bearer $accessToken",
                Response.Listener { response ->
                    result.value = Resource.success(Gson().fromJson(response, DeleteResource::class.java))
                },
                Response.ErrorListener { error ->
                    result.value = Resource.error(WebServicesCall.jsonError(error), null)
                }
            )
            WebServicesCall.makeRequest(context, deleteGroupRequest)
        } else {
            result.value = Resource.error("user_info_null", null)
        }
        return result
    }

    /**
     * Sends a PUT to the same per-group URL as deleteGroup, with group handed to the request; on
     * success the response is parsed back into a GroupDTO, so observers get the group as the
     * response returns it.
     */
    override fun updateGroupData(context: Context, group: GroupDTO): MutableLiveData<Resource<GroupDTO>> {
        val result = MutableLiveData<Resource<GroupDTO>>()
        val userInfoString = SharedPreferencesUtils.getStringValue(context, "account_info")
        val userInfo = Gson().fromJson(userInfoString, UserInfo::class.java)
        if (userInfo != null) {
            val registerUrl = "https://api.meeting.example/aaa/accounts/${userInfo.identifier}/groups/${group.identifier}"
            val accessToken = SharedPreferencesUtils.getStringValue(context, "access_token")
            val updateGroupDataRequest = CustomStringRequest.newInstance(
                Request.Method.PUT,
                registerUrl,
                group,
                "Bearer $accessToken",
                Response.Listener { response ->
                    result.value = Resource.success(Gson().fromJson(response, GroupDTO::class.java))
                },
                Response.ErrorListener { error ->
                    result.value = Resource.error(WebServicesCall.jsonError(error), null)
                }
            )
            WebServicesCall.makeRequest(context, updateGroupDataRequest)
        } else {
            result.value = Resource.error("user_info_null", null)
        }
        return result
    }


}
