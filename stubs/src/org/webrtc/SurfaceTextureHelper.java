// Stand-in for org.webrtc.SurfaceTextureHelper (io.github.webrtc-sdk:android, whose GL texture thread is
// native and Android-only): names the capture thread and is disposed with the capturer.
package org.webrtc;

public class SurfaceTextureHelper {
    private final String threadName;
    private boolean disposed;

    private SurfaceTextureHelper(String threadName) {
        this.threadName = threadName;
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper(threadName);
    }

    String getThreadName() {
        return threadName;
    }

    boolean isDisposed() {
        return disposed;
    }

    public void dispose() {
        disposed = true;
    }
}
