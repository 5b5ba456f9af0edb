/*
 * Contract the create-group activity implements and hands to its binding as viewCallback.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.create_group

interface CreateGroupView {

    fun setTitle(titleRes: Int)

    fun validateGroupData()
}
