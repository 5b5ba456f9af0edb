package com.dallara.hpm.hypertalk_meeting_android.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

/**
 * One document of the room's library, as the library/documents call returns it. localFile,
 * fileStatus, progress and libFileType are local state; libFileType is set by setLibFileType().
 */
data class LibraryFileModel(
    @SerializedName("fileName")
    val fileName: String? = null,
    @SerializedName("filePath")
    val filePath: String? = null,
    @SerializedName("fileType")
    val fileType: String? = null,
    @SerializedName("fileSize")
    val fileSize: Long = 0,
    @SerializedName("sentDate")
    val date: String? = null,
    @Transient
    var localFile: String? = null,
    @Transient
    var fileStatus: FileStatus = FileStatus.NONE,
    @Transient
    var progress: Int = 0,
    @Transient
    var libFileType: FileType = FileType.CUSTOM_FILE
) : Serializable {

    // Same rule as PrivateChatModel.setMessageType: a MIME type containing "image" or "video"
    // gives that type, anything else CUSTOM_FILE.
    fun setLibFileType() {
        libFileType = when {
            fileType == null -> FileType.CUSTOM_FILE
            fileType.contains("image") -> FileType.IMAGE
            fileType.contains("video") -> FileType.VIDEO
            else -> FileType.CUSTOM_FILE
        }
    }

    // 1536 bytes gives "1.5 KB".
    fun getReadableFileSize(): String {
        if (fileSize <= 0) return "0 B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val group = minOf((log10(fileSize.toDouble()) / log10(1024.0)).toInt(), units.size - 1)
        return DecimalFormat("#,##0.#").format(fileSize / 1024.0.pow(group)) + " " + units[group]
    }

    fun getSentDate(): String = date ?: ""
}
