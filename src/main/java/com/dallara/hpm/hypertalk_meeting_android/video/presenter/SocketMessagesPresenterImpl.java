/*
 * Sits between the meeting activity and two model interactors. Socket events and UI requests
 * arrive here as method calls, and most are forwarded either to this presenter's own
 * SocketMessagesInteractorImpl or to the shared VideoFragmentInteractorImpl, usually with the
 * activity, context, fragments or renderers taken from MainPageActivity. The class also implements
 * the interactors' callback interfaces and passes itself as the listener, so results come back
 * into it and are relayed to MainPageActivity. Several flows set the activity on the video
 * interactor before the work that needs it. After the socket interactor has processed incoming
 * JSON, its presenter and audio user lists are copied into the video interactor.
 */
package com.dallara.hpm.hypertalk_meeting_android.video.presenter;

import android.view.View;

import com.dallara.hpm.hypertalk_meeting_android.models.Adapters.NewParticipantsAdapter;
import com.dallara.hpm.hypertalk_meeting_android.models.Logger;
import com.dallara.hpm.hypertalk_meeting_android.models.User;
import com.dallara.hpm.hypertalk_meeting_android.video.model.SocketMessagesInteractor;
import com.dallara.hpm.hypertalk_meeting_android.video.model.SocketMessagesInteractorImpl;
import com.dallara.hpm.hypertalk_meeting_android.video.model.VideoFragmentInteractor;
import com.dallara.hpm.hypertalk_meeting_android.video.model.VideoFragmentInteractorImpl;
import com.dallara.hpm.hypertalk_meeting_android.video.view.activity.MainPageActivity;

import io.socket.client.Socket;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several callback interfaces so the same object can be handed to the interactors for
 * each of those roles; changePresenter, for example, passes this twice.
 */
public class SocketMessagesPresenterImpl implements SocketMessagesPresenter, SocketMessagesInteractor.MediaStart, VideoFragmentInteractor.InitSurfaceView, SocketMessagesInteractor.OnAudioPresentersAvailable, SocketMessagesInteractor.OnHideLoadingCircle, SocketMessagesInteractor.OnChangePresenter, SocketMessagesInteractor.BlockStuff{

    /**
     * Log tag, used by the error-level log in onPresenterChange.
     */
    private static final String TAG = "SocketMessagesPresenterImpl";
    /**
     * A separate object from the SocketMessagesInteractorImpl that VideoFragmentPresenterImpl
     * creates for itself.
     */
    private SocketMessagesInteractor socketMessagesInteractor;
    private VideoFragmentInteractor videoFragmentInteractor;
    /**
     * Supplies the Activity, context, fragments, renderers, EGL base and progress dialog handed to
     * the interactors, and receives the UI callbacks.
     */
    private MainPageActivity mainPageActivity;

    /**
     * The socket interactor is created once per presenter here; the video interactor is the
     * shared instance that holds the peers.
     */
    public SocketMessagesPresenterImpl(MainPageActivity mainPageActivity){
        this.mainPageActivity = mainPageActivity;
        socketMessagesInteractor = new SocketMessagesInteractorImpl();
        videoFragmentInteractor = VideoFragmentInteractorImpl.getInstance();
    }

   public void socketInit(String socketUrl) {
        socketMessagesInteractor.socketInit(socketUrl);
    }

    public Socket returnSocket(){
       return socketMessagesInteractor.socketReturn();
    }

    /**
     * The activity is set first so the interactor already holds it when it handles the create/join
     * emit; the presenter flag is passed on unchanged.
     */
    public void socketEmitCreateJoin(boolean presenter){
        socketMessagesInteractor.setActivity(mainPageActivity.getActivity());
        socketMessagesInteractor.socketEmitCreateJoin(presenter);
    }

    /**
     * Sets the activity before the socket interactor parses data, passing this as its callback. It
     * then gives the video interactor the progress dialog and the lists that the socket interactor
     * now holds.
     */
    public void createWithExistingPresenters(JSONObject data, String socket_id){
        videoFragmentInteractor.getVideoFragmentInteractorImpl().setActivity(mainPageActivity.getActivity());
        socketMessagesInteractor.createWithExistingPresenters(data, this, socket_id);
        videoFragmentInteractor.getVideoFragmentInteractorImpl().setProgressDialog(mainPageActivity.getProgressDialog());
        // The lists are read only after createWithExistingPresenters returns, so the video
        // interactor receives whatever that call left in the socket interactor.
        videoFragmentInteractor.getVideoFragmentInteractorImpl().setUserList(socketMessagesInteractor.getCurrentPresenter());
        videoFragmentInteractor.getVideoFragmentInteractorImpl().setAudioUserList(socketMessagesInteractor.getAudioUserList(), this);

    }

    public void onSdpAnswer(JSONObject data, String socketId){
        socketMessagesInteractor.onSdpAnswer(data, socketId);
    }

    public void onIceCandidate(JSONObject data, String socketId){
        socketMessagesInteractor.onIceCandidate(data, socketId);

    }

    /**
     * The activity is set before initializeLocalPeer, which takes this as its callback; the
     * surface is then put on top for the same activity.
     */
    public void onChangePeerStatus(){
        videoFragmentInteractor.getVideoFragmentInteractorImpl().setActivity(mainPageActivity.getActivity());
        videoFragmentInteractor.getVideoFragmentInteractorImpl().initializeLocalPeer(this);
        videoFragmentInteractor.getVideoFragmentInteractorImpl().setSurfaceOnTop(mainPageActivity.getActivity());
    }

    public void closePeer(){
        videoFragmentInteractor.getVideoFragmentInteractorImpl().closePeer();
    }

    /**
     * Makes the same interactor call as closeModeratorPeer below, so the two methods are
     * interchangeable.
     */
    public void closePresenterPeer(){
        videoFragmentInteractor.getVideoFragmentInteractorImpl().closeModeratorPeer();
    }

    public void setLocalZOverlay(){
        // Acts on the LocalVideoFragment held by the activity.
        mainPageActivity.getLocalVideoFragment().setLocalZOverlay();
    }

    public void setRemoteZOverlay(){
        // Acts on the VideoFragment held by the activity.
        mainPageActivity.getVideoFragment().setZRemoteOverlay();
    }

    /**
     * This overload also passes the activity and the JSON; the no-argument overload below passes
     * only this.
     */
    public void onDeactivateScreenSharePresenter(JSONObject data){
        videoFragmentInteractor.getVideoFragmentInteractorImpl().deactivateScreenSharePresenter(this, mainPageActivity.getActivity(), data);
    }

    public void onDeactivateScreenSharePresenter(){
        videoFragmentInteractor.getVideoFragmentInteractorImpl().deactivateScreenSharePresenter(this);
    }

    /**
     * The stream list is fetched from the shared video interactor at call time and handed to the
     * socket interactor; onVideoResume does the same.
     */
    public void onVideoPause(){
        socketMessagesInteractor.onVideoPause(videoFragmentInteractor.getVideoFragmentInteractorImpl().getStreamList());
    }

    public void onVideoResume(){
        socketMessagesInteractor.onVideoResume(videoFragmentInteractor.getVideoFragmentInteractorImpl().getStreamList());
    }

    public void changeVideoSlot(){
        videoFragmentInteractor.getVideoFragmentInteractorImpl().changeVideoSlot();
    }

    public void onPause(){
        videoFragmentInteractor.getVideoFragmentInteractorImpl().onPause();
    }

    public void releaseScreenShareEndpoint(){
        socketMessagesInteractor.releaseScreenShareEndpoint();
    }

    public void closeSocket(){
        socketMessagesInteractor.closeSocket();
    }

    /**
     * GONE removes the local renderer from layout rather than only hiding it; no method in this
     * class makes it visible again.
     */
    public void setRenderVisibility(){
        mainPageActivity.getLocalVideoFragment().getSurfaceViewRenderer().setVisibility(View.GONE);
    }
    public void OnResumeAfterPause(){

       videoFragmentInteractor.getVideoFragmentInteractorImpl().onResumeAfterPause();
    }

    public void enablePresenterVideo(){
        videoFragmentInteractor.getVideoFragmentInteractorImpl().enablePresenterVideo();
    }

    public void enableScreenShare(){
        videoFragmentInteractor.getVideoFragmentInteractorImpl().enableScreenShare();
    }

    public void closeLocalPeerOnly(){
        videoFragmentInteractor.getVideoFragmentInteractorImpl().setActivity(mainPageActivity.getActivity());
        videoFragmentInteractor.getVideoFragmentInteractorImpl().closeLocalPeerOnly();
    }

    public void onNewPresenterAvailable(JSONObject data){
        socketMessagesInteractor.onNewPresenterAvailable(data, this);
    }

    /**
     * A JSONException from the interactor is printed and swallowed, so callers get no signal that
     * the peer may not have been closed.
     */
    public void closeUserPeer(JSONObject data){
        try {
            videoFragmentInteractor.getVideoFragmentInteractorImpl().closeUserPeer(data, this);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void startAudioPresenter(JSONObject data){
        socketMessagesInteractor.startAudioPresenter(data, this);

    }

    /**
     * Media is started on the remote VideoFragment renderer first, and presenter video is disabled
     * afterwards.
     */
    public void onActivateScreenSharePresenter(String presenterId){
        videoFragmentInteractor.getVideoFragmentInteractorImpl().startScreenShareMedia(mainPageActivity.getVideoFragment().getSurfaceViewRenderer(), mainPageActivity.getApplicationContext(), presenterId);
        videoFragmentInteractor.getVideoFragmentInteractorImpl().disablePresenterVideo();
    }

    public void socketEmitGetScreenShareInfo(){
        socketMessagesInteractor.socketEmitGetScreenShareInfo();
    }

    public void startMedia(String endpoint){
        videoFragmentInteractor.getVideoFragmentInteractorImpl().initializePeer(this, endpoint);
    }

    public void startAudioMedia(String endpoint){
        videoFragmentInteractor.getVideoFragmentInteractorImpl().startAudioOnlyMedia(mainPageActivity.getVideoFragment().getSurfaceViewRenderer(), mainPageActivity.getApplicationContext(), endpoint, mainPageActivity.getEglBase());
    }

    /**
     * Goes to the interactor interface directly, not through getVideoFragmentInteractorImpl().
     */
    public void setSink(boolean isReceiveOnly){
        videoFragmentInteractor.setSink(isReceiveOnly);
    }

    /**
     * The Boolean is unboxed when passed to setSink(boolean), so a null argument throws
     * NullPointerException.
     */
    @Override
    public void setSinkFromActivity(Boolean isReceiveOnly) {
        setSink(isReceiveOnly);
    }

    public void pauseCheck(){
        mainPageActivity.pauseCheck();
    }

    public void moderatorCameraStatus(String presenter_id){
        mainPageActivity.moderatorCameraStatus(presenter_id);
    }

    /**
     * The isLoading flag is not read: every call hides the loading circle and shows the
     * no-live-stream state.
     */
    @Override
    public void displayLoading(boolean isLoading) {
        mainPageActivity.hideLoadingCircle();
        mainPageActivity.displayNoLiveStream();

    }

    /**
     * Registers the remote renderer with the interactor, then hands startMedia that same renderer
     * together with the endpoint.
     */
    public void initSurfaceRenderer(String endpoint){
        videoFragmentInteractor.setRemoteRender(mainPageActivity.getVideoFragment().getSurfaceViewRenderer());
        videoFragmentInteractor.getVideoFragmentInteractorImpl().startMedia(mainPageActivity.getVideoFragment().getSurfaceViewRenderer(), mainPageActivity.getApplicationContext(), endpoint);
    }

    /**
     * If the activity has no LocalVideoFragment yet, nothing is registered or started;
     * closeLocalSurfaceView has no such check.
     */
    public void initLocalSurfaceRenderer(){
        if(mainPageActivity.getLocalVideoFragment() != null){
            videoFragmentInteractor.setLocalRender(mainPageActivity.getLocalVideoFragment().getSurfaceViewRenderer());
            videoFragmentInteractor.getVideoFragmentInteractorImpl().startLocalMedia(mainPageActivity.getLocalVideoFragment().getSurfaceViewRenderer(),mainPageActivity.getApplicationContext(), mainPageActivity.getEglBase() );}
    }

    public void setUser(JSONObject data) {

    }

    @Override
    public void onAudioPresentersAvailable() {
        mainPageActivity.onAudioPresentersAvailable();
    }

    @Override
    public void onRefreshAudioUsersList() {
        mainPageActivity.onRefreshAudioUsersList();
    }

    @Override
    public void onParticipantsAdapterCreated(NewParticipantsAdapter newParticipantsAdapter) {
        mainPageActivity.onParticipantsAdapterCreated(newParticipantsAdapter);
    }

    /**
     * This presenter is passed as the callback target; onParticipantsAdapterCreated above relays
     * an adapter it receives to the activity.
     */
    public void loadParticipantsAdapter(){
        videoFragmentInteractor.getVideoFragmentInteractorImpl().loadParticipantsAdapter(mainPageActivity.getApplicationContext(), mainPageActivity.getRvParticipants(), this);
    }

    @Override
    public void hideLoadingCircle() {
        mainPageActivity.hideLoadingCircle();
    }



    @Override
    public void changePresenterFalse() {
        mainPageActivity.changePresenterFalse();
    }

    /**
     * The activity is set first; this fills two callback parameters, one for each interface the
     * interactor expects.
     */
    public void changePresenter(int userId){
        videoFragmentInteractor.getVideoFragmentInteractorImpl().setActivity(mainPageActivity.getActivity());
        videoFragmentInteractor.getVideoFragmentInteractorImpl().changePresenter(mainPageActivity.getActivity(), userId, mainPageActivity.getVideoFragment().getSurfaceViewRenderer(), mainPageActivity.getApplicationContext(), this, this);
    }

    /**
     * Follows the same order as createWithExistingPresenters, without the progress dialog or a
     * socket id.
     */
    public void onNewPresenterInRoom(JSONObject data){
        videoFragmentInteractor.getVideoFragmentInteractorImpl().setActivity(mainPageActivity.getActivity());
        socketMessagesInteractor.onNewPresenterInRoom(data, this);
        videoFragmentInteractor.getVideoFragmentInteractorImpl().setUserList(socketMessagesInteractor.getCurrentPresenter());
        videoFragmentInteractor.getVideoFragmentInteractorImpl().setAudioUserList(socketMessagesInteractor.getAudioUserList(), this);

    }
    /**
     * Camera state is applied through the socket interactor before the activity is told to refresh
     * the audio users list.
     */
    public void onPresenterChange(){
        setCameraOnOff();
        Logger.LogError(TAG, "onPresenterChange - > getAudioUsersList()");
        onRefreshAudioUsersList();

    }

    public void onNewPresenterWithUsersInRoomAvailable(JSONObject data){
        videoFragmentInteractor.getVideoFragmentInteractorImpl().onNewPresenterWithUsersInRoomAvailable(data, mainPageActivity.getVideoFragment().getSurfaceViewRenderer(), mainPageActivity.getContext());
    }

    public void switchCamera() {
        videoFragmentInteractor.getVideoFragmentInteractorImpl().switchCamera();
    }

    /**
     * The four emit*Presenter* methods only toggle local video or audio through the video
     * interactor and make no socket interactor call here.
     */
    public void emitDeactivatePresenter() {
        videoFragmentInteractor.getVideoFragmentInteractorImpl().deactivateLocalVideo();
    }


    public void emitActivatePresenter(){
        videoFragmentInteractor.getVideoFragmentInteractorImpl().activateLocalVideo();
    }


    public void emitDeactivatePresenterAudio() {
        videoFragmentInteractor.getVideoFragmentInteractorImpl().deactivateLocalAudio();
    }

    public void emitActivatePresenterAudio(){
        videoFragmentInteractor.getVideoFragmentInteractorImpl().activateLocalAudio();
    }



    public void onChangePeerStatusForOtherUser(JSONObject data){
        videoFragmentInteractor.getVideoFragmentInteractorImpl().onChangePeerStatusForOtherUser(data);
    }

    /**
     * Returns the list exactly as the interactor produces it.
     */
    public List<User> removeUserFromList(JSONObject data){
        return videoFragmentInteractor.getVideoFragmentInteractorImpl().removeUserFromList(data);
    }

    public void closeModeratorPeer(){
        videoFragmentInteractor.getVideoFragmentInteractorImpl().closeModeratorPeer();
    }

    public void disablePresenterVideo(){ }

    public void onChangePeerMediaSettings(JSONObject data){
        socketMessagesInteractor.onChangePeerMediaSettings(data, this);
    }

    public void emitUpdateUserStatus(){
        socketMessagesInteractor.emitUpdateUserStatus();
    }

    public void userChangedStatus(JSONObject data){
        socketMessagesInteractor.userChangedStatus(data, this);
    }

    public void setCameraOnOff(){
        socketMessagesInteractor.setCameraOnOff(this);
    }

    @Override
    public void closeSurfaceView() {
        videoFragmentInteractor.closeSurfaceView(mainPageActivity.getVideoFragment().getSurfaceViewRenderer());
    }

    @Override
    public void closeScreenShare(String trackId) {
        videoFragmentInteractor.closeScreenShare(trackId);
    }

    @Override
    public void removeTrack(String streamId) {
        // Passes the current stream list and the remote renderer along with streamId; addTrack and
        // the Ss variants use the same list and renderer.
        videoFragmentInteractor.removeVideo(videoFragmentInteractor.getVideoFragmentInteractorImpl().getStreamList(),mainPageActivity.getVideoFragment().getSurfaceViewRenderer(), streamId);
    }

    @Override
    public void addTrack(String streamId) {
        videoFragmentInteractor.addVideo(videoFragmentInteractor.getVideoFragmentInteractorImpl().getStreamList(),mainPageActivity.getVideoFragment().getSurfaceViewRenderer(), streamId);
    }

    @Override
    public void removeSsTrack() {
        videoFragmentInteractor.removeSsVideo(videoFragmentInteractor.getVideoFragmentInteractorImpl().getStreamList(),mainPageActivity.getVideoFragment().getSurfaceViewRenderer());
    }

    @Override
    public void addSsTrack() {
        videoFragmentInteractor.addSsVideo(videoFragmentInteractor.getVideoFragmentInteractorImpl().getStreamList(),mainPageActivity.getVideoFragment().getSurfaceViewRenderer());
    }

    @Override
    public void setSsSinkFromActivity(boolean isReceiveOnly) {
        // Calls setSsSink on the interactor interface directly, like setSink.
        videoFragmentInteractor.setSsSink(isReceiveOnly);
    }

    /**
     * Unlike initLocalSurfaceRenderer, this does not check whether the local fragment is null.
     */
    public void closeLocalSurfaceView(){
        videoFragmentInteractor.closeSurfaceView(mainPageActivity.getLocalVideoFragment().getSurfaceViewRenderer());
    }

    @Override
    public void changeStatusLocalMedia() {
        videoFragmentInteractor.changeStatusLocalMedia();
    }

    public void emitRaiseHand(boolean isRaised){
        socketMessagesInteractor.emitRaiseHand(isRaised);
    }

    @Override
    public void changeStatus() {
        mainPageActivity.changeStatus();
    }

    @Override
    public void changeAppearance(String appearance) {
        // Forwards to the activity method spelled changeApperance.
        mainPageActivity.changeApperance(appearance);
    }

    @Override
    public void changeCameraOnOff(String camera) {
        mainPageActivity.changeCameraOnOff(camera);
    }

}
