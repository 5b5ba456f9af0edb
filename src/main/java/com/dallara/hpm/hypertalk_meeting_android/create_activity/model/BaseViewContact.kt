/*
 * Entries that copy themselves and expose clickability, an optional identifier and a ContactType.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.model

interface BaseViewContact {
    fun copyElement(): BaseViewContact
    val clickable: Boolean
    val identifier: String?
    val type: ContactType
}
