// Stand-in for org.webrtc.audio.JavaAudioDeviceModule (io.github.webrtc-sdk:android, whose audio I/O goes
// through Android's AudioRecord/AudioTrack and native code): holds the error callbacks; no device is opened.
package org.webrtc.audio;

import android.content.Context;

public class JavaAudioDeviceModule implements AudioDeviceModule {

    public enum AudioRecordStartErrorCode { AUDIO_RECORD_START_EXCEPTION, AUDIO_RECORD_START_STATE_MISMATCH }

    public enum AudioTrackStartErrorCode { AUDIO_TRACK_START_EXCEPTION, AUDIO_TRACK_START_STATE_MISMATCH }

    public interface AudioRecordErrorCallback {
        void onWebRtcAudioRecordInitError(String errorMessage);

        void onWebRtcAudioRecordStartError(AudioRecordStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioRecordError(String errorMessage);
    }

    public interface AudioTrackErrorCallback {
        void onWebRtcAudioTrackInitError(String errorMessage);

        void onWebRtcAudioTrackStartError(AudioTrackStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioTrackError(String errorMessage);
    }

    public static class Builder {
        private AudioRecordErrorCallback audioRecordErrorCallback;
        private AudioTrackErrorCallback audioTrackErrorCallback;

        /**
         * The context is ignored here, while the library's builder keeps it for the audio device.
         */
        private Builder(Context context) {
        }

        public Builder setAudioRecordErrorCallback(AudioRecordErrorCallback audioRecordErrorCallback) {
            this.audioRecordErrorCallback = audioRecordErrorCallback;
            return this;
        }

        public Builder setAudioTrackErrorCallback(AudioTrackErrorCallback audioTrackErrorCallback) {
            this.audioTrackErrorCallback = audioTrackErrorCallback;
            return this;
        }

        public JavaAudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule(audioRecordErrorCallback, audioTrackErrorCallback);
        }
    }

    private final AudioRecordErrorCallback audioRecordErrorCallback;
    private final AudioTrackErrorCallback audioTrackErrorCallback;

    private JavaAudioDeviceModule(AudioRecordErrorCallback audioRecordErrorCallback, AudioTrackErrorCallback audioTrackErrorCallback) {
        this.audioRecordErrorCallback = audioRecordErrorCallback;
        this.audioTrackErrorCallback = audioTrackErrorCallback;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * Does nothing here, while the library frees its native module.
     */
    @Override
    public void release() {
    }
}
