/*
 * Makes the registration agreement text clickable: two spans over fixed character ranges of the
 * agree_terms string each open the activity's web view screen with their own number.
 */
package com.dallara.hpm.hypertalk_meeting_android.utilities

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.register.RegisterActivity

fun constructSpannable(activity: RegisterActivity): SpannableString {
    val agreeTermsText = activity.resources.getString(R.string.agree_terms)
    val spannableString =  SpannableString(agreeTermsText)

    val termsClickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(textView: View) {
            activity.startWebViewActivity(0)
        }

        override fun updateDrawState(ds: TextPaint) {
            // The base call applies the link colour and underline; only the underline is then
            // cleared.
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    val dataPolicyClickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(textView: View) {
            activity.startWebViewActivity(2)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    // Fixed offsets: agree_terms must be at least 40 characters in every locale, or setSpan throws
    // IndexOutOfBoundsException; clicks fire only in a TextView with a movement method such as
    // LinkMovementMethod.
    spannableString.setSpan(termsClickableSpan, 17, 35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableString.setSpan(dataPolicyClickableSpan, 40, agreeTermsText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    return spannableString
}
