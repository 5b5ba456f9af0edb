/*
 * Contract for the socket signalling layer: it opens and closes the connection, emits room,
 * presenter, status and hand-raise messages, and handles incoming presenter, ICE candidate and SDP
 * answer messages given as JSONObjects. Handlers for incoming events take the nested callback
 * interfaces, so the view can react without the socket code holding view types.
 */
package com.dallara.hpm.hypertalk_meeting_android.video.model;

import android.app.Activity;

import com.dallara.hpm.hypertalk_meeting_android.models.Adapters.NewParticipantsAdapter;
import com.dallara.hpm.hypertalk_meeting_android.models.User;

import io.socket.client.Socket;

import java.util.HashMap;

import org.json.JSONObject;
import org.webrtc.MediaStream;

public interface SocketMessagesInteractor {
    void socketInit(String url);

    void setActivity(Activity activity);

    void socketEmitCreateJoin(boolean  includesTurn);

    void createWithExistingPresenters(JSONObject obj, MediaStart mediaStart, String type);

    void setCameraOnOff(BlockStuff blockStuff);

    void onNewPresenterAvailable(JSONObject obj, MediaStart mediaStart);

    void onNewPresenterInRoom(JSONObject obj, MediaStart mediaStart);

    void userChangedStatus(JSONObject obj, BlockStuff blockStuff);

    void socketEmitGetScreenShareInfo();

    /**
     * Passed to createWithExistingPresenters, onNewPresenterAvailable, onNewPresenterInRoom and
     * startAudioPresenter, so the view can start video or audio for a channel and update the sink,
     * loading and moderator camera state.
     */
    interface MediaStart {
        void startMedia(String channel);
        void startAudioMedia(String channel);
        void setSink(boolean visibility);
        void displayLoading(boolean show);
        void moderatorCameraStatus(String status);
        void pauseCheck();
    }
    /**
     * Passed to setCameraOnOff, userChangedStatus and onChangePeerMediaSettings so the view can
     * update appearance, camera state and status.
     */
    interface BlockStuff {
        void changeAppearance(String value);
        void changeCameraOnOff(String status);
        void changeStatus();
    }

    interface OnChangePresenter {
        void onPresenterChange();
    }

    /**
     * Handed to VideoFragmentInteractor.setAudioUserList, loadParticipantsAdapter and
     * closeUserPeer; onParticipantsAdapterCreated delivers the adapter that was built.
     */
    interface OnAudioPresentersAvailable {
        void onAudioPresentersAvailable();
        void onParticipantsAdapterCreated(NewParticipantsAdapter participantsAdapter);
        void onRefreshAudioUsersList();
    }

    /**
     * Handed to VideoFragmentInteractor.onUserList.
     */
    interface AudioListManager {
        void onRefreshAudioList();
    }

    void emitMessageViewer(String key, String value);

    void emitRaiseHand(boolean raiseHand);

    void emitUpdateUserStatus();

    void emitActivatePresenter();

    void emitDeactivatePresenter();

    void closeSocket();

    void onIceCandidate(JSONObject jsonObject,String channel);

    void onSdpAnswer(JSONObject jsonObject,String channel);

    HashMap<String, User> getAudioUserList();

    void startAudioPresenter(JSONObject jsonObject, MediaStart mediaStart);

    void onChangePeerMediaSettings(JSONObject jsonObject, BlockStuff blockStuff);

    void onVideoPause(HashMap<String, MediaStream> allRemoteStreams);

    void onVideoResume(HashMap<String, MediaStream> allRemoteStreams);

    void onNewPresenterWithUserInRoomAvailable(JSONObject jsonObject);

    void changePresenterFalse();

    Socket socketReturn();

    void releaseScreenShareEndpoint();


    User getCurrentPresenter();

    /**
     * Handed to VideoFragmentInteractor.changePresenter together with OnChangePresenter.
     */
    interface OnHideLoadingCircle {
        void changePresenterFalse();

        void hideLoadingCircle();
    }
}
