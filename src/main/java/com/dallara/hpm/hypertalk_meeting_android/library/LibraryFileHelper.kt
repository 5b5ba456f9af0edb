/*
 * Downloads a library file into the app's file folder, updating the same LibraryFileModel in place
 * and reporting to an UpDownloadListener. Progress writes a percentage and calls updateMessage.
 * Completion marks the file SUCCESS with its local path, then calls onSuccess before
 * updateMessage. Failure marks it ERROR and calls updateMessage, calling onError first only for
 * files that are neither images nor videos.
 */
package com.dallara.hpm.hypertalk_meeting_android.library

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.dallara.hpm.hypertalk_meeting_android.models.FileStatus
import com.dallara.hpm.hypertalk_meeting_android.models.FileType
import com.dallara.hpm.hypertalk_meeting_android.models.LibraryFileModel
import com.dallara.hpm.hypertalk_meeting_android.utilities.Constants
import com.dallara.hpm.hypertalk_meeting_android.utilities.FileUtil

object LibraryFileHelper {
    fun downloadFile(
        file: LibraryFileModel,
        listener: UpDownloadListener
    ) {
        // The name returned here is the name the file is saved under, and later localFile is built
        // from it.
        val fileName = FileUtil.checkFileExist(file.fileName)

        AndroidNetworking.download(
            file.filePath,
            Constants.HYPERTALK_FILE_FOLDER,
            fileName
        ).setPriority(Priority.HIGH)
            .build()
            .setDownloadProgressListener { bytesDownloaded, totalBytes ->
                file.progress = (bytesDownloaded * 100 / totalBytes).toInt()
                listener.updateMessage(file)
            }
            .startDownload(object : DownloadListener {
                override fun onDownloadComplete() {
                    val localFile = Constants.HYPERTALK_FILE_FOLDER + "/" + fileName
                    file.apply {
                        this.fileStatus = FileStatus.SUCCESS
                        this.localFile = localFile
                    }
                    listener.onSuccess(file)
                    listener.updateMessage(file)
                }

                override fun onError(anError: ANError?) {
                    // Images and videos skip onError and get only the status update.
                    if (file.libFileType != FileType.IMAGE && file.libFileType != FileType.VIDEO) {
                        listener.onError(file)
                    }
                    file.fileStatus = FileStatus.ERROR
                    listener.updateMessage(file)
                }

            })
    }
}
