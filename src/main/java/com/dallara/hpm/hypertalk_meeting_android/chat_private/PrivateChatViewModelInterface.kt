package com.dallara.hpm.hypertalk_meeting_android.chat_private

import androidx.lifecycle.LiveData
import com.dallara.hpm.hypertalk_meeting_android.models.PrivateChatModel
import com.dallara.hpm.hypertalk_meeting_android.utilities.Event
import java.io.File
import java.util.ArrayList

/**
 * Contract between the private chat screen and its view model. Each get method returns LiveData
 * whose values are wrapped in Event.
 */
interface PrivateChatViewModelInterface {

    fun sendTextMessage(message: String)
    fun openMessage(message: PrivateChatModel)
    fun retryUpload(message: PrivateChatModel)
    fun sendFileMessage(file: File)
    fun getMessages() : ArrayList<PrivateChatModel>
    fun getRetryUpload(): LiveData<Event<PrivateChatModel>>
    fun getDownloadMedia(): LiveData<Event<PrivateChatModel>>
    fun getOpenMedia(): LiveData<Event<PrivateChatModel>>
    fun getOpenReceiverList(): LiveData<Event<Boolean>>
    fun getMessageEvent(): LiveData<Event<MessageEvent>>

}
