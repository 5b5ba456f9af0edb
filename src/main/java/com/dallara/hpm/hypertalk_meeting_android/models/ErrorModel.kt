/*
 * Carries a decoded error body; absent keys stay null, and only message can be reassigned after
 * parsing.
 */
package com.dallara.hpm.hypertalk_meeting_android.models

import com.google.gson.annotations.SerializedName

data class ErrorModel(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("status")
    val status: Int? = null
)
