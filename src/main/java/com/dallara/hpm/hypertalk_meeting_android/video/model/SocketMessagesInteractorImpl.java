/*
 * Drives the client side of a meeting's socket signalling: it opens and closes a shared socket
 * handler, sends join, presenter, raise-hand and status messages, and turns incoming payloads into
 * presenter state. A join reply goes through createWithExistingPresenters, which splits the active
 * presenters into one video presenter (currentPresenter) and a map of audio-only presenters. It
 * then asks the MediaStart callback to start video for the first and, after a delay, audio for
 * each of the others. ICE candidates and SDP answers are handed to peers in a global map keyed by
 * presenter id with a type suffix appended. Most state is shared through GlobalStaticData;
 * socketInit must run before any emit method, and setActivity must run before
 * socketEmitCreateJoin, because both use fields that start out null.
 */
package com.dallara.hpm.hypertalk_meeting_android.video.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallara.hpm.hypertalk_meeting_android.active_presenters.Presenters;
import com.dallara.hpm.hypertalk_meeting_android.join_meeting.model.SharedObjectInterectorImpl;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.Logger;
import com.dallara.hpm.hypertalk_meeting_android.models.User;
import com.dallara.hpm.hypertalk_meeting_android.models.UserConnectionModel;
import com.dallara.hpm.hypertalk_meeting_android.models.socket.SocketHandler;

import io.socket.client.Socket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioTrack;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.SessionDescription;
import org.webrtc.VideoTrack;

/**
 * Keeps presenter state between socket callbacks, so one instance should serve a whole meeting
 * session; the join, status-change and presenter-swap methods all read and rewrite the same two
 * presenter fields.
 */
public class SocketMessagesInteractorImpl implements SocketMessagesInteractor{
    private static final String TAG = "SocketMessagesListnerIm";

    /**
     * Assigned only by socketInit; every emit method below dereferences it, so they all need
     * socketInit to have run first.
     */
    SocketHandler socketHandler;
    /**
     * The presenter whose video is shown. It is reset on each join, chosen from the moderator or a
     * fallback, and swapped out by changePresenters.
     */
    User currentPresenter;
    /**
     * Audio-only presenters keyed by user id. getAudioUserList hands out this same map object, so
     * callers see every later clear, put and remove.
     */
    HashMap<String, User> listOfAudioPresenters = new HashMap<>();
    SharedPreferences hypertalkSettings;
    SharedPreferences.Editor editor;
    /**
     * Supplies the SharedPreferences used on join and the main looper used to schedule audio
     * starts; it stays null until setActivity is called.
     */
    Activity activity;
    /**
     * The activePresenters array from the most recent join payload, or null when that payload had
     * none or the array was empty.
     */
    JSONArray listArray;


    @Override
    public void closeSocket() {
        GlobalStaticData.log(TAG, "SocketHandler close " + SocketHandler.getInstance());
        GlobalStaticData.log(TAG, "SocketHandler close " + socketHandler);
        // Nothing happens when no socket exists. Listeners are removed before the socket is closed,
        // so a closing done on purpose runs none of them, and handlers do not outlive the connection.
        if (SocketHandler.getInstance().getSocket() != null){
            GlobalStaticData.log(TAG, "SocketHandler msocket close " + SocketHandler.getInstance().getSocket());
            SocketHandler.getInstance().getSocket().off();
            SocketHandler.getInstance().getSocket().disconnect();
            SocketHandler.getInstance().getSocket().close();
            // Clears the shared singleton so that a later socketInit fetches the instance again,
            // not this closed handler.
            SocketHandler.setInstanceNull();
        }
    }

    @Override
    public void startAudioPresenter(JSONObject object, MediaStart audioMedia) {
        try {
            // The map is recreated if it is null, so a panelist can still be registered when this
            // message comes in before any join populated the map.
            if (listOfAudioPresenters == null) listOfAudioPresenters = new HashMap<>();
            // Removing and then putting replaces any earlier entry for the same id with the newly
            // parsed user. If "id" is missing, getString throws and the method returns with
            // nothing stored and no media started.
            listOfAudioPresenters.remove(object.getString("id"));
            User user = new Gson().fromJson(String.valueOf(object), User.class);
            listOfAudioPresenters.put(user.getId(), user);
            // Marks this id in the shared start queue as an audio presenter, the counterpart of
            // the "videoPresenter" mark set in onNewPresenterInRoom.
            GlobalStaticData.startMediaQueue.put(user.getId(), "audioPresenter");
            // wait up to two seconds for locked peers to be released before starting the audio media
            AsyncTask.execute(() -> {
                        long waitTime = 0;
                        // waitTime counts one-second sleeps, so the loop makes at most two of
                        // them. If peers are still locked after two checks, the start goes ahead
                        // anyway, at about 2.3 seconds after the call once the 300 ms pause below
                        // is added.
                        while (!GlobalStaticData.lockedPeers.isEmpty() && waitTime < 2) {
                            waitTime ++;
                            try {
                                Thread.sleep(1000);
                                GlobalStaticData.log(TAG, "onChangePeerStatus() - > lockedPeers: " + GlobalStaticData.lockedPeers.size());
                            } catch (InterruptedException ignore) {
                                ignore.printStackTrace();
                            }
                        }
                    try {
                        Thread.sleep(300);
                        // The id is read again inside the task; any failure here, including one
                        // raised by startAudioMedia, is only logged.
                        audioMedia.startAudioMedia(object.getString("id"));
                    } catch (Exception e) {
                        GlobalStaticData.log(TAG, "onChangePeerStatus() - > lockedPeers ERROR: " + e.getMessage());
                    }
                    }
                );
        } catch (JSONException e) {
        }
    }

    @Override
    public void socketEmitGetScreenShareInfo() {
        // Sends a bare event with no payload; the reply arrives through the socket listeners.
        socketHandler.emitMessage("getScreenShareInfo");
    }

    @Override
    public void socketInit(String domain) {
        // Reuses the process-wide handler, so this class and any other user of SocketHandler share
        // one connection.
        socketHandler = SocketHandler.getInstance();
        GlobalStaticData.log(TAG, "SocketHandler Instance: " + SocketHandler.getInstance());

        // A connection is only opened when none exists, so calling this again while connected
        // leaves the current socket as it is.
        if (socketHandler.getSocket() == null) {
            try {
                String socketUrl;

                // Only the exact domain "fitt" selects the first server; every other value selects
                // the second. A null domain throws here, and the catch below only logs it, so no
                // connection is made.
                if (domain.equals("fitt")){
                    socketUrl = "https://staging.meeting-backend.example:443";
                } else  {
                    socketUrl = "https://meeting-backend.example:443";
                }
                socketHandler.connectSocketIO(socketUrl);
            } catch (Exception e) {
                GlobalStaticData.log(TAG, "ERROR socketInit:" + e.getMessage());
            }
        }
    }

    @Override
    public void socketEmitCreateJoin(boolean recconect) {
        // On a reconnect, the camera, microphone and status are restored from the stored settings
        // before joining again; on a first join, userParameters is left as it already is.
        if (recconect) {
            hypertalkSettings = activity.getSharedPreferences("hypertalk_general_settings", Context.MODE_PRIVATE);
            String status_get = hypertalkSettings.getString("status", null);
            String camera_get = hypertalkSettings.getString("camera_status", null);
            String micropnhone_get = hypertalkSettings.getString("microphone_status", null);
            // Only a stored "off" turns the camera off, with control level 2. "on", any other text
            // or a missing value all give control 0 and "on".
            if (camera_get != null) {
                if (camera_get.equals("off")) {
                    GlobalStaticData.userParameters.setCameraControl(2);
                    GlobalStaticData.userParameters.setCamera("off");
                } else if (camera_get.equals("on")) {
                    GlobalStaticData.userParameters.setCameraControl(0);
                    GlobalStaticData.userParameters.setCamera("on");
                } else {
                    GlobalStaticData.userParameters.setCameraControl(0);
                    GlobalStaticData.userParameters.setCamera("on");
                }
            } else {
                GlobalStaticData.userParameters.setCameraControl(0);
                GlobalStaticData.userParameters.setCamera("on");
            }
            // Same mapping for the microphone, except that audio is stored as text: "off" gives
            // mic control 2 and audio "0", and every other case gives control 0 and audio "1".
            if (micropnhone_get != null) {
                if (micropnhone_get.equals("off")) {
                    GlobalStaticData.userParameters.setMicControl(2);
                    GlobalStaticData.userParameters.setAudio("0");
                } else if (micropnhone_get.equals("on")) {
                    GlobalStaticData.userParameters.setMicControl(0);
                    GlobalStaticData.userParameters.setAudio("1");
                } else {
                    GlobalStaticData.userParameters.setMicControl(0);
                    GlobalStaticData.userParameters.setAudio("1");
                }
            } else {
                GlobalStaticData.userParameters.setMicControl(0);
                GlobalStaticData.userParameters.setAudio("1");
            }
            // Status is only touched when a value was stored: "busy" is kept and any other text
            // becomes "online". With no stored value, the current status stays.
            if (status_get != null) {
                if (status_get.equals("busy")) {
                    GlobalStaticData.userParameters.setCurrentStatus("busy");
                } else {
                    GlobalStaticData.userParameters.setCurrentStatus("online");
                }
            }
        }
        // The fields from here on are set on every join, reconnect or not.
        GlobalStaticData.userParameters.setDeviceType("android");
        SharedPreferences preferences = activity.getSharedPreferences("prefer", Context.MODE_PRIVATE);
        SharedObjectInterectorImpl sharedObjectInterector = new SharedObjectInterectorImpl();
        // The parent component comes from the separate "prefer" preferences file through the
        // shared-object helper.
        GlobalStaticData.userParameters.setParentComponent(sharedObjectInterector.getStateParentComponent(preferences));
        // Every join goes out with the hand lowered, even if it was raised before a reconnect.
        GlobalStaticData.userParameters.setRaiseHand(false);
        // Reading the socket id requires a socket to exist, so socketInit must have connected
        // before this method runs.
        Log.d("socket_id", socketHandler.getSocket().id() + " " + GlobalStaticData.userParameters.getAudio() + " " + GlobalStaticData.userParameters.getMicControl() + " " + GlobalStaticData.userParameters.getCamera() + " " + GlobalStaticData.userParameters.getCameraControl());
        // Sent last, after every userParameters field above has been set.
        socketHandler.emitMessage("create or join");
    }

    @Override
    public Socket socketReturn() {
        return socketHandler.getSocket();
    }

    @Override
    public void createWithExistingPresenters(JSONObject object, MediaStart mediaStartListner, String domain) {
        try {
            // The pause flag is copied only when the payload carries it; otherwise the earlier
            // global value stays.
            if (object.has("sessionPaused")) {
                GlobalStaticData.log(TAG, "sessionPaused" + object.getBoolean("sessionPaused"));
                GlobalStaticData.sesionPause = object.getBoolean("sessionPaused");
            }
            // Each join reads its own list, so presenters from an earlier join are not reused.
            listArray = null;
            if (object.has("activePresenters")) {
                try {
                    // An empty array leaves listArray null, so an empty list is handled the same
                    // way as a missing one, by the else branch further down.
                    if (object.getJSONArray("activePresenters").length() > 0) {
                        listArray = object.getJSONArray("activePresenters");
                        // The session id is taken from the first presenter entry, and the caller's
                        // own id from the payload's "user" object.
                        String sessionId = listArray.getJSONObject(0).getString("sessionId");
                        GlobalStaticData.userParameters.setSessionId(sessionId);
                        String ids = object.getJSONObject("user").getString("id");
                        GlobalStaticData.ownId = ids;
                        GlobalStaticData.log(TAG, "ActivePresenters:" +listArray);
                        if (object.has("presenterCamera")) {
                            object.getString("presenterCamera");
                        }
                        GlobalStaticData.userParameters.setId(ids);
                    }
                } catch (Exception e) {
                    GlobalStaticData.log(TAG, "Error activePresenters::" + e.getMessage());
                }
            }
            try {
                // Strips "userSession" from each entry before Gson parses the list. When listArray
                // is null the loop throws, and the empty catch skips it.
                for (int i = 0; i < listArray.length(); i++) {
                    try {
                        JSONObject jsonObject = listArray.getJSONObject(i);
                        jsonObject.remove("userSession");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
            }

            if (listArray != null) {
                // Replaces the global presenter list with freshly parsed User objects, so any
                // references held from an earlier join are no longer in it.
                GlobalStaticData.activePresenters = new Gson().fromJson(listArray.toString(), new TypeToken<List<User>>() {
                }.getType());
                currentPresenter = null;
                listOfAudioPresenters.clear();
                // A moderator becomes the video presenter, and a panelist goes into the audio map;
                // other roles are skipped. With two moderators, the later one in the list wins.
                for (int i = 0; i <= GlobalStaticData.activePresenters.size() - 1; i++) {
                    User user = GlobalStaticData.activePresenters.get(i);
                    if (user.getRole().equals("moderator")) {
                        GlobalStaticData.moderatorId = user.getId();
                        GlobalStaticData.moderatorStatus = "on";
                        currentPresenter = user;
                        Presenters.getInstance().addAudioPresenter(user);
                    } else if (GlobalStaticData.activePresenters.get(i).getRole().equals("panelist")) {
                        listOfAudioPresenters.put(user.getId(), user);
                    }
                }

                Logger.LogError(TAG,"createWithExistingPresenters -> lastPresenterActiveEmail:" + GlobalStaticData.lastPresenterActiveEmail);
                Logger.LogError(TAG,"createWithExistingPresenters -> currentPresenter:" + currentPresenter);
                Logger.LogError(TAG,"createWithExistingPresenters -> listOfAudioPresenters:" + listOfAudioPresenters);

                // Fallback when no moderator is present: on any domain other than "fitt", the
                // first listed presenter becomes the video presenter. That user is looked up in
                // the audio map, so it must be a panelist; it is then removed so it is not also
                // started as audio.
                if (currentPresenter == null && !domain.equals("fitt") ){
                    GlobalStaticData.moderatorId = GlobalStaticData.activePresenters.get(0).getId();
                    GlobalStaticData.moderatorStatus = "on";
                    currentPresenter = listOfAudioPresenters.get(GlobalStaticData.activePresenters.get(0).getId());
                    listOfAudioPresenters.remove(currentPresenter.getId());
                } else if (currentPresenter == null && GlobalStaticData.userParameters.getRole().equals("moderator") && !GlobalStaticData.userParameters.getType().equals("viewer") ) {
                    GlobalStaticData.moderatorId = GlobalStaticData.activePresenters.get(0).getId();
                    GlobalStaticData.moderatorStatus = "on";
                    currentPresenter = listOfAudioPresenters.get(GlobalStaticData.activePresenters.get(0).getId());
                    listOfAudioPresenters.remove(currentPresenter.getId());
                }
                // Restores the presenter seen last. If its email differs from the chosen
                // presenter's and matches a panelist in the audio map, the two are swapped.
                // Example: current A and last B, a panelist, give current B with A in the audio
                // map. After the swap the emails match, so the loop swaps no further.
                if (GlobalStaticData.lastPresenterActiveEmail != null && currentPresenter != null) {
                    for (int i = 0; i < GlobalStaticData.activePresenters.size(); i++) {
                        if (!GlobalStaticData.lastPresenterActiveEmail.equals(currentPresenter.getEmail())) {
                            if (GlobalStaticData.lastPresenterActiveEmail.equals(GlobalStaticData.activePresenters.get(i).getEmail())) {
                                User presenter = GlobalStaticData.activePresenters.get(i);
                                if (listOfAudioPresenters.containsKey(GlobalStaticData.activePresenters.get(i).getId()) && GlobalStaticData.activePresenters.get(i).getEmail().equals(listOfAudioPresenters.get(GlobalStaticData.activePresenters.get(i).getId()).getEmail())) {
                                    changePresenters(presenter);
                                }
                            }

                        }
                    }
                }
                Logger.LogError(TAG,"createWithExistingPresenters -> currentPresenter:" + currentPresenter);
                Logger.LogError(TAG,"createWithExistingPresenters -> listOfAudioPresenters:" + listOfAudioPresenters);

            } else {
                // With no presenter list, loading is hidden and the payload itself is treated as
                // the single moderator.
                mediaStartListner.displayLoading(false);
                onNewPresenterWithUserInRoomAvailable(object);
            }
            Gson gson = new Gson();
            if (GlobalStaticData.activePresenters == null) {
                currentPresenter = gson.fromJson(String.valueOf(object), User.class);
            }

            if (currentPresenter != null) {
                // Video for the chosen presenter starts before the camera state and sink are
                // applied, and the presenter is then recorded globally for the status handlers.
                mediaStartListner.startMedia(currentPresenter.getId());
                mediaStartListner.moderatorCameraStatus(currentPresenter.getCamera());
                mediaStartListner.setSink(true);
                GlobalStaticData.currentPresenter = currentPresenter.getId();
                GlobalStaticData.currentPresenterUser = currentPresenter;
            }
            GlobalStaticData.log(TAG, "Audio presenter " + GlobalStaticData.activePresenters);

           // On "fitt", only moderators get the panelists' audio; for everyone else the map is
           // emptied before any audio starts.
           if (domain.equals("fitt") &&
                   !GlobalStaticData.userParameters.getRole().equals("moderator")){
               listOfAudioPresenters.clear();
           }

                // Every entry is posted with the same 1500 ms delay, but AsyncTask.execute runs
                // its tasks one at a time on the serial executor, so the one-second sleep spaces
                // them out. Example: three panelists start at about 1.5 s, 2.5 s and 3.5 s.
                if (listOfAudioPresenters.size() != 0) {
                    Handler handler = new Handler(activity.getMainLooper());
                    for (Map.Entry<String, User> entry : listOfAudioPresenters.entrySet()) {
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                AsyncTask.execute( () -> {
                                        // The size is read when the task runs, so it reflects any
                                        // later change to the map, not the count at scheduling
                                        // time.
                                        GlobalStaticData.log(TAG, "Audio presenter start: " + listOfAudioPresenters.size());
                                        mediaStartListner.startAudioMedia(entry.getKey());
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }

                                });
                            }
                        }, 1500);
                    }
                }


        } catch (Exception e) {
            // Any exception stops the rest of the join handling at that point; only a log line
            // records it.
            GlobalStaticData.log(TAG, "ERROR ON JOINED" + e.getMessage());
        }
    }

    @Override
    public void onNewPresenterWithUserInRoomAvailable(JSONObject object) {
        // Builds a one-entry presenter list from the payload. Once the fields before the role
        // parse, createUserFromJson sets the role to "moderator", so this user becomes
        // currentPresenter and the audio map stays empty.
        ArrayList<User> presenterlist = new ArrayList<>();
        User user = createUserFromJson(object);
        presenterlist.add(user);
        GlobalStaticData.activePresenters = presenterlist;
        currentPresenter = null;
        listOfAudioPresenters.clear();
        for (int i = 0; i <= GlobalStaticData.activePresenters.size() - 1; i++) {
            if (GlobalStaticData.activePresenters.get(i).getRole().equals("moderator")) {
                currentPresenter = GlobalStaticData.activePresenters.get(i);
                Presenters.getInstance().addAudioPresenter(GlobalStaticData.activePresenters.get(i));
            } else if (GlobalStaticData.activePresenters.get(i).getRole().equals("panelist")) {
                listOfAudioPresenters.put(GlobalStaticData.activePresenters.get(i).getId(), GlobalStaticData.activePresenters.get(i));
            }
        }
    }

    /**
     * Besides building the user, this writes the payload's id and session id into the global
     * userParameters. Keys are read in order, and the first missing one stops the filling, so the
     * partly filled user is returned with the later fields left unset.
     */
    private User createUserFromJson(JSONObject jsonObject) {
        User user = new User();

        try {
            GlobalStaticData.userParameters.setId(jsonObject.getString("id"));
            GlobalStaticData.userParameters.setSessionId(jsonObject.getString("sessionId"));
            user.setId(jsonObject.getString("id"));
            user.setName(jsonObject.getString("name"));
            user.setRoom(jsonObject.getString("room"));
            user.setRoomId(jsonObject.getString("roomId"));
            // Both room id setters receive the same "roomId" value.
            user.setRoomid(jsonObject.getString("roomId"));
            user.setEmail(jsonObject.getString("email"));
            user.setRole("moderator");
            user.setCurrentStatus(jsonObject.getString("currentStatus"));
            user.setRaiseHand(jsonObject.getBoolean("raiseHand"));
            user.setType(jsonObject.getString("type"));
            user.setSessionId(jsonObject.getString("sessionId"));
            user.setCamera(jsonObject.getString("camera"));
        } catch (Exception e) {
        }

        return user;
    }

    @Override
    public void onNewPresenterInRoom(JSONObject object, MediaStart mediaStartListner) {
        Gson gson = new Gson();
        // Replaces the video presenter outright, with no swap into the audio map as
        // changePresenters does.
        currentPresenter = gson.fromJson(String.valueOf(object), User.class);
        Presenters.getInstance().addAudioPresenter(currentPresenter);
        if (currentPresenter != null) {
            // Queued as a video presenter before media start, so the queue entry exists when
            // startMedia runs.
            GlobalStaticData.startMediaQueue.put(currentPresenter.getId(), "videoPresenter");
            mediaStartListner.startMedia(currentPresenter.getId());
        }
    }

    @Override
    public void onNewPresenterAvailable(JSONObject object, MediaStart mediaStartListner) {
    }

    @Override
    public void emitActivatePresenter() {
        // The whole userParameters object is serialized as the payload, so its current field
        // values decide what the server receives.
        socketHandler.getSocket().emit("activatePresenter", new Gson().toJson(GlobalStaticData.userParameters));
    }

    @Override
    public void emitDeactivatePresenter() {
        socketHandler.getSocket().emit("dezactivatePresenter", new Gson().toJson(GlobalStaticData.userParameters));
    }

    @Override
    public void changePresenterFalse(){
    }

    @Override
    public void onChangePeerMediaSettings(JSONObject jsonObject, final BlockStuff mediaSettings) {
        // Payloads without "id" are ignored. When the id is the local user's, the server-set mic
        // and camera control levels and the audio value are applied and the UI is told to refresh;
        // the received camera value is only logged.
        if (jsonObject.has("id")) {
            try {
                if (GlobalStaticData.userParameters.getId().equals(jsonObject.getString("id"))) {
                    Log.e(TAG, "RECIVED MICControl :" +jsonObject.getString("micControl"));
                    Log.e(TAG, "RECIVED CamControl :" +jsonObject.getString("cameraControl"));
                    Log.e(TAG, "RECIVED Audio :" +jsonObject.getString("audio"));
                    Log.e(TAG, "RECIVED Camera :" +jsonObject.getString("camera"));

                    // Control levels arrive as strings and are parsed, so "2" becomes the integer
                    // 2, the same level used for "off" on reconnect.
                    GlobalStaticData.userParameters.setMicControl(Integer.valueOf(jsonObject.getString("micControl")));
                    GlobalStaticData.userParameters.setAudio(jsonObject.getString("audio"));
                    GlobalStaticData.userParameters.setCameraControl(Integer.valueOf(jsonObject.getString("cameraControl")));
                    mediaSettings.changeStatus();
                } else if (currentPresenter != null && currentPresenter.getId().equals(jsonObject.getString("id"))) {
                    mediaSettings.changeAppearance(jsonObject.getString("camera"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void userChangedStatus(JSONObject object, BlockStuff mediaSettings) {
        if (object.has("id")) {
            try {
                // The two checks are independent, so a user who is both the global current
                // presenter and in the audio map is updated in both places.
                if (GlobalStaticData.currentPresenterUser != null && GlobalStaticData.currentPresenterUser.getId().equals(object.getString("id"))) {
                    GlobalStaticData.currentPresenterUser.setCamera(object.getString("camera"));
                    GlobalStaticData.currentPresenterUser.setAudio(object.getString("audio"));
                    mediaSettings.changeAppearance(object.getString("camera"));
                }


                // The global audioUserList entry is updated too, and only when this user already
                // has one there.
                if (listOfAudioPresenters != null && listOfAudioPresenters.containsKey(object.getString("id"))) {
                    listOfAudioPresenters.get(object.getString("id")).setCamera(object.getString("camera"));
                    listOfAudioPresenters.get(object.getString("id")).setAudio(object.getString("audio"));
                    if (GlobalStaticData.audioUserList.get(object.getString("id")) != null){
                        GlobalStaticData.audioUserList.get(object.getString("id")).setCamera(object.getString("camera"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void setCameraOnOff(BlockStuff mediaSettings) {
        // Reapplies the stored camera state of the current presenter; nothing happens before a
        // presenter has been recorded.
        if (GlobalStaticData.currentPresenterUser != null) {
            mediaSettings.changeCameraOnOff(GlobalStaticData.currentPresenterUser.getCamera());
            Log.e(TAG, "CAMERA STATUS :" +GlobalStaticData.currentPresenterUser.getCamera());
        }
    }

    @Override
    public void emitRaiseHand(boolean raiseHand) {
        // The flag is stored first so that the serialized parameters carry it.
        GlobalStaticData.userParameters.setRaiseHand(raiseHand);
        socketHandler.getSocket().emit("raiseHand", new Gson().toJson(GlobalStaticData.userParameters));
    }

    @Override
    public void emitUpdateUserStatus() {
        Logger.LogError(TAG, "updateUserStatus" + new Gson().toJson(GlobalStaticData.userParameters));
        // The payload is serialized a second time for the emit, so it matches the one logged
        // above.
        socketHandler.getSocket().emit("updateUserStatus", new Gson().toJson(GlobalStaticData.userParameters));
    }

    @Override
    public void emitMessageViewer(String to,String message) {
        // Delegates to the shared handler, which builds the viewer message.
        socketHandler.emitMessageViewer(to, message);
    }

    @Override
    public void onIceCandidate(JSONObject jsonObject, String type) {
        try {
            GlobalStaticData.log(TAG, "onIceCandidate() -> Received Object: " + jsonObject.toString());
            IceCandidate iceCandidate;
            // sdpMLineIndex is read as a string and then parsed, so a numeric or a quoted value
            // both work.
            String candidate = jsonObject.getJSONObject("candidate").getString("candidate");
            String iceId = jsonObject.getString("id");
            String idPresenter = jsonObject.getString("idPresenter");
            String sdpMid = jsonObject.getJSONObject("candidate").getString("sdpMid");
            int sdpMLineIndex = Integer.valueOf(jsonObject.getJSONObject("candidate").getString("sdpMLineIndex"));
            iceCandidate = new IceCandidate(sdpMid, sdpMLineIndex, candidate);
            GlobalStaticData.log(TAG, "onIceCandidate() -> idPresenter " + idPresenter);
            GlobalStaticData.log(TAG, "onIceCandidate() -> id:" + iceId);
            // Only candidates addressed to the local user are applied. The peer key is the
            // presenter id with the type appended, so one presenter can have a separate peer per
            // type. Candidates for unknown keys are dropped.
            if (iceId.equals(GlobalStaticData.userParameters.getId())) {
                if (GlobalStaticData.allPeerHashMap.containsKey(idPresenter + type)) {
                    GlobalStaticData.allPeerHashMap.get(idPresenter + type).addRemoteIceCandidate(iceCandidate, idPresenter + type);
                    GlobalStaticData.log(TAG, "onIceCandidate() -> processed Peer: " + jsonObject.toString());
                }
            }
            GlobalStaticData.log(TAG, "onIceCandidate():" + iceId +  type);
        } catch (JSONException e) {
        }
    }


    @Override
    public void onSdpAnswer(JSONObject jsonObject, String type) {
        try {
            GlobalStaticData.log(TAG, "onSdpAnswerFromServer()");
            String id = jsonObject.getString("id");
            String sdpAnswer = jsonObject.getString("sdpAnswer");
            // The answer is stored in userParameters before it is wrapped as an ANSWER
            // description, so the last answer received stays readable there.
            GlobalStaticData.userParameters.setSdpAnswer(sdpAnswer);
            SessionDescription sdp = new SessionDescription(SessionDescription.Type.ANSWER, GlobalStaticData.userParameters.getSdpAnswer());
            GlobalStaticData.log(TAG, "onSdpAnswer() -> presenter id: " + id);
            // Unlike ICE candidates, answers are not checked against the local id; they are routed
            // only by presenter id plus type.
            if (GlobalStaticData.allPeerHashMap.containsKey(id + type)) {
                GlobalStaticData.allPeerHashMap.get(id + type).processAnswer(sdp, id + type);
            }
            GlobalStaticData.log(TAG, "onSdpAnswerFromServer():" + id + type);
        } catch (Exception e) {
        }
    }

    @Override
    public User getCurrentPresenter() {
        return currentPresenter;
    }

    @Override
    public HashMap<String, User> getAudioUserList() {
        GlobalStaticData.log(TAG, "AUDIO USER LIST:" + listOfAudioPresenters);
        // Returns the live map, not a copy.
        return listOfAudioPresenters;
    }

    @Override
    public void setActivity(Activity activity) {
        // Must be set before socketEmitCreateJoin and before createWithExistingPresenters
        // schedules audio, since both use this activity.
        this.activity = activity;
    }

    @Override
    public void onVideoPause(HashMap<String, MediaStream> peerViewersHashMap) {
        // Only the first audio and first video track of each stream are disabled; any further
        // tracks keep their state.
        for (Map.Entry<String, MediaStream> entry : peerViewersHashMap.entrySet()) {
            if (!entry.getValue().audioTracks.isEmpty()) {
                AudioTrack audioTrack = entry.getValue().audioTracks.get(0);
                audioTrack.setEnabled(false);
            }
            if (!entry.getValue().videoTracks.isEmpty()) {
                VideoTrack videoTrack = entry.getValue().videoTracks.get(0);
                videoTrack.setEnabled(false);
            }
        }
    }


    @Override
    public void onVideoResume(HashMap<String, MediaStream> peerViewersHashMap) {
        for (Map.Entry<String, MediaStream> entry : peerViewersHashMap.entrySet()) {
            // The "moderator-video" stream gets both video and audio back. Every other stream gets
            // only its audio back, and its video stays off after resuming.
            if (entry.getKey().equals("moderator-video")) {
                if (!entry.getValue().videoTracks.isEmpty()) {
                    VideoTrack videoTrack = entry.getValue().videoTracks.get(0);
                    videoTrack.setEnabled(true);
                }
                if (!entry.getValue().audioTracks.isEmpty()){
                    AudioTrack audioTrack = entry.getValue().audioTracks.get(0);
                    audioTrack.setEnabled(true);
                }
            } else {
                if (!entry.getValue().videoTracks.isEmpty()) {
                    VideoTrack videoTrack = entry.getValue().videoTracks.get(0);
                    videoTrack.setEnabled(false);
                }
                if (!entry.getValue().audioTracks.isEmpty()){
                    AudioTrack audioTrack = entry.getValue().audioTracks.get(0);
                    audioTrack.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void releaseScreenShareEndpoint() {
        try {
            // Pairs the current screen-share presenter with the local user, so the server knows
            // which endpoints to release. Any failure is ignored.
            UserConnectionModel connectionModel = new UserConnectionModel();
            connectionModel.setPresenter(GlobalStaticData.currentScreenShareUser);
            connectionModel.setViewer(GlobalStaticData.userParameters);
            socketHandler.getSocket().emit("releaseScreenShareEndpoints", new Gson().toJson(connectionModel));
        } catch (Exception e) {
        }
    }

    private void printHashMap(HashMap<String, User> hashMap, String from) {
        for (Map.Entry<String, User> entry : hashMap.entrySet()){
        }
    }

    /**
     * Swaps presenters: the given user leaves the audio map and becomes the video presenter, and
     * the previous one goes into the audio map. currentPresenter must be non-null on entry,
     * because its id is read.
     */
    private void changePresenters(User user) {
        User tmp = currentPresenter;
        currentPresenter = user;
        if (listOfAudioPresenters.containsValue(user))
            listOfAudioPresenters.remove(user.getId());
        listOfAudioPresenters.put(tmp.getId(), tmp);
    }

}
