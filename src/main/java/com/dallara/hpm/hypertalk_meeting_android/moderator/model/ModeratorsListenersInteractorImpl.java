/*
 * Turns JSON payloads from moderator socket events into User objects and applies them to two
 * pieces of shared state: GlobalStaticData.userParameters for the local user and the Presenters
 * singleton for the presenter panel. Gson parses single users and Jackson parses the roster array.
 * Each event handler updates Presenters first and only then calls presentersListDataSetChanged, so
 * the fragment redraws from a list that already holds the change.
 */
package com.dallara.hpm.hypertalk_meeting_android.moderator.model;

import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.google.gson.Gson;
import com.dallara.hpm.hypertalk_meeting_android.active_presenters.Presenters;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.Logger;
import com.dallara.hpm.hypertalk_meeting_android.models.User;
import com.dallara.hpm.hypertalk_meeting_android.moderator.view.ModeratorListenersFragment;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModeratorsListenersInteractorImpl implements ModeratorListenersInteractor {

    @Override
    public void setUser(JSONObject args) throws JSONException {
        Gson gson = new Gson();
        User userT = new User();
        userT = gson.fromJson(args.get("user").toString(), userT.getClass());
        Log.e("TAG", "user:" + userT.toString());
        GlobalStaticData.log("TAG", "User Message:");
        GlobalStaticData.userParameters.setId(userT.getId());
        GlobalStaticData.userParameters.setName(userT.getName());
        GlobalStaticData.userParameters.setRoom(userT.getRoom());
        GlobalStaticData.userParameters.setRoomId(userT.getRoomId());
        GlobalStaticData.userParameters.setRoomid(userT.getRoomid());
        GlobalStaticData.userParameters.setEmail(userT.getEmail());
        GlobalStaticData.userParameters.setCurrentStatus(userT.getCurrentStatus());
        GlobalStaticData.userParameters.setRaiseHand(userT.getRaiseHand());
        GlobalStaticData.userParameters.setAudio(userT.getAudio());
        GlobalStaticData.userParameters.setDeviceType(userT.getDeviceType());
        GlobalStaticData.userParameters.setImage(userT.getImage());
        GlobalStaticData.userParameters.setType(userT.getType());
        GlobalStaticData.userParameters.setSessionId(userT.getSessionId());
        GlobalStaticData.userParameters.setCamera(userT.getCamera());
    }

    @Override
    public void createUsersList(JSONArray args) {
        ObjectMapper om = new ObjectMapper();
        List<User> userlist = null;
        try {
            userlist = om.readValue(args.toString(), TypeFactory.defaultInstance().constructCollectionType(List.class, User.class));
            // The entry whose email matches the local user supplies the id kept in userParameters,
            // and every panelist or moderator is added as an audio presenter; for example, a
            // roster with a moderator, a panelist and a viewer adds two presenters.
            for (User user : userlist) {
                if (GlobalStaticData.userParameters.getEmail().equals(user.getEmail()))
                    GlobalStaticData.userParameters.setId(user.getId());
                if (user.getRole().equals("panelist") || user.getRole().equals("moderator")) {
                    Presenters.getInstance().addAudioPresenter(user);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewUser(JSONObject args, ModeratorListenersFragment.ModeratorEventListener callback) {
        // Exceptions from parsing, from Presenters or from the listener are caught and printed, so
        // they do not propagate to the caller.
        try {
            Presenters.getInstance().addAudioPresenter(mapUser(args));
            callback.presentersListDataSetChanged(mapUser(args));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewPresenterAvailable(JSONObject args, ModeratorListenersFragment.ModeratorEventListener callback) {
        User presenter = mapUser(args);
        Presenters.getInstance().addAudioPresenter(presenter);
        callback.presentersListDataSetChanged(mapUser(args));
        Logger.LogError("TAG", "Status changed -> onUserChangedStatus");
    }

    @Override
    public void onUserChangedStatus(JSONObject args, ModeratorListenersFragment.ModeratorEventListener callback) {
        Presenters.getInstance().userStatusChanged(mapUser(args), false);
        callback.presentersListDataSetChanged(mapUser(args));
        Logger.LogError("TAG", "Status changed -> onUserChangedStatus");
    }

    @Override
    public void onUserOut(JSONObject args, ModeratorListenersFragment.ModeratorEventListener callback) {
        // Passes true to userStatusChanged, where onUserChangedStatus passes false, and then
        // removes the user from the active presenter list.
        Presenters.getInstance().userStatusChanged(mapUser(args), true);
        Presenters.getInstance().removeActivePresenterFromList(mapUser(args));
        callback.presentersListDataSetChanged(mapUser(args));
    }

    /**
     * Parses the whole event object as one User; each call builds a new object, so handlers that
     * call it twice pass separate instances built from the same JSON to Presenters and to the
     * listener.
     */
    private User mapUser(JSONObject args) {
        Gson gson = new Gson();
        return gson.fromJson(args.toString(), User.class);
    }
}
