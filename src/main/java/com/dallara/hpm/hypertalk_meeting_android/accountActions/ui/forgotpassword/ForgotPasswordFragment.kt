/*
 * Lets the user request a password reset by email. The fragment binds an activity-scoped
 * ForgotPasswordViewModel and validates the email when the submit button or the keyboard Done
 * action fires. A valid address sets isLoading and sets the request trigger to true. The
 * forgotLiveData observer then shows a success or error dialog, clears isLoading and sets the
 * trigger back to false.
 */
package com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Status
import com.dallara.hpm.hypertalk_meeting_android.databinding.ForgotPasswordFragmentBinding
import com.dallara.hpm.hypertalk_meeting_android.utilities.InfoFormat
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory
import com.dallara.hpm.hypertalk_meeting_android.utilities.hideKeyboard
import com.dallara.hpm.hypertalk_meeting_android.utilities.madeActionsWithInternet
import com.dallara.hpm.hypertalk_meeting_android.utilities.setTextWatcherForError
import com.dallara.hpm.hypertalk_meeting_android.utilities.showMessageDialog

class ForgotPasswordFragment : Fragment() {

    private lateinit var binding: ForgotPasswordFragmentBinding
    private lateinit var viewModel: ForgotPasswordViewModel

    companion object {
        fun newInstance() = ForgotPasswordFragment()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.forgot_password_fragment, container,
                false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping to requireActivity keeps one ForgotPasswordViewModel per activity, so the email
        // and request state outlive a recreation of this fragment's view.
        ViewModelProvider(requireActivity(), ViewModelFactory(requireActivity().application)).get(ForgotPasswordViewModel::class.java).also {
            viewModel = it
        }
        binding.viewModel = viewModel
        // Clears a loading flag that may still be set on the activity-scoped view model from an
        // earlier view.
        viewModel.isLoading.value = false

        // Observing with viewLifecycleOwner ties the subscription to this view, so a recreated
        // view does not keep an earlier observer.
        viewModel.forgotLiveData.observe(viewLifecycleOwner, Observer {
            it?.let { resource ->
                if (resource.status == Status.SUCCESS) {
                    activity?.let { content ->
                        content.showMessageDialog(
                                R.string.success_title, R.string.forgot_success
                        )
                    }
                } else {
                    // Any status other than SUCCESS is shown as an error, and its message must be
                    // non-null here.
                    activity?.let { content ->
                        content.showMessageDialog(getString(R.string.error_title), resource.message!!)
                    }
                }
                viewModel.isLoading.value = false
                // Setting the trigger back to false switches forgotLiveData away from the finished
                // request, so the next true value starts a new one.
                viewModel.requestForgot(false)
            }
        })
        requireView().findViewById<Button>(R.id.submit).setOnClickListener {
            activity?.let {
                it.madeActionsWithInternet {
                    validateForm()
                }
            }
        }
        requireView().findViewById<TextInputEditText>(R.id.login_email_et).setTextWatcherForError(
                requireView().findViewById(R.id.email_layout)
        )

        requireView().findViewById<TextInputEditText>(R.id.login_email_et).setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    activity?.let {
                        it.madeActionsWithInternet {
                            validateForm()
                        }
                    }
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling of
            // the action still runs.
            false
        }
    }

    private fun validateForm() {
        // Moving focus to the title takes it off the email field before the keyboard is hidden.
        requireView().findViewById<TextView>(R.id.top_title).requestFocus()
        activity?.hideKeyboard()
        var hasError = false
        // A null or empty email gets the email_empty error. Only a non-empty address is passed to
        // InfoFormat.emailValidator, and a rejected one gets invalid_email.
        if (viewModel.email.isNullOrEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.email_layout).error = getString(R.string.email_empty)
            hasError = true
        } else if (!InfoFormat.emailValidator(viewModel.email)) {
            requireView().findViewById<TextInputLayout>(R.id.email_layout).error = getString(R.string.invalid_email)
            hasError = true
        }
        // The request starts only if validation passed, which guarantees that viewModel.email is
        // non-null when makeRequestForForgot reads it.
        if (!hasError) {
            viewModel.isLoading.value = true
            viewModel.requestForgot(true)
        }
    }
}
