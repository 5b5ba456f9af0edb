package com.dallara.hpm.hypertalk_meeting_android.utilities.OAuthUtils

import java.util.concurrent.ExecutionException
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * OkHttp calls this after a 401 response; returning null gives up and hands the 401 to the caller.
 */
class AccessTokenAuthenticator(private val tokenProvider: AccessTokenProvider) : Authenticator {
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        // Read before taking the lock, so a different token inside the lock means another thread
        // already refreshed it.
        val startToken = tokenProvider.token()
        if (startToken != null) {
            // Only one thread at a time compares or refreshes the token.
            synchronized(this) {
                val newToken = tokenProvider.token()

                // If the failed request carried no access token, give up
                return if (response.request.header("Authorization") == null) {
                    null
                } else if (newToken != startToken) {
                    // If the token was refreshed in the meantime, use the new token
                    response.request
                        .newBuilder()
                        .removeHeader("Authorization")
                        .addHeader("Authorization", "Bearer $newToken")
                        .build()
                } else {
                    // Re-authenticate to get a new token
                    val refreshToken = tokenProvider.refreshToken()
                    // A null from the provider means no new token, so the 401 is returned
                    // unchanged.
                    if (refreshToken != null) {
                        // Create a new request and modify it accordingly using the new token
                        response.request
                            .newBuilder()
                            .removeHeader("Authorization")
                            .addHeader("Authorization", "Bearer $refreshToken")
                            .build()
                    } else {
                        null
                    }
                }
            }
        } else {
            return null
        }
    }
}
