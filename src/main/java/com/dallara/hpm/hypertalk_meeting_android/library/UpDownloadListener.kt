/*
 * Receives download progress and outcome; updateMessage follows every progress, success or error
 * callback.
 */
package com.dallara.hpm.hypertalk_meeting_android.library

import com.dallara.hpm.hypertalk_meeting_android.models.LibraryFileModel

interface UpDownloadListener {
    fun updateMessage(file: LibraryFileModel)
    fun onSuccess(file: LibraryFileModel)
    fun onError(file: LibraryFileModel)
}
