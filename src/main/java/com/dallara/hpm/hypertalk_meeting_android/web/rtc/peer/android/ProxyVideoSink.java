package com.dallara.hpm.hypertalk_meeting_android.web.rtc.peer.android;

import com.dallara.hpm.hypertalk_meeting_android.models.Logger;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * Forwards video frames to a replaceable target sink.
 */
public class ProxyVideoSink implements VideoSink{
    private final static String TAG = "ProxyVideoSink";
    private VideoSink target;

    @Override
    synchronized public void onFrame(VideoFrame videoFrame) {
        // Read once into a local so that the null check and the call see the same sink if
        // setTarget runs meanwhile.
        VideoSink target = this.target;
        if(target == null){
            Logger.LogDebug(TAG, "Dropping frame in proxy because target is null");
            return;
        }
        target.onFrame(videoFrame);
    }

    /**
     * Synchronized, as is onFrame, so a frame in progress completes before the target changes.
     */
    synchronized public void setTarget(VideoSink target){
        this.target = target;
    }

    synchronized public VideoSink getTarget(){ return this.target; }
}
