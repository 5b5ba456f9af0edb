/*
 * Declares what a moderator screen's presenter offers: getting and initialising a Socket.IO
 * socket, and forwarding parsed server events to the model layer. The events covered are user
 * lists, new users or presenters, status changes and departures. Each event is passed on with the
 * host's ModeratorEventListener, which receives the resulting UI updates.
 */
package com.dallara.hpm.hypertalk_meeting_android.moderator.presenter;

import android.content.Context;

import com.dallara.hpm.hypertalk_meeting_android.moderator.view.ModeratorListenersFragment;

import io.socket.client.Socket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.SurfaceViewRenderer;

public interface ModeratorListenersPresenter {

    /**
     * The fragment calls this after socketInit, both to register listeners and to remove them.
     */
    Socket returnSocket();

    void socketInit(String app);

    void setUser(JSONObject jsonObject) throws JSONException;

    void onUserListIos(JSONArray jsonArray);

    void onNewUser(JSONObject args,  ModeratorListenersFragment.ModeratorEventListener moderatorEventListener);

    void onNewPresenterAvailable(JSONObject args, ModeratorListenersFragment.ModeratorEventListener moderatorEventListener);

    void onUserChangedStatus(JSONObject args, ModeratorListenersFragment.ModeratorEventListener moderatorEventListener);

    void onUserOut(JSONObject args, ModeratorListenersFragment.ModeratorEventListener moderatorEventListener);

    void onCreateListener(SurfaceViewRenderer surfaceViewRenderer, Context context);

    void onCreateModeratorWithUsersInRoom(JSONObject args);
}
