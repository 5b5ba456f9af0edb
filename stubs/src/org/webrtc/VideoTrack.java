// Stand-in for org.webrtc.VideoTrack (io.github.webrtc-sdk:android, Android-only native code): passes the
// frames of its source to the attached sinks while the track is enabled.
package org.webrtc;

import java.util.concurrent.CopyOnWriteArrayList;

public class VideoTrack extends MediaStreamTrack {
    private final CopyOnWriteArrayList<VideoSink> sinks = new CopyOnWriteArrayList<>();

    VideoTrack(String id, VideoSource source) {
        super(id, "video");
        if (source != null) {
            source.addTrack(this);
        }
    }

    public void addSink(VideoSink sink) {
        if (sink != null) {
            sinks.addIfAbsent(sink);
        }
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    void deliver(VideoFrame frame) {
        if (enabled()) {
            for (VideoSink sink : sinks) {
                sink.onFrame(frame);
            }
        }
    }

    @Override
    public void dispose() {
        sinks.clear();
        super.dispose();
    }
}
