package com.dallara.hpm.hypertalk_meeting_android.create_activity.model

import java.util.ArrayList

data class ViewGroup(
    var id: String = "",
    var groupName: String? = "",
    var isSelected: Boolean = false,
    var isClickable: Boolean = true) : BaseViewContact  {

    /**
     * Declared outside the constructor, so copy, equals and hashCode ignore it.
     */
    var contactsInGroup: ArrayList<ViewContact> = arrayListOf()

    /**
     * The copy starts with an empty contactsInGroup, not this group's contacts.
     */
    override fun copyElement(): ViewGroup {
        return this.copy()
    }

    override fun getType(): ContactType {
        return ContactType.GROUP
    }

    override fun getIdentifier(): String? {
        return this.id
    }

    override fun getClickable(): Boolean {
        return this.isClickable
    }
}
