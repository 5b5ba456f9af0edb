/*
 * Copies the text of the clicked TextView to the system clipboard as a plain-text clip labelled
 * with the share_link_label string, then shows the copy_clipboard message through alerterShow.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.utilities.alerterShow

class CopyLinkClickListener(val fragment: ActDetailsFragment): View.OnClickListener{
        override fun onClick(v: View?) {
            // The cast needs this listener to be set on a TextView; any other view type throws
            // ClassCastException.
            val view: TextView = v as TextView
            val clipboard: ClipboardManager =
                fragment.activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(fragment.getString(R.string.share_link_label), view.text)
            clipboard.setPrimaryClip(clip)
            fragment.activity?.let {
                it.alerterShow(fragment.getString(R.string.copy_clipboard))
            }
        }
}
