/*
 * Runs the WebRTC side of the meeting video screen. It builds NBMWebRTCPeer objects for four peer
 * types: the local 'presenter', a 'viewer' of the current presenter, 'screen_share', and one
 * 'audioPresenter' per audio user. It starts each one and answers the peers' callbacks by sending
 * socket messages. Each start method registers its peer in GlobalStaticData.allPeerHashMap under a
 * connection id such as '<userId>-video' before initializing it, and most callbacks look that map
 * up to learn the peer type. Incoming MediaStreams are kept in streamsMap under fixed keys. The
 * pause, sink, presenter-switch and close methods later read and prune those entries, together
 * with shared GlobalStaticData state.
 */
package com.dallara.hpm.hypertalk_meeting_android.video.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.google.gson.Gson;
import com.dallara.hpm.hypertalk_meeting_android.active_presenters.Presenters;
import com.dallara.hpm.hypertalk_meeting_android.models.Adapters.NewParticipantsAdapter;
import com.dallara.hpm.hypertalk_meeting_android.models.Adapters.ParticipantsAdapter;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.IceStatusConnection;
import com.dallara.hpm.hypertalk_meeting_android.models.Logger;
import com.dallara.hpm.hypertalk_meeting_android.models.NewPresenterWithUsersInRoomModel;
import com.dallara.hpm.hypertalk_meeting_android.models.Timer;
import com.dallara.hpm.hypertalk_meeting_android.models.User;
import com.dallara.hpm.hypertalk_meeting_android.models.UserConnectionModel;
import com.dallara.hpm.hypertalk_meeting_android.models.socket.SocketHandler;
import com.dallara.hpm.hypertalk_meeting_android.utilities.Constants;
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.SocketMessagesPresenter;
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.SocketMessagesPresenterImpl;
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.VideoFragmentPresenter;
import com.dallara.hpm.hypertalk_meeting_android.video.view.activity.MainPageActivityView;
import com.dallara.hpm.hypertalk_meeting_android.web.rtc.peer.android.NBMMediaConfiguration;
import com.dallara.hpm.hypertalk_meeting_android.web.rtc.peer.android.NBMPeerConnection;
import com.dallara.hpm.hypertalk_meeting_android.web.rtc.peer.android.NBMWebRTCPeer;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.DataChannel;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RendererCommon;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;

/**
 * Reached through the static instance that getInstance creates. The object passes itself as the
 * last constructor argument of every NBMWebRTCPeer it builds, and the SDP, ICE and stream
 * callbacks below handle the results by peer type.
 */
public class VideoFragmentInteractorImpl implements VideoFragmentInteractor, VideoFragmentPresenter.GetSurfeceView, ParticipantsAdapter.RecyclerInterfaceListner, OnIceConnectionStatusChanged, Serializable {

    /**
     * Filled by getInstance on its first call. getVideoFragmentInteractorImpl returns this field
     * as it stands, so it is null until getInstance has run once.
     */
    public static VideoFragmentInteractorImpl instance = null;
    private static final String TAG = "VideoFragmentInteractor";
    private SurfaceViewRenderer remoteRender;
    private SurfaceViewRenderer localRenderer;
    private Activity mainactivity;
    private NBMMediaConfiguration peerConnectionParameters;
    /**
     * Viewer peer that receives the current presenter's video. setMedia replaces it,
     * changePresenter sets it to null after closing its connection, and onRemoteStreamAdded and
     * setMediaState use it for 'viewer' connections.
     */
    private NBMWebRTCPeer nbmWebRTCPeer;
    /**
     * Peer that sends this device's camera and microphone. setLocalMedia builds it and also
     * publishes it as GlobalStaticData.localPeer. closeLocalPeerOnly sets it back to null, after
     * which the local audio, video and camera toggles do nothing.
     */
    private NBMWebRTCPeer localNbmWebRTCPeer;
    private NBMWebRTCPeer screenSharePeer;
    /**
     * Audio-only peers keyed by the plain user id, with no '-video' suffix. setMediaPeer fills it,
     * and it is pruned when a user leaves, becomes presenter, or closePeer runs.
     */
    private HashMap<String, NBMWebRTCPeer> peerList = new HashMap<>();
    private String userVideoId;
    private String audioPresenterId;
    private VideoFragmentInteractorHelperClass videoFragmentInteractorHelperClass = new VideoFragmentInteractorHelperClass();
    private ProgressDialog progressDialog;
    private MediaStream media;
    /**
     * Received streams keyed as 'moderator-video' for the presenter's video,
     * 'moderator-screenshare', and 'audioModerator-<userId>' for each audio user.
     * onRemoteStreamAdded fills it; the pause, sink, presenter-switch and close methods read and
     * remove entries.
     */
    private HashMap<String, MediaStream> streamsMap = new HashMap<>();
    private SocketHandler socketHandler;
    private SocketMessagesPresenter socketMessagesPresenter;
    private int count = 0;
    /**
     * Listeners that notifyObservers calls when a viewer or screen-share stream arrives.
     * registerIceStatusConnectionObserver refuses duplicates, so each listener is called at most
     * once per event.
     */
    private ArrayList<IceStatusConnectionObserver> mObservers = new ArrayList<>();
    private FragmentActivity activity;
    Timer timer;
    SharedPreferences hypertalkSettings;
    /**
     * The last ICE state reported by any connection, not kept per connection. getIceStatus returns
     * it, so it reflects whichever peer changed state most recently.
     */
    public PeerConnection.IceConnectionState state = null;

    /**
     * onIceStatusChanged pushes every ICE change into this observable as an IceStatusConnection.
     * addObserver attaches videoObserver to it.
     */
    VideoObservable videoObservable = new VideoObservable();
    VideoObserver videoObserver = new VideoObserver();
    ReentrantLock lock = new ReentrantLock();

    /**
     * Whether the remote renderer is currently a sink of the first 'moderator-video' track. It
     * starts true, and removeVideo, addVideo and setSink toggle it so a sink is neither added nor
     * removed twice.
     */
    private Boolean sinkAttatched = true;
    /**
     * Same bookkeeping for the first 'moderator-screenshare' track. It starts false because no
     * screen-share sink exists at first.
     */
    private boolean sinkSsAttatched = false;


    @Override
    public void addObserver() {
        videoObservable.addObserver(videoObserver);
    }

    @Override
    public void onPause() {
        // Hands every stored stream, presenter, screen-share and audio alike, to the helper in one
        // call; onResumeAfterPause reverses it over the same map.
        videoFragmentInteractorHelperClass.pauseMedia(streamsMap, false, false);
    }

    @Override
    public void onResumeAfterPause() {
        videoFragmentInteractorHelperClass.unpauseMedia(streamsMap);
    }

    @Override
    public void setTimerInterface(Activity activity) {
        // The activity passed in must implement Timer, or this cast throws ClassCastException.
        this.timer = (Timer) activity;
    }

    @Override
    public void changePresenter(Activity activity, int newPresenterIndex, SurfaceViewRenderer remoteRenderer, Context context, SocketMessagesInteractor.OnHideLoadingCircle onHideLoadingCircle, SocketMessagesInteractor.OnChangePresenter onChangePresenter) {

        // The index points into the list from getAudioUsersList, where the current presenter, if
        // any, sits at index 0. For a list [P, A, B], index 2 selects B; index 3 fails the size
        // check and only hides the loading circle.
        List<User> audioUserList = getAudioUsersList();
        int arraySize = audioUserList.size();
        if (arraySize > newPresenterIndex) {
            Logger.LogError(TAG, "changePresenter -> getAudioUsersList()");

            User newPresenterUser = audioUserList.get(newPresenterIndex);
            // The new presenter's id is recorded before any connection is torn down.
            GlobalStaticData.currentPresenter = newPresenterUser.getId();

            // The helper's presenter is read before swapPresenterWithAudioUser runs below, so this
            // is still the outgoing presenter.
            User oldPresenterUser = videoFragmentInteractorHelperClass.getPresenter();
            if (oldPresenterUser != null && oldPresenterUser.getId() != null) {
                if (nbmWebRTCPeer != null) {
                    // Closes the old presenter's viewer connection. Its stream under
                    // 'moderator-video' is then emptied track by track and disposed.
                    nbmWebRTCPeer.closeConnection(oldPresenterUser.getId() + "-video");
                    try {
                        // Disposal runs only when the stream still has audio tracks. A missing
                        // stream throws NullPointerException here and lands in the catch below.
                        boolean audioTracks = streamsMap.get("moderator-video").audioTracks.isEmpty();
                        if (!audioTracks) {
                            Logger.LogError(TAG, "Dispose changePresenter Video before: " + streamsMap.get("moderator-video"));
                            // Each pass removes the track at index 0 until the list is empty, so
                            // shifting indexes never skip a track. The stream is disposed only
                            // after both track lists are empty.
                            while (streamsMap.get("moderator-video").videoTracks.size() > 0) {
                                streamsMap.get("moderator-video").removeTrack(streamsMap.get("moderator-video").videoTracks.get(0));
                            }
                            while (streamsMap.get("moderator-video").audioTracks.size() > 0) {
                                streamsMap.get("moderator-video").removeTrack(streamsMap.get("moderator-video").audioTracks.get(0));
                            }
                            streamsMap.get("moderator-video").dispose();
                            Logger.LogError(TAG, "Dispose changePresenter Video after: " + streamsMap.get("moderator-video").audioTracks.size());
                            Logger.LogError(TAG, "Dispose changePresenter Video after: " + streamsMap.get("moderator-video").videoTracks.size());
                            Logger.LogError(TAG, "Dispose changePresenter Video after: " + streamsMap.get("moderator-video"));
                        }
                    } catch (Exception e) {
                        // When disposal fails, the old presenter is dropped from the audio list
                        // and from the active presenters, so it is not offered again.
                        Logger.LogError(TAG, "changePresenter -> streamsMap ERROR:" + e.getMessage());
                        removeUserFromList(oldPresenterUser);
                    }
                    // Runs whether or not disposal succeeded, so the 'moderator-video' key never
                    // outlives the closed connection.
                    streamsMap.remove("moderator-video");

                }
            }
            // Cleared even when there was no old presenter; the delayed startMedia below builds a
            // fresh viewer peer through setMedia.
            nbmWebRTCPeer = null;

            // The new presenter was being heard as an audio-only user. That peer and its
            // 'audioModerator-<id>' stream are torn down the same way before the video connection
            // replaces them.
            if (peerList.containsKey(newPresenterUser.getId())) {
                GlobalStaticData.log(TAG, "PeerList:" + (peerList));
                if (peerList.get(newPresenterUser.getId()) != null) {
                    peerList.get(newPresenterUser.getId()).closeConnection(newPresenterUser.getId() + "-video");
                    peerList.remove(newPresenterUser.getId());
                    try {
                        boolean audioTracks = streamsMap.get("audioModerator-" + newPresenterUser.getId()).audioTracks.isEmpty();
                        if (!audioTracks) {
                            Logger.LogError(TAG, "Dispose changePresenter audio before: " + streamsMap.get("audioModerator-" + newPresenterUser.getId()));
                            Logger.LogError(TAG, "Dispose changePresenter audio before: " + streamsMap.get("audioModerator-" + newPresenterUser.getId()).audioTracks.size());
                            Logger.LogError(TAG, "Dispose changePresenter audio before: " + streamsMap.get("audioModerator-" + newPresenterUser.getId()).videoTracks.size());
                            while (streamsMap.get("audioModerator-" + newPresenterUser.getId()).videoTracks.size() > 0) {
                                streamsMap.get("audioModerator-" + newPresenterUser.getId()).removeTrack(streamsMap.get("audioModerator-" + newPresenterUser.getId()).videoTracks.get(0));
                            }
                            while (streamsMap.get("audioModerator-" + newPresenterUser.getId()).audioTracks.size() > 0) {
                                streamsMap.get("audioModerator-" + newPresenterUser.getId()).removeTrack(streamsMap.get("audioModerator-" + newPresenterUser.getId()).audioTracks.get(0));
                            }
                            streamsMap.get("audioModerator-" + newPresenterUser.getId()).dispose();
                            Logger.LogError(TAG, "Dispose changePresenter audio after: " + streamsMap.get("audioModerator-" + newPresenterUser.getId()).audioTracks.size());
                            Logger.LogError(TAG, "Dispose changePresenter audio after: " + streamsMap.get("audioModerator-" + newPresenterUser.getId()).videoTracks.size());
                            Logger.LogError(TAG, "Dispose changePresenter audio after: " + streamsMap.get("audioModerator-" + newPresenterUser.getId()));
                        }
                        streamsMap.remove("audioModerator-" + newPresenterUser.getId());
                    } catch (Exception e) {
                        GlobalStaticData.log(TAG, "ERROR changePresenter Audio: " + e.getMessage());
                        // When the audio stream cannot be disposed, the new presenter is dropped
                        // from the audio and active-presenter lists; the stream entry then stays
                        // in streamsMap because the remove above was skipped.
                        removeUserFromList(newPresenterUser);
                    }
                }
            }

            // Asks the server to release the video endpoints toward the new presenter. If the
            // helper still reports a presenter with an id, it also releases those toward
            // GlobalStaticData.currentPresenterUser.
            UserConnectionModel userConnectionModel = new UserConnectionModel();
            userConnectionModel.setViewer(GlobalStaticData.userParameters);
            userConnectionModel.setPresenter(newPresenterUser);

            SocketHandler.getInstance().getSocket().emit("releaseVideoEndpoints", new Gson().toJson(userConnectionModel));
            if (videoFragmentInteractorHelperClass.getPresenter() != null && videoFragmentInteractorHelperClass.getPresenter().getId() != null) {
                UserConnectionModel userConnectionModel2 = new UserConnectionModel();
                userConnectionModel2.setViewer(GlobalStaticData.userParameters);
                userConnectionModel2.setPresenter(GlobalStaticData.currentPresenterUser);

                SocketHandler.getInstance().getSocket().emit("releaseVideoEndpoints", new Gson().toJson(userConnectionModel2));
            }
            // Both '-video' ids leave the registry, so the SDP-offer and ICE-candidate callbacks
            // skip any late events from the closed connections.
            GlobalStaticData.allPeerHashMap.remove(newPresenterUser.getId() + "-video");
            if (oldPresenterUser != null)
                GlobalStaticData.allPeerHashMap.remove(oldPresenterUser.getId() + "-video");

            // Only after the teardown does the helper swap roles, so the old presenter becomes an
            // audio user and the new one becomes presenter.
            videoFragmentInteractorHelperClass.swapPresenterWithAudioUser(newPresenterUser);

            // Handler() binds to the calling thread's Looper, so this method must run on a thread
            // that has one. After 500 ms the view is told the presenter changed, and a viewer peer
            // is started toward the new presenter's id.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onChangePresenter.onPresenterChange();
                    startMedia(remoteRenderer, context, newPresenterUser.getId());
                }
            }, 500);
            // At 1500 ms, well after the viewer start, the old presenter is reconnected as an
            // audio-only peer and the loading circle is hidden. With no old presenter, only the
            // circle is hidden.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (oldPresenterUser != null) {
                        startAudioOnlyMedia(remoteRenderer, context, oldPresenterUser.getId(), null);
                    }
                    onHideLoadingCircle.changePresenterFalse();
                }
            }, 1500);

        } else {
            // An index past the end of the list changes nothing, but the loading circle is still
            // hidden so the view does not stay waiting.
            onHideLoadingCircle.changePresenterFalse();
        }
    }

    /**
     * Creates the shared object on the first call and returns that same object afterwards. There
     * is no locking around the null check.
     */
    public static VideoFragmentInteractorImpl getInstance() {
        if (instance == null) {
            instance = new VideoFragmentInteractorImpl();
        }
        return instance;
    }

    @Override
    public VideoFragmentInteractorImpl getVideoFragmentInteractorImpl() {
        return instance;
    }

    @Override
    public void initializePeer(InitSurfaceView initSurfaceView, String peerId) {
        // Surface setup belongs to the view; this method only forwards the peer id to it.
        initSurfaceView.initSurfaceRenderer(peerId);
    }

    @Override
    public void initializeLocalPeer(InitSurfaceView initSurfaceView) {
        initSurfaceView.initLocalSurfaceRenderer();
    }

    /**
     * The peer is built, then registered as '<localId>-screen_share' in allPeerHashMap before
     * initialize, because the callbacks find the connection there. It also goes into lockedPeers
     * until the connection reaches CONNECTED and startNextPeer removes it.
     */
    @Override
    public void startScreenShareMedia(SurfaceViewRenderer remoteRenderer, Context context, String localId) {
        try {
            socketHandler = SocketHandler.getInstance();
            setScreenShareMedia(remoteRenderer, context, "screen_share");
            GlobalStaticData.allPeerHashMap.put(localId + "-screen_share", screenSharePeer);
            screenSharePeer.initialize(screenSharePeer, "screen_share", localId + "-screen_share", true, null);
            GlobalStaticData.lockedPeers.put(localId + "-screen_share", screenSharePeer);
        } catch (Exception e) {
            GlobalStaticData.log(TAG, "startScreenShareMedia -> ERROR:" + e.getMessage());
        }

    }

    @Override
    public void startMedia(SurfaceViewRenderer remoteRenderer, Context context, String localId) {
        try {
            GlobalStaticData.log(TAG, "startMedia()");
            socketHandler = SocketHandler.getInstance();
            setMedia(remoteRenderer, context, "viewer");
            GlobalStaticData.allPeerHashMap.put(localId + "-video", nbmWebRTCPeer);
            nbmWebRTCPeer.initialize(nbmWebRTCPeer, "viewer", localId + "-video", true, null);
            GlobalStaticData.lockedPeers.put(localId + "-video", nbmWebRTCPeer);
            GlobalStaticData.log(TAG, "startMedia -> userId:" + localId + "-video");
        } catch (Exception e) {
            GlobalStaticData.log(TAG, "startMedia -> ERROR:" + e.getMessage());

        }

    }

    @Override
    public void startLocalMedia(SurfaceViewRenderer localRender, Context context, EglBase rootEglBase) {
        try {
            setLocalMedia(localRender, context, "presenter");
            GlobalStaticData.allPeerHashMap.put(GlobalStaticData.userParameters.getId() + "-video", localNbmWebRTCPeer);
            GlobalStaticData.log(TAG, "startLocalMedia()");
            socketHandler = SocketHandler.getInstance();
            localNbmWebRTCPeer.initialize(localNbmWebRTCPeer, "presenter", GlobalStaticData.userParameters.getId() + "-video", false, rootEglBase);
            GlobalStaticData.lockedPeers.put(GlobalStaticData.userParameters.getId() + "-video", localNbmWebRTCPeer);
            GlobalStaticData.log(TAG, "startLocalMedia:" + GlobalStaticData.userParameters.getId() + "-video");

        } catch (Exception e) {
            GlobalStaticData.log(TAG, "startLocalMedia -> ERROR:" + e.getMessage());
        }

    }

    @Override
    public void startAudioOnlyMedia(SurfaceViewRenderer remoteRenderer, Context context, String audioPresenterId, EglBase rootEglBase) {
        try {
            GlobalStaticData.log(TAG, "startAudioMediaOnly()");
            socketHandler = SocketHandler.getInstance();
            setMediaPeer(remoteRenderer, context, audioPresenterId, "audioPresenter");
            GlobalStaticData.allPeerHashMap.put(audioPresenterId + "-video", peerList.get(audioPresenterId));
            peerList.get(audioPresenterId).initialize(peerList.get(audioPresenterId), "audioPresenter", audioPresenterId + "-video", false, rootEglBase);
            GlobalStaticData.lockedPeers.put(audioPresenterId + "-video", peerList.get(audioPresenterId));


        } catch (Exception e) {
            GlobalStaticData.log(TAG, "startAudioOnlyMedia -> ERROR:" + e.getMessage());
        }
    }

    @Override
    public void setAudioUserList(HashMap<String, User> activePresenters, SocketMessagesInteractor.OnAudioPresentersAvailable onAudioPresentersAvailable) {
        // Replaces the whole audio map rather than merging into it, then tells the listener that
        // the list is ready.
        GlobalStaticData.audioUserList = activePresenters;
        GlobalStaticData.log(TAG, "setAudioUserList Audio List:" + GlobalStaticData.audioUserList);
        onAudioPresentersAvailable.onAudioPresentersAvailable();
    }

    @Override
    public void enablePresenterVideo() {
        // Uses the same helper flags as enableVideoPresenter. enableScreenShare and
        // stopRemoteVideoIfSsIsActive pass the other flag set.
        videoFragmentInteractorHelperClass.changeMediaState(streamsMap, true, true, false, false, true);
    }

    @Override
    public void enableScreenShare() {
        videoFragmentInteractorHelperClass.changeMediaState(streamsMap, false, true, true, false, true);
    }


    @Override
    public void setProgressDialog(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public void setActivity(Activity activity) {
        this.mainactivity = activity;
    }

    @Override
    public void onInitialize(NBMWebRTCPeer nbmWebRTCPeer, String localId, String viewerId, EglBase eglBase) {
        // Dispatches on the peer's own type. A screen-share peer mutes its audio, and an
        // audio-presenter peer mutes its video, before the offer. Only the local presenter passes
        // true to generateOffer. An unknown type only logs.
        if (nbmWebRTCPeer != null) {
            try {
                GlobalStaticData.log(TAG, "onInitialize() reached");
                switch (nbmWebRTCPeer.getPeerType()) {
                    case "viewer":
                        nbmWebRTCPeer.generateOffer(viewerId, false);
                        GlobalStaticData.log(TAG, "onInitialize() -> viewerPeer");
                        GlobalStaticData.log(TAG, "onInitialize() -> presenterPeer id:" + viewerId);
                        break;

                    case "screen_share":
                        nbmWebRTCPeer.enableAudio(false);
                        nbmWebRTCPeer.generateOffer(viewerId, false);
                        GlobalStaticData.log(TAG, "onInitialize() -> screenSharePeer");
                        GlobalStaticData.log(TAG, "onInitialize() -> presenterPeer id:" + viewerId);
                        break;

                    case "audioPresenter":
                        nbmWebRTCPeer.enableVideo(false);
                        nbmWebRTCPeer.generateOffer(viewerId, false);
                        GlobalStaticData.log(TAG, "onInitialize() -> audioPresenterPeer");
                        GlobalStaticData.log(TAG, "onInitialize() -> presenterPeer id:" + viewerId);
                        break;


                    case "presenter":
                        nbmWebRTCPeer.generateOffer(viewerId, true);
                        GlobalStaticData.log(TAG, "onInitialize() -> presenterPeer id:" + viewerId);
                        GlobalStaticData.log(TAG, "onInitialize() -> presenterPeer");
                        break;

                    default:
                        GlobalStaticData.log(TAG, "onInitialize()-> No Peer Created: " + localId);

                }
            } catch (Exception e) {
                GlobalStaticData.log(TAG, "Error onInitialize() :" + e.getMessage());

            }

        }
    }

    // Synchronized: offers of different connections arrive on different threads, and each one
    // must be emitted from userParameters before another one is written there.
    @Override
    public synchronized void onLocalSdpOfferGenerated(SessionDescription localSdpOffer, NBMPeerConnection nbmPeerConnection) {
        // Only connections still in allPeerHashMap are answered; ids removed by the close or
        // presenter-change code fall through to the log in the else branch.
        if (nbmPeerConnection != null && GlobalStaticData.allPeerHashMap.get(nbmPeerConnection.getConnectionId()) != null) {
            GlobalStaticData.log(TAG, "onLocalSdpOfferGenerated() reached");
            GlobalStaticData.log(TAG, "onLocalSdpOfferGenerated() -> connectionId: " + nbmPeerConnection.getConnectionId());
            GlobalStaticData.log(TAG, "onLocalSdpOfferGenerated() -> viewer connection: " + videoFragmentInteractorHelperClass.separateIdFromTag(nbmPeerConnection.getConnectionId()));
            switch (GlobalStaticData.allPeerHashMap.get(nbmPeerConnection.getConnectionId()).getPeerType()) {
                case "viewer":
                    // The offer travels inside userParameters, so the fields used by the other
                    // peer types are nulled and the emitted object carries exactly one offer.
                    // Viewer and audio peers both send 'startViewer' with the id part of the
                    // connection id.
                    GlobalStaticData.userParameters.setScreeShareSdpOffer(null);
                    GlobalStaticData.userParameters.setSdpAnswer(null);
                    GlobalStaticData.userParameters.setSdpOffer(localSdpOffer.description);
                    socketHandler.emitMessageViewer("startViewer", videoFragmentInteractorHelperClass.separateIdFromTag(nbmPeerConnection.getConnectionId()));
                    GlobalStaticData.log(TAG, "onLocalSdpOfferGenerated() -> viewer connection: " + videoFragmentInteractorHelperClass.separateIdFromTag(nbmPeerConnection.getConnectionId()));
                    break;

                case "screen_share":
                    // A screen-share offer uses its own field and message, so the server can tell
                    // it apart from a camera viewer.
                    GlobalStaticData.userParameters.setScreeShareSdpOffer(localSdpOffer.description);
                    GlobalStaticData.userParameters.setSdpAnswer(null);
                    GlobalStaticData.userParameters.setSdpOffer(null);
                    socketHandler.emitMessageViewer("startScreenShareViewer", videoFragmentInteractorHelperClass.separateIdFromTag(nbmPeerConnection.getConnectionId()));
                    GlobalStaticData.log(TAG, "onLocalSdpOfferGenerated() -> screenShare connection");
                    break;

                case "audioPresenter":
                    GlobalStaticData.userParameters.setScreeShareSdpOffer(null);
                    GlobalStaticData.userParameters.setSdpAnswer(null);
                    GlobalStaticData.userParameters.setSdpOffer(localSdpOffer.description);
                    socketHandler.emitMessageViewer("startViewer", videoFragmentInteractorHelperClass.separateIdFromTag(nbmPeerConnection.getConnectionId()));
                    GlobalStaticData.log(TAG, "onLocalSdpOfferGenerated() -> audio connection");
                    break;

                case "presenter":
                    // The room flag is one-shot. The first presenter offer after it is set sends
                    // 'startPresenterWhenUsersExistInRoom' and clears it; later offers send
                    // 'startPresenter'. The answer and screen-share fields are left untouched
                    // here.
                    GlobalStaticData.userParameters.setSdpOffer(localSdpOffer.description);
                    if (GlobalStaticData.onCreateModeratorWithUserInRoom) {
                        GlobalStaticData.onCreateModeratorWithUserInRoom = false;
                        socketHandler.emitMessage("startPresenterWhenUsersExistInRoom");
                    } else {
                        socketHandler.emitMessage("startPresenter");
                    }
                    GlobalStaticData.log(TAG, "onLocalSdpOfferGenerated() -> presenter connection: " + videoFragmentInteractorHelperClass.separateIdFromTag(nbmPeerConnection.getConnectionId()));
                    break;

            }
        } else {
            Logger.LogError(TAG, "onLocalSdpOfferGenerated -> Peer was lost");
        }
    }

    @Override
    public void onLocalSdpAnswerGenerated(SessionDescription localSdpAnswer, NBMPeerConnection connection) {

    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate, NBMPeerConnection nbmPeerConnection) throws JSONException {
        // Candidates from unregistered connections are dropped. Viewer and audio peers label
        // candidates 'video' with the remote user's id, screen share uses 'screen_share', and the
        // local presenter uses its own user id.
        if (nbmPeerConnection != null && GlobalStaticData.allPeerHashMap.get(nbmPeerConnection.getConnectionId()) != null) {
            GlobalStaticData.log(TAG, "onIceCandidate() reached");
            GlobalStaticData.log(TAG, "onIceCandidate() -> connectionId: " + nbmPeerConnection.getConnectionId());

            JSONObject candidate = videoFragmentInteractorHelperClass.iceJsonCand(iceCandidate.sdp, iceCandidate.sdpMid, iceCandidate.sdpMLineIndex);

            // A peer type outside the four cases leaves this empty object, which is still emitted
            // below.
            JSONObject jsonObject = new JSONObject();
            switch (GlobalStaticData.allPeerHashMap.get(nbmPeerConnection.getConnectionId()).getPeerType()) {
                case "viewer":
                    jsonObject = videoFragmentInteractorHelperClass.iceJsonCandidate(videoFragmentInteractorHelperClass.separateIdFromTag(nbmPeerConnection.getConnectionId()), "video", candidate);
                    GlobalStaticData.log(TAG, "onIceCandidate() -> viewer connection");
                    break;

                case "screen_share":
                    jsonObject = videoFragmentInteractorHelperClass.iceJsonCandidate(videoFragmentInteractorHelperClass.separateIdFromTag(nbmPeerConnection.getConnectionId()), "screen_share", candidate);
                    GlobalStaticData.log(TAG, "onIceCandidate() -> screenShare connection");
                    break;

                case "audioPresenter":
                    jsonObject = videoFragmentInteractorHelperClass.iceJsonCandidate(videoFragmentInteractorHelperClass.separateIdFromTag(nbmPeerConnection.getConnectionId()), "video", candidate);
                    GlobalStaticData.log(TAG, "onIceCandidate() -> audio connection");
                    break;

                case "presenter":
                    jsonObject = videoFragmentInteractorHelperClass.iceJsonCandidate(GlobalStaticData.userParameters.getId(), "video", candidate);
                    GlobalStaticData.log(TAG, "onIceCandidate() -> presenter connection");
                    GlobalStaticData.log(TAG, "onIceCandidate() -> presenter connection: " + videoFragmentInteractorHelperClass.separateIdFromTag(nbmPeerConnection.getConnectionId()));
                    break;

            }

            GlobalStaticData.log(TAG, "onIceCandidate() -> SentCandidate: " + jsonObject.toString());
            // socketHandler is assigned by the start methods, so a candidate can only be sent
            // after one of them has run.
            socketHandler.getSocket().emit("onIceCandidate", jsonObject.toString());
        }
    }

    @Override
    public void onIceStatusChanged(PeerConnection.IceConnectionState iceConnectionState, NBMPeerConnection nbmPeerConnection) {
        // Unlike the SDP and candidate callbacks, this one does not check the registry, so state,
        // Constants.iceCandidateStatus and the observable change for any connection.
        if (nbmPeerConnection != null) {
            GlobalStaticData.log(TAG, "497 onIceStatusChanged ->" + "with id : " + nbmPeerConnection.getConnectionId() + " with state : " + iceConnectionState.toString());
            state = iceConnectionState;
            Constants.iceCandidateStatus = iceConnectionState.toString();
            IceStatusConnection iceStatusConnection = new IceStatusConnection(iceConnectionState.toString(), videoFragmentInteractorHelperClass.separateIdFromTag(nbmPeerConnection.getConnectionId()));
            videoObservable.changeState(iceStatusConnection);

            // On CONNECTED the connection leaves lockedPeers and, if the session is paused, its
            // media is muted again according to its peer type.
            if (iceConnectionState == PeerConnection.IceConnectionState.CONNECTED) {
                GlobalStaticData.log(TAG, "onRemoteStreamAdded() -> connectionId: " + nbmPeerConnection.getConnectionId());
                GlobalStaticData.log(TAG, "onRemoteStreamAdded() -> Status CONNECTED ");
                startNextPeer(nbmPeerConnection);
                setMediaState(nbmPeerConnection);

            } else if (iceConnectionState == PeerConnection.IceConnectionState.CHECKING) {
                GlobalStaticData.log(TAG, "onRemoteStreamAdded() -> Status CHECKING ");

            }

        }
    }

    /**
     * Releases the global initialize lock and this connection's lockedPeers entry; it starts no
     * peer itself.
     */
    private void startNextPeer(NBMPeerConnection nbmPeerConnection) {
        GlobalStaticData.lockInitialize = false;
        GlobalStaticData.lockedPeers.remove(nbmPeerConnection.getConnectionId());
        GlobalStaticData.log(TAG, "520 onIceStatusChanged ->" + "with id : " + nbmPeerConnection.getConnectionId() + " with state : " + GlobalStaticData.allPeerHashMap);
    }

    /**
     * Acts only while GlobalStaticData.sesionPause is true, which the stop helpers check. For
     * screen share, presenter and viewer it mutes the matching field peer rather than the
     * looked-up one, so those fields must hold the connected peers.
     */
    private void setMediaState(NBMPeerConnection nbmPeerConnection) {
        if (GlobalStaticData.allPeerHashMap.get(nbmPeerConnection.getConnectionId()) != null) {
            switch (GlobalStaticData.allPeerHashMap.get(nbmPeerConnection.getConnectionId()).getPeerType()) {
                case "screen_share":
                    stopVideoIfPause(screenSharePeer, "off");
                    break;

                case "presenter":
                    stopMediaIfPause(localNbmWebRTCPeer, "off", "off");
                    break;

                case "viewer":
                    stopMediaIfPause(nbmWebRTCPeer, "off", "off");
                    break;

                case "audioPresenter":
                    stopAudioIfPause(GlobalStaticData.allPeerHashMap.get(nbmPeerConnection.getConnectionId()), "off");
                    break;

            }
        }

    }

    @Override
    public PeerConnection.IceConnectionState getIceStatus() {

        return state;
    }

    @Override
    public void onRemoteStreamAdded(MediaStream mediaStream, NBMPeerConnection nbmPeerConnection) {
        if (nbmPeerConnection != null) {
            GlobalStaticData.log(TAG, "onRemoteStreamAdded() reached: " + GlobalStaticData.count++);
            GlobalStaticData.log(TAG, "onRemoteStreamAdded() -> connectionId: " + nbmPeerConnection.getConnectionId());
            try {
                switch (GlobalStaticData.allPeerHashMap.get(nbmPeerConnection.getConnectionId()).getPeerType()) {
                    case "viewer":
                        GlobalStaticData.log(TAG, "onRemoteStreamAdded() -> dontActivVideo:" + GlobalStaticData.dontActivateVideo);
                        GlobalStaticData.log(TAG, "onRemoteStreamAdded() -> viewer connection");
                        // For a viewer, the stream is drawn on remoteRender and stored as
                        // 'moderator-video'. It is hidden again when
                        // GlobalStaticData.dontActivateVideo is set and muted if the session is
                        // paused, and then the observers get the peer type.
                        videoFragmentInteractorHelperClass.setMasterRanderer(nbmWebRTCPeer, remoteRender, mediaStream);
                        streamsMap.put("moderator-video", mediaStream);
                        stopRemoteVideoIfSsIsActive();
                        stopMediaIfPause(nbmWebRTCPeer, "off", "off");
                        notifyObservers(false, GlobalStaticData.allPeerHashMap.get(nbmPeerConnection.getConnectionId()).getPeerType());
                        break;

                    case "screen_share":
                        GlobalStaticData.log(TAG, "onRemoteStreamAdded() -> screenShare connection");
                        videoFragmentInteractorHelperClass.setMasterRanderer(screenSharePeer, remoteRender, mediaStream);
                        streamsMap.put("moderator-screenshare", mediaStream);
                        stopVideoIfPause(screenSharePeer, "off");
                        notifyObservers(false, GlobalStaticData.allPeerHashMap.get(nbmPeerConnection.getConnectionId()).getPeerType());
                        break;

                    case "audioPresenter":
                        GlobalStaticData.log(TAG, "onRemoteStreamAdded() -> audioOnlyPresenter -> remoteRenderer: " + remoteRender);
                        GlobalStaticData.log(TAG, "onRemoteStreamAdded() -> audio connection");
                        // Audio streams are keyed by the remote user id, so several audio users
                        // can coexist; nothing is rendered for them.
                        streamsMap.put("audioModerator-" + videoFragmentInteractorHelperClass.separateIdFromTag(nbmPeerConnection.getConnectionId()), mediaStream);
                        stopAudioIfPause(GlobalStaticData.allPeerHashMap.get(nbmPeerConnection.getConnectionId()), "off");
                        break;

                    case "presenter":
                        GlobalStaticData.log(TAG, "onRemoteStreamAdded() -> presenter connection");
                        // For the local peer, the stream goes to localRenderer. The camera follows
                        // GlobalStaticData.cameraPosition, and camera and microphone follow the
                        // saved statuses before any pause muting is applied.
                        videoFragmentInteractorHelperClass.setMasterRanderer(localNbmWebRTCPeer, localRenderer, mediaStream);
                        videoFragmentInteractorHelperClass.selectCamera(localNbmWebRTCPeer, GlobalStaticData.cameraPosition);
                        videoFragmentInteractorHelperClass.mediaResourcesStatus(localNbmWebRTCPeer, GlobalStaticData.cameraStatus, GlobalStaticData.microphoneStatus);
                        stopMediaIfPause(localNbmWebRTCPeer, "off", "off");
                        break;
                }
            } catch (NullPointerException e) {
                GlobalStaticData.log(TAG, "onRemoteStreamAdded() -> ERROR: " + e.getMessage());
            }

        }
    }

    private void stopRemoteVideoIfSsIsActive() {
        // Applies the same flag set as enableScreenShare, but only while
        // GlobalStaticData.dontActivateVideo is true.
        if (GlobalStaticData.dontActivateVideo)
            videoFragmentInteractorHelperClass.changeMediaState(streamsMap, false, true, true, false, true);
    }

    /**
     * Each of these three helpers does nothing unless GlobalStaticData.sesionPause is true, and
     * every caller passes 'off'.
     */
    private void stopMediaIfPause(NBMWebRTCPeer nbmWebRTCPeer, String camera, String audio) {
        Logger.LogError(TAG,"Is Pause: " + GlobalStaticData.sesionPause);
        if (GlobalStaticData.sesionPause) {
            videoFragmentInteractorHelperClass.mediaResourcesStatus(nbmWebRTCPeer, camera, audio);
        }
    }

    private void stopAudioIfPause(NBMWebRTCPeer nbmWebRTCPeer, String audio) {
        if (GlobalStaticData.sesionPause) {
            videoFragmentInteractorHelperClass.audioResourcesStatus(nbmWebRTCPeer, audio);
        }
    }

    private void stopVideoIfPause(NBMWebRTCPeer nbmWebRTCPeer, String tag) {
        if (GlobalStaticData.sesionPause) {
            videoFragmentInteractorHelperClass.videoResourcesStatus(nbmWebRTCPeer, tag);
        }

    }

    @Override
    public void onRemoteStreamRemoved(MediaStream mediaStream, NBMPeerConnection nbmPeerConnection) {
        // Only logs. Streams leave streamsMap through the close and presenter-change methods
        // instead.
        GlobalStaticData.log(TAG, "Media Stream: " + mediaStream);
    }

    @Override
    public void onPeerConnectionError(String s) {

    }

    @Override
    public void onMessage(DataChannel.Buffer buffer, NBMPeerConnection nbmPeerConnection, DataChannel dataChannel) {

    }

    @Override
    public void onBufferedAmountChange(long l, NBMPeerConnection nbmPeerConnection, DataChannel dataChannel) {

    }

    @Override
    public void onStateChange(NBMPeerConnection nbmPeerConnection, DataChannel dataChannel) {

    }

    @Override
    public void onDataChannel(DataChannel dataChannel, NBMPeerConnection nbmPeerConnection) {

    }

    @Override
    public void onChangePeerStatusForOtherUser(JSONObject dataObject) {

    }

    @Override
    public NBMWebRTCPeer getNbmWebRTCPeer() {
        return nbmWebRTCPeer;
    }

    @Override
    public NBMWebRTCPeer getLocalNbmWebRTCPeer() {
        return localNbmWebRTCPeer;
    }

    @Override
    public NBMWebRTCPeer getScreenSharePeer() {
        return screenSharePeer;
    }

    @Override
    public NBMWebRTCPeer getDynamicPeer() {
        return peerList.get(audioPresenterId);
    }

    @Override
    public HashMap<String, NBMWebRTCPeer> getDynamicPeerList() {
        return peerList;
    }

    @Override
    public HashMap<String, MediaStream> getStreamList() {
        return streamsMap;
    }

    @Override
    public void setRemoteRender(SurfaceViewRenderer remoteRender) {
        this.remoteRender = remoteRender;
    }

    @Override
    public void setLocalRender(SurfaceViewRenderer localRender) {
        this.localRenderer = localRender;
    }

    @Override
    public void setNbmWebRTCPeer(NBMWebRTCPeer nbmWebRTCPeer) {
        this.nbmWebRTCPeer = nbmWebRTCPeer;
    }

    @Override
    public void setLocalNbmWebRTCPeer(NBMWebRTCPeer nbmWebRTCPeer) {
        this.localNbmWebRTCPeer = nbmWebRTCPeer;
    }

    @Override
    public void setFragmentActivity(FragmentActivity fragmentActivity) {
        activity = fragmentActivity;
    }

    @Override
    public void closeLocalPeerOnly() {
        if (localNbmWebRTCPeer != null) {
            GlobalStaticData.log(TAG, "Camera Possition:" + GlobalStaticData.cameraPosition);
            GlobalStaticData.allPeerHashMap.remove(GlobalStaticData.userParameters.getId() + "-video");
            localNbmWebRTCPeer.closeConnection(GlobalStaticData.userParameters.getId() + "-video");
            localNbmWebRTCPeer = null;
        }
    }

    @Override
    public void closePeer() {
        if (nbmWebRTCPeer != null && GlobalStaticData.currentPresenterUser != null) {

            if (streamsMap != null) {
                MediaStream mediaStream = streamsMap.get("moderator-video");
                if (mediaStream != null) {
                    if (mediaStream.videoTracks != null) {
                        if (mediaStream.videoTracks.size() > 0) {
                            if (mediaStream.videoTracks.get(0) != null) {
                                try {
                                    // Only the first video track's sink is removed; a failure is
                                    // logged and the close continues.
                                    mediaStream.videoTracks.get(0).removeSink(remoteRender);
                                } catch (Exception e) {
                                    Logger.LogError(TAG, "ERROR -> closePeer:" + e.getMessage());
                                }

                            }
                        }
                    }
                }
            }

            // Reached only when both the viewer peer and a current presenter exist; the connection
            // id is built from the current presenter.
            nbmWebRTCPeer.closeConnection(GlobalStaticData.currentPresenterUser.getId() + "-video");
            streamsMap.remove("moderator-video");
        }
        if (screenSharePeer != null) {
            // Only the stored stream is dropped here; the screen-share connection is closed by the
            // registry loop below if it is still registered.
            streamsMap.remove("moderator-screenshare");
        }

        if (!GlobalStaticData.audioUserList.isEmpty()) {
            // Keys are copied first because removing from audioUserList while iterating its
            // entrySet would throw ConcurrentModificationException for a HashMap.
            List<String> audioListToReset = new ArrayList<>();
            for (Map.Entry<String, User> entry : GlobalStaticData.audioUserList.entrySet()) {
                GlobalStaticData.log(TAG, "closePeer Audio List:" + GlobalStaticData.audioUserList);
                audioListToReset.add(entry.getKey());
            }
            for (int i = 0; i < audioListToReset.size(); i++) {
                GlobalStaticData.audioUserList.remove(audioListToReset.get(i));
                GlobalStaticData.log(TAG, "closePeer Audio List:" + GlobalStaticData.audioUserList);
                peerList.remove(audioListToReset.get(i));
                streamsMap.remove("audioModerator-" + audioListToReset.get(i));
            }
        }


        if (!GlobalStaticData.allPeerHashMap.isEmpty()) {
            // Iterates over a copy, so entries added or removed while the connections close do not
            // disturb the loop.
            Map<String, NBMWebRTCPeer> tempList = new HashMap<>(GlobalStaticData.allPeerHashMap);
            for (Map.Entry<String, NBMWebRTCPeer> entry : tempList.entrySet()) {
                Logger.LogError(TAG, "Peer to close: " + entry.getKey());
                if (entry.getValue() != null) {
                    entry.getValue().closeConnection(entry.getKey());
                }
            }
        }


    }

    @Override
    public void closeUserPeer(JSONObject peerId, SocketMessagesInteractor.OnAudioPresentersAvailable onActivePresenters) throws JSONException {
        if (GlobalStaticData.audioUserList != null) {
            if (GlobalStaticData.audioUserList.size() != 0) {
                GlobalStaticData.audioUserList.remove(peerId.getString("id"));
                GlobalStaticData.log(TAG, "closePeer Audio List:" + GlobalStaticData.audioUserList);
            }
        }

        if (peerList != null) {
            try {
                // The '<id>-video' connection is closed and removed from both the registry and
                // peerList only when it is registered. The stream and audio entry below are
                // removed regardless.
                if (GlobalStaticData.allPeerHashMap.get(peerId.getString("id") + "-video") != null) {
                    GlobalStaticData.allPeerHashMap.get(peerId.getString("id") + "-video").closeConnection(peerId.getString("id") + "-video");
                    GlobalStaticData.allPeerHashMap.remove(peerId.getString("id") + "-video");
                    peerList.remove(peerId.getString("id"));
                }
            } catch (Exception e) {
                Log.e(TAG, "ERROR: close peer:" + e.getMessage());
            }
        }

        if (streamsMap != null) {
            try {
                streamsMap.remove("audioModerator-" + peerId.getString("id"));
                GlobalStaticData.audioUserList.remove(peerId.getString("id"));
                Log.e(TAG, "StreamMap: close peer: audioModerator-" + peerId.getString("id"));
            } catch (Exception e) {
                Log.e(TAG, "ERROR: close peer:" + e.getMessage());
            }
        }
        Logger.LogError(TAG, "closeUserPeer -> getAudioUsersList()");
        onActivePresenters.onRefreshAudioUsersList();

    }

    @Override
    public void setSurfaceOnTop(Activity activity) {
        activity.runOnUiThread(() -> {
            if (remoteRender != null) {
                remoteRender.invalidate();
                remoteRender.setZOrderMediaOverlay(false);
            }

            if (localRenderer != null) {
                localRenderer.bringToFront();
                localRenderer.setZOrderMediaOverlay(true);
            }

        });
    }

    @Override
    public void setUserList(User presenter) {
        if (presenter != null) {
            GlobalStaticData.currentPresenterUser = presenter;
            GlobalStaticData.activeMod = GlobalStaticData.currentPresenterUser;
        }
    }

    /**
     * Any cameraPosition other than 'front' or 'back' keeps the previous peerConnectionParameters.
     * mainactivity must be a MainPageActivityView set through setActivity; otherwise the cast
     * throws, the error is only logged, and localNbmWebRTCPeer keeps its old value.
     */
    public void setLocalMedia(SurfaceViewRenderer localRenderer, Context contextForPeer, String peerType) {
        try {
            this.localRenderer = localRenderer;
            if (GlobalStaticData.cameraPosition.equals("front")) {
                // Both branches share OPUS audio, VP8 video and the same 640 by 480 RGB_888
                // format; only the camera side differs.
                peerConnectionParameters = new NBMMediaConfiguration(
                        NBMMediaConfiguration.NBMRendererType.OPENGLES, NBMMediaConfiguration.NBMAudioCodec.OPUS, 0,
                        NBMMediaConfiguration.NBMVideoCodec.VP8, 0, new NBMMediaConfiguration.NBMVideoFormat(640, 480,
                        PixelFormat.RGB_888, 10), NBMMediaConfiguration.NBMCameraPosition.FRONT);
            } else if (GlobalStaticData.cameraPosition.equals("back")) {
                peerConnectionParameters = new NBMMediaConfiguration(
                        NBMMediaConfiguration.NBMRendererType.OPENGLES, NBMMediaConfiguration.NBMAudioCodec.OPUS, 0,
                        NBMMediaConfiguration.NBMVideoCodec.VP8, 0, new NBMMediaConfiguration.NBMVideoFormat(640, 480,
                        PixelFormat.RGB_888, 10), NBMMediaConfiguration.NBMCameraPosition.BACK);
            }

            localNbmWebRTCPeer = new NBMWebRTCPeer(peerConnectionParameters, contextForPeer, ((MainPageActivityView) mainactivity).getEglBase().getEglBaseContext(), peerType, localRenderer, this);
            GlobalStaticData.localPeer = localNbmWebRTCPeer;
        } catch (Exception e) {
            Logger.LogError(TAG, "ERROR setLocalMedia:" + e.getMessage());
        }
    }


    public void setMedia(SurfaceViewRenderer remoteRenderer, Context contextForPeer, String peerType) {

        // The peer is built outside any try, so a failed cast or constructor error propagates to
        // startMedia's catch. A renderer init failure is logged separately and does not stop the
        // scaling setup.
        nbmWebRTCPeer = new NBMWebRTCPeer(setParams(), contextForPeer, ((MainPageActivityView) mainactivity).getEglBase().getEglBaseContext(), peerType, remoteRenderer, this);
        try {
            remoteRenderer.init(((MainPageActivityView) mainactivity).getEglBase().getEglBaseContext(), null);
        } catch (Exception e) {
            Logger.LogError(TAG, "ERROR init setMedia:" + e.getMessage());
        }
        try {

            this.remoteRender = remoteRenderer;
            // SCALE_ASPECT_FIT keeps the whole frame visible and letterboxes when the aspect
            // ratios differ.
            remoteRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        } catch (Exception e) {
            Logger.LogError(TAG, "ERROR setMedia:" + e.getMessage());
        }
    }

    /**
     * Initializes the renderer first, then builds the peer. A constructor failure leaves
     * screenSharePeer at its previous value, which startScreenShareMedia then registers and
     * initializes.
     */
    public void setScreenShareMedia(SurfaceViewRenderer remoteRenderer, Context contextForPeer, String peerType) {
        try {
            remoteRenderer.init(((MainPageActivityView) mainactivity).getEglBase().getEglBaseContext(), null);
        } catch (Exception e) {
            Logger.LogError(TAG, "ERROR init setScreenShareMedia:" + e.getMessage());
        }
        try {
            screenSharePeer = new NBMWebRTCPeer(setParams(), contextForPeer, ((MainPageActivityView) mainactivity).getEglBase().getEglBaseContext(), peerType, remoteRenderer, this);
        } catch (Exception e) {
            Logger.LogError(TAG, "ERROR setScreenShareMedia:" + e.getMessage());
        }
    }

    /**
     * Audio-only peers get a null renderer. The new peer replaces any existing one under the same
     * plain user id in peerList, and is also returned.
     */
    public NBMWebRTCPeer setMediaPeer(SurfaceViewRenderer remoteRenderer, Context contextForPeer, String peerId, String peerType) {

        NBMWebRTCPeer nbmWebRTCPeer = new NBMWebRTCPeer(setParams(), contextForPeer, ((MainPageActivityView) mainactivity).getEglBase().getEglBaseContext(), peerType, null, this);
        try {
            peerList.put(peerId, nbmWebRTCPeer);
        } catch (Exception e) {
            Logger.LogError(TAG, "ERROR setMediaPeer:" + e.getMessage());
        }
        return nbmWebRTCPeer;
    }


    /**
     * Stores the fresh configuration in peerConnectionParameters as well as returning it. A later
     * setLocalMedia with an unknown camera position therefore reuses this front-camera setting.
     */
    NBMMediaConfiguration setParams() {

        return peerConnectionParameters = new NBMMediaConfiguration(
                NBMMediaConfiguration.NBMRendererType.OPENGLES, NBMMediaConfiguration.NBMAudioCodec.OPUS, 0,
                NBMMediaConfiguration.NBMVideoCodec.VP8, 0, new NBMMediaConfiguration.NBMVideoFormat(640, 480,
                PixelFormat.RGB_888, 10), NBMMediaConfiguration.NBMCameraPosition.FRONT);

    }


    @Override
    public void getSurfaceView() {

    }

    @Override
    public void changeVideoSlot() {

    }

    @Override
    public void deactivateScreenSharePresenter(SocketMessagesPresenterImpl socketMessagesPresenter, Activity activity, JSONObject dataObject) {
        // Both overloads ignore the presenter argument and differ only in whether the release
        // message is sent.
        disableScreenSharePresenter(activity, dataObject);
    }

    @Override
    public void deactivateScreenSharePresenter(SocketMessagesPresenterImpl socketMessagesPresenter) {
        disableScreenSharePresenter();
    }

    @Override
    public void setPosition(int position) {

    }

    @Override
    public void disablePresenterVideo() {

        try {
            streamsMap.get("moderator-video").videoTracks.get(0).setEnabled(false);
        } catch (Exception e) {

        }

    }

    @Override
    public void onNewPresenterWithUsersInRoomAvailable(JSONObject presenterJson, SurfaceViewRenderer remoteRenderer, Context context) {
        NewPresenterWithUsersInRoomModel newPresenterWithUsersInRoomModel = new NewPresenterWithUsersInRoomModel();
        socketHandler = SocketHandler.getInstance();
        try {
            newPresenterWithUsersInRoomModel.setUser(GlobalStaticData.userParameters);
            newPresenterWithUsersInRoomModel.setPresenterId(presenterJson.getString("id"));
            socketHandler.emitMessageWithJson("createViewerWhenModeratorConnects", newPresenterWithUsersInRoomModel.toJson());

        } catch (JSONException e) {
        }
    }

    @Override
    public void switchCamera() {
        if (localNbmWebRTCPeer != null) {
            localNbmWebRTCPeer.switchCameraPosition();

        }
    }

    @Override
    public void deactivateLocalVideo() {
        if (localNbmWebRTCPeer != null) {
            localNbmWebRTCPeer.enableVideo(false);
        }
    }

    @Override
    public void activateLocalVideo() {
        if (localNbmWebRTCPeer != null) {
            localNbmWebRTCPeer.enableVideo(true);
        }
    }

    @Override
    public void deactivateLocalAudio() {
        if (localNbmWebRTCPeer != null) {
            localNbmWebRTCPeer.enableAudio(false);
        }

    }

    @Override
    public void activateLocalAudio() {
        if (localNbmWebRTCPeer != null) {
            localNbmWebRTCPeer.enableAudio(true);
        }
    }

    @Override
    public void onUserList(JSONArray users, SocketMessagesInteractor.AudioListManager audioListManager) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            List<User> userList = mapper.readValue(users.toString(), TypeFactory.defaultInstance().constructCollectionType(List.class, User.class));
            Presenters.getInstance().addAllActivePresenters(userList);
            GlobalStaticData.log(TAG, "USER LIST AFTER MAP:" + userList);
            audioListManager.onRefreshAudioList();
        } catch (IOException e) {
            GlobalStaticData.log(TAG, "ERROR:" + e.getMessage());
        }

    }

    @Override
    public List<User> removeUserFromList(JSONObject userEmail) {
        try {
            GlobalStaticData.log(TAG, "removeUserFromList:" + userEmail);
            if (GlobalStaticData.audioUserList.containsKey(userEmail.getString("id")))
                GlobalStaticData.audioUserList.remove(userEmail.getString("id"));
            if (GlobalStaticData.currentPresenterUser.getId().equals(userEmail.getString("id"))) {
                GlobalStaticData.lastPresenterActiveEmail = GlobalStaticData.currentPresenterUser.getEmail();
                GlobalStaticData.currentPresenterUser = null;
            }
            Presenters.getInstance().removeActivePresenterFromList(mapUser(userEmail));
        } catch (Exception e) {
            Log.e(TAG, "removeUserFromList: " + e.getMessage());
        }
        Logger.LogError(TAG, "removeUserFromList -> getAudioUsersList()");
        return getAudioUsersList();


    }

    /**
     * Same steps for an already mapped User, without returning the list. A failure at any step is
     * logged and leaves the later steps undone.
     */
    public void removeUserFromList(User user) {
        try {
            if (GlobalStaticData.audioUserList.containsKey(user.getId()))
                GlobalStaticData.audioUserList.remove(user.getId());
            if (GlobalStaticData.currentPresenterUser.getId().equals(user.getId())) {
                GlobalStaticData.lastPresenterActiveEmail = GlobalStaticData.currentPresenterUser.getEmail();
                GlobalStaticData.currentPresenterUser = null;
            }
            Presenters.getInstance().removeActivePresenterFromList(user);
        } catch (Exception e) {
            Log.e(TAG, "removeUserFromList: " + e.getMessage());
        }

    }

    @Override
    public void closeModeratorPeer() {
        if (nbmWebRTCPeer != null) {
            if (GlobalStaticData.currentPresenterUser != null) {
                String userId = GlobalStaticData.currentPresenterUser.getId();

                NBMWebRTCPeer nbmWebRTCPeer1 = GlobalStaticData.allPeerHashMap.get(userId + "-video");
                if (nbmWebRTCPeer1 != null) {
                    nbmWebRTCPeer1.closeConnection(userId + "-video");
                    GlobalStaticData.allPeerHashMap.remove(userId + "-video");
                }

            }

            streamsMap.remove("moderator-video");
            Log.e(TAG, "ClosePeerSuccesfully moderator-video");
        }
    }

    @Override
    public List<User> getAudioUsersList() {
        List<User> userList = new ArrayList<>();
        try {
            if (GlobalStaticData.currentPresenterUser != null) {
                // Side effect: currentPresenter is overwritten on every call. With no presenter it
                // keeps its old value, which still filters that id out below.
                GlobalStaticData.currentPresenter = GlobalStaticData.currentPresenterUser.getId();
                userList.add(0, GlobalStaticData.currentPresenterUser);
            }

            for (Map.Entry<String, User> entry : GlobalStaticData.audioUserList.entrySet()) {

                if (!entry.getValue().getId().equals(GlobalStaticData.userParameters.getId()) && !entry.getValue().getId().equals(GlobalStaticData.currentPresenter)) {
                    if (!GlobalStaticData.userParameters.getRole().equals("moderator")) {
                        if (GlobalStaticData.currentPresenterUser != null) {
                            if (!GlobalStaticData.currentPresenterUser.getEmail().equals(entry.getValue().getEmail())) {
                                Logger.LogError(TAG, "getAudioUsersList() -> GlobalStaticData.audioUserList:" + GlobalStaticData.currentPresenterUser);
                                userList.add(entry.getValue());
                            }
                        } else {
                            Logger.LogError(TAG, "getAudioUsersList() -> GlobalStaticData.audioUserList 2 : null");
                            userList.add(entry.getValue());

                        }

                    } else {
                        Logger.LogError(TAG, "getAudioUsersList() -> GlobalStaticData.audioUserList 3:" + GlobalStaticData.currentPresenterUser);
                        userList.add(entry.getValue());
                    }
                }
            }
            Logger.LogError(TAG, "getAudioUsersList() -> USER LIST:" + userList);

        } catch (Exception e) {
            // Any exception, such as a null role or email, returns whatever was collected before
            // it.
            GlobalStaticData.log(TAG, "getAudioUsersList() -> ERROR MESSAGE:" + e.getMessage());
        }
        return userList;
    }

    @Override
    public boolean getLoadingCircleState(PeerConnection.IceConnectionState nbmPeerConnection) {
        if (nbmPeerConnection == PeerConnection.IceConnectionState.CHECKING) {
            return true;
        } else if (nbmPeerConnection == PeerConnection.IceConnectionState.CONNECTED) {

        }
        return false;
    }

    @Override
    public void releaseAllEndpoints() {
        new Thread(() -> {

            UserConnectionModel userConnectionModel2 = new UserConnectionModel();
            userConnectionModel2.setViewer(GlobalStaticData.userParameters);
            userConnectionModel2.setPresenter(GlobalStaticData.currentPresenterUser);

            SocketHandler.getInstance().getSocket().emit("releaseVideoEndpoints", new Gson().toJson(userConnectionModel2));
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            userConnectionModel2.setViewer(GlobalStaticData.userParameters);
            userConnectionModel2.setPresenter(GlobalStaticData.userParameters);
            SocketHandler.getInstance().getSocket().emit("releaseVideoEndpoints", new Gson().toJson(userConnectionModel2));

        }).start();
    }

    @Override
    public void closeSurfaceView(SurfaceViewRenderer surfaceViewRenderer) {
        if (surfaceViewRenderer != null) {
            try {
                surfaceViewRenderer.release();
            } catch (Exception e) {
                GlobalStaticData.log(TAG, "closeSurfaceViewRenderer() -> ERROR:" + e.getMessage());
            }
        }

    }

    @Override
    public void closeScreenShare(String peerId) {
        GlobalStaticData.allPeerHashMap.get(peerId).closeConnection(peerId);
        GlobalStaticData.allPeerHashMap.remove(peerId);
        streamsMap.remove("moderator-screenshare");
    }

    @Override
    public void removeVideo(HashMap<String, MediaStream> streamsMap, SurfaceViewRenderer surfaceViewRenderer, String videoOrScreenShare) {
        if (videoOrScreenShare.equals("video")) {
            if (sinkAttatched) {
                if (streamsMap.get("moderator-video") != null) {
                    if (streamsMap.get("moderator-video").videoTracks != null) {
                        if (streamsMap.get("moderator-video").videoTracks.get(0) != null) {
                            streamsMap.get("moderator-video").videoTracks.get(0).removeSink(surfaceViewRenderer);
                            sinkAttatched = false;
                        }

                    }
                }
            }

        } else if (sinkSsAttatched) {
            if (streamsMap.get("moderator-screenshare") != null) {
                if (streamsMap.get("moderator-screenshare").videoTracks != null) {
                    if (streamsMap.get("moderator-screenshare").videoTracks.get(0) != null) {
                        streamsMap.get("moderator-screenshare").videoTracks.get(0).removeSink(surfaceViewRenderer);
                        sinkSsAttatched = false;
                    }

                }
            }
        }
    }

    @Override
    public void addVideo(HashMap<String, MediaStream> streamsMap, SurfaceViewRenderer surfaceViewRenderer, String videoOrScreenShare) {
        if (sinkAttatched == false && videoOrScreenShare.equals("video")) {
            if (streamsMap.get("moderator-video") != null) {
                if (streamsMap.get("moderator-video").videoTracks != null) {
                    if (streamsMap.get("moderator-video").videoTracks.get(0) != null) {
                        streamsMap.get("moderator-video").videoTracks.get(0).setEnabled(true);
                        streamsMap.get("moderator-video").videoTracks.get(0).addSink(surfaceViewRenderer);
                        sinkAttatched = true;
                    }

                }
            }

        } else if (sinkSsAttatched == false) {
            if (streamsMap.get("moderator-screenshare") != null) {
                if (streamsMap.get("moderator-screenshare").videoTracks != null) {
                    if (streamsMap.get("moderator-screenshare").videoTracks.get(0) != null) {
                        streamsMap.get("moderator-screenshare").videoTracks.get(0).addSink(surfaceViewRenderer);
                        sinkSsAttatched = true;
                    }
                }
            }
        }

    }

    @Override
    public SurfaceViewRenderer getSurfaceViewRendererRemote() {
        return remoteRender;
    }

    @Override
    public void addSsVideo(HashMap<String, MediaStream> streamsMap, SurfaceViewRenderer surfaceViewRenderer) {
        if (sinkSsAttatched == false) {
            if (streamsMap.get("moderator-screenshare") != null) {
                if (streamsMap.get("moderator-screenshare").videoTracks != null) {
                    if (streamsMap.get("moderator-screenshare").videoTracks.get(0) != null) {
                        streamsMap.get("moderator-screenshare").videoTracks.get(0).addSink(surfaceViewRenderer);
                        sinkSsAttatched = true;
                    }
                }
            }
        }
    }

    @Override
    public void removeSsVideo(HashMap<String, MediaStream> streamsMap, SurfaceViewRenderer surfaceViewRenderer) {

        if (sinkSsAttatched == true) {
            if (streamsMap.get("moderator-screenshare") != null) {
                if (streamsMap.get("moderator-screenshare").videoTracks != null) {
                    if (streamsMap.get("moderator-screenshare").videoTracks.get(0) != null) {
                        streamsMap.get("moderator-screenshare").videoTracks.get(0).removeSink(surfaceViewRenderer);
                        sinkSsAttatched = false;
                    }
                }
            }
        }
    }

    @Override
    public void changeStatusLocalMedia() {
        if (localNbmWebRTCPeer != null) {
            if (localNbmWebRTCPeer.isInitialized()) {
                if (GlobalStaticData.userParameters.getCamera().equals("on")) {
                    localNbmWebRTCPeer.enableVideo(true);
                }
                if (GlobalStaticData.userParameters.getAudio().equals("1")) {
                    localNbmWebRTCPeer.enableAudio(true);
                }
            }

        }

    }

    /**
     * Restores presenter video only when the session is not paused. It then closes the
     * screen-share connection, drops its stream, and asks the server to release the screen-share
     * endpoints for the user in dataObject.
     */
    private void disableScreenSharePresenter(Activity activity, JSONObject dataObject) {
        if (!GlobalStaticData.sesionPause) {
            enableVideoPresenter();
        }
        closePeerConnection(screenSharePeer);
        streamsMap.remove("moderator-screenshare");
        releaseEndpoints(dataObject, "releaseScreenShareEndpoints");
    }

    /**
     * Local variant: it always restores presenter video and sends no release message.
     */
    private void disableScreenSharePresenter() {
        enableVideoPresenter();
        closePeerConnection(screenSharePeer);
        if (streamsMap != null) {
            if (streamsMap.containsKey("moderator-screenshare")) {
                streamsMap.remove("moderator-screenshare");
            }
        }

    }

    public void enableVideoPresenter() {
        videoFragmentInteractorHelperClass.changeMediaState(streamsMap, true, true, false, false, true);
    }

    /**
     * Matches dataObject's 'id' first against the screen-share user, and emits in that case only
     * for 'releaseScreenShareEndpoints'. Otherwise it matches against the current presenter and
     * emits whatever message was given. Any error, such as a null user or a missing id, is
     * swallowed and nothing is sent.
     */
    public void releaseEndpoints(JSONObject dataObject, String message) {
        try {
            if (dataObject.get("id").equals(GlobalStaticData.currentScreenShareUser.getId())) {

                if (message.equals("releaseScreenShareEndpoints")) {
                    UserConnectionModel userConnectionModel = new UserConnectionModel();
                    userConnectionModel.setPresenter(GlobalStaticData.currentScreenShareUser);
                    userConnectionModel.setViewer(GlobalStaticData.userParameters);
                    socketHandler = SocketHandler.getInstance();
                    socketHandler.getSocket().emit(message, new Gson().toJson(userConnectionModel));
                }
            } else if (dataObject.get("id").equals(GlobalStaticData.currentPresenterUser.getId())) {

                UserConnectionModel userConnectionModel2 = new UserConnectionModel();
                userConnectionModel2.setPresenter(GlobalStaticData.currentPresenterUser);
                userConnectionModel2.setViewer(GlobalStaticData.userParameters);

                socketHandler = SocketHandler.getInstance();
                socketHandler.getSocket().emit(message, new Gson().toJson(userConnectionModel2));
            }
        } catch (Exception e) {

        }

    }

    /**
     * The connection id always comes from currentScreenShareUser plus '-screen_share', whatever
     * peer is passed; errors are swallowed.
     */
    public void closePeerConnection(NBMWebRTCPeer nbmWebRTCPeer) {
        if (nbmWebRTCPeer != null) {
            try {
                nbmWebRTCPeer.closeConnection(GlobalStaticData.currentScreenShareUser.getId() + "-screen_share");
            } catch (Exception e) {

            }

        }
    }

    @Override
    public void loadParticipantsAdapter(Context context, RecyclerView remoteRecycler, SocketMessagesInteractor.OnAudioPresentersAvailable onAudioPresentersAvailable) {
        Logger.LogError(TAG, "loadParticipantsAdapter - > getAudioUsersList()");
        ArrayList<User> userList = new ArrayList<>(getAudioUsersList());

        boolean shouldShow = false;
        if (remoteRecycler.getAdapter() != null) {
            shouldShow = ((NewParticipantsAdapter) remoteRecycler.getAdapter()).getShowName();
        }
        NewParticipantsAdapter newParticipantsAdapter = new NewParticipantsAdapter(userList, shouldShow);
        remoteRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        remoteRecycler.setItemAnimator(new DefaultItemAnimator());
        remoteRecycler.setAdapter(newParticipantsAdapter);
        onAudioPresentersAvailable.onParticipantsAdapterCreated(newParticipantsAdapter);
    }

    @Override
    public void setSink(Boolean status) {
        sinkAttatched = status;
    }

    @Override
    public void setSsSink(boolean b) {
        sinkSsAttatched = b;
    }

    @Override
    public void registerIceStatusConnectionObserver(IceStatusConnectionObserver iceStatusConnectionObserver) {
        if (!mObservers.contains(iceStatusConnectionObserver)) {
            mObservers.add(iceStatusConnectionObserver);
        }
    }

    @Override
    public void removeIceStatusConnectionObserver(IceStatusConnectionObserver iceStatusConnectionObserver) {
        if (mObservers.contains(iceStatusConnectionObserver)) {
            mObservers.remove(iceStatusConnectionObserver);
        }
    }

    @Override
    public void notifyObservers(boolean status, String userTag) {
        for (IceStatusConnectionObserver observer : mObservers)
            observer.onUserDataChanged(status, userTag);
    }

    /**
     * Applies the same pause muting per peer type as setMediaState, but without the null check on
     * the registry lookup.
     */
    private void stopAllMedia(NBMPeerConnection nbmPeerConnection) {
        switch (GlobalStaticData.allPeerHashMap.get(nbmPeerConnection.getConnectionId()).getPeerType()) {
            case "screen_share":
                stopVideoIfPause(screenSharePeer, "off");
                break;

            case "presenter":
                stopMediaIfPause(localNbmWebRTCPeer, "off", "off");
                break;

            case "viewer":
                stopMediaIfPause(nbmWebRTCPeer, "off", "off");
                break;

            case "audioPresenter":
                stopAudioIfPause(GlobalStaticData.allPeerHashMap.get(nbmPeerConnection.getConnectionId()), "off");
                break;
        }
    }

    /**
     * Gson parses the JSONObject's text form into a User.
     */
    private User mapUser(JSONObject jsonOfUser) {
        Gson googleJson = new Gson();
        User user = googleJson.fromJson(String.valueOf(jsonOfUser), User.class);
        return user;
    }


}
