/*
 * Handles moderator-side socket events: setUser and createUsersList load the local user and the
 * room roster, while each on* method updates the presenter list from one event and then notifies
 * the given fragment listener.
 */
package com.dallara.hpm.hypertalk_meeting_android.moderator.model;

import com.dallara.hpm.hypertalk_meeting_android.moderator.view.ModeratorListenersFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public interface ModeratorListenersInteractor {
    void setUser(JSONObject args) throws JSONException;

    void createUsersList(JSONArray args);

    void onNewUser(JSONObject args, ModeratorListenersFragment.ModeratorEventListener callback);

    void onNewPresenterAvailable(JSONObject args, ModeratorListenersFragment.ModeratorEventListener callback);

    void onUserChangedStatus(JSONObject args, ModeratorListenersFragment.ModeratorEventListener callback);

    void onUserOut(JSONObject args, ModeratorListenersFragment.ModeratorEventListener callback);
}
