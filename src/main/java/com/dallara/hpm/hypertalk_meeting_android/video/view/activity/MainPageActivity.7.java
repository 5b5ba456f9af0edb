package com.dallara.hpm.hypertalk_meeting_android.video.view.activity;

import android.animation.Animator;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.material.tabs.TabLayout;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.active_presenters.PresentersFragment;
import com.dallara.hpm.hypertalk_meeting_android.active_presenters.UserListProfileFragment;
import com.dallara.hpm.hypertalk_meeting_android.chat.presenter.ChatFragmentPresenterImpl;
import com.dallara.hpm.hypertalk_meeting_android.models.Adapters.NewParticipantsAdapter;
import com.dallara.hpm.hypertalk_meeting_android.models.Adapters.RecyclerClickListener;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.Logger;
import com.dallara.hpm.hypertalk_meeting_android.models.socket.SocketHandler;
import com.dallara.hpm.hypertalk_meeting_android.moderator.view.ModeratorListenersFragment;
import com.dallara.hpm.hypertalk_meeting_android.questions.view.QuestionsFragment;
import com.dallara.hpm.hypertalk_meeting_android.settings.view.SettingsFragmentView;
import com.dallara.hpm.hypertalk_meeting_android.utilities.AudioManagerUtil;
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.SocketMessagesPresenter;
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.VideoFragmentPresenter;
import com.dallara.hpm.hypertalk_meeting_android.video.view.fragments.LocalVideoFragment;
import com.dallara.hpm.hypertalk_meeting_android.video.view.fragments.VideoFragment;
import com.wang.avi.AVLoadingIndicatorView;

import io.socket.emitter.Emitter;

public class MainPageActivity extends AppCompatActivity implements MainPageActivityView, ChatFragmentPresenterImpl.ChatNotificationListener, QuestionsFragment.OnFragmentInteractionListener, SettingsFragmentView.OnSettingsListener, UserListProfileFragment.OnUserListProfileListener, PresentersFragment.OnPresentersFragmentInteractionListener, ModeratorListenersFragment.ModeratorEventListener {

    VideoFragment videoFragment;
    LocalVideoFragment localVideoFragment;
    FragmentTransaction transaction;

    RelativeLayout topBar;
    RelativeLayout footer;

    RelativeLayout noPresenterVideo;

    TextView nameOfPresenterText;

    FrameLayout nameOfPresenterLayout;

    AVLoadingIndicatorView loadingCircle;

    RelativeLayout no_connection_relative;

    RelativeLayout no_screen_content;

    RelativeLayout add_question;

    RelativeLayout settings_button_relative;

    RelativeLayout eventMediaContainer;

    FrameLayout localVideoContainer;

    FrameLayout presentersFrameContainer;

    FrameLayout fragmentVideoContainer;

    FrameLayout fragmentChatContainer;

    FrameLayout fragmentQuestionsContainer;

    FrameLayout fragmentShareScreenContainer;

    ImageView settingsButton;

    RelativeLayout settingsLayout;

    Activity activity;
    SimpleExoPlayer exoMediaPlayer;

    private DrawerLayout mDrawer;
    private String onScreen;
    private boolean goBack, pauseSharedMedia;
    private String cameraStatusActiveModerator;

    SocketMessagesPresenter socketMessagesPresenter;

    private TabLayout smartTabLayout;
    private RecyclerView participantsRecycler;
    private TextView presentersLabel;

    boolean streamActive;
    private boolean isPause;
    private boolean isDisconnected;
    private boolean roomUnavailable;
    private Boolean recoverFromPause;
    private String application;

    private AudioManagerUtil audioManager;
    private int selectedTab;
    private int changePresenterDelay;

    private VideoFragmentPresenter videoFragmentPresenter;

    /**
     * The shared fatalError flag is set before teardown starts. The screen-share endpoint and
     * peers are closed before the socket, so they are released while the socket is still open. Any
     * exception is only logged, so it never escapes onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            GlobalStaticData.fatalError = true;

            if (socketMessagesPresenter != null) {
                socketMessagesPresenter.releaseScreenShareEndpoint();
                socketMessagesPresenter.closeLocalPeerOnly();
                socketMessagesPresenter.closePeer();
                socketMessagesPresenter.closeSocket();
            }
            GlobalStaticData.log("MainPageActivity", "ON DESTROY");
            audioManager.stop();
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();

            // A logout during destroy still sends the user back to the previous screen.
            if(GlobalStaticData.logout){
                goToPreviousActivity(true);
            }
        } catch (Exception e) {
           GlobalStaticData.log("MainPageActivity","ONDESTROY:"+e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // If an enabled back callback is registered, the dispatcher handles the press. Only
        // otherwise does the user get an exit confirmation.
        if(getOnBackPressedDispatcher().hasEnabledCallbacks()){
            super.onBackPressed();
        }else{
            runOnUiThread(() -> {
                // The dialog cannot be dismissed by tapping outside, so the user must answer YES
                // or NO.
                new AlertDialog.Builder(this)
                        .setTitle("Exit session?")
                        .setMessage("This action will close the current room and take you back to the log in screen.Are you sure you want to exit?")
                        .setPositiveButton("YES", (dialog, which) -> goToPreviousActivity(true))
                        .setNegativeButton("NO", (dialog, which) -> dialog.dismiss())
                        .setCancelable(false).create().show();
            });
        }

    }

    public void showMessage(String message){
        runOnUiThread(()-> {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("Message")
                    .setMessage(message)
                    .setPositiveButton("Ok", (dialog1, which) -> {
                        dialog1.dismiss();
                    })
                    .setCancelable(false).create();
            dialog.show();
        });
    }

    /**
     * The presenter video and audio are deactivated on every pause, even when disconnected or
     * logged out. The player is released here because it is rebuilt on demand.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        socketMessagesPresenter.emitDeactivatePresenterAudio();
        socketMessagesPresenter.emitDeactivatePresenter();
        if (exoMediaPlayer != null) {
            exoMediaPlayer.release();
            exoMediaPlayer = null;
        }

        // The global pause state, the audio stop and the presenter pause are applied only for a
        // live, logged-in session.
        if(!isDisconnected && !GlobalStaticData.logout) {
            GlobalStaticData.isPause = true;
            audioManager.stop();
            socketMessagesPresenter.onPause();
        }
    }

    private Emitter.Listener onReconnect;

    /**
     * Rebuilds the main screen after a reconnect and forces the "video" view.
     */
    private void onReconnect(){

        runOnUiThread(() -> {

            reconnectMediaUI();

            onScreen = "video";

            // The drawer is unlocked only on the first tab.
            if(smartTabLayout.getSelectedTabPosition() == 0) {
                mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            add_question.setVisibility(View.GONE);
            presentersFrameContainer.setVisibility(View.GONE);
            GlobalStaticData.dontActivateVideo = false;

            no_connection_relative.setVisibility(View.INVISIBLE);
            if (streamActive) {
                localVideoContainer.setVisibility(View.VISIBLE);
                localVideoFragment.getSurfaceViewRenderer().setVisibility(View.VISIBLE);
                localVideoContainer.bringToFront();
                quickSettingsSet();
            }

            // An active presenter always gets the local preview back, even when no stream is
            // active.
            if (GlobalStaticData.type.equals("activePresenter")) {
                localVideoContainer.setVisibility(View.VISIBLE);
                if (localVideoFragment != null) {
                    if(localVideoFragment.getSurfaceViewRenderer() != null)
                         localVideoFragment.getSurfaceViewRenderer().setVisibility(View.VISIBLE);
                    localVideoContainer.bringToFront();
                }
            }

            if (GlobalStaticData.currentPresenterUser != null) {
                if (GlobalStaticData.currentPresenterUser.getCamera().equals("on")) {
                    setFooterButtonsState(0,1,1,1,1,1,1);
                } else {
                    setFooterButtonsState(1,1,1,1,0,1,1);
                }
            } else {
                setFooterButtonsState(0,1,1,1,1,1,1);
            }
            // This flag only records that the no-stream content was already shown for an
            // unavailable room, so it is not shown a second time below.
            boolean isModerator = false;


            if(roomUnavailable) {
                fragmentVideoContainer.setVisibility(View.GONE);
                showNoStreamContent();
                isModerator = true;
            }

            if (GlobalStaticData.currentPresenterUser == null) {
                // While shared media is paused, the video and content containers are left as they
                // are.
                if(!pauseSharedMedia) {
                    fragmentVideoContainer.setVisibility(View.GONE);
                    if (!isModerator)
                         showNoStreamContent();

                    nameOfPresenterLayout.setVisibility(View.GONE);
                }
            } else {
                if(!pauseSharedMedia) {
                    fragmentVideoContainer.setVisibility(View.VISIBLE);
                    hideMediaContent();
                    socketMessagesPresenter.enablePresenterVideo();
                    nameOfPresenterText.setText(GlobalStaticData.currentPresenterUser.getName());
                    nameOfPresenterLayout.bringToFront();
                    // The raised Z keeps the presenter name drawn above the video surface.
                    // bringToFront alone only reorders siblings.
                    ViewCompat.setTranslationZ(nameOfPresenterLayout, 1);
                }
            }

            if(!pauseSharedMedia) {
                fragmentChatContainer.setVisibility(View.GONE);
                fragmentQuestionsContainer.setVisibility(View.GONE);
                fragmentShareScreenContainer.setVisibility(View.GONE);
                no_screen_content.setVisibility(View.GONE);
                settingsButton.setVisibility(View.VISIBLE);
                settingsLayout.setVisibility(View.GONE);
                settings_button_relative.setVisibility(View.VISIBLE);
                settings_button_relative.setBackgroundResource(R.drawable.circle_settings);
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (exoMediaPlayer != null) {
            exoMediaPlayer.release();
            exoMediaPlayer = null;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.LogError("MainPageActivity","WE ARE ON RESUME LOGIN");

        // Endpoints are released before the socket is closed, and then the user is sent back. The
        // method does not return here, so the pause branch below can still run.
        if (GlobalStaticData.logout) {

            if (videoFragmentPresenter != null) {
                videoFragmentPresenter.releaseAllEndpoints();
            }

            SocketHandler.getInstance().getSocket().close();
             goToPreviousActivity(true);
        }

        if (isPause) {
            if(goBack) {

                goToPreviousActivity(true);
            }else {

                // Presenter activation and the audio restart happen only while
                // GlobalStaticData.isPause is false. onPause sets it to true.
                if(!GlobalStaticData.isPause) {

                    socketMessagesPresenter.emitActivatePresenter();
                    socketMessagesPresenter.emitActivatePresenterAudio();
                }

                if (!isDisconnected) {
                    if(!GlobalStaticData.isPause) {
                        audioManager.start(device -> {
                            onAudioManagerDevicesChanged(device);
                        });

                        socketMessagesPresenter.OnResumeAfterPause();
                    }

                    getActivity().runOnUiThread(() -> {
                        int temp = selectedTab;
                        // A selectedTab of -1 means no tab was recorded, so the first tab is
                        // reselected.
                        if (temp == -1) {
                            temp = 0;
                        }
                        smartTabLayout.getTabAt(temp).select();
                        videoFragment.initRenderer();
                    });
                }
            }


            isPause = false;
            // Recovery order: the UI is reset first, then both video fragments are recreated.
            // After that the socket is initialised before the create/join emit, and the user list
            // is requested last.
            if (recoverFromPause) {
                onReconnect();
                recoverFromPause = false;
                isDisconnected = false;
                videoFragment = new VideoFragment();
                localVideoFragment = new LocalVideoFragment();
                addFragmentToContainer(R.id.fragment_video_container, videoFragment, "video_fragment");
                addFragmentToContainer(R.id.fragment_local_video_container, localVideoFragment, "local_video_fragment");
                socketMessagesPresenter.socketInit(application);
                GlobalStaticData.log("MainPageActivity","SOCKETINIT");
                socketMessagesPresenter.socketEmitCreateJoin(false);
               SocketHandler.getInstance().emitMessage("getUsersList");
            }
        }
    }

    @Override
    public DrawerLayout getmDrawer() {
        return mDrawer;
    }

    @Override
    public void onAudioPresentersAvailable() {

        // For the "fitt" application the presenter list is wired only for moderators.
        if (!application.equals("fitt") || GlobalStaticData.userParameters.getRole().equals("moderator")) {
            runOnUiThread(() -> {

                if(socketMessagesPresenter != null){
                    socketMessagesPresenter.loadParticipantsAdapter();
                }

                participantsRecycler.addOnItemTouchListener(new RecyclerClickListener(getApplicationContext(), (view, position) -> {

                    NewParticipantsAdapter adapter = (NewParticipantsAdapter) participantsRecycler.getAdapter();

                    if (adapter != null) {

                        // When names are hidden, the first tap only reveals them and changes
                        // nothing else.
                        if (!adapter.getShowName()) {
                            adapter.showHideName();
                            presentersLabel.setVisibility(View.VISIBLE);
                        } else {

                            // Any position other than 0 always switches presenter. Position 0
                            // switches only when there is no current presenter. Otherwise the
                            // names are hidden again and the current presenter's view is restored.
                            if(position != 0 ) {
                                mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                                showHidePresenters(true);
                                add_question.setVisibility(View.GONE);
                                showLoadingCircle();
                                changePresenterHandler(position);
                            }else{

                                if( GlobalStaticData.currentPresenterUser == null){
                                    mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                                    showHidePresenters(true);
                                    add_question.setVisibility(View.GONE);
                                    showLoadingCircle();
                                    changePresenterHandler(position);

                                }else{
                                    adapter.showHideName();
                                    presentersLabel.setVisibility(View.GONE);

                                    if (GlobalStaticData.currentPresenterUser.getCamera().equals("on")) {
                                        setFooterButtonsState(0,1,1,1,1,1,1);
                                    } else {
                                        setFooterButtonsState(1,1,1,1,0,1,1);
                                    }

                                    socketMessagesPresenter.enablePresenterVideo();

                                    if (streamActive) {
                                        localVideoContainer.setVisibility(View.VISIBLE);
                                        localVideoFragment.getSurfaceViewRenderer().setVisibility(View.VISIBLE);
                                        localVideoContainer.bringToFront();
                                    } else {
                                        localVideoContainer.setVisibility(View.GONE);
                                    }
                                }

                            }

                        }
                    }
                }));
            });
        }
    }

    /**
     * Switches to the presenter at the given adapter position after a delay instead of at once.
     */
    private void changePresenterHandler(int position) {

        // The counter is never lower than 1 when it is incremented, so the shortest delay is 2 *
        // 300 = 600 ms.
        if(changePresenterDelay <= 0) {
            changePresenterDelay = 1;
        }
        changePresenterDelay = changePresenterDelay + 1;

        // The delay grows with the number of presenter changes still waiting. From a counter of 0
        // it is raised to 1 and then to 2, giving 600 ms. A second tap before the first change
        // runs makes it 3, giving 900 ms, so queued changes run in tap order, 300 ms apart.
        long delay = changePresenterDelay * 300;

        new Handler().postDelayed(() -> changePresenter(position),delay);

    }

    /**
     * Runs on the handler thread that posted it. It asks the presenter to switch first, then sets
     * the footer state and local preview to match the new current presenter.
     */
    public void changePresenter(int position){

        socketMessagesPresenter.changePresenter(position);

        if(onScreen.equals("video")) {
            if (GlobalStaticData.currentPresenterUser == null) {
                setFooterButtonsState(0,1,1,1,1,1,1);
            } else {
                if (GlobalStaticData.currentPresenterUser.getCamera().equals("on")) {
                    setFooterButtonsState(0,1,1,1,1,1,1);
                } else {
                    setFooterButtonsState(1,1,1,1,0,1,1);
                }
            }
        }

        socketMessagesPresenter.enablePresenterVideo();
        socketMessagesPresenter.setSinkFromActivity(true);

        if (streamActive) {
            localVideoContainer.setVisibility(View.VISIBLE);
            localVideoFragment.getSurfaceViewRenderer().setVisibility(View.VISIBLE);
            localVideoContainer.bringToFront();
        } else {
            localVideoContainer.setVisibility(View.GONE);
        }

        fragmentChatContainer.setVisibility(View.GONE);
        fragmentQuestionsContainer.setVisibility(View.GONE);

        GlobalStaticData.count = 0;
        // This releases the slot taken in changePresenterHandler. After all pending changes have
        // run, the counter settles back at 1.
        changePresenterDelay = changePresenterDelay - 1;
    }

    public void showLoadingCircle() {

        Logger.LogError("MainPageActivity","ShowLoadingCircle -> : showLoadingCircle()");

        runOnUiThread(() -> {
            loadingCircle.setVisibility(View.VISIBLE);
            fragmentVideoContainer.setVisibility(View.GONE);
            hideMediaContent();
            noPresenterVideo.setVisibility(View.GONE);

        });
    }

    public void hideLoadingCircle() {
        runOnUiThread(() -> {

            if(smartTabLayout.getSelectedTabPosition() == 0) {
                mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
            // A paused session keeps its pause content. In the video view the method returns
            // before any presenter layout is applied.
            if (GlobalStaticData.sesionPause) {
                pauseMedia();
                showPauseContent();
            }
            loadingCircle.setVisibility(View.GONE);
            Logger.LogError("MainPageActivity","HideLoadingCircle -> roomUnavailable:"+roomUnavailable);
            if (roomUnavailable) {
                showNoStreamContent();
                fragmentVideoContainer.setVisibility(View.GONE);
            } else {

                if (onScreen.equals("video")) {
                    if (GlobalStaticData.sesionPause) return;
                    hideMediaContent();

                    // For "med" and "fitt", or while shared media is paused,
                    // showHidePresenters(false) runs only for a moderator and only when shared
                    // media is not paused. In every other case it always runs.
                    if (application.equals("med") || application.equals("fitt") || pauseSharedMedia) {
                        if (GlobalStaticData.userParameters.getRole().equals("moderator") && !pauseSharedMedia) {
                            if (onScreen.equals("video"))
                                 showHidePresenters(false);

                            add_question.setVisibility(View.GONE);
                        }
                    } else {
                        if (onScreen.equals("video"))
                             showHidePresenters(false);

                        add_question.setVisibility(View.GONE);
                    }

                        if (GlobalStaticData.currentPresenterUser != null) {

                            if (GlobalStaticData.currentPresenterUser.getCamera().equals("on")) {
                                setFooterButtonsState(0,1,1,1,1,1,1);
                            } else {
                                setFooterButtonsState(1,1,1,1,0,1,1);
                            }


                            // Any camera status other than "off" shows the presenter video. "off"
                            // shows the initials placeholder instead.
                            if (!cameraStatusActiveModerator.equals("off")) {
                                fragmentVideoContainer.setVisibility(View.VISIBLE);

                            } else {
                                noPresenterVideo.setVisibility(View.VISIBLE);
                                setPresenterInitials();
                            }
                            nameOfPresenterText.setText(GlobalStaticData.currentPresenterUser.getName());
                            nameOfPresenterLayout.bringToFront();
                            ViewCompat.setTranslationZ(nameOfPresenterLayout, 1);
                            GlobalStaticData.log("MainPageActivity","HideLoadingCircle:"+cameraStatusActiveModerator);
                            GlobalStaticData.log("MainPageActivity","HideLoadingCircle");
                        }

                } else if (onScreen.equals("screenShare")) {
                    setFooterButtonsState(1,0,1,1,1,1,1);
                    fragmentVideoContainer.setVisibility(View.VISIBLE);

                } else if (onScreen.equals("chat")) {
                    setFooterButtonsState(1,1,0,1,1,1,1);
                }
            }
        });
    }

    /**
     * The tag lets the fragment be found later by name. It is kept off the back stack, so Back
     * never pops it.
     */
    public void addFragmentToContainer(int containerId, Fragment fragment, String fragmentName) {
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(containerId, fragment, fragmentName);
        transaction.disallowAddToBackStack();
        transaction.commit();

    }

    /**
     * A null fragment is ignored. Only Error throwables from the transaction are swallowed.
     */
    public void removeFragmentFromContainer(Fragment fragment) {
        if(fragment != null) {
            try {
                FragmentManager fm = this.getSupportFragmentManager();
                fm.beginTransaction().remove(fragment).commit();


            } catch (Error ignored) {
            }
        }


    }

    private void addVideoFragmentClickEvent() {

        fragmentVideoContainer.setOnClickListener(v -> showOrHideTopAndBottomBarEvent());
        eventMediaContainer.setOnClickListener(v -> showOrHideTopAndBottomBarEvent());
        fragmentShareScreenContainer.setOnClickListener(v -> showOrHideTopAndBottomBarEvent());
    }

    /**
     * Show or hide the top and bottom bars when clicking the video fragment
     * No parameters.
     */
    private void showOrHideTopAndBottomBarEvent() {
        // Both bars hide only when both are visible. In any other state both are shown.
        if (topBar != null && footer != null) {
            if (topBar.getVisibility() == View.VISIBLE && footer.getVisibility() == View.VISIBLE) {
                // Each bar slides out by its own height: the top one up and the footer down.
                topBar.animate()
                        .translationY(-topBar.getHeight())
                        .alpha(1.0f)
                        .setDuration(300)
                        .setListener(new Animator.AnimatorListener() {
                            // GONE is set only after the slide ends. A tap during the slide still
                            // sees the bars as visible.
                            public void onAnimationEnd(Animator animation) { topBar.setVisibility(View.GONE); }
                            public void onAnimationCancel(Animator animation) {}
                            public void onAnimationRepeat(Animator animation) {}
                            public void onAnimationStart(Animator animation) {/*does nothing*/}
                        });

                footer.animate()
                        .translationY(footer.getHeight())
                        .alpha(1.0f)
                        .setDuration(300)
                        .setListener(new Animator.AnimatorListener() {
                            public void onAnimationEnd(Animator animation) { footer.setVisibility(View.GONE); }
                            public void onAnimationCancel(Animator animation) {}
                            public void onAnimationRepeat(Animator animation) {}
                            public void onAnimationStart(Animator animation) {/*does nothing*/}

                        });


            } else {

                topBar.animate()
                        .translationY(0)
                        .alpha(1.0f)
                        .setDuration(300)
                        .setListener(new Animator.AnimatorListener() {
                            // VISIBLE is set at the start so the slide back in is seen.
                            public void onAnimationStart(Animator animation) { topBar.setVisibility(View.VISIBLE); }

                            public void onAnimationCancel(Animator animation) {}
                            public void onAnimationEnd(Animator animation) { /*Do nothing*/ }
                            public void onAnimationRepeat(Animator animation) {}
                        });

                footer.animate()
                        .translationY(0)
                        .alpha(1.0f)
                        .setDuration(300)
                        .setListener(new Animator.AnimatorListener() {
                            public void onAnimationStart(Animator animation) { footer.setVisibility(View.VISIBLE);}
                            public void onAnimationCancel(Animator animation) {
                            }

                            public void onAnimationEnd(Animator animation) {/*Do nothing*/}
                            public void onAnimationRepeat(Animator animation) {
                            }

                        });

            }
        }
        // In screen share the local preview is hidden on every tap, whichever way the bars moved.
        if (onScreen.equals("screenShare")) {
            localVideoContainer.setVisibility(View.GONE);
            localVideoFragment.getSurfaceViewRenderer().setVisibility(View.GONE);
        }

    }

    @Override
    public void onRefreshAudioUsersList() {
        runOnUiThread(() -> {
            if(socketMessagesPresenter != null){
                socketMessagesPresenter.loadParticipantsAdapter();
            }
        });
    }
}
