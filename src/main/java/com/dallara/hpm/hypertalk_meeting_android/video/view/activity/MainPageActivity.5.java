package com.dallara.hpm.hypertalk_meeting_android.video.view.activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.tabs.TabLayout;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.active_presenters.Presenters;
import com.dallara.hpm.hypertalk_meeting_android.active_presenters.PresentersFragment;
import com.dallara.hpm.hypertalk_meeting_android.active_presenters.UserListProfileFragment;
import com.dallara.hpm.hypertalk_meeting_android.chat.presenter.ChatFragmentPresenterImpl;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.VideoLayoutChangesHelper;
import com.dallara.hpm.hypertalk_meeting_android.models.socket.SocketHandler;
import com.dallara.hpm.hypertalk_meeting_android.moderator.view.ModeratorListenersFragment;
import com.dallara.hpm.hypertalk_meeting_android.questions.view.QuestionsFragment;
import com.dallara.hpm.hypertalk_meeting_android.settings.view.SettingsFragmentView;
import com.dallara.hpm.hypertalk_meeting_android.utilities.AudioDevice;
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.SocketMessagesPresenter;
import com.dallara.hpm.hypertalk_meeting_android.video.view.fragments.LocalVideoFragment;
import com.wang.avi.AVLoadingIndicatorView;

import me.grantland.widget.AutofitTextView;
import org.json.JSONObject;

/**
 * Main meeting screen. It switches between video, screen share, chat, questions, presenters and
 * library content through the footer tabs, and receives events from the hosted fragments through
 * the listener interfaces.
 */
public class MainPageActivity extends AppCompatActivity implements MainPageActivityView,
        ChatFragmentPresenterImpl.ChatNotificationListener, QuestionsFragment.OnFragmentInteractionListener,
        SettingsFragmentView.OnSettingsListener, UserListProfileFragment.OnUserListProfileListener,
        PresentersFragment.OnPresentersFragmentInteractionListener, ModeratorListenersFragment.ModeratorEventListener {

    SocketMessagesPresenter socketMessagesPresenter;
    VideoLayoutChangesHelper videoLayoutChangesHelper;


    ImageView chatImage;

    ImageView screenShareImage;


    ImageView activePresenterImage;


    AutofitTextView chatButtonText;

    AutofitTextView screenShareButtonText;


    AutofitTextView activePresenterText;


    ImageView onlineUsersButton;


    AutofitTextView onlineUsersButtonText;

    ImageView question_button;

    AutofitTextView question_button_text;


    ImageView settingsButton;

    RelativeLayout settings_button_relative;

    RelativeLayout no_screen_content;

    ImageView speaker;

    FrameLayout fragmentVideoContainer;

    FrameLayout fragmentChatContainer;

    FrameLayout fragmentQuestionsContainer;

    FrameLayout fragmentShareScreenContainer;

    FrameLayout presentersFrameContainer;

    FrameLayout fragmentLibraryContainer;

    AVLoadingIndicatorView loadingCircle;

    FrameLayout localVideoContainer;

    FrameLayout nameOfPresenterLayout;

    TextView nameOfPresenterText;


    RelativeLayout no_connection_relative;

    RelativeLayout notification_count_relative;

    RelativeLayout notification_count_question_relative;

    RelativeLayout footer;

    RelativeLayout head;

    RelativeLayout settingsLayout;

    RelativeLayout add_question;


    LocalVideoFragment localVideoFragment;
    QuestionsFragment questionsFragment;
    private DrawerLayout mDrawer;


    /**
     * Pauses shared media for this screen. It is tracked apart from GlobalStaticData.sesionPause,
     * and the tabs check one or the other.
     */
    private boolean pauseSharedMedia;
    private boolean isScreenShareActive;
    private boolean roomUnavailable;
    RelativeLayout noPresenterVideo;

    PresentersFragment presentersFragment;
    private String activeModeratorScreenShare;
    private String onScreen;
    private String cameraStatusActiveModerator;
    private int selectedTab;
    private String application;

    /**
     * True while the local camera stream runs. Tab 0 then shows the local preview.
     */
    boolean streamActive;

    /**
     * Tab position, 3 or 4, at which the library replaces the normal content.
     */
    private int libraryTabIndex;

    /**
     * Switches the main area to the screen for the tab at this position: 0 video, 1 screen share,
     * 2 chat or questions, 3 presenters, questions or library, 4 presenters or library.
     * application and the user parameters must be non-null, because equals is called on them.
     */
    private void onTabSelect(TabLayout.Tab tab) {

        // Saved before the switch, so positions with no case (default) are still recorded.
        selectedTab = tab.getPosition();


        switch (tab.getPosition()) {

            case 0:

                SocketHandler.getInstance().emitMessage("getUsersList");
                questionsFragment.setCountToZero();
                onScreen = "video";
                mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

                if (!pauseSharedMedia && !application.equals("med") && !application.equals("fitt")) {
                    showHidePresenters(false);
                } else if (GlobalStaticData.userParameters.getRole().equals("moderator") && !pauseSharedMedia && onScreen.equals("video")) {
                    showHidePresenters(false);
                }

                add_question.setVisibility(View.GONE);


                presentersFrameContainer.setVisibility(View.GONE);
                // Tab 0 and tab 1 set this flag in opposite ways. Video is allowed here and held
                // off on the screen-share tab.
                GlobalStaticData.dontActivateVideo = false;
                // Subscribes to the camera track and drops screen share. Tab 1 does the reverse,
                // but only when a share is active and the session is not paused.
                socketMessagesPresenter.addTrack("video");
                socketMessagesPresenter.removeTrack("screenShare");


                // sesionPause decides whether the local preview comes back or the pause screen is
                // shown instead.
                if (!GlobalStaticData.sesionPause) {

                    if (streamActive) {

                        localVideoContainer.setVisibility(View.VISIBLE);
                        if (localVideoFragment != null) {
                            localVideoFragment.getSurfaceViewRenderer().setVisibility(View.VISIBLE);
                            // The preview is only raised above the other containers when its
                            // fragment exists.
                            localVideoContainer.bringToFront();
                        }
                        quickSettingsSet();
                    }


                    if (GlobalStaticData.type.equals("activePresenter")) {

                        localVideoContainer.setVisibility(View.VISIBLE);
                        if (localVideoFragment != null) {
                            localVideoFragment.getSurfaceViewRenderer().setVisibility(View.VISIBLE);
                            localVideoContainer.bringToFront();
                        }
                    }
                } else {

                    pauseMedia();
                }

                // The seven flags match the footer buttons in a fixed order. As the other tabs
                // show, the single 0 marks the button of the current screen. The default is 0 in
                // the first slot; when the presenter's camera is off the 0 moves to the fifth
                // slot.
                if (GlobalStaticData.currentPresenterUser == null) {

                    setFooterButtonsState(0, 1, 1, 1, 1, 1, 1);


                } else {

                    if (GlobalStaticData.currentPresenterUser.getCamera().equals("on")) {

                        setFooterButtonsState(0, 1, 1, 1, 1, 1, 1);


                    } else {

                        setFooterButtonsState(1, 1, 1, 1, 0, 1, 1);

                    }
                }


                // noStreamShown keeps showNoStreamContent from running twice in one pass. The
                // no-presenter branch, the camera-status switch and the room-unavailable check
                // below can each try to show it.
                boolean noStreamShown = false;
                if (GlobalStaticData.currentPresenterUser == null) {

                    fragmentVideoContainer.setVisibility(View.GONE);
                    noStreamShown = true;
                    nameOfPresenterLayout.setVisibility(View.GONE);
                    if (!isExoPlayerRendering()) {
                        showNoStreamContent();
                    }

                } else {

                    if (!GlobalStaticData.sesionPause) {

                        fragmentVideoContainer.setVisibility(View.VISIBLE);
                        socketMessagesPresenter.enablePresenterVideo();

                        nameOfPresenterText.setText(GlobalStaticData.currentPresenterUser.getName());
                        // bringToFront fixes the drawing order among siblings. The translationZ of
                        // 1 keeps the name above siblings that use elevation, on API levels that
                        // support it.
                        nameOfPresenterLayout.bringToFront();
                        ViewCompat.setTranslationZ(nameOfPresenterLayout, 1);
                        hideMediaContent();

                    }
                }

                // The steps below run after the container was made visible above and can hide it
                // again. The room-unavailable and pause checks come last, so their visibility wins
                // over the camera status.
                if (GlobalStaticData.currentPresenterUser != null) {

                    if (!GlobalStaticData.sesionPause) {

                        GlobalStaticData.log("MainPageActivity", "Case 0:" + cameraStatusActiveModerator);
                        // A switch on a String throws NullPointerException when the value is null,
                        // so cameraStatusActiveModerator must be set before tab 0 is selected
                        // while a presenter is known and the session is not paused.
                        switch (cameraStatusActiveModerator) {

                            case "on":

                                noPresenterVideo.setVisibility(View.GONE);
                                fragmentVideoContainer.setVisibility(View.VISIBLE);
                                hideMediaContent();
                                break;


                            case "off":

                                noPresenterVideo.setVisibility(View.VISIBLE);
                                setPresenterInitials();
                                fragmentVideoContainer.setVisibility(View.GONE);
                                hideMediaContent();
                                break;


                            default:

                                noPresenterVideo.setVisibility(View.GONE);
                                fragmentVideoContainer.setVisibility(View.GONE);
                                if (!noStreamShown) {
                                    showNoStreamContent();
                                    noStreamShown = true;
                                }
                                break;
                        }
                    }
                }

                if (roomUnavailable) {

                    if (!GlobalStaticData.sesionPause) {

                        fragmentVideoContainer.setVisibility(View.GONE);
                        if (!noStreamShown) {
                            showNoStreamContent();
                        }
                    }
                }

                fragmentChatContainer.setVisibility(View.GONE);
                fragmentQuestionsContainer.setVisibility(View.GONE);
                fragmentLibraryContainer.setVisibility(View.GONE);
                fragmentShareScreenContainer.setVisibility(View.GONE);
                no_screen_content.setVisibility(View.GONE);
                settingsLayout.setVisibility(View.GONE);


                // The settings button appears only on the video tab and only while not paused.
                // Every other tab hides it.
                if (!GlobalStaticData.sesionPause) {
                    settingsButton.setVisibility(View.VISIBLE);
                    settings_button_relative.setVisibility(View.VISIBLE);
                    settings_button_relative.setBackgroundResource(R.drawable.circle_settings);
                }

                // Pause handling runs last, so it overrides any video visibility set earlier.
                // bringToFront keeps the footer usable over the pause screen.
                if (GlobalStaticData.sesionPause) {

                    fragmentVideoContainer.setVisibility(View.GONE);

                    showPauseContent();
                    footer.bringToFront();
                }


                break;

            case 1:

                questionsFragment.setCountToZero();

                mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                showHidePresenters(true);

                noPresenterVideo.setVisibility(View.GONE);
                add_question.setVisibility(View.GONE);
                no_connection_relative.setVisibility(View.GONE);
                localVideoContainer.setVisibility(View.GONE);
                presentersFrameContainer.setVisibility(View.GONE);

                onScreen = "screenShare";

                setFooterButtonsState(1, 0, 1, 1, 1, 1, 1);


                // Records that the user opened screen share, even when no share is active yet.
                GlobalStaticData.screenShareButtonPushed = true;
                GlobalStaticData.dontActivateVideo = true;


                // With no active share there is nothing to render. The server is asked for the
                // share state, and "no screen" content stays up until it answers.
                if (!isScreenShareActive) {

                    no_screen_content.setVisibility(View.VISIBLE);
                    fragmentVideoContainer.setVisibility(View.GONE);
                    socketMessagesPresenter.socketEmitGetScreenShareInfo();

                    nameOfPresenterLayout.setVisibility(View.GONE);
                    localVideoContainer.setVisibility(View.GONE);
                    if (localVideoFragment != null && localVideoFragment.getSurfaceViewRenderer() != null) {
                        localVideoFragment.getSurfaceViewRenderer().setVisibility(View.INVISIBLE);
                    }
                } else {

                    if (GlobalStaticData.sesionPause) {

                        showPauseContent();
                        fragmentVideoContainer.setVisibility(View.GONE);
                        nameOfPresenterLayout.setVisibility(View.GONE);
                        localVideoContainer.setVisibility(View.GONE);
                        if (localVideoFragment != null && localVideoFragment.getSurfaceViewRenderer() != null) {
                            localVideoFragment.getSurfaceViewRenderer().setVisibility(View.INVISIBLE);
                        }

                    } else {

                        socketMessagesPresenter.addTrack("screenShare");
                        socketMessagesPresenter.removeTrack("video");

                        setButtonColor(0, screenShareImage);
                        setButtonColor(1, activePresenterImage);

                        // liveEvent falls through to webinar. Both reset the questions button,
                        // because those applications use questions where the others use chat.
                        switch (application) {

                            case "liveEvent":

                            case "webinar":

                                setButtonColor(1, question_button);
                                videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), question_button_text, 1);

                                break;


                            default:

                                setButtonColor(1, chatImage);
                                videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), chatButtonText, 1);
                                break;
                        }

                        if (GlobalStaticData.userParameters.getRole().equals("moderator")) {

                            // Moderators in med, hed and hed_m keep the online users button as it
                            // is.
                            if (!application.equals("med") && !application.equals("hed") && !application.equals("hed_m")) {

                                setButtonColor(1, onlineUsersButton);
                                videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), onlineUsersButtonText, 1);
                            }
                        }

                        videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), screenShareButtonText, 0);
                        videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), activePresenterText, 1);

                        fragmentVideoContainer.setVisibility(View.VISIBLE);
                        fragmentChatContainer.setVisibility(View.GONE);
                        fragmentQuestionsContainer.setVisibility(View.GONE);
                        fragmentLibraryContainer.setVisibility(View.GONE);


                        localVideoContainer.setVisibility(View.GONE);
                        localVideoFragment.getSurfaceViewRenderer().setVisibility(View.INVISIBLE);

                        socketMessagesPresenter.enableScreenShare();

                        settingsButton.setVisibility(View.GONE);
                        settingsLayout.setVisibility(View.GONE);
                        settings_button_relative.setVisibility(View.GONE);

                        nameOfPresenterText.setText(activeModeratorScreenShare);
                        ViewCompat.setTranslationZ(nameOfPresenterLayout, 1);
                    }
                }

                if (GlobalStaticData.sesionPause) {

                    if (!isExoPlayerRendering()) {
                        showPauseContent();
                    }
                    footer.bringToFront();
                }


                break;

            case 2:

                // Leaving the media tabs turns off the activity's video sink.
                socketMessagesPresenter.setSinkFromActivity(false);
                // INVISIBLE, unlike GONE on tab 1, keeps the banner's layout space.
                no_connection_relative.setVisibility(View.INVISIBLE);

                footer.setVisibility(View.VISIBLE);
                head.setVisibility(View.VISIBLE);

                fragmentLibraryContainer.setVisibility(View.GONE);


                // liveEvent puts questions in this slot. Every other application puts chat here.
                switch (application) {

                    case "liveEvent":


                        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                        showHidePresenters(true);

                        if (!pauseSharedMedia) {
                            add_question.setVisibility(View.VISIBLE);
                        }

                        setFooterButtonsState(1, 1, 1, 0, 1, 1, 1);


                        fragmentVideoContainer.setVisibility(View.GONE);
                        fragmentChatContainer.setVisibility(View.GONE);
                        fragmentQuestionsContainer.setVisibility(View.VISIBLE);
                        presentersFrameContainer.setVisibility(View.GONE);

                        no_screen_content.setVisibility(View.INVISIBLE);
                        loadingCircle.setVisibility(View.GONE);
                        localVideoContainer.setVisibility(View.GONE);

                        settingsButton.setVisibility(View.GONE);
                        settingsLayout.setVisibility(View.GONE);
                        settings_button_relative.setVisibility(View.GONE);


                        // Opening questions or chat clears the unread counter and its badge.
                        GlobalStaticData.counterMessages = 0;
                        noPresenterVideo.setVisibility(View.GONE);
                        onScreen = "questions";
                        nameOfPresenterLayout.setVisibility(View.GONE);
                        notification_count_question_relative.setVisibility(View.GONE);

                        questionsFragment.onButtonClicked();

                        // In liveEvent a media pause still shows the pause overlay over the
                        // questions. The chat branch only hides the media content.
                        if (pauseSharedMedia) {

                            if (!isExoPlayerRendering()) {
                                showPauseContent();
                            }
                            footer.bringToFront();
                        }


                        break;


                    default:


                        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                        showHidePresenters(true);
                        add_question.setVisibility(View.GONE);
                        setFooterButtonsState(1, 1, 0, 1, 1, 1, 1);


                        fragmentVideoContainer.setVisibility(View.GONE);
                        fragmentChatContainer.setVisibility(View.VISIBLE);
                        fragmentQuestionsContainer.setVisibility(View.GONE);
                        presentersFrameContainer.setVisibility(View.GONE);

                        no_screen_content.setVisibility(View.INVISIBLE);
                        loadingCircle.setVisibility(View.GONE);
                        localVideoContainer.setVisibility(View.GONE);

                        settingsButton.setVisibility(View.GONE);
                        settingsLayout.setVisibility(View.GONE);
                        settings_button_relative.setVisibility(View.GONE);

                        notification_count_relative.setVisibility(View.GONE);
                        GlobalStaticData.counterMessages = 0;
                        noPresenterVideo.setVisibility(View.GONE);
                        onScreen = "chat";
                        nameOfPresenterLayout.setVisibility(View.GONE);

                        if (pauseSharedMedia) {

                            hideMediaContent();
                        }


                        break;
                }

                // Runs after either branch, so header and footer show on both the chat and
                // questions screens.
                setHeaderFooterVisible();

                break;

            case 3:

                socketMessagesPresenter.setSinkFromActivity(false);
                no_connection_relative.setVisibility(View.INVISIBLE);


                if (GlobalStaticData.sesionPause) {

                    if (!isExoPlayerRendering()) {
                        showPauseContent();
                    }
                    footer.bringToFront();
                }

                // libraryTabIndex names the tab position that opens the library. When it matches,
                // the library replaces this tab and the rest of the case is skipped. The pause
                // overlay above has already run by then.
                if (libraryTabIndex == 3) {
                    displayLibraryScreen();
                    return;
                }

                fragmentLibraryContainer.setVisibility(View.GONE);

                // The presenters list is shown to presenters in any application but webinar, and
                // to moderators who are viewers in liveEvent. Webinar shows questions in this slot
                // instead. Any other combination only hides the library.
                if ((GlobalStaticData.userParameters.getType().equals("presenter") && !this.application.equals("webinar")) || (GlobalStaticData.userParameters.getRole().equals("moderator")
                        && GlobalStaticData.userParameters.getType().equals("viewer") && this.application.equals("liveEvent"))) {

                    SocketHandler.getInstance().emitMessage("getUsersList");
                    GlobalStaticData.log("MainPageActivity", "AllActivePresenters(): " + Presenters.getInstance().getAllActivePresenters().toString());

                    mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    showHidePresenters(true);
                    add_question.setVisibility(View.GONE);

                    presentersFrameContainer.setVisibility(View.VISIBLE);

                    setFooterButtonsState(1, 1, 1, 1, 1, 0, 1);


                    if (presentersFragment != null) {

                        if (!presentersFragment.isAdded()) {

                            addFragmentToContainer(R.id.presenters_fragment, presentersFragment, "presenters_fragment");
                            GlobalStaticData.log("MainPageActivity", "Presenter Added");
                        }
                    }

                    onScreen = "participantsList";
                    nameOfPresenterLayout.setVisibility(View.GONE);


                    presentersFragment.presenterListShow(getActivity());
                    GlobalStaticData.log("MainPageActivity", "Case 3");

                } else if (this.application.equals("webinar")) {

                    mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    showHidePresenters(true);

                    if (!pauseSharedMedia) {
                        add_question.setVisibility(View.VISIBLE);
                    }

                    setFooterButtonsState(1, 1, 1, 0, 1, 1, 1);


                    fragmentVideoContainer.setVisibility(View.GONE);
                    fragmentQuestionsContainer.setVisibility(View.VISIBLE);
                    fragmentChatContainer.setVisibility(View.GONE);
                    presentersFrameContainer.setVisibility(View.GONE);

                    no_screen_content.setVisibility(View.INVISIBLE);
                    loadingCircle.setVisibility(View.GONE);
                    localVideoContainer.setVisibility(View.GONE);

                    settingsButton.setVisibility(View.GONE);
                    settingsLayout.setVisibility(View.GONE);
                    settings_button_relative.setVisibility(View.GONE);


                    GlobalStaticData.counterMessages = 0;
                    noPresenterVideo.setVisibility(View.GONE);
                    onScreen = "questions";
                    nameOfPresenterLayout.setVisibility(View.GONE);
                    notification_count_question_relative.setVisibility(View.GONE);

                    questionsFragment.onButtonClicked();
                }

                break;

            case 4:

                socketMessagesPresenter.setSinkFromActivity(false);
                no_connection_relative.setVisibility(View.INVISIBLE);


                // Unlike tab 3, this check comes before the pause overlay, so showing the library
                // from this slot skips it.
                if (libraryTabIndex == 4) {
                    displayLibraryScreen();
                    return;
                }

                fragmentLibraryContainer.setVisibility(View.GONE);


                if (GlobalStaticData.userParameters.getType().equals("presenter")) {

                    SocketHandler.getInstance().emitMessage("getUsersList");
                    GlobalStaticData.log("MainPageActivity", "AllActivePresenters(): " + Presenters.getInstance().getAllActivePresenters().toString());

                    mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    showHidePresenters(true);
                    add_question.setVisibility(View.GONE);

                    presentersFrameContainer.setVisibility(View.VISIBLE);

                    setFooterButtonsState(1, 1, 1, 1, 1, 0, 1);


                    if (presentersFragment != null) {

                        if (!presentersFragment.isAdded()) {

                            addFragmentToContainer(R.id.presenters_fragment, presentersFragment, "presenters_fragment");
                            GlobalStaticData.log("MainPageActivity", "Presenter Added");
                        }
                    }

                    onScreen = "participantsList";
                    nameOfPresenterLayout.setVisibility(View.GONE);


                    presentersFragment.presenterListShow(getActivity());
                    GlobalStaticData.log("MainPageActivity", "Case 3");

                }

                if (GlobalStaticData.sesionPause) {

                    if (!isExoPlayerRendering()) {
                        showPauseContent();
                    }
                    footer.bringToFront();
                }

                break;

            default:
                break;
        }
    }


    /**
     * Shows the library container and hides every other content area. The 0 in the seventh footer
     * slot marks the library button. Shared by tabs 3 and 4, depending on libraryTabIndex.
     */
    private void displayLibraryScreen() {
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        showHidePresenters(true);
        setFooterButtonsState(1, 1, 1, 1, 1, 1, 0);

        fragmentLibraryContainer.setVisibility(View.VISIBLE);
        add_question.setVisibility(View.GONE);
        fragmentVideoContainer.setVisibility(View.GONE);
        fragmentQuestionsContainer.setVisibility(View.GONE);
        fragmentChatContainer.setVisibility(View.GONE);
        presentersFrameContainer.setVisibility(View.GONE);

        no_screen_content.setVisibility(View.INVISIBLE);
        loadingCircle.setVisibility(View.GONE);
        localVideoContainer.setVisibility(View.GONE);

        settingsButton.setVisibility(View.GONE);
        settingsLayout.setVisibility(View.GONE);
        settings_button_relative.setVisibility(View.GONE);


        GlobalStaticData.counterMessages = 0;
        noPresenterVideo.setVisibility(View.GONE);
        onScreen = "library";
        nameOfPresenterLayout.setVisibility(View.GONE);
        notification_count_question_relative.setVisibility(View.GONE);
    }

    /**
     * Updates the speaker icon for the current audio output. WIRED_HEADSET falls through to
     * BLUETOOTH, so both show the headphones icon. Any other device shows the plain speaker icon.
     */
    private void onAudioManagerDevicesChanged(
            final AudioDevice device) {

        switch (device) {

            case SPEAKER_PHONE:
                speaker.setImageResource(R.drawable.build_in_speaker_50);
                break;
            case WIRED_HEADSET:

            case BLUETOOTH:
                speaker.setImageResource(R.drawable.headphones_50);
                break;

            default:
                speaker.setImageResource(R.drawable.speaker_50px);
                break;
        }
    }

    /**
     * Passes the current application along, because the presenter setup differs between
     * applications.
     */
    private void createWithExistingPresenters(JSONObject message) {

        socketMessagesPresenter.createWithExistingPresenters(message, application);
    }

    /**
     * Tints the button's current drawable: 0 marks the selected button, 1 a normal one, matching
     * the footer flags. runOnUiThread runs at once on the main thread and posts from any other, so
     * this can be called from socket callbacks.
     */
    private void setButtonColor(int color, ImageView imageView) {

        runOnUiThread(() -> imageView.setImageDrawable(setDrawableTint(imageView.getDrawable(), color)));
    }
}
