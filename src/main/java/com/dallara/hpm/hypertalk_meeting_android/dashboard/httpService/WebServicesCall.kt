/*
 * Holds the header names and values that CustomStringRequest uses and passes requests to
 * VolleyRequestUtil. It also turns a VolleyError's response body into a message. getError first
 * parses the whole body into an ErrorModel with Gson. If that throws, it falls back to jsonError,
 * which reads a "message" or "error" field. Neither method throws on a failed response, because
 * every parse is wrapped in a catch.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.httpService

import android.content.Context
import android.util.Log
import com.android.volley.Request
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import com.dallara.hpm.hypertalk_meeting_android.models.ErrorModel
import com.dallara.hpm.hypertalk_meeting_android.utilities.OAuthUtils.VolleyRequestUtil
import java.nio.charset.Charset
import org.json.JSONObject

class WebServicesCall {
    companion object {
        const val TAG = "WebServicesCall"
        const val AUTHORIZATION = "Authorization"
        const val CONTENT_TYPE = "Content-Type"
        const val APPLICATION_JSON = "application/json; charset=UTF-8"
        fun makeRequest(context: Context, myRequest: StringRequest) {
            // The cast lets a StringRequest be passed where addRequest expects Request<Any>.
            VolleyRequestUtil.addRequest(context, myRequest as Request<Any>)
        }
        fun jsonError(error: VolleyError): String {
            val errorMessage = error.networkResponse
            // Returned when there is no network response, when the body is not JSON, or when
            // neither key is present.
            var errMsg = "Undefined error"
            try {
                val jsonResponse = String(errorMessage.data, Charset.forName("UTF-8"))
                val responseJson = JSONObject(jsonResponse)
                // "message" takes priority, so {"message":"a","error":"b"} yields "a".
                if(responseJson.has("message")){
                    errMsg = responseJson.get("message").toString()
                }else if(responseJson.has("error")){
                    errMsg = responseJson.get("error").toString()
                }
            } catch (e: Exception) {
                Log.d(TAG, e.message)
            }
            return errMsg
        }
        fun getError(error: VolleyError): ErrorModel {
            val errorMessage = error.networkResponse
            var errorModel = ErrorModel()
            try {
                // A null networkResponse throws here, and the catch below handles it.
                val jsonResponse = String(errorMessage.data, Charset.forName("UTF-8"))
                errorModel = Gson().fromJson(jsonResponse, ErrorModel::class.java)
            } catch (e: Exception) {
                // Only message is filled, so a missing network response gives "Undefined error".
                errorModel.message = jsonError(error)
            }
            return errorModel
        }
    }
}
