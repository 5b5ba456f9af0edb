package com.dallara.hpm.hypertalk_meeting_android.chat_private

import androidx.lifecycle.LiveData
import com.dallara.hpm.hypertalk_meeting_android.models.PrivateChatModel
import com.dallara.hpm.hypertalk_meeting_android.utilities.Event
import java.io.File
import java.util.ArrayList

/**
 * Contract between the private chat screen and its view model. Each LiveData property holds values
 * wrapped in Event.
 */
interface PrivateChatViewModelInterface {

    fun sendTextMessage(message: String)
    fun openMessage(message: PrivateChatModel)
    fun retryUpload(message: PrivateChatModel)
    fun sendFileMessage(file: File)
    val messages : ArrayList<PrivateChatModel>
    val retryUpload: LiveData<Event<PrivateChatModel>>
    val downloadMedia: LiveData<Event<PrivateChatModel>>
    val openMedia: LiveData<Event<PrivateChatModel>>
    val openReceiverList: LiveData<Event<Boolean>>
    val messageEvent: LiveData<Event<MessageEvent>>

}
