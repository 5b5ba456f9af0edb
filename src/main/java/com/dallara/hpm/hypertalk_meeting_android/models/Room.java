/*
 * Describes one room as a Serializable object, with Gson names for the display name, pause and
 * streaming messages, and logo. There are two name fields: setName writes name, while the
 * constructor, getName, getmName and getShortName all use mName. The static lastContactId is
 * shared by every Room and, being static, is not part of an instance's serialized form.
 */
package com.dallara.hpm.hypertalk_meeting_android.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Room implements Serializable {
    private static int lastContactId = 0;

    private int id;
    private String moderatorName;
    @SerializedName("name")
    private String name;
    private String description;
    @SerializedName("pause_content")
    private String pauseContent;
    @SerializedName("no_live_streaming")
    private String noLiveStreaming;
    @SerializedName("bad_internet_connection")
    private String badInternetConnection;
    @JsonIgnore
    private boolean roomEnabled;
    @SerializedName("logo")
    private String logoUrl;
    @SerializedName("mName")
    private String mName;
    private String shortName;
    private int orderIndex;

    public Room() {
    }

    /**
     * Stores the argument in mName, which getName returns; the name field stays null.
     */
    public Room(String name) {
        this.mName = name;
    }


    // Getter Methods
    public void setName(String name) {
        this.name = name;
    }
    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public String getModeratorName() {
        return moderatorName;
    }

    public void setModeratorName(String moderator_name) {
        this.moderatorName = moderator_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPauseContent() {
        return pauseContent;
    }

    public void setPauseContent(String pauseContent) {
        this.pauseContent = pauseContent;
    }

    public String getNoLiveStreaming() {
        return noLiveStreaming;
    }

    public String getBadInternetConnection() {
        return badInternetConnection;
    }

    public void setBadInternetConnection(String bad_internet_connection) {
        this.badInternetConnection = bad_internet_connection;
    }

    public boolean isRoomEnabled() {
        return roomEnabled;
    }

    public void setRoomEnabled(boolean roomEnabled) {this.roomEnabled = roomEnabled;}

    public void setNoLiveStreaming(String noLiveStreaming) {
        this.noLiveStreaming = noLiveStreaming;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logo) {
        this.logoUrl = logo;
    }

    public String getShortName() {
        // Keeps everything before the last underscore, so main_hall_2 gives main_hall. mName must
        // be non-null and contain an underscore, because otherwise lastIndexOf returns -1 and
        // substring(0, -1) throws.
        String result = this.mName.substring(0,this.mName.lastIndexOf('_'));
       return result;
    }

    public static int getLastContactId() {
        return lastContactId;
    }

    public static void setLastContactId(int lastContactId) {
        Room.lastContactId = lastContactId;
    }

    /**
     * Returns mName, not the name field that setName writes.
     */
    public String getName() {
        return mName;
    }

    /**
     * Returns a new list holding one Room whose mName is the given name.
     */
    public static ArrayList<Room> createContactsList(String name) {
        ArrayList<Room> contacts = new ArrayList<Room>();
        contacts.add(new Room(name));
        return contacts;
    }
}
