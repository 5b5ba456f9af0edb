/*
 * Shows one activity held in the host activity's CreateNewActViewModelImpl and lets a moderator
 * edit it, save it, cancel it and manage its participants, while others can view it and join it.
 * onActivityCreated gets the view model, reads the stored user info, binds the layout, takes a
 * snapshot of the activity with makeActivityCopy and then subscribes to the view model's LiveData.
 * Server results for save, reload, resend, confirm and delete come back through those observers.
 * Each observer clears the loading flag and resets or nulls its LiveData. Edit mode is a flag
 * toggled from the options menu and kept across recreation. checkActivityStatus must assign
 * activityStatus before setFabActionByStatus reads it, and myCalender must be assigned before the
 * date picker opens.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.view.ActionMode
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActActivity
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModel
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ParticipantsDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Status
import com.dallara.hpm.hypertalk_meeting_android.dashboard.repository.ActivityStatus
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentActDetailsBinding
import com.dallara.hpm.hypertalk_meeting_android.join_meeting.view.JoinMetingActivity
import com.dallara.hpm.hypertalk_meeting_android.models.UserInfo
import com.dallara.hpm.hypertalk_meeting_android.utilities.DateHelper
import com.dallara.hpm.hypertalk_meeting_android.utilities.SharedPreferencesUtils
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory
import com.dallara.hpm.hypertalk_meeting_android.utilities.alerterShow
import com.dallara.hpm.hypertalk_meeting_android.utilities.hideKeyboardAndAlerter
import com.dallara.hpm.hypertalk_meeting_android.utilities.madeActionsWithInternet
import com.dallara.hpm.hypertalk_meeting_android.utilities.showMessageDialog

import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Passed to the binding as its view callback, so the layout's handlers reach the DetailsCallback
 * overrides below: openDatePicker, selectParticipant and cancelActivity.
 */
class ActDetailsFragment : Fragment(), DetailsCallback {
    /**
     * Assigned in onCreateView, so it cannot be read before the view exists.
     */
    lateinit var binding: FragmentActDetailsBinding
    /**
     * Scoped to the host activity, so it outlives this fragment's view and is shared with the
     * host.
     */
    lateinit var viewModel: CreateNewActViewModelImpl
    /**
     * Null until onCreateOptionsMenu runs; until then editButtonState updates only the cancel
     * button.
     */
    private var menu: Menu? = null
    /**
     * Kept so that a successful save can close the edit action mode it opened.
     */
    var actMode: ActionMode? = null
    /**
     * True while the form is in edit mode; saved under "isOnEdit" and restored in
     * onActivityCreated.
     */
    var isOnEdit: Boolean = false
    /**
     * Set when a save request is sent and cleared when the save fails.
     */
    var isSave: Boolean = false
    private var actionCallback = ActionCallback(this)

    /**
     * Read and written by both pickers, so one selection carries date then time; it must be
     * assigned before openDatePicker runs.
     */
    lateinit var myCalender: Calendar

    /**
     * While null, the join button is hidden, and the !! reads in setFabActionByStatus would throw
     * if it got past its first check.
     */
    var currentParticipant: ParticipantsDTO? = null
    /**
     * Assigned only in checkActivityStatus; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityStatus: ActivityStatus

    lateinit var userInfo: UserInfo


    companion object {
        fun newInstance(): ActDetailsFragment {
            return ActDetailsFragment()
        }

        /**
         * String.format fills the three placeholders in order with the participant's email, the
         * access token and a fixed component name; the values go in without URL encoding.
         */
        const val JOIN_URL = "hypertalk://?email=%s&token=%s&parentComponent=%s"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the edit item never appears.
        setHasOptionsMenu(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key must match the one read in onActivityCreated, or edit mode is lost on rotation.
        outState.putBoolean("isOnEdit", isOnEdit)
        super.onSaveInstanceState(outState)
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this fragment puts its title back in the shared
        // view model.
        viewModel.screenTitleResId.value = R.string.title_info
    }

    /**
     * Works out where the activity stands in time and pushes the result to the view model and the
     * edit button. Cancellation wins over any time check. startDate must be non-null, and duration
     * too when endDate is null; either !! throws otherwise. Example: start 10:00, no endDate,
     * duration 30 gives end 10:30, so at 10:15 the status is INPROGRESS, at 09:50 UPCOMING and at
     * 10:45 PAST.
     */
    fun checkActivityStatus() {

        val startDate = Calendar.getInstance()
        startDate.timeInMillis = viewModel.activityData.value?.startDate!!

        // Without an explicit end date, the end is start plus duration in minutes
        val endDate = Calendar.getInstance()
        if (viewModel.activityData.value?.endDate == null) {
            endDate.timeInMillis = startDate.timeInMillis
            endDate.add(
                Calendar.MINUTE,
                viewModel.activityData.value?.duration!!
            )
        } else {
            endDate.timeInMillis = viewModel.activityData.value?.endDate!!
        }

        // Timestamp wraps the millisecond values only to use its before/after comparisons.
        val start = Timestamp(startDate.timeInMillis)
        val end = Timestamp(endDate.timeInMillis)
        val now = Calendar.getInstance()
        val timestampNow = Timestamp(now.timeInMillis)

        activityStatus = when {
            viewModel.activityData.value?.wasCanceled ?: false -> ActivityStatus.CANCELED
            timestampNow.before(start) -> ActivityStatus.UPCOMING
            timestampNow.after(start) && timestampNow.before(end) -> ActivityStatus.INPROGRESS
            else -> ActivityStatus.PAST
        }

        viewModel.setActivityStatus(activityStatus)
        // Refreshes the edit item and cancel button for the new status.
        editButtonState()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Data binding inflation; the binding gets its view model and callback later, in
        // onActivityCreated.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_act_details, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is taken from the activity's store, so every fragment of that activity
        // gets the same instance.
        val viewModelFactory = ViewModelFactory(activity!!.application)
        viewModel = ViewModelProvider(activity!!, viewModelFactory).get(CreateNewActViewModelImpl::class.java)
        // After recreation with edit mode on, the action mode is reopened. A plain first launch
        // never enters edit mode here.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isOnEdit", false)) {
            isOnEdit = true
            startActionMode()
        }


        // The account JSON stored under "account_info" is read with Gson into UserInfo.
        userInfo = Gson().fromJson(
            SharedPreferencesUtils.getStringValue(activity, "account_info"),
            UserInfo::class.java
        )


        // The view model is bound before setEnableToEdit, which reads activityData to decide on
        // the paid fields.
        binding.setViewModel(viewModel)
        binding.setViewCallback(this)
        setEnableToEdit(isOnEdit)

        val recycler = requireView().findViewById<RecyclerView>(R.id.participants_recycler)
        recycler.layoutManager = LinearLayoutManager(activity)

        val roomRecycler = requireView().findViewById<RecyclerView>(R.id.rooms_recycler)
        roomRecycler.layoutManager = LinearLayoutManager(activity)

        // The snapshot is taken only on first creation. After recreation the activity-scoped view
        // model still holds the older snapshot, and the user's edits are not taken as the
        // baseline.
        if(savedInstanceState == null){
            viewModel.makeActivityCopy()
        }

        requireView().findViewById<ConstraintLayout>(R.id.add_participants)
            .setOnClickListener(ParticipantsClickListener(this))

        requireView().findViewById<ConstraintLayout>(R.id.add_rooms)
            .setOnClickListener(RoomsClickListener(this))


        subscribeToViewModel()


    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it stops with the view and is added again
     * when the view is rebuilt. The result LiveData are reset or set to null once handled, and the
     * null guards in each observer skip that cleared value.
     */
    private fun subscribeToViewModel() {

        viewModel.activityData.observe(viewLifecycleOwner, ActivityDataObserver(this))


        // Result of a save. On success the host is marked RESULT_OK, the form gets the saved
        // activity, a new snapshot is taken and edit mode closes. On failure the form stays in
        // edit mode with its current values.
        viewModel.activitySaved.observe(viewLifecycleOwner, Observer { data ->
            data?.let {
                if (data.status == Status.SUCCESS) {
                    activity?.setResult(Activity.RESULT_OK)
                    // From here on, activity means the saved data and no longer the host Activity;
                    // the host is reached through requireActivity().
                    val activity = data.data!!
                    if (activity.type != DashboardViewModel.ACTIVITY_TYPE.MEETING.type) {
                        // For every type except meeting the form works with one less than the
                        // saved maxParticipants. validateForm checks against
                        // numberOfParticipants - 1 and adds the 1 back when comparing with the
                        // participant count.
                        activity.maxParticipants = activity.maxParticipants?.minus(1)
                    }
                    Log.d("ActivityData", "activity saved")
                    viewModel.activityData.value = activity
                    viewModel.makeActivityCopy()
                    actMode?.finish()
                    requireActivity().showMessageDialog(
                        getString(R.string.success_title),
                        getString(R.string.update_activity_success, activity.name)
                    )
                } else {
                    isSave = false
                    viewModel.isLoading.value = false
                    activity?.alerterShow(data.message!!)
                }
                // Cleared after both outcomes, so a rebuilt view does not repeat the dialog or the
                // alert.
                viewModel.resetUpdateActivity()
            }
        })

        // Result of reloading the activity. On failure useCopy puts back the snapshot, so the form
        // falls back to the last known state.
        viewModel.activityGet.observe(viewLifecycleOwner, Observer { data ->

            data?.let {
                if (data.status == Status.SUCCESS) {
                    activity?.setResult(Activity.RESULT_OK)
                    Log.d("ActivityData", "activity get")
                    if (data.data!!.type != DashboardViewModel.ACTIVITY_TYPE.MEETING.type) {
                        // Same one-less adjustment as in the save path, so a reloaded non-meeting
                        // activity saved with 11 shows 10.
                        data.data!!.maxParticipants = data.data!!.maxParticipants?.minus(1)
                    }
                    viewModel.activityData.value = data.data!!
                    viewModel.makeActivityCopy()
                } else {
                    viewModel.useCopy()
                }
                viewModel.isLoading.value = false
                viewModel.resetRequestActivity()
            }
        })

        // Hides the date field when starting now. validateForm checks the start date only when
        // this flag is exactly false, so a null flag also skips that check.
        viewModel.startNowFlag.observe(viewLifecycleOwner, Observer { isStartNow ->
            isStartNow?.let {
                val layout = requireView().findViewById<TextInputLayout>(R.id.date_text_layout)
                if (isStartNow) {
                    layout.visibility = View.GONE
                } else {
                    layout.visibility = View.VISIBLE
                }
            }
        })

        viewModel.resendInvitation.observe(viewLifecycleOwner, Observer {
            it?.run {
                viewModel.isLoading.value = false
                // Cleared before the dialog is shown, so a rebuilt view does not show it again.
                viewModel.setResendValue(null)
                if (it.status == Status.SUCCESS) {
                    requireActivity().showMessageDialog(
                        R.string.success_title,
                        R.string.resend_invitation_success
                    )
                } else {
                    activity?.showMessageDialog(getString(R.string.error_title), it.message!!)
                }

            }
        })

        viewModel.confirmAccess.observe(viewLifecycleOwner, Observer {
            it?.run {
                viewModel.isLoading.value = false
                viewModel.setConfirmValue(null)
                if (it.status == Status.SUCCESS) {
                    // The confirmed participant from the response replaces the entry in the view
                    // model. The whole list is then redrawn, because the row's position is not
                    // known here.
                    viewModel.updateParticipant(it.data!!)
                    requireView().findViewById<RecyclerView>(R.id.participants_recycler).adapter?.notifyDataSetChanged()
                } else {
                    activity?.showMessageDialog(getString(R.string.error_title), it.message!!)
                }

            }
        })

        viewModel.deleteAccess.observe(viewLifecycleOwner, Observer {
            it?.run {

                viewModel.isLoading.value = false
                if (it.status == Status.SUCCESS) {
                    // Calls deleteSelectedParticipant and then redraws the whole list. Unlike
                    // resend and confirm, this value is cleared only after it is handled.
                    viewModel.deleteSelectedParticipant()
                    requireView().findViewById<RecyclerView>(R.id.participants_recycler).adapter?.notifyDataSetChanged()
                    requireActivity().showMessageDialog(
                        R.string.success_title,
                        R.string.delete_invitation_success
                    )
                } else {
                    activity?.showMessageDialog(getString(R.string.error_title), it.message!!)
                }
                viewModel.setDeleteValue(null)
            }
        })

        viewModel.cancelActivity.observe(
            viewLifecycleOwner,
            ResourceObserver(this)
        )
    }

    /**
     * Sets up the join button and the add-participant and add-room controls for the current
     * participant and status. Joining is wired only when the participant has an email and a token
     * and shouldPay is exactly false; a null shouldPay hides the button. For UPCOMING and
     * INPROGRESS, and for the final role check, currentParticipant must be non-null or !! throws.
     * activityStatus must already be set.
     */
    fun setFabActionByStatus() {
        if (currentParticipant != null && !currentParticipant?.email.isNullOrEmpty() && !currentParticipant?.accessToken.isNullOrEmpty() && currentParticipant?.shouldPay == false) {
            val url = String.format(
                JOIN_URL,
                currentParticipant?.email,
                currentParticipant?.accessToken,
                "hypertalk"
            )
            // The listener captures the URL built now, so a later change of participant or token
            // needs another call to this method.
            requireView().findViewById<FloatingActionButton>(R.id.join_fab).setOnClickListener {
                val joinIntent = Intent(activity, JoinMetingActivity::class.java).apply {
                    this.putExtra("uriToJoin", url)
                }
                startActivity(joinIntent)
            }
        } else
            requireView().findViewById<FloatingActionButton>(R.id.join_fab).hide()


        when (activityStatus) {
            ActivityStatus.UPCOMING -> {
                requireView().findViewById<ConstraintLayout>(R.id.add_participants).visibility =
                    View.VISIBLE

                // Rooms can only be added to live events, and only before they start.
                if (viewModel.activityData.value?.type == DashboardViewModel.ACTIVITY_TYPE.LIVE_EVENT.type)
                    requireView().findViewById<ConstraintLayout>(R.id.add_rooms).visibility =
                        View.VISIBLE

                if (currentParticipant!!.shouldPay == true) {
                    requireView().findViewById<TextView>(R.id.pay_label).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.user_should_pay).visibility =
                        View.VISIBLE
                }

            }

            ActivityStatus.INPROGRESS -> {
                requireView().findViewById<ConstraintLayout>(R.id.add_participants).visibility =
                    View.VISIBLE
                if (viewModel.activityData.value?.type == DashboardViewModel.ACTIVITY_TYPE.LIVE_EVENT.type)
                    requireView().findViewById<ConstraintLayout>(R.id.add_rooms).visibility =
                        View.GONE
                if (currentParticipant!!.shouldPay == true) {
                    requireView().findViewById<TextView>(R.id.pay_label).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.user_should_pay).visibility =
                        View.VISIBLE
                }
            }

            // A finished or cancelled activity cannot be joined and takes no new participants or
            // rooms.
            ActivityStatus.PAST,
            ActivityStatus.CANCELED -> {
                requireView().findViewById<FloatingActionButton>(R.id.join_fab).hide()
                requireView().findViewById<ConstraintLayout>(R.id.add_participants).visibility =
                    View.GONE
                if (viewModel.activityData.value?.type == DashboardViewModel.ACTIVITY_TYPE.LIVE_EVENT.type)
                    requireView().findViewById<ConstraintLayout>(R.id.add_rooms).visibility =
                        View.GONE
            }
            else -> {
            }
        }
        // This check runs last, so for non-moderators it overrides whatever the status branches
        // made visible.
        if (currentParticipant!!.role != "moderator") {
            requireView().findViewById<ConstraintLayout>(R.id.add_participants).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.add_rooms).visibility =
                View.GONE
        }

    }

    /**
     * Enables or disables the five always-present fields. Merchant and price fields are touched
     * only for activities paid by participants, so for other activities they keep their current
     * state.
     */
    fun setEnableToEdit(enable: Boolean) {
        enableEditing(requireView().findViewById(R.id.title_text), enable)
        enableEditing(requireView().findViewById(R.id.description_text), enable)
        enableEditing(requireView().findViewById(R.id.duration_text), enable)
        enableEditing(requireView().findViewById(R.id.date_text), enable)
        enableEditing(requireView().findViewById(R.id.max_participants_text), enable)
        if (viewModel.activityData.value?.isActivityPaidByParticipants == true) {
            enableEditing(requireView().findViewById(R.id.merchant_id_et), enable)
            enableEditing(requireView().findViewById(R.id.activity_price_et), enable)
        }

    }

    /**
     * Swaps the screen between view mode and edit mode. Edit mode hides the join button and the
     * add controls, shows the hint texts, and shows the start-now switch except for live events.
     * For paid activities it also replaces the currency field with the spinner. Leaving edit mode
     * does not make add_rooms visible again.
     */
    fun showOrHideElementsToEdit() {
        if (viewModel.activityData.value?.type != DashboardViewModel.ACTIVITY_TYPE.MEETING.type) {
            requireView().findViewById<LinearLayout>(R.id.share_link_layout).visibility =
                if (isOnEdit) View.GONE else View.VISIBLE
        }
        if (isOnEdit) {
            requireView().findViewById<FloatingActionButton>(R.id.join_fab).hide()
            requireView().findViewById<Switch>(R.id.start_now_switch).visibility =
                if (viewModel.activityData.value?.type != DashboardViewModel.ACTIVITY_TYPE.LIVE_EVENT.type) View.VISIBLE else View.GONE

            requireView().findViewById<TextView>(R.id.duration_info_tv).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.max_participants_info_tv).visibility =
                View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.add_participants).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.add_rooms).visibility =
                View.GONE

            if (viewModel.activityData.value?.isActivityPaidByParticipants == true) {
                requireView().findViewById<TextInputLayout>(R.id.merchant_id)
                    .setEndIconDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_info_black_24dp)
                    )
                requireView().findViewById<TextInputLayout>(R.id.activity_currency).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.currency).visibility = View.VISIBLE
                requireView().findViewById<Spinner>(R.id.currency_spinner).visibility =
                    View.VISIBLE
            }

        } else {
            requireView().findViewById<FloatingActionButton>(R.id.join_fab).show()
            requireView().findViewById<Switch>(R.id.start_now_switch).visibility = View.GONE
            // Unchecked on leaving edit mode, so the next edit session starts with a fixed start
            // date.
            requireView().findViewById<Switch>(R.id.start_now_switch).isChecked = false
            // Shown again because the startNowFlag observer may have hidden it while start-now was
            // on.
            requireView().findViewById<TextInputLayout>(R.id.date_text_layout).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.duration_info_tv).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.max_participants_info_tv).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.add_participants).visibility =
                View.VISIBLE

            if (viewModel.activityData.value?.isActivityPaidByParticipants == true) {

                requireView().findViewById<TextInputLayout>(R.id.activity_currency).visibility =
                    View.VISIBLE
                requireView().findViewById<TextInputLayout>(R.id.merchant_id)
                    .setEndIconDrawable(null)
            }
            // The spinner is hidden for every activity when leaving edit mode, paid or not, so it
            // cannot stay visible from an earlier edit session.
            requireView().findViewById<TextView>(R.id.currency).visibility = View.GONE
            requireView().findViewById<Spinner>(R.id.currency_spinner).visibility = View.GONE

        }
    }

    private fun enableEditing(view: TextInputEditText, enable: Boolean) {
        view.isEnabled = enable
    }


    /**
     * The menu is kept for later status changes, and editButtonState runs at once because the
     * status may have been worked out before the menu existed.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.edit_menu, menu)
        this.menu = menu
        editButtonState()
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Only a moderator can edit, and only when the status is none of PAST, CANCELED or INPROGRESS,
     * for example UPCOMING. For any other role, activityStatus is never read, so this is safe to
     * call before checkActivityStatus while the participant is still null or not a moderator.
     */
    private fun editButtonState() {
        val isEditable: Boolean = if (currentParticipant?.role == "moderator") {
            when (activityStatus) {
                ActivityStatus.PAST,
                ActivityStatus.CANCELED,
                ActivityStatus.INPROGRESS -> false
                else -> true
            }
        } else
            false

        menu?.let {
            it.findItem(R.id.edit)?.let { item ->
                item.isVisible = isEditable
            }
        }
        // The cancel button follows the same rule as the edit item.
        binding.cancelBtn.visibility = if (isEditable) View.VISIBLE else View.GONE
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.edit) {
            activity?.madeActionsWithInternet {
                // Each tap flips the flag, but startActionMode opens a mode only when the flag
                // becomes true.
                isOnEdit = !isOnEdit
                startActionMode()
            }
        }
        // The super result is returned even for the edit item, so the tap is not reported as
        // consumed here.
        return super.onOptionsItemSelected(item)
    }


    private fun startActionMode() {
        if (isOnEdit) {
            // The cast throws if the fragment is hosted by any other activity.
            val activity = activity as CreateNewActActivity
            actMode = activity.startSupportActionMode(actionCallback)
        }
    }

    /**
     * Picking a date leads straight to the time picker, so date and time are set as one step in
     * myCalender. The dialog opens at myCalender's current date. minDate is one second before now
     * so that today can still be picked, and the dialog cannot be cancelled.
     */
    override fun openDatePicker() {
        val onDateSetListener = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
            myCalender.set(Calendar.YEAR, year)
            myCalender.set(Calendar.MONTH, month)
            myCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            openTimePicker()
        }
        val datePickerDialog = DatePickerDialog(
            this.context!!,
            onDateSetListener,
            myCalender.get(Calendar.YEAR),
            myCalender.get(Calendar.MONTH),
            myCalender.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        datePickerDialog.setCancelable(false)
        datePickerDialog.show()
    }

    /**
     * Only a time after the current moment is accepted; otherwise an alert is shown and the time
     * picker opens again. Example: at 14:30 today, picking 14:00 reopens the picker, while 15:00
     * fills in the date. myCalender keeps the rejected time until the next pick. Cancelling this
     * dialog goes back to the date picker.
     */
    private fun openTimePicker() {
        val onTimeSetListener = TimePickerDialog.OnTimeSetListener { view, hour, minute ->
            myCalender.set(Calendar.HOUR_OF_DAY, hour)
            myCalender.set(Calendar.MINUTE, minute)
            val current = Calendar.getInstance()
            if (current.time < myCalender.time) {
                setSelectedDate(myCalender)
            } else {
                activity?.alerterShow(R.string.wrong_time_selected)
                openTimePicker()
            }
        }

        val timePickerDialog = TimePickerDialog(
            this.context!!,
            onTimeSetListener,
            myCalender.get(Calendar.HOUR_OF_DAY),
            myCalender.get(Calendar.MINUTE),
            DateFormat.is24HourFormat(this@ActDetailsFragment.context)
        )
        timePickerDialog.setCancelable(false)
        timePickerDialog.setOnCancelListener {
            openDatePicker()
        }
        timePickerDialog.show()


    }


    /**
     * Writes only the formatted local date and time into date_text; the calendar itself is not
     * passed to the view model here.
     */
    private fun setSelectedDate(calender: Calendar) {

        requireView().findViewById<TextInputEditText>(R.id.date_text).setText(
            DateHelper.formatDateTimeToLocal(calender.time)
        )
    }

    /**
     * Checks run in a fixed order, and the first failure shows an alert, clears loading and stops.
     * The name must be 2 to 50 characters after trimming. The description may be at most 500. The
     * start must lie in the future unless starting now. The duration must be from 15 to
     * minutesPerSession. For webinar subscriptions, maxParticipants must be from 0 to
     * numberOfParticipants - 1. Only then is the save sent.
     */
    fun validateForm() {
        activity?.hideKeyboardAndAlerter()
        viewModel.isLoading.value = true
        // This local shadows the host Activity, which is reached as this.activity below.
        val activity = viewModel.activityData.value ?: return

        if (activity.name == null || activity.name!!.trim().isEmpty()) {
            this.activity?.alerterShow(R.string.invalid_activity_name)
            viewModel.isLoading.value = false
            return
        }

        if (activity.name!!.trim().length < 2 || activity.name!!.trim().length > 50) {
            this.activity?.alerterShow(R.string.invalid_activity_name_length)
            viewModel.isLoading.value = false
            return
        }

        if (activity.description != null && activity.description!!.trim().length > 500) {
            this.activity?.alerterShow(R.string.invalid_activity_description_length)
            viewModel.isLoading.value = false
            return
        }

        if (viewModel.startNowFlag.value == false) {
            if (activity.startDate == null || Calendar.getInstance().timeInMillis >= activity.startDate!!) {
                this.activity?.alerterShow(R.string.invalid_start_time)
                // Opens the picker straight away so the user can fix the start.
                openDatePicker()
                viewModel.isLoading.value = false
                return
            }
        }
        if (activity.duration == null || activity.duration!! < 15 || activity.duration!! > viewModel.subscription.minutesPerSession) {
            this.activity?.alerterShow(
                String.format(
                    getString(R.string.max_duration), viewModel.subscription.minutesPerSession
                )
            )
            viewModel.isLoading.value = false
            return
        }

        // The webinar check uses the subscription's type, not the activity's type. Example:
        // numberOfParticipants 10 allows 0 to 9 in the form, which stands for up to 10 once the 1
        // is added back.
        if (viewModel.subscription.type == DashboardViewModel.ACTIVITY_TYPE.WEBINAR.type && (activity.maxParticipants == null || activity.maxParticipants!! < 0 || activity.maxParticipants!! > viewModel.subscription.numberOfParticipants - 1)) {
            this.activity?.alerterShow(
                String.format(
                    getString(R.string.max_participants_validator),
                    viewModel.subscription.numberOfParticipants - 1
                )
            )
            viewModel.isLoading.value = false
            return
        } else if (viewModel.subscription.type == DashboardViewModel.ACTIVITY_TYPE.WEBINAR.type && activity.maxParticipants!! + 1 < activity.participants.size) {
            this.activity?.alerterShow(getString(R.string.already_too_many))
            viewModel.isLoading.value = false
            return
        }
        // Moves focus away from the input fields to the root layout before saving.
        requireView().findViewById<ConstraintLayout>(R.id.actdetails).requestFocus()
        // Marks the save as in flight; the activitySaved failure branch clears it again.
        isSave = true
        viewModel.saveData()
    }


    /**
     * Opens the participant popup. Confirm and delete access appear only when the activity is paid
     * by participants and this participant has shouldPay true. activityData must be non-null.
     */
    override fun selectParticipant(view: View, participant: ParticipantsDTO) {
        val popup = PopupMenu(requireContext(), view)
        popup.inflate(R.menu.participant_menu)

        val act = viewModel.activityData.value!!
        if (act.isActivityPaidByParticipants != true || participant.shouldPay != true) {
            popup.menu.findItem(R.id.confirm_access).apply {
                isVisible = false
            }
            popup.menu.findItem(R.id.delete_access).apply {
                isVisible = false
            }

        }

        // The listener is built with the chosen participant, so each popup acts on the row that
        // opened it.
        val clickListener =
            ParticipantMenuListener(this, participant)
        popup.setOnMenuItemClickListener(clickListener)

        popup.show()
    }

    override fun cancelActivity() {
        // A recurrent activity takes the two-choice dialog. The positive button cancels this
        // session only (false) and the negative button cancels all sessions (true).
        if (viewModel.activityData.value?.isRecurrent == true) {
            requireActivity().showMessageDialog(
                getString(R.string.cancel_session),
                constructCancelString(),
                getString(R.string.cancel_this_session),
                getString(R.string.cancel_all_btn),
                getString(R.string.back_btn),
                positiveAction = {
                    viewModel.cancelActivityRequest(false)
                },
                negativeAction = {
                    viewModel.cancelActivityRequest(true)
                }
            )
        } else {
            requireActivity().showMessageDialog(
                getString(R.string.cancel_meeting),
                constructCancelString(),
                getString(R.string.yes_btn),
                getString(R.string.no_btn),
                positiveAction = {
                    viewModel.cancelActivityRequest(false)
                }
            )
        }
    }

    /**
     * Builds the confirmation text: a recurrent or single intro, then the name, start, end and
     * duration, plus a paid notice on its own line for activities paid by participants. Returns an
     * empty string when no activity is loaded.
     */
    private fun constructCancelString(): String {

        return if (viewModel.activityData.value != null) {
            val activity = viewModel.activityData.value!!
            val messageBuilder: StringBuilder =
                if (viewModel.activityData.value?.isRecurrent == true) {
                    StringBuilder(requireActivity().getString(R.string.cancel_recurrent_activity_info))
                } else {
                    StringBuilder(requireActivity().getString(R.string.cancel_activity_info))
                }
            // Formatting and parsing again with this pattern cuts the time to whole minutes in the
            // default time zone; for example 10:15:42.500 becomes 10:15:00 before the local short
            // format is applied.
            val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm")
            var formattedStartDate = ""
            if (activity.startDate != null) {
                formattedStartDate = DateHelper.formatDateTimeToLocalShort(
                    dateFormat.parse(
                        dateFormat.format(
                            activity.startDate
                        )
                    )
                )
            }
            // A missing end date leaves an empty slot in the message.
            var formattedEndDate = ""
            if (activity.endDate != null) {
                formattedEndDate = DateHelper.formatDateTimeToLocalShort(
                    dateFormat.parse(
                        dateFormat.format(
                            activity.endDate
                        )
                    )
                )
            }
            // A null duration is rendered as the text "null" by toString.
            messageBuilder.append(
                requireActivity().getString(
                    R.string.cancel_activity_message,
                    activity.name,
                    formattedStartDate,
                    formattedEndDate,
                    activity.duration.toString()
                )
            )
            if ( activity.isActivityPaidByParticipants == true) {
                messageBuilder.append("\n")
                messageBuilder.append(
                    requireActivity().getString(
                        R.string.cancel_activity_message_paid
                    )
                )
            }

            messageBuilder.toString()
        } else {
            ""
        }
    }
}
