/*
 * Defines the custom data-binding attributes used by the dashboard layouts: each function runs
 * when its attribute's bound value changes and sets text, visibility, background or an image on
 * the view. Date and time attributes take epoch milliseconds and skip null. The link, hint and
 * copy-text attributes choose between a meeting variant and one shared by every other activity
 * type. The participant name is read from account info stored as JSON in shared preferences.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModel
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl
import com.dallara.hpm.hypertalk_meeting_android.models.UserInfo
import com.dallara.hpm.hypertalk_meeting_android.utilities.DateHelper
import com.dallara.hpm.hypertalk_meeting_android.utilities.SharedPreferencesUtils
import com.dallara.hpm.hypertalk_meeting_android.utilities.getDateConverted
import com.squareup.picasso.Picasso

import java.util.Date

@BindingAdapter("visibleGone")
fun View.setVisible(show: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
    visibility = if (show) View.VISIBLE else View.GONE
}

@BindingAdapter("showDate")
fun TextView.showDate(dateTime: Long?) {

    // A null timestamp leaves the current text unchanged.
    dateTime?.let {
        val date = Date(it)
        text = DateHelper.formatDateToLocal(date)

    }
}

@BindingAdapter("showTime")
fun TextView.showTime(dateTime: Long?) {

    dateTime?.let {
        val date = Date(it)
        text = DateHelper.formatTimeToLocal(date)
    }
}

@BindingAdapter("showDateTime")
fun TextView.showDateTime(dateTime: Long?) {

    dateTime?.let {
        val date = Date(it)
        text = DateHelper.formatDateTimeToLocal(date)
    }
}

@BindingAdapter("eventAvatarUrl")
fun loadEventAvatar(view: ImageView, imageUrl: String?) {
    // If the URL is null, Picasso shows the placeholder and loads nothing.
    Picasso.get()
        .load(imageUrl)
        .placeholder(R.drawable.default_event_room)
        .into(view)
}

@BindingAdapter("upperCase")
fun TextView.upperCase(textRes: String) {
    text = textRes.toUpperCase()
}

@BindingAdapter("capitalize")
fun TextView.capitalize(textRes: String) {
    // Upper-cases the first letter of each space-separated word and leaves the rest as is, e.g.
    // "live event room" becomes "Live Event Room".
    text = textRes.split(" ").joinToString(" ") { it ->
        it.capitalize()
    }.capitalize()
}

@BindingAdapter("backgroundByType")
fun TextView.setBackgroundByType(type: String) {
    // mutate() gives this view its own drawable state, so the tint does not recolour other views
    // that use the same resource.
    val drawable = ContextCompat.getDrawable(context, R.drawable.rounded_corners_activities)?.mutate()
    drawable?.let {
        when (type) {
            "meeting" -> it.setTint(ContextCompat.getColor(context, R.color.activities_meetings))
            "liveEvent" -> it.setTint(ContextCompat.getColor(context, R.color.activities_liveevent))
            "webinar" -> it.setTint(ContextCompat.getColor(context, R.color.activities_webinar))
        }
    }

    background = drawable
}

@BindingAdapter("sharedLink", "appType")
fun TextInputEditText.constructSharedLink(link: String?, type: String) {
    link?.let {
        setText(
            StringBuilder().append(
            if(type != DashboardViewModel.ACTIVITY_TYPE.MEETING.type) "https://web.conference-portal.example/register-to-activity?lang=en"
            else "https://web.conference-portal.example/quick-access?lang=en").append(link).toString())
    }
}

@BindingAdapter("actType")
fun TextView.constructLinkCopyText(type: String) {
    text = context.getString(
        if(type != DashboardViewModel.ACTIVITY_TYPE.MEETING.type) R.string.share_link_info_copy
        else R.string.share_link_info_copy_meeting
    )
}

@BindingAdapter("appTypeHint")
fun TextInputLayout.setHintByActivityType(type: String) {
    hint = context.getString(
        if(type != DashboardViewModel.ACTIVITY_TYPE.MEETING.type) R.string.share_link_label
        else R.string.share_link_label_meeting)
}

@BindingAdapter("dashboard", "viewType")
fun TextView.setParticipantName(dashboard: DashboardViewModelImpl, viewType: Int = 0) {

    // Parses the account info on every bind and never reads the dashboard argument. If the stored
    // string is null, fromJson returns null and the text is left as it was.
    val userInfo = Gson().fromJson(
        SharedPreferencesUtils.getStringValue(context, "account_info"), UserInfo::class.java
    )
    userInfo?.let {
        // 1 shows the email, 2 the initials, and any other value, including the default 0, the
        // display name.
        text = when (viewType) {
            1 -> userInfo.email
            2 -> it.initials
            else -> {
                userInfo.displayName
            }
        }
    }


}

@BindingAdapter("isoDate")
fun TextView.convertFromIsoDate(date: String?) {
    date?.let {
        text = getDateConverted(it)
    }
}

@BindingAdapter("setBack")
fun TextView.setBack(position: Int) {
    // Only position 0 gets the active circle, and every other index gets the inactive one.
    background = if (position == 0) ContextCompat.getDrawable(context, R.drawable.circle_bg_active)
    else ContextCompat.getDrawable(context, R.drawable.circle_bg_inactive)
}
