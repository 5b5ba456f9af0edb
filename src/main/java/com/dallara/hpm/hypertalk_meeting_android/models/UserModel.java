package com.dallara.hpm.hypertalk_meeting_android.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the likeQuestion event: the liked question and the user who likes it.
 */
public class UserModel {

    @SerializedName("question")
    private QuestionModel question;
    @SerializedName("user")
    private User user;

    public void setQuestion(QuestionModel question) {
        this.question = question;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
