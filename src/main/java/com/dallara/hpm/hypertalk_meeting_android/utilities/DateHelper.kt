/*
 * Formats and parses dates in the device's default time zone and locale, building a new
 * SimpleDateFormat on every call, so no formatter instance is shared.
 */
package com.dallara.hpm.hypertalk_meeting_android.utilities

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates shown in the device's time zone. parseDateToLocal reads what formatDateTimeToLocal writes.
 */
object DateHelper {

    private const val DATE_TIME = "dd/MM/yyyy HH:mm"

    fun formatDateTimeToLocal(date: Date): String = SimpleDateFormat(DATE_TIME, Locale.getDefault()).format(date)

    fun formatDateToLocal(date: Date): String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)

    fun formatTimeToLocal(date: Date): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)

    fun formatDateTimeToLocalShort(date: Date): String = SimpleDateFormat("dd/MM HH:mm", Locale.getDefault()).format(date)

    /**
     * Throws ParseException when the text does not begin with the dd/MM/yyyy HH:mm pattern; since
     * seconds are not written, a format-then-parse round trip drops them.
     */
    fun parseDateToLocal(text: String): Date = SimpleDateFormat(DATE_TIME, Locale.getDefault()).parse(text)!!
}
