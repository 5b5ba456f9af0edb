/*
 * Callback the bound layout uses to open contact creation.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.fragments

interface ContactsView {

    fun openNewContactScreen()
}
