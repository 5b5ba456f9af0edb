/*
 * Receives a message's transfer updates: progress and status changes, download success, and
 * download failure.
 */
package com.dallara.hpm.hypertalk_meeting_android.chat_private

import com.dallara.hpm.hypertalk_meeting_android.models.PrivateChatModel

interface UpDownloadListener {
    fun onError(message: PrivateChatModel)
    fun updateMessage(message: PrivateChatModel)
    fun onSuccess(message: PrivateChatModel)
}
