/*
 * Builds one NBMPeerConnection wrapper per connection id, pairs it with a library PeerConnection
 * from the shared factory, and keeps it in a map keyed by id. Every read or write of the map is
 * synchronized on the map itself. Closing removes an entry under the lock but closes it outside
 * the lock, so a slow close does not block lookups.
 */
package com.dallara.hpm.hypertalk_meeting_android.web.rtc.peer.android;

import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The connections of one NBMWebRTCPeer, by connection id.
 */
final class PeerConnectionResourceManager {
    private final LooperExecutor executor;
    private final PeerConnectionFactory factory;
    private final HashMap<String, NBMPeerConnection> connections = new HashMap<>();

    PeerConnectionResourceManager(NBMWebRTCPeer.NBMPeerConnectionParameters peerConnectionParameters,
                                  LooperExecutor executor, PeerConnectionFactory factory) {
        this.executor = executor;
        this.factory = factory;
    }

    /**
     * The app sends whole streams (addStream), which needs Plan-B semantics.
     */
    NBMPeerConnection createPeerConnection(NBMWebRTCPeer.SignalingParameters signalingParameters,
                                           MediaConstraints pcConstraints, String connectionId) {
        // ICE servers come from the signaling parameters, and each connection gets its own
        // configuration object.
        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(signalingParameters.iceServers);
        rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.PLAN_B;
        NBMPeerConnection connection = new NBMPeerConnection(connectionId, executor);
        // The wrapper has to exist first because it is the observer given to the factory; setPc
        // then completes it.
        connection.setPc(factory.createPeerConnection(rtcConfig, pcConstraints, connection));
        synchronized (connections) {
            // A repeated id replaces the stored wrapper in the map without closing the earlier
            // one.
            connections.put(connectionId, connection);
        }
        return connection;
    }

    NBMPeerConnection getConnection(String connectionId) {
        synchronized (connections) {
            return connections.get(connectionId);
        }
    }

    Iterable<NBMPeerConnection> getConnections() {
        synchronized (connections) {
            // Returns a copy, so callers can iterate it, and closeAllConnections can remove
            // entries while doing so, without holding the lock.
            return new ArrayList<>(connections.values());
        }
    }

    void closeConnection(String connectionId) {
        NBMPeerConnection connection;
        synchronized (connections) {
            // Because removal happens under the lock, a second close of the same id finds nothing
            // and does nothing.
            connection = connections.remove(connectionId);
        }
        if (connection != null) {
            connection.close();
        }
    }

    void closeAllConnections() {
        for (NBMPeerConnection connection : getConnections()) {
            closeConnection(connection.getConnectionId());
        }
    }
}
