/*
 * Pairs a message action with an optional position, file path and file type.
 */
package com.dallara.hpm.hypertalk_meeting_android.chat_private

data class MessageEvent(
    val messageAction: MessageAction,
    val position: Int? = null,
    val filePath: String? = null,
    val fileType: String? = null
)
