// Stand-in for org.webrtc.DataChannel (io.github.webrtc-sdk:android, Android-only native code): a labelled
// channel that opens when its peer connection connects. With no transport behind it, sent data goes nowhere.
package org.webrtc;

import java.nio.ByteBuffer;

public class DataChannel {
    public static class Init {
        public boolean ordered = true;
        public int maxRetransmitTimeMs = -1;
        public int maxRetransmits = -1;
        public String protocol = "";
        public boolean negotiated;
        public int id = -1;
    }

    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public interface Observer {
        void onBufferedAmountChange(long previousAmount);

        void onStateChange();

        void onMessage(Buffer buffer);
    }

    public enum State { CONNECTING, OPEN, CLOSING, CLOSED }

    private final String label;
    private volatile State state = State.CONNECTING;
    private Observer observer;

    DataChannel(String label) {
        this.label = label;
    }

    public void registerObserver(Observer observer) {
        this.observer = observer;
    }

    public void unregisterObserver() {
        observer = null;
    }

    public String label() {
        return label;
    }

    public State state() {
        return state;
    }

    /**
     * Nothing is transmitted and the peer never gets a message; the result only says whether the
     * channel is open.
     */
    public boolean send(Buffer buffer) {
        return state == State.OPEN;
    }

    public void close() {
        setState(State.CLOSED);
    }

    public void dispose() {
        observer = null;
        state = State.CLOSED;
    }

    void setState(State newState) {
        if (state != newState && state != State.CLOSED) {
            state = newState;
            Observer current = observer;
            if (current != null) {
                current.onStateChange();
            }
        }
    }
}
