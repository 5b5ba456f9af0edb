/*
 * A page of contacts: Gson fills items and total_count, both null when absent.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.model

import com.google.gson.annotations.SerializedName

data class ContactsResponseDTO(

	@SerializedName("items") val items: List<ContactsDTO>? = null,
	@SerializedName("total_count") val totalCount: Int? = null
)
