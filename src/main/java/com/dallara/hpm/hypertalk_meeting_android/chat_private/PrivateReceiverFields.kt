/*
 * Holds who a private message goes to, or whether it targets everyone.
 */
package com.dallara.hpm.hypertalk_meeting_android.chat_private

data class PrivateReceiverFields(
    var receiverId: String? = null,
    val receiverName: String? = null,
    val receiverEmail: String? = null,
    val forEveryone: Boolean = false
)
