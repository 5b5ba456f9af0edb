/*
 * Runs the screen for adding a new participant or for changing an existing participant's role,
 * status and pay flag. It shares all of its state through a view model scoped to the hosting
 * activity. A boolean argument read in onCreate picks the mode. onActivityCreated then binds the
 * view model, sets the title, locks the name and email inputs in edit mode, and sends the floating
 * button to either the add path or the update path. The add path validates the typed data, rejects
 * duplicate emails and may take the names from a matching contact. saveParticipant then publishes
 * a trimmed copy and raises the confirmation flag.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.ContactType
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.ViewContact
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModel
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ParticipantsDTO
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentAddParticipantBinding
import com.dallara.hpm.hypertalk_meeting_android.utilities.InfoFormat
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory
import com.dallara.hpm.hypertalk_meeting_android.utilities.alerterShow
import com.dallara.hpm.hypertalk_meeting_android.utilities.hideKeyboardAndAlerter
import com.dallara.hpm.hypertalk_meeting_android.utilities.showMessageDialog

/**
 * a [Fragment] subclass.
 * Use the [AddParticipantFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AddParticipantFragment : Fragment(), AddParticipantFragmentView {

    /**
     * Fetched from the activity's ViewModelProvider, so every fragment of the same activity that
     * asks for this class gets the same instance and state.
     */
    private lateinit var viewModel: CreateNewActViewModelImpl
    /**
     * Starts false but is always overwritten in onCreate from the arguments.
     */
    private var isNewParticipant = false
    private lateinit var binding: FragmentAddParticipantBinding

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment AddParticipantFragment.
         */
        fun newInstance(isNewParticipant: Boolean) =
                AddParticipantFragment().apply {
                    // The key must match the one read in onCreate, or the screen silently falls
                    // back to add mode.
                    arguments = Bundle().apply {
                        putBoolean("isNewParticipant", isNewParticipant)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key give true, so the default mode is adding a new
        // participant.
        isNewParticipant = arguments?.getBoolean("isNewParticipant", true) ?: true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_participant, container, false)
        // Exposes this fragment to the layout's expressions through the binding's viewCallback
        // variable.
        binding.viewCallback = this
        // Lets LiveData used in the layout refresh the bound views.
        binding.lifecycleOwner = this
        // Inflate the layout for this fragment
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needs an attached activity, since activity!! throws otherwise.
        viewModel = ViewModelProvider(activity!!, ViewModelFactory(activity!!.application)).get(
            CreateNewActViewModelImpl::class.java
        )
        binding.viewModel = viewModel
        // In edit mode only role, status and pay can change, because the identity fields are
        // disabled.
        if (isNewParticipant) {
            viewModel.screenTitleResId.value = R.string.add_participant_title
            requireView().findViewById<FloatingActionButton>(R.id.fab_next_step)
                .setOnClickListener { addNewParticipant() }
        } else {
            viewModel.screenTitleResId.value = R.string.participant_info
            requireView().findViewById<TextInputLayout>(R.id.input_first_name).isEnabled =
                false
            requireView().findViewById<TextInputLayout>(R.id.input_last_name).isEnabled = false
            requireView().findViewById<TextInputLayout>(R.id.input_email).isEnabled = false
            requireView().findViewById<FloatingActionButton>(R.id.fab_next_step)
                .setOnClickListener { updateParticipant() }
        }
        // The role dialog and the status switch rule apply to every activity type except meetings.
        if (viewModel.subscription.type != DashboardViewModel.ACTIVITY_TYPE.MEETING.type) {
            requireView().findViewById<TextInputEditText>(R.id.input_role_text)
                .setOnClickListener { openRoleDialog() }

            // Sets the switch from the current role before the user opens the dialog.
            checkRoleForWebinarAndLiveEvent(viewModel.getParticipantCopy()?.role)
        }

        // The pay switch shows when either flag is true. activityData must already hold a value
        // here, or the !! throws.
        binding.paySwitch.visibility = if (viewModel.paidActivityFlag.value == true || viewModel.activityData.value!!.isActivityPaidByParticipants == true) View.VISIBLE else View.GONE
    }

    private fun checkRoleForWebinarAndLiveEvent(role: String?) {
        // The status switch is enabled only when the role equals the first roles entry in
        // lowercase, which is the form the dialog stores.
        binding.statusSwitch.isEnabled = role == resources.getStringArray(R.array.roles)[0].toLowerCase()
    }

    private fun openRoleDialog() {
        val participant = viewModel.getParticipantCopy()
        val roles = resources.getStringArray(R.array.roles)
        val role = participant?.role
        // The dialog opens only when a working copy exists and it already has a role. Otherwise a
        // tap does nothing.
        if(role != null && participant != null) {
            // indexOfFirst returns -1 when the stored role matches no entry, ignoring case, and
            // then no item starts checked.
            val selectedRole = roles.indexOfFirst { it.equals(role, ignoreCase = true) }
            AlertDialog.Builder(activity!!).setTitle("Select role")
                .setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                }
                .setSingleChoiceItems(roles, selectedRole) { dialog: DialogInterface, i: Int ->
                    if(i == 1) participant.isEnabled = false
                    // Picking index 1 also disables the participant before the lowercased role is
                    // stored on the working copy.
                    participant.role = roles[i].toLowerCase()
                    checkRoleForWebinarAndLiveEvent(participant.role)
                    // The changes were made on the copy's fields, so bound views are refreshed by
                    // rebinding all of them.
                    binding.invalidateAll()
                    dialog.dismiss()
                }
                .setCancelable(false)
                .create().show()
        }
    }

    private fun updateParticipant() {
        activity?.hideKeyboardAndAlerter()
        // Edit mode requires an existing working copy, since the !! throws otherwise.
        val participant = viewModel.getParticipantCopy()!!
        // The three editable fields are written onto the current object in place. The LiveData is
        // then cleared and confirmation is raised.
        viewModel.newParticipantData.value?.apply {
            isEnabled = participant.isEnabled
            role = participant.role
            shouldPay = participant.shouldPay
        }
        viewModel.newParticipantData.value = null
        viewModel.participantConfirmed.value = true
    }

    override fun addNewParticipant() {
        activity?.hideKeyboardAndAlerter()
        val participant: ViewContact = viewModel.getParticipantCopy()!!

        // Checks run in order, and only the first failure is reported, with focus moved to its
        // field. For example, a first name " A " trims to length 1, which is outside 2..50, so
        // invalid_first_name_length is shown.
        when {
            (participant.firstName.isNullOrBlank() || participant.firstName!!.trim().length !in 2..50) -> {
                displayToastMessage(if (participant.firstName.isNullOrBlank()) R.string.invalid_first_name else R.string.invalid_first_name_length)
                binding.inputFirstName.requestFocus()
            }
            (participant.lastName.isNullOrBlank() || participant.lastName!!.trim().length !in 2..50) -> {
                displayToastMessage(if (participant.lastName.isNullOrBlank()) R.string.invalid_last_name else R.string.invalid_last_name_length)
                binding.inputLastName.requestFocus()
            }
            (participant.email.isNullOrBlank() || !InfoFormat.emailValidator(participant.email)) -> {
                displayToastMessage(R.string.invalid_email)
                binding.inputEmail.requestFocus()
            }
            else -> {
                // Duplicates are looked for among the activity's saved participants and the
                // current selection. The comparison uses the exact, untrimmed email.
                val participantDto: ParticipantsDTO? =
                    viewModel.activityData.value?.participants?.firstOrNull { it.email == participant.email }
                val contactInCreationList: ViewContact? =
                    viewModel.participantsSelected.firstOrNull { it.email == participant.email }

                if (participantDto != null || contactInCreationList != null) {
                    displayToastMessage(R.string.exist_email)
                    binding.inputEmail.requestFocus()
                } else {
                    // A contact matches when its type is CONTACT and its identifier equals the
                    // email. On OK its names and email replace the typed ones and useContactData
                    // is set. On cancel nothing is saved.
                    val contactDto: ViewContact? = viewModel.contacts.value?.firstOrNull { it.type == ContactType.CONTACT && it.identifier == participant.email } as ViewContact?
                    if(contactDto != null)
                        activity?.showMessageDialog(messageRes = R.string.email_contact_exist, positiveBtnRes = R.string.ok_btn, negativeBtnRes = R.string.cancel_btn, positiveAction = {
                            participant.firstName = contactDto.firstName
                            participant.lastName = contactDto.lastName
                            participant.email = contactDto.email
                            binding.executePendingBindings()
                            viewModel.useContactData = true
                            saveParticipant(participant)
                        })
                    else
                        saveParticipant(participant)
                }
            }
        }
    }

    /**
     * Saves the trimmed participant data in the view model
     * and marks the participant as confirmed.
     */
    private fun saveParticipant(newParticipant: ViewContact) {
        // The !! calls cannot throw when called from addNewParticipant, because validation already
        // rejected blank fields.
        viewModel.newParticipantData.value = newParticipant.copy(firstName = newParticipant.firstName!!.trim(), lastName = newParticipant.lastName!!.trim(), email = newParticipant.email!!.trim())
        viewModel.participantConfirmed.value = true
        // Clears the working copy once its data has been published.
        viewModel.participantDataCopy = null
    }

    private fun displayToastMessage(messageResID: Int){
        // Does nothing when the fragment has no activity.
        activity?.alerterShow(messageResID)
    }
}
