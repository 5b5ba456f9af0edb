/*
 * Publishes ICE state changes; setChanged is needed or notifyObservers delivers nothing to
 * registered observers.
 */
package com.dallara.hpm.hypertalk_meeting_android.video.model;

import com.dallara.hpm.hypertalk_meeting_android.models.IceStatusConnection;

import java.util.Observable;

public class VideoObservable extends Observable {
    public void changeState(IceStatusConnection state) {
        setChanged();
        notifyObservers(state);
    }
}
