/*
 * A group record that Gson maps to snake_case JSON and that is Serializable. copyData makes a copy
 * whose contact list is a new ArrayList, so adding to or removing from the copy's list leaves the
 * original's list unchanged.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GroupDTO(
    @SerializedName("identifier")
    var identifier: String? = null,
    @SerializedName("account_identifier")
    var accountIdentifier: String? = null,
    @SerializedName("contact_identifiers")
    var contactIdentifiers: ArrayList<ContactDTO>? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("description")
    var description: String? = null
): Serializable {

    /**
     * Any argument left out takes this object's current value; the new list still holds the same
     * ContactDTO objects, so editing one contact shows in both groups.
     */
    fun copyData(
        identifier: String? = this.identifier,
        accountIdentifier: String? = this.accountIdentifier,
        contactIdentifiers: ArrayList<ContactDTO>? = ArrayList(this.contactIdentifiers as MutableCollection<out ContactDTO>),
        name: String? = this.name,
        description: String? = this.description
    ): GroupDTO {
        return copy(identifier, accountIdentifier, contactIdentifiers, name, description)
    }
}
