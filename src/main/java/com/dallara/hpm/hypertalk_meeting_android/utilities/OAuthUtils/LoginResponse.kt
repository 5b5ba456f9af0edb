/*
 * Gson target for the login endpoint's JSON reply; each field maps to a snake_case key.
 */
package com.dallara.hpm.hypertalk_meeting_android.utilities.OAuthUtils

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("access_token")
    val accessToken: String,

    @SerializedName("token_type")
    val tokenType: String,

    @SerializedName("refresh_token")
    val refreshToken: String
)
