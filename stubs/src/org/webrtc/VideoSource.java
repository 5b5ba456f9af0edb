// Stand-in for org.webrtc.VideoSource (io.github.webrtc-sdk:android, Android-only native code): hands the
// frames a capturer reports to the tracks made from it.
package org.webrtc;

import java.util.concurrent.CopyOnWriteArrayList;

public class VideoSource extends MediaSource {
    private final CopyOnWriteArrayList<VideoTrack> tracks = new CopyOnWriteArrayList<>();
    private final CapturerObserver capturerObserver = new CapturerObserver() {
        // Start and stop reports are ignored here, while the library's observer passes them to
        // native code.
        @Override
        public void onCapturerStarted(boolean success) {
        }

        @Override
        public void onCapturerStopped() {
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
            if (!isDisposed()) {
                for (VideoTrack track : tracks) {
                    track.deliver(frame);
                }
            }
        }
    };

    VideoSource() {
    }

    void addTrack(VideoTrack track) {
        tracks.add(track);
    }

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }

    @Override
    public void dispose() {
        tracks.clear();
        super.dispose();
    }
}
