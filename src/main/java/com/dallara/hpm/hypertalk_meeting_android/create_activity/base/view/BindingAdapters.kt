/*
 * Binds the activity-creation screen's views to plain values and to CreateNewActViewModelImpl
 * through data-binding adapters. Start date, duration, price and spinner selection are two-way: a
 * setter writes the value into the view, an inverse getter reads the view back, and an AttrChanged
 * adapter attaches a listener that calls InverseBindingListener.onChange so the binding pulls the
 * new value. Participant and contact adapters look up an entry by position in the view model and
 * use a type code to choose which field or icon to show. Status adapters show or hide fields by
 * ActivityStatus.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.ViewContact
import com.dallara.hpm.hypertalk_meeting_android.dashboard.repository.ActivityStatus
import com.dallara.hpm.hypertalk_meeting_android.utilities.DateHelper
import com.dallara.hpm.hypertalk_meeting_android.utilities.setSpinnerEntries
import com.dallara.hpm.hypertalk_meeting_android.utilities.setSpinnerValue
import com.dallara.hpm.hypertalk_meeting_android.utilities.setSpinnerInverseBindingListener
import com.dallara.hpm.hypertalk_meeting_android.utilities.getSpinnerValue

import java.util.Date

@BindingAdapter(value = ["selectedStartDate"])
fun EditText.setSelectedStartDate(value: Long?) {
    // A null value clears the field; otherwise the epoch millis are wrapped in a Date and
    // formatted by DateHelper.
    if (value == null) {
        setText("")
    } else {
        val date = Date(value)
        setText(DateHelper.formatDateTimeToLocal(date))
    }
}

@InverseBindingAdapter(attribute = "selectedStartDate")
fun EditText.getSelectedStartDate(): Long {
    // Blank text reads back as the current time instead of null, so the bound start date always
    // gets a value.
    return if (text.isNullOrBlank()) {
        System.currentTimeMillis()
    } else {
        // The text must be in a form DateHelper.parseDateToLocal accepts; .time turns the parsed
        // Date back into epoch millis.
        DateHelper.parseDateToLocal(text.toString()).time
    }
}

@BindingAdapter("selectedStartDateAttrChanged")
fun EditText.selectedStartDateSetListener(
    listener: InverseBindingListener?
) {
    this.addTextChangedListener(object : TextWatcher {
        // This watcher notifies in afterTextChanged, while the duration and price watchers notify
        // in onTextChanged; both fire once per text change.
        override fun afterTextChanged(s: Editable) { listener?.onChange() }
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    })
}

@BindingAdapter(value = ["selectedDuration"])
fun TextView.setSelectedDuration(value: Int?) {
    // For example, 45 shows as "45" and null shows as an empty field, which getSelectedDuration
    // reads back as null.
    text = value?.toString() ?: ""
}

@InverseBindingAdapter(attribute = "selectedDuration")
fun EditText.getSelectedDuration(): Int? {
    // Text that is not an integer, such as "1.5", or is out of Int range, such as "3000000000",
    // reads back as null.
    return if (text.isNullOrEmpty()) null else text.toString().toIntOrNull()
}

@BindingAdapter("selectedDurationAttrChanged")
fun EditText.selectedDurationSetListener(
    listener: InverseBindingListener?
) {
    this.addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            listener?.onChange()
        }

        override fun afterTextChanged(s: Editable) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    })
}

@BindingAdapter(value = ["setPrice"])
fun TextView.setPrice(value: Double?) {
    // Double.toString is used, so 10.0 shows as "10.0" and 12.5 as "12.5".
    text = value?.toString() ?: ""
}

@InverseBindingAdapter(attribute = "setPrice")
fun EditText.getPrice(): Double? {
    // Text that is not a number reads back as null, while forms like "1e3" parse to
    // 1000.0.
    return if (text.isNullOrEmpty()) null else text.toString().toDoubleOrNull()
}

@BindingAdapter("setPriceAttrChanged")
fun EditText.setPriceListener(
    listener: InverseBindingListener?
) {
    this.addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            listener?.onChange()
        }

        override fun afterTextChanged(s: Editable) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    })
}

// viewType: 1 = email, 2 = role, 3 = active state, otherwise display name
@BindingAdapter(value = ["viewM", "pos", "viewType"], requireAll = false)
fun TextView.setParticipantName(
    viewM: CreateNewActViewModelImpl,
    pos: Int,
    viewType: Int = 0
) {
    // pos indexes viewM.participantsSelected directly, so it has to match that list's current
    // order.
    val contact = viewM.participantsSelected[pos]
    // A viewType missing from the layout arrives as 0 and falls through to the display name.
    text = when (viewType) {
        1 -> contact.email
        2 -> {
            contact.role
        }
        3 -> {
            // The state labels are fixed English strings, not string resources.
            if (contact.isEnabled) {
                "Active"
            } else {
                "Inactive"
            }
        }
        else -> contact.getDisplayName()
    }
}

// viewType: 1 = active state dot, 2 = payment icon, otherwise role icon
@BindingAdapter(value = ["viewM", "pos", "viewType"], requireAll = false)
fun ImageView.setParticipantOptions(
    viewM: CreateNewActViewModelImpl,
    pos: Int,
    viewType: Int = 0
) {
    val contact = viewM.participantsSelected[pos]
    when (viewType) {
        1 -> {
            val drawable =
                ContextCompat.getDrawable(context, R.drawable.circle_participants)
            // If getDrawable returns null, no tint is applied and setImageDrawable below clears
            // the image.
            drawable?.let {
                if (contact.isEnabled) {
                    it.setTint(ContextCompat.getColor(context, R.color.participant_active))
                } else {
                    it.setTint(ContextCompat.getColor(context, R.color.participant_inactive))

                }
            }
            this.setImageDrawable(drawable)
        }
        2 -> {
            // The payment icon depends on both the activity's paid flags and this contact's
            // shouldPay; see showPay.
            showPay(viewM, contact.shouldPay)
        }
        else -> {
            // Only the exact role "panelist" gets the check icon; any other role gets the plain
            // account icon.
            when (contact.role) {
                "panelist" -> {
                    this.setImageResource(R.drawable.account_check)
                }
                else -> {
                    this.setImageResource(R.drawable.account)
                }
            }
        }
    }
}

@BindingAdapter(value = ["viewM", "showPay"])
fun ImageView.showPay(viewM: CreateNewActViewModelImpl, showPay: Boolean?) {
    // Example: if paidActivityFlag is false, isActivityPaidByParticipants is true and showPay is
    // true, the view becomes VISIBLE with ic_coins. activityData.value!! is read only when
    // paidActivityFlag is not true, and it throws if activityData holds no value.
    this.visibility = if ((viewM.paidActivityFlag.value == true) ||
        (viewM.activityData.value!!.isActivityPaidByParticipants == true)) {
        if (showPay == true) {
            this.setImageResource(R.drawable.ic_coins)
            View.VISIBLE
        } else {
            View.GONE
        }
    } else {
        View.GONE
    }
}

/**
 * This is not a binding adapter, so it is called directly from code. A contact whose shouldPay is
 * true gets the failure icon with the inactive tint; otherwise it gets the success icon with the
 * active tint.
 */
fun ImageView.setIconForPay(participant: ViewContact) {
    val iconId: Int
    if (participant.shouldPay) {
        setColorFilter(ContextCompat.getColor(context, R.color.participant_inactive))
        iconId = R.drawable.ic_payment_failure
    } else {
        setColorFilter(ContextCompat.getColor(context, R.color.participant_active))
        iconId = R.drawable.ic_payment_success
    }

    setImageResource(iconId)
}

// type: 1 = email (hidden when missing), otherwise display name
@BindingAdapter(value = ["viewM", "pos", "type"], requireAll = false)
fun TextView.setContactOrGroupInfo(
    viewM: CreateNewActViewModelImpl,
    pos: Int, type: Int = 0
) {
    when (type) {
        1 -> {
            // A null email hides the view with GONE so the row collapses; a non-null email sets
            // the text and makes the view visible again.
            val emailText = viewM.getEmail(pos)
            emailText?.let { this.text = emailText; this.visibility = View.VISIBLE }
                ?: run { this.visibility = View.GONE }

        }
        else -> {
            this.text = viewM.getDisplayName(pos)
        }
    }
}

@BindingAdapter(value = ["viewM", "position"], requireAll = true)
fun CheckBox.setCheckedByContactOrGroup(
    viewM: CreateNewActViewModelImpl,
    pos: Int
) {
    // The checked state is recomputed from the view model on every bind, so it does not depend on
    // the CheckBox's previous state.
    isChecked = viewM.getSelectedContact(pos)
}

@BindingAdapter("visibilityByActStatus")
fun TextInputLayout.visibilityByActivityStatus(
    visibilityByActStatus: ActivityStatus
) {
    // Only NONE hides the layout; every other status shows it.
    visibility = if (visibilityByActStatus == ActivityStatus.NONE) {
        View.GONE
    } else {
        View.VISIBLE
    }
}

@BindingAdapter("textByActStatus")
fun TextInputEditText.textByActivityStatus(textByActStatus: ActivityStatus) {
    // Visibility is reset before the switch so a view that an earlier NONE binding hid is shown
    // again.
    visibility = View.VISIBLE
    when (textByActStatus) {
        ActivityStatus.PAST -> setText(R.string.completed_activity)
        ActivityStatus.INPROGRESS -> setText(R.string.inprogress_activity)
        ActivityStatus.CANCELED -> setText(R.string.canceled_activity)
        ActivityStatus.UPCOMING -> setText(R.string.upcoming_activity)
        ActivityStatus.NONE -> {
            visibility = View.GONE
            setText(R.string.empty_text)
        }
    }
}

/**
 * The attributes and parameters pair in order, so "entries" maps to the array and "selectedValue"
 * to the value.
 */
@BindingAdapter("entries", "selectedValue")
fun Spinner.setEntries(entries: Array<String>?, selectedValue: Any?) {
    // With null entries the spinner keeps its current items, and the selected value is still
    // applied.
    entries?.let { setSpinnerEntries(it.toList()) }
    setSpinnerValue(selectedValue)
}

@BindingAdapter("selectedValueAttrChanged")
fun Spinner.setInverseBindingListener(inverseBindingListener: InverseBindingListener) {
    // The shared utility wires the spinner's selection changes to the listener, which triggers
    // getSelectedValue.
    setSpinnerInverseBindingListener(inverseBindingListener)
}

@InverseBindingAdapter(attribute = "selectedValue", event = "selectedValueAttrChanged")
fun Spinner.getSelectedValue() = getSpinnerValue()

@BindingAdapter("viewM", "visibleGoneParticipants")
fun View.visibleGoneParticipants(
    viewM: CreateNewActViewModelImpl,
    visibleGoneParticipants: Boolean
) {
    // The view is visible only when the flag is true and the status is UPCOMING or INPROGRESS; for
    // example, a PAST activity with the flag set stays GONE. getActivityStatus may be called twice
    // here.
    visibility = if ((visibleGoneParticipants)
        && ((viewM.getActivityStatus() == ActivityStatus.UPCOMING)
                || (viewM.getActivityStatus() == ActivityStatus.INPROGRESS))
    ) {
        View.VISIBLE
    } else {
        View.GONE
    }
}
