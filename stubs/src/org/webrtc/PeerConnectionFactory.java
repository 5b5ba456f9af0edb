// Stand-in for org.webrtc.PeerConnectionFactory (io.github.webrtc-sdk:android, whose native code runs on
// Android only): makes the stand-in peer connections, streams, sources and tracks.
package org.webrtc;

import android.content.Context;

import org.webrtc.audio.AudioDeviceModule;

public class PeerConnectionFactory {
    private static volatile boolean initialized;
    private boolean disposed;

    public static class InitializationOptions {
        final Context applicationContext;
        final boolean enableInternalTracer;

        private InitializationOptions(Context applicationContext, boolean enableInternalTracer) {
            this.applicationContext = applicationContext;
            this.enableInternalTracer = enableInternalTracer;
        }

        public static Builder builder(Context applicationContext) {
            return new Builder(applicationContext);
        }

        public static class Builder {
            private final Context applicationContext;
            private boolean enableInternalTracer;

            Builder(Context applicationContext) {
                this.applicationContext = applicationContext;
            }

            public Builder setEnableInternalTracer(boolean enableInternalTracer) {
                this.enableInternalTracer = enableInternalTracer;
                return this;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(applicationContext, enableInternalTracer);
            }
        }
    }

    public static class Options {
        public int networkIgnoreMask;
    }

    public static class Builder {
        private Builder() {
        }

        /**
         * These setters drop their arguments here, while the library's builder keeps them for the
         * native factory.
         */
        public Builder setOptions(Options options) {
            return this;
        }

        public Builder setAudioDeviceModule(AudioDeviceModule audioDeviceModule) {
            return this;
        }

        public Builder setVideoEncoderFactory(SoftwareVideoEncoderFactory videoEncoderFactory) {
            return this;
        }

        public Builder setVideoDecoderFactory(SoftwareVideoDecoderFactory videoDecoderFactory) {
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!initialized) {
                throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
            }
            return new PeerConnectionFactory();
        }
    }

    /**
     * Here this only sets the flag, while the library also loads its native code and applies the
     * options.
     */
    public static void initialize(InitializationOptions options) {
        initialized = true;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Both tracer calls do nothing here, while the library's go to native code.
     */
    public static void stopInternalTracingCapture() {
    }

    public static void shutdownInternalTracer() {
    }

    private void checkExists() {
        if (disposed) {
            throw new IllegalStateException("PeerConnectionFactory has been disposed.");
        }
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig, MediaConstraints constraints, PeerConnection.Observer observer) {
        checkExists();
        return new PeerConnection(rtcConfig, constraints, observer);
    }

    public MediaStream createLocalMediaStream(String label) {
        checkExists();
        return new MediaStream(label);
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        checkExists();
        return new VideoSource();
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        checkExists();
        return new VideoTrack(id, source);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        checkExists();
        return new AudioSource();
    }

    /**
     * The source is ignored here, while the library builds the track on it.
     */
    public AudioTrack createAudioTrack(String id, AudioSource source) {
        checkExists();
        return new AudioTrack(id);
    }

    public void dispose() {
        disposed = true;
    }
}
