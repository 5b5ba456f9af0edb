/*
 * Obtains and renews OAuth access tokens, keeping them in shared preferences. token() only reads
 * the stored value. refreshToken() sends the stored refresh token to the login endpoint in a
 * blocking POST. It then writes the returned access token, token type and refresh token back to
 * storage and returns the new access token, so later token() calls see the refreshed value.
 */
package com.dallara.hpm.hypertalk_meeting_android.utilities.OAuthUtils

import android.content.Context
import android.util.Base64
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.dallara.hpm.hypertalk_meeting_android.utilities.SharedPreferencesUtils
import java.nio.charset.StandardCharsets
import java.util.concurrent.ExecutionException

class AccessTokenProviderImpl(private val context: Context) : AccessTokenProvider {
    override fun token(): String? {
        return SharedPreferencesUtils.getStringValue(context,"access_token")
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun refreshToken(): String? {
        // Refreshes the token with a blocking request that sends the stored refresh token
        val refreshTokenValue = SharedPreferencesUtils.getStringValue(context,"refresh_token")

        val future = RequestFuture.newFuture<String>()

        // The client credentials are encoded as UTF-8 bytes, then Base64 without line breaks, to
        // form an HTTP Basic Authorization header value.
        val basicAuth: ByteArray = "YOUR_CLIENT_ID:YOUR_CLIENT_SECRET".toByteArray(StandardCharsets.UTF_8)
        val authString = "Basic ${Base64.encodeToString(basicAuth, Base64.NO_WRAP)}"

        // The future serves as both the success listener and the error listener, so future.get()
        // either returns the response body or throws.
        val myRequest: StringRequest =
            object : StringRequest(Method.POST, "https://auth-backend.example/aaa/login", future, future) {
                override fun getHeaders(): MutableMap<String, String> {
                    val params = HashMap<String, String>()
                    params["Authorization"] = authString
                    return params
                }

                override fun getParams(): MutableMap<String, String> {
                    return mutableMapOf(
                        "grant_type" to "refresh_token",
                        "refresh_token" to refreshTokenValue
                    )
                }
            }
        // A separate, short-lived queue with the default stack is used here, so this request does
        // not go through the authenticating OkHttp stack that triggered the refresh.
        val queue = Volley.newRequestQueue(context)
        queue.add(myRequest)
        // The finally block stops the queue even when get() throws, so its dispatcher threads do
        // not linger after each refresh.
        val result = try {
            // This blocks the calling thread until the response arrives; a network or HTTP error
            // surfaces as ExecutionException.
            future.get() // this will block
        } finally {
            queue.stop()
        }
        val resultObject = Gson().fromJson(result, LoginResponse::class.java)

        // All three values are overwritten, so the next refresh sends the newly issued refresh
        // token.
        SharedPreferencesUtils.setStringValue(
            context,
            "access_token",
            resultObject.accessToken
        )
        SharedPreferencesUtils.setStringValue(
            context,
            "token_type",
            resultObject.tokenType
        )
        SharedPreferencesUtils.setStringValue(
            context,
            "refresh_token",
            resultObject.refreshToken
        )

        return resultObject.accessToken

    }

}
