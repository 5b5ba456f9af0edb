// Stand-in for org.webrtc.SoftwareVideoEncoderFactory (io.github.webrtc-sdk:android, Android-only native
// codecs): only handed to PeerConnectionFactory.Builder.
package org.webrtc;

public class SoftwareVideoEncoderFactory {
}
