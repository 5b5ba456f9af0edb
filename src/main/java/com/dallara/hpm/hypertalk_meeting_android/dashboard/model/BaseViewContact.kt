/*
 * Contract for a listed contact: nullable id, name, email, ContactType, selection state.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.model

interface BaseViewContact {
    val id: String?
    val displayName: String
    val emailAddress: String
    val type: ContactType
    fun getIsSelected(): Boolean
}
