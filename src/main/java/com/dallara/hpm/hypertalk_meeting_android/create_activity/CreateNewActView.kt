/*
 * Contract the host gives its screens: context, fragment navigation, title and back handling.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity

import android.content.Context

import androidx.fragment.app.Fragment

interface CreateNewActView {

    fun getContext(): Context

    fun addFragment(fragment: Fragment)

    fun setTitle(titleRes: Int)

    fun onBackEvent()

}
