package com.dallara.hpm.hypertalk_meeting_android.accountActions

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.resetpassword.ResetPasswordFragment
import com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.resetpassword.ResetPasswordViewModel
import com.dallara.hpm.hypertalk_meeting_android.databinding.WidgetActivityLoadingBinding
import com.dallara.hpm.hypertalk_meeting_android.login.LogInActivity
import com.dallara.hpm.hypertalk_meeting_android.models.ResetPassword
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory

/**
 * Hosts ResetPasswordFragment for a reset link by wrapping the id and token extras, as sent by
 * AccountActivity, into a ResetPassword on the ViewModel. isLoading drives the binding's loading
 * flag. A goBack value of true opens LogInActivity and finishes this screen.
 */
class ResetPasswordActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewBinding : WidgetActivityLoadingBinding = DataBindingUtil.setContentView(this, R.layout.widget_activity_loading)
        viewBinding.lifecycleOwner = this
        val factory = ViewModelFactory(arrayOf(this.application))
        val model = ViewModelProvider(this, factory).get(ResetPasswordViewModel::class.java)
        val id = intent.getStringExtra("id")
        val token = intent.getStringExtra("token")

        // Reassigned on every onCreate, including recreation. Either field can be null, because
        // getStringExtra returns null for an absent extra.
        model.resetPassword = ResetPassword(id = id, token = token)
        // Null counts as loading until the ViewModel posts a value.
        viewBinding.isLoading = model.isLoading.value ?: true

        // Skipped on recreation because the FragmentManager restores the existing fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.container,
                        ResetPasswordFragment.newInstance()
                    ).commitNow()
        }

        model.goBack.observe(this, { isLoading ->
            if(isLoading == true) {
                startLoginActivity()
            }
        })

        model.isLoading.observe(this, { isLoading ->
            viewBinding.isLoading = isLoading ?: true
        })
    }


    /**
     * Finishing removes the reset form from the back stack, so Back from login cannot reopen it.
     */
    private fun startLoginActivity() {
        startActivity(Intent(this, LogInActivity::class.java))
        finish()
    }
}
