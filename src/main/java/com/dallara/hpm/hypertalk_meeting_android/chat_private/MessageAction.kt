/*
 * Kinds of chat events: sending, receiving, history, status updates, and file-open and
 * media-download outcomes.
 */
package com.dallara.hpm.hypertalk_meeting_android.chat_private

enum class MessageAction {
    SENT_TEXT,
    SENT_FILE,
    RECEIVE_MESSAGE,
    RECEIVE_HISTORY,
    UPDATE_STATUS,
    OPEN_FILE_ERROR_APK,
    OPEN_FILE_ERROR,
    OPEN_FILE_SUCCESS,
    ERROR_DOWNLOAD_MEDIA,
    SUCCESS_DOWNLOAD_MEDIA
}
