/*
 * Uploads and downloads chat attachments with AndroidNetworking and reports each change through an
 * UpDownloadListener. Both paths change the passed PrivateChatModel in place (progress percent,
 * fileStatus and file fields), then call updateMessage so the caller can redraw it. A finished
 * upload copies the server's file metadata into the message and emits it as JSON over the shared
 * socket. A finished download records the local path instead.
 */
package com.dallara.hpm.hypertalk_meeting_android.chat_private

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.google.gson.Gson
import com.dallara.hpm.hypertalk_meeting_android.models.ChatModel
import com.dallara.hpm.hypertalk_meeting_android.models.PrivateChatModel
import com.dallara.hpm.hypertalk_meeting_android.models.socket.SocketHandler
import com.dallara.hpm.hypertalk_meeting_android.utilities.Constants
import com.dallara.hpm.hypertalk_meeting_android.utilities.FileUtil
import org.json.JSONObject
import java.io.File

object PrivateChatMessagesHelper {

    /**
     * Progress is an integer percentage: 512 of 2048 bytes gives 51200 / 2048 = 25. The message
     * object travels as multipart parameters next to the file part.
     */
    fun uploadFile(file: File, messageToSend: PrivateChatModel, listener: UpDownloadListener) {
        AndroidNetworking.upload("https://chat-backend.example:443/chat/message_upload")
            .addMultipartFile("file", file)
            .addMultipartParameter(messageToSend)
            .setPriority(Priority.HIGH)
            .build()
            .setUploadProgressListener { bytesUploaded, totalBytes ->
                messageToSend.progress = ((bytesUploaded * 100) / totalBytes).toInt()
                listener.updateMessage(messageToSend)
            }
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject) {
                    // Status becomes SUCCESS only when the response has all three keys fileType,
                    // fileLocation and file. Otherwise it becomes ERROR and nothing is emitted.
                    messageToSend.fileStatus =
                        if (response.has("fileType") && response.has("fileLocation") && response.has(
                                "file"
                            )
                        ) {
                            messageToSend.fileType = response.getString("fileType")
                            messageToSend.fileLocation = response.getString("fileLocation")
                            messageToSend.fileName = response.getString("file")
                            // fileStatus and the other local fields are transient, so the
                            // emitted JSON carries only the message fields.
                            val json = Gson().toJson(messageToSend)
                            SocketHandler.getInstance().socket.emit(
                                if (messageToSend.private) "private-message" else "message",
                                json
                            )
                            ChatModel.FileStatus.SUCCESS
                        } else {
                            ChatModel.FileStatus.ERROR
                        }
                    // This runs after either branch, so the listener gets the final status.
                    listener.updateMessage(messageToSend)
                }

                // A failed request marks the message ERROR and sends nothing on the socket.
                override fun onError(anError: ANError) {
                    messageToSend.fileStatus = ChatModel.FileStatus.ERROR
                    listener.updateMessage(messageToSend)
                }
            })
    }

    fun downloadFile(message: PrivateChatModel, listener: UpDownloadListener) {
        // The name keeps only the last path segment of fileName and then goes through
        // FileUtil.checkFileExist. That result is the download target and also forms the stored
        // localFile.
        val fileName = FileUtil.checkFileExist(baseFileName(message.fileName))
        AndroidNetworking.download(
            message.fileLocation,
            Constants.HYPERTALK_FILE_FOLDER,
            fileName
        ).setPriority(Priority.HIGH)
            .build()
            .setDownloadProgressListener { bytesDownloaded, totalBytes ->
                message.progress = ((bytesDownloaded * 100) / totalBytes).toInt()
                listener.updateMessage(message)
            }
            .startDownload(object : DownloadListener {
                override fun onDownloadComplete() {
                    val localPath =
                        Constants.HYPERTALK_FILE_FOLDER + "/" + fileName
                    message.fileStatus = ChatModel.FileStatus.SUCCESS
                    message.localFile = localPath
                    // onSuccess fires before updateMessage, so localFile is already set for both
                    // calls.
                    listener.onSuccess(message)
                    listener.updateMessage(message)
                }

                override fun onError(anError: ANError?) {
                    // Image and video failures skip onError and only surface as ERROR through
                    // updateMessage.
                    if (message.messageType != ChatModel.MessageType.IMAGE && message.messageType != ChatModel.MessageType.VIDEO) {
                        listener.onError(message)
                    }
                    message.fileStatus = ChatModel.FileStatus.ERROR
                    listener.updateMessage(message)
                }
            })
    }

    /**
     * Keeps only the last path segment, so dir/sub/c.pdf yields c.pdf. Null becomes an empty name,
     * and . or .. become _.
     */
    private fun baseFileName(name: String?): String {
        val base = File(name ?: "").name
        return if (base == "." || base == "..") "_" else base
    }

}
