package com.dallara.hpm.hypertalk_meeting_android.accountActions

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.activateaccount.ActivateAccountFragment
import com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.activateaccount.ActivateAccountViewModel
import com.dallara.hpm.hypertalk_meeting_android.databinding.WidgetActivityLoadingBinding
import com.dallara.hpm.hypertalk_meeting_android.login.LogInActivity
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory

/**
 * Hosts ActivateAccountFragment inside the loading layout and drives it through an activity-scoped
 * ActivateAccountViewModel. On first creation it copies the intent's token into the ViewModel
 * before adding the fragment. It keeps the container hidden while isLoading is true or unset, and
 * shows it once loading ends. A goBack value of true opens LogInActivity and closes this screen.
 */
class ActivateAccountActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewBinding : WidgetActivityLoadingBinding = DataBindingUtil.setContentView(this, R.layout.widget_activity_loading)
        viewBinding.lifecycleOwner = this
        val factory = ViewModelFactory(arrayOf(this.application))
        // Activity-scoped, so the instance and its token survive configuration changes and only
        // need setting on first creation.
        val model = ViewModelProvider(this, factory).get(ActivateAccountViewModel::class.java)

        // Starts in the loading state with the container hidden until isLoading reports otherwise.
        viewBinding.isLoading = true

        findViewById<FrameLayout>(R.id.container).visibility = View.GONE

        if (savedInstanceState == null) {
            val token = intent.getStringExtra("token")!!
            // Set before commitNow so the token is already in place when the fragment is created
            // synchronously.
            model.token = token
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ActivateAccountFragment.newInstance())
                .commitNow()
        }

        model.isLoading.observe(this, { isLoading ->
            viewBinding.isLoading = isLoading ?: true
            // Null counts as loading, so the container stays GONE until false arrives, e.g. null →
            // GONE, false → VISIBLE.
            findViewById<FrameLayout>(R.id.container).visibility = if(viewBinding.isLoading) View.GONE else View.VISIBLE
        })

        model.goBack.observe(this, { goBack ->
            if(goBack == true) {
                startActivity(Intent(this, LogInActivity::class.java))
                finish()
            }
        })
    }

}
