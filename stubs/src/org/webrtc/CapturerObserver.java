// Stand-in for org.webrtc.CapturerObserver (io.github.webrtc-sdk:android, Android-only native code).
package org.webrtc;

public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();

    void onFrameCaptured(VideoFrame frame);
}
