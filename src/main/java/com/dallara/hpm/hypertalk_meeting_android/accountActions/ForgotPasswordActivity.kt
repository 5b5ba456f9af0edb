package com.dallara.hpm.hypertalk_meeting_android.accountActions

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.forgotpassword.ForgotPasswordFragment
import com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.forgotpassword.ForgotPasswordViewModel
import com.dallara.hpm.hypertalk_meeting_android.databinding.WidgetActivityLoadingBinding
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory

/**
 * Hosts ForgotPasswordFragment in the loading layout and mirrors ForgotPasswordViewModel's state.
 * isLoading drives the binding's loading flag, and a goBack value of true triggers standard back
 * navigation. Unlike activation, the container's visibility is not toggled here.
 */
class ForgotPasswordActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewBinding : WidgetActivityLoadingBinding = DataBindingUtil.setContentView(this, R.layout.widget_activity_loading)
        viewBinding.lifecycleOwner = this
        val factory = ViewModelFactory(arrayOf(this.application))
        val model = ViewModelProvider(this, factory).get(ForgotPasswordViewModel::class.java)
        // Seeds the binding from the current value, treating null as loading, before the observer
        // below takes over.
        viewBinding.isLoading = model.isLoading.value ?: true

        // Only added on first creation; after recreation the FragmentManager restores the fragment
        // itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, ForgotPasswordFragment.newInstance())
                    .commitNow()
        }

        model.goBack.observe(this, { isLoading ->
            if(isLoading == true)
            // The fragment is added without addToBackStack, so this back press finishes the
            // activity.
            onBackPressed()
        })

        model.isLoading.observe(this, { isLoading ->
            viewBinding.isLoading = isLoading ?: true
        })
    }
}
