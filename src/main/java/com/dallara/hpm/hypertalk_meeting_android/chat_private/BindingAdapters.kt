/*
 * Data-binding adapters that fill text views from the private chat view model: one shows the
 * current receiver's name, the other labels a participant row by its index in the users list.
 */
package com.dallara.hpm.hypertalk_meeting_android.chat_private

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.dallara.hpm.hypertalk_meeting_android.R

@BindingAdapter("setReceiverVM")
fun TextView.setReceiver(setReceiverVM: PrivateChatViewModel) {
    val privateReceiver = setReceiverVM.privateReceiver
    // With no private receiver set, the label falls back to the everyone string.
    val receiverName = privateReceiver?.receiverName ?: context.getString(R.string.everyone)
    text = receiverName
}

@BindingAdapter("pVM", "position")
fun TextView.setParticipantsName(
    pVM: PrivateChatViewModel,
    position: Int
) {
    val fields = pVM.usersList[position]
    if (fields.forEveryone) {
        text = context.getString(R.string.everyone_all)
    } else {
        val string = context.getString(R.string.participant_privately)
        text = String.format(string, fields.receiverName)
    }
}
