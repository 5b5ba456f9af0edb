/*
 * Maps a URL to a media type by its lowercased extension, so "clip.MP4" gives VIDEO.
 */
package com.dallara.hpm.hypertalk_meeting_android.utilities

import java.util.Locale

fun getMediaType(url: String): MediaType {
    getFileExtension(url)
    return when (getFileExtension(url).lowercase(Locale.ROOT)) {
        "jpg", "jpeg", "png" -> MediaType.IMAGE
        "mp4", "avi", "wmv", "flv", "mov", "mpeg", "webm", "ogg" -> MediaType.VIDEO
        else -> MediaType.UNKNOWN
    }
}

/**
 * Text after the last dot, or empty when there is no dot, which yields UNKNOWN.
 */
fun getFileExtension(fileName: String): String =
    if (fileName.lastIndexOf(".") == -1) "" else fileName.substring(fileName.lastIndexOf(".") + 1)
