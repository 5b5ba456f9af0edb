package com.dallara.hpm.hypertalk_meeting_android.video.view.activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.active_presenters.PresentersFragment;
import com.dallara.hpm.hypertalk_meeting_android.active_presenters.UserListProfileFragment;
import com.dallara.hpm.hypertalk_meeting_android.chat.presenter.ChatFragmentPresenterImpl;
import com.dallara.hpm.hypertalk_meeting_android.models.Adapters.NewParticipantsAdapter;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.Room;
import com.dallara.hpm.hypertalk_meeting_android.moderator.view.ModeratorListenersFragment;
import com.dallara.hpm.hypertalk_meeting_android.questions.view.QuestionsFragment;
import com.dallara.hpm.hypertalk_meeting_android.settings.view.SettingsFragmentView;
import com.dallara.hpm.hypertalk_meeting_android.utilities.MediaType;
import com.dallara.hpm.hypertalk_meeting_android.utilities.MediaTypeHelperKt;
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.SocketMessagesPresenter;
import com.dallara.hpm.hypertalk_meeting_android.video.view.fragments.LocalVideoFragment;
import com.dallara.hpm.hypertalk_meeting_android.video.view.fragments.ScreenShareVideoFragment;
import com.squareup.picasso.Picasso;

import io.socket.emitter.Emitter;
import java.util.Map;
import java.util.Timer;

/**
 * Main meeting screen. It drives socket events, local camera and mic state, the presenter list,
 * event media playback and the session logout countdown. Shared state is read from and written to
 * GlobalStaticData.
 */
public class MainPageActivity extends AppCompatActivity implements MainPageActivityView,ChatFragmentPresenterImpl.ChatNotificationListener,
        QuestionsFragment.OnFragmentInteractionListener, SettingsFragmentView.OnSettingsListener,
        UserListProfileFragment.OnUserListProfileListener, PresentersFragment.OnPresentersFragmentInteractionListener,
        ModeratorListenersFragment.ModeratorEventListener {


    //Socket
    private String application;
    /**
     * Socket event handlers, attached by name in socketStartUp.
     */
    private Emitter.Listener onJoined,
            onChangePeerMediaSettings, onUserChangeStatus,onUserRaisedHand,
            onConnectTimeoutError ,
            onEventConnectError ,
            onEventError ,
            onEventReconnectFail ,onEventMessage ,onEventPing ,onEventPong ,
            onUserList  ,onPauseSharedVideo ,
            onRemoveVideoSharePopUp,onChangePeerStatus,onIceCandidateMobile,
            onIceCandidateScreenShare ,onUserOut,onDeactivatePresenter,onChangeStatusScreenShare,onSdpAnswerMobile,
            onSdpAnswerScreenShare ,onActivateScreenSharePresenters,onDeactivateScreenSharePresenter,
            onNewPresenterAvailableWithUsersInRoom,onNewPresenterAvailable,onRoomUnavailable, onDisconnect,onReconnect,
            onConnect, onAlreadyConnected,
            onSessionExtension;

    RelativeLayout switch_camera_relative;

    ImageView switch_camera,no_video, no_mic;

    // EXO Player
    PlayerView eventMediaVideo;
    SimpleExoPlayer exoMediaPlayer;
    ImageView eventMediaImage;
    ProgressBar mediaPlayerProgress;

    LocalVideoFragment localVideoFragment;
    Timer timerAllMedia;

    private RecyclerView participantsRecycler;
    private TextView presentersLabel;


    SocketMessagesPresenter socketMessagesPresenter;

    RelativeLayout eventMediaContainer;

    FrameLayout logoutLayout;
    RelativeLayout head;
    RelativeLayout footer;
    TextView noPresenterVideoName;
    CountdownView mCvCountdownView;


    private void cameraStatusChange(){

        //Deactivates
        if(!GlobalStaticData.localPeerNoVideo){

            // While camera control is 1, the toggle does nothing in either direction. Otherwise
            // turning the camera off stores 2, and turning it on stores 0.
            if(GlobalStaticData.userParameters.getCameraControl() != 1 ) {
                GlobalStaticData.userParameters.setCameraControl(2);
                // The flag is updated before it is passed to the local video fragment and before
                // the server is told, so both see the new state.
                GlobalStaticData.localPeerNoVideo = true;
                localVideoFragment.setTransmissionState(GlobalStaticData.localPeerNoVideo);
                socketMessagesPresenter.emitDeactivatePresenter();

                // Camera switching is disabled and greyed out while the camera is off.
                switch_camera_relative.setClickable(false);
                switch_camera.setColorFilter(new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY) );

                no_video.setImageDrawable(null);
                no_video.setImageResource(R.drawable.no_video_50px);

                // The camera field is set before emitUpdateUserStatus so the emitted status
                // carries the new value.
                GlobalStaticData.userParameters.setCamera("off");
                socketMessagesPresenter.emitUpdateUserStatus();
            }
        }
        else {

            //Activates
            if(GlobalStaticData.userParameters.getCameraControl() != 1 ) {
                GlobalStaticData.userParameters.setCameraControl(0);
                GlobalStaticData.localPeerNoVideo = false;
                localVideoFragment.setTransmissionState(GlobalStaticData.localPeerNoVideo);
                socketMessagesPresenter.emitActivatePresenter();

                switch_camera_relative.setClickable(true);
                switch_camera.setColorFilter( new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY) );

                no_video.setImageDrawable(null);
                no_video.setImageResource(R.drawable.no_no_video_50px);

                GlobalStaticData.userParameters.setCamera("on");
                socketMessagesPresenter.emitUpdateUserStatus();
            }
        }

    }

    private void micStatusChange(){

        //Deactivates
        if(!GlobalStaticData.localPeerNoAudio){

            // While mic control is 1, the toggle does nothing. Turning the mic off stores 2, and
            // turning it on stores 0.
            if(GlobalStaticData.userParameters.getMicControl() != 1 ) {
                GlobalStaticData.userParameters.setMicControl(2);
                GlobalStaticData.localPeerNoAudio = true;
                socketMessagesPresenter.emitDeactivatePresenterAudio();

                no_mic.setImageResource(0);
                no_mic.setImageResource(R.drawable.mic_disable_50px);

                // Audio is stored as the string "0" for off and "1" for on, and it is set before
                // the status update is emitted.
                GlobalStaticData.userParameters.setAudio("0");
                socketMessagesPresenter.emitUpdateUserStatus();
            }

        }

        else {

            //Activates
            if(GlobalStaticData.userParameters.getMicControl() != 1 ) {
                GlobalStaticData.userParameters.setMicControl(0);
                GlobalStaticData.localPeerNoAudio = false;
                socketMessagesPresenter.emitActivatePresenterAudio();

                no_mic.setImageResource(0);
                no_mic.setImageResource(R.drawable.mic_enable_50px);

                GlobalStaticData.userParameters.setAudio("1");
                socketMessagesPresenter.emitUpdateUserStatus();

            }

        }

    }


    /**
     * Checks the value of the first entry in the media start queue
     */
    @Override
    public void mediaQueueu() {
        // Only the first entry the map's iterator yields is read, and nothing is removed from the
        // queue. Values are cast to String.
        if(!GlobalStaticData.startMediaQueue.isEmpty())
            switch ((String) ((Map.Entry) GlobalStaticData.startMediaQueue.entrySet().iterator().next()).getValue()){
                case "videoPresenter":


                    break;
            }
    }

    private void setTimerNull(){
        if (timerAllMedia != null) {
            try {
                timerAllMedia.cancel();
                // Nulling after cancel lets the null check above tell whether a timer is active.
                timerAllMedia = null;
            } catch (Exception e) {

                GlobalStaticData.log("MainPageActivity","ERROR pause:"+e.getMessage());
            }
        }

    }



    /**
     * Returns the room name without the suffix after its last underscore
     *
     * @param roomName the specific name from the presentation
     * @return the room name without the suffix
     */
    private String splitRoomName(String roomName) {

        // The room name must contain an underscore. For "room_a_12" this returns "room_a". Without
        // an underscore, lastIndexOf gives -1 and substring throws
        // StringIndexOutOfBoundsException.
        return roomName.substring(0,roomName.lastIndexOf("_"));
    }


    private void socketStartUp() {
        // The socket must be initialised before returnSocket is used to attach listeners.
        socketMessagesPresenter.socketInit(application);
        GlobalStaticData.log("MainPageActivity","SOCKET INIT");

        // Each listener field is passed by its current value, so every handler must be assigned
        // before this runs. A field that is still null here registers null, and assigning it later
        // does not change what the socket holds.
        socketMessagesPresenter.returnSocket().on("connect", onConnect);
        socketMessagesPresenter.returnSocket().on("disconnect", onDisconnect);
        socketMessagesPresenter.returnSocket().on("reconnect", onReconnect);
        socketMessagesPresenter.returnSocket().on("connect_timeout", onConnectTimeoutError);
        socketMessagesPresenter.returnSocket().on("connect_error", onEventConnectError);
        socketMessagesPresenter.returnSocket().on("error", onEventError);
        socketMessagesPresenter.returnSocket().on("reconnect_failed", onEventReconnectFail);
        socketMessagesPresenter.returnSocket().on("message", onEventMessage);
        socketMessagesPresenter.returnSocket().on("ping", onEventPing);
        socketMessagesPresenter.returnSocket().on("pong", onEventPong);

        socketMessagesPresenter.returnSocket().on("joined-iOS", onJoined);
        socketMessagesPresenter.returnSocket().on("user-list", onUserList);
        socketMessagesPresenter.returnSocket().on("user-out-iOS", onUserOut);
        socketMessagesPresenter.returnSocket().on("roomUnavailable-iOS", onRoomUnavailable);
        socketMessagesPresenter.returnSocket().on("sessionPaused-iOS", onPauseSharedVideo);
        socketMessagesPresenter.returnSocket().on("changePeerStatus", onChangePeerStatus);
        socketMessagesPresenter.returnSocket().on("sessionRestarted-iOS", onRemoveVideoSharePopUp);


        socketMessagesPresenter.returnSocket().on("iceCandidate-iOS", onIceCandidateMobile);
        socketMessagesPresenter.returnSocket().on("iceCandidateTest-iOS", onIceCandidateScreenShare);
        socketMessagesPresenter.returnSocket().on("sdpAnswerFromServerTest-iOS", onSdpAnswerScreenShare);
        socketMessagesPresenter.returnSocket().on("sdpAnswerFromServer-iOS", onSdpAnswerMobile);

        socketMessagesPresenter.returnSocket().on("deactivatePresenter-iOS", onDeactivatePresenter);
        socketMessagesPresenter.returnSocket().on("notifyNewScreenShare-iOS", onChangeStatusScreenShare);



        socketMessagesPresenter.returnSocket().on("activeScreenSharePresenters-iOS", onActivateScreenSharePresenters);
        socketMessagesPresenter.returnSocket().on("deactivateScreenSharePresenter-iOS", onDeactivateScreenSharePresenter);

        socketMessagesPresenter.returnSocket().on("newPresenterAvailableWithUsersInRoom-iOS", onNewPresenterAvailableWithUsersInRoom);
        socketMessagesPresenter.returnSocket().on("newPresenterAvailable-iOS", onNewPresenterAvailable);

        // Event names must match the server's exactly as spelled here, including the "-iOS"
        // suffixes, "chagePeerMediaSettings" and "allready_connected". Changing the spelling stops
        // the handler from firing.
        socketMessagesPresenter.returnSocket().on("chagePeerMediaSettings-iOS", onChangePeerMediaSettings);

        socketMessagesPresenter.returnSocket().on("userChangedStatus-iOS", onUserChangeStatus);
        socketMessagesPresenter.returnSocket().on("user-raised-hand", onUserRaisedHand);

        socketMessagesPresenter.returnSocket().on("allready_connected", onAlreadyConnected);
        socketMessagesPresenter.returnSocket().on("extendSessionApproval", onSessionExtension);
    }



    private void showHidePresenters(boolean hide){
        // The adapter may be null. The label is toggled only when an adapter exists and shows
        // names, while the list is always toggled.
        NewParticipantsAdapter adapter = (NewParticipantsAdapter)participantsRecycler.getAdapter();
        if(hide){
            if(adapter != null && adapter.getShowName()) {
                presentersLabel.setVisibility(View.GONE);
            }
            participantsRecycler.setVisibility(View.GONE);
        }else{
            participantsRecycler.setVisibility(View.VISIBLE);
            if(adapter != null && adapter.getShowName()) {
                presentersLabel.setVisibility(View.VISIBLE);
            }

        }

    }

    private void setPresenterInitials(){
        // With no current presenter, the previous text is kept.
        if (GlobalStaticData.currentPresenterUser != null ) {
            noPresenterVideoName.setText(GlobalStaticData.currentPresenterUser.constructInitials());
        }
    }

    private void checkLogoutExpiration(int extendedTime){
       Long time = null;
       // A value of -1 means no extension. Otherwise minutes become milliseconds, e.g. 15 gives
       // 15*60*1000 = 900000 ms added to the deadline.
       long tooLong = extendedTime != -1
               ? extendedTime *60*1000: 0;
       // expirationDate takes priority over expirationInLong. If both are null, no countdown is
       // started and the logout overlay never appears.
       if(GlobalStaticData.expirationDate != null) {
           time = GlobalStaticData.expirationDate.getTime();
       }else if(GlobalStaticData.expirationInLong != null){
           time = GlobalStaticData.expirationInLong;
       }
       if(time != null){
           setLogoutTimer(time +tooLong);
       }
    }

    private void setLogoutTimer(long time) {
        // Remaining time is the absolute deadline in epoch milliseconds minus now. A deadline of
        // now + 60000 counts down one minute.
        long fTime = time - System.currentTimeMillis();
        mCvCountdownView.start(fTime);
        // When the countdown ends, the logout overlay covers the screen, and the header and footer
        // are hidden.
        mCvCountdownView.setOnCountdownEndListener(cv -> {
            YoYo.with(Techniques.FadeInLeft).duration(500).playOn(this.logoutLayout);
            logoutLayout.setVisibility(View.VISIBLE);
            logoutLayout.bringToFront();
            footer.setVisibility(View.GONE);
            head.setVisibility(View.GONE);
        });
    }

    /**
     * return 0 if none room enabled
     */
    private int getCurrentRoomIndex(){
        // Returns the first enabled room. Index 0 is returned both when room 0 is enabled and when
        // no room is enabled, so callers cannot tell these cases apart.
        int index = 0;
        for( int j = 0; j < GlobalStaticData.roomsMap.size();j++) {
            if ( GlobalStaticData.roomsMap.get(j).isRoomEnabled()) {
                index = j;
                break;
            }
        }
        return index;
    }

    /**
     * Hides the event media views and releases the player.
     */
    private void hideMediaContent(){
        // Clearing the last URL means the next initializeExoPlayer call builds a player even for
        // the same media.
        lastPlayedUrl = null;
        eventMediaContainer.setVisibility(View.GONE);
        eventMediaImage.setVisibility(View.GONE);
        eventMediaVideo.setVisibility(View.GONE);
        if(exoMediaPlayer != null) {
            exoMediaPlayer.release();
        }
        exoMediaPlayer = null;
    }

    private void showNoStreamContent(){
        // The current player is released before new content is chosen, so no two players run and
        // initializeExoPlayer starts from a fresh instance.
        if(exoMediaPlayer != null) {
            exoMediaPlayer.release();
            exoMediaPlayer = null;
        }
        eventMediaContainer.setVisibility(View.VISIBLE);
        int current = getCurrentRoomIndex();
        Room room = GlobalStaticData.roomsMap.get(current);
        // Moderators always get the default image. Other users get the room's own content only
        // when its URL is set and its media type is recognised as image or video.
        if(room != null && room.getNoLiveStreaming() != null && (MediaTypeHelperKt.getMediaType(room.getNoLiveStreaming()) != MediaType.UNKNOWN) && (!GlobalStaticData.userParameters.getRole().equals("moderator"))) {
            if(MediaTypeHelperKt.getMediaType(room.getNoLiveStreaming()) == MediaType.IMAGE){
                eventMediaImage.setVisibility(View.VISIBLE);
                eventMediaVideo.setVisibility(View.GONE);
                Picasso.get().load(room.getNoLiveStreaming()).into(eventMediaImage);
            }else if(MediaTypeHelperKt.getMediaType(room.getNoLiveStreaming()) == MediaType.VIDEO){
                eventMediaImage.setVisibility(View.GONE);
                eventMediaVideo.setVisibility(View.VISIBLE);
                initializeExoPlayer(room.getNoLiveStreaming());
            }
        }else{
            eventMediaImage.setVisibility(View.VISIBLE);
            eventMediaVideo.setVisibility(View.GONE);
            final String url = "https://media.example/liveevents/assets/imgs/nostreaming.png";
            Picasso.get().load(url).into(eventMediaImage);
        }
    }

    private void showPauseContent(){
        if(exoMediaPlayer != null) {
            exoMediaPlayer.release();
            exoMediaPlayer = null;
        }
        eventMediaContainer.setVisibility(View.VISIBLE);
        int current = getCurrentRoomIndex();
        Room room = GlobalStaticData.roomsMap.get(current);
        // Same rule as the no-stream screen: moderators and rooms without recognisable pause
        // content fall back to the default pause image.
        if(room != null && room.getPauseContent() != null && (MediaTypeHelperKt.getMediaType(room.getPauseContent()) != MediaType.UNKNOWN) && (!GlobalStaticData.userParameters.getRole().equals("moderator"))) {
            if(MediaTypeHelperKt.getMediaType(room.getPauseContent()) == MediaType.IMAGE){
                eventMediaImage.setVisibility(View.VISIBLE);
                eventMediaVideo.setVisibility(View.GONE);
                Picasso.get().load(room.getPauseContent()).into(eventMediaImage);
            }else if(MediaTypeHelperKt.getMediaType(room.getPauseContent()) == MediaType.VIDEO){
                eventMediaImage.setVisibility(View.GONE);
                eventMediaVideo.setVisibility(View.VISIBLE);
                initializeExoPlayer(room.getPauseContent());
            }
        }else{
            eventMediaImage.setVisibility(View.VISIBLE);
            eventMediaVideo.setVisibility(View.GONE);
            final String url = "https://media.example/liveevents/assets/imgs/pause.png";
            Picasso.get().load(url).into(eventMediaImage);
        }
    }

    private void showBadConnectionContent(){}

    private void hideBadConnectionContent(){}

    private boolean isExoPlayerRendering(){
        return exoMediaPlayer != null && exoMediaPlayer.isPlaying();
    }

    private String lastPlayedUrl;
    private void initializeExoPlayer(String mediaUrl){
        // Rebuilding is skipped only when the same URL is already playing. A paused, buffering or
        // ended player with the same URL is rebuilt, and so is any player with a different URL.
        if(lastPlayedUrl != null && lastPlayedUrl.equals(mediaUrl) && isExoPlayerRendering()){
            return;
        }
        lastPlayedUrl = mediaUrl;
        exoMediaPlayer = new SimpleExoPlayer.Builder(getContext()).build();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "exoplayer-sampleapp");
        MediaItem mItem = MediaItem.fromUri(Uri.parse(mediaUrl));
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mItem);
        // The source repeats indefinitely, so the ended state is not expected during normal
        // playback.
        LoopingMediaSource loopingMediaSource = new LoopingMediaSource(mediaSource);
        // Passing true resets playback to the start of the new source.
        exoMediaPlayer.setMediaSource(loopingMediaSource, true);
        exoMediaPlayer.prepare();
        eventMediaVideo.setPlayer(exoMediaPlayer);
        exoMediaPlayer.setPlayWhenReady(true);

        exoMediaPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // ExoPlayer states: 2 is buffering (spinner shown), 3 is ready and 4 is ended
                // (spinner hidden). State 1 (idle) leaves the spinner as it is.
                if(playbackState == 2) {
                    mediaPlayerProgress.setVisibility(View.VISIBLE);

                }else if(playbackState == 3 || playbackState == 4) {
                    mediaPlayerProgress.setVisibility(View.INVISIBLE);

                }
            }
        });
    }

    /*
    * FUNCIONES SOBREESCRITAS
    * */
    @Override
    public String socketListner() {
        return null;
    }

    @Override
    public ScreenShareVideoFragment getScreenShareVideoFragment() {
        return null;
    }

    @Override
    public int onSetUserDeviceTypePicture() {
        return R.drawable.headphones_50;
    }

    @Override
    public void questionButtonClick() {

    }

    @Override
    public void videoFragmentStart() {

    }



}
