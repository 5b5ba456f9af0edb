/*
 * Which kind of login applies: NONE, PASS or SOCIAL.
 */
package com.dallara.hpm.hypertalk_meeting_android.utilities;

public enum LoginType {
    NONE, PASS, SOCIAL
}
