/*
 * Shows a user's personal details, which the user edits inside a support ActionMode. With an
 * internet check, the edit menu item takes a snapshot through makeDataCopy and starts the mode.
 * The save action checks the names and then asks the view model to save. The result observer marks
 * isOnSave, stores the returned data and finishes the mode. onDestroyActionMode disables the
 * fields and restores the snapshot unless a save succeeded. Each call to setEnableToEdit flips
 * isOnEdit, so every start, end and setup step must flip it exactly once.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.personaldetails

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ActionMode
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Status
import com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.PersonalDetailsActivity
import com.dallara.hpm.hypertalk_meeting_android.databinding.PersonalDetailsFragmentBinding
import com.dallara.hpm.hypertalk_meeting_android.models.UserInfo
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory
import com.dallara.hpm.hypertalk_meeting_android.utilities.alerterShow
import com.dallara.hpm.hypertalk_meeting_android.utilities.madeActionsWithInternet
import com.dallara.hpm.hypertalk_meeting_android.utilities.setEndIconCustomClick
import com.dallara.hpm.hypertalk_meeting_android.utilities.showMessageDialog

class PersonalDetailsFragment : Fragment() {

    private lateinit var binding: PersonalDetailsFragmentBinding
    private lateinit var viewModel: PersonalDetailsViewModel
    /**
     * Starts true because onActivityCreated flips it once to false, which puts the screen in view
     * mode. Trace: true, then false at setup, true when the action mode is created, and false when
     * it is destroyed.
     */
    private var isOnEdit: Boolean = true
    private var actMode: ActionMode? = null
    /**
     * A successful save sets this before actMode.finish(), so onDestroyActionMode keeps the new
     * data. onDestroyActionMode then resets it.
     */
    private var isOnSave: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.personal_details_fragment,
                container,
                false
            )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val factory = ViewModelFactory(activity!!.application)
        viewModel =
            ViewModelProvider(activity!!, factory).get(PersonalDetailsViewModel::class.java)
        binding.viewModel = viewModel
        // When the saved state had edit mode on, the action mode is started again. Creating the
        // mode flips isOnEdit, and setEnableToEdit below flips it again, so it ends true with the
        // fields enabled.
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean("isOnEdit", false)) {
                startActionMode()
            }
        }
        // Clears any loading flag left over when the screen is created again.
        viewModel.isLoading.value = false
        setEnableToEdit()
        subscribeToViewModel()
        (requireView().findViewById<TextInputLayout>(R.id.merchant_id)).setEndIconCustomClick(R.string.show_merchant_info_simple)
    }

    // Toggles edit mode and enables or disables the editable fields accordingly.
    fun setEnableToEdit() {
        isOnEdit = !isOnEdit
        requireView().findViewById<TextInputEditText>(R.id.first_name_text).isEnabled = isOnEdit
        requireView().findViewById<TextInputEditText>(R.id.last_name_text).isEnabled = isOnEdit
        requireView().findViewById<TextInputEditText>(R.id.phone_text).isEnabled = isOnEdit
        requireView().findViewById<TextInputEditText>(R.id.merchant_id_et).isEnabled = isOnEdit
    }

    private fun subscribeToViewModel() {
        viewModel.user
            .observe(viewLifecycleOwner, object : Observer<Resource<UserInfo>> {
                override fun onChanged(userInfoResource: Resource<UserInfo>?) {
                    if (userInfoResource != null) {
                        // The result is set on every non-null response, whether it is a success or
                        // an error.
                        activity?.setResult(RESULT_OK)
                        if (userInfoResource.status == Status.SUCCESS) {
                            isOnSave = true
                            // Assumes a SUCCESS resource always carries data; `!!` throws if it is
                            // null.
                            viewModel.userData = userInfoResource.data!!
                            // Must come after isOnSave = true, because finishing the mode runs
                            // onDestroyActionMode, which would otherwise restore the old snapshot.
                            actMode?.finish()
                            activity?.showMessageDialog(
                                R.string.success_title,
                                R.string.user_profile_update_success
                            )
                        } else {
                            activity?.showMessageDialog(
                                getString(R.string.error_title),
                                userInfoResource.message!!
                            )
                        }
                        viewModel.isLoading.value = false
                        // Called with false after each result, as the counterpart of
                        // saveUserData(true) in validateForm.
                        viewModel.saveUserData(false)
                    }
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.edit_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.edit) {
            activity?.madeActionsWithInternet {
                // Acts only in view mode, so a second tap while editing neither overwrites the
                // snapshot nor starts a second mode.
                if (!isOnEdit) {
                    viewModel.makeDataCopy()
                    startActionMode()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun startActionMode() {
        // The cast throws ClassCastException if the host is not a PersonalDetailsActivity.
        actMode =
            (activity as PersonalDetailsActivity).startSupportActionMode(actionCallback)
    }

    private var actionCallback = object : ActionMode.Callback {

        override fun onActionItemClicked(actionMode: ActionMode?, menuItem: MenuItem?): Boolean {
            when (menuItem?.itemId) {
                R.id.save -> {
                    // Save is checked and sent only inside madeActionsWithInternet. The click is
                    // consumed either way.
                    activity?.madeActionsWithInternet { validateForm() }
                }
            }
            return true
        }

        override fun onCreateActionMode(actionMode: ActionMode, menu: Menu?): Boolean {
            val inflater: MenuInflater = actionMode.menuInflater
            inflater.inflate(R.menu.save_menu, menu)
            actionMode.title = getString(R.string.edit_profile)
            setEnableToEdit()
            return true
        }

        override fun onPrepareActionMode(actionMode: ActionMode?, menu: Menu?): Boolean {
            // Returning false means the menu is not changed when the mode is prepared.
            return false
        }

        override fun onDestroyActionMode(actionMode: ActionMode?) {
            actMode = null
            setEnableToEdit()
            // If the mode closes without a successful save, for example when the user backs out,
            // the snapshot from makeDataCopy is restored. invalidateAll then rebinds the fields so
            // they show the restored values.
            if (!isOnSave)
                viewModel.useDataCopy()
            isOnSave = false
            binding.invalidateAll()
        }
    }

    /**
     * Each name must trim to 2–50 characters inclusive, so " Al " passes as "Al" (2) and "A"
     * fails. The first field that fails shows an alert, gets focus and stops the check. The phone
     * and merchant fields are not checked.
     */
    fun validateForm() {
        if (viewModel.userData.firstName.isNullOrBlank()
            || viewModel.userData.firstName!!.trim().length < 2
            || viewModel.userData.firstName!!.trim().length > 50
        ) {
            activity?.alerterShow(R.string.invalid_first_name)
            requireView().findViewById<TextInputEditText>(R.id.first_name_text).requestFocus()
            return
        }
        if (viewModel.userData.lastName.isNullOrBlank()
            || viewModel.userData.lastName!!.trim().length < 2
            || viewModel.userData.lastName!!.trim().length > 50
        ) {
            activity?.alerterShow(R.string.invalid_last_name)
            requireView().findViewById<TextInputEditText>(R.id.last_name_text).requestFocus()
            return
        }
        viewModel.isLoading.value = true
        viewModel.saveUserData(true)
    }

    companion object {

        fun newInstance() =
            PersonalDetailsFragment()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onActivityCreated reads this flag back to decide whether to start the action mode again.
        outState.putBoolean("isOnEdit", isOnEdit)
    }
}
