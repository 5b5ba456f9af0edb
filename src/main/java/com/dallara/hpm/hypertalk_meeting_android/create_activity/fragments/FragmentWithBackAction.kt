/*
 * Implemented by fragments that run their own step on back navigation.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments

interface FragmentWithBackAction {

    fun performBack()

}
