/*
 * Keeps one process-wide set of mutable static fields for a meeting session: the user and token,
 * room and presenter state, UI position and tab state, and the WebRTC peer, stream and peer maps.
 * Any class can read or write these fields directly. renitialization puts a subset back to
 * start-up defaults between sessions. log and logi send messages to Logcat only while allowLogs is
 * set.
 */
package com.dallara.hpm.hypertalk_meeting_android.models;

import android.content.Context;
import android.util.Log;

import com.dallara.hpm.hypertalk_meeting_android.web.rtc.peer.android.NBMPeerConnection;
import com.dallara.hpm.hypertalk_meeting_android.web.rtc.peer.android.NBMWebRTCPeer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.webrtc.MediaStream;
import org.webrtc.VideoTrack;

public class GlobalStaticData {
    public static int initializationIndex = 0;
    public static boolean logout = false;
    public static String activityPhotoUrl;
    public static boolean isDisconnect = true;

    /**
     * Starts as an empty User rather than null, and renitialization swaps in a fresh one.
     */
    public static User activeMod= new User();
    public static String email="";
    /**
     * All three counters start at 0.
     */
    public static int position = 0, count = 0, recyclerViewAnimatorCount = 0;
    public static HashMap<String, User> audioUserList;
    public static Date startDate, expirationDate;
    public static Long expirationInLong;
    public static long startInLong;
    public static String activityName;
    public static String description;
    public static String hostedBy;
    public static String token = "";
    public static int id;
    /**
     * Only currentPresenter gets an initializer here; androidId, room, cameraStatus and
     * microphoneStatus start null.
     */
    public static String androidId, room, cameraStatus, microphoneStatus, currentPresenter = "" ;
    public static String twoOptions = "all";
    public static String type = "viewer";
    public static User userParameters;
    public static User currentScreenShareUser;
    public static ArrayList<User> activePresenters;
    public static ArrayList<String> roomsList;
    public static boolean exit;
    public static int recycleLayoutPosition;
    public static long startTime, endTime;
    public static boolean fatalError;
    public static String questionEmail;
    public static String questionText;
    public static boolean questionTab;
    public static String currentTab = "Video";
    public static boolean onPause;
    public static String oldFragment;
    public static String ownId = "";
    public static Context context;
    /**
     * The = true applies only to screenShareButtonPushed; the other four start false.
     */
    public static boolean localPeerNoAudio, localPeerNoVideo, speaker,
            iAmActive, isPause, screenShareButtonPushed =  true;
    public static int counterMessages;
    public static String moderatorId = "Not Known";
    public static String moderatorStatus = "out";
    /**
     * Package-private switch read by log and logi; while it is true they pass messages through.
     */
    static boolean allowLogs = true;
    public static int maxActivePresenters;
    public static String cameraPosition = "front";
    public static NBMWebRTCPeer localPeer;
    public static NBMPeerConnection peerConnection;
    public static MediaStream stream;
    public static VideoTrack videoTrack;
    public static User currentPresenterUser;
    public static Map<Integer,Room> roomsMap;
    public static boolean dontActivateVideo;


    public static boolean sesionPause = false;
    public static boolean onCreateModeratorWithUserInRoom = false;
    public static boolean onJoinedWithActiveUsers = false;
    public static String lastPresenterActiveEmail="";
    public static String lastDeactivatedPresenterId;

    public static JSONArray allUserList = new JSONArray();

    public static String peerType = "viewer";
    public static HashMap<String, NBMWebRTCPeer> allPeerHashMap = new HashMap<>();
    public static LinkedHashMap<String, String>startMediaQueue = new LinkedHashMap<>();
    /**
     * Shared lock. renitialization replaces it with a new instance, so a thread holding or waiting
     * on the old one is not coordinated with code that uses the new one.
     */
    public static ReentrantLock lock = new ReentrantLock();
    public static LinkedHashMap<String, NBMWebRTCPeer> lockedPeers = new LinkedHashMap<>();
    public static boolean lockInitialize = false;
    public static boolean hasVideo = true;
    public static boolean changePresenterLock = false;
    public static boolean alreadyConnected = false;
    public static boolean isBind = true;
    public static BrandingModel brandingModel = null;

    /**
     * Resets session fields for a new session and replaces the peer maps, media queue, lock and
     * user list with new empty instances. Fields it does not touch keep their values, for example
     * email, userParameters, localPeer, peerConnection, roomsMap, brandingModel, alreadyConnected,
     * changePresenterLock, isBind and screenShareButtonPushed.
     */
    public static void renitialization(){

        logout = false;
        id = 0;
        count = 0;
        recyclerViewAnimatorCount = 0;
        room = null;
        initializationIndex = 0;
        androidId = null;
        activePresenters = null;
        room = null;
        // token becomes null here although it starts as the empty string, so code reading it after
        // a reset sees null.
        token = null;
        exit = false;
        twoOptions = "all";
        recycleLayoutPosition = 0;
        questionEmail = null;
        questionText = null;
        startTime = 0;
        endTime =0;
        isDisconnect = true;
        currentTab = "Video";
        oldFragment = null;
        position = 0;
        onPause = false;
        // Set to a single space, not the empty string used at start-up, so an isEmpty() check
        // gives a different answer before and after a reset.
        currentPresenter = " ";
        ownId ="";
        localPeerNoAudio = false;
        localPeerNoVideo = false;
        speaker = false;
        counterMessages = 0;
        isPause = false;
        localPeerNoVideo = false;
        localPeerNoAudio = false;
        speaker = false;

        moderatorId = "Not Known";
        moderatorStatus = "out";
        counterMessages = 0;
        cameraPosition = "front";
        iAmActive = false;
        dontActivateVideo = false;
        activeMod = new User();

        sesionPause = false;
        onCreateModeratorWithUserInRoom = false;
        onJoinedWithActiveUsers = false;
        lastPresenterActiveEmail = "";

        allUserList = new JSONArray();

        peerType = "viewer";
        allPeerHashMap = new HashMap<>();
        startMediaQueue = new LinkedHashMap<>();

        lock = new ReentrantLock();
        lockedPeers = new LinkedHashMap<>();
        lockInitialize = false;
        hasVideo = true;
    }

    /**
     * Logs at error level and returns Log.e's result, or returns 0 without logging when allowLogs
     * is false; logi does the same at info level.
     */
    public static int log(String tag, String msg){
        if(allowLogs)return Log.e(tag, msg);
        else return 0;
    }
    public static int logi(String tag, String msg){
        if(allowLogs)return Log.i(tag, msg);
        else return 0;
    }
}
