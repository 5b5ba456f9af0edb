/*
 * Wraps a contact group's identifier, account, member contacts, name and description for
 * BaseViewGroupContacts, showing the name as its display name and always reporting the GROUP type.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.model

import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.ContactDTO

class ViewGroupContacts(
    var identifier: String,
    var accountIdentifier:String?,
    var contactIdentifiers:ArrayList<ContactDTO>?,
    var name:String?,
    var description: String?,
) : BaseViewGroupContacts {
    override val displayName: String
        get() = name!!
    override val type: GroupContactsType
        get() = GroupContactsType.GROUP

}
