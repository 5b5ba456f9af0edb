/*
 * A contact record whose fields Gson maps to and from snake_case JSON keys; it is Serializable so
 * it can be passed whole, and it is open so it can be subclassed.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * identifier defaults to an empty string and every other field defaults to null; username, phone
 * and postal code are typed Any, so Gson fills them with whatever JSON type arrives.
 */
open class ContactDTO(
    @SerializedName("identifier")
    var identifier: String = "",
    @SerializedName("account_identifier")
    var accountIdentifier: String? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("username")
    var username: Any? = null,
    @SerializedName("phone")
    var phone: Any? = null,
    @SerializedName("role")
    var role: String? = null,
    @SerializedName("postal_code")
    var postalCode: Any? = null

): Serializable
