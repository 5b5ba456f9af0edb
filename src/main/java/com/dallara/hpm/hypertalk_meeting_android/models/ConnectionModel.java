package com.dallara.hpm.hypertalk_meeting_android.models;

/**
 * Body of the viewer signalling messages (startViewer, startScreenShareViewer): the viewing user, who
 * carries the SDP offer, and the id of the presenter to view, as {"user", "presenterId"}.
 */
public class ConnectionModel {
    private User user;
    private String presenterId;

    public void setUser(User user) { this.user = user; }
    public void setPresenterId(String presenterId) { this.presenterId = presenterId; }
}
