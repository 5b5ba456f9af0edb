// Stand-in for org.webrtc.PeerConnection (io.github.webrtc-sdk:android, whose native code runs on Android
// only). Plan-B style (addStream/onAddStream), as the app uses it: an offer or answer is written from the
// local streams' tracks and the receive constraints; a remote description adds a remote stream for the media
// the other side sends; one host candidate is gathered once the local description is set; ICE reports
// CHECKING then CONNECTED once both descriptions are in place. Callbacks run on the calling thread. No media
// flows: remote tracks get no frames.
package org.webrtc;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PeerConnection {

    public static class IceServer {
        public final String uri;
        public final List<String> urls;
        public final String username;
        public final String password;

        private IceServer(List<String> urls, String username, String password) {
            this.uri = urls.get(0);
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String uri) {
            return new Builder(Collections.singletonList(uri));
        }

        @Override
        public String toString() {
            return urls + " [" + username + ":" + password + "]";
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            private Builder(List<String> urls) {
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }
    }

    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Observer observer;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final List<MediaStream> remoteStreams = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private final List<DataChannel> dataChannels = new ArrayList<>();
    private final String ufrag = token(4);
    private final String icePwd = token(22);
    private final String fingerprint = fingerprint();
    private final long sessionId = Math.abs(RANDOM.nextLong() >> 2);
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private SignalingState signalingState = SignalingState.STABLE;
    private IceConnectionState iceConnectionState = IceConnectionState.NEW;
    private IceGatheringState iceGatheringState = IceGatheringState.NEW;
    private boolean closed;

    /**
     * The configuration and constraints are dropped, so no ICE servers are used and the SDP
     * semantics setting has no effect: offers and remote streams always take the Plan-B
     * addStream/onAddStream shape, whereas the library builds the connection from these settings.
     */
    PeerConnection(RTCConfiguration configuration, MediaConstraints constraints, Observer observer) {
        this.observer = observer;
    }

    public synchronized SessionDescription getLocalDescription() {
        return localDescription;
    }

    public synchronized SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public synchronized SignalingState signalingState() {
        return signalingState;
    }

    public synchronized IceConnectionState iceConnectionState() {
        return iceConnectionState;
    }

    public synchronized boolean addStream(MediaStream stream) {
        if (closed || localStreams.contains(stream)) {
            return false;
        }
        localStreams.add(stream);
        observer.onRenegotiationNeeded();
        return true;
    }

    public synchronized void removeStream(MediaStream stream) {
        if (!closed && localStreams.remove(stream)) {
            observer.onRenegotiationNeeded();
        }
    }

    /**
     * The Init settings (ordering, retransmits, protocol, negotiated id) are ignored, and if ICE
     * is already connected the channel opens at once, with no SCTP handshake as in the library.
     */
    public synchronized DataChannel createDataChannel(String label, DataChannel.Init init) {
        if (closed) {
            return null;
        }
        DataChannel channel = new DataChannel(label);
        dataChannels.add(channel);
        if (iceConnectionState == IceConnectionState.CONNECTED) {
            channel.setState(DataChannel.State.OPEN);
        }
        return channel;
    }

    public synchronized void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (closed) {
            sdpObserver.onCreateFailure("PeerConnection is closed.");
            return;
        }
        List<String[]> sections = new ArrayList<>();
        for (String kind : new String[]{"audio", "video"}) {
            boolean send = hasLocal(kind);
            boolean receive = "true".equals(constraints == null ? null : constraints.find(kind.equals("audio") ? "OfferToReceiveAudio" : "OfferToReceiveVideo"));
            if (send || receive) {
                sections.add(new String[]{kind, direction(send, receive)});
            }
        }
        if (!dataChannels.isEmpty()) {
            sections.add(new String[]{"application", null});
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, writeSdp(sections, "actpass")));
    }

    public synchronized void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (closed || remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
            sdpObserver.onCreateFailure("CreateAnswer can't be called before SetRemoteDescription with an offer.");
            return;
        }
        List<String[]> sections = new ArrayList<>();
        for (Section remote : Section.parse(remoteDescription.description)) {
            if (remote.kind.equals("application")) {
                sections.add(new String[]{"application", null});
            } else if (remote.kind.equals("audio") || remote.kind.equals("video")) {
                sections.add(new String[]{remote.kind, direction(hasLocal(remote.kind) && remote.receives(), remote.sends())});
            }
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, writeSdp(sections, "active")));
    }

    public synchronized void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        if (closed) {
            sdpObserver.onSetFailure("PeerConnection is closed.");
            return;
        }
        // This accepts any description, without checking that it was just created or that the
        // signaling state allows it; the library would reject, for example, a local answer while
        // stable.
        localDescription = sdp;
        setSignalingState(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
        sdpObserver.onSetSuccess();
        if (iceGatheringState == IceGatheringState.NEW) {
            iceGatheringState = IceGatheringState.GATHERING;
            observer.onIceGatheringChange(iceGatheringState);
            List<Section> sections = Section.parse(sdp.description);
            if (!sections.isEmpty()) {
                // The single candidate is a loopback host address with a random port from 49152 to
                // 65151 (49152 plus a value below 16000). No network interfaces are scanned and
                // nothing is gathered through STUN or TURN.
                String candidate = "candidate:" + (1000000000L + RANDOM.nextInt(1000000000)) + " 1 udp 2122260223 127.0.0.1 "
                        + (49152 + RANDOM.nextInt(16000)) + " typ host generation 0 ufrag " + ufrag + " network-id 1";
                observer.onIceCandidate(new IceCandidate(sections.get(0).mid, 0, candidate));
            }
            iceGatheringState = IceGatheringState.COMPLETE;
            observer.onIceGatheringChange(iceGatheringState);
        }
        connectIfReady();
    }

    public synchronized void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        if (closed) {
            sdpObserver.onSetFailure("PeerConnection is closed.");
            return;
        }
        // The only check here is for at least one m= line; codecs, fingerprints and ICE
        // credentials are not validated as the library does.
        List<Section> sections = Section.parse(sdp.description);
        if (sections.isEmpty()) {
            sdpObserver.onSetFailure("Failed to parse SessionDescription. " + sdp.description);
            return;
        }
        if (sdp.type != SessionDescription.Type.OFFER && localDescription == null) {
            sdpObserver.onSetFailure("Failed to set remote answer sdp: Called in wrong state: stable");
            return;
        }
        remoteDescription = sdp;
        setSignalingState(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
        for (MediaStream old : remoteStreams) {
            observer.onRemoveStream(old);
        }
        remoteStreams.clear();
        MediaStream stream = null;
        for (Section section : sections) {
            if ((section.kind.equals("audio") || section.kind.equals("video")) && section.sends()) {
                if (stream == null) {
                    stream = new MediaStream(section.streamId != null ? section.streamId : "default");
                }
                String trackId = section.trackId != null ? section.trackId : section.kind + "-" + token(8);
                if (section.kind.equals("audio")) {
                    stream.addTrack(new AudioTrack(trackId));
                } else {
                    stream.addTrack(new VideoTrack(trackId, null));
                }
            }
        }
        if (stream != null) {
            remoteStreams.add(stream);
            observer.onAddStream(stream);
        }
        sdpObserver.onSetSuccess();
        connectIfReady();
    }

    public synchronized boolean addIceCandidate(IceCandidate candidate) {
        if (closed || remoteDescription == null || candidate == null || candidate.sdp == null) {
            return false;
        }
        // Remote candidates are only stored. No connectivity check ever uses them, and ICE reaches
        // CONNECTED without them.
        remoteCandidates.add(candidate);
        return true;
    }

    public synchronized void close() {
        if (closed) {
            return;
        }
        closed = true;
        for (DataChannel channel : dataChannels) {
            channel.setState(DataChannel.State.CLOSED);
        }
        setSignalingState(SignalingState.CLOSED);
        iceConnectionState = IceConnectionState.CLOSED;
        observer.onIceConnectionChange(iceConnectionState);
    }

    public void dispose() {
        close();
        synchronized (this) {
            localStreams.clear();
            remoteStreams.clear();
            for (DataChannel channel : dataChannels) {
                channel.dispose();
            }
            dataChannels.clear();
        }
    }

    private void connectIfReady() {
        if (localDescription != null && remoteDescription != null && signalingState == SignalingState.STABLE
                && iceConnectionState == IceConnectionState.NEW) {
            // CHECKING and CONNECTED are reported back to back, with no connectivity checks. This
            // code never sets FAILED, DISCONNECTED or COMPLETED, though the library can reach
            // them.
            iceConnectionState = IceConnectionState.CHECKING;
            observer.onIceConnectionChange(iceConnectionState);
            iceConnectionState = IceConnectionState.CONNECTED;
            observer.onIceConnectionReceivingChange(true);
            observer.onIceConnectionChange(iceConnectionState);
            for (DataChannel channel : dataChannels) {
                channel.setState(DataChannel.State.OPEN);
            }
        }
    }

    private void setSignalingState(SignalingState state) {
        if (signalingState != state) {
            signalingState = state;
            observer.onSignalingChange(state);
        }
    }

    private boolean hasLocal(String kind) {
        for (MediaStream stream : localStreams) {
            if (kind.equals("audio") ? !stream.audioTracks.isEmpty() : !stream.videoTracks.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private static String direction(boolean send, boolean receive) {
        return send ? (receive ? "sendrecv" : "sendonly") : (receive ? "recvonly" : "inactive");
    }

    private String writeSdp(List<String[]> sections, String setup) {
        StringBuilder mids = new StringBuilder();
        for (String[] section : sections) {
            mids.append(' ').append(section[0].equals("application") ? "data" : section[0]);
        }
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + sessionId + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        if (!sections.isEmpty()) {
            sdp.append("a=group:BUNDLE").append(mids).append("\r\n");
        }
        sdp.append("a=msid-semantic: WMS");
        for (MediaStream stream : localStreams) {
            sdp.append(' ').append(stream.getId());
        }
        sdp.append("\r\n");
        for (String[] section : sections) {
            String kind = section[0];
            if (kind.equals("application")) {
                sdp.append("m=application 9 UDP/DTLS/SCTP webrtc-datachannel\r\n");
            } else {
                // Each media section offers one codec, payload 111 Opus for audio or 96 VP8 for
                // video, where the library lists every codec it supports.
                sdp.append("m=").append(kind).append(kind.equals("audio") ? " 9 UDP/TLS/RTP/SAVPF 111\r\n" : " 9 UDP/TLS/RTP/SAVPF 96\r\n");
            }
            sdp.append("c=IN IP4 0.0.0.0\r\n");
            sdp.append("a=ice-ufrag:").append(ufrag).append("\r\na=ice-pwd:").append(icePwd).append("\r\na=ice-options:trickle\r\n");
            sdp.append("a=fingerprint:sha-256 ").append(fingerprint).append("\r\na=setup:").append(setup).append("\r\n");
            if (kind.equals("application")) {
                sdp.append("a=mid:data\r\na=sctp-port:5000\r\na=max-message-size:262144\r\n");
                continue;
            }
            sdp.append("a=mid:").append(kind).append("\r\n");
            sdp.append("a=").append(section[1]).append("\r\na=rtcp-mux\r\n");
            sdp.append(kind.equals("audio") ? "a=rtpmap:111 opus/48000/2\r\na=fmtp:111 minptime=10;useinbandfec=1\r\n"
                    : "a=rtpmap:96 VP8/90000\r\na=rtcp-fb:96 nack\r\na=rtcp-fb:96 nack pli\r\n");
            if (section[1].startsWith("send")) {
                for (MediaStream stream : localStreams) {
                    List<? extends MediaStreamTrack> tracks = kind.equals("audio") ? stream.audioTracks : stream.videoTracks;
                    for (MediaStreamTrack track : tracks) {
                        // Each time a description is written it draws a fresh random SSRC, so two
                        // offers from one connection give the same track different SSRCs.
                        long ssrc = 1 + RANDOM.nextInt(Integer.MAX_VALUE);
                        sdp.append("a=ssrc:").append(ssrc).append(" cname:").append(ufrag).append("\r\n");
                        sdp.append("a=ssrc:").append(ssrc).append(" msid:").append(stream.getId()).append(' ').append(track.id()).append("\r\n");
                    }
                }
            }
        }
        return sdp.toString();
    }

    private static String token(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < length; i++) {
            token.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return token.toString();
    }

    private static String fingerprint() {
        StringBuilder fingerprint = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            // These are 32 random bytes, not the digest of any DTLS certificate, so no real DTLS
            // handshake could match this fingerprint.
            fingerprint.append(i == 0 ? "" : ":").append(String.format("%02X", RANDOM.nextInt(256)));
        }
        return fingerprint.toString();
    }

    /** One m= section of a description: its kind, mid, direction and the stream/track it names. */
    private static final class Section {
        String kind;
        String mid;
        String direction = "sendrecv";
        String streamId;
        String trackId;
        boolean rejected;

        boolean sends() {
            return !rejected && (direction.equals("sendrecv") || direction.equals("sendonly"));
        }

        boolean receives() {
            return !rejected && (direction.equals("sendrecv") || direction.equals("recvonly"));
        }

        static List<Section> parse(String sdp) {
            List<Section> sections = new ArrayList<>();
            Section current = null;
            for (String line : sdp == null ? new String[0] : sdp.split("\r?\n")) {
                line = line.trim();
                if (line.startsWith("m=")) {
                    String[] parts = line.substring(2).split(" ");
                    current = new Section();
                    current.kind = parts[0];
                    current.mid = String.valueOf(sections.size());
                    current.rejected = parts.length > 1 && parts[1].equals("0");
                    sections.add(current);
                } else if (current == null) {
                    continue;
                } else if (line.startsWith("a=mid:")) {
                    current.mid = line.substring(6);
                } else if (line.matches("a=(sendrecv|sendonly|recvonly|inactive)")) {
                    current.direction = line.substring(2);
                } else if (line.startsWith("a=msid:")) {
                    String[] parts = line.substring(7).split(" ");
                    current.streamId = parts[0];
                    current.trackId = parts.length > 1 ? parts[1] : null;
                } else if (line.startsWith("a=ssrc:") && line.contains(" msid:") && current.streamId == null) {
                    String[] parts = line.substring(line.indexOf(" msid:") + 6).split(" ");
                    current.streamId = parts[0];
                    current.trackId = parts.length > 1 ? parts[1] : null;
                }
            }
            return sections;
        }
    }
}
