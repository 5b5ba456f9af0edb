/*
 * Contract for a contact group shown by name and GroupContactsType.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.model

interface BaseViewGroupContacts {
    val displayName: String
    val type: GroupContactsType
}
