/*
 * Turns an e-mail and an access token into a joined session. login posts both to the server picked
 * from the token prefix. A success, or a 403 that carries start_date, is parsed by fillSessionData
 * into GlobalStaticData and the shared user object, and then onValidated (success only) compares
 * the clock with the start and end. Other error statuses map to listener callbacks or to the
 * presenter's error message. The remaining methods read the join link's query parameters, check
 * for empty fields, connectivity and permissions, and show the matching dialogs. roomList and
 * applicationType are only filled by a successful parse.
 */
package com.dallara.hpm.hypertalk_meeting_android.join_meeting.model;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.join_meeting.presenter.InterfaceJoinMeetingPresenter;
import com.dallara.hpm.hypertalk_meeting_android.models.BrandingModel;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.Logger;
import com.dallara.hpm.hypertalk_meeting_android.models.Room;
import com.dallara.hpm.hypertalk_meeting_android.models.User;
import com.dallara.hpm.hypertalk_meeting_android.utilities.DataRetrievalRequest;
import com.dallara.hpm.hypertalk_meeting_android.utilities.HelpersKt;
import com.dallara.hpm.hypertalk_meeting_android.utilities.VolleyCallback;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the join link, validates e-mail + access token with the server of the token's platform and
 * fills the session state (GlobalStaticData) that the waiting room, the lobby and the meeting read.
 */
public class JoinMeetingInteractorImpl implements InterfaceJoinMeetingInteractor {

    private static final String TAG = "JoinMeetingInteractor";
    private static final String API_ADDRESS = "https://api.example/";
    /**
     * The activity's onRequestPermissionsResult must check for this same code.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 1;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    // Moderators may enter this long before the start, as the waiting room counts.
    private static final long MODERATOR_EARLY_MS = 1000 * 60 * 15;

    /**
     * Receives every error that has no listener callback of its own, including parse failures from
     * fillSessionData.
     */
    private final InterfaceJoinMeetingPresenter presenter;
    /**
     * Empty until a parse succeeds; each later success replaces the whole list.
     */
    private ArrayList<String> roomList = new ArrayList<>();
    private String applicationType;

    public JoinMeetingInteractorImpl(InterfaceJoinMeetingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void login(final String email, final String token, Context context, final OnLoginFinishedListener listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("email", email);
            body.put("token", token);
        } catch (JSONException e) {
            // If putting a field fails, the error is logged and the request is still sent with
            // whatever the body holds.
            Logger.LogError(TAG, "login body: " + e.getMessage());
        }
        // Only the POST success and the error callbacks matter here; the GET, PUT and DELETE
        // callbacks are empty.
        DataRetrievalRequest.sendPOST(context, body, validationUrl(token), false, null, new VolleyCallback() {
            @Override
            public void onSuccessPOST(Context context, JSONObject result) {
                // When parsing fails the listener is not called; fillSessionData has already shown
                // the error through the presenter.
                if (fillSessionData(email, token, result)) {
                    onValidated(listener);
                }
            }

            @Override
            public void onSuccessGET(JSONObject result) {
            }

            @Override
            public void onSuccessPUT(JSONObject result) {
            }

            @Override
            public void onSuccessDELETE(JSONObject result) {
            }

            @Override
            public void onError(VolleyError error, JSONObject errObject, Context context) {
                // A missing network response, such as a timeout or no connection, gives status 0,
                // which falls through to the last branch.
                int status = error.networkResponse != null ? error.networkResponse.statusCode : 0;
                if (status == 400 || status == 401 || status == 404) {
                    listener.onCredentialError();
                } else if (status == 403 && errObject != null && errObject.has("start_date")) {
                    // Not started yet: the body carries the session data for the waiting room.
                    if (fillSessionData(email, token, errObject)) {
                        // The server has already judged the session not started, so onValidated's
                        // clock check is skipped here.
                        listener.onBeforeDate();
                    }
                } else if (status == 409) {
                    listener.onCredentialsAlreadyUsed();
                } else if (status == 410) {
                    listener.onAfterDate();
                } else {
                    // Uses the server's "message" when present and not JSON null, else Volley's
                    // message; String.valueOf turns a null message into "null".
                    String message = errObject != null && !errObject.isNull("message")
                            ? errObject.optString("message") : String.valueOf(error.getMessage());
                    presenter.displayErrorMessage(status, message);
                }
            }
        });
    }

    /**
     * The token's prefix names the platform that issued it; the others are Hypertalk tokens.
     * FITNESS_ONLINE ("HEOF") is tested before HYPEREDUENGONLINE ("HEO").
     */
    private String validationUrl(String token) {
        if (token.startsWith(TokenPrefix.FITNESS_ONLINE)) return WebServerUrl.FITNESS_ONLINE;
        if (token.startsWith(TokenPrefix.HYPEREDUENGONLINE)) return WebServerUrl.ENGLEZAONLINE;
        if (token.startsWith(TokenPrefix.HYPEREDU)) return WebServerUrl.HYPEREDU;
        if (token.startsWith(TokenPrefix.HYPERMED)) return WebServerUrl.HYPERMED;
        if (token.startsWith(TokenPrefix.HYPERTRAINING)) return WebServerUrl.HYPERTRAINING;
        if (token.startsWith(TokenPrefix.HYPERTRAINING_1)) return WebServerUrl.HYPERTRAINING_1;
        if (token.startsWith(TokenPrefix.HYPERTRAINING_2)) return WebServerUrl.HYPERTRAINING_2;
        if (token.startsWith(TokenPrefix.HYPERTRAINING_3)) return WebServerUrl.HYPERTRAINING_3;
        if (token.startsWith(TokenPrefix.HYPERTRAINING_SIIT)) return WebServerUrl.HYPERTRAINING_SIIT;
        if (token.startsWith(TokenPrefix.HYPERTRAINING_UT)) return WebServerUrl.HYPERTRAINING_UT;
        if (token.startsWith(TokenPrefix.HYPERTRAINING_UTCN)) return WebServerUrl.HYPERTRAINING_UTCN;
        // No prefix matched, so the default server path is appended to the base address.
        return API_ADDRESS + WebServerUrl.HYPERTALK;
    }

    /**
     * Before the start (a moderator 15 minutes before it) the waiting room opens; after the end
     * the session is closed.
     */
    private void onValidated(OnLoginFinishedListener listener) {
        long now = System.currentTimeMillis();
        // The end is checked first, so a session that has ended reports onAfterDate even for a
        // moderator.
        if (now >= GlobalStaticData.expirationInLong) {
            listener.onAfterDate();
        } else if (("moderator".equals(GlobalStaticData.userParameters.getRole()) ? now + MODERATOR_EARLY_MS : now)
                < GlobalStaticData.startInLong) {
            // Example: with a 10:00 start and the clock at 9:50, a moderator's 9:50 + 15 min =
            // 10:05 is not before the start, so onSuccess runs, while a viewer's 9:50 is before it
            // and gets onBeforeDate.
            listener.onBeforeDate();
        } else {
            listener.onSuccess();
        }
    }

    /**
     * Rooms become "name_id" entries (the form the meeting splits at the last '_'), keyed 0..n-1;
     * the user's room is the one with the id "room_id", else the first. Returns false (the error
     * shown) when the answer lacks a field.
     */
    private boolean fillSessionData(String email, String token, JSONObject data) {
        try {
            Gson gson = new Gson();
            // A missing "rooms", or any other required field read with get…, throws and ends in
            // the catch below.
            JSONArray rooms = data.getJSONArray("rooms");
            HashMap<Integer, Room> roomsMap = new HashMap<>();
            ArrayList<String> names = new ArrayList<>();
            Room userRoom = null;
            for (int i = 0; i < rooms.length(); i++) {
                JSONObject roomJson = rooms.getJSONObject(i);
                // Gson fills the Room from the same JSON, then the name is replaced: a room named
                // "Lobby" with id 7 becomes "Lobby_7".
                Room room = gson.fromJson(roomJson.toString(), Room.class);
                room.setmName(roomJson.getString("name") + "_" + room.getId());
                room.setOrderIndex(i);
                // Keys are the positions in the answer, so key 0 is always the first room listed.
                roomsMap.put(i, room);
                names.add(room.getmName());
                // The ids are compared as strings, so a numeric or a string room_id both match; a
                // missing room_id gives "" and matches nothing, leaving the fallback below.
                if (String.valueOf(room.getId()).equals(data.optString("room_id"))) {
                    userRoom = room;
                }
            }
            // An empty rooms array is turned into a parse failure, so an error is shown and false
            // is returned.
            if (roomsMap.isEmpty()) {
                throw new JSONException("The session has no room");
            }
            if (userRoom == null) {
                userRoom = roomsMap.get(0);
            }
            // Of the rooms in this answer, only the user's room is enabled here.
            userRoom.setRoomEnabled(true);

            // The shared user object is changed in place, so every screen holding
            // GlobalStaticData.userParameters sees the new values.
            User user = GlobalStaticData.userParameters;
            String role = data.getString("role");
            user.setEmail(email);
            user.setToken(token);
            // A missing or JSON-null user_name falls back to the e-mail.
            user.setName(text(data, "user_name") != null ? text(data, "user_name") : email);
            user.setRole(role);
            // Only the "moderator" role presents; every other role views.
            user.setType("moderator".equals(role) ? "presenter" : "viewer");
            user.setSessionId(data.getString("session_id"));
            user.setSessionTitle(data.getString("name"));
            user.setRoom(userRoom.getmName());
            user.setRoomId(String.valueOf(userRoom.getId()));
            user.setSplitRoomName(userRoom.getShortName());
            user.setRaiseHand(false);

            // Fields are written in order, so a failure part way leaves the ones before it already
            // changed.
            GlobalStaticData.room = userRoom.getmName();
            GlobalStaticData.roomsMap = roomsMap;
            GlobalStaticData.activityName = data.getString("name");
            GlobalStaticData.description = text(data, "description");
            GlobalStaticData.activityPhotoUrl = text(data, "logo");
            // The dates are milliseconds, the unit onValidated compares them with via
            // System.currentTimeMillis and the unit new Date expects.
            GlobalStaticData.startInLong = data.getLong("start_date");
            GlobalStaticData.startDate = new Date(GlobalStaticData.startInLong);
            GlobalStaticData.expirationInLong = data.getLong("end_date");
            GlobalStaticData.expirationDate = new Date(GlobalStaticData.expirationInLong);
            GlobalStaticData.hostedBy = HelpersKt.constructRoomsModerators(rooms);
            // Gives 0 when the key is absent.
            GlobalStaticData.maxActivePresenters = data.optInt("max_active_presenters");
            JSONObject branding = data.optJSONObject("gui_settings");
            // No gui_settings gives a null branding model, so readers must handle null.
            GlobalStaticData.brandingModel = branding != null ? gson.fromJson(branding.toString(), BrandingModel.class) : null;
            roomList = names;
            applicationType = data.getString("type");
            return true;
        } catch (Exception e) {
            Logger.LogError(TAG, "session data: " + e.getMessage());
            // Status 0 marks a local parse error rather than an HTTP one.
            presenter.displayErrorMessage(0, e.getMessage());
            return false;
        }
    }

    private static String text(JSONObject data, String key) {
        // isNull is true both for a missing key and for JSON null, so both give null; any other
        // value is turned into its string form.
        return data.isNull(key) ? null : data.optString(key);
    }

    @Override
    public void checkCredentials(String email, String token, OnEmptyCredentialsListner onEmptyCredentialsListner) {
        // Both checks always run, so one call can report an empty e-mail and an empty token
        // together; text made only of whitespace counts as empty.
        if (email == null || email.trim().isEmpty()) {
            onEmptyCredentialsListner.onEmptyEmail();
        }
        if (token == null || token.trim().isEmpty()) {
            onEmptyCredentialsListner.onEmptyToken();
        }
    }

    /**
     * Requests the missing permissions, or both when none is missing: the answer always comes back
     * through onRequestPermissionsResult (request code 1), where the activity starts the meeting.
     */
    @Override
    public void checkAndRequestPermissions(Context context, Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            // Collects only the permissions not yet granted.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        ActivityCompat.requestPermissions(activity,
                missing.isEmpty() ? PERMISSIONS : missing.toArray(new String[0]), PERMISSIONS_REQUEST_CODE);
    }

    @Override
    public boolean checkInternetConnection(Context context) {
        // If there is no connectivity service, or no active network, the answer is false.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    @Override
    public void notValidCredentials(Activity activity) {
        showDialog(activity, activity.getString(R.string.failed_join), "The e-mail or the access token is not valid.");
    }

    @Override
    public void onBeforeDate(Activity activity) {
        // A short toast, unlike the other outcomes, which open a dialog.
        Toast.makeText(activity, "The session has not started yet.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAfterDate(Activity activity) {
        showDialog(activity, activity.getString(R.string.failed_join), "This session has ended.");
    }

    @Override
    public void onCredentialsAlreadyUsed(Activity activity) {
        showDialog(activity, activity.getString(R.string.failed_join), "These credentials are already in use.");
    }

    @Override
    public void noInternetConnection(Activity activity) {
        showDialog(activity, activity.getString(R.string.no_internet_title), activity.getString(R.string.no_internet_message));
    }

    private void showDialog(Activity activity, String title, String message) {
        // Each dialog has a single OK button that just dismisses it.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public ArrayList<String> getRoomList() {
        // Returns the stored list itself, so a caller's changes are seen here.
        return roomList;
    }

    @Override
    public String getApplicationType() {
        return applicationType;
    }

    /**
     * "hypertalk" when there is no link or the link names no parent.
     */
    @Override
    public String getParentComponent(Uri uri) {
        String parentComponent = uri != null ? uri.getQueryParameter("parentComponent") : null;
        return parentComponent != null ? parentComponent : "hypertalk";
    }

    @Override
    public String getToken(Uri uri) {
        // Unlike getParentComponent, this needs a non-null uri; a missing parameter gives "".
        String token = uri.getQueryParameter("token");
        return token != null ? token : "";
    }

    @Override
    public String getEmail(Uri uri) {
        // Same rule as getToken: a non-null uri is required and a missing parameter gives "".
        String email = uri.getQueryParameter("email");
        return email != null ? email : "";
    }
}
