/*
 * Declares the callbacks an edit-group screen offers: adding contacts, deleting, validating and
 * setting its title.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group

import androidx.annotation.StringRes

interface EditGroupView {
    fun addContacts()
    fun deleteGroup()
    fun validateGroupData()
    fun setTitle(@StringRes titleRes: Int)
}
