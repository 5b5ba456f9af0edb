// Stand-in for org.webrtc.audio.AudioDeviceModule (io.github.webrtc-sdk:android, Android-only native code).
package org.webrtc.audio;

public interface AudioDeviceModule {
    void release();
}
