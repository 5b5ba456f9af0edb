package com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActView
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl
import com.dallara.hpm.hypertalk_meeting_android.create_activity.adapters.ParticipantsAdapter
import com.dallara.hpm.hypertalk_meeting_android.create_activity.adapters.SelectedParticipantsAdapter
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.BaseViewContact
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.ViewContact
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModel
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ParticipantsDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Status
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentAddParticipantsBinding
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory
import com.dallara.hpm.hypertalk_meeting_android.utilities.alerterShow
import com.dallara.hpm.hypertalk_meeting_android.utilities.hideKeyboardAndAlerter
import com.dallara.hpm.hypertalk_meeting_android.utilities.showMessageDialog

/**
 * --------------------------------------------------------------------------------------------
 * A [androidx.fragment.app.Fragment] that holds a root for selected participants adapter as well as the entire users list
 * --------------------------------------------------------------------------------------------
 */
class AddParticipantsFragment : Fragment(), AddParticipantsView, FragmentWithBackAction {
    companion object {
        private const val WITH_DETAILS_KEY = "withDetails"

        /**
         * A method used to create a fragment and pass arguments to it
         */
        fun newInstance(withDetails: Boolean): AddParticipantsFragment {
            // Arguments go in a Bundle rather than a constructor, so the flag survives the system
            // recreating the fragment.
            val fragment = AddParticipantsFragment()
            val bundle = Bundle()
            bundle.putBoolean(WITH_DETAILS_KEY, withDetails)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var viewModel: CreateNewActViewModelImpl
    private var binding: FragmentAddParticipantsBinding? = null
    /**
     * False is the creation flow, where next opens the summary; true adds to an existing activity,
     * where next sends the request.
     */
    private var withDetails = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // changes an action of create and update button
        withDetails = arguments?.getBoolean(WITH_DETAILS_KEY) ?: false
    }

    // inflates xml layout file for given fragment
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_participants, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Runs after onActivityCreated, so viewModel is set by now. The shared title is reapplied
        // on every resume so it comes back when this screen shows again.
        viewModel.screenTitleResId.value = R.string.add_participants_title
        viewModel.participantDataCopy = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // takes viewModel instance created and stored in activity
        val viewModelProvider = ViewModelProvider(requireActivity(), ViewModelFactory(requireActivity().application))
        // Scoped to the activity, so this fragment shares one view model instance with the other
        // screens of the flow.
        viewModel = viewModelProvider.get(CreateNewActViewModelImpl::class.java)
        binding?.viewModel = viewModel
        binding?.viewCallback = this

        // sets up a selected participants adapter for a RecyclerView inside fragment
        view!!.findViewById<RecyclerView>(R.id.selected_participants).apply {
            // Selected participants run in a horizontal strip, while the full list uses the
            // default vertical layout.
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = SelectedParticipantsAdapter(viewModel)
        }
        // subscribes observables
        subscribeToViewModel(viewModel)
    }

    // add all needed observers
    private fun subscribeToViewModel(viewModel: CreateNewActViewModelImpl) {
        // Each emission builds a fresh ParticipantsAdapter instead of notifying the old one, then
        // updates the strip's visibility.
        viewModel.contacts.observe(viewLifecycleOwner, Observer<ArrayList<BaseViewContact>> {
            // sets up an all particpants adapter for a RecyclerView inside fragment
            view!!.findViewById<RecyclerView>(R.id.participants_rv).apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = ParticipantsAdapter(viewModel)
            }
            showPresenters()
        })

        // syncs events from new participant button
        viewModel.openNewPart.observe(viewLifecycleOwner, Observer<Boolean> {
            if (it) {
                openNewParticipantScreen()
                // Reset after handling because LiveData hands its last value to a newly attached
                // observer, which would open the screen again.
                viewModel.openNewPart.value = false
            }
        })

        // syncs events from opening alerter when new participant is created
        viewModel.openParticipant.observe(viewLifecycleOwner, Observer<Boolean> {
            if (it != null && it) {
                // Here the flag is cleared before the screen is pushed, and a null value is
                // ignored.
                viewModel.openParticipant.value = false
                openParticipantScreen(false)
            }
        })

        // syncs events from alerter when new participant is created
        viewModel.participantConfirmed.observe(viewLifecycleOwner, Observer<Boolean> {
            if (it) {
                // The created participant is added before the refresh so both lists show it.
                viewModel.addCreatedParticipant()
                refreshAdapters()
                viewModel.participantConfirmed.value = false
            }
        })

        // syncs events from participants adapter
        viewModel.notifyUpdate.observe(viewLifecycleOwner, Observer<Boolean> {
            if (it) {
                // Refreshes both lists and the strip after a change from the participant items.
                refreshAdapters()
                viewModel.notifyUpdate.value = false
            }
        })

        // syncs events from API
        viewModel.participantsAdd.observe(viewLifecycleOwner, Observer<Resource<Array<ParticipantsDTO>>> {
            // checks if result is resolved
            if (it != null) {
                if (it.status == Status.SUCCESS) {
                    // updated list of participants
                    viewModel.requestActivity()
                    // shows a dialog about completed action
                    requireActivity().showMessageDialog(R.string.success_title,
                        if (viewModel.participantsSelected.size == 1) R.string.one_invitation_sent else R.string.all_invitation_sent,
                        positiveAction = {
                            // closes activity if it's needed
                            (activity as CreateNewActView).onBackEvent()
                            // clears selected participants list
                            viewModel.clearParticipantsList()
                        })
                } else {
                    // Only failure clears isLoading here. message!! assumes every non-success
                    // result carries a message.
                    viewModel.isLoading.value = false
                    activity?.alerterShow(it.message!!)
                }
                // Cleared for both outcomes so a re-attached observer does not show the dialog or
                // alert a second time.
                viewModel.resetAddParticipants()
            }
        })
    }

    // method used to update all RecyclerViews and the bar with selected participants
    private fun refreshAdapters() {
        showPresenters()
        view!!.findViewById<RecyclerView>(R.id.participants_rv).adapter?.notifyDataSetChanged()
        view!!.findViewById<RecyclerView>(R.id.selected_participants).adapter?.notifyDataSetChanged()
    }

    // method used to hide or show selected participants strip
    private fun showPresenters() {
        // GONE rather than INVISIBLE, so an empty strip takes no space.
        view!!.findViewById<RecyclerView>(R.id.selected_participants).visibility =
            if (viewModel.participantsSelected.size > 0) View.VISIBLE else View.GONE
    }

    // opens add/edit participant fragment
    override fun openNewParticipantScreen() {
        viewModel.newParticipantData.value = ViewContact() // creates empty user for filling up fields
        openParticipantScreen(true)
    }

    // opens add/edit participant fragment
    private fun openParticipantScreen(isNewParticipant: Boolean) {
        // pushes AddParticipantFragment to activity, either for a new participant or for editing an existing one
        (activity as CreateNewActView).addFragment(AddParticipantFragment.newInstance(isNewParticipant))
    }

    // does an action for next button
    override fun nextStep() {
        // hiding alerter and keyboard before animation start
        activity?.hideKeyboardAndAlerter()
        // validates if participants count is according to needed one (so dialod won't even show if it's not)
        if (validateParticipants()) {
            // checks if sent request to API or do next step
            if (withDetails) {
                // In update mode with nothing newly selected, the screen just closes and the API
                // is not called.
                if (viewModel.participantsSelected.size == 0) {
                    (activity as CreateNewActView).onBackEvent()
                } else {
                    // The result comes back through the participantsAdd observer.
                    viewModel.addParticipants()
                }
            } else
                (activity as CreateNewActView).addFragment(SummaryFragment.newInstance())
        }
    }

    // checks that the participant limits of the activity are not exceeded
    private fun validateParticipants(): Boolean {
        // calculates max participants count for this type of activity
        val maxPartsCount =
            (if (viewModel.subscription.type == DashboardViewModel.ACTIVITY_TYPE.MEETING.type)
                viewModel.subscription.numberOfParticipants
            else
                (viewModel.activityData.value as ActivitiesDTO?)?.maxParticipants
                    ?: viewModel.subscription.numberOfParticipants) - 1
        // calculates current selected participants and all existing ones plus new selected ones
        val allParticipantsWithException =
            if (withDetails)
                ((viewModel.activityData.value as ActivitiesDTO?)?.participants?.size
                    ?: 0) - (if (((viewModel.activityData.value as ActivitiesDTO?)?.participants?.size
                        ?: 0) > 0
                ) 1 else 0) + viewModel.participantsSelected.size
            else viewModel.participantsSelected.size
        // counts room packages for livetalk event
        val allParticipantsWithoutExceptions =
            if (viewModel.subscription.type == DashboardViewModel.ACTIVITY_TYPE.LIVE_EVENT.type)
                // Live events count each room toward the same limit. For example, 5 selected plus
                // 2 rooms gives 7.
                allParticipantsWithException + viewModel.rooms.size
            else allParticipantsWithException
        // checks if new activity/participants is out of normal range
        if (allParticipantsWithoutExceptions > maxPartsCount) {
            // One slot is always taken off the limit, and in update mode one existing participant
            // is left out of the count. Example: numberOfParticipants 10 gives a limit of 9. With
            // 4 existing and 3 selected the count is 4 - 1 + 3 = 6, which passes. Zero existing
            // subtracts nothing.
            activity?.alerterShow(R.string.too_many_participants)
            return false
        }
        // calculates current active participants and all existing ones plus new selected ones
        val activeParticipantsWithException =
            if (withDetails)
                ((viewModel.activityData.value as ActivitiesDTO?)?.participants?.filter { it.isEnabled }?.size
                    ?: 0) + viewModel.participantsSelected.filter { it.isEnabled }.size
            else viewModel.participantsSelected.filter { it.isEnabled }.size + 1
        // checks if new activity/participants is out of normal range
        if (activeParticipantsWithException > viewModel.subscription.numberOfActiveParticipants) {
            // Create mode adds one active slot on top of the enabled selections, so 2 enabled
            // gives 3. Update mode sums enabled existing and enabled selected participants.
            activity?.alerterShow(R.string.too_many_active)
            return false
        }
        return true
    }

    // removes all selected users and does revert for participants before dialog is opened in update mode
    override fun performBack() {
        // Only update mode rolls back on back, by dropping the selection and restoring the
        // contacts copy. The creation flow keeps its selection.
        if (withDetails) {
            viewModel.clearParticipantsList()
            viewModel.useContactsCopy()
        }
    }
}
