/*
 * Declares how callers get a room session's library files as observable LiveData wrapped in
 * Resource, without depending on how they are fetched.
 */
package com.dallara.hpm.hypertalk_meeting_android.library.repository

import android.content.Context

import androidx.lifecycle.LiveData

import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.models.LibraryFileModel

interface LibraryRepository {
    fun getLibraryFilesByRoomSession(
        context: Context,
        sessionId: String,
        roomId: String
    ): LiveData<Resource<List<LibraryFileModel>?>>
}
