/*
 * Kinds of list entry: an add action, a group or a single contact.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.model

enum class ContactType {
    ADD,
    GROUP,
    CONTACT
}
