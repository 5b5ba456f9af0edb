package com.dallara.hpm.hypertalk_meeting_android.video.view.activity;

import android.animation.Animator;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.tabs.TabLayout;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.active_presenters.Presenters;
import com.dallara.hpm.hypertalk_meeting_android.active_presenters.PresentersFragment;
import com.dallara.hpm.hypertalk_meeting_android.active_presenters.UserListProfileFragment;
import com.dallara.hpm.hypertalk_meeting_android.chat.presenter.ChatFragmentPresenterImpl;
import com.dallara.hpm.hypertalk_meeting_android.chat_private.PrivateChatFragment;
import com.dallara.hpm.hypertalk_meeting_android.library.LibraryFragment;
import com.dallara.hpm.hypertalk_meeting_android.library.LibraryFragmentCallback;
import com.dallara.hpm.hypertalk_meeting_android.models.Adapters.NewParticipantsAdapter;
import com.dallara.hpm.hypertalk_meeting_android.models.AnimationFunc;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.Logger;
import com.dallara.hpm.hypertalk_meeting_android.models.socket.SocketHandler;
import com.dallara.hpm.hypertalk_meeting_android.moderator.view.ModeratorListenersFragment;
import com.dallara.hpm.hypertalk_meeting_android.questions.view.QuestionsFragment;
import com.dallara.hpm.hypertalk_meeting_android.settings.view.SettingsFragmentView;
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.MainPagePresenter;
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.SocketMessagesPresenter;
import com.dallara.hpm.hypertalk_meeting_android.video.view.fragments.LocalVideoFragment;
import com.dallara.hpm.hypertalk_meeting_android.video.view.fragments.VideoFragment;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.EglBase;

public class MainPageActivity extends AppCompatActivity implements
        MainPageActivityView,
        ChatFragmentPresenterImpl.ChatNotificationListener,
        QuestionsFragment.OnFragmentInteractionListener,
        SettingsFragmentView.OnSettingsListener,
        UserListProfileFragment.OnUserListProfileListener,
        PresentersFragment.OnPresentersFragmentInteractionListener,
        ModeratorListenersFragment.ModeratorEventListener{

    SocketMessagesPresenter socketMessagesPresenter;
    private MainPagePresenter mainPagePresenter;

    LocalVideoFragment localVideoFragment;
    VideoFragment videoFragment;
    PrivateChatFragment privateChatFragment;
    QuestionsFragment questionsFragment;
    SettingsFragmentView settingsFragmentView;
    LibraryFragment libraryFragment;

    AnimationFunc animation;

    /**
     * Holds the current view; the values used here are "video", "chat" and "screenShare".
     */
    private String onScreen;

    TextView mainToolbarTitle;

    private DrawerLayout mDrawer;

    private TabLayout smartTabLayout;

    private View mainFooter;
    RelativeLayout footer;
    RelativeLayout topBar;
    RelativeLayout add_question;

    ImageView settingsButton;

    ImageView no_video;
    ImageView switch_camera;
    ImageView no_mic;

    FrameLayout fragmentChatContainer;
    FrameLayout presentersFrameContainer;
    FrameLayout fragmentVideoContainer;
    FrameLayout fragmentQuestionsContainer;
    FrameLayout fragmentSettingsContainer;
    FrameLayout fragmentShareScreenContainer;

    RelativeLayout no_video_relative;
    RelativeLayout no_mic_relative;
    RelativeLayout switch_camera_relative;
    RelativeLayout settings_button_relative;
    RelativeLayout noPresenterVideo;
    RelativeLayout screenShareBadgeNotification;
    RelativeLayout settingsLayout;
    RelativeLayout no_screen_content;

    RelativeLayout notification_count_relative;
    TextView badge_notification;

    private EglBase eglBase;

    private FrameLayout progress_bar_container;

    NewParticipantsAdapter participantsAdapter;

    /**
     * Holds "on" or "off".
     */
    private String cameraStatusActiveModerator;

    /**
     * While true, the footer and presenters stay hidden in several places.
     */
    private boolean pauseSharedMedia;

    private boolean firstConnect;

    Handler handler;

    /**
     * A value greater than -1 makes a room change refresh the library.
     */
    private int libraryTabIndex;

    private String application;

    private boolean onBackFromSettings;
    private boolean isScreenShareActive;

    boolean streamActive;

    /**
     * Lets the first disconnection callback request screen share info once.
     */
    private boolean firstSsRequest;
    private boolean isDisconnected;
    private boolean roomUnavailable;

    private void setHeaderFooterVisible(){
        // Visibility is restored in onAnimationStart so a bar that is GONE or INVISIBLE is drawn
        // while it returns to translation 0 and alpha 1 over 100 ms.
        topBar.animate()
                .translationY(0)
                .alpha(1)
                .setDuration(100)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        topBar.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }
                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }
                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
        footer.animate()
                .translationY(0)
                .alpha(1)
                .setDuration(100)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        footer.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }
                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }
                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
    }

    public void notifyAdapterDataChanged() {

        runOnUiThread(() ->
        {
            if (participantsAdapter != null) {
                // The adapter is checked when the task is posted; the refresh itself runs one
                // second later on the main looper.
                new Handler().postDelayed(() -> participantsAdapter.notifyDataSetChanged(), 1000);
            }
        });

    }

    @Override
    public void onParticipantsAdapterCreated(NewParticipantsAdapter adapter) {
        participantsAdapter = adapter;
        // An empty participant list calls showHidePresenters(true) and turns off the name display
        // if it is on.
        if(participantsAdapter.getItemCount() == 0){
            showHidePresenters(true);
            if(participantsAdapter.getShowName()){
                participantsAdapter.showHideName();
            }
        }
    }

    @Override
    public Drawable setDrawableTint(Drawable drawable, int color) {
        return mainPagePresenter.setDrawableTint(getActivity(), drawable, color);
    }

    /**
     * Mostrar u ocultar el footer
     * @param visible : boolean para mostrar u ocultar el footer
     */
    @Override
    public void setFooterVisible(boolean visible) {
        if(visible) {
            mainFooter.setVisibility(View.VISIBLE);
        } else {
            mainFooter.setVisibility(View.GONE);
        }
    }

    public void changeRoom(final int position) {

        // All rooms are disabled first, so exactly one room is enabled afterwards. position must
        // be valid for roomsMap.get.
        for(int i = 0; i < GlobalStaticData.roomsMap.size(); i++){
            GlobalStaticData.roomsMap.get(i).setRoomEnabled(false);
        }
        GlobalStaticData.roomsMap.get(position).setRoomEnabled(true);


        // Picking the room already joined only updates the enabled flags. When disconnected, the
        // drawer closes and screen share is cleared, but the room is not reinitialized.
        if(!GlobalStaticData.roomsMap.get(position).getmName().equals(GlobalStaticData.room)) {

            runOnUiThread(() -> {
                mDrawer.closeDrawers();
                isScreenShareActive = false;
                Logger.LogError("MainPageActivity", "Change Room isDisconnected: " + isDisconnected);
                if (!isDisconnected) {
                    // The rebuild waits 500 ms after the drawer starts closing. The title is read
                    // after reinitializeRoom() has set the new room.
                    new Handler().postDelayed(() -> {
                        reinitializeRoom(position);
                        progress_bar_container.setVisibility(View.VISIBLE);
                        showHidePresenters(true);
                        // Shows the new room name up to its last underscore, so "lobby_12" becomes
                        // "lobby". The name must contain an underscore, because lastIndexOf
                        // returns -1 without one and substring(0, -1) throws.
                        mainToolbarTitle.setText(GlobalStaticData.userParameters.getRoom().substring(0, GlobalStaticData.userParameters.getRoom().lastIndexOf("_")));
                        Presenters.getInstance().removeAllUsers();
                        onRefreshAudioUsersList();
                        footer.setVisibility(View.GONE);
                        hideMediaContent();
                        // A value of -1 means there is no library tab, so there is nothing to
                        // refresh.
                        if (libraryTabIndex > -1) {
                            refreshLibraryContent();
                        }
                    }, 500);
                }

            });
        }

    }

    private void refreshLibraryContent() {
        if (libraryFragment != null) {
            ((LibraryFragmentCallback) libraryFragment).requestData();
        }
    }

    private void reinitializeRoom(int position) {
        Logger.LogError("MainPageActivity", "ShowLoadingCircle -> : reinitializeRoom()");
        showLoadingCircle();
        GlobalStaticData.userParameters.setRoom(GlobalStaticData.roomsMap.get(position).getmName());
        GlobalStaticData.userParameters.setType("viewer");
        GlobalStaticData.userParameters.setRoomId(Integer.toString(GlobalStaticData.roomsMap.get(position).getId()));
        GlobalStaticData.isPause = false;
        GlobalStaticData.currentPresenterUser = null;
        GlobalStaticData.audioUserList.clear();
        roomUnavailable = false;
        firstConnect = true;
        GlobalStaticData.position = position;
        GlobalStaticData.room = GlobalStaticData.roomsMap.get(position).getmName();
        mDrawer.closeDrawers();
        // The local peer, the remote peer and the socket are closed before allPeerHashMap is
        // cleared and the fragments are rebuilt. Every room change rejoins as a viewer with no
        // current presenter and an empty audio list.
        socketMessagesPresenter.closeLocalPeerOnly();
        socketMessagesPresenter.closePeer();
        socketMessagesPresenter.closeSocket();
        GlobalStaticData.allPeerHashMap.clear();
        runOnUiThread(() -> {
            screenShareBadgeNotification.setVisibility(View.GONE);
            mainPagePresenter.notifyRoomChange(position);
        });
        getSupportFragmentManager().beginTransaction().remove(localVideoFragment).commit();
        if(localVideoFragment != null){
            localVideoFragment.destroyRemoteRenderer();
        }
        localVideoFragment = null;
        getSupportFragmentManager().beginTransaction().remove(videoFragment).commit();
        if(videoFragment != null){
            videoFragment.destroyRemoteRenderer();
        }
        videoFragment = null;
        getSupportFragmentManager().beginTransaction().remove(privateChatFragment).commit();
        getSupportFragmentManager().beginTransaction().remove(questionsFragment).commit();
        videoFragment = new VideoFragment();
        localVideoFragment = new LocalVideoFragment();
        privateChatFragment = new PrivateChatFragment();
        questionsFragment = new QuestionsFragment();
        questionsFragment.setApplication(application);
        addFragmentToContainer(R.id.fragment_video_container, videoFragment, "video_fragment");
        addFragmentToContainer(R.id.fragment_local_video_container, localVideoFragment, "local_video_fragment");
        addFragmentToContainer(R.id.fragment_chat_container, privateChatFragment, "chat_fragment");
        addFragmentToContainer(R.id.fragment_questions_container, questionsFragment, "question_fragment");
        // position and room are set again after renitialization(), so the new room's values are in
        // place when socketStartUp() runs, whatever renitialization() leaves.
        GlobalStaticData.renitialization();
        GlobalStaticData.position = position;
        GlobalStaticData.room = GlobalStaticData.roomsMap.get(position).getmName();
        socketStartUp();
        // After 2.5 s the new room is asked for viewer questions and screen share info, and the
        // progress overlay is hidden. Outside "med" and "fitt", presenters are hidden on the video
        // screen unless shared media is paused. In those two applications this happens only for
        // moderators, who also lose the add-question button.
        new Handler().postDelayed(() -> {
            SocketHandler.getInstance().emitMessage("getViewerQuestions");
            socketMessagesPresenter.socketEmitGetScreenShareInfo();
            progress_bar_container.setVisibility(View.GONE);
            if (onScreen.equals("video")) {
                if(!application.equals("med") && !application.equals("fitt") && !pauseSharedMedia){
                    showHidePresenters(false);
                } else {
                    if (GlobalStaticData.userParameters.getRole().equals("moderator")
                            && !pauseSharedMedia) {
                        if (onScreen.equals("video")) {
                            showHidePresenters(false);
                        }
                        add_question.setVisibility(View.GONE);
                    }
                }
            }
            footer.setVisibility(View.VISIBLE);
        }, 2500);
        Logger.LogError("MainPageActivity", "Reinitialize room pause");
    }

    @Override
    public void onNewMessage(final int counter) {
        // A count of 0 hides the badge, and counts above 99 read "99+", so 150 shows "99+". With
        // the chat on screen the badge is left as is and the global counter is reset to 0.
        runOnUiThread(() -> {
            if (!onScreen.equals("chat")) {
                if (counter == 0) {
                    notification_count_relative.setVisibility(View.GONE);
                    return;
                }
                notification_count_relative.setVisibility(View.VISIBLE);
                String text = counter > 99 ? "99+" : String.valueOf(counter);
                badge_notification.setText(text);
            } else {
                GlobalStaticData.counterMessages = 0;
            }
        });
    }

    @Override
    public void changeLoadingCircleStatus (boolean statusConnecting, final String configRole) {
        Logger.LogError(MainPageActivity.class.getSimpleName(), "changeLoadingCircleStatus -> statusType:  " +
                configRole);
        if(statusConnecting) {
            // While connecting, only viewer and screenShare roles show the loading circle; other
            // roles change nothing.
            if (configRole.equals("viewer") || configRole.equals("screenShare")) {
                showLoadingCircle();
            } else {
                return;
            }
        } else {
            // Disconnection hides the circle only after 2 s. Screen share info is requested once,
            // on the first pass, and only if the screen share view is showing. firstSsRequest is
            // cleared even when it is not showing.
            handler.postDelayed(() -> {
                hideLoadingCircle();
                if (firstSsRequest) {
                    if (onScreen.equals("screenShare")) {
                        GlobalStaticData.screenShareButtonPushed = false;
                        socketMessagesPresenter.socketEmitGetScreenShareInfo();
                    }
                    firstSsRequest = false;
                }
            }, 2000);
        }
    }

    @Override
    public void changeStatus() {
        runOnUiThread(() -> {
            // A control value of 1 turns the mic off and 0 turns it on; any other value leaves the
            // mic untouched. A GRAY multiply filter dims the icon and a WHITE one keeps its
            // colors.
            if (GlobalStaticData.userParameters.getMicControl() == 1) {
                GlobalStaticData.userParameters.setAudio("0");
                GlobalStaticData.localPeerNoAudio = true;
                socketMessagesPresenter.emitDeactivatePresenterAudio();
                // The image is cleared first so the new resource is applied even if the same id
                // was set before.
                no_mic.setImageResource(0);
                no_mic.setImageResource(R.drawable.mic_disable_50px);
                no_mic_relative.setClickable(false);
                no_mic.setColorFilter(new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY));
            } else if (GlobalStaticData.userParameters.getMicControl() == 0) {
                GlobalStaticData.userParameters.setAudio("1");
                GlobalStaticData.localPeerNoAudio = false;
                socketMessagesPresenter.emitActivatePresenterAudio();
                no_mic.setImageResource(0);
                no_mic.setImageResource(R.drawable.mic_enable_50px);
                no_mic_relative.setClickable(true);
                no_mic.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY));
            }

            // The camera follows the same mapping as the mic: 1 stops transmission and 0 resumes
            // it.
            if (GlobalStaticData.userParameters.getCameraControl() == 1) {
                GlobalStaticData.localPeerNoVideo = true;
                localVideoFragment.setTransmissionState(GlobalStaticData.localPeerNoVideo);
                socketMessagesPresenter.emitDeactivatePresenter();
                no_video.setImageDrawable(null);
                no_video.setImageResource(R.drawable.no_video_50px);
                GlobalStaticData.userParameters.setCamera("off");
                no_video_relative.setClickable(false);
                switch_camera_relative.setClickable(false);
                no_video.setColorFilter(new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY));
                switch_camera.setColorFilter(new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY));
            } else if (GlobalStaticData.userParameters.getCameraControl() == 0) {
                GlobalStaticData.userParameters.setCamera("on");
                GlobalStaticData.localPeerNoVideo = false;
                localVideoFragment.setTransmissionState(GlobalStaticData.localPeerNoVideo);
                socketMessagesPresenter.emitActivatePresenter();
                switch_camera_relative.setClickable(true);
                switch_camera.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY));
                no_video_relative.setClickable(true);
                no_video.setImageDrawable(null);
                no_video.setImageResource(R.drawable.no_no_video_50px);
                no_video.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY));
            }
            // The status update is emitted even when neither control matched 0 or 1.
            socketMessagesPresenter.emitUpdateUserStatus();
        });
    }

    @Override
    public void changeApperance(final String cameraStatus) {
        // Appearance changes are ignored while the session is paused.
        if(GlobalStaticData.sesionPause){
            return;
        } else {
            runOnUiThread(() -> {
                // "off" records the status even off the video screen, but the placeholder with
                // initials appears only on the video screen.
                if (cameraStatus.equals("off")) {
                    if (onScreen.equals("video")) {
                        noPresenterVideo.setVisibility(View.VISIBLE);
                        setPresenterInitials();
                        hideMediaContent();
                        fragmentVideoContainer.setVisibility(View.GONE);
                    }
                    cameraStatusActiveModerator = "off";
                } else {
                    cameraStatusActiveModerator = "on";
                    noPresenterVideo.setVisibility(View.GONE);
                    hideMediaContent();
                    fragmentVideoContainer.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void changeCameraOnOff(String data) {
        moderatorCameraStatus(data);
    }

    @Override
    public void pauseCheck() {
        reconnectMediaUI();
    }

    @Override
    public void moderatorCameraStatus(String cameraStatus) {
        // This only records the status; the UI is updated by changeApperance.
        cameraStatusActiveModerator = cameraStatus;
    }

    @Override
    public void changePresenterFalse() {
        runOnUiThread(() -> {
            // This uses the same visibility rule as the end of reinitializeRoom.
            if(!application.equals("med") && !application.equals("fitt") && !pauseSharedMedia){
                if (onScreen.equals("video")) {
                    showHidePresenters(false);
                }
            } else {
                if (GlobalStaticData.userParameters.getRole().equals("moderator")
                        && !pauseSharedMedia) {
                    if (onScreen.equals("video")) {
                        showHidePresenters(false);
                    }
                    add_question.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void loadParticipantAdapter() {

        runOnUiThread(() -> {
            if (socketMessagesPresenter != null) {
                socketMessagesPresenter.loadParticipantsAdapter();
            }
        });
    }

    @Override
    public EglBase getEglBase() {
        return eglBase;
    }

    @Override
    public void displayNoLiveStream() {
        runOnUiThread(this::showNoStreamContent);
    }

    @Override
    public void displayNoLiveImage() {
        runOnUiThread(this::showNoStreamContent);
    }

    @Override
    public void onBackSettings() {
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        Animation fromLeftItemAnimation = AnimationUtils.loadAnimation(this,R.anim.item_animation_from_left);
        fragmentSettingsContainer.startAnimation(fromLeftItemAnimation);
        fragmentSettingsContainer.setVisibility(View.GONE);
        // The footer stays hidden while shared media is paused.
        if(!pauseSharedMedia) {
            footer.setVisibility(View.VISIBLE);
        }
        onScreen = "video";
        // The flag is set before tab 0 is selected, so it is already true when the tab-selected
        // listeners run.
        onBackFromSettings = true;
        smartTabLayout.getTabAt(0).select();
    }

    @Override
    public void emitUpdate() {
        // The status is emitted only while no stream is active.
        if (!streamActive){
            socketMessagesPresenter.emitUpdateUserStatus();
        }
    }

    @Override
    public void onDeleteFragment() {
        getSupportFragmentManager().beginTransaction().remove(settingsFragmentView).commit();
        // The field is cleared so the next settings view needs a new instance.
        settingsFragmentView = null;
    }

    private void deactivateScreenShare(JSONObject data) {
        // If "name" is missing, the alert shows the message with an empty name.
        String screenshareUserName = "";
        try {
            screenshareUserName = data.getString("name");
        } catch (JSONException e) {
            GlobalStaticData.log("MainPageActivity", "ERROR 37:" + e.getMessage());
        }
        animation.alertMessage(getActivity(), "ScreenShare Deactivated",
                screenshareUserName + " has stoped sharing.", R.drawable.screensharing,
                R.color.sent_message_avatar);
        // Only the user watching the screen share is moved back to video. The track and sink are
        // switched before the UI changes.
        if(onScreen.equals("screenShare")) {
            onScreen = "video";
            socketMessagesPresenter.addTrack(onScreen);
            socketMessagesPresenter.setSinkFromActivity(true);
            runOnUiThread(() -> {
                settingsLayout.setVisibility(View.GONE);
                settingsButton.setVisibility(View.VISIBLE);
                settings_button_relative.setVisibility(View.VISIBLE);
                settings_button_relative.setBackgroundResource(R.drawable.circle_settings);
                mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                smartTabLayout.getTabAt(0).select();
                if(!application.equals("med") && !application.equals("fitt") && !pauseSharedMedia){
                    if (onScreen.equals("video")) {
                        showHidePresenters(true);
                    }
                } else {
                    if (GlobalStaticData.userParameters.getRole().equals("moderator")
                            && !pauseSharedMedia) {
                        if (onScreen.equals("video")) {
                            showHidePresenters(true);
                        }
                        add_question.setVisibility(View.GONE);
                    }
                }
                // The add-question button ends hidden on every path.
                add_question.setVisibility(View.GONE);
            });
        }
        isScreenShareActive = false;
        socketMessagesPresenter.onDeactivateScreenSharePresenter(data);
        runOnUiThread(() -> {
            screenShareBadgeNotification.setVisibility(View.GONE);
            if (fragmentChatContainer.getVisibility() == View.VISIBLE) {
                // The single 0 follows the visible panel: third for chat, fourth for questions,
                // first for video with no presenter or the camera on, fifth when the presenter's
                // camera is off. The footer is left unchanged while the presenters panel is
                // visible.
                setFooterButtonsState(1, 1, 0, 1, 1, 1, 1);
                fragmentChatContainer.setVisibility(View.VISIBLE);
                fragmentVideoContainer.setVisibility(View.INVISIBLE);
            } else if (fragmentQuestionsContainer.getVisibility() == View.VISIBLE) {
                setFooterButtonsState(1, 1, 1, 0, 1, 1, 1);
                fragmentQuestionsContainer.setVisibility(View.VISIBLE);
                fragmentVideoContainer.setVisibility(View.INVISIBLE);
            } else if (presentersFrameContainer.getVisibility() != View.VISIBLE) {
                if (GlobalStaticData.currentPresenterUser == null) {
                    setFooterButtonsState(0, 1, 1, 1, 1, 1, 1);
                } else {
                    if (GlobalStaticData.currentPresenterUser.getCamera().equals("on")) {
                        setFooterButtonsState(0, 1, 1, 1, 1, 1, 1);
                    } else {
                        setFooterButtonsState(1, 1, 1, 1, 0, 1, 1);
                    }
                }
                fragmentChatContainer.setVisibility(View.INVISIBLE);
                fragmentQuestionsContainer.setVisibility(View.INVISIBLE);
                fragmentVideoContainer.setVisibility(View.VISIBLE);
            }
            // The screen share container and its placeholder are hidden in every case.
            fragmentShareScreenContainer.setVisibility(View.INVISIBLE);
            no_screen_content.setVisibility(View.INVISIBLE);
        });
        GlobalStaticData.screenShareButtonPushed = false;
    }

    @Override
    public void onPresentersFragmentInteraction() {

        runOnUiThread(() -> {
            presentersFrameContainer.setVisibility(View.VISIBLE);
            // bringToFront draws the presenters panel above its sibling containers.
            presentersFrameContainer.bringToFront();
        });
    }
}
