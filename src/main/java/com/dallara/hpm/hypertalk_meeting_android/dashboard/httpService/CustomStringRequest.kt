/*
 * Builds a Volley string request that sends an optional payload as a Gson JSON body and adds an
 * Authorization header when a token is given. The constructor is private, so callers build it
 * through the companion's newInstance. The header names and the content type come from
 * WebServicesCall's constants. Each request has a fixed 10-second timeout and is never retried.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.httpService

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson

class CustomStringRequest private constructor(method: Int, url: String,
                                              data: Any? = null,
                                              token : String? = null,
                                              listener: Response.Listener<String>,
                  errorListener: Response.ErrorListener)
    : StringRequest(method, url, listener, errorListener) {

    val data: Any?
    val token : String?
    init {
        this.data = data
        this.token = token

        // Timeout is in milliseconds, so 10000 gives 10 seconds.
        val socketTimeout = 10000
        // No retries: a request is sent exactly once
        val policy = DefaultRetryPolicy(
                socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        retryPolicy = policy
    }

    override fun getHeaders(): MutableMap<String, String> {
        val map: MutableMap<String, String> = HashMap()
        if(token != null){
            // The token is used as the whole header value, so any scheme prefix must already be
            // part of it.
            map[WebServicesCall.AUTHORIZATION] = token!!
        }
        map[WebServicesCall.CONTENT_TYPE] = WebServicesCall.APPLICATION_JSON
        return map
    }

    @Throws(AuthFailureError::class)
    override fun getBody(): ByteArray? {
        if(data != null) {
            // Kotlin's toByteArray encodes as UTF-8, which matches the charset declared in
            // APPLICATION_JSON.
            return Gson().toJson(data).toByteArray()
        }
        // With no data, Volley's default body is used, built from getParams.
        return super.getBody()
    }

    override fun getBodyContentType(): String {
        // The JSON content type is reported even when the default body is used.
        return WebServicesCall.APPLICATION_JSON
    }



    companion object {
        fun newInstance(method: Int, url: String,
                        data: Any?,
                        token: String?,
                        listener: Response.Listener<String>,
                        errorListener: Response.ErrorListener): CustomStringRequest {
            // Only creation path, because the constructor is private.
            return CustomStringRequest(method, url, data,token, listener, errorListener)
        }
    }
}
