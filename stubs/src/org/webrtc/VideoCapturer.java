// Stand-in for org.webrtc.VideoCapturer (io.github.webrtc-sdk:android, Android-only native code).
package org.webrtc;

import android.content.Context;

/**
 * Lacks changeCaptureFormat and isScreencast.
 */
public interface VideoCapturer {
    void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver);

    void startCapture(int width, int height, int framerate);

    void stopCapture() throws InterruptedException;

    void dispose();
}
