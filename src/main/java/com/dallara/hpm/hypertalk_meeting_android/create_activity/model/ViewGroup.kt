/*
 * Models a contact group as a selectable list entry through BaseViewContact, identified by its id.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.model

import java.util.ArrayList

data class ViewGroup(
    var id: String = "",
    var groupName: String? = "",
    var isSelected: Boolean = false,
    var isClickable: Boolean = true) : BaseViewContact  {

    /**
     * Declared outside the constructor, so copy(), equals and hashCode ignore it, and copyElement
     * returns a group with an empty member list.
     */
    var contactsInGroup: ArrayList<ViewContact> = arrayListOf()

    override fun copyElement(): ViewGroup {
        return this.copy()
    }

    override val type: ContactType
        get() = ContactType.GROUP

    override val identifier: String?
        get() = this.id

    override val clickable: Boolean
        get() = this.isClickable
}
