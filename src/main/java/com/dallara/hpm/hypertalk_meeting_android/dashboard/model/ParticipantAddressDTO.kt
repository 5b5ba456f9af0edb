/*
 * Holds an address that Gson maps from JSON keys such as zip_code; every field is untyped,
 * nullable and defaults to null.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ParticipantAddressDTO(
    @SerializedName("country")
    val country: Any? = null,
    @SerializedName("county")
    val county: Any? = null,
    @SerializedName("town")
    val town: Any? = null,
    @SerializedName("street")
    val street: Any? = null,
    @SerializedName("number")
    val number: Any? = null,
    @SerializedName("zip_code")
    val zipCode: Any? = null
) : Serializable
