// Stand-in for org.webrtc.MediaStreamTrack (io.github.webrtc-sdk:android, Android-only native code): a track
// with an id, a kind and an enabled flag.
package org.webrtc;

public class MediaStreamTrack {
    private final String id;
    private final String kind;
    private volatile boolean enabled = true;

    MediaStreamTrack(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }

    public String id() {
        return id;
    }

    public String kind() {
        return kind;
    }

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }

    public void dispose() {
        enabled = false;
    }

    @Override
    public String toString() {
        return kind + ":" + id + (enabled ? "" : " (disabled)");
    }
}
