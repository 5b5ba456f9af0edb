/*
 * Callback with one method, called to hide a loading indicator.
 */
package com.dallara.hpm.hypertalk_meeting_android.models;

public interface Timer {
    void hideLoadingCircle();
}
