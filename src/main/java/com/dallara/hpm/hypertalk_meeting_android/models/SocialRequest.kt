/*
 * Gson-serialized pair of an access token and a client id under snake_case JSON keys, both
 * defaulting to null.
 */
package com.dallara.hpm.hypertalk_meeting_android.models

import com.google.gson.annotations.SerializedName

data class SocialRequest (


    @SerializedName("access_token")
    val accessToken: String? = null,

    @SerializedName("client_id")
    val clientId: String? = null
)
