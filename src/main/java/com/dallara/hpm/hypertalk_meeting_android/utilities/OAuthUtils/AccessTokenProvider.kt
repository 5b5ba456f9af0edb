/*
 * Contract for reading the stored access token and obtaining a fresh one from the server.
 */
package com.dallara.hpm.hypertalk_meeting_android.utilities.OAuthUtils

import java.util.concurrent.ExecutionException

interface AccessTokenProvider {
    fun token(): String?

    @Throws(InterruptedException::class, ExecutionException::class)
    fun refreshToken(): String?
}
