/*
 * Screen for creating a contact: it binds the form to the view model's contactData, checks the
 * entries, and reacts to the save result. Checking starts from validateContactData, which this
 * activity offers to the layout as viewCallback. A valid form sets isLoading and puts a trimmed
 * copy into contactToSave, which makes the view model start the request. The contactRes observer
 * then finishes with RESULT_OK or shows an error, and resets contactToSave to null.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.create_contact

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.BaseDashboardActivity
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Status
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityCreateContactBinding
import com.dallara.hpm.hypertalk_meeting_android.utilities.InfoFormat
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory
import com.dallara.hpm.hypertalk_meeting_android.utilities.alerterShow
import com.dallara.hpm.hypertalk_meeting_android.utilities.madeActionsWithInternet
import com.dallara.hpm.hypertalk_meeting_android.utilities.showMessageDialog

class CreateContactActivity : BaseDashboardActivity(), CreateContactView {

    private lateinit var binding: ActivityCreateContactBinding

    override lateinit var viewModel: CreateContactViewModelImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_contact)
        // Needed so LiveData used in layout expressions, such as the form data, updates the views.
        binding.lifecycleOwner = this

        // ViewModel
        val factory = ViewModelFactory(this.application)
        // Scoped to this activity, so the same view model and its entered data survive a
        // configuration change.
        viewModel = ViewModelProvider(this, factory).get(CreateContactViewModelImpl::class.java)

        // View
        binding.viewModel = viewModel
        binding.viewCallback = this

        // Actionbar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.create_new_contact)

        // Observers
        subscribeToViewModel()

        binding.executePendingBindings()
    }

    /**
     * Resolves the string resource and sets it as the activity title; this also serves
     * CreateContactView's setTitle.
     */
    override fun setTitle(titleRes: Int) {
        title = getString(titleRes)
    }

    private fun subscribeToViewModel() {

        viewModel.contactRes.observe(this, Observer { resource ->
            viewModel.isLoading.value = false

            resource ?: return@Observer

            when (resource.status) {
                Status.SUCCESS -> {
                    setResult(RESULT_OK)
                    finish()
                }
                else -> {
                    // This message is handled apart from other errors and ends the session through
                    // logoutOnError.
                    if (resource.message == "user_info_null")
                        logoutOnError()
                    else {
                        // An error model without a status is shown as a duplicate contact, with
                        // the model's message appended; a null message here throws.
                        if (resource.errorModel != null && resource.errorModel!!.status == null) {
                            showMessageDialog(
                                getString(R.string.error),
                                getString(R.string.duplicate_contact) + resource.errorModel!!.message!!
                            )
                        } else {
                            showMessageDialog(
                                getString(R.string.error),
                                if (resource.message != null) resource.message!! else getString(R.string.undefined_error)
                            )
                        }
                    }
                }
            }
            // Clearing the trigger switches contactRes away from the finished request, so the next
            // save starts a fresh one.
            viewModel.contactToSave.value = null
        })
        viewModel.isLoading.observe(this, Observer { isLoading: Boolean? ->
            binding.isLoading = isLoading ?: true
        })
    }

    override fun validateContactData() {
        madeActionsWithInternet {
            validateFields()
        }
    }

    /**
     * Checks run in the order first name, last name, email and stop at the first failure, alerting
     * and focusing that field; names are measured after trimming, so " Al " counts as 2 characters
     * and passes while "A" fails.
     */
    private fun validateFields() {
        val data = viewModel.contactData.value ?: return
        if (data.firstName == null || data.firstName!!.trim().isEmpty()) {
            alerterShow(R.string.invalid_first_name)
            binding.inputFirstName.requestFocus()
            return
        }
        if (data.firstName!!.trim().length !in 2..50) {
            alerterShow(R.string.invalid_first_name_length)
            binding.inputFirstName.requestFocus()
            return
        }
        if (data.lastName == null || data.lastName!!.trim().isEmpty()) {
            alerterShow(R.string.invalid_last_name)
            binding.inputLastName.requestFocus()
            return
        }
        if (data.lastName!!.trim().length !in 2..50) {
            alerterShow(R.string.invalid_last_name_length)
            binding.inputLastName.requestFocus()
            return
        }
        if (data.email == null || data.email!!.trim().isEmpty() || !InfoFormat.emailValidator(data.email)) {
            alerterShow(R.string.invalid_email_address)
            binding.inputEmail.requestFocus()
            return
        }
        // Loading is turned on before the save is triggered; the saved copy holds trimmed values,
        // while contactData keeps what was typed.
        viewModel.isLoading.value = true
        viewModel.contactToSave.value =
            data.copy(
                firstName = data.firstName!!.trim(),
                lastName = data.lastName!!.trim(),
                email = data.email!!.trim()
            )
    }

    override fun onSupportNavigateUp(): Boolean {
        // The action bar up arrow behaves like the back button.
        onBackPressed()
        return true
    }
}
