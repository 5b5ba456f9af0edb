/*
 * Wires the settings screen's four rows to open the web view screen, each with its own number.
 */
package com.dallara.hpm.hypertalk_meeting_android.utilities

import android.widget.LinearLayout
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.fragments.SettingsFragment

fun SettingsFragment.constructSettingsOptions() {
    // view!! throws if this runs before the fragment's view exists or after it is destroyed.
    view!!.findViewById<LinearLayout>(R.id.terms_conditions).setOnClickListener {
        startWebViewActivity(0)
    }

    view!!.findViewById<LinearLayout>(R.id.policy_privacy).setOnClickListener {
        startWebViewActivity(1)
    }

    view!!.findViewById<LinearLayout>(R.id.gdpr).setOnClickListener {
        startWebViewActivity(2)
    }

    view!!.findViewById<LinearLayout>(R.id.contact).setOnClickListener {
        startWebViewActivity(3)
    }
}
