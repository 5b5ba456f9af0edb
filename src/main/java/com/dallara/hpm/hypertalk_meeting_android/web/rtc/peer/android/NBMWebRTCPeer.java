/*
 * Wraps one WebRTC peer: ICE servers are gathered on the caller's thread until initialize(), which
 * then runs on the LooperExecutor to build the PeerConnectionFactory, a
 * PeerConnectionResourceManager that keeps NBMPeerConnections by id, and a MediaResourceManager
 * for local camera and microphone media, and finally reports through Observer.onInitialize. Offer
 * and answer flows run as GenerateOfferTask and ProcessOfferTask on the same executor. Each task
 * creates a connection for an id only when none exists, and SDP, ICE and data channel events go to
 * the Observer. Local video reaches the caller's sink through one ProxyVideoSink, and a second
 * proxy shows whichever remote stream is set as master. Methods that use the managers need
 * initialize to have finished, and close or closeConnection dispose the factory and managers and
 * set them back to null.
 */
package com.dallara.hpm.hypertalk_meeting_android.web.rtc.peer.android;

import android.content.Context;
import android.util.Log;

import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.Logger;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.webrtc.DataChannel;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;
import org.webrtc.SoftwareVideoDecoderFactory;
import org.webrtc.SoftwareVideoEncoderFactory;
import org.webrtc.VideoSink;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * WebRTC peer, provides interfaces for the user
 */
public class NBMWebRTCPeer {
    private static final String TAG = "NBMWebRTCPeer";
    /**
     * Built on the executor by createPeerConnectionFactoryInternal during initialize and passed to
     * both managers. close and closeConnection dispose it and set it to null.
     */
    private PeerConnectionFactory peerConnectionFactory;
    // Executor thread is started in the constructor and is used for all
    // peer connection API calls.
    private final LooperExecutor executor;
    /**
     * Handed to every new connection through signalingParameters, which holds this same list
     * object. The adders and setIceServers refuse changes once initialized is true.
     */
    private LinkedList<PeerConnection.IceServer> iceServers;
    private Context context;
    /**
     * Fixed in the constructor from the media configuration and shared by reference with both
     * managers.
     */
    private NBMPeerConnectionParameters peerConnectionParameters;
    /**
     * Null until the initialize task runs, and null again after close or closeConnection. Looks up
     * NBMPeerConnection objects by connection id.
     */
    private PeerConnectionResourceManager peerConnectionResourceManager;
    /**
     * Holds the local stream, the media constraints and the camera. It is null before initialize
     * and after close or closeConnection, so every method that dereferences it without a check
     * throws in those windows.
     */
    private MediaResourceManager mediaResourceManager;
    private Observer observer;
    /**
     * Set at the start of the initialize task. Both offer and answer tasks refuse to create a
     * connection while it is null.
     */
    private SignalingParameters signalingParameters = null;
    private String peerType;
    private NBMMediaConfiguration config;
    /**
     * Its target is the local sink passed to the constructor. startLocalMediaSync hands that
     * target to createLocalMediaStream, not this proxy, so the stream gets the constructor's sink
     * directly.
     */
    private ProxyVideoSink localProxyRender = new ProxyVideoSink();
    /**
     * Created eagerly so a renderer may be registered before or after the master stream is set.
     * Either order ends in updateMasterRenderer attaching this proxy to the stream.
     */
    private ProxyVideoSink masterProxyRenderer = new ProxyVideoSink();
    // Active master stream can be null, if there is none
    private MediaStream activeMasterStream;
    private EglBase.Context eglBaseContext;
    /**
     * Set to true on the executor only after both managers exist. The ICE server setters check it
     * so that the list cannot change after it has been captured.
     */
    private boolean initialized = false;

    private static final String FIELD_TRIAL_VP9 = "WebRTC-SupportVP9/Enabled/";
    private static final String FIELD_TRIAL_H264 = "WebRTC-MediaTekH264/Enabled/";
    private static final String FIELD_TRIAL_AUTOMATIC_RESIZE =
            "WebRTC-MediaCodecVideoEncoder-AutomaticResize/Enabled/";

    /**
     * onInitialize and initialization errors are delivered on the executor thread.
     * Missing-connection errors from processAnswer and addRemoteIceCandidate are delivered on the
     * thread that called those methods.
     */
    public interface Observer{
        /**
         * Callback fired once local SDP is created and set.
         */
        void onLocalSdpOfferGenerated(final SessionDescription sdp, NBMPeerConnection nbmPeerConnection);

        /**
         * Callback fired once local SDP is created and set.
         */
        void onLocalSdpAnswerGenerated(final SessionDescription sdp, NBMPeerConnection nbmPeerConnection);

        /**
         * Callback fired once local Ice candidate is generated.
         */
        void onIceCandidate(final IceCandidate candidate,NBMPeerConnection nbmPeerConnection) throws JSONException;

        /**
         * Callback fired once the Ice candidates status has been updated
         * @param iceConnectionState
         */
        void onIceStatusChanged(PeerConnection.IceConnectionState iceConnectionState, NBMPeerConnection nbmPeerConnection);

        /**
         * Callback fired once data channel is created.
         */
        void onDataChannel(DataChannel dataChannel, NBMPeerConnection nbmPeerConnection);

        /**
         * Callback fired once the data channel's buffered amount has changed.
         */
        void onBufferedAmountChange(long l, NBMPeerConnection nbmPeerConnection, DataChannel dataChannel);

        /**
         * Callback fired once state of the data channel has changed.
         */
        void onStateChange(NBMPeerConnection nbmPeerConnection, DataChannel dataChannel);

        /**
         * Callback fired once a message has been received through the datachannel
         * @param buffer
         */
        void onMessage(DataChannel.Buffer buffer, NBMPeerConnection nbmPeerConnection, DataChannel dataChannel);

        /**
         * This event is generated when attempting to create one of the entities: peer connection, peer connection factory, etc.
         * @param description phase + error message
         */
        void onPeerConnectionError(String description);

        /**
         * This event is generated when the initialization is complete
         * @param nbmPeerConnection
         * @param peerType
         * @param connectionId
         * @param eglBase
         */
        void onInitialize(NBMWebRTCPeer nbmPeerConnection, String peerType, String connectionId, EglBase eglBase);

        /**
         * Callback fired when a remote stream was added
         * @param mediaStream
         */
        void onRemoteStreamAdded(MediaStream mediaStream, NBMPeerConnection peerConnection);

        /**
         * Callback fired when a remote stream was removed
         * @param mediaStream
         */
        void onRemoteStreamRemoved(MediaStream mediaStream, NBMPeerConnection peerConnection);
    }

    /**
     * Starts the executor at once, so tasks can be queued before initialize. Builds fixed
     * connection parameters from the configuration and seeds the ICE list with one STUN server and
     * one TCP TURN server.
     */
    public NBMWebRTCPeer(NBMMediaConfiguration peerConfiguration, Context context, EglBase.Context eglContext, String peerType, VideoSink localRender, Observer observer) {
        this.context = context;
        this.eglBaseContext = eglContext;
        this.peerType = peerType;
        this.localProxyRender.setTarget(localRender);
        this.observer = observer;
        this.activeMasterStream = null;
        this.config = peerConfiguration;

        executor = new LooperExecutor();
        executor.requestStart();

        // Arguments by position: video call on, loopback off, receiver width, height and frame
        // rate, video bitrate, video codec name, hardware acceleration off, audio bitrate, audio
        // codec name, audio processing kept, CPU overuse detection on. The int cast truncates the
        // frame rate, e.g. 29.97 becomes 29.
        peerConnectionParameters =
                new NBMPeerConnectionParameters(
                        true,
                        false,
                        peerConfiguration.getReceiverVideoFormat().width,
                        peerConfiguration.getReceiverVideoFormat().heigth,
                        (int)peerConfiguration.getReceiverVideoFormat().frameRate,
                        peerConfiguration.getVideoBandwidth(),
                        peerConfiguration.getVideoCodec().toString(),
                        false,
                        peerConfiguration.getAudioBandwidth(),
                        peerConfiguration.getAudioCodec().toString(),
                        false,
                        true);

        // The defaults go through the public adders, which pass their initialized check because
        // initialized is still false here.
        iceServers = new LinkedList<>();
        addIceServer("stun:relay.example:80");
        addTurnIceServer("turn:relay.example:80?transport=tcp","TURN_USERNAME","TURN_PASSWORD");
    }

    public String getPeerType(){ return peerType; }

    /**
     * Adds a server with no credentials to the end of the list. Duplicates are not filtered, and
     * the call throws once initialize has finished.
     */
    public void addIceServer(String ice){
        Logger.LogWarrning(TAG,"addIceServer()");
        if(initialized){
            throw new RuntimeException("Cannot set ICE servers after NBMWebRTCPeer has been initialized");
        }

        PeerConnection.IceServer stunIceServer = PeerConnection.IceServer.builder(ice).createIceServer();
        iceServers.add(stunIceServer);
    }

    /**
     * Follows the same rule as addIceServer, but also sets a username and password, as a TURN
     * server needs.
     */
    public void addTurnIceServer(String ice, String user, String pass){
        Logger.LogWarrning(TAG,"addTurnIceServer()");
        if(initialized){
            throw new RuntimeException("Cannot set ICE servers after NBMWebRTCPeer has been initialized");
        }
        PeerConnection.IceServer turnIceServer = PeerConnection.IceServer
                .builder(ice)
                .setUsername(user).setPassword(pass)
                .createIceServer();
        iceServers.add(turnIceServer);
    }

    /**
     * Attaches only when a master stream is set. Both setters call this, so whichever of stream
     * and renderer arrives last triggers the attach. It relies on mediaResourceManager, so a
     * master stream set before initialize leads to an exception.
     */
    private void updateMasterRenderer(){
        if(masterProxyRenderer != null && activeMasterStream != null){
            attachRendererToRemoteStream(masterProxyRenderer,activeMasterStream);
        }
    }

    /**
     * Passing null clears the field, but an earlier attach stays in place, because
     * updateMasterRenderer then does nothing.
     */
    public void setActiveMasterStream(MediaStream stream){
        Logger.LogWarrning(TAG,"setActiveMasterStream()");
        activeMasterStream = stream;
        updateMasterRenderer();
    }

    /**
     * Attaches the master stream to this renderer
     * @param renderer
     */
    public void registerMasterRenderer(VideoSink renderer){
        Logger.LogWarrning(TAG,"registerMasterRenderer()");
        // Once the target changes, frames from an already attached master stream go to the new
        // renderer.
        masterProxyRenderer.setTarget(renderer);
        updateMasterRenderer();
    }

    /**
     * Returns at once. The work runs on the executor. lockInitialize is set at once, on the
     * caller's thread. On failure the error is logged and reported through onPeerConnectionError:
     * onInitialize is not called and initialized stays false.
     */
    public void initialize(final NBMWebRTCPeer nbmPeerConnection, final String peerType, final String connectionId, final boolean isSender, final EglBase eglBase){
        Logger.LogWarrning(TAG,"initialize()");
        GlobalStaticData.lockInitialize = true;

        // All setup runs on the executor, so the factory and managers are created on the thread
        // that later runs the offer and answer tasks.
        executor.execute(() -> {
            try {
                // Initiator is true, the client id is empty, and there is no offer and no
                // candidate list. Only the shared ICE list carries data.
                signalingParameters = new NBMWebRTCPeer.SignalingParameters(
                        iceServers, true, "", null, null);
                // The factory must exist before either manager is built, because both take it in
                // their constructors.
                createPeerConnectionFactoryInternal(context);

                peerConnectionResourceManager = new PeerConnectionResourceManager(peerConnectionParameters,executor,peerConnectionFactory);
                mediaResourceManager = new MediaResourceManager(peerConnectionParameters,config.getCameraPosition(),executor,peerConnectionFactory, isSender);

                // Set before onInitialize, so the observer already sees isInitialized return true
                // and the ICE setters already refuse changes.
                initialized = true;
                observer.onInitialize(nbmPeerConnection, peerType,connectionId,eglBase);
            } catch (Exception e){
                Log.e(TAG, "Error initialize(): "+e.getMessage());
                observer.onPeerConnectionError("Error initialize(): "+e.getMessage());
            }
        });
    }

    public boolean isInitialized(){
        return initialized;
    }

    /**
     * Queued behind initialize on the executor. When startLocalMedia is true, camera and
     * microphone start before the offer is built, provided no local stream exists yet.
     */
    public void generateOffer(String connectionId, boolean startLocalMedia) {
        Logger.LogWarrning(TAG,"generateOffer()");
        executor.execute(new GenerateOfferTask(connectionId, startLocalMedia));
    }

    /**
     * Returns the live list, not a copy; it is the same object that signalingParameters holds
     * after initialize.
     */
    public LinkedList<PeerConnection.IceServer> getIceServers() {
        return iceServers;
    }

    /**
     * Replaces the list reference before initialize. Later calls to the adders append to the new
     * list.
     */
    public void setIceServers(LinkedList<PeerConnection.IceServer> iceServers) {
        Logger.LogWarrning(TAG,"setIceServers()");
        if(initialized){
            throw new RuntimeException("Cannot set ICE servers after NBMWebRTCPeer has been initialized");
        }
        this.iceServers = iceServers;
    }

    /**
     * Returns at once. An offer for an id that already has a connection is ignored by the task.
     */
    public void processOffer(SessionDescription sdp, String connectionId) {
        Logger.LogWarrning(TAG,"processOffer()");
        // First task - create a new peer connection if the connection id is not found
        // Second task - process the remote sdp description
        // Third task - create an answer

        executor.execute(new ProcessOfferTask(sdp, connectionId));
    }

    /**
     * Runs on the caller's thread, not the executor, and needs initialize to have finished. An
     * unknown id is reported through onPeerConnectionError instead of throwing.
     */
    public void processAnswer(SessionDescription sdp, String connectionId){
        NBMPeerConnection peerConnection = peerConnectionResourceManager.getConnection(connectionId);
        Logger.LogWarrning(TAG,"processAnswer()");

        if (peerConnection == null) {
            observer.onPeerConnectionError("Cannot process answer! Connection for id "+connectionId+" cannot be found!");
            return;
        }
        peerConnection.setRemoteDescription(sdp);
    }

    /**
     * Same threading and precondition as processAnswer: the candidate goes straight to the
     * connection found for the id.
     */
    public void addRemoteIceCandidate(IceCandidate iceCandidate, String connectionId){
        NBMPeerConnection peerConnection = null;
        Logger.LogWarrning(TAG,"addRemoteIceCandidate()");

        if(peerConnectionResourceManager.getConnection(connectionId) != null){
            peerConnection = peerConnectionResourceManager.getConnection(connectionId);
        }

        if (peerConnection == null) {
            observer.onPeerConnectionError("Cannot add remote ice candidate! Connection for id "+connectionId+" cannot be found!");
            return;
        }

        peerConnection.addRemoteIceCandidate(iceCandidate);
    }

    /**
     * Closing one id tears down the whole peer. The local stream is detached, that connection is
     * closed, both managers and the factory are released and set to null, internal tracing stops
     * and the executor is asked to stop. A second call returns at once because the manager is then
     * null.
     */
    public void closeConnection(String connectionId){
        if(peerConnectionResourceManager == null || peerConnectionResourceManager.getConnection(connectionId) == null){
            return;
        }

        // detach the local stream from the connection
        if(mediaResourceManager.getLocalMediaStream() != null){
            peerConnectionResourceManager.getConnection(connectionId).getPc().removeStream(mediaResourceManager.getLocalMediaStream());
        }

        if(peerConnectionResourceManager != null){
            peerConnectionResourceManager.closeConnection(connectionId);
            peerConnectionResourceManager = null;
        }

        if(mediaResourceManager != null){
            mediaResourceManager.close();
            mediaResourceManager = null;
        }

        if(peerConnectionFactory != null){
            peerConnectionFactory.dispose();
            peerConnectionFactory = null;
        }

        // Stops the internal tracer that createPeerConnectionFactoryInternal turned on with
        // setEnableInternalTracer(true).
        PeerConnectionFactory.stopInternalTracingCapture();
        PeerConnectionFactory.shutdownInternalTracer();

        if(executor.isRunning()){
            executor.requestStop();
        }
    }

    /**
     * Throws when the id is unknown, whereas createDataChannel returns null in that case.
     */
    public DataChannel getDataChannel(String connectionId, String label){
        return peerConnectionResourceManager.getConnection(connectionId).getDataChannel(label);
    }

    /**
     * Logs and returns null when the id is unknown. GenerateOfferTask calls this on the executor
     * to create the default channel.
     */
    public DataChannel createDataChannel(String connectionId, String label, DataChannel.Init dataChannelInit){
        Logger.LogWarrning(TAG,"createDataChannel()");
        NBMPeerConnection nbmPeerConnection = peerConnectionResourceManager.getConnection(connectionId);

        if(nbmPeerConnection != null){
            return nbmPeerConnection.createDataChannel(label,dataChannelInit);
        } else {
            Log.e(TAG,"Cannot find connection by id: "+connectionId);
        }

        return null;
    }

    /**
     * Close the peer connection and resources
     */
    public void close(){
        // Queued on the executor, so it runs after any pending offer and answer tasks. Unlike
        // closeConnection it leaves the executor running and tracing on, and it expects initialize
        // to have run.
        executor.execute(() -> {
            // The local stream is removed from each connection before the connections close and
            // before the media manager releases it.
            MediaStream localStream = mediaResourceManager.getLocalMediaStream();
            if (localStream != null) {
                for (NBMPeerConnection nbmPeerConnection : peerConnectionResourceManager.getConnections()) {
                    nbmPeerConnection.getPc().removeStream(localStream);
                }
            }

            peerConnectionResourceManager.closeAllConnections();
            mediaResourceManager.close();
            // The factory is disposed only after the connections and media it created have been
            // closed.
            peerConnectionFactory.dispose();

            peerConnectionResourceManager = null;
            mediaResourceManager = null;
            peerConnectionFactory = null;

        });
    }

    /**
     * Starts local media synchronously
     */
    private boolean startLocalMediaSync(){
        // Must run on the executor. Repeat calls return false once a stream exists, and before
        // initialize the null manager also makes it return false.
        Logger.LogWarrning(TAG,"startLocalMediaSync()");

        // start the media only once
        if(mediaResourceManager != null && mediaResourceManager.getLocalMediaStream() == null){
            mediaResourceManager.createLocalMediaStream(eglBaseContext, this.localProxyRender.getTarget(), context);
            mediaResourceManager.startVideoSource();
            mediaResourceManager.selectCameraPosition(config.getCameraPosition());

            return true;
        } else {
            return false;
        }
    }

    /**
     * Starts local media - camera, microphone
     * @return true if the start was scheduled
     */
    public boolean startLocalMedia(){
        // The check runs on the caller's thread and the work later on the executor, so two quick
        // calls can both return true. startLocalMediaSync checks again and creates the stream
        // once.
        if(mediaResourceManager != null && mediaResourceManager.getLocalMediaStream() == null){
            executor.execute(()-> startLocalMediaSync());
            return true;
        }
        return false;
    }

    /**
     * Stops local media - camera , microphone
     */
    public void stopLocalMedia(){
        if(mediaResourceManager != null){
            // Stops only the video source. Audio and the stream itself remain, so startLocalMedia
            // still returns false afterwards.
            mediaResourceManager.stopVideoSource();
        }
    }

    public void attachRendererToRemoteStream(VideoSink videoSink, MediaStream mediaStream){
        Logger.LogWarrning(TAG, "attachRendererToRemoteStream()");
        // Throws before initialize and after close, because the manager is null then.
        mediaResourceManager.attachRendererToRemoteStream(videoSink, mediaStream);
    }

    public void selectCameraPosition(NBMMediaConfiguration.NBMCameraPosition position){
        mediaResourceManager.selectCameraPosition(position);
    }

    public void switchCameraPosition(){
        try {
            // Camera switch errors are logged and swallowed, so the caller gets no sign of
            // failure.
            mediaResourceManager.switchCamera();
            return;
        } catch (Exception e){
            GlobalStaticData.log(TAG,"Switch Camera error:" + e.getMessage());
        }
    }

    public boolean hasCameraPosition(NBMMediaConfiguration.NBMCameraPosition position){
        return mediaResourceManager.hasCameraPosition(position);
    }

    public boolean audioAuthorized(){
        return false;
    }

    public boolean videoAuthorized(){
        return false;
    }

    public boolean videoEnabled(){
        return mediaResourceManager.getVideoEnabled();
    }

    public void enableVideo(boolean enabled){
        mediaResourceManager.setVideoEnabled(enabled);
    }

    public boolean audioEnabled(){
        return mediaResourceManager.getAudioEnabled();
    }

    /**
     * Does nothing before initialize or after close, whereas enableVideo and the getters above
     * dereference the manager without a check.
     */
    public void enableAudio(boolean enabled){
        if(mediaResourceManager != null){
            mediaResourceManager.setAudioEnabled(enabled);
        }
    }

    /**
     * Called only from the initialize task. Sets up the library globally with the internal tracer
     * on, then builds the factory with software video codecs, which matches the hardware
     * acceleration flag set to false in the constructor.
     */
    private void createPeerConnectionFactoryInternal(Context context) {
        Log.d(TAG, "Create peer connection peerConnectionFactory. Use video: " + peerConnectionParameters.videoCallEnabled);
        Logger.LogWarrning(TAG,"createPeerConnectionFactoryInternal()");

        PeerConnectionFactory.initialize(
                PeerConnectionFactory.InitializationOptions.builder(context).setEnableInternalTracer(true).createInitializationOptions());

        final PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        // loopback is false as the constructor builds it, so the mask keeps its default. A value
        // of zero would exclude no network type.
        if (peerConnectionParameters.loopback) {
            options.networkIgnoreMask = 0;
        }
        AudioDeviceModule adm = createJavaAudioDevice();

        // Create peer connection factory.
        peerConnectionFactory = PeerConnectionFactory.builder()
                .setOptions(options)
                .setAudioDeviceModule(adm)
                .setVideoEncoderFactory(new SoftwareVideoEncoderFactory())
                .setVideoDecoderFactory(new SoftwareVideoDecoderFactory())
                .createPeerConnectionFactory();
        // The factory keeps its own reference to the audio module, so the local handle is released
        // once the factory exists.
        adm.release();

        Log.d(TAG, "Peer connection peerConnectionFactory created.");
    }

    /**
     * Builds the Java audio module with record and playback error callbacks that only log. No
     * error from here reaches the Observer.
     */
    private AudioDeviceModule createJavaAudioDevice() {
        // Set audio record error callbacks.
        JavaAudioDeviceModule.AudioRecordErrorCallback audioRecordErrorCallback = new JavaAudioDeviceModule.AudioRecordErrorCallback() {
            @Override
            public void onWebRtcAudioRecordInitError(String errorMessage) {
                Log.e(TAG, "onWebRtcAudioRecordInitError: " + errorMessage);
            }

            @Override
            public void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode, String errorMessage) {
                Log.e(TAG, "onWebRtcAudioRecordStartError: " + errorCode + ". " + errorMessage);
            }

            @Override
            public void onWebRtcAudioRecordError(String errorMessage) {
                Log.e(TAG, "onWebRtcAudioRecordError: " + errorMessage);
            }
        };

        // Set audio track error callbacks.
        JavaAudioDeviceModule.AudioTrackErrorCallback audioTrackErrorCallback = new JavaAudioDeviceModule.AudioTrackErrorCallback() {
            @Override
            public void onWebRtcAudioTrackInitError(String errorMessage) {
                Log.e(TAG, "onWebRtcAudioTrackInitError: " + errorMessage);
            }

            @Override
            public void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode errorCode, String errorMessage) {
                Log.e(TAG, "onWebRtcAudioTrackStartError: " + errorCode + ". " + errorMessage);
            }

            @Override
            public void onWebRtcAudioTrackError(String errorMessage) {
                Log.e(TAG, "onWebRtcAudioTrackError: " + errorMessage);
            }
        };

        return JavaAudioDeviceModule.builder(context)
                .setAudioRecordErrorCallback(audioRecordErrorCallback)
                .setAudioTrackErrorCallback(audioTrackErrorCallback)
                .createAudioDeviceModule();
    }

    /**
     *
     * @return peer connection for debugging purposes
     */
    public PeerConnection getPc(String connectionId){
        // Throws when the id is unknown, as getDataChannel does.
        return peerConnectionResourceManager.getConnection(connectionId).getPc();
    }

    /**
     * Runs on the executor. Media constraints are created only while there is no local stream, and
     * a connection is built only for a new id, so a repeat offer for the same id sends nothing.
     */
    private class GenerateOfferTask implements Runnable{
        String connectionId;
        boolean startLocalMedia;

        private GenerateOfferTask(String connectionId, boolean startLocalMedia) {
            Logger.LogWarrning(TAG,"GenerateOfferTask()");
            this.connectionId = connectionId;
            this.startLocalMedia = startLocalMedia;
        }

        @Override
        public void run() {
            if(mediaResourceManager.getLocalMediaStream() == null){
                mediaResourceManager.createMediaConstraints();

                if(startLocalMedia) {
                    startLocalMediaSync();
                }
            }

            Logger.LogWarrning(TAG,"run()");
            if(peerConnectionResourceManager.getConnection(connectionId) == null && signalingParameters != null){
                NBMPeerConnection peerConnection =
                        peerConnectionResourceManager.createPeerConnection(signalingParameters, mediaResourceManager.getPcConstraints(), connectionId);
                // The media manager is registered as a second observer on offer-side connections.
                // ProcessOfferTask does not register it.
                peerConnection.addObserver(observer);
                peerConnection.addObserver(mediaResourceManager);

                if(startLocalMedia){
                    // The stream is added only when this task's flag is true. Media started
                    // earlier through startLocalMedia is not added if the flag is false.
                    peerConnection.getPc().addStream(mediaResourceManager.getLocalMediaStream());
                }

                // The default channel is created before createOffer so that the offer includes a
                // data channel section.
                DataChannel.Init init = new DataChannel.Init();
                createDataChannel(connectionId, "default", init);

                peerConnection.createOffer(mediaResourceManager.getSdpMediaConstraints());
                Logger.LogWarrning(TAG,"GenerateOfferTask()" + peerConnection.getPc());
            }
        }
    }

    /**
     * Processes Offer
     */
    private class ProcessOfferTask implements Runnable{
        SessionDescription remoteOffer;
        String connectionId;

        private ProcessOfferTask(final SessionDescription remoteOffer, final String connectionId) {
            Logger.LogWarrning(TAG,"ProcessOfferTask()");
            this.remoteOffer = remoteOffer;
            this.connectionId = connectionId;
        }

        @Override
        public void run() {

            if(peerConnectionResourceManager.getConnection(connectionId) == null && signalingParameters != null){
                NBMPeerConnection peerConnection =
                        peerConnectionResourceManager.createPeerConnection(signalingParameters, mediaResourceManager.getPcConstraints(), connectionId);
                peerConnection.addObserver(observer);

                peerConnection.setRemoteDescriptionSync(remoteOffer);
                peerConnection.createAnswer(mediaResourceManager.getSdpMediaConstraints());
            }
        }
    }

    /*******************************************************************************************************************/
    static class NBMPeerConnectionParameters{
        final boolean videoCallEnabled;
        final boolean loopback;
        final int videoWidth;
        final int videoHeight;
        /**
         * Truncated from the configured receiver frame rate by the cast in the NBMWebRTCPeer
         * constructor.
         */
        final int videoFps;
        final int videoStartBitrate;
        final String videoCodec;
        /**
         * Always false as built in the constructor, which matches the software encoder and decoder
         * factories.
         */
        final boolean videoCodecHwAcceleration;
        final int audioStartBitrate;
        final String audioCodec;
        final boolean noAudioProcessing;
        final boolean cpuOveruseDetection;

        NBMPeerConnectionParameters(boolean videoCallEnabled, boolean loopback, int videoWidth,
                                    int videoHeight, int videoFps, int videoStartBitrate,
                                    String videoCodec, boolean videoCodecHwAcceleration,
                                    int audioStartBitrate, String audioCodec,
                                    boolean noAudioProcessing, boolean cpuOveruseDetection) {
            this.videoCallEnabled = videoCallEnabled;
            this.loopback = loopback;
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.videoFps = videoFps;
            this.videoStartBitrate = videoStartBitrate;
            this.videoCodec = videoCodec;
            this.videoCodecHwAcceleration = videoCodecHwAcceleration;
            this.audioStartBitrate = audioStartBitrate;
            this.audioCodec = audioCodec;
            this.noAudioProcessing = noAudioProcessing;
            this.cpuOveruseDetection = cpuOveruseDetection;
        }
    }

    /**
     * Parameters to be send over the signaling channel
     */
    static class SignalingParameters {
        /**
         * When built in initialize this is the peer's own iceServers list, so later changes to
         * that list show here.
         */
        final List<PeerConnection.IceServer> iceServers;
        final boolean initiator;
        /**
         * The only construction shown passes an empty id, a null offer and a null candidate list.
         */
        final String clientId;
        final SessionDescription offerSdp;
        final List<IceCandidate> iceCandidates;

        SignalingParameters(List<PeerConnection.IceServer> iceServers, boolean initiator,
                            String clientId, SessionDescription offerSdp,
                            List<IceCandidate> iceCandidates) {
            this.iceServers = iceServers;
            this.initiator = initiator;
            this.clientId = clientId;
            this.offerSdp = offerSdp;
            this.iceCandidates = iceCandidates;
        }
    }
}
