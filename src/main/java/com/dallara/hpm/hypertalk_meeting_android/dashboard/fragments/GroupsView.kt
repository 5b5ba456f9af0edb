/*
 * Declares the callback that opens the group creation screen.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.fragments

interface GroupsView {
    fun openNewGroupScreen()
}
