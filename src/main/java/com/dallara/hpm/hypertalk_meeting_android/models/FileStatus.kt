/*
 * Four states a file's processing can be in.
 */
package com.dallara.hpm.hypertalk_meeting_android.models

enum class FileStatus {
    NONE,
    IN_PROGRESS,
    SUCCESS,
    ERROR
}
