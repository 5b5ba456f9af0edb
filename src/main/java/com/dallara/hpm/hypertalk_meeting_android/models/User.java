/*
 * Holds one participant's data as plain fields behind getters and setters, filled in by the JSON
 * mappers or by code that builds a message. Users are equal when their ids are equal, and hashCode
 * hashes that same id, so sets and maps treat users with one id as one participant.
 * constructInitials turns the name, or else the e-mail, into a short label, and toString prints
 * only identity and placement fields.
 */
package com.dallara.hpm.hypertalk_meeting_android.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A meeting participant (the local user in GlobalStaticData.userParameters, the presenters and
 * listeners sent by the server). Mapped with Gson and Jackson; its field names are the JSON keys
 * of the socket messages.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class User {
    /**
     * The identity used by equals and hashCode; a user whose id is null equals only itself.
     */
    private String id;
    private String name;
    private String email;
    private String role;
    private String type;
    private String room;
    /**
     * roomId and roomid are separate fields with their own JSON keys and accessors; setting one
     * leaves the other unchanged.
     */
    private String roomId;
    private String roomid;
    private String currentStatus;
    /**
     * Boxed, so it stays null when the message has no raiseHand key, unlike the int and boolean
     * fields below, which default to 0 and false.
     */
    private Boolean raiseHand;
    private String audio;
    private String camera;
    private int micControl;
    private int cameraControl;
    private String deviceType;
    private String image;
    private String sessionId;
    private String parentComponent;
    private String token;
    private String splitRoomName;
    private String sessionTitle;
    private UserAgent userAgentInfo;
    private boolean waitingRoom;
    private String reconnect;
    private String sdpAnswer;
    private String sdpOffer;
    private String screeShareSdpOffer;

    /**
     * Jackson needs this no-argument constructor to create the object before it fills the fields.
     */
    public User() {
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getRole() { return role; }
    public void setRole(String role) { this.role = role; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getRoom() { return room; }
    public void setRoom(String room) { this.room = room; }
    public String getRoomId() { return roomId; }
    public void setRoomId(String roomId) { this.roomId = roomId; }
    public String getRoomid() { return roomid; }
    public void setRoomid(String roomid) { this.roomid = roomid; }
    public String getCurrentStatus() { return currentStatus; }
    public void setCurrentStatus(String currentStatus) { this.currentStatus = currentStatus; }
    public Boolean getRaiseHand() { return raiseHand; }
    public void setRaiseHand(Boolean raiseHand) { this.raiseHand = raiseHand; }
    public String getAudio() { return audio; }
    public void setAudio(String audio) { this.audio = audio; }
    public String getCamera() { return camera; }
    public void setCamera(String camera) { this.camera = camera; }
    public int getMicControl() { return micControl; }
    public void setMicControl(int micControl) { this.micControl = micControl; }
    public int getCameraControl() { return cameraControl; }
    public void setCameraControl(int cameraControl) { this.cameraControl = cameraControl; }
    public String getDeviceType() { return deviceType; }
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getParentComponent() { return parentComponent; }
    public void setParentComponent(String parentComponent) { this.parentComponent = parentComponent; }
    public void setToken(String token) { this.token = token; }
    public String getSplitRoomName() { return splitRoomName; }
    public void setSplitRoomName(String splitRoomName) { this.splitRoomName = splitRoomName; }
    public String getSessionTitle() { return sessionTitle; }
    public void setSessionTitle(String sessionTitle) { this.sessionTitle = sessionTitle; }
    public void setUserAgentInfo(UserAgent userAgentInfo) { this.userAgentInfo = userAgentInfo; }
    public void setWaitingRoom(boolean waitingRoom) { this.waitingRoom = waitingRoom; }
    public void setReconnect(String reconnect) { this.reconnect = reconnect; }
    public String getSdpAnswer() { return sdpAnswer; }
    public void setSdpAnswer(String sdpAnswer) { this.sdpAnswer = sdpAnswer; }
    public void setSdpOffer(String sdpOffer) { this.sdpOffer = sdpOffer; }
    public void setScreeShareSdpOffer(String screeShareSdpOffer) { this.screeShareSdpOffer = screeShareSdpOffer; }

    /** Up to two upper-case initials from the name (the e-mail when there is no name). */
    public String constructInitials() {
        // A name that is blank after trimming counts as missing, so the e-mail is used; with
        // neither, the source is empty and the result is the empty string.
        String source = name != null && !name.trim().isEmpty() ? name.trim() : (email != null ? email : "");
        StringBuilder initials = new StringBuilder();
        // Splits on runs of whitespace: the name "north east wing" gives N and E, so "NE"; an
        // e-mail without spaces yields a single initial.
        for (String part : source.split("\\s+")) {
            // Empty parts, such as the leading one left when an untrimmed e-mail starts with a
            // space, are skipped, and at most two letters are taken.
            if (!part.isEmpty() && initials.length() < 2)
                initials.append(Character.toUpperCase(part.charAt(0)));
        }
        return initials.toString();
    }

    /** Users are the same participant when their ids match. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof User)) return false;
        User other = (User) o;
        // Two distinct users with null ids are not equal, even to each other; the instanceof test
        // also accepts subclasses of User.
        return id != null && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        // Equal users share an id, so hashing the id keeps hashCode consistent with equals; every
        // null-id user hashes to 0.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Prints seven of the fields; the token, the SDP strings and the rest are left out.
        return "User{id='" + id + "', name='" + name + "', email='" + email + "', role='" + role
                + "', type='" + type + "', room='" + room + "', roomId='" + roomId + "'}";
    }
}
