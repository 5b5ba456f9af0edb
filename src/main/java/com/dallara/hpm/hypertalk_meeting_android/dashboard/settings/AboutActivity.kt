/*
 * Shows the about screen, binding fixed version and build strings into its layout, and goes back
 * when the up arrow is tapped.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.settings

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityAboutBinding

class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Show the home button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val binding = DataBindingUtil.setContentView<ActivityAboutBinding>(this,
            R.layout.activity_about
        )
        title = getString(R.string.about)
        // Both values are hard-coded, so they change only when this code is edited;
        // 7821.toString() binds "7821".
        binding.version = "3.4.3"
        binding.build = 7821.toString()
    }
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
