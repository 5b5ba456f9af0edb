package com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActView
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModel
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentNewActivityBinding
import com.dallara.hpm.hypertalk_meeting_android.utilities.DateHelper
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory
import com.dallara.hpm.hypertalk_meeting_android.utilities.alerterShow
import com.dallara.hpm.hypertalk_meeting_android.utilities.hideKeyboard
import com.dallara.hpm.hypertalk_meeting_android.utilities.hideKeyboardAndAlerter
import com.dallara.hpm.hypertalk_meeting_android.utilities.setEndIconCustomClick
import java.util.Calendar

class NewActivityFragment : Fragment(), NewActivityView {


    companion object {
        fun newInstance(): NewActivityFragment {
            return NewActivityFragment()
        }
    }

    private lateinit var viewModel: CreateNewActViewModelImpl
    private var binding: FragmentNewActivityBinding? = null
    private lateinit var myCalender: Calendar


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_activity, container, false)
        binding?.setViewCallback(this)
        return binding?.root
    }

    /**
     * Both observers are tied to the view lifecycle, and null values leave visibility unchanged.
     */
    private fun subscribeToViewModel(viewModel: CreateNewActViewModelImpl) {
        //if start now flag is changed we need to show/hide start date input
        viewModel.startNowFlag.observe(viewLifecycleOwner, Observer { isOn ->
            isOn?.let { flag ->
                val dateInput = requireView().findViewById<TextInputLayout>(R.id.input_start_date)
                dateInput.visibility = if (flag) View.GONE else View.VISIBLE
            }
        })


        //if paid activity flag is changed we need to show/hide price section
        viewModel.paidActivityFlag.observe(viewLifecycleOwner, Observer { isPaid ->
            isPaid?.let { flag ->
                binding?.paidSection?.visibility = if (flag) View.VISIBLE else View.GONE
            }
        })

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //create/retrieve viewModel ref
        viewModel =
            ViewModelProvider(activity!!, ViewModelFactory(activity!!.application)).get(
                CreateNewActViewModelImpl::class.java
            )
        binding?.viewModel = viewModel

        //show info regarding duration from the actual subscription
        val durationInfoTV = requireView().findViewById<TextView>(R.id.duration_info_tv)
        val durationText = String.format(getString(R.string.max_duration), viewModel.subscription.minutesPerSession)
        durationInfoTV.text = durationText


        //set corresponding title screen
        viewModel.screenTitleResId.value = R.string.new_meeting_title
        //any subscription other than meeting
        if (viewModel.subscription.type != DashboardViewModel.ACTIVITY_TYPE.MEETING.type) {
            viewModel.screenTitleResId.value = R.string.new_webinar_title

            //show the field for set number of participants
            val maxParticipantInput = requireView().findViewById<TextInputLayout>(R.id.input_max_participants)
            maxParticipantInput.visibility = View.VISIBLE

            //show the participants info
            val maxParticipantInfoTV = requireView().findViewById<TextView>(R.id.max_participants_info_tv)
            maxParticipantInfoTV.visibility = View.VISIBLE

            //hide the fields for set repeat
            val repeatRV = requireView().findViewById<RelativeLayout>(R.id.repeat_rv)
            repeatRV.visibility = View.GONE

            //set participants info
            val maxParticipantInfoText = String.format(getString(R.string.max_participants),viewModel.subscription.numberOfParticipants - 1)
            maxParticipantInfoTV.text = maxParticipantInfoText

            // The paid switch is only offered for non-meeting subscriptions that are not free. For
            // meetings its visibility is left as laid out.
            binding?.paidActivitySwitch?.let { switch ->
                if (!viewModel.subscription.isFree) {
                    val merchantIdET = requireView().findViewById<TextInputLayout>(R.id.merchant_id)
                    merchantIdET.setEndIconCustomClick(R.string.show_merchant_info_simple)
                    switch.visibility = View.VISIBLE
                } else {
                    switch.visibility = View.GONE
                }
            }

        }
        else {//if activity is meeting
            //show/hide proper sections
            val repeatRV = requireView().findViewById<RelativeLayout>(R.id.repeat_rv)
            repeatRV.visibility = View.VISIBLE
        }

        //if is it live event
        if (viewModel.subscription.type == DashboardViewModel.ACTIVITY_TYPE.LIVE_EVENT.type) {
            //hide the start now switch
            val startNowSwitch = requireView().findViewById<Switch>(R.id.start_now_switch)
            startNowSwitch.visibility = View.GONE
        }


        //create a calendar instance
        myCalender = Calendar.getInstance()


        //subscriber to the required models
        subscribeToViewModel(viewModel)

        //observe model for repeatType change
        observeRepeatTypeChange()

        //reset is loading
        binding?.viewModel!!.setIsLoading(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.screenTitleResId.value = when {
            viewModel.subscription.type == DashboardViewModel.ACTIVITY_TYPE.WEBINAR.type -> R.string.new_webinar_title
            viewModel.subscription.type == DashboardViewModel.ACTIVITY_TYPE.LIVE_EVENT.type -> R.string.new_liveevent_title
            else -> R.string.new_meeting_title
        }
    }

    override fun openDatePicker() {
        //first hide keyboard if opened
        activity?.let {
            it.hideKeyboard()
        }

        val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            myCalender[Calendar.YEAR] = year
            myCalender[Calendar.MONTH] = month
            myCalender[Calendar.DAY_OF_MONTH] = day

            openTimePicker()
        }

        val datePicker: DatePickerDialog = DatePickerDialog(
            context!!, dateSetListener,
            myCalender[Calendar.YEAR],
            myCalender[Calendar.MONTH],
            myCalender[Calendar.DAY_OF_MONTH]
        )

        //set min date today not to allow past date
        val currentTime = System.currentTimeMillis()
        // Minimum is one second before now, so earlier days are disabled but today stays
        // selectable. Past times on today are rejected later by the time picker.
        datePicker.datePicker.minDate = currentTime - 1000
        datePicker.setCancelable(false)
        datePicker.show()
    }

    private fun openTimePicker() {
        //first hide keyboard if opened
        activity?.let {
            it.hideKeyboard()
        }

        val timeSetListener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            myCalender.set(Calendar.HOUR_OF_DAY, hour)
            myCalender.set(Calendar.MINUTE, minute)

            // if selected date is in future accept it else show an alert and re-open the time picker
            val currentTime = Calendar.getInstance()
            // Only a moment strictly after now is accepted. Otherwise an alert shows and the time
            // picker reopens with the rejected hour and minute, repeating until a future time is
            // picked or the picker is cancelled.
            if (currentTime.time < myCalender.time) {
                setSelectedDate(myCalender)
            }else{
                activity?.let { it.alerterShow(R.string.wrong_time_selected) }
                openTimePicker()
            }
        }

        val timePicker = TimePickerDialog(
            context!!,
            timeSetListener,
            myCalender[Calendar.HOUR_OF_DAY],
            myCalender[Calendar.MINUTE],
            DateFormat.is24HourFormat(context!!)
        )
        // Back and outside taps cannot dismiss the picker. Its cancel button goes back to the date
        // picker, so the field is only filled once a valid date and time are both chosen.
        timePicker.setCancelable(false)
        timePicker.setOnCancelListener {
            openDatePicker()
        }
        timePicker.show()
    }

    private fun setSelectedDate(calendar: Calendar) {
        binding?.inputDate.let {
            it?.setText(DateHelper.formatDateTimeToLocal(calendar.time))
        }
    }

    override fun validateForm() {
        //first hide keyboard if opened
        activity?.let {
            it.hideKeyboardAndAlerter()
        }

        viewModel.activityData.value?.let { dto ->
            if (dto.name.isNullOrEmpty() || dto.name!!.trim().isEmpty()) {
                activity?.let { it.alerterShow(R.string.invalid_activity_name) }
                binding?.inputTitle?.requestFocus()
            } else if (dto.name!!.trim().length < 2 || dto.name!!.trim().length > 50) {//if name is shorter than 2 or longer than 50 characters
                activity?.let { it.alerterShow(R.string.invalid_activity_name_length) }
                binding?.inputTitle?.requestFocus()
            } else if(dto.description?.trim()?.length ?: 0 > 500){//if description has more than 500 characters
                activity?.let { it.alerterShow(R.string.invalid_activity_description_length) }
                binding?.inputDescription?.requestFocus()
            } else if (viewModel.startNowFlag.value == false && (dto.startDate == null || Calendar.getInstance().timeInMillis >= dto.startDate!!)) {//if start date is not filled correct or null
                activity?.let { it.alerterShow(R.string.invalid_start_time) }

                binding?.inputTitle?.clearFocus()
                binding?.inputDuration?.clearFocus()
                binding?.inputDescription?.clearFocus()
                openDatePicker()
            } else if (dto.duration == null || dto.duration!! < 15 || dto.duration!! > viewModel.subscription.minutesPerSession) {//if duration is less than 15 min or more than allowed
                activity?.let { it.alerterShow(String.format(getString(R.string.max_duration), viewModel.subscription.minutesPerSession)) }
                binding?.inputDuration?.requestFocus()
            } else if (viewModel.subscription.type != DashboardViewModel.ACTIVITY_TYPE.MEETING.type && (dto.maxParticipants == null || dto.maxParticipants!! < 0 || dto.maxParticipants!! > viewModel.subscription.numberOfParticipants - 1)) {//if max participants is null or negative or more than allowed
                activity?.let { it.alerterShow(String.format(getString(R.string.max_participants_validator), viewModel.subscription.numberOfParticipants - 1)) }
                binding?.inputMaxParticipants?.requestFocus()

            } else if (viewModel.paidActivityFlag.value == true) { //if paid activity flag is on we need to check merchant id and price

                if (dto.merchantId.isNullOrEmpty()) { //check merchant id if empty
                    activity?.let {
                        it.alerterShow(
                            getString(R.string.invalid_merchant_id)
                        )
                    }
                    binding?.merchantId?.requestFocus()
                } else if (dto.amount == null || dto.amount!!.isNaN()) { //check price
                    activity?.let {
                        it.alerterShow(
                            getString(R.string.invalid_price)
                        )
                    }
                    binding?.activityPrice?.requestFocus()
                }
                else{ //proceed to add participants/rooms
                    //if subscription is not live event go to add participants screen
                    val fragment: Fragment = when {
                        viewModel.subscription.type != DashboardViewModel.ACTIVITY_TYPE.LIVE_EVENT.type -> AddParticipantsFragment.newInstance(false)
                        else -> {//if subscription is liveevent go to add room screen with default room
                            // Live events skip the participants screen and go straight to rooms,
                            // which start with a default room.
                            viewModel.addDefaultRoom()
                            AddRoomsFragment.newInstance()
                        }
                    }
                    (activity as CreateNewActView).run {
                        addFragment(fragment)
                    }
                }
            }
            else { //if activity is valid/complete
                //if subscription is not live event go to add participants screen
                val fragment: Fragment = when {
                    viewModel.subscription.type != DashboardViewModel.ACTIVITY_TYPE.LIVE_EVENT.type -> AddParticipantsFragment.newInstance(false)
                    else -> {//if subscription is liveevent go to add room screen with default room
                        viewModel.addDefaultRoom()
                        AddRoomsFragment.newInstance()
                    }
                }
                (activity as CreateNewActView).run {
                    addFragment(fragment)
                }
            }
        }
    }


    override fun openRepeatFragment() {
        (activity as CreateNewActView).run {
            addFragment(RepeatFragment.newInstance())
        }
    }

    fun observeRepeatTypeChange() {
        // A null repeat type leaves the previous label in place.
        viewModel.repeatType.observe(viewLifecycleOwner, Observer { text ->
            text?.let {
                val repeatTypeTV = requireView().findViewById<TextView>(R.id.type_of_repeat_tv)
                repeatTypeTV.text = it
            }
        })
    }
}
