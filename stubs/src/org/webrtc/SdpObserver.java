// Stand-in for org.webrtc.SdpObserver (io.github.webrtc-sdk:android, Android-only native code).
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
