/*
 * Holds the contacts and groups lists read from JSON; either list stays null when its key is
 * missing.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.model

import com.google.gson.annotations.SerializedName

data class GroupContactsDTO(
    @SerializedName("contacts")
    var contacts: ArrayList<ContactDTO>? = null,
    @SerializedName("groups")
    var groups: ArrayList<GroupDTO>? = null

)
