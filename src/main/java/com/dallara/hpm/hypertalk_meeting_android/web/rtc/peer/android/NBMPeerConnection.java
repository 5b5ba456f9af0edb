/*
 * Wraps one org.webrtc PeerConnection and serves as both its connection observer and its SDP
 * observer, so the library's callbacks land here and are forwarded to every registered observer.
 * Offer, answer, remote-description and remote-candidate requests are posted to the shared
 * LooperExecutor. The SDP callbacks also post setLocalDescription and the follow-up work to that
 * executor, so those paths touch pc and the candidate queue there. The isInitiator flag, set by
 * createOffer or createAnswer, tells onSetSuccess whether a finished set belongs to the offer side
 * or the answer side. setPc must run before any of this, and after close every executor task finds
 * pc null and does nothing.
 */
package com.dallara.hpm.hypertalk_meeting_android.web.rtc.peer.android;

import android.util.Log;

import org.json.JSONException;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One WebRTC connection of a NBMWebRTCPeer, named by its connection id. It drives the offer/answer
 * exchange on the peer's executor and passes every connection event to its NBMWebRTCPeer.Observers,
 * with itself as the connection. Remote candidates that arrive before the remote description are
 * queued and added once it is set.
 */
public class NBMPeerConnection implements PeerConnection.Observer, SdpObserver {
    private static final String TAG = "NBMPeerConnection";

    private final String connectionId;
    private final LooperExecutor executor;
    /**
     * A copy-on-write list lets the callback loops iterate while observers are added or cleared
     * from another thread, without a ConcurrentModificationException.
     */
    private final List<NBMWebRTCPeer.Observer> observers = new CopyOnWriteArrayList<>();
    /**
     * The map is keyed by label, so a second channel with the same label replaces the first here,
     * and only the later one is closed by close().
     */
    private final HashMap<String, DataChannel> dataChannels = new HashMap<>();
    private PeerConnection pc;
    /**
     * Holds the first SDP created; onCreateSuccess ignores any later one, and onSetSuccess hands
     * this value to observers.
     */
    private SessionDescription localSdp;
    /**
     * Stays non-null until drainRemoteCandidates runs; after that, null is the sign that new
     * candidates go straight to pc.
     */
    private LinkedList<IceCandidate> queuedRemoteCandidates = new LinkedList<>();
    private boolean isInitiator;

    public NBMPeerConnection(String connectionId, LooperExecutor executor) {
        this.connectionId = connectionId;
        this.executor = executor;
    }

    /**
     * Package-private: the resource manager passes in the PeerConnection that the factory built
     * with this object as its observer.
     */
    void setPc(PeerConnection pc) {
        this.pc = pc;
    }

    public PeerConnection getPc() {
        return pc;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public void addObserver(NBMWebRTCPeer.Observer observer) {
        // Null and duplicate observers are ignored, so an observer added twice still gets each
        // event once.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public DataChannel getDataChannel(String label) {
        return dataChannels.get(label);
    }

    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        // Unlike the offer and answer calls, this runs on the caller's thread without a pc check,
        // so it needs setPc to have run and close not to have run yet.
        DataChannel dataChannel = pc.createDataChannel(label, init);
        if (dataChannel != null) {
            observeDataChannel(dataChannel);
        }
        return dataChannel;
    }

    private void observeDataChannel(final DataChannel dataChannel) {
        // Used both for channels created here and for channels the remote side opens
        // (onDataChannel), so every channel's events reach observers with this connection
        // attached.
        dataChannels.put(dataChannel.label(), dataChannel);
        dataChannel.registerObserver(new DataChannel.Observer() {
            @Override
            public void onBufferedAmountChange(long previousAmount) {
                for (NBMWebRTCPeer.Observer observer : observers) {
                    observer.onBufferedAmountChange(previousAmount, NBMPeerConnection.this, dataChannel);
                }
            }

            @Override
            public void onStateChange() {
                for (NBMWebRTCPeer.Observer observer : observers) {
                    observer.onStateChange(NBMPeerConnection.this, dataChannel);
                }
            }

            @Override
            public void onMessage(DataChannel.Buffer buffer) {
                for (NBMWebRTCPeer.Observer observer : observers) {
                    observer.onMessage(buffer, NBMPeerConnection.this, dataChannel);
                }
            }
        });
    }

    /**
     * The pc check inside the task turns a call after close into a no-op; otherwise the library
     * answers through onCreateSuccess or onCreateFailure on this object.
     */
    public void createOffer(final MediaConstraints sdpMediaConstraints) {
        executor.execute(() -> {
            if (pc != null) {
                isInitiator = true;
                pc.createOffer(NBMPeerConnection.this, sdpMediaConstraints);
            }
        });
    }

    public void createAnswer(final MediaConstraints sdpMediaConstraints) {
        executor.execute(() -> {
            if (pc != null) {
                isInitiator = false;
                pc.createAnswer(NBMPeerConnection.this, sdpMediaConstraints);
            }
        });
    }

    public void setRemoteDescription(final SessionDescription sdp) {
        executor.execute(() -> setRemoteDescriptionSync(sdp));
    }

    /**
     * Runs on the calling thread, while setRemoteDescription posts it to the executor; either way,
     * onSetSuccess or onSetFailure follows.
     */
    public void setRemoteDescriptionSync(SessionDescription sdp) {
        if (pc != null) {
            pc.setRemoteDescription(this, sdp);
        }
    }

    public void addRemoteIceCandidate(final IceCandidate candidate) {
        executor.execute(() -> {
            if (pc != null) {
                // For example, two candidates that arrive before the remote description wait here,
                // and the drain adds them in arrival order; a third candidate arriving after the
                // drain goes to pc directly.
                if (queuedRemoteCandidates != null) {
                    queuedRemoteCandidates.add(candidate);
                } else {
                    pc.addIceCandidate(candidate);
                }
            }
        });
    }

    private void drainRemoteCandidates() {
        if (queuedRemoteCandidates != null) {
            for (IceCandidate candidate : queuedRemoteCandidates) {
                pc.addIceCandidate(candidate);
            }
            // Setting the queue to null, rather than clearing it, switches addRemoteIceCandidate
            // to direct adding for the rest of this connection's life.
            queuedRemoteCandidates = null;
        }
    }

    /** Closes the data channels and the connection; no event follows. */
    public void close() {
        observers.clear();
        for (DataChannel dataChannel : dataChannels.values()) {
            // Unregistering before closing stops the channel's own closing state change from
            // reaching the wrapper observer.
            dataChannel.unregisterObserver();
            dataChannel.close();
        }
        dataChannels.clear();
        if (pc != null) {
            pc.dispose();
            // Once pc is null, every executor task that checks it becomes a no-op.
            pc = null;
        }
    }

    // SdpObserver

    @Override
    public void onCreateSuccess(final SessionDescription sdp) {
        if (localSdp != null) {
            Log.e(TAG, "Multiple SDP create for " + connectionId);
            return;
        }
        localSdp = sdp;
        // setLocalDescription is given this object as its observer, so its completion returns to
        // onSetSuccess.
        executor.execute(() -> {
            if (pc != null) {
                pc.setLocalDescription(NBMPeerConnection.this, sdp);
            }
        });
    }

    @Override
    public void onSetSuccess() {
        executor.execute(() -> {
            if (pc == null) {
                return;
            }
            // onSetSuccess runs once per completed set, so each side sees it twice. The initiator
            // first sees its offer set with no remote description yet, and publishes the offer; it
            // then sees the answer set, and drains the queue. The answerer first sees the remote
            // offer set with no local description yet, and does nothing; it then sees its answer
            // set, publishes it and drains.
            if (isInitiator) {
                // The local offer is set first; the remote answer follows.
                if (pc.getRemoteDescription() == null) {
                    for (NBMWebRTCPeer.Observer observer : observers) {
                        observer.onLocalSdpOfferGenerated(localSdp, NBMPeerConnection.this);
                    }
                } else {
                    drainRemoteCandidates();
                }
            } else {
                // The remote offer is set first; the local answer follows.
                if (pc.getLocalDescription() != null) {
                    for (NBMWebRTCPeer.Observer observer : observers) {
                        observer.onLocalSdpAnswerGenerated(localSdp, NBMPeerConnection.this);
                    }
                    drainRemoteCandidates();
                }
            }
        });
    }

    @Override
    public void onCreateFailure(String error) {
        for (NBMWebRTCPeer.Observer observer : observers) {
            // Errors carry the connection id in the text but do not pass this object, unlike the
            // other forwarded events.
            observer.onPeerConnectionError("Create SDP failed for " + connectionId + ": " + error);
        }
    }

    @Override
    public void onSetFailure(String error) {
        for (NBMWebRTCPeer.Observer observer : observers) {
            observer.onPeerConnectionError("Set SDP failed for " + connectionId + ": " + error);
        }
    }

    // PeerConnection.Observer

    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {
        // Signaling state is only logged and is not forwarded to observers.
        Log.d(TAG, connectionId + " signaling: " + signalingState);
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        for (NBMWebRTCPeer.Observer observer : observers) {
            observer.onIceStatusChanged(iceConnectionState, this);
        }
    }

    /**
     * The receiving, gathering, candidate-removal and renegotiation callbacks are left empty, so
     * these events reach no observer.
     */
    @Override
    public void onIceConnectionReceivingChange(boolean receiving) {
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
        for (NBMWebRTCPeer.Observer observer : observers) {
            // A JSONException from one observer is logged and the loop continues, so the remaining
            // observers still get the candidate; other exceptions are not caught here.
            try {
                observer.onIceCandidate(iceCandidate, this);
            } catch (JSONException e) {
                Log.e(TAG, "onIceCandidate: " + e.getMessage());
            }
        }
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
    }

    @Override
    public void onAddStream(MediaStream mediaStream) {
        for (NBMWebRTCPeer.Observer observer : observers) {
            observer.onRemoteStreamAdded(mediaStream, this);
        }
    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {
        for (NBMWebRTCPeer.Observer observer : observers) {
            observer.onRemoteStreamRemoved(mediaStream, this);
        }
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
        // The channel is stored and observed before observers hear of it, so getDataChannel
        // already finds it during their onDataChannel.
        observeDataChannel(dataChannel);
        for (NBMWebRTCPeer.Observer observer : observers) {
            observer.onDataChannel(dataChannel, this);
        }
    }

    @Override
    public void onRenegotiationNeeded() {
    }
}
