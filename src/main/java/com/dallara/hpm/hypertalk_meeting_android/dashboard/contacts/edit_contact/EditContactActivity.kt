/*
 * Shows one contact, lets the user edit it inside an action mode, and saves or deletes it through
 * EditContactViewModelImpl. On a fresh start the contact comes from the "contact" intent extra
 * into viewModel.contactData, and a snapshot is taken with createContactDataCopy. The input fields
 * are enabled only while isOnEdit is true. Saving first runs validateContactData, then calls
 * updateContact. The contactDataUpdated observer either accepts the result and closes the action
 * mode, or reverts the edits. Closing the action mode reverts to the snapshot unless isOnSave
 * marks a save in progress. Deletion asks for confirmation, and its result arrives through
 * deletedContact.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.edit_contact

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.view.ActionMode
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.BaseDashboardActivity
import com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.adapters.GroupsListAdapter
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.DeleteResource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Status
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityEditContactBinding
import com.dallara.hpm.hypertalk_meeting_android.utilities.InfoFormat
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory
import com.dallara.hpm.hypertalk_meeting_android.utilities.alerterShow
import com.dallara.hpm.hypertalk_meeting_android.utilities.madeActionsWithInternet
import com.dallara.hpm.hypertalk_meeting_android.utilities.showMessageDialog

import kotlinx.android.synthetic.main.activity_edit_contact.*

class EditContactActivity : BaseDashboardActivity(), EditContactView {

    // Data binding receives the view model, this activity as viewCallback, and the isLoading flag.
    // invalidateAll on it makes the fields re-read the data after a revert.
    private lateinit var binding: ActivityEditContactBinding
    override lateinit var viewModel: EditContactViewModelImpl

    // True while the fields are editable and the action mode is open. It is saved under "isOnEdit"
    // so a recreated activity reopens the action mode.
    private var isOnEdit = false

    private var actionMode: ActionMode? = null
    // Set just before updateContact is sent. It is cleared when the action mode closes or the
    // update fails, and onDestroyActionMode uses it to decide between keeping and reverting the
    // data.
    private var isOnSave = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_contact)
        binding.lifecycleOwner = this

        viewModel = ViewModelProvider(this, ViewModelFactory(application)).get(EditContactViewModelImpl::class.java)
        binding.viewModel = viewModel
        binding.viewCallback = this

        subscribeToViewModel()

        // The contact is reloaded from the intent only when edit mode was not active. Otherwise
        // the view model from ViewModelProvider keeps the values typed so far across a
        // configuration change.
        if (savedInstanceState == null || !savedInstanceState.getBoolean("isOnEdit")) {
            viewModel.contactData.value = (intent?.getSerializableExtra("contact") as ContactsDTO).copy()
            viewModel.createContactDataCopy()
        } else {
            // Restore the edit mode that was active before recreation
            isOnEdit = true
            startActionMode()
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.contact_info)

        // Runs after the branch above so the enabled state of the fields matches the restored
        // isOnEdit.
        enableToEdit(isOnEdit)

        findViewById<RecyclerView>(R.id.groups_list_rv)?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = GroupsListAdapter(viewModel)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.resource_info_edit, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when {
            // Flips isOnEdit. startActionMode opens the action mode only if the flag is now true.
            item?.itemId == R.id.edit_resource -> {
                isOnEdit = !isOnEdit
                startActionMode()
            }

            item?.itemId == R.id.delete_resource -> {
                // Runs only through madeActionsWithInternet. deleteContact then shows a
                // confirmation before anything is sent.
                this@EditContactActivity.madeActionsWithInternet { deleteContact() }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun startActionMode() {
        if (isOnEdit) {
            // Keeps the handle so the update observer can finish the action mode after a
            // successful save.
            actionMode = startSupportActionMode(actionCallback)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("isOnEdit", isOnEdit)
        super.onSaveInstanceState(outState)
    }

    private val actionCallback = object : ActionMode.Callback {
        // False tells the framework the action menu was left unchanged.
        override fun onPrepareActionMode(p0: ActionMode?, p1: Menu?): Boolean {
            return false
        }

        override fun onActionItemClicked(p0: ActionMode?, p1: MenuItem?): Boolean {
            if (p1?.itemId == R.id.save) {
                this@EditContactActivity.madeActionsWithInternet { validateContactData() }
            }

            return true
        }

        override fun onDestroyActionMode(p0: ActionMode?) {
            actionMode = null
            // The action mode is opened only while isOnEdit is true, so this flip normally returns
            // the screen to read-only.
            isOnEdit = !isOnEdit

            // isOnSave is set when a save is sent. While it is set, closing keeps the current
            // data and clears the flag. Otherwise the pre-edit snapshot is restored.
            if (isOnSave) {
                isOnSave = !isOnSave
            } else {
                viewModel.useContactDataCopy()
            }

            enableToEdit(isOnEdit)

            // Forces every bound view to refresh, so the restored snapshot becomes visible after a
            // cancelled edit.
            binding.invalidateAll()
        }

        override fun onCreateActionMode(p0: ActionMode?, p1: Menu?): Boolean {
            p0?.menuInflater?.inflate(R.menu.save_menu, p1)
            p0?.title = getString(R.string.edit_contact_title)

            // Fields are enabled when the action mode opens, whether it came from the menu or from
            // restored state.
            enableToEdit(isOnEdit)

            return true
        }
    }

    private fun subscribeToViewModel() {
        viewModel.contactDataUpdated.observe(this, object : Observer<Resource<ContactsDTO>> {
            override fun onChanged(t: Resource<ContactsDTO>?) {
                // Every update result, success or failure, ends the loading state.
                viewModel.isLoading.value = false

                t?.let {
                    when {
                        // The returned data becomes the new snapshot before finish() triggers
                        // onDestroyActionMode. With isOnSave still true, closing keeps this data
                        // instead of reverting.
                        it.status == Status.SUCCESS -> {
                            setResult(Activity.RESULT_OK)
                            viewModel.contactData.value = it.data
                            viewModel.createContactDataCopy()
                            actionMode?.finish()
                        }

                        // An error whose message is "user_info_null" logs the user out instead of
                        // showing a dialog.
                        it.status == Status.ERROR && it.message!! == "user_info_null" -> {
                            logoutOnError()
                        }

                        else -> {
                            // Any other failure restores the pre-edit data and clears isOnSave.
                            // The action mode stays open, so a later cancel reverts again.
                            viewModel.useContactDataCopy()
                            isOnSave = false
                            showMessageDialog(
                                getString(R.string.error),
                                t.message ?: getString(R.string.undefined_error))
                        }
                    }

                    // Resets the update result once it has been handled.
                    viewModel.resetUpdateContact()
                }
            }
        })

        viewModel.deletedContact.observe(this, object : Observer<Resource<DeleteResource>> {
            override fun onChanged(t: Resource<DeleteResource>?) {
                viewModel.isLoading.value = false

                t?.let {
                    when {
                        it.status == Status.SUCCESS -> {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }

                        // Any non-success result carrying "user_info_null" logs out. The error
                        // status is not checked here.
                        it.message!! == "user_info_null" -> {
                            logoutOnError()
                        }

                        else -> {
                            // Resets the delete result before showing the error so it is not
                            // handled twice.
                            viewModel.resetDeleteContact()
                            showMessageDialog(
                                getString(R.string.error),
                                t.message ?: getString(R.string.undefined_error))
                        }
                    }
                }
            }
        })

        viewModel.isLoading.observe(
            this,
            object : Observer<Boolean> {
                override fun onChanged(t: Boolean?) {
                    // A null value counts as loading.
                    binding.isLoading = t ?: true
                }
            }
        )
    }

    // Checks run in order: first name, then last name, then email. The first failure shows an
    // alert, focuses that field and stops. The update is sent only when all three checks pass.
    override fun validateContactData() {
        viewModel.contactData.value?.let { contact ->
            contact.firstName.let { firstName ->
                when {
                    firstName != null && !(firstName.trim().isEmpty()) -> {
                        when {
                            // Lengths are measured after trimming, and both ends are inclusive.
                            // For example, "  Al " trims to "Al" (2 characters) and passes, while
                            // "A" fails with invalid_first_name_length.
                            firstName.trim().length in 2..50 -> {
                                contact.lastName.let { lastName ->
                                    when {
                                        lastName != null && !(lastName.trim().isEmpty()) -> {
                                            when {
                                                lastName.trim().length in 2..50 -> {
                                                    contact.email.let { email ->
                                                        if (email != null && !email.trim().isEmpty() && InfoFormat.emailValidator(contact.email)) {
                                                            viewModel.isLoading.value = true
                                                            isOnSave = true
                                                            viewModel.updateContact()
                                                        } else {
                                                            alerterShow(R.string.invalid_email_address)
                                                            binding.inputEmail.requestFocus()
                                                        }
                                                    }
                                                }

                                                else -> {
                                                    alerterShow(R.string.invalid_last_name_length)
                                                    binding.inputLastName.requestFocus()
                                                }
                                            }
                                        }

                                        else -> {
                                            alerterShow(R.string.invalid_last_name)
                                            binding.inputLastName.requestFocus()
                                        }
                                    }
                                }
                            }

                            else -> {
                                alerterShow(R.string.invalid_first_name_length)
                                binding.inputFirstName.requestFocus()
                            }
                        }
                    }

                    else -> {
                        alerterShow(R.string.invalid_first_name)
                        binding.inputFirstName.requestFocus()
                    }
                }
            }
        }
    }

    override fun deleteContact() {
        // The "yes" action sets loading and asks the view model to delete. The outcome is handled
        // by the deletedContact observer in subscribeToViewModel.
        this@EditContactActivity.showMessageDialog(
            title = getString(R.string.delete_contact_title),
            message = getString(R.string.delete_contact_message),
            positiveBtnText = getString(R.string.yes_text),
            negativeBtnText = getString(R.string.no_text),
            positiveAction = {
                viewModel.isLoading.value = true
                viewModel.deleteContact()
            }
        )
    }

    // Overrides Activity.setTitle(Int) and also satisfies EditContactView, resolving the resource
    // into the activity title.
    override fun setTitle(titleRes: Int) {
        title = getString(titleRes)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The Up arrow behaves exactly like Back, and the edit state is left untouched.
        onBackPressed()
        return true
    }

    // Toggles the four input fields together. It is called from onCreate, onCreateActionMode and
    // onDestroyActionMode.
    internal fun enableToEdit(enable: Boolean) {
        input_first_name.isEnabled = enable
        input_last_name.isEnabled  = enable
        input_email.isEnabled      = enable
        input_phone_number.isEnabled = enable
    }
}
