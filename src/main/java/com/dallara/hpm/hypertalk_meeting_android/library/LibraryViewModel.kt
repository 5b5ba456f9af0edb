/*
 * Holds the library screen's state: the file list fetched for the current session and room, a
 * loading flag, and events asking the UI to open media, download a file or show a message. Setting
 * requestData to true drives the fetch through a switchMap, and a socket event for list changes
 * sets it again so the list reloads. openLibFile decides how a tapped file is handled.
 * downloadFile then reports status changes through messageEvent.
 */
package com.dallara.hpm.hypertalk_meeting_android.library

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.dallara.hpm.hypertalk_meeting_android.chat_private.MessageAction
import com.dallara.hpm.hypertalk_meeting_android.chat_private.MessageEvent
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.library.repository.LibraryRepositoryImpl
import com.dallara.hpm.hypertalk_meeting_android.models.FileStatus
import com.dallara.hpm.hypertalk_meeting_android.models.FileType
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData
import com.dallara.hpm.hypertalk_meeting_android.models.LibraryFileModel
import com.dallara.hpm.hypertalk_meeting_android.models.socket.SocketHandler
import com.dallara.hpm.hypertalk_meeting_android.utilities.AbsentLiveData
import com.dallara.hpm.hypertalk_meeting_android.utilities.Event
import io.socket.emitter.Emitter
import java.util.Locale
import kotlinx.coroutines.launch

class LibraryViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts true so the screen shows loading before the first fetch. getData and the socket
     * listener set it true again, and nothing in this class sets it back to false.
     */
    val isLoading = MutableLiveData(true)

    private val _openMedia = MutableLiveData<Event<LibraryFileModel>>()
    private val _downloadMedia = MutableLiveData<Event<LibraryFileModel>>()
    private val _messageEvent = MutableLiveData<Event<MessageEvent>>()

    val openMedia: LiveData<Event<LibraryFileModel>>
        get() = _openMedia

    val downloadMedia: LiveData<Event<LibraryFileModel>>
        get() = _downloadMedia

    val messageEvent: LiveData<Event<MessageEvent>>
        get() = _messageEvent

    /**
     * Never assigned inside this class; the adapter reads it, and updateMessage looks up a file's
     * position in it.
     */
    val libraryFiles = MutableLiveData<List<LibraryFileModel>>()

    private var libraryRepository = LibraryRepositoryImpl()

    var libraryFilesRes: LiveData<Resource<List<LibraryFileModel>?>>

    val requestData: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // Each true value starts a new repository fetch and switches libraryFilesRes to it; false
        // or null switches to AbsentLiveData.
        libraryFilesRes = Transformations.switchMap(requestData) {
            if (it == true) {
                getData()
            } else {
                AbsentLiveData.create()
            }
        }
    }

    // Reloads the library list whenever the server reports a change.
    private val onLibraryListUpdate = Emitter.Listener {
        // viewModelScope launches on the main dispatcher, where LiveData values may be assigned,
        // whatever thread the socket callback runs on.
        viewModelScope.launch {
            isLoading.value = true
            // Assigning true again still notifies switchMap, so each update runs getData once
            // more.
            requestData.value = true
        }
    }

    fun attachSocketEvent() {
        // Registers the same listener instance that onCleared removes.
        SocketHandler.getInstance().socket.on("library-list-updated", onLibraryListUpdate)
    }

    override fun onCleared() {
        // Once the meeting is left there is no socket, and its listener went with it.
        SocketHandler.instance?.socket?.off("library-list-updated", onLibraryListUpdate)
        super.onCleared()
    }

    fun requestData(request: Boolean) {
        requestData.value = request
    }

    private fun getData(): LiveData<Resource<List<LibraryFileModel>?>> {
        isLoading.value = true
        return libraryRepository.getLibraryFilesByRoomSession(
            getApplication(),
            GlobalStaticData.userParameters.sessionId,
            GlobalStaticData.userParameters.roomId
        )
    }

    /**
     * Documents already downloaded open directly, other documents emit downloadMedia, and images
     * and videos always emit openMedia whatever their status.
     */
    fun openLibFile(file: LibraryFileModel) {
        if (file.libFileType != FileType.IMAGE && file.libFileType != FileType.VIDEO) {
            if (file.fileStatus == FileStatus.SUCCESS && !file.localFile.isNullOrEmpty()) {
                openFile(file.localFile!!, file.fileType!!)
            } else {
                _downloadMedia.value = Event(file)
            }
        } else {
            _openMedia.value = Event(file)
        }
    }

    /**
     * Picks the message by MIME type substring: generic binary and APK types report an error, and
     * anything else, such as application/pdf, succeeds with the path.
     */
    private fun openFile(filePath: String, fileType: String) {
        _messageEvent.value = when {
            fileType.contains("application/octet-stream") -> {
                Event(MessageEvent(MessageAction.OPEN_FILE_ERROR))
            }
            fileType.contains("application/vnd.android.package-archive") -> {
                Event(MessageEvent(MessageAction.OPEN_FILE_ERROR_APK))
            }
            else -> {
                Event(MessageEvent(MessageAction.OPEN_FILE_SUCCESS, filePath = filePath))
            }
        }
    }

    fun downloadFile(file: LibraryFileModel) {
        // Reset before the request so the first updateMessage shows an in-progress file at 0
        // percent.
        file.progress = 0
        file.fileStatus = FileStatus.IN_PROGRESS

        LibraryFileHelper.downloadFile(file, object : UpDownloadListener {
            override fun onError(file: LibraryFileModel) {
                _messageEvent.value = Event(
                    MessageEvent(
                        MessageAction.ERROR_DOWNLOAD_MEDIA,
                        fileType = file.libFileType.toString().toLowerCase(Locale.getDefault())
                    )
                )
            }

            override fun onSuccess(file: LibraryFileModel) {
                // Documents open as soon as they finish downloading; images and videos get only a
                // success message.
                if (file.libFileType != FileType.IMAGE && file.libFileType != FileType.VIDEO) {
                    openFile(file.localFile!!, file.fileType!!)
                } else {
                    _messageEvent.value = Event(
                        MessageEvent(
                            MessageAction.SUCCESS_DOWNLOAD_MEDIA,
                            fileType = file.libFileType.toString().toLowerCase(Locale.getDefault())
                        )
                    )
                }
            }

            override fun updateMessage(file: LibraryFileModel) {
                // Carries the file's position in libraryFiles, found by equality: -1 if the file
                // is not in the list, null if the list has no value.
                _messageEvent.value =
                    Event(
                        MessageEvent(
                            MessageAction.UPDATE_STATUS,
                            libraryFiles.value?.indexOf(file)
                        )
                    )
            }

        })
    }
}
