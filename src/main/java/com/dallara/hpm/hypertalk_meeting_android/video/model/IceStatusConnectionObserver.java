/*
 * Callback that receives an ICE connection status flag together with an ICE string.
 */
package com.dallara.hpm.hypertalk_meeting_android.video.model;

public interface IceStatusConnectionObserver {
    void onUserDataChanged(Boolean status, String ice);
}
