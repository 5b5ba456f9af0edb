package com.dallara.hpm.hypertalk_meeting_android.dashboard.settings

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.changepassword.ChangePasswordFragment
import com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.changepassword.ChangePasswordViewModel
import com.dallara.hpm.hypertalk_meeting_android.databinding.PersonalDetailsActivityBinding
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory

class ChangePasswordActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Show the home button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        val activityBinding = DataBindingUtil.setContentView<PersonalDetailsActivityBinding>(this,
            R.layout.personal_details_activity)
        // A lifecycle owner lets the binding observe LiveData used in the layout, tied to this
        // activity's lifecycle.
        activityBinding.lifecycleOwner = this
        // Sets up the view model, with the application, this should be passed when needed
        val viewModel = ViewModelProvider(this, ViewModelFactory(application)).get(
            ChangePasswordViewModel::class.java)
        // Observes the state of the viewModel
        activityBinding.isLoading = viewModel.isLoading.value ?: true
        // Only add the fragment on first creation, because after recreation the fragment manager
        // restores it and replacing it again would drop its restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ChangePasswordFragment.newInstance())
                .commitNow()
        }
        // Adds an observer to the  isLoading in view model and update ui accordingly
        viewModel.isLoading.observe(this, Observer {
            // A null loading state is treated as loading, matching the initial value set before
            // the observer.
            activityBinding.isLoading = it ?: true
        })
    }
    // Do stuff on application bar item selected
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Mimic Activity going back to the previous activity
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        // It is important to make call to the super
        return super.onOptionsItemSelected(item)
    }
}
