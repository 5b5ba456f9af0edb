/*
 * Shows one group's name and contacts and lets the user edit the name, save, delete the group or
 * add contacts. On create it either resumes an edit already held by the view model or loads the
 * "group" extra and stores a backup copy of it. Editing runs inside a support action mode: opening
 * it enables the name field, its save item validates and asks the view model to update, and
 * closing it either keeps the saved data or restores the backup. Results come back through
 * LiveData observers that clear the loading flag, set RESULT_OK on success and refresh the
 * contacts list.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.ContactDTO
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.GroupDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.BaseDashboardActivity
import com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.adapters.ContactsListAdapter
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Status
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityEditGroupBinding
import com.dallara.hpm.hypertalk_meeting_android.utilities.alerterShow
import com.dallara.hpm.hypertalk_meeting_android.utilities.madeActionsWithInternet
import com.dallara.hpm.hypertalk_meeting_android.utilities.showMessageDialog
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory
import java.io.Serializable

class EditGroupActivity : BaseDashboardActivity(), EditGroupView {

    private lateinit var binding : ActivityEditGroupBinding
    /**
     * Holds the running edit mode so the update observer can finish it after a successful save;
     * null while no mode is open.
     */
    private var actionMode: ActionMode? = null
    override lateinit var viewModel: EditGroupViewModelImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_group)
        binding.lifecycleOwner = this

        val viewModelFactory = ViewModelFactory(application)

        viewModel = ViewModelProvider(this, viewModelFactory).get(EditGroupViewModelImpl::class.java)
        binding.viewModel = viewModel
        binding.viewCallback = this

        subscribeToViewModel()

        // isOnEdit is read with !!, so the view model must start it non-null. When it is true the
        // group data already lives in the view model, so only the action mode is reopened and the
        // extra is not reloaded over the user's unsaved edits.
        if(viewModel.isOnEdit.value!!) {
            startActionMode()
        } else {
            // The cast throws unless the extra is a GroupDTO, and edits are made on copyData()
            // rather than on the object read from the intent.
            viewModel.groupData.value = (intent?.getSerializableExtra("group") as GroupDTO).copyData()
            // Backup current group data
            viewModel.createGroupDataCopy()
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.group_info)

        // The name field is enabled only while editing.
        enableToEdit(viewModel.isOnEdit.value!!)

        // Init Adapter Recyclerview
        findViewById<RecyclerView>(R.id.contacts_list_rv)?.let { recyclerView ->
            // Set LayoutManager for initial declaration
            recyclerView.layoutManager = LinearLayoutManager(this)

            // Call init adapter
            recyclerView.adapter = ContactsListAdapter(viewModel)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.resource_info_edit, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if(item?.itemId == R.id.edit_resource) {
            // Flips the flag before startActionMode, which opens the mode only when the flag is
            // now true; for example, false becomes true and the edit mode starts.
            viewModel.isOnEdit.value = !viewModel.isOnEdit.value!!
            startActionMode()
        } else if(item?.itemId == R.id.delete_resource) {
        madeActionsWithInternet {
            deleteGroup()
        }
        }

        return super.onOptionsItemSelected(item)
    }

    private val actionCallback = object: ActionMode.Callback {

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            // Only the save item acts, yet true is returned for every item, so the mode stays open
            // until the update observer finishes it.
            if(item?.itemId == R.id.save)  {
                madeActionsWithInternet {
                    validateGroupData()
                }
            }
            return true
        }

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            val inflater: MenuInflater? = mode?.menuInflater
            inflater?.inflate(R.menu.save_menu, menu)
            mode?.title = getString(R.string.edit_contact_title)
            enableToEdit(viewModel.isOnEdit.value!!)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

        // Runs both when the update observer finishes the mode and when the user dismisses it.
        // isOnSave tells the two apart: when true it is reset and the current data is kept,
        // otherwise the backup is restored.
        override fun onDestroyActionMode(mode: ActionMode?) {
            actionMode = null

            // Turning isOnEdit back off also fires the isOnEdit observer, which refreshes the
            // contacts list.
            viewModel.isOnEdit.value = !viewModel.isOnEdit.value!!
            if(isOnSave) {
                isOnSave = !isOnSave
            } else {
                // Recover name prev value
                viewModel.useGroupDataCopy()

                // Refresh adapter
                findViewById<RecyclerView>(R.id.contacts_list_rv).adapter?.notifyDataSetChanged()
            }
            enableToEdit(viewModel.isOnEdit.value!!)
            // Rebinds every view so the name field shows the kept or restored values.
            binding.invalidateAll()
        }

    }

    private var isOnSave = false

    private fun startActionMode() {
        if(viewModel.isOnEdit.value!!) {
            actionMode = startSupportActionMode(actionCallback)
        }
    }

    fun enableToEdit(onEdit: Boolean) {
        val groupNameEt = findViewById<TextInputLayout>(R.id.input_group_name)
        groupNameEt.isEnabled = onEdit
    }

    private fun subscribeToViewModel() {
        // Subscribe to updating group
        viewModel.groupDataUpdated.observe(this, Observer {
            // Cleared on every emission, including the null after a reset.
            viewModel.isLoading.value = false
            it?.let { res ->
                if (res.status == Status.SUCCESS) {
                    setResult(Activity.RESULT_OK)

                    // Update current group data
                    viewModel.groupData.value = res.data
                    // The backup is refreshed before finishing the mode, so the restore in
                    // onDestroyActionMode puts back the saved data rather than the values from
                    // before the edit.
                    viewModel.createGroupDataCopy()

                    // Finish action mode here, with data reloaded
                    actionMode?.finish()
                } else {
                    // A "user_info_null" message logs the user out; any other failure restores the
                    // backup and shows the message, or a generic one when it is null.
                    when(it.message) {
                        "user_info_null" -> {
                            logoutOnError()
                        }
                        else -> {
                            // Recover prev value on Group data, from backup
                            viewModel.useGroupDataCopy()

                            // Refresh affected items
                            findViewById<RecyclerView>(R.id.contacts_list_rv).adapter?.notifyDataSetChanged()

                            showMessageDialog(getString(R.string.error),
                                res.message ?: getString(R.string.undefined_error))
                        }
                    }
                }
                // Runs after every non-null result, whether it succeeded or failed.
                viewModel.resetUpdateGroup()
            }
        })

        // Subscribe to Deleting group
        viewModel.deletedGroup.observe(this, Observer {
            viewModel.isLoading.value = false
            it?.let { res ->
                if (res.status == Status.SUCCESS) {
                    setResult(Activity.RESULT_OK)
                    // RESULT_OK before finishing tells the calling screen that the group was
                    // removed.
                    finish()
                } else {
                    when(it.message) {
                        "user_info_null" -> {
                            logoutOnError()
                        }
                        else -> {
                            // Only failures reset the delete result; on success the activity is
                            // already finishing.
                            viewModel.resetDeleteGroup()
                            showMessageDialog(getString(R.string.error),
                                res.message ?: getString(R.string.undefined_error))
                        }
                    }
                }
            }
        })

        // Subscribe to removing contact
        viewModel.contactPositionRemoved.observe(this, Observer {
            // Values of -1 or below mean no contact was removed, so no refresh is needed.
            if(it > -1) {
                // Refresh affected items
                findViewById<RecyclerView>(R.id.contacts_list_rv).adapter?.notifyDataSetChanged()
            }
        })

        // Subscribe to changing ViewModel edit mode
        viewModel.isOnEdit.observe(this, Observer {
            // Notify changed data on contacts list
            val recyclerView = findViewById<RecyclerView>(R.id.contacts_list_rv)
            recyclerView.adapter?.notifyDataSetChanged()
        })

        // Observe UI Update
        viewModel.isLoading.observe(this, Observer {
            // A null value is shown as still loading.
            binding.isLoading = it ?: true
        })
    }

    override fun validateGroupData() {
        // With no group data, validation stops without any message.
        val group = viewModel.groupData.value ?: return
        val trimName = group.name?.trim()

        if(!trimName.isNullOrEmpty()) {
            // The trimmed length must be between 2 and 50 inclusive: " A " trims to "A", length 1,
            // and gets the length alert, while "Team", length 4, goes on to the update.
            if(trimName.length in 2..50) {
                viewModel.isLoading.value =true
                // Update group
                viewModel.updateGroup()
            } else {
                alerterShow(R.string.invalid_group_name_length)
                binding.inputGroupName.requestFocus()
            }
        } else {
            alerterShow(R.string.invalid_group_name)
            binding.inputGroupName.requestFocus()
        }
    }

    override fun deleteGroup() {
        // The group is deleted only when the user confirms with the positive button; the loading
        // flag is set just before the request.
        showMessageDialog(getString(R.string.delete_group_title), getString(R.string.delete_group_message),
            getString(R.string.yes_text), getString(R.string.no_text), positiveAction = {
                viewModel.isLoading.value =true
                viewModel.deleteGroup()
            })
    }

    /**
     * Resolves the string resource and sets it as the activity title.
     */
    override fun setTitle(titleRes: Int) {
        title = getString(titleRes)
    }

    override fun addContacts() {
        if(viewModel.groupData.value == null) {
            showMessageDialog(R.string.error_title, R.string.generic_error)
        } else {
            madeActionsWithInternet {
                val intent = Intent(this, AddContactsActivity::class.java)
                intent.putExtra("group", viewModel.groupData.value as Serializable?)
                // Request code 1601 must match the check in onActivityResult.
                startActivityForResult(intent, 1601)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(requestCode == 1601 && resultCode == Activity.RESULT_OK && data != null) {
            // The picker is expected to return a serializable list of ContactDTO under
            // "selectedContacts".
            val selectedContacts = data.getSerializableExtra("selectedContacts") as ArrayList<ContactDTO>
            if(selectedContacts.isNotEmpty()) {
                // Appends to the in-memory group's list; if contactIdentifiers is null, nothing is
                // added.
                viewModel.groupData.value?.contactIdentifiers?.addAll(selectedContacts)
                // Refresh UI List contacts
                findViewById<RecyclerView>(R.id.contacts_list_rv).adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow behaves the same as the back button.
        onBackPressed()
        return true
    }
}
