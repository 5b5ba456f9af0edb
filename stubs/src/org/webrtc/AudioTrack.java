// Stand-in for org.webrtc.AudioTrack (io.github.webrtc-sdk:android, Android-only native code).
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    AudioTrack(String id) {
        super(id, "audio");
    }
}
