/*
 * Gson fills the eight keyed fields from the chat JSON; the sender's name, e-mail, message and
 * uuid have no setters here, while the date and the file fields can also be set locally. The
 * transient fields start as false, NONE, TEXT, NONE, null and 0 and are moved by their setters as
 * a message is sent or a file is transferred. getInitials and isLocalFile are worked out from
 * stored fields each time they are called.
 */
package com.dallara.hpm.hypertalk_meeting_android.models;

import com.google.gson.annotations.SerializedName;

/**
 * One message of the chat, read from the socket's chat JSON (the keys SendMessageModel and
 * PrivateChatModel send). mine, the statuses, the type, the local path and the progress are local
 * state only, never read from or written to JSON.
 */
public class ChatModel {

    public enum MessageStatus {NONE, SENDING, SENT}

    public enum MessageType {TEXT, IMAGE, VIDEO, CUSTOM_FILE}

    public enum FileStatus {NONE, IN_PROGRESS, SUCCESS, ERROR}

    @SerializedName("senderName")
    private String senderUsername;
    @SerializedName("senderEmail")
    private String email;
    @SerializedName("message")
    private String message;
    @SerializedName("sentDate")
    private String sentDate;
    /**
     * The same uuId key SendMessageModel writes, which lets a server echo be matched to the local
     * copy.
     */
    @SerializedName("uuId")
    private String uuid;
    @SerializedName("file")
    private String fileName;
    @SerializedName("fileType")
    private String fileType;
    @SerializedName("fileLocation")
    private String fileLocation;

    /**
     * Defaults to false for every message Gson builds, until a caller marks it with setMine.
     */
    private transient boolean mine;
    private transient MessageStatus messageStatus = MessageStatus.NONE;
    private transient MessageType messageType = MessageType.TEXT;
    private transient FileStatus fileStatus = FileStatus.NONE;
    private transient String localFile;
    /**
     * The setter enforces no range.
     */
    private transient int progress;

    public String getSenderUsername() {
        return senderUsername;
    }

    /** Up to two upper-case letters, from the first letters of the sender's name words. */
    public String getInitials() {
        StringBuilder initials = new StringBuilder();
        if (senderUsername != null) {
            // Splitting on runs of whitespace after trim skips gaps: "alpha  beta gamma" gives
            // "AB", and an empty name splits to one empty part, which is skipped, giving "".
            for (String part : senderUsername.trim().split("\\s+")) {
                // The length check stops at two letters, however many words follow.
                if (!part.isEmpty() && initials.length() < 2)
                    initials.append(Character.toUpperCase(part.charAt(0)));
            }
        }
        return initials.toString();
    }

    public String getEmail() {
        return email;
    }

    public String getMessage() {
        return message;
    }

    public String getSentDate() {
        return sentDate;
    }

    public void setSentDate(String sentDate) {
        this.sentDate = sentDate;
    }

    public String getUuid() {
        return uuid;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileLocation() {
        return fileLocation;
    }

    public void setFileLocation(String fileLocation) {
        this.fileLocation = fileLocation;
    }

    public boolean isMine() {
        return mine;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    public MessageStatus getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(MessageStatus messageStatus) {
        this.messageStatus = messageStatus;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }

    public FileStatus getFileStatus() {
        return fileStatus;
    }

    public void setFileStatus(FileStatus fileStatus) {
        this.fileStatus = fileStatus;
    }

    public String getLocalFile() {
        return localFile;
    }

    public void setLocalFile(String localFile) {
        this.localFile = localFile;
    }

    /** True once the file has a copy on this device (sent from it or downloaded). */
    public boolean isLocalFile() {
        // Any non-null path counts, even an empty string.
        return localFile != null;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
