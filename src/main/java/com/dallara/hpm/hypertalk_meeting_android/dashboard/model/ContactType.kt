/*
 * The two kinds of contact entry; HeaderViewContacts reports GROUP.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.model

enum class ContactType {
    GROUP,
    CONTACT
}
