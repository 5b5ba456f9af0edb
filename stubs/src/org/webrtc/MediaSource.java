// Stand-in for org.webrtc.MediaSource (io.github.webrtc-sdk:android, Android-only native code).
package org.webrtc;

public class MediaSource {
    private boolean disposed;

    public void dispose() {
        disposed = true;
    }

    boolean isDisposed() {
        return disposed;
    }
}
