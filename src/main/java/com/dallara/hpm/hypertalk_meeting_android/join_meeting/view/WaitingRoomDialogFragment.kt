/*
 * Shows a waiting-room dialog with the session's subject, start time, host, description and a live
 * countdown to the start. Session data is read from GlobalStaticData. A CountDownTimer calls
 * calculateTime every second, and when it finishes it notifies the WaitingRoomViewModel shared
 * with the host activity. The timer is created in onViewCreated and cancelled in onDismiss, so it
 * stops when the dialog goes away.
 */
package com.dallara.hpm.hypertalk_meeting_android.join_meeting.view

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class WaitingRoomDialogFragment : DialogFragment() {

    private lateinit var waitingRoomViewModel: WaitingRoomViewModel

    private lateinit var seconds: TextView
    private lateinit var minutes: TextView
    private lateinit var hours: TextView
    private lateinit var days: TextView
    private lateinit var daysLabel: TextView
    private lateinit var subjectText: TextView
    private lateinit var descriptionText: TextView
    private lateinit var hostedText: TextView
    private lateinit var startingOn: TextView
    private lateinit var countDownTimer: CountDownTimer

    override fun getTheme() = R.style.DialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoping to the activity gives the dialog the same instance the activity holds; the cast
        // requires the host to be JoinMetingActivity.
        waitingRoomViewModel =
            ViewModelProvider(requireActivity() as JoinMetingActivity).get(WaitingRoomViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.waiting_fragment, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        seconds = view.findViewById(R.id.seconds)
        minutes = view.findViewById(R.id.minutes)
        hours = view.findViewById(R.id.hours)
        days = view.findViewById(R.id.days)
        daysLabel = view.findViewById(R.id.days_label)
        subjectText = view.findViewById(R.id.subject_text)
        descriptionText = view.findViewById(R.id.description_text)
        hostedText = view.findViewById(R.id.hosted_text)
        startingOn = view.findViewById(R.id.starting_text)


        val backFromMetingBtn: ImageView = view.findViewById(R.id.back_from_meting)
        backFromMetingBtn.setOnClickListener {
            dismiss()
        }

        val leaveButton: Button = view.findViewById(R.id.leave_button)
        leaveButton.setOnClickListener {
            dismiss()
        }

        subjectText.text = GlobalStaticData.userParameters.sessionTitle
        startingOn.text = getStartDate(GlobalStaticData.startInLong)
        hostedText.text = GlobalStaticData.hostedBy
        // A null or blank description hides the field instead of leaving an empty line.
        if (GlobalStaticData.description == null || GlobalStaticData.description?.isBlank() == true) {
            descriptionText.visibility = View.GONE
        } else {
            descriptionText.visibility = View.VISIBLE
            descriptionText.text = GlobalStaticData.description
        }

        // Moderators count from a reference time 15 minutes ahead, others from a time up to 20
        // seconds in the past. For example, with the start 10 minutes away, a moderator gets |10 −
        // 15| = 5 minutes and a participant gets 10 minutes plus up to 20 seconds.
        val now = if ("moderator" == GlobalStaticData.userParameters.role) {
            System.currentTimeMillis() + 1000 * 60 * 15
        } else {
            System.currentTimeMillis() - (Math.random() * 20 * 1000).toLong()
        }

        // abs keeps the duration non-negative whether the start lies before or after the reference
        // time.
        val until: Long = abs(GlobalStaticData.startInLong - now)

        // Fills the fields before the timer delivers its first tick.
        calculateTime(until)

        countDownTimer = object : CountDownTimer(until, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                calculateTime(millisUntilFinished)
            }

            override fun onFinish() {
                waitingRoomViewModel.onDoneWaiting()
            }
        }.start()
    }


    private fun getStartDate(startInLong: Long): CharSequence {

        // Uses the default locale and time zone, giving day, short month name, year and 24-hour
        // time.
        val format = SimpleDateFormat("dd MMM yyyy, HH:mm")
        val date = Date(startInLong)

        return format.format(date)
    }


    /**
     * Splits the remaining milliseconds into whole units, subtracting each larger unit before
     * converting to the next. For example, 90,061,000 ms gives 1 day, leaving 3,661,000 ms for 1
     * hour, then 61,000 ms for 1 minute and 1 second.
     */
    fun calculateTime(millisUntilFinished: Long) {
        if (millisUntilFinished > 0) {
            // Split the remaining time into days, hours, minutes and seconds
            val day = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
            val afterDays = millisUntilFinished - TimeUnit.DAYS.toMillis(day)
            val hour = TimeUnit.MILLISECONDS.toHours(afterDays)
            val afterHours = afterDays - TimeUnit.HOURS.toMillis(hour)
            val minute = TimeUnit.MILLISECONDS.toMinutes(afterHours)
            val afterMinutes = afterHours - TimeUnit.MINUTES.toMillis(minute)
            val second = TimeUnit.MILLISECONDS.toSeconds(afterMinutes)

            seconds.text = second.toInt().toString()
            minutes.text = minute.toInt().toString()
            hours.text = hour.toInt().toString()
            // With less than one day left, the days field and its label are hidden.
            if (day.toInt() <= 0) {
                days.visibility = View.GONE
                daysLabel.visibility = View.GONE
            } else {
                days.visibility = View.VISIBLE
                daysLabel.visibility = View.VISIBLE
                days.text = day.toInt().toString()
            }
        } else {
            // Zero or negative time shows all zeros, and the days visibility stays as it was.
            seconds.text = "0"
            minutes.text = "0"
            hours.text = "0"
            days.text = "0"

        }

    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancelling stops further ticks and keeps onFinish from signalling after the dialog is
        // gone.
        countDownTimer.cancel()
    }

    companion object {

        fun newInstance(): WaitingRoomDialogFragment {
            return WaitingRoomDialogFragment()
        }
    }
}
