// Stand-in for org.webrtc.AudioSource (io.github.webrtc-sdk:android, Android-only native code).
package org.webrtc;

public class AudioSource extends MediaSource {
    AudioSource() {
    }
}
