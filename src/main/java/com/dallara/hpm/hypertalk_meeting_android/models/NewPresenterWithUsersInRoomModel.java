package com.dallara.hpm.hypertalk_meeting_android.models;

import com.google.gson.Gson;

/**
 * Body of createViewerWhenModeratorConnects: the viewing user and the presenter who just connected, as
 * {"user", "presenterId"}.
 */
public class NewPresenterWithUsersInRoomModel {
    private User user;
    private String presenterId;

    public void setUser(User user) { this.user = user; }
    public void setPresenterId(String presenterId) { this.presenterId = presenterId; }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
