/*
 * Pairs an ICE connection state string with the id of the connection it belongs to.
 */
package com.dallara.hpm.hypertalk_meeting_android.models;

public class IceStatusConnection {

    private String connectionId;
    private String state;

    /**
     * Takes state first and connectionId second, the reverse of the field order, so swapped
     * arguments still compile.
     */
    public IceStatusConnection(String state, String connectionId){
        this.connectionId = connectionId;
        this.state = state;
    }

    // Getter Methods

    public String getConnectionId() {
        return connectionId;
    }

    public String getState() {
        return state;
    }

    // Setter Methods

    public void setConnectionId(String connectionId) {
        this.connectionId = connectionId;
    }

    public void setState(String state) {
        this.state = state;
    }
}
