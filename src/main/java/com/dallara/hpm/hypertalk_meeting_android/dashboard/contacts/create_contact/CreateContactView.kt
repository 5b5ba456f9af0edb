/*
 * Callbacks the create-contact screen offers: setting its title and checking the entered data.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.create_contact

interface CreateContactView {
    fun setTitle(titleRes: Int)
    fun validateContactData()
}
