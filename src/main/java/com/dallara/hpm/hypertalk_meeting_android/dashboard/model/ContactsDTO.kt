/*
 * One contact as parsed by Gson: each field is nullable, defaults to null and maps to the
 * snake_case key in its annotation.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * groupNames has no annotation, so Gson matches it by its field name; username and postalCode are
 * Any? and keep whatever JSON type arrives.
 */
data class ContactsDTO(

	@SerializedName("identifier") var identifier: String? = null,
	@SerializedName("account_identifier") val accountIdentifier: String? = null,
	@SerializedName("group_identifiers") val groupIdentifiers: ArrayList<String>? = null,
	@SerializedName("first_name") var firstName: String? = null,
	@SerializedName("last_name") var lastName: String? = null,
	@SerializedName("email") var email: String? = null,
	@SerializedName("username") val username: Any? = null,
	@SerializedName("phone") var phone: String? = null,
	@SerializedName("postal_code") val postalCode: Any? = null,
	val groupNames: ArrayList<String>?= null) : Serializable {
}
