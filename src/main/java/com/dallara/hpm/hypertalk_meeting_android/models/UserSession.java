/*
 * Holds a session's id, its outgoing and incoming WebRTC endpoint identifiers and its ICE
 * candidate queue, all as plain strings.
 */
package com.dallara.hpm.hypertalk_meeting_android.models;

public class UserSession {
    /**
     * Each field starts null and is set on its own; nothing here checks or links the fields, so a
     * getter returns null until its setter has run.
     */
    private String WebRTCEndpoint_outgoingMedia;
    private String WebRTCEndpoint_incomingMedia;
    private String iceCandidateQueue;
    private String id;

    // Getter Methods

    public String getWebRTCEndpoint_outgoingMedia() {
        return WebRTCEndpoint_outgoingMedia;
    }

    public String getWebRTCEndpoint_incomingMedia() {
        return WebRTCEndpoint_incomingMedia;
    }

    public String getIceCandidateQueue() {
        return iceCandidateQueue;
    }

    public String getId() {
        return id;
    }

    // Setter Methods

    public void setWebRTCEndpoint_outgoingMedia(String WebRTCEndpoint_outgoingMedia) {
        this.WebRTCEndpoint_outgoingMedia = WebRTCEndpoint_outgoingMedia;
    }

    public void setWebRTCEndpoint_incomingMedia(String WebRTCEndpoint_incomingMedia) {
        this.WebRTCEndpoint_incomingMedia = WebRTCEndpoint_incomingMedia;
    }

    public void setIceCandidateQueue(String iceCandidateQueue) {
        this.iceCandidateQueue = iceCandidateQueue;
    }

    public void setId(String id) {
        this.id = id;
    }
}
