/*
 * Turns room JSON into a comma-joined moderator list and splits long text across debug log lines,
 * recursing with a rising counter until the rest fits in one line.
 */
package com.dallara.hpm.hypertalk_meeting_android.utilities

import android.util.Log
import org.json.JSONArray

fun constructHostedByForWaitingRoom(moderators: Array<String>): String =
    moderators.joinToString {
        it
    }

fun constructRoomsModerators(rooms: JSONArray): String {
    val moderators: ArrayList<String> = ArrayList()
    for (j in 0 until rooms.length()) {
        val room = rooms.getJSONObject(j)
        val moderatorFullName =
            if (room.has("moderator_name")) {
                room.getString("moderator_name")
            } else {
                // Without moderator_name, both name parts must exist or getString throws
                // JSONException.
                room.getString("moderator_first_name") + " " + room.getString("moderator_last_name")
            }
        moderators.add(moderatorFullName)
    }
    return constructHostedByForWaitingRoom(moderators.toTypedArray())
}

fun largeLog(
    tag: String,
    method: String,
    content: String,
    count: Int = 0
) {

    // Example: count 0 and method "load" give 1+4+4=9, so each chunk holds 3991 characters and a
    // 5000-character body is logged as parts 0 and 1.
    val preCount = count.toString().length + method.length + 4

    if (content.length > 4000 - preCount) {
        Log.d(tag, "$count $method -> ${content.substring(0, 4000 - preCount)}")
        largeLog(tag, method, content.substring(4000 - preCount), count + 1)
    } else {
        Log.d(tag, "$count $method -> $content")
    }
}
