/*
 * Fetches subscription data over HTTP with the stored access token as a Bearer header. Each method
 * returns a LiveData that a request callback fills later with either the Gson-parsed result or the
 * error text from WebServicesCall.jsonError. Unlike the group calls, neither method checks account
 * info, so a request is queued on every call.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.android.volley.Request
import com.google.gson.Gson
import com.dallara.hpm.hypertalk_meeting_android.dashboard.httpService.CustomStringRequest
import com.dallara.hpm.hypertalk_meeting_android.dashboard.httpService.WebServicesCall
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.SubscriptionDTO
import com.dallara.hpm.hypertalk_meeting_android.utilities.SharedPreferencesUtils

class SubscriptionRepositoryImpl : SubscriptionRepository {

    override fun getBestSubscription(context: Context, type: String): LiveData<Resource<SubscriptionDTO>> {
        // No sources are added to this MediatorLiveData, so only the callbacks below ever set its
        // value.
        val jsonResponse = MediatorLiveData<Resource<SubscriptionDTO>>()
        // The type string becomes a path segment, so type x gives
        // .../subs/subscriptions/type/x/best_active.
        val registerUrl = "https://api.meeting.example/subs/subscriptions/type/$type/best_active"
        val accessToken = SharedPreferencesUtils.getStringValue(context, "access_token")

        val reqSubscriptions = CustomStringRequest.newInstance(
            Request.Method.GET,
            registerUrl,
            null,
            "Bearer $accessToken",
            { response ->
                val subscriptionDTO = Gson().fromJson(response, SubscriptionDTO::class.java)
                jsonResponse.value = Resource.success(subscriptionDTO)
            },
            { onError ->
                jsonResponse.value = Resource.error(WebServicesCall.jsonError(onError), null)
            }
        )

        WebServicesCall.makeRequest(context, reqSubscriptions)
        // Returned before the response arrives, so its value stays null until one of the two
        // callbacks runs.
        return jsonResponse
    }

    override fun getSubscriptions(context: Context): LiveData<Resource<Array<SubscriptionDTO>>> {
        val jsonResponse = MediatorLiveData<Resource<Array<SubscriptionDTO>>>()
        val accessToken = SharedPreferencesUtils.getStringValue(context, "access_token")

        val reqSubscriptions = CustomStringRequest.newInstance(
            Request.Method.GET,
            "https://api.meeting.example/subs/subscriptions",
            null,
            "Bearer $accessToken",
            { response ->
                val subscriptionDTO = Gson().fromJson(response, Array<SubscriptionDTO>::class.java)
                // Array<SubscriptionDTO>::class.java keeps the element type at runtime, so Gson
                // parses the JSON array directly without a TypeToken, and a body of [] gives an
                // empty array.
                jsonResponse.value = Resource.success(subscriptionDTO)
            },
            { onError ->
                jsonResponse.value = Resource.error(WebServicesCall.jsonError(onError), null)
            }
        )

        WebServicesCall.makeRequest(context, reqSubscriptions)

        // As in getBestSubscription, the caller has to observe this LiveData, because the value is
        // only set once the queued request completes.
        return jsonResponse
    }
}
