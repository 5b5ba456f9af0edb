/*
 * Lets bound library rows report a file selection or ask for a data reload.
 */
package com.dallara.hpm.hypertalk_meeting_android.library

import com.dallara.hpm.hypertalk_meeting_android.models.LibraryFileModel

interface LibraryFragmentCallback {
    fun onFileSelected(file: LibraryFileModel)
    fun requestData()
}
