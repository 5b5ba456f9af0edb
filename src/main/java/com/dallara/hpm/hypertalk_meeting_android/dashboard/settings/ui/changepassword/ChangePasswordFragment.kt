/*
 * Runs the change-password screen. The layout is inflated through data binding and tied to a view
 * model scoped to the activity, and each submit is checked locally before any request is sent.
 * validateForm writes errors into the input layouts. Only when it finds none does it turn on
 * isLoading and call requestChangePassword(true). The changePass observer then clears isLoading
 * and shows a success dialog that finishes the activity, or an error dialog, and then calls
 * requestChangePassword(false). onCreateView must run before onActivityCreated, because the latter
 * uses the lateinit binding.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.changepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Status
import com.dallara.hpm.hypertalk_meeting_android.databinding.ChangePasswordFragmentBinding
import com.dallara.hpm.hypertalk_meeting_android.utilities.InfoFormat
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory
import com.dallara.hpm.hypertalk_meeting_android.utilities.hideKeyboard
import com.dallara.hpm.hypertalk_meeting_android.utilities.madeActionsWithInternet
import com.dallara.hpm.hypertalk_meeting_android.utilities.setTextWatcherForError
import com.dallara.hpm.hypertalk_meeting_android.utilities.showMessageDialog

/**
 * The change-password form shown by ChangePasswordActivity: current, new and confirmed password.
 * The form is bound to ChangePasswordViewModel.changePasswordModel and sent by
 * requestChangePassword(true).
 */
class ChangePasswordFragment : Fragment() {
    companion object {
        /**
         * Takes no arguments, because all form state lives in the shared view model rather than in
         * fragment arguments.
         */
        fun newInstance() = ChangePasswordFragment()
    }

    private lateinit var viewModel: ChangePasswordViewModel

    private lateinit var binding: ChangePasswordFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.change_password_fragment, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, which observes the same isLoading.
        viewModel = ViewModelProvider(
            requireActivity(),
            ViewModelFactory(requireActivity().application)
        ).get(ChangePasswordViewModel::class.java)

        // Giving the layout the view model lets its bindings fill changePasswordModel, which
        // validateForm reads back.
        binding.viewModel = viewModel

        // Each time the fragment's view is set up, the screen starts with the loading state off.
        viewModel.isLoading.value = false

        // Using viewLifecycleOwner removes this observer when the fragment's view is destroyed, so
        // no dialog is shown for a view that is gone.
        viewModel.changePass.observe(viewLifecycleOwner, Observer { resource ->
            resource ?: return@Observer
            viewModel.isLoading.value = false
            // Every status other than SUCCESS takes the error branch. A null message there falls
            // back to undefined_error.
            if (resource.status == Status.SUCCESS)
                // The activity finishes only when the user confirms the success dialog.
                activity?.showMessageDialog(
                    R.string.success_title,
                    R.string.password_change_success,
                    positiveAction = { activity?.finish() }
                )
            else
                activity?.showMessageDialog(
                    getString(R.string.error_title),
                    resource.message ?: getString(R.string.undefined_error)
                )
            // Detaches from the finished request, so the result is not delivered again.
            viewModel.requestChangePassword(false)
        })

        // Pairs each input with the layout whose error text validateForm sets.
        binding.passwordEt.setTextWatcherForError(binding.passwordLayout)
        binding.newPasswordEt.setTextWatcherForError(binding.newPasswordLayout)
        binding.confirmPasswordEt.setTextWatcherForError(binding.confirmPasswordLayout)

        // Validation and the request both run inside the block given to madeActionsWithInternet,
        // so whatever that helper checks gates both of them.
        binding.submit.setOnClickListener {
            activity?.madeActionsWithInternet { validateForm() }
        }
    }

    private fun validateForm() {
        // Hides the keyboard first, whatever the outcome of validation.
        activity?.hideKeyboard()
        val form = viewModel.changePasswordModel

        // Every check runs, so all field errors are shown in one pass.
        var isErrors = false

        // Example: the current password is empty, the new one is abc and fails the validator, and
        // the confirmation is abd. All three layouts get errors in one pass, and nothing is sent.
        if (form.password.isNullOrEmpty()) {
            isErrors = true
            binding.passwordLayout.error = getString(R.string.invalid_fields)
        }

        // Emptiness is checked before format, so an empty new password shows only new_pass_empty
        // and never reaches passwordValidator.
        if (form.newPassword.isNullOrEmpty()) {
            isErrors = true
            binding.newPasswordLayout.error = getString(R.string.new_pass_empty)
        } else if (!InfoFormat.passwordValidator(form.newPassword)) {
            isErrors = true
            binding.newPasswordLayout.error = getString(R.string.password_validation_message)
        }

        if (form.confirmPassword.isNullOrEmpty()) {
            isErrors = true
            binding.confirmPasswordLayout.error = getString(R.string.confirm_pass_empty)
        } else if (form.newPassword != form.confirmPassword) {
            isErrors = true
            binding.confirmPasswordLayout.error = getString(R.string.new_pass_match_confirm)
        }

        // isLoading is raised before the request so the activity, which observes the same flag,
        // can show progress. The changePass observer lowers it again.
        if (!isErrors) {
            viewModel.isLoading.value = true
            viewModel.requestChangePassword(true)
        }
    }
}
