/*
 * Lazily creates one Volley queue for the process that sends requests through OkHttp, with an
 * authenticator that refreshes tokens. Callers submit requests via addRequest.
 */
package com.dallara.hpm.hypertalk_meeting_android.utilities.OAuthUtils

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import okhttp3.OkHttpClient

class VolleyRequestUtil {

    companion object {
        /**
         * The queue keeps the Context from the first call that initialises it; later contexts are
         * ignored.
         */
        private lateinit var volleyRequestQueue: RequestQueue

        private fun getRequestQueue(context: Context): RequestQueue {
            // The check and the assignment are not synchronized, so concurrent first calls could
            // each create a queue.
            if (!(VolleyRequestUtil::volleyRequestQueue.isInitialized)) {
                val tokenProvider = AccessTokenProviderImpl(context)
                //Create volley with OkHttp stack
                val okHttpClientBuilder = OkHttpClient.Builder()
                // When a response asks for authentication, the authenticator retries it with a
                // stored or refreshed bearer token.
                okHttpClientBuilder.authenticator(AccessTokenAuthenticator(tokenProvider))
                volleyRequestQueue =
                    Volley.newRequestQueue(
                        context,
                        VolleyOkHttpStack(okHttpClientBuilder)
                    )
            }
            return volleyRequestQueue
        }

        fun addRequest(context: Context, request: Request<*>) {
            getRequestQueue(context).add(request)
        }
    }

}
