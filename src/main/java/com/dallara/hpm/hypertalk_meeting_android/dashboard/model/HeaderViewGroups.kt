/*
 * A header row for group lists whose displayed name is the mutable header text.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.model

class HeaderViewGroups(var header: String) : BaseViewGroupContacts {

    override val type: GroupContactsType
        get() = GroupContactsType.HEADER

    override val displayName: String
        get() = this.header
}
