/*
 * Holds one private chat message: fields mapped to JSON keys by Gson, plus transient UI-only state
 * (file status, message status, progress, ownership, local file) that neither Gson nor Java
 * serialization writes by default. setMessageType derives messageType from fileType, and the
 * first-name getters cut the stored display names at whitespace. Unless a value is passed in, uuid
 * gets a fresh random UUID string on each construction.
 */
package com.dallara.hpm.hypertalk_meeting_android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dallara.hpm.hypertalk_meeting_android.models.ChatModel.FileStatus
import com.dallara.hpm.hypertalk_meeting_android.models.ChatModel.MessageStatus
import com.dallara.hpm.hypertalk_meeting_android.models.ChatModel.MessageType
import java.io.Serializable
import java.util.UUID

data class PrivateChatModel(
    @SerializedName("senderId")
    val senderId: String? = null,
    @SerializedName("senderName")
    val senderName: String? = null,
    @SerializedName("senderEmail")
    val senderEmail: String? = null,
    @SerializedName("receiverId")
    var receiverId: String? = null,
    @SerializedName("receiverName")
    var receiverName: String? = null,
    @SerializedName("receiverEmail")
    var receiverEmail: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("sentDate")
    val sentDate: String? = null,
    @SerializedName("roomId")
    val roomId: String? = null,
    @SerializedName("room")
    val room: String? = null,
    @SerializedName("sessionId")
    val sessionId: String? = null,
    @SerializedName("uuId")
    val uuid: String? = UUID.randomUUID().toString(),
    @SerializedName("file")
    var fileName: String? = null,
    @SerializedName("fileLocation")
    var fileLocation: String? = null,
    @SerializedName("fileType")
    var fileType: String? = null,
    @SerializedName("private")
    var `private`: Boolean = false,
    @SerializedName("parentComponent")
    var parentComponent: String? = null,
    @Transient @Expose(serialize = false, deserialize = false)
    var fileStatus : FileStatus = FileStatus.NONE,
    @Transient @Expose(serialize = false, deserialize = false)
    var messageStatus: MessageStatus = MessageStatus.NONE,
    @Transient @Expose(serialize = false, deserialize = false)
    var messageType: MessageType = MessageType.TEXT,
    @Transient @Expose(serialize = false, deserialize = false)
    var progress: Int = 0,
    @Transient @Expose(serialize = false, deserialize = false)
    var isMine : Boolean = false,
    @Transient @Expose(serialize = false, deserialize = false)
    var localFile: String? = null
) : Serializable{
    // Leaves messageType unchanged when fileType is null. The match is a case-sensitive substring
    // test, and image is checked before video, so "image/png" gives IMAGE, "video/mp4" gives VIDEO
    // and "application/pdf" gives CUSTOM_FILE.
    fun setMessageType(){
       this.fileType?.let{
           this.messageType = when{
               it.contains("image") -> MessageType.IMAGE
               it.contains("video") -> MessageType.VIDEO
               else -> MessageType.CUSTOM_FILE
           }
       }
    }

    fun getSenderFirstName() :String?{
        // Splits on single whitespace characters and returns an empty string for a null name. "Ana
        // Maria Lopez" gives "Ana", while a one-word name such as "Ana" comes back whole.
        val splitted = this.senderName?.split("\\s".toRegex()) ?: return ""
        return if (splitted.size>1) splitted[0] else senderName
    }

    fun getReceiverFirstName() :String? {
        // The receiver follows the same rule, so "Bo Chen" gives "Bo" and a null name gives an
        // empty string.
        val splitted = this.receiverName?.split("\\s".toRegex()) ?: return ""
        return if (splitted.size > 1) splitted[0] else receiverName
    }
}
