/*
 * Keeps one process-wide record of meeting users in two stores. The first is a map from user id to
 * user, which most update methods keep to one entry per email. The second is a list of active
 * presenters, kept unique by id. The camera and microphone methods update the stored user and then
 * send that user as JSON on the socket. getPresentersList gives the adapter a fresh copy of the
 * map's users without the local user, and removeAllUsers empties both stores together.
 */
package com.dallara.hpm.hypertalk_meeting_android.active_presenters;

import com.google.gson.Gson;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.Logger;
import com.dallara.hpm.hypertalk_meeting_android.models.User;
import com.dallara.hpm.hypertalk_meeting_android.models.socket.SocketHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Presenters {

    private static final String TAG = "Presenters";
    /**
     * Created on first use by getInstance. The private constructor throws if this is already set,
     * so a second construction fails.
     */
    private static Presenters presentersInstance;
    /**
     * Keyed by user id, but matched by email. Each email lookup scans every entry to find the key
     * to remove before the new id is stored.
     */
    private HashMap<String, User> presentersMap;
    private List<User> allActivePresenters;

    private Presenters() {
        if (presentersInstance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
        presentersMap = new HashMap<>();
        allActivePresenters = new ArrayList<>();
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check under the
     * class lock stops two threads that both saw null from building two instances.
     */
    public static Presenters getInstance() {
        if (presentersInstance == null) {
            synchronized (Presenters.class) {
                if (presentersInstance == null) {
                    presentersInstance = new Presenters();
                }
            }
        }
        return presentersInstance;
    }

    /**
     * Replaces any entry with the same email, so a user who rejoins under a new id leaves one
     * entry. Example: map {u1 -> a@x} plus new user u2 with a@x gives {u2 -> a@x}. If several
     * entries share the email, only the last one the loop sees is removed.
     */
    public void addAudioPresenter(User newPresenter) {

        String previousUserId = null;
        for (Map.Entry<String, User> entry : presentersMap.entrySet()
        ) {
            if (entry.getValue().getEmail().equals(newPresenter.getEmail()))
                previousUserId = entry.getValue().getId();
        }
        if (previousUserId != null)
            presentersMap.remove(previousUserId);
        presentersMap.put(newPresenter.getId(), newPresenter);
        Logger.LogError(TAG, "PresentersCheck addAudioPresenter -> presentersMap:" + presentersMap);
    }

    /**
     * Builds a new list on each call, in HashMap order rather than join order, and leaves out the
     * entry whose email matches the local user. If a lookup throws, for example on a null email,
     * the entries gathered so far are returned.
     */
    public List<User> getPresentersList() {
        List<User> list = new ArrayList<>();
        try {
            for (Map.Entry<String, User> entry : presentersMap.entrySet()) {
                if (!entry.getValue().getEmail().equals(GlobalStaticData.userParameters.getEmail()))
                    list.add(entry.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.LogError(TAG, "PresentersCheck getPresentersList -> presentersList:" + list);
        return list;
    }

    /**
     * Camera control is kept only when the value is "off"; any other value resets it to 0. The
     * first entry with the same email is then updated in place if the id matches, or replaced by
     * this user under its new id. The message is sent even when no entry has that email.
     */
    public void videoControl(User user, String value, int cameraControl) {
        user.setCamera(value);
        if (value.equals("off"))
            user.setCameraControl(cameraControl);
        else user.setCameraControl(0);

        String previousUserId = null;
        for (Map.Entry<String, User> entry : presentersMap.entrySet()
        ) {
            if (entry.getValue().getEmail().equals(user.getEmail())) {
                if (entry.getValue().getId().equals(user.getId())) {
                    entry.getValue().setCamera(user.getCamera());
                    entry.getValue().setCameraControl(user.getCameraControl());
                } else previousUserId = entry.getKey();
                break;
            }
        }
        if (previousUserId != null) {
            presentersMap.remove(previousUserId);
            presentersMap.put(user.getId(), user);
        }
        SocketHandler.getInstance().emitMessageWithJson("changeMediaParamasForMobileUsers", new Gson().toJson(user));
        Logger.LogError(TAG, "PresentersCheck videoControl -> presentersList:" + presentersMap);
        GlobalStaticData.logi(TAG, "changeMediaParamasForMobileUsers emitted");
    }

    /**
     * Same flow as videoControl, but for audio. Mic control is kept only for value "0", otherwise
     * reset to 0, and the same socket message name is sent.
     */
    public void microphoneControl(User user, String value, int micControl) {
        GlobalStaticData.logi(TAG, "User: " + user.toString());
        user.setAudio(value);
        if (value.equals("0"))
            user.setMicControl(micControl);
        else user.setMicControl(0);

        String previousUserId = null;
        for (Map.Entry<String, User> entry : presentersMap.entrySet()
        ) {
            if (entry.getValue().getEmail().equals(user.getEmail())) {
                if (entry.getValue().getId().equals(user.getId())) {
                    entry.getValue().setAudio(user.getAudio());
                    entry.getValue().setMicControl(user.getMicControl());
                } else previousUserId = entry.getKey();
                break;
            }
        }
        if (previousUserId != null) {
            presentersMap.remove(previousUserId);
            presentersMap.put(user.getId(), user);
        }

        SocketHandler.getInstance().emitMessageWithJson("changeMediaParamasForMobileUsers", new Gson().toJson(user));
    }

    /**
     * Removes the entry whose email matches, then stores the given user under its id only when
     * update is false. With update true this acts as a removal. A user with no matching email is
     * never added.
     */
    public void userStatusChanged(User user, boolean update) {
        String previousUserId = null;
        for (Map.Entry<String, User> entry : presentersMap.entrySet()
        ) {
            if (entry.getValue().getEmail().equals(user.getEmail())) {
                previousUserId = entry.getValue().getId();
            }
        }
        if (previousUserId != null) {
            presentersMap.remove(previousUserId);
            if (!update)
                presentersMap.put(user.getId(), user);
        }
    }

    /**
     * Returns the first user whose email matches, or null. The map is logged only on a miss.
     */
    public User getUserByEmail(String email) {

        for (Map.Entry<String, User> entry : presentersMap.entrySet()
        ) {
            if (entry.getValue().getEmail().equals(email)) {
                return entry.getValue();
            }
        }
        Logger.LogError(TAG, "PresentersCheck getUserByEmail : " + presentersMap);
        return null;
    }

    /**
     * Stores by id without the email check the other add paths make, so an older entry for the
     * same email under another id stays.
     */
    public void presenterControl(User user, String type) {
        user.setType(type);
        presentersMap.put(user.getId(), user);
    }

    public void removeAllUsers() {
        presentersMap.clear();
        Logger.LogError(TAG, "PresentersCheck removeAllUsers -> presentersMap:" + presentersMap);
        allActivePresenters.clear();
    }

    /**
     * Adds only when no listed user has the same id, so repeated calls leave one copy.
     */
    public void addActivePresenterToList(User newPresenter) {
        boolean add = true;
        for (int i = 0; i < allActivePresenters.size(); i++)
            if (allActivePresenters.get(i).getId().equals(newPresenter.getId()))
                add = false;
        if (add)
            allActivePresenters.add(newPresenter);
        Logger.LogError(TAG, "PresentersCheck addActivePresenterToList -> presentersMap:" + allActivePresenters);

    }

    /**
     * Finds the last listed user with the same id and removes by that index. When nothing matches,
     * the list is left unchanged.
     */
    public void removeActivePresenterFromList(User user) {
        int position = -1;
        for (int i = 0; i < allActivePresenters.size(); i++)
            if (allActivePresenters.get(i).getId().equals(user.getId()))
                position = i;
        if (position != -1)
            allActivePresenters.remove(position);
        Logger.LogError(TAG, "PresentersCheck removeActivePresenterFromList -> allActivePresenters:" + allActivePresenters);
    }

    public int getPresentersNumber() {
        Logger.LogError(TAG, "PresentersCheck getPresentersNumber -> allActivePresenters:" + allActivePresenters);
        return allActivePresenters.size();
    }

    /**
     * Returns the stored list itself, so any change the caller makes shows up here.
     */
    public List<User> getAllActivePresenters() {
        Logger.LogError(TAG, "PresentersCheck getAllActivePresenters -> allActivePresenters:" + allActivePresenters);
        return allActivePresenters;
    }

    public void setAllActivePresenters(List<User> allActivePresenters) {
        Logger.LogError(TAG, "PresentersCheck setAllActivePresenters -> allActivePresenters:" + allActivePresenters);
        this.allActivePresenters = allActivePresenters;
    }

    /**
     * Keeps only users whose type is activePresenter and passes each through the id check, so
     * users already listed are skipped.
     */
    public void addAllActivePresenters(List<User> allPresenters) {
        for (User user : allPresenters) {
            if (user.getType().equals("activePresenter")) {
                addActivePresenterToList(user);
            }
        }
        Logger.LogError(TAG, "PresentersCheck addAllActivePresenters -> allActivePresenters:" + allActivePresenters);
    }
}
