package com.dallara.hpm.hypertalk_meeting_android.utilities

import android.graphics.Color
import androidx.core.graphics.ColorUtils

/**
 * Colours from the branding's hex strings ("#RRGGBB", "#AARRGGBB", the "#" may be left out): the colour
 * itself, the colour for selected content on it (white on dark, black on light) and a dimmer one for the
 * footer buttons that are not selected.
 */
object ColorHelper {

    fun getColor(color: String): Int = Color.parseColor(if (color.startsWith("#")) color else "#$color")

    fun getColorSelected(background: String): Int =
        if (ColorUtils.calculateLuminance(getColor(background)) < 0.5) Color.WHITE else Color.BLACK

    fun getColorForFooterButtons(background: String): Int = ColorUtils.setAlphaComponent(getColorSelected(background), 0x99)
}
