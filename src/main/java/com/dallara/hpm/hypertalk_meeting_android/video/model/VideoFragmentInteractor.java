/*
 * Contract for the WebRTC side of the video screen: it holds the local, remote, screen-share and
 * per-key dynamic peers, starts and stops local, remote, audio-only and screen-share media on
 * SurfaceViewRenderer targets, tracks the audio user lists and swaps the shown presenter. It
 * extends NBMWebRTCPeer.Observer, so every implementation must also provide the peer callbacks.
 * Several methods take callback interfaces declared in SocketMessagesInteractor, which ties the
 * two contracts together.
 */
package com.dallara.hpm.hypertalk_meeting_android.video.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallara.hpm.hypertalk_meeting_android.models.User;
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.SocketMessagesPresenterImpl;
import com.dallara.hpm.hypertalk_meeting_android.web.rtc.peer.android.NBMWebRTCPeer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.EglBase;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.SurfaceViewRenderer;

public interface VideoFragmentInteractor extends NBMWebRTCPeer.Observer{
    void setLocalNbmWebRTCPeer(NBMWebRTCPeer nbmWebRTCPeer);

    void setNbmWebRTCPeer(NBMWebRTCPeer nbmWebRTCPeer);

    NBMWebRTCPeer getNbmWebRTCPeer();

    NBMWebRTCPeer getScreenSharePeer();

    NBMWebRTCPeer getLocalNbmWebRTCPeer();

    NBMWebRTCPeer getDynamicPeer();

    /**
     * Both maps are keyed by String; the stream map type matches the one passed to addVideo,
     * removeVideo, addSsVideo and removeSsVideo.
     */
    HashMap<String, NBMWebRTCPeer> getDynamicPeerList();

    HashMap<String, MediaStream> getStreamList();

    void setActivity(Activity act);

    void setFragmentActivity(FragmentActivity activity);

    void addObserver();

    void startLocalMedia(SurfaceViewRenderer svr, Context context, EglBase rootEglBase);

    void startMedia(SurfaceViewRenderer svr, Context context, String channel);

    void startAudioOnlyMedia(SurfaceViewRenderer svr, Context context, String channel,EglBase rootEglBase);

    void startScreenShareMedia(SurfaceViewRenderer svr, Context context, String channel);


    /**
     * InitSurfaceView, declared below, offers initSurfaceRenderer with a channel and
     * initLocalSurfaceRenderer without one, matching the parameters of this method and
     * initializeLocalPeer.
     */
    void initializePeer(final InitSurfaceView initSurfaceView, String channel);

    void initializeLocalPeer(final InitSurfaceView initSurfaceView);

    void setSurfaceOnTop(Activity activity);

    void activateLocalVideo();

    void deactivateLocalVideo();

    void activateLocalAudio();

    void deactivateLocalAudio();

    void setSink(Boolean visibility);

    void addSsVideo(HashMap<String, MediaStream> streamList, SurfaceViewRenderer localRender);

    void removeSsVideo(HashMap<String, MediaStream> streamList, SurfaceViewRenderer localRender);

    void closeScreenShare(String channel);

    void addVideo(HashMap<String, MediaStream> streamList, SurfaceViewRenderer surfaceRender, String str);

    void removeVideo(HashMap<String, MediaStream> streamList, SurfaceViewRenderer surfaceViewRenderer, String str);

    PeerConnection.IceConnectionState getIceStatus();

    void setUserList(User user);

    void onUserList(JSONArray userList, SocketMessagesInteractor.AudioListManager audioListManager);

    /**
     * Takes the same HashMap<String, User> shape that SocketMessagesInteractor.getAudioUserList
     * returns.
     */
    void setAudioUserList(HashMap<String,User> userHashMap, SocketMessagesInteractor.OnAudioPresentersAvailable onAudioPresentersAvailable);

    List<User> getAudioUsersList();

    void disablePresenterVideo();

    void enablePresenterVideo();

    void loadParticipantsAdapter(Context mContext, RecyclerView audioOnlyPresentersRecyclerView, SocketMessagesInteractor.OnAudioPresentersAvailable audioPresentersAvailable);

    void setSsSink(boolean visibility);

    /**
     * Two overloads; the second also takes the activity and a JSON message.
     */
    void deactivateScreenSharePresenter(SocketMessagesPresenterImpl  socketMessagesPresenterImpl);

    void deactivateScreenSharePresenter(SocketMessagesPresenterImpl  socketMessagesPresenterImpl,Activity activity, JSONObject obj);

    void onNewPresenterWithUsersInRoomAvailable(JSONObject message,SurfaceViewRenderer svr, Context  context);

    /**
     * Exposes the concrete VideoFragmentInteractorImpl type to callers holding only the interface.
     */
    VideoFragmentInteractorImpl getVideoFragmentInteractorImpl();

    void releaseAllEndpoints();

    void onResumeAfterPause();

    void onPause();

    void setProgressDialog(ProgressDialog progressDialog);

    void closeModeratorPeer();

    void closeLocalPeerOnly();

    void changeVideoSlot();

    void changeStatusLocalMedia();

    void closePeer();

    void closeSurfaceView(SurfaceViewRenderer svr);

    boolean getLoadingCircleState(PeerConnection.IceConnectionState state);

    void onChangePeerStatusForOtherUser(JSONObject parse);

    /**
     * Declares JSONException, so callers have to catch or pass on a JSON read failure.
     */
    void closeUserPeer(JSONObject parse, SocketMessagesInteractor.OnAudioPresentersAvailable onAudioPresentersAvailable) throws JSONException;

    void enableScreenShare();

    void setTimerInterface(Activity activity);



    SurfaceViewRenderer getSurfaceViewRendererRemote();

    void setRemoteRender(SurfaceViewRenderer surfaceViewRenderer);

    void setLocalRender(SurfaceViewRenderer surfaceViewRenderer);

    List<User> removeUserFromList(JSONObject jsonObject);

    void switchCamera();

    /**
     * Takes both OnHideLoadingCircle and OnChangePresenter from SocketMessagesInteractor, plus the
     * current presenter view and an int id.
     */
    void changePresenter(Activity activity, int id, SurfaceViewRenderer currentPresenterView, Context mContext, SocketMessagesInteractor.OnHideLoadingCircle onHideLoadingCircle, SocketMessagesInteractor.OnChangePresenter onChangePresenter);

    /**
     * Callback passed to initializePeer and initializeLocalPeer.
     */
    public interface InitSurfaceView {
        void initLocalSurfaceRenderer();
        void initSurfaceRenderer(String channel);
    }


}
