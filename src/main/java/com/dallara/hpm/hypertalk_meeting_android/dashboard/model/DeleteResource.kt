/*
 * Delete response parsed by Gson: untyped body, status code as text, and its numeric value.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.model

import com.google.gson.annotations.SerializedName

data class DeleteResource (

        @SerializedName("body") val body : Any? = null,
        @SerializedName("statusCode") val statusCode : String? = null,
        @SerializedName("statusCodeValue") val statusCodeValue : Int? = null
)
