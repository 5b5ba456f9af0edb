/*
 * Row kinds for group lists; HeaderViewGroups reports HEADER.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.model

enum class GroupContactsType {
    HEADER,
    GROUP
}
