/*
 * Marker view contract for the moderator listeners fragment; declares no methods.
 */
package com.dallara.hpm.hypertalk_meeting_android.moderator.view;

public interface ModeratorListenersFragmentView {
}
