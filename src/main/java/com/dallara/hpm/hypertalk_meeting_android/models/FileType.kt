/*
 * Three kinds of file: image, video, or custom.
 */
package com.dallara.hpm.hypertalk_meeting_android.models

enum class FileType {
    IMAGE,
    VIDEO,
    CUSTOM_FILE
}
