// Stand-in for org.webrtc.CameraVideoCapturer (io.github.webrtc-sdk:android, Android-only native code).
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {

    /**
     * This stub declares none of the library's camera event callbacks.
     */
    interface CameraEventsHandler {
    }

    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }

    void switchCamera(CameraSwitchHandler switchEventsHandler);
}
