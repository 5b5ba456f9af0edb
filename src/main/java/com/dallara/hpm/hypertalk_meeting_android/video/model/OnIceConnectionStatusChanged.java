/*
 * Registration interface for IceStatusConnectionObserver instances, with notifyObservers taking
 * the status flag and ICE string in the same order as the observer's callback.
 */
package com.dallara.hpm.hypertalk_meeting_android.video.model;

public interface OnIceConnectionStatusChanged {
    void registerIceStatusConnectionObserver(IceStatusConnectionObserver connectionObserver);

    void removeIceStatusConnectionObserver(IceStatusConnectionObserver connectionObserver);

    void notifyObservers(boolean status,String ice);
}
