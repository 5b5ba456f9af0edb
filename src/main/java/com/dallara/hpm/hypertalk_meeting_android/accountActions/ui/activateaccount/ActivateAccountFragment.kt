/*
 * Runs an account-activation screen. On first creation it checks connectivity and calls
 * requestActivate(true) on a view model scoped to the activity. Two LiveData observers turn
 * activation and resend-confirmation results into either a new screen state or a dialog.
 * setViewElements reuses the same title, subtitle and submit button for every state and swaps the
 * button's click action. After handling any non-null result, each observer clears isLoading and
 * passes false back to the matching request method.
 */
package com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.activateaccount

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputLayout
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Status
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivateAccountFragmentBinding
import com.dallara.hpm.hypertalk_meeting_android.utilities.InfoFormat
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory
import com.dallara.hpm.hypertalk_meeting_android.utilities.checkInternetConnection
import com.dallara.hpm.hypertalk_meeting_android.utilities.hideKeyboard
import com.dallara.hpm.hypertalk_meeting_android.utilities.showMessageDialog

class ActivateAccountFragment : Fragment() {
    private lateinit var binding: ActivateAccountFragmentBinding
    private lateinit var viewModel: ActivateAccountViewModel
    companion object {
        fun newInstance() = ActivateAccountFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.activate_account_fragment, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val factory = ViewModelFactory(activity!!.application)
        // Passing the activity to ViewModelProvider ties the view model to the activity's
        // lifetime, so the fragment's view model and its LiveData outlive a recreated fragment.
        viewModel = ViewModelProvider(activity!!, factory).get(ActivateAccountViewModel::class.java)
        binding.viewModel = viewModel
        // After recreation the activity-scoped view model still holds its earlier state, so
        // activation is requested only when there is no saved state.
        if (savedInstanceState == null) {
            checkInternet()
        }
        // The back button and submit button stay hidden until a result arrives; only
        // setViewElements makes submit visible again.
        requireView().findViewById<TextView>(R.id.back_btn).visibility = View.GONE
        requireView().findViewById<Button>(R.id.submit).visibility = View.GONE
        viewModel.activateLiveData.observe(viewLifecycleOwner, Observer {
            // A null value carries no result and is skipped, so loading and the request flag are
            // left alone.
            if (it == null) return@Observer
            when (it.status) {
                Status.SUCCESS -> {
                    setViewElements(R.string.account_confirmation, R.string.account_confirmation_success, R.string.login) {
                        viewModel.goBack()
                    }
                }
                else -> {
                    when {
                        it.errorModel != null -> when {
                            // A 403 switches the screen to resend mode. The button then runs
                            // validateForm, and the back button and email field are revealed so
                            // the user can enter an address.
                            it.errorModel?.status == 403 -> {
                                setViewElements(R.string.account_resend_confirmation_title, R.string.account_resend_confirmation_message, R.string.resend_confirmation) {
                                    validateForm()
                                }
                                requireView().findViewById<TextView>(R.id.back_btn).visibility = View.VISIBLE
                                requireView().findViewById<TextInputLayout>(R.id.email_layout).visibility = View.VISIBLE
                            }
                            // A 404 is shown as an already-confirmed account, with the same login
                            // action as success.
                            it.errorModel?.status == 404 -> setViewElements(R.string.account_confirmation, R.string.account_already_confirmed, R.string.login) {
                                viewModel.goBack()
                            }
                            else -> activity?.let { instance -> instance.showMessageDialog(getString(R.string.error_title), it.errorModel?.message!!, positiveAction = { activity?.finish() }) }
                        }
                        else -> activity?.let { instance -> instance.showMessageDialog(R.string.error_title, R.string.account_generic_error, positiveAction = { activity?.finish() }) }
                    }
                }
            }
            // This runs after every non-null status, including dialogs that finish the activity,
            // so loading never stays set.
            viewModel.isLoading.value = false
            viewModel.requestActivate(false)
        })
        viewModel.resendConfirmationLiveData.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            when (it.status) {
                Status.SUCCESS -> activity?.let { instance -> instance.showMessageDialog(R.string.success_title, R.string.account_resend_success) }
                else -> {
                    when {
                        it.errorModel != null -> when {
                            // Both 404 and 409 show the server's own message unchanged. Unlike the
                            // activation path, they leave the activity open.
                            it.errorModel?.status == 404 -> activity?.let { instance -> instance.showMessageDialog(getString(R.string.error_title), it.errorModel?.message!!) }
                            it.errorModel?.status == 409 -> activity?.let { instance -> instance.showMessageDialog(getString(R.string.error_title), it.errorModel?.message!!) }
                            else -> {
                                // The undefined_error text is swapped for the generic account
                                // message. The swap writes into the errorModel object itself, so
                                // any later reader of this result sees the replaced text.
                                if (it.errorModel?.message!! == getString(R.string.undefined_error)) it.errorModel?.message = getString(R.string.account_generic_error)
                                activity?.let { instance -> instance.showMessageDialog(getString(R.string.error_title), it.errorModel?.message!!) }
                            }
                        }
                        else -> activity?.let { instance -> instance.showMessageDialog(R.string.error_title, R.string.account_generic_error)  }
                    }
                }
            }
            viewModel.isLoading.value = false
            viewModel.requestResendConfirmation(false)
        })

    }

    /**
     * Focus moves to the title and the keyboard is hidden before checking. Empty input is checked
     * before format, so a blank address shows only email_empty. The resend request is sent only
     * when neither check fails.
     */
    internal fun validateForm() {
        var errors = false
        requireView().findViewById<TextView>(R.id.top_title).requestFocus()
        activity?.hideKeyboard()
        if(viewModel.email.isNullOrEmpty()) {
            errors = true
            requireView().findViewById<TextInputLayout>(R.id.email_layout).error = getString(R.string.email_empty)
        } else if(!InfoFormat.emailValidator(viewModel.email)){
            errors = true
            requireView().findViewById<TextInputLayout>(R.id.email_layout).error = getString(R.string.invalid_email)
        }
        if(!errors) {
            viewModel.isLoading.value = true
            viewModel.requestResendConfirmation(true)
        }
    }

    /**
     * Every call replaces the click listener, so the button runs only the action from the latest
     * state. btnAction defaults to doing nothing.
     */
    internal fun setViewElements(title: Int, subtitle: Int, btnText: Int, btnAction:()->Unit = {}) {
        requireView().findViewById<TextView>(R.id.top_title).setText(title)
        requireView().findViewById<TextView>(R.id.top_subtitle).setText(subtitle)
        requireView().findViewById<Button>(R.id.submit).setText(btnText)
        requireView().findViewById<Button>(R.id.submit).setOnClickListener { btnAction() }
        requireView().findViewById<Button>(R.id.submit).visibility = View.VISIBLE
    }

    /**
     * The activity type check guards the casts below.
     */
    private fun checkInternet() {
        if (activity != null && activity is Activity) {
            if ((activity as Activity).checkInternetConnection()) {
                // Submit stays hidden while activation is pending, since the result observer
                // decides what the button does next.
                requireView().findViewById<Button>(R.id.submit).visibility = View.GONE
                viewModel.requestActivate(true)
            } else {
                (activity as Activity).showMessageDialog(
                        R.string.no_internet_title,
                        R.string.retry_with_internet,
                        R.string.retry_btn,
                        positiveAction = {
                            checkInternet()
                        })
            }
        }
    }
}
