/*
 * Adapts a group header to BaseViewContact: type GROUP, no email, and selection kept in
 * isSelected.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.model

data class HeaderViewContacts (
        var groupName: String? = "",
        var isSelected: Boolean = false) : BaseViewContact {

    override val type: ContactType
        get() = ContactType.GROUP

    override val displayName: String
        get() = this.groupName ?: ""

    /**
     * Unlike displayName, id stays null when groupName is null.
     */
    override val id: String?
        get() = this.groupName

    override fun getIsSelected(): Boolean = isSelected

    override val emailAddress: String
        get() = ""
}
