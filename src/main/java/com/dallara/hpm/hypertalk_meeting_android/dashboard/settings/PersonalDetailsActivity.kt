package com.dallara.hpm.hypertalk_meeting_android.dashboard.settings

import android.os.Bundle
import android.view.MenuItem

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.BaseDashboardActivity
import com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.personaldetails.PersonalDetailsFragment
import com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.personaldetails.PersonalDetailsViewModel
import com.dallara.hpm.hypertalk_meeting_android.databinding.PersonalDetailsActivityBinding
import com.dallara.hpm.hypertalk_meeting_android.models.UserInfo
import com.dallara.hpm.hypertalk_meeting_android.utilities.SharedPreferencesUtils
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory

class PersonalDetailsActivity : BaseDashboardActivity() {
    /**
     * Overrides the base activity's view model, and being lateinit it can only be read after the
     * assignment in onCreate.
     */
    override lateinit var viewModel: PersonalDetailsViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Show the home button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Sets the activity content using data binding layout
        val activityBinding = DataBindingUtil.setContentView<PersonalDetailsActivityBinding>(this,
            R.layout.personal_details_activity)
        activityBinding.lifecycleOwner = this
        // Sets up the view model, with the application, this should be passed when needed
        viewModel = ViewModelProvider(this, ViewModelFactory(application)).get(
            PersonalDetailsViewModel::class.java)
        // Observes the state of the viewModel
        activityBinding.isLoading = viewModel.isLoading.value ?: true

        // The cached profile is loaded only on first creation, because on recreation the view
        // model and the fragment survive and are not rebuilt.
        if (savedInstanceState == null) {
            // get user profile
            val savedUserInfo = Gson().fromJson(
                SharedPreferencesUtils.getStringValue( this, "account_info"),
            UserInfo::class.java)
            // Gson returns null when account_info was never stored, which means no profile was
            // cached.
            if (savedUserInfo == null) {
                // A placeholder user gives the view model data to bind before logoutOnError runs.
                viewModel.userData =
                    UserInfo(
                        lastName = "Doe",
                        signWithSocial = false,
                        firstName = "John"
                    )
                logoutOnError()
            } else {
                viewModel.userData = savedUserInfo
            }

            // The fragment is added after userData is set, so it finds the profile already in the view
            // model when commitNow attaches it.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, PersonalDetailsFragment.newInstance())
                .commitNow()
        }

        // Adds an observer to the  isLoading in view model and update ui accordingly
        viewModel.isLoading.observe(this, Observer {
            // Null is shown as loading, the same as the initial binding value.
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
