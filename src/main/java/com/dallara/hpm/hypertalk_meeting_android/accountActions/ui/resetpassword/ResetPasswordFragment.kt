/*
 * Runs a reset-password screen whose form, loading flag and request result live in an
 * activity-scoped ResetPasswordViewModel bound into the layout. The submit button and the Done key
 * on the confirm field both run validateForm through the activity's madeActionsWithInternet.
 * validateForm marks field errors, or sets loading and fires the request. The observer then shows
 * a success dialog that navigates back, or an error dialog, and then clears loading and lowers the
 * request trigger.
 */
package com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.resetpassword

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
import com.dallara.hpm.hypertalk_meeting_android.databinding.ResetPasswordFragmentBinding
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Status
import com.dallara.hpm.hypertalk_meeting_android.utilities.InfoFormat
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory
import com.dallara.hpm.hypertalk_meeting_android.utilities.hideKeyboard
import com.dallara.hpm.hypertalk_meeting_android.utilities.madeActionsWithInternet
import com.dallara.hpm.hypertalk_meeting_android.utilities.setTextWatcherForError
import com.dallara.hpm.hypertalk_meeting_android.utilities.showMessageDialog

class ResetPasswordFragment : Fragment() {
    companion object {
        fun newInstance() = ResetPasswordFragment()
    }

    private lateinit var viewModel: ResetPasswordViewModel

    private lateinit var binding: ResetPasswordFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.reset_password_fragment, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val factory = ViewModelFactory(arrayOf(activity!!.application))
        // The activity is the owner, so every fragment of that activity shares this model and its
        // state outlives this fragment's view.
        viewModel = ViewModelProvider(
            activity!!,
            factory
        ).get(ResetPasswordViewModel::class.java)

        binding.viewModel = viewModel

        // Because the model can outlive this view, loading is reset here so a flag left true
        // earlier does not carry over.
        viewModel.isLoading.value = false

        //observe reset
        viewModel.resetLiveData.observe(
            viewLifecycleOwner, Observer<Resource<String?>?> {
                // Null results are skipped. Any status other than SUCCESS takes the error branch
                // and shows the result's message.
                it?.run {
                    if (status === Status.SUCCESS)
                        activity?.let { activity1 ->
                            activity1.showMessageDialog(
                                R.string.success_title,
                                R.string.reset_success,
                                positiveAction = {
                                    viewModel.goBack()
                                }
                            )
                        }
                    else
                        activity?.let { activity1 ->
                            activity1.showMessageDialog(
                                getString(R.string.error_title),
                                this.message!!
                            )
                        }
                    // Both outcomes end here: loading stops and the trigger is set to false, which
                    // switches the mediated source away from the finished request so the next true
                    // starts a fresh one.
                    viewModel.isLoading.value = false
                    viewModel.resetPassword(false)
                }
            })

        requireView().findViewById<Button>(R.id.submit).setOnClickListener {
            activity?.let { it1 -> it1.madeActionsWithInternet { validateForm() } }
        }

        // These watchers are attached once per view creation to the error-showing layouts that
        // validateForm writes into.
        val passwordEt = requireView().findViewById<TextInputEditText>(R.id.password_et)
        val passwordLayout = requireView().findViewById<TextInputLayout>(R.id.password_layout)
            passwordEt.setTextWatcherForError(passwordLayout)

        val confirmEt = requireView().findViewById<TextInputEditText>(R.id.confirm_password_et)
        val confirmLayout = requireView().findViewById<TextInputLayout>(R.id.confirm_password_layout)
            confirmEt.setTextWatcherForError(confirmLayout)

        val confirmPasswordET = requireView().findViewById<TextInputEditText>(R.id.confirm_password_et)
        confirmPasswordET.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    activity?.let { it1 -> it1.madeActionsWithInternet { validateForm() } }
                }
            }
            // Returning false leaves the editor action unconsumed, so the system's default
            // handling for Done still runs after validation.
            false
        }
    }

    /**
     * Checks both fields in one pass without stopping at the first problem, so both layouts can
     * show errors together. The form object must already be assigned, or the lateinit read throws.
     */
    fun validateForm(){
        // Focus moves to the title before the keyboard is hidden, taking it off the input fields.
        this.requireView().findViewById<TextView>(R.id.top_title).requestFocus()
        activity?.let { it -> it.hideKeyboard() }
        val form = viewModel.resetPassword

        var isErrors = false

        // The empty check comes first, so passwordValidator only ever sees a non-empty value.
        if (form.newPassword.isNullOrEmpty()) {
            isErrors = true
            val newPasswordLayout = requireView().findViewById<TextInputLayout>(R.id.password_layout)
            newPasswordLayout.error = getString(R.string.new_pass_empty)
        }
        else if(!InfoFormat.passwordValidator(form.newPassword)){
            isErrors = true
            val newPasswordLayout = requireView().findViewById<TextInputLayout>(R.id.password_layout)
            newPasswordLayout.error = getString(R.string.password_validation_message)
        }

        if (form.confirmPassword.isNullOrEmpty()) {
            isErrors = true
            val confirmPasswordLayout = requireView().findViewById<TextInputLayout>(R.id.confirm_password_layout)
            confirmPasswordLayout.error = getString(R.string.confirm_pass_empty)
        }
        else if(form.newPassword != form.confirmPassword){
            isErrors = true
            val confirmPasswordLayout = requireView().findViewById<TextInputLayout>(R.id.confirm_password_layout)
            confirmPasswordLayout.error = getString(R.string.new_pass_match_confirm)
        }

        // The network request starts only when no error was flagged. Setting true feeds the view
        // model's switchMap.
        if (!isErrors) {
            viewModel.isLoading.value = true
            viewModel.resetPassword(true)
        }
    }
}
