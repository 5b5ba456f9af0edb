/*
 * Fetches a room session's library files over HTTP and exposes them as LiveData. A GET request
 * with a bearer token read from shared preferences is queued through WebServicesCall. On success
 * the JSON array is parsed with Gson, each file sets its type, and a success Resource is
 * published; on failure an error Resource carries the message that WebServicesCall.jsonError
 * derives.
 */
package com.dallara.hpm.hypertalk_meeting_android.library.repository

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.volley.Request
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallara.hpm.hypertalk_meeting_android.dashboard.httpService.CustomStringRequest
import com.dallara.hpm.hypertalk_meeting_android.dashboard.httpService.WebServicesCall
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.models.LibraryFileModel
import com.dallara.hpm.hypertalk_meeting_android.utilities.SharedPreferencesUtils

class LibraryRepositoryImpl : LibraryRepository {
    override fun getLibraryFilesByRoomSession(
        context: Context,
        sessionId: String,
        roomId: String
    ): LiveData<Resource<List<LibraryFileModel>?>> {
        // Each call creates a fresh LiveData that is returned empty and filled later by one
        // callback, so observers of earlier calls never see this result.
        val data = MutableLiveData<Resource<List<LibraryFileModel>?>>()
        val url = "https://api.example/library/documents/?sessionId=${sessionId}&roomId=${roomId}"
        val authHeader = "Bearer " + SharedPreferencesUtils.getStringValue(context, "access_token")
        val stringRequest = CustomStringRequest.newInstance(Request.Method.GET, url, null, authHeader, { response: String ->
            val type = object : TypeToken<List<LibraryFileModel>>() {}.type
            val filesList: List<LibraryFileModel> = Gson().fromJson(response, type)
            // Runs before publishing, so observers only receive files whose type is already set.
            filesList.forEach { it.setLibFileType() }
            data.value = Resource.success(filesList)
        }, {
            val msg = WebServicesCall.jsonError(it)
            data.value = Resource.error(msg, null)
        })

        // Send url request to http service
        WebServicesCall.makeRequest(context, stringRequest)
        return data
    }
}
