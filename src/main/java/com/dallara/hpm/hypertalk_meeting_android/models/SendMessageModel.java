package com.dallara.hpm.hypertalk_meeting_android.models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * An outgoing chat message, sent as JSON on the socket and as multipart parameters with an upload.
 * The keys are those PrivateChatModel uses. Each message gets a fresh uuid, replaced by setUuid
 * when a failed upload is retried, so the server echo can be matched to the local copy.
 */
public class SendMessageModel {

    @SerializedName("senderId")
    private String id;
    @SerializedName("senderName")
    private String name;
    @SerializedName("senderEmail")
    private String email;
    @SerializedName("message")
    private String message;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("room")
    private String room;
    @SerializedName("sessionId")
    private String sessionId;
    @SerializedName("parentComponent")
    private String parentComponent;
    @SerializedName("uuId")
    private String uuid = UUID.randomUUID().toString();
    @SerializedName("file")
    private String file;
    @SerializedName("fileType")
    private String fileType;
    @SerializedName("fileLocation")
    private String fileLocation;

    public SendMessageModel(String id, String name, String email, String message, String roomId,
                            String room, String sessionId, String parentComponent) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.message = message;
        this.roomId = roomId;
        this.room = room;
        this.sessionId = sessionId;
        this.parentComponent = parentComponent;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileLocation(String fileLocation) {
        this.fileLocation = fileLocation;
    }

    /** The non-null fields under their JSON keys. */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        put(map, "senderId", id);
        put(map, "senderName", name);
        put(map, "senderEmail", email);
        put(map, "message", message);
        put(map, "roomId", roomId);
        put(map, "room", room);
        put(map, "sessionId", sessionId);
        put(map, "parentComponent", parentComponent);
        put(map, "uuId", uuid);
        put(map, "file", file);
        put(map, "fileType", fileType);
        put(map, "fileLocation", fileLocation);
        return map;
    }

    private static void put(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
