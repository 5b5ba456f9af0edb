package com.dallara.hpm.hypertalk_meeting_android.video.view.activity;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.active_presenters.Presenters;
import com.dallara.hpm.hypertalk_meeting_android.active_presenters.PresentersFragment;
import com.dallara.hpm.hypertalk_meeting_android.active_presenters.UserListProfileFragment;
import com.dallara.hpm.hypertalk_meeting_android.chat.presenter.ChatFragmentPresenterImpl;
import com.dallara.hpm.hypertalk_meeting_android.chat_private.PrivateChatFragment;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.User;
import com.dallara.hpm.hypertalk_meeting_android.moderator.view.ModeratorListenersFragment;
import com.dallara.hpm.hypertalk_meeting_android.questions.view.QuestionsFragment;
import com.dallara.hpm.hypertalk_meeting_android.settings.view.SettingsFragmentView;
import com.dallara.hpm.hypertalk_meeting_android.utilities.ExtendersKt;
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.SocketMessagesPresenter;
import com.dallara.hpm.hypertalk_meeting_android.video.view.fragments.LocalVideoFragment;
import com.dallara.hpm.hypertalk_meeting_android.video.view.fragments.VideoFragment;
import com.wang.avi.AVLoadingIndicatorView;
import org.json.JSONObject;
import org.webrtc.SurfaceViewRenderer;

/**
 * Main meeting screen. It is the listener for its chat, questions, settings, profile, presenters
 * and moderator fragments, and it switches container visibility for pause, resume, disconnect and
 * reconnect. onScreen names the current screen ("chat", "video", "questions") and must be set
 * before these methods run, since it is compared with equals.
 */
public class MainPageActivity extends AppCompatActivity implements MainPageActivityView, ChatFragmentPresenterImpl.ChatNotificationListener,
        QuestionsFragment.OnFragmentInteractionListener, SettingsFragmentView.OnSettingsListener, UserListProfileFragment.OnUserListProfileListener, PresentersFragment.OnPresentersFragmentInteractionListener, ModeratorListenersFragment.ModeratorEventListener {
    VideoFragment videoFragment;
    PresentersFragment presentersFragment;
    UserListProfileFragment userListProfileFragment;
    Activity activity;
    SocketMessagesPresenter socketMessagesPresenter;
    private boolean pauseSharedMedia;
    private String onScreen;
    private User selectedUser;
    LocalVideoFragment localVideoFragment;
    private String application;
    private boolean onBackFromSettings;
    private boolean sessionPause;
    boolean streamActive;
    private String cameraStatusActiveModerator;
    private boolean activityClosed;
    RelativeLayout add_question;
    TextView badge_notification_question;
    RelativeLayout footer;
    FrameLayout fragmentChatContainer;
    FrameLayout fragmentLibraryContainer;
    FrameLayout fragmentQuestionsContainer;
    FrameLayout fragmentSettingsContainer;
    FrameLayout fragmentUPContainer;
    FrameLayout fragmentUPContainerLand;
    FrameLayout fragmentVideoContainer;
    RelativeLayout head;
    AVLoadingIndicatorView loadingCircle;
    FrameLayout localVideoContainer;
    private DrawerLayout mDrawer;
    TextView mainToolbarTitle;
    FrameLayout nameOfPresenterLayout;
    RelativeLayout noPresenterVideo;
    RelativeLayout no_connection_relative;
    ImageView no_mic;
    RelativeLayout no_mic_relative;
    RelativeLayout no_screen_content;
    ImageView no_video;
    RelativeLayout no_video_relative;
    RelativeLayout notification_count_question_relative;
    FrameLayout presentersFrameContainer;
    PrivateChatFragment privateChatFragment;
    QuestionsFragment questionsFragment;
    RelativeLayout raise_hand_relative;
    ImageView settingsButton;
    RelativeLayout settingsLayout;
    RelativeLayout settings_button_relative;
    private TabLayout smartTabLayout;
    ImageView switch_camera;
    RelativeLayout switch_camera_relative;
    Toolbar toolbar;

    public void pauseMedia() {
        try {
            pauseSharedMedia = true;
            GlobalStaticData.sesionPause = true;
            pauseMediaUI();
            socketMessagesPresenter.onVideoPause();
            // Audio state is re-emitted on pause. It is deactivated when the local peer has no
            // audio; otherwise it is activated only if this activity's own sessionPause field is
            // false, a separate flag from GlobalStaticData.sesionPause set above.
            if (GlobalStaticData.localPeerNoAudio) {
                socketMessagesPresenter.emitDeactivatePresenterAudio();
            } else if (!sessionPause) {
                socketMessagesPresenter.emitActivatePresenterAudio();
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, so a failure partway through leaves both pause
            // flags set.
            GlobalStaticData.log("MainPageActivity", "ERROR 38:" + e.getMessage());
            Log.e("MainPageActivity", "!@#$%" + e.getMessage());
        }
    }

    /**
     * Everything runs on the UI thread. Pause content is skipped on the chat screen, and the
     * drawer stays usable only on the video screen.
     */
    private void pauseMediaUI() {
        runOnUiThread(() -> {
            if (!onScreen.equals("chat")) {
                showPauseContent();
            }
            hideKeyboard();
            questionsFragment.closeAddQuestion(this.getActivity());
            settingsButton.setVisibility(View.GONE);
            settingsLayout.setVisibility(View.GONE);
            settings_button_relative.setVisibility(View.GONE);
            fragmentVideoContainer.setVisibility(View.GONE);
            fragmentQuestionsContainer.setVisibility(View.INVISIBLE);
            fragmentSettingsContainer.setVisibility(View.INVISIBLE);
            localVideoContainer.setVisibility(View.GONE);
            footer.setVisibility(View.VISIBLE);
            footer.bringToFront();
            toolbar.setVisibility(View.VISIBLE);
            toolbar.bringToFront();
            showHidePresenters(true);
            add_question.setVisibility(View.GONE);
            if(!onScreen.equals("video"))
                mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            noPresenterVideo.setVisibility(View.INVISIBLE);
            // Looks the room up by the "selectedRoomIndex" intent extra, falling back to index 0
            // when the extra is absent.
            Log.i("MainPageActivity", GlobalStaticData.roomsMap.get(getIntent().getIntExtra("selectedRoomIndex", 0)).getPauseContent());
        });


    }

    /**
     * Does not post to the UI thread itself, so callers must already be on it. It ends by closing
     * any open profile.
     */
    private void disconnectMediaUI() {
        no_connection_relative.setVisibility(View.VISIBLE);
        no_screen_content.setVisibility(View.GONE);
        hideMediaContent();
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        settingsButton.setVisibility(View.GONE);
        settingsLayout.setVisibility(View.GONE);
        nameOfPresenterLayout.setVisibility(View.INVISIBLE);
        settings_button_relative.setVisibility(View.GONE);
        fragmentVideoContainer.setVisibility(View.GONE);
        fragmentChatContainer.setVisibility(View.INVISIBLE);
        presentersFrameContainer.setVisibility(View.INVISIBLE);
        fragmentQuestionsContainer.setVisibility(View.INVISIBLE);
        fragmentSettingsContainer.setVisibility(View.INVISIBLE);
        localVideoContainer.setVisibility(View.GONE);
        footer.setVisibility(View.INVISIBLE);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.bringToFront();
        showHidePresenters(true);
        add_question.setVisibility(View.GONE);
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        noPresenterVideo.setVisibility(View.INVISIBLE);
        if (privateChatFragment != null && privateChatFragment.isAdded())
            privateChatFragment.hideChatSelector();
        onCloseFragmentProfile();
    }

    //Resume
    private void removeVideoPause() {
        try {
            pauseSharedMedia = false;

            runOnUiThread(() -> {
                if (!onScreen.equals("chat")) {
                    smartTabLayout.getTabAt(0).select();
                    hideMediaContent();
                    localVideoContainer.setVisibility(View.VISIBLE);
                    localVideoFragment.getSurfaceViewRenderer().setVisibility(View.VISIBLE);
                    footer.setVisibility(View.VISIBLE);
                    toolbar.setVisibility(View.VISIBLE);
                    toolbar.bringToFront();
                    settingsButton.setVisibility(View.VISIBLE);
                    settings_button_relative.setVisibility(View.VISIBLE);
                    if (application.equals("med") || application.equals("fitt") || pauseSharedMedia) {
                        if (GlobalStaticData.userParameters.getRole().equals("moderator") && !pauseSharedMedia) {
                            if (onScreen.equals("video")) {
                                showHidePresenters(false);
                            }
                            add_question.setVisibility(View.GONE);
                        }
                    } else {
                        if (onScreen.equals("video")) {
                            showHidePresenters(false);
                        }
                    }
                    add_question.setVisibility(View.GONE);
                    fragmentChatContainer.setVisibility(View.INVISIBLE);
                    fragmentQuestionsContainer.setVisibility(View.INVISIBLE);
                    fragmentSettingsContainer.setVisibility(View.INVISIBLE);
                    mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

                    // "off" shows the presenter's initials in place of the remote video; any other
                    // value shows the video container.
                    if(cameraStatusActiveModerator.equals("off")){
                        noPresenterVideo.setVisibility(View.VISIBLE);
                        setPresenterInitials();
                    }else{
                        fragmentVideoContainer.setVisibility(View.VISIBLE);
                    }
                }

            });


            // These run on the calling thread right away and do not wait for the queued UI
            // changes. On the chat screen the UI is left untouched while the session still
            // resumes.
            GlobalStaticData.sesionPause = false;
            socketMessagesPresenter.onVideoResume();
            changeStatus();

        } catch (Exception e) {
            // Errors are logged and swallowed; pauseSharedMedia is already false by then.
            GlobalStaticData.log("MainPageActivity", "ERROR 39:" + e.getMessage());
        }
    }

    private void reconnectMediaUI() {

        runOnUiThread(() -> {
            // Branches on the global pause flag. A paused session keeps the pause content and
            // hides local video and settings; otherwise the live layout is restored. Both paths
            // then share the tail below.
            if (GlobalStaticData.sesionPause) {
                nameOfPresenterLayout.setVisibility(View.INVISIBLE);
                showHidePresenters(true);
                settings_button_relative.setVisibility(View.INVISIBLE);
                showPauseContent();
                smartTabLayout.getTabAt(0).select();
                no_connection_relative.setVisibility(View.INVISIBLE);
                localVideoContainer.setVisibility(View.INVISIBLE);
                nameOfPresenterLayout.setVisibility(View.INVISIBLE);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                if (localVideoFragment.getSurfaceViewRenderer() != null)
                    localVideoFragment.getSurfaceViewRenderer().setVisibility(View.INVISIBLE);
                footer.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.VISIBLE);
                toolbar.bringToFront();
                settingsButton.setVisibility(View.INVISIBLE);
                settings_button_relative.setVisibility(View.INVISIBLE);
                showHidePresenters(true);
            } else {
                smartTabLayout.getTabAt(0).select();
                hideMediaContent();
                no_connection_relative.setVisibility(View.INVISIBLE);
                localVideoContainer.setVisibility(View.VISIBLE);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                if (localVideoFragment != null && localVideoFragment.getSurfaceViewRenderer() != null)
                    localVideoFragment.getSurfaceViewRenderer().setVisibility(View.VISIBLE);
                footer.setVisibility(View.VISIBLE);
                footer.bringToFront();
                toolbar.setVisibility(View.VISIBLE);
                toolbar.bringToFront();
                settingsButton.setVisibility(View.VISIBLE);
                settings_button_relative.setVisibility(View.VISIBLE);
                if (application.equals("med") || application.equals("fitt") || pauseSharedMedia) {
                    if (GlobalStaticData.userParameters.getRole().equals("moderator") && !pauseSharedMedia) {
                        if (onScreen.equals("video")) {
                            showHidePresenters(true);
                        }
                        add_question.setVisibility(View.GONE);
                    }
                } else {
                    if (onScreen.equals("video")) {
                        showHidePresenters(false);
                    }
                }

                if(cameraStatusActiveModerator.equals("off")){
                    noPresenterVideo.setVisibility(View.VISIBLE);
                    setPresenterInitials();
                }else{
                    fragmentVideoContainer.setVisibility(View.VISIBLE);
                }

            }
            add_question.setVisibility(View.GONE);
            fragmentChatContainer.setVisibility(View.INVISIBLE);
            fragmentQuestionsContainer.setVisibility(View.INVISIBLE);
            fragmentSettingsContainer.setVisibility(View.INVISIBLE);
            fragmentLibraryContainer.setVisibility(View.GONE);
            mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        });

    }

    @Override
    public void onCreateModeratorWithUsersInRoom(JSONObject data) {
        onJoinedMethod(data);
    }

    /**
     * These profile getters read selectedUser, which openPresenterProfile sets. Calling them
     * before any profile has been opened fails on null.
     */
    @Override
    public String onControlUserMedia() {
        return selectedUser.getType();
    }


    @Override
    public int onControlUserAudioMedia() {
        return selectedUser.getMicControl();
    }

    @Override
    public int onControlUserVideoMedia() {
        return selectedUser.getCameraControl();
    }

    @Override
    public String onSetUserName() {
        return selectedUser.getName();
    }

    @Override
    public String onSetUserDeviceType() {
        return selectedUser.getDeviceType();
    }

    @Override
    public User getUserFromAdapter() {
        return selectedUser;
    }

    /**
     * With no profile open this only hides both containers. The reference is always cleared
     * afterwards.
     */
    @Override
    public void onCloseFragmentProfile() {
        if (userListProfileFragment != null)
            getSupportFragmentManager().beginTransaction().remove(userListProfileFragment).commit();
        fragmentUPContainer.setVisibility(View.INVISIBLE);
        fragmentUPContainerLand.setVisibility(View.INVISIBLE);
        userListProfileFragment = null;

    }

    // Recreates the user profile fragment in the landscape container
    @Override
    public void refreshFragmentProfile() {
        if (userListProfileFragment != null)
            getSupportFragmentManager().beginTransaction().addToBackStack(null).remove(userListProfileFragment).commit();

        runOnUiThread(() -> fragmentUPContainer.setVisibility(View.GONE));
        userListProfileFragment = null;
        addFragmentToContainer(R.id.user_profile_fragment_container_land, userListProfileFragment = new UserListProfileFragment(), "userListFragment");
        runOnUiThread(() -> {
            fragmentUPContainerLand.setVisibility(View.VISIBLE);
            fragmentUPContainerLand.bringToFront();
        });
    }

    // Recreates the user profile fragment in the portrait container
    @Override
    public void refreshFragmentProfilePortrait() {
        if (userListProfileFragment != null)
            getSupportFragmentManager().beginTransaction().addToBackStack(null).remove(userListProfileFragment).commit();

        runOnUiThread(() -> fragmentUPContainerLand.setVisibility(View.GONE));
        userListProfileFragment = null;
        addFragmentToContainer(R.id.user_profile_fragment_container, userListProfileFragment = new UserListProfileFragment(), "userListFragment");
        runOnUiThread(() -> {
            fragmentUPContainer.setVisibility(View.VISIBLE);
            fragmentUPContainer.bringToFront();
        });
    }

    /**
     * Both refreshes run on the UI thread, and updateSelectedUser needs selectedUser to be set.
     */
    @Override
    public void presentersListDataSetChanged(User userRemoved) {
        if (presentersFragment != null) {
            runOnUiThread(() -> {
                presentersFragment.presentersListDataSetChanged();
                updateSelectedUser();
            });
        }

    }

    @Override
    public void removePresentersFragment() {
        // presentersFragment must be non-null here; unlike presentersListDataSetChanged, there is
        // no check.
        getSupportFragmentManager().beginTransaction().remove(presentersFragment).commit();
        presentersFrameContainer.setVisibility(View.GONE);
        presentersFrameContainer.invalidate();
    }

    @Override
    public void openPresenterProfile(User user) {
        selectedUser = user;
        // The reference is cleared first, so the null checks below always pass and a fresh profile
        // fragment is added on every call.
        userListProfileFragment = null;
        // The orientation at call time picks the landscape or portrait container.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (userListProfileFragment == null) {
                addFragmentToContainer(R.id.user_profile_fragment_container_land, userListProfileFragment = new UserListProfileFragment(), "userListFragment");
            }
            runOnUiThread(() -> {
                fragmentUPContainerLand.setVisibility(View.VISIBLE);
                // Fades the container to full opacity over 500 ms.
                fragmentUPContainerLand.animate().alpha(1f).setDuration(500);
                fragmentUPContainerLand.setVisibility(View.VISIBLE);
                fragmentUPContainerLand.bringToFront();
            });

        } else {
            if (userListProfileFragment == null) {
                addFragmentToContainer(R.id.user_profile_fragment_container, userListProfileFragment = new UserListProfileFragment(), "userListFragment");
            }
            runOnUiThread(() -> {
                fragmentUPContainer.setVisibility(View.VISIBLE);
                fragmentUPContainer.animate().alpha(1f).setDuration(500);
                fragmentUPContainer.setVisibility(View.VISIBLE);
                fragmentUPContainer.bringToFront();
            });
        }
    }


    public void setToolbar() {
        setSupportActionBar(toolbar);
        // A failure to set the title text is logged and does not stop the toolbar setup.
        try {
            mainToolbarTitle.setText(GlobalStaticData.userParameters.getSplitRoomName());
        } catch (Exception e) {
            GlobalStaticData.log("MainPageActivity", "ERROR 40:" + e.getMessage());
        }
        toolbar.setTitle(GlobalStaticData.userParameters.getSplitRoomName());
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        if (getSupportActionBar() != null) {
            try {
                getSupportActionBar().setTitle(GlobalStaticData.userParameters.getSplitRoomName());
            } catch (Exception e) {
                GlobalStaticData.log("MainPageActivity", "ERROR 41:" + e.getMessage());
            }
            // The action bar's own title is hidden, so the room name shows through
            // mainToolbarTitle.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            setupDrawerToggle();
        }
    }

    @Override
    public SurfaceViewRenderer getSurfaceViewRenderer() {
        return getLocalVideoFragment().getSurfaceViewRenderer();
    }

    public void quickSettingsSet() {
        runOnUiThread(() -> {
            if (onScreen.equals("video")) {
                localVideoContainer.setVisibility(View.VISIBLE);
                if (localVideoFragment.getSurfaceViewRenderer() != null)
                    localVideoFragment.getSurfaceViewRenderer().setVisibility(View.VISIBLE);
                localVideoContainer.bringToFront();
                no_video_relative.setVisibility(View.VISIBLE);
                no_mic_relative.setVisibility(View.VISIBLE);
                switch_camera_relative.setVisibility(View.VISIBLE);
                raise_hand_relative.setVisibility(View.GONE);
            }
            // Coming back from settings skips one refresh of the camera and mic icons and resets
            // the flag, so the next call refreshes again.
            if (!onBackFromSettings) {
                // Camera values other than "on" and "off", and audio values other than "1" and
                // "0", leave the matching icons as they were.
                if (GlobalStaticData.userParameters.getCamera().equals("on")) {
                    if (GlobalStaticData.localPeerNoVideo) {
                        localVideoFragment.setTransmissionState(true);
                    } else {
                        localVideoFragment.setTransmissionState(false);
                    }
                    switch_camera_relative.setClickable(true);
                    switch_camera.setColorFilter(new PorterDuffColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY));
                    no_video.setImageDrawable(null);
                    no_video.setImageResource(R.drawable.no_no_video_50px);
                } else if (GlobalStaticData.userParameters.getCamera().equals("off")) {
                    runOnUiThread(() -> localVideoFragment.setTransmissionState(true));
                    switch_camera_relative.setClickable(false);
                    switch_camera.setColorFilter(new PorterDuffColorFilter(Color.GRAY, android.graphics.PorterDuff.Mode.MULTIPLY));
                    no_video.setImageDrawable(null);
                    no_video.setImageResource(R.drawable.no_video_50px);
                }

                if (GlobalStaticData.userParameters.getAudio().equals("1")) {
                    no_mic.setImageResource(0);
                    no_mic.setImageResource(R.drawable.mic_enable_50px);
                } else if (GlobalStaticData.userParameters.getAudio().equals("0")) {
                    no_mic.setImageResource(0);
                    no_mic.setImageResource(R.drawable.mic_disable_50px);
                }
            } else {
                onBackFromSettings = false;
            }
        });

        // Set on the calling thread, possibly before the queued UI changes have run.
        streamActive = true;
    }

    @Override
    public void hideCircle() {
        hideLoadingCircle();
    }

    @Override
    public void updateSelectedUser() {
        User user;
        // selectedUser must be non-null. A user still present (matched by email) replaces the
        // stored copy and refreshes the open profile; otherwise the profile fragment is removed.
        if (Presenters.getInstance().getUserByEmail(selectedUser.getEmail()) != null) {
            user = Presenters.getInstance().getUserByEmail(selectedUser.getEmail());
            selectedUser = user;

            if (userListProfileFragment != null) {
                userListProfileFragment.refreshFragment(user);
            }
        } else {
            removeFragmentFromContainer(userListProfileFragment);
        }
    }

    private void goToPreviousActivity(boolean sessionOut) {
        // Guards against a second teardown. activityClosed is set only at the end, just before
        // finish.
        if (activityClosed) {
            return;
        }
        runOnUiThread(() -> {
            ExtendersKt.alerterHide(activity);
            loadingCircle.setVisibility(View.VISIBLE);
        });
        GlobalStaticData.isPause = false;
        GlobalStaticData.logout = true;
        GlobalStaticData.userParameters.setType("viewer");
        mDrawer.closeDrawers();
        Presenters.getInstance().removeAllUsers();
        setTimerNull();
        // Peers and socket are closed before the video fragments are removed and their renderers
        // destroyed. The shared static state is reset only after both.
        if (socketMessagesPresenter != null) {
            socketMessagesPresenter.closeLocalPeerOnly();
            socketMessagesPresenter.closePeer();
            socketMessagesPresenter.closeSocket();
        }
        if (localVideoFragment != null) {
            removeFragmentFromContainer(localVideoFragment);
            localVideoFragment.destroyRemoteRenderer();
            localVideoFragment = null;
        }
        if (videoFragment != null) {
            removeFragmentFromContainer(videoFragment);
            videoFragment.destroyRemoteRenderer();
            videoFragment = null;
        }
        GlobalStaticData.renitialization();
        // Only a session-out ends with RESULT_OK; other exits keep the activity's default result.
        if (sessionOut) {
            setResult(Activity.RESULT_OK);
        }
        activityClosed = true;
        finish();
    }

    /**
     * Goes through the JSONObject's string form so that Gson maps the fields onto User.
     */
    private User mapUser(JSONObject data) {
        return new Gson().fromJson(String.valueOf(data), User.class);
    }

    /**
     * The index must exist. getTabAt returns null for an out-of-range index, and getCustomView
     * would then throw.
     */
    private View tabSelect(int index) {
        return smartTabLayout.getTabAt(index).getCustomView();
    }

    @Override
    public void closeAddQuestionTab() {
        footer.setVisibility(View.VISIBLE);
        head.setVisibility(View.VISIBLE);
    }

    @Override
    public void setBadgeNumberQuestion(int numberNotification) {
        if(!onScreen.equals("questions")) {
            // Counts above 99 are capped: 150 shows "99+" and 7 shows "7". No badge is shown while
            // the questions screen is open.
            String number = numberNotification > 99 ? "99+" : String.valueOf(numberNotification);
            badge_notification_question.setText(number);
            notification_count_question_relative.setVisibility(View.VISIBLE);
        }
    }

}
