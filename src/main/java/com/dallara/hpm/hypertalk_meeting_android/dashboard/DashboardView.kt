/*
 * Contract the dashboard activity fulfils: setting the title, giving its context, swapping
 * fragments and selecting tabs, with TAB naming the three tabs the navigation bar switches
 * between.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.MvvmView

interface DashboardView: MvvmView {
    fun setTitle(@StringRes titleRes: Int)

    fun getContext(): Context
    fun replaceFragment(fragment: Fragment)

    fun onTabSelected(tab: TAB)

    val onNavigationItemSelected: BottomNavigationView.OnNavigationItemSelectedListener

    enum class TAB {ACTIVITIES,CONTACTS,SETTINGS }

}
