/*
 * Extension helpers for Android screens: short toasts, Alerter banners, AlertDialog prompts,
 * hiding the keyboard, checking connectivity, reformatting timestamps and small view tweaks. Most
 * overloads resolve string resources and pass them on to one full implementation. For example,
 * showNoInternetDialog calls the resource-based showMessageDialog, which resolves its ids and
 * calls the string-based one that builds the dialog. The spinner binding adapters share state
 * through the view's tag: setSpinnerValue stores the position it selected, and the selection
 * listener checks that tag before it notifies data binding.
 */
package com.dallara.hpm.hypertalk_meeting_android.utilities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.util.Linkify
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.text.util.LinkifyCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dallara.hpm.hypertalk_meeting_android.R
import com.tapadoo.alerter.Alerter
import java.text.SimpleDateFormat
import java.util.regex.Pattern

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Resolves the resource id and reuses the string toast, so an unknown id fails in getString before
 * anything is shown.
 */
fun Context.toast(resStr: Int) {
    toast(resources.getString(resStr))
}

/**
 * Builds an Alerter banner with no icon and swipe-to-dismiss. By default the title is empty and
 * the banner shows for 5000 ms.
 */
fun Activity.alerterShow(
    title: String = "", text: String, @ColorRes color: Int = R.color.circle_bg,
    duration: Long = 5000
) {
    val alertBuilder = Alerter.create(this)
    alertBuilder.setTitle(title)
            .setText(text)
            .setDuration(duration)
            .setBackgroundColorRes(color)
            .hideIcon()
            .enableSwipeToDismiss()
    alertBuilder.show()
}

/**
 * Keeps the default title, colour and duration and only supplies the text.
 */
fun Activity.alerterShow(resStr: Int) {
    alerterShow(text = resources.getString(resStr))
}

fun Activity.alerterShow(message: String) {
    alerterShow(text = message)
}

/**
 * The showing check goes through Alerter itself rather than this activity.
 */
fun Activity.alerterHide() {
    if (Alerter.isShowing()) {
        Alerter.hide()
    }
}

fun Activity.hideKeyboard() {
    try {
        val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Without a focused view there is no window token to pass, so nothing is hidden. Any
        // exception is logged rather than thrown.
        if (currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
    } catch (e: Exception) {
        Log.e("keyboard", e.message)
    }
}

fun Activity.hideKeyboardAndAlerter() {
    alerterHide()
    hideKeyboard()
}

fun Activity.showMessageDialog(
    title: String? = null,
    message: String,
    positiveBtnText: String = getString(R.string.ok_btn),
    negativeBtnText: String? = null,
    neutralBtnText: String? = null,
    cancelable: Boolean = false,
    positiveAction: (() -> Unit) = { },
    negativeAction: (() -> Unit) = { },
    neutralAction: (() -> Unit) = { }
) {
    // Each button handler dismisses the dialog before it runs its action. With cancelable left
    // false, back presses and outside touches do not close the dialog.
    val alertDialog = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveBtnText) { dialog, _ ->
            dialog.dismiss()
            positiveAction()
        }
        .setNegativeButton(negativeBtnText) { dialog, _ ->
            dialog.dismiss()
            negativeAction()
        }
        .setNeutralButton(neutralBtnText) { dialog, _ ->
            dialog.dismiss()
            neutralAction()
        }
        .setCancelable(cancelable)
        .create()

    alertDialog.show()
}

fun Activity.showMessageDialog(
    titleRes: Int? = null,
    messageRes: Int,
    positiveBtnRes: Int = R.string.ok_btn,
    negativeBtnRes: Int? = null,
    neutralBtnRes: Int? = null,
    cancelable: Boolean = false,
    positiveAction: (() -> Unit) = { },
    negativeAction: (() -> Unit) = { }
) {
    // Optional ids become null through let. The neutral action is not passed on, so it stays the
    // default no-op.
    val title = titleRes?.let { getString(it) }
    val message = getString(messageRes)
    val positiveButton = getString(positiveBtnRes)
    val negativeButton = negativeBtnRes?.let { getString(it) }
    val neutralButton = neutralBtnRes?.let { getString(it) }

    showMessageDialog(
        title,
        message,
        positiveButton,
        negativeButton,
        neutralButton,
        cancelable,
        positiveAction,
        negativeAction
    )
}

/**
 * Uses only a positive button, labelled with ok_btn.
 */
fun Activity.showMessageDialog(titleRes: String?, messageRes: String) {
    val positiveButton = getString(R.string.ok_btn)

    showMessageDialog(titleRes, messageRes, positiveButton)
}

fun Activity.showNoInternetDialog() {
    showMessageDialog(
        titleRes = R.string.no_internet_title,
        messageRes = R.string.no_internet_message
    )
}

/**
 * Returns true only when there is an active network and it reports itself connected.
 */
fun Activity.checkInternetConnection(): Boolean {
    val connectionManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return (connectionManager.activeNetworkInfo != null &&
            connectionManager.activeNetworkInfo!!.isConnected)
}

/**
 * Runs the action only when connected. Otherwise it shows the no-internet dialog instead.
 */
fun Activity.madeActionsWithInternet(action: () -> Unit = {}) {
    if (checkInternetConnection()) {
        action()
    } else {
        showNoInternetDialog()
    }
}

/**
 * Shows the same dialog when offline but returns the flag, so the caller decides what to skip.
 */
fun Activity.madeActionsWithoutInternet(): Boolean {
    val hasInternet = checkInternetConnection()

    if (!hasInternet) {
        showNoInternetDialog()
    }

    return hasInternet
}

/**
 * Expects millisecond precision and a numeric offset such as +0200. Any parse failure returns the
 * input unchanged instead of throwing.
 */
fun getDateConverted(date: String): String {
    return try {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        val formatedDate = formatter.parse(date)
        DateHelper.formatDateTimeToLocal(formatedDate)
    } catch (e: Exception) {
        date
    }
}

fun TextInputEditText.setTextWatcherForError(parent: TextInputLayout) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Only non-empty text clears the error, so deleting everything leaves an existing
            // error in place.
            if (!TextUtils.isEmpty(s)) {
                parent.error = null
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    })
}

fun Activity.wasLaunchedFromRecents(): Boolean {
    val activityIntent: Intent = this.intent
    // Masks the intent flags so that only the launched-from-history bit decides the result.
    return activityIntent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY ==
            Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
}

fun TextView.makeLinkedable() {
    val pattern = Pattern.compile("^[+]?[0-9]{10,13}$", Pattern.CASE_INSENSITIVE)
    LinkifyCompat.addLinks(this, Linkify.ALL)
    // Because the pattern is anchored with ^ and $ and has no multiline flag, only text that is
    // entirely one number gets a tel link. For example "+1234567890", a plus sign and ten digits,
    // is linked, but the same digits inside a sentence are not.
    LinkifyCompat.addLinks(this, pattern, "tel://", null, null, null)
}

fun Spinner.setSpinnerEntries(entries: List<Any>?) {
    // A null list leaves the current adapter untouched.
    entries?.let {
        ArrayAdapter(
            context,
            android.R.layout.simple_spinner_item,
            entries
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            adapter = this
        }
    }
}

@BindingAdapter(value = ["attrChanged"])
fun Spinner.setSpinnerInverseBindingListener(listener: InverseBindingListener?) {
    // Passing a null listener removes selection handling altogether.
    onItemSelectedListener = if (listener == null) {
        null
    } else {
        object : AdapterView.OnItemSelectedListener {

            override fun onNothingSelected(parent: AdapterView<*>) {
                Log.d("NewActFrag", "onNothingSelected")
            }

            /**
             * Until setSpinnerValue has run, the tag is null, so every selection is reported.
             */
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The tag holds the position last set from the binding, so only user changes are reported
                if (this@setSpinnerInverseBindingListener.tag != position) {
                    listener.onChange()
                }
            }
        }
    }
}

/**
 * Returns the selected entry object, or null when nothing is selected.
 */
@InverseBindingAdapter(attribute = "value")
fun Spinner.getSpinnerValue() = selectedItem

@BindingAdapter("value")
fun Spinner.setSpinnerValue(value: Any?) {
    // Without an adapter the value is ignored, so entries must be bound before the value.
    if (adapter != null) {
        // The cast expects the ArrayAdapter built by setSpinnerEntries. A value that is not in the
        // list gives position -1.
        val position = (adapter as ArrayAdapter<Any>).getPosition(value)
        setSelection(position, false)
        tag = position
    }
}

fun TextInputLayout.setEndIconCustomClick(textResource: Int) {
    setEndIconOnClickListener {
        // Each click toggles the helper text between the given resource string and nothing.
        helperText = if (helperText == null) context.getString(textResource) else null
    }
}
