/*
 * Expects createMediaConstraints first, then createLocalMediaStream on the executor, then
 * startVideoSource; close releases the capturer, stream and sources and can be followed by the
 * same sequence. Nothing is created in the constructor. The enabled flags for video and audio live
 * here, and every later track, local or remote, is switched to them when it appears. Only
 * stopVideoSource posts work to the executor; the other methods run on the caller's thread.
 */
package com.dallara.hpm.hypertalk_meeting_android.web.rtc.peer.android;

import android.content.Context;
import android.util.Log;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DataChannel;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The media of one NBMWebRTCPeer: the SDP and connection constraints, the local camera and microphone
 * stream, and the enabled state of video and audio. The enabled state applies to the local tracks and to
 * the tracks of every remote stream its connections receive, including streams that arrive later; it is
 * also an Observer of those connections for that reason.
 */
final class MediaResourceManager implements NBMWebRTCPeer.Observer {
    private static final String TAG = "MediaResourceManager";
    /**
     * Fixed labels for the local stream and its tracks; every instance uses the same three.
     */
    private static final String STREAM_ID = "ARDAMS";
    private static final String VIDEO_TRACK_ID = "ARDAMSv0";
    private static final String AUDIO_TRACK_ID = "ARDAMSa0";

    /**
     * Supplies videoCallEnabled, noAudioProcessing and the capture width, height and frame rate.
     */
    private final NBMWebRTCPeer.NBMPeerConnectionParameters peerConnectionParameters;
    /**
     * Used here only by stopVideoSource.
     */
    private final LooperExecutor executor;
    private final PeerConnectionFactory factory;
    /**
     * As NBMWebRTCPeer.initialize passes it: true for the viewer and screen-share peers, which ask to
     * receive video. Audio is always asked for.
     */
    private final boolean isSender;
    /**
     * Observer callbacks add and remove streams while the setters iterate; a copy-on-write set
     * lets each loop run over a snapshot without ConcurrentModificationException.
     */
    private final Set<MediaStream> remoteMediaStreams = new CopyOnWriteArraySet<>();
    /**
     * The three constraint sets stay null until createMediaConstraints runs.
     */
    private MediaConstraints pcConstraints;
    private MediaConstraints sdpMediaConstraints;
    private MediaConstraints audioConstraints;
    /**
     * Null until createLocalMediaStream and again after close.
     */
    private MediaStream localMediaStream;
    private VideoSource videoSource;
    private AudioSource audioSource;
    private VideoTrack localVideoTrack;
    private AudioTrack localAudioTrack;
    /**
     * Null when video calls are off, when no camera was found, or after close; startVideoSource
     * and selectCameraPosition then do nothing, and switchCamera throws.
     */
    private CameraVideoCapturer videoCapturer;
    private SurfaceTextureHelper surfaceTextureHelper;
    /**
     * Changed by the fallback in createCameraCapturer and by the switch callback, so it names the
     * camera actually in use.
     */
    private NBMMediaConfiguration.NBMCameraPosition currentCameraPosition;
    /**
     * Starts true, so the first startVideoSource starts capture; later starts and stops repeat
     * nothing until the state flips.
     */
    private boolean videoSourceStopped = true;
    /**
     * Volatile, so a value written by a setter on one thread is seen when tracks are created or
     * streams arrive on another.
     */
    private volatile boolean renderVideo = true;
    private volatile boolean renderAudio = true;

    MediaResourceManager(NBMWebRTCPeer.NBMPeerConnectionParameters peerConnectionParameters,
                         NBMMediaConfiguration.NBMCameraPosition cameraPosition, LooperExecutor executor,
                         PeerConnectionFactory factory, boolean isSender) {
        this.peerConnectionParameters = peerConnectionParameters;
        this.currentCameraPosition = cameraPosition;
        this.executor = executor;
        this.factory = factory;
        this.isSender = isSender;
    }

    /**
     * Must run before getPcConstraints and getSdpMediaConstraints return anything but null.
     */
    void createMediaConstraints() {
        pcConstraints = new MediaConstraints();
        pcConstraints.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));
        audioConstraints = new MediaConstraints();
        // With noAudioProcessing, echo cancellation, gain control and noise suppression are all
        // turned off as mandatory constraints.
        if (peerConnectionParameters.noAudioProcessing) {
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "false"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "false"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "false"));
        }
        sdpMediaConstraints = new MediaConstraints();
        sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        // Example: isSender true with videoCallEnabled true gives "true"; isSender false gives
        // "false" whatever videoCallEnabled is, as does videoCallEnabled false.
        sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo",
                String.valueOf(isSender && peerConnectionParameters.videoCallEnabled)));
    }

    MediaConstraints getPcConstraints() {
        return pcConstraints;
    }

    MediaConstraints getSdpMediaConstraints() {
        return sdpMediaConstraints;
    }

    MediaStream getLocalMediaStream() {
        return localMediaStream;
    }

    /**
     * Builds the local stream: the camera of the configured position, shown in localRender, and the
     * microphone. Must run on the executor.
     */
    void createLocalMediaStream(EglBase.Context eglContext, VideoSink localRender, Context context) {
        // The stream is created even without video, so an audio-only stream results when video is
        // off or no camera exists.
        localMediaStream = factory.createLocalMediaStream(STREAM_ID);
        if (peerConnectionParameters.videoCallEnabled) {
            videoCapturer = createCameraCapturer(currentCameraPosition);
            // With no camera, videoCapturer stays null, so the stream carries audio only.
            if (videoCapturer == null) {
                Log.e(TAG, "No camera found");
            } else {
                surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", eglContext);
                videoSource = factory.createVideoSource(false);
                // Initialised here, but capture starts only in startVideoSource.
                videoCapturer.initialize(surfaceTextureHelper, context, videoSource.getCapturerObserver());
                localVideoTrack = factory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
                // Applies an earlier setVideoEnabled(false) to the new track.
                localVideoTrack.setEnabled(renderVideo);
                localVideoTrack.addSink(localRender);
                localMediaStream.addTrack(localVideoTrack);
            }
        }
        // Falls back to empty constraints when createMediaConstraints has not run.
        audioSource = factory.createAudioSource(audioConstraints != null ? audioConstraints : new MediaConstraints());
        localAudioTrack = factory.createAudioTrack(AUDIO_TRACK_ID, audioSource);
        // Applies an earlier setAudioEnabled(false) to the new track.
        localAudioTrack.setEnabled(renderAudio);
        localMediaStream.addTrack(localAudioTrack);
    }

    private CameraVideoCapturer createCameraCapturer(NBMMediaConfiguration.NBMCameraPosition position) {
        Camera1Enumerator enumerator = new Camera1Enumerator(false);
        String[] deviceNames = enumerator.getDeviceNames();
        for (String deviceName : deviceNames) {
            boolean front = enumerator.isFrontFacing(deviceName);
            // First pass: the first camera facing the wanted way that yields a capturer.
            if (position == (front ? NBMMediaConfiguration.NBMCameraPosition.FRONT : NBMMediaConfiguration.NBMCameraPosition.BACK)) {
                CameraVideoCapturer capturer = enumerator.createCapturer(deviceName, null);
                if (capturer != null) {
                    return capturer;
                }
            }
        }
        // No camera faces the wanted way: take the first one there is.
        for (String deviceName : deviceNames) {
            CameraVideoCapturer capturer = enumerator.createCapturer(deviceName, null);
            if (capturer != null) {
                // Records the fallback. Example: BACK requested on a device with only a front
                // camera gives that camera, and the position becomes FRONT.
                currentCameraPosition = enumerator.isFrontFacing(deviceName)
                        ? NBMMediaConfiguration.NBMCameraPosition.FRONT : NBMMediaConfiguration.NBMCameraPosition.BACK;
                return capturer;
            }
        }
        // No device names, or none that yields a capturer.
        return null;
    }

    /**
     * Runs on the caller's thread with the configured width, height and fps; a second call while
     * capturing does nothing.
     */
    void startVideoSource() {
        if (videoCapturer != null && videoSourceStopped) {
            videoCapturer.startCapture(peerConnectionParameters.videoWidth, peerConnectionParameters.videoHeight,
                    peerConnectionParameters.videoFps);
            videoSourceStopped = false;
        }
    }

    void stopVideoSource() {
        // Posted to the executor; LooperExecutor drops the task when it is not running, and runs
        // it at once when called from its own thread.
        executor.execute(() -> {
            if (videoCapturer != null && !videoSourceStopped) {
                try {
                    videoCapturer.stopCapture();
                } catch (InterruptedException e) {
                    Log.e(TAG, "stopCapture: " + e.getMessage());
                }
                // Set even when stopCapture was interrupted, so a later start is not blocked.
                videoSourceStopped = true;
            }
        });
    }

    /**
     * Switching moves to the other camera, and the position is updated only when the switch
     * callback arrives.
     */
    void selectCameraPosition(NBMMediaConfiguration.NBMCameraPosition position) {
        if (videoCapturer != null && position != currentCameraPosition) {
            switchCamera();
        }
    }

    boolean hasCameraPosition(NBMMediaConfiguration.NBMCameraPosition position) {
        return currentCameraPosition == position;
    }

    /**
     * Throws IllegalStateException when there is no camera.
     */
    void switchCamera() {
        if (videoCapturer == null) {
            throw new IllegalStateException("No camera to switch");
        }
        // Asynchronous: onCameraSwitchDone records the new facing; on error the recorded position
        // stays as it was.
        videoCapturer.switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
            @Override
            public void onCameraSwitchDone(boolean isFrontCamera) {
                currentCameraPosition = isFrontCamera
                        ? NBMMediaConfiguration.NBMCameraPosition.FRONT : NBMMediaConfiguration.NBMCameraPosition.BACK;
            }

            @Override
            public void onCameraSwitchError(String errorDescription) {
                Log.e(TAG, "Camera switch error: " + errorDescription);
            }
        });
    }

    /**
     * Only the first video track of the stream is rendered; a null stream or one without video is
     * ignored.
     */
    void attachRendererToRemoteStream(VideoSink videoSink, MediaStream remoteStream) {
        if (remoteStream != null && !remoteStream.videoTracks.isEmpty()) {
            remoteStream.videoTracks.get(0).addSink(videoSink);
        }
    }

    boolean getVideoEnabled() {
        return renderVideo;
    }

    /**
     * Applies at once to the local track and every known remote stream, and is stored so
     * onRemoteStreamAdded applies it to streams that come later.
     */
    void setVideoEnabled(boolean enable) {
        renderVideo = enable;
        if (localVideoTrack != null) {
            localVideoTrack.setEnabled(enable);
        }
        for (MediaStream stream : remoteMediaStreams) {
            for (VideoTrack track : stream.videoTracks) {
                track.setEnabled(enable);
            }
        }
    }

    boolean getAudioEnabled() {
        return renderAudio;
    }

    /**
     * Disabling mutes the local microphone track and also every remote audio track.
     */
    void setAudioEnabled(boolean enable) {
        renderAudio = enable;
        if (localAudioTrack != null) {
            localAudioTrack.setEnabled(enable);
        }
        for (MediaStream stream : remoteMediaStreams) {
            for (AudioTrack track : stream.audioTracks) {
                track.setEnabled(enable);
            }
        }
    }

    /**
     * Capture is stopped before the capturer is disposed, and the capturer is disposed before the
     * texture helper it was initialised with. The enabled flags survive close.
     */
    void close() {
        if (videoCapturer != null) {
            try {
                videoCapturer.stopCapture();
            } catch (InterruptedException e) {
                Log.e(TAG, "stopCapture: " + e.getMessage());
            }
            videoCapturer.dispose();
            videoCapturer = null;
        }
        videoSourceStopped = true;
        if (surfaceTextureHelper != null) {
            surfaceTextureHelper.dispose();
            surfaceTextureHelper = null;
        }
        if (localMediaStream != null) {
            localMediaStream.dispose();
            localMediaStream = null;
        }
        if (videoSource != null) {
            videoSource.dispose();
            videoSource = null;
        }
        if (audioSource != null) {
            audioSource.dispose();
            audioSource = null;
        }
        localVideoTrack = null;
        localAudioTrack = null;
        // Remote streams are only dropped from the set, not disposed here.
        remoteMediaStreams.clear();
    }

    @Override
    public void onRemoteStreamAdded(MediaStream mediaStream, NBMPeerConnection peerConnection) {
        // Example: after setVideoEnabled(false), a stream arriving now has its video tracks
        // disabled while its audio follows renderAudio.
        remoteMediaStreams.add(mediaStream);
        for (VideoTrack track : mediaStream.videoTracks) {
            track.setEnabled(renderVideo);
        }
        for (AudioTrack track : mediaStream.audioTracks) {
            track.setEnabled(renderAudio);
        }
    }

    @Override
    public void onRemoteStreamRemoved(MediaStream mediaStream, NBMPeerConnection peerConnection) {
        remoteMediaStreams.remove(mediaStream);
    }

    /**
     * The manager follows only remote streams; the SDP, ICE, data-channel, error and initialize
     * callbacks are left empty.
     */
    @Override
    public void onLocalSdpOfferGenerated(SessionDescription sdp, NBMPeerConnection nbmPeerConnection) {
    }

    @Override
    public void onLocalSdpAnswerGenerated(SessionDescription sdp, NBMPeerConnection nbmPeerConnection) {
    }

    @Override
    public void onIceCandidate(IceCandidate candidate, NBMPeerConnection nbmPeerConnection) {
    }

    @Override
    public void onIceStatusChanged(PeerConnection.IceConnectionState iceConnectionState, NBMPeerConnection nbmPeerConnection) {
    }

    @Override
    public void onDataChannel(DataChannel dataChannel, NBMPeerConnection nbmPeerConnection) {
    }

    @Override
    public void onBufferedAmountChange(long l, NBMPeerConnection nbmPeerConnection, DataChannel dataChannel) {
    }

    @Override
    public void onStateChange(NBMPeerConnection nbmPeerConnection, DataChannel dataChannel) {
    }

    @Override
    public void onMessage(DataChannel.Buffer buffer, NBMPeerConnection nbmPeerConnection, DataChannel dataChannel) {
    }

    @Override
    public void onPeerConnectionError(String description) {
    }

    @Override
    public void onInitialize(NBMWebRTCPeer nbmPeerConnection, String peerType, String connectionId, EglBase eglBase) {
    }
}
