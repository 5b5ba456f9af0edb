// Stand-in for org.webrtc.VideoSink (io.github.webrtc-sdk:android, Android-only native code): a consumer of
// video frames.
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
