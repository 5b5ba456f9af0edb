/*
 * Contract for the presenter that drives the meeting's socket signalling and WebRTC peers. It
 * covers opening and closing the socket, relaying ICE candidates and SDP answers per presenter,
 * closing peers and renderers, and toggling camera, audio, screen share and presenter slots. It
 * also handles server events passed in as JSONObject results, and because it extends Timer,
 * implementations must supply the Timer members too.
 */
package com.dallara.hpm.hypertalk_meeting_android.video.presenter;

import com.dallara.hpm.hypertalk_meeting_android.models.Timer;
import com.dallara.hpm.hypertalk_meeting_android.models.User;

import io.socket.client.Socket;

import java.util.List;

import org.json.JSONObject;

public interface SocketMessagesPresenter extends Timer {
    /* Socket functions */
    void socketInit(String streamId);
    Socket returnSocket();
    void socketEmitCreateJoin(boolean peerCreated);
    void socketEmitGetScreenShareInfo();
    void closeSocket();

    /* Local Peer functions */
    void onIceCandidate(JSONObject jsonObject, String presenterId);

    void onSdpAnswer(JSONObject jsonObject, String presenterId);

    void closePeer();

    void closeSurfaceView();

    void closeLocalSurfaceView();

    void closeModeratorPeer();

    void closePresenterPeer();

    void closeLocalPeerOnly();

    void closeUserPeer(JSONObject jsonObject);

    void switchCamera();

    /* Media options functions */
    void setRenderVisibility();

    void setCameraOnOff();

    void emitActivatePresenter();
    void emitActivatePresenterAudio();

    void emitUpdateUserStatus();

    /* Pause functions */
    void onVideoPause();

    void onVideoResume();

    /* Other functions */
    void setLocalZOverlay();
    void setRemoteZOverlay();

    void onNewPresenterInRoom(JSONObject results);


    /* Video presenter */
    void enablePresenterVideo();
    void disablePresenterVideo();
    void changePresenter(int position);
    void onActivateScreenSharePresenter(String id);
    void changeStatusLocalMedia();

    void emitDeactivatePresenter();
    void emitDeactivatePresenterAudio();
    void closeScreenShare(String id);
    void releaseScreenShareEndpoint();
    void enableScreenShare();
    void userChangedStatus(JSONObject results);

    void onChangePeerMediaSettings(JSONObject results);

    void changeVideoSlot();

    void onNewPresenterAvailable(JSONObject results);

    void startAudioPresenter(JSONObject results);
    void createWithExistingPresenters(JSONObject results, String presenterId);

    void onNewPresenterWithUsersInRoomAvailable(JSONObject results);

    /**
     * Both sink setters take their value from the activity; the screen share one uses a primitive
     * boolean and the other a Boolean.
     */
    void setSsSinkFromActivity(boolean sink);
    void removeSsTrack();
    void addSsTrack();
    void onPause();

    void onChangePeerStatus();
    void OnResumeAfterPause();

    void onChangePeerStatusForOtherUser(JSONObject results);
    void setSinkFromActivity(Boolean sink);

    /**
     * Two overloads: one takes the server's results object and the other takes no payload.
     */
    void onDeactivateScreenSharePresenter(JSONObject results);
    void onDeactivateScreenSharePresenter();

    /**
     * Tracks are addressed by their string id.
     */
    void removeTrack(String trackId);
    void addTrack(String trackId);
    void emitRaiseHand(boolean flag);
    /**
     * Returns a list of User objects for the id carried in the given JSONObject.
     */
    List<User> removeUserFromList(JSONObject id);

    void setUser(JSONObject res);
    void loadParticipantsAdapter();
}
