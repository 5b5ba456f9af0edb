/*
 * Screen actions the contact layout's viewCallback binding invokes.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.edit_contact

interface EditContactView {
    fun validateContactData()
    fun deleteContact()
    fun setTitle(titleRes: Int)
}
