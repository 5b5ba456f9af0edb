/*
 * Actions a new-activity form view offers: date picking, repeat settings and validation.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments

interface NewActivityView {
    fun openDatePicker()
    fun openRepeatFragment()
    fun validateForm()
}
