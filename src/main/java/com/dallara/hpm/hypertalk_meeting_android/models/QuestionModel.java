/*
 * Represents one audience question, filled from JSON by Gson through the @SerializedName keys or
 * built from its constructor fields. mapQuestionModel turns an org.json object into a new instance
 * by writing it out as a string and parsing that with Gson. getInitials derives a short avatar
 * label from the sender name. The like flag, the likes list and likeCounter are stored side by
 * side, and nothing here keeps them consistent.
 */
package com.dallara.hpm.hypertalk_meeting_android.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONObject;

public class QuestionModel {

    @SerializedName("senderEmail")
    private String senderEmail;
    @SerializedName("senderName")
    private String senderName;
    @SerializedName("room")
    private String room;
    @SerializedName("questionText")
    private String questionText;
    @SerializedName("sentDate")
    private String sentDate;
    @SerializedName("status")
    private String status;
    /**
     * accepted is an int, not a boolean, so the JSON value must be numeric.
     */
    @SerializedName("accepted")
    private int accepted;
    @SerializedName("id")
    private String id;
    @SerializedName("sentBy")
    private String sentBy;
    @SerializedName("like")
    private boolean like;
    @SerializedName("sorted")
    private boolean sorted;
    public int likeCounter;
    @SerializedName("likes")
    private ArrayList<String> likes ;
    /**
     * Bound to the JSON key answear exactly as spelled, so JSON that uses answer leaves this field
     * null.
     */
    @SerializedName("answear")
    private String answer;
    @SerializedName("selectedStatus")
    private String selectedStatus;

    public QuestionModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public String getSentBy() {
        return sentBy;
    }

    public void setSentBy(String sentBy) {
        this.sentBy = sentBy;
    }

    public String getSenderEmail() {
        return senderEmail;
    }

    public void setSenderEmail(String senderEmail) {
        this.senderEmail = senderEmail;
    }

    public String getSenderName() {
        return senderName;
    }

    public boolean isSorted() {
        return sorted;
    }

    public void setSorted(boolean sorted) {
        this.sorted = sorted;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getSentDate() {
        return sentDate;
    }

    public void setSentDate(String sentDate) {
        this.sentDate = sentDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getAccepted() {
        return accepted;
    }

    public void setAccepted(int accepted) {
        this.accepted = accepted;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public ArrayList<String> getLikes() {
        return likes;
    }

    public void setLikes(ArrayList<String> likes) {
        this.likes = likes;
    }

    public int getLikeCounter() {
        return likeCounter;
    }

    public void setLikeCounter(int likeCounter) {
        this.likeCounter = likeCounter;
    }

    public String getSelectedStatus() {
        return selectedStatus;
    }

    public void setSelectedStatus(String selectedStatus) {
        this.selectedStatus = selectedStatus;
    }


    public QuestionModel(String senderName, String questionText,  String status, String sentDate,String id, boolean sorted) {
        this.senderName = senderName;
        this.questionText = questionText;
        this.status = status;
        this.sentDate = sentDate;
        this.id = id;
        this.sorted = sorted;
    }

    /**
     * Returns a new list holding exactly one question built from the arguments.
     */
    public static ArrayList<QuestionModel> createContactsList(String senderName, String questionText,  String status, String sentDate,String id, boolean sorted) {
        ArrayList<QuestionModel> contacts = new ArrayList<QuestionModel>();
        contacts.add(new QuestionModel(senderName, questionText,status, sentDate, id, sorted));
        return contacts;
    }

    public String  getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Does not read this instance. Keys missing from the JSON leave the new object's fields at
     * null, false or 0.
     */
    public QuestionModel mapQuestionModel(JSONObject jsonObject){
        return new Gson().fromJson(jsonObject.toString(), QuestionModel.class);
    }

    /**
     * senderName must be non-null and start with a non-space character. split yields an empty
     * first piece for leading whitespace or an empty name, and substring(0,1) on that piece
     * throws.
     */
    public String getInitials(){

        String initials = "";

        String[] initialsArr =   this.senderName.split("\\s+");

        for(int i = 0; i < initialsArr.length; i++){
            // Every piece is visited, but a letter is added only while fewer than two are
            // collected, so "ada byron king" gives AB and "plato" gives P.
            if(initials.length() < 2){
                initials = initials +  initialsArr[i].substring(0,1);
            }
        }
        return initials.toUpperCase();
    }

}
