/*
 * Logs each IceStatusConnection update, such as those from VideoObservable.changeState. On the
 * CONNECTED state it also logs the first entry of GlobalStaticData.startMediaQueue when the queue
 * is non-empty. An argument of any other type fails the cast.
 */
package com.dallara.hpm.hypertalk_meeting_android.video.model;

import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.IceStatusConnection;

import java.util.Observable;
import java.util.Observer;

public class VideoObserver implements Observer {
    @Override
    public void update(Observable o, Object arg) {
        GlobalStaticData.log("ICESTATUS","ICESTATUS: " + arg);
        if(((IceStatusConnection)arg).getState().equals("CONNECTED")){
            if(!GlobalStaticData.startMediaQueue.isEmpty()){
                GlobalStaticData.log("ICESTATUS","ICESTATUS: " + String.valueOf(GlobalStaticData.startMediaQueue.entrySet().iterator().next()));
            }

        }
    }
}
