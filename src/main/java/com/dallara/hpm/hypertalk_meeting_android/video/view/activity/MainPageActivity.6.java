package com.dallara.hpm.hypertalk_meeting_android.video.view.activity;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.active_presenters.PresentersFragment;
import com.dallara.hpm.hypertalk_meeting_android.active_presenters.UserListProfileFragment;
import com.dallara.hpm.hypertalk_meeting_android.chat.presenter.ChatFragmentPresenterImpl;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.Logger;
import com.dallara.hpm.hypertalk_meeting_android.models.VideoLayoutChangesHelper;
import com.dallara.hpm.hypertalk_meeting_android.models.socket.SocketHandler;
import com.dallara.hpm.hypertalk_meeting_android.moderator.view.ModeratorListenersFragment;
import com.dallara.hpm.hypertalk_meeting_android.questions.view.QuestionsFragment;
import com.dallara.hpm.hypertalk_meeting_android.settings.view.SettingsFragmentView;
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.MainPagePresenter;
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.SocketMessagesPresenter;
import com.dallara.hpm.hypertalk_meeting_android.video.view.fragments.LocalVideoFragment;
import com.dallara.hpm.hypertalk_meeting_android.video.view.fragments.VideoFragment;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main meeting screen. It receives chat, questions, settings, user list, presenter and moderator
 * events, and keeps the footer buttons and content containers in step with them.
 */
public class MainPageActivity extends AppCompatActivity implements MainPageActivityView , ChatFragmentPresenterImpl.ChatNotificationListener ,QuestionsFragment.OnFragmentInteractionListener,
        SettingsFragmentView.OnSettingsListener, UserListProfileFragment.OnUserListProfileListener, PresentersFragment.OnPresentersFragmentInteractionListener,
        ModeratorListenersFragment.ModeratorEventListener {
    ImageView activePresenterImage;
    AutofitTextView activePresenterText;
    Activity activity;
    AutofitTextView chatButtonText;
    ImageView chatImage;
    private ActionBarDrawerToggle drawerToggle;
    FrameLayout fragmentChatContainer;
    FrameLayout fragmentLibraryContainer;
    FrameLayout fragmentQuestionsContainer;
    FrameLayout fragmentShareScreenContainer;
    FrameLayout fragmentVideoContainer;
    ImageView libraryButton;
    AutofitTextView libraryButtonText;
    AVLoadingIndicatorView loadingCircle;
    FrameLayout localVideoContainer;
    LocalVideoFragment localVideoFragment;
    private DrawerLayout mDrawer;
    private MainPagePresenter mainPagePresenter;
    RelativeLayout noPresenterVideo;
    RelativeLayout no_mic_relative;
    RelativeLayout no_screen_content;
    RelativeLayout no_video_relative;
    ImageView onlineUsersButton;
    AutofitTextView onlineUsersButtonText;
    private RecyclerView participantsRecycler;
    ImageButton pauseButton;
    PresentersFragment presentersFragment;
    FrameLayout presentersFrameContainer;
    public ProgressDialog progressDialog;
    ImageView question_button;
    AutofitTextView question_button_text;
    RelativeLayout raise_hand_relative;
    RecyclerView roomRecyclerView;
    AutofitTextView screenShareButtonText;
    ImageView screenShareImage;
    ImageView settingsButton;
    SettingsFragmentView settingsFragmentView;
    RelativeLayout settingsLayout;
    RelativeLayout settings_button_relative;
    SocketMessagesPresenter socketMessagesPresenter;
    RelativeLayout switch_camera_relative;
    Toolbar toolbar;
    VideoFragment videoFragment;
    VideoLayoutChangesHelper videoLayoutChangesHelper;
    /**
     * Holds "video" or "settings", which decides how the status-change dialog restores the screen.
     */
    private String onScreen;
    private boolean sessionPause;
    private String activeModerator;
    /**
     * Session kind checked against "webinar", "liveEvent", "med", "hed", "hed_m" and "fitt". It
     * selects which footer buttons and containers are used.
     */
    private String application;


    @Override
    public ArrayList<String> getRoomsArray() {
        // This returns null when the intent carries no "rooms" extra.
        ArrayList<String> rooms =(ArrayList<String>) getIntent().getSerializableExtra("rooms");
        return rooms;
    }


    /**
     * Colors the footer buttons for the given states and updates the layouts to match
     */
    private void setFooterButtonsState(int activePresenter, int screenShare, int Chat, int Question, int local, int userList , int library) {

        // && binds tighter than ||, so the presenter button gets state 1 whenever screenShare is
        // 0, whatever activePresenter and local are. Otherwise it needs both activePresenter and
        // local to be non-zero.
        if (activePresenter != 0 && local != 0 || screenShare == 0) {
            setButtonColor(1, activePresenterImage);
            videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), activePresenterText, 1);

        } else {

            setButtonColor(0, activePresenterImage);
            videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), activePresenterText, 0);

        }


        setButtonColor(screenShare, screenShareImage);
        videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), screenShareButtonText, screenShare);

        // application must be set before this runs, since a switch on a null String throws
        // NullPointerException.
        switch (application) {

            case "webinar":
                setButtonColor(Chat, chatImage);
                videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), chatButtonText, Chat);
                setButtonColor(Question, question_button);
                videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), question_button_text, Question);

                break;

            case "liveEvent":
                setButtonColor(Question, question_button);
                videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), question_button_text, Question);
                setButtonColor(library,libraryButton);
                videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), libraryButtonText, library);

                break;

            case "med":
            case "hed":
                setButtonColor(Chat, chatImage);
                videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), chatButtonText, Chat);
                break;

            default:
                setButtonColor(Chat, chatImage);
                videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), chatButtonText, Chat);
                break;
        }

        // A null userParameters or role is caught and logged so that the layout update below still
        // runs. Moderators in "med", "hed" and "hed_m" never get the user list button colored.
        try {

            if (GlobalStaticData.userParameters.getRole().equals("moderator")) {
                if (!application.equals("med") && !application.equals("hed") && !application.equals("hed_m")) {
                    setButtonColor(userList, onlineUsersButton);
                    videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), onlineUsersButtonText, userList);
                }

            }

        } catch (NullPointerException error) {
            GlobalStaticData.log("MainPageActivity", "ERROR MESSAGE:" + error.getMessage());
        }


        // A non-zero userList removes the presenters fragment. The isAdded() check skips the
        // removal when the fragment is not attached.
        if (this.presentersFragment != null && userList != 0) {


            if (this.presentersFragment.isAdded()) this.removePresentersFragment();

        }


        // Layout visibility is applied last, after all button colors are set.
        setLayoutsVisibility(activePresenter, screenShare, Chat, local,userList,library);


    }


    /**
     * Hides the keyboard on the current activity
     */
    private void hideKeyboard() {
        try {
            // getActivity() returns the activity field. Any failure here, including a null field,
            // is caught and logged instead of crashing.
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getActivity().getCurrentFocus() != null)
                inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            GlobalStaticData.log("MainPageActivity", "ERROR 7:" + e.getMessage());
        }

    }


    private void setLayoutsVisibility(int activePresenter, int screenShare, int Chat, int local, int userList ,int library) {

        // While the loading circle is visible, every visibility change requested here is dropped.
        if (loadingCircle.getVisibility() == View.INVISIBLE || loadingCircle.getVisibility() == View.GONE) {
            // A paused session forces state 1 on the video container, noPresenterVideo and the
            // presenters frame, whatever the arguments say.
            videoLayoutChangesHelper.setVisibility(fragmentVideoContainer, GlobalStaticData.sesionPause ? 1 : activePresenter);


            switch (application) {

                // Only "liveEvent" touches the questions and library containers. The questions
                // container follows the Chat flag, not a separate one.
                case "liveEvent":
                    videoLayoutChangesHelper.setVisibility(fragmentQuestionsContainer, Chat);
                    videoLayoutChangesHelper.setVisibility(fragmentLibraryContainer, library);
                    break;
            }
            videoLayoutChangesHelper.setVisibility(fragmentChatContainer, Chat);

            videoLayoutChangesHelper.setVisibility(noPresenterVideo, GlobalStaticData.sesionPause ? 1 : local);

            // Presenter initials are shown and media content hidden only when local is 0 and the
            // session is not paused.
            if (local == 0 && !GlobalStaticData.sesionPause) {

                this.setPresenterInitials();
                this.hideMediaContent();

            }


            videoLayoutChangesHelper.setVisibility(presentersFrameContainer, GlobalStaticData.sesionPause ? 1 : userList);




        }


    }


    /**
     * Sets up the navigation drawer toggle
     */
    private void setupDrawerToggle() {


        // app_name is used for both the open and the close description. syncState() matches the
        // toggle icon to the drawer's current state.
        drawerToggle = new ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.app_name, R.string.app_name);
        drawerToggle.syncState();
    }


    @Override
    public Activity getActivity() {
        return this.activity;
    }

    @Override
    public void changePeerStatus( JSONObject obj) {
        this.onScreen = "video";

        GlobalStaticData.log("MainPageActivity", "We are on change peer status listner");
        GlobalStaticData.log("MainPageActivity","Change Peer Status listner:"+obj);

        // If "name" is missing, activeModerator keeps its previous value and the method carries
        // on.
        try {
            this.activeModerator = obj.getString("name");
            GlobalStaticData.log("MainPageActivity","Change Peer Status listner moderator:"+this.activeModerator);

        } catch (JSONException e) {
            e.printStackTrace();
            GlobalStaticData.log("MainPageActivity", "changePeerStatus:" + e.getMessage());
        }


        // The view changes go through runOnUiThread. When this method is not on the UI thread,
        // quickSettingsSet() and onChangePeerStatus() below can run before this block does.
        runOnUiThread(() -> {
            try {
                // A missing "sessionPaused" key throws here and skips the pause handling. The
                // visibility changes after the catch still run.
                GlobalStaticData.sesionPause = obj.getBoolean("sessionPaused");

                // Only a paused session is handled. A false value leaves the sessionPause field
                // and the pause button icon unchanged.
                if (obj.getBoolean("sessionPaused")) {
                    this.pauseMedia();
                    this.showPauseContent();
                    this.sessionPause = true;
                    this.pauseButton.setImageResource(R.drawable.play_button);

                }
            } catch (JSONException e) {
                GlobalStaticData.log("MainPageActivity", "ERROR -> changePeerStatus:" + e.getMessage());
            }


            this.localVideoContainer.setVisibility(View.VISIBLE);

            // The local video fragment can be null here, so its renderer is shown only when it
            // exists.
            if (localVideoFragment != null)
                this.localVideoFragment.getSurfaceViewRenderer().setVisibility(View.VISIBLE);

            showNoStreamContent();
            this.fragmentVideoContainer.setVisibility(View.GONE);

        });


        quickSettingsSet();
        this.socketMessagesPresenter.onChangePeerStatus();

    }


    @Override
    public RecyclerView getRoomRecyclerView() {
        return roomRecyclerView;
    }

    @Override
    public RecyclerView getRvParticipants() {
        return participantsRecycler;
    }

    @Override
    public RecyclerView getNewRvParticipants() {
        return this.participantsRecycler;
    }

    @Override
    public FrameLayout getVideoContainer() {
        return this.fragmentVideoContainer;
    }

    @Override
    public LocalVideoFragment getLocalVideoFragment() {
        return this.localVideoFragment;
    }

    @Override
    public VideoFragment getVideoFragment() {


        // The fragment is created lazily. The first call adds it to R.id.fragment_video_container
        // under the tag "video_fragment", and later calls return the same instance.
        if (videoFragment == null) {
            this.videoFragment = new VideoFragment();
            this.addFragmentToContainer(R.id.fragment_video_container, this.videoFragment, "video_fragment");
        }
        return videoFragment;
    }

    @Override
    public Context getContext() {
        // This returns the application context, not the activity. Callers that need the activity
        // use getActivity().
        return this.getApplicationContext();
    }

    @Override
    public ProgressDialog getProgressDialog() {
        return this.progressDialog;
    }


    private void onJoinedMethod(JSONObject obj) {
        try {
            GlobalStaticData.log("MainPageActivity", "ON JOINED METHODE!");
            try {
                // On a missing "user" key, get() throws JSONException rather than returning null.
                // The inner catch logs it and the pause handling below still runs.
                if (obj.get("user") != null) {
                    this.mainPagePresenter.setUser(obj);
                    // A moderator joining as presenter activates presenting immediately and
                    // applies the quick settings.
                    if ("moderator".equals(GlobalStaticData.userParameters.getRole())) {

                        if (GlobalStaticData.userParameters.getType().equals("presenter")) {
                            GlobalStaticData.onJoinedWithActiveUsers =true;
                            SocketHandler.getInstance().emitMessage("activatePresenter");
                            this.quickSettingsSet();
                        }
                    }

                    // A moderator viewer only hides the raise-hand control. "med", "fitt", "hed"
                    // and "hed_m" sessions, or a user of type "activePresenter", emit
                    // "activatePresenter". Anyone else is recorded globally as a "viewer".
                    if ("moderator".equals(GlobalStaticData.userParameters.getRole()) && (GlobalStaticData.userParameters.getType().equals("viewer"))) {
                        GlobalStaticData.onJoinedWithActiveUsers =true;
                        this.raise_hand_relative.setVisibility(View.GONE);

                    } else if (this.application.equals("med") || this.application.equals("fitt") || GlobalStaticData.userParameters.getType().equals("activePresenter") || this.application.equals("hed") || this.application.equals("hed_m")) {
                        SocketHandler.getInstance().emitMessage("activatePresenter");
                        this.quickSettingsSet();
                    } else {
                        GlobalStaticData.type = "viewer";

                    }

                }
            } catch (JSONException e) {
                GlobalStaticData.log("MainPageActivity", " ERROR 8:"+e.getMessage());
            }
            // getBoolean throws when "sessionPaused" is absent. That jumps to the outer catch, so
            // the pause flag, the pause UI and the "fitt" handling are all skipped.
            Logger.LogError("MainPageActivity", "onJoinedMethod -> Is Pause set: " + obj.getBoolean("sessionPaused"));
            Logger.LogError("MainPageActivity", "onJoinedMethod -> Is Pause set: "+obj.toString());

            // The global pause flag is set before the pause UI is posted, so layout updates that
            // read it already see the paused state.
            GlobalStaticData.sesionPause = obj.getBoolean("sessionPaused");


            if (obj.getBoolean("sessionPaused")) {
                runOnUiThread(() -> {
                    this.pauseMedia();
                    this.showPauseContent();
                    this.sessionPause = true;
                    this.pauseButton.setImageResource(R.drawable.play_button);
                });
            }

            // In "fitt" sessions the loading circle is hidden here on the calling thread. The
            // no-stream placeholder then replaces the remote video.
            if (application.equals("fitt")) {
                this.hideLoadingCircle();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showNoStreamContent();
                        fragmentVideoContainer.setVisibility(View.GONE);
                    }
                });


            }


        } catch (JSONException e) {
            GlobalStaticData.log("MainPageActivity", "ERROR 9:"+e.getMessage());

        }
    }

    /**
     * This only acts when the global user type equals the given type. Both dialogs are
     * non-cancelable, so a button must be pressed.
     */
    private void userStatusChanged(String type) {
        if (GlobalStaticData.type.equals(type)) {

            // When the remote video is showing, a single "Ok" button is offered. Otherwise
            // "Cancel" keeps the current page and "Ok" switches to the meeting layout.
            if (fragmentVideoContainer.getVisibility() != View.GONE && this.onScreen == "video") {

                new AlertDialog.Builder(this)
                        .setTitle("User status changed!")
                        .setMessage("The moderator of this session has changed your status from viewer to presenter.")
                        .setPositiveButton("Ok", (dialog, which) -> {

                            this.fragmentVideoContainer.setVisibility(View.VISIBLE);
                            this.localVideoContainer.setVisibility(View.VISIBLE);

                            this.localVideoFragment.getSurfaceViewRenderer().setVisibility(View.VISIBLE);

                            fragmentChatContainer.setVisibility(View.GONE);
                            fragmentQuestionsContainer.setVisibility(View.GONE);
                            fragmentShareScreenContainer.setVisibility(View.GONE);
                            no_screen_content.setVisibility(View.GONE);

                            dialog.dismiss();
                        })
                        .setCancelable(false)

                        .create()
                        .show();
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("User status changed!")
                        .setMessage("The moderator of this session has changed your status from viewer to presenter. Press CANCEL if you want to stay on current page or OK to go to Meeting!")
                        .setNegativeButton("Cancel", (dialog, which) -> {
                            this.localVideoContainer.setVisibility(View.GONE);
                            no_video_relative.setVisibility(View.VISIBLE);
                            no_mic_relative.setVisibility(View.VISIBLE);
                            switch_camera_relative.setVisibility(View.VISIBLE);
                            raise_hand_relative.setVisibility(View.GONE);
                            dialog.dismiss();

                        })
                        .setPositiveButton("Ok", (dialog, which) -> {

                            // With no current presenter, or with the presenter's camera "on",
                            // local is 1 and activePresenter is 0. With the camera off, the values
                            // flip (1 and 0), so setLayoutsVisibility shows the presenter
                            // initials.
                            if(GlobalStaticData.currentPresenterUser==null) {

                                this.setFooterButtonsState(0, 1, 1, 1, 1, 1, 1);

                            }else {

                                if(GlobalStaticData.currentPresenterUser.getCamera().equals("on")){
                                    this.setFooterButtonsState(0, 1, 1, 1, 1, 1, 1);

                                } else {
                                    this.setFooterButtonsState(1, 1, 1, 1, 0, 1, 1);

                                }

                            }

                            fragmentChatContainer.setVisibility(View.GONE);
                            fragmentQuestionsContainer.setVisibility(View.GONE);
                            fragmentShareScreenContainer.setVisibility(View.GONE);
                            no_screen_content.setVisibility(View.GONE);
                            this.localVideoContainer.setVisibility(View.VISIBLE);

                            this.localVideoFragment.getSurfaceViewRenderer().setVisibility(View.VISIBLE);

                            this.fragmentVideoContainer.setVisibility(View.VISIBLE);
                            this.localVideoContainer.bringToFront();
                            // Presenter video is enabled only after the local container is visible
                            // and brought to the front.
                            this.socketMessagesPresenter.enablePresenterVideo();
                            no_video_relative.setVisibility(View.VISIBLE);
                            no_mic_relative.setVisibility(View.VISIBLE);
                            raise_hand_relative.setVisibility(View.GONE);
                            switch_camera_relative.setVisibility(View.VISIBLE);

                            settingsButton.setVisibility(View.VISIBLE);
                            settingsLayout.setVisibility(View.GONE);
                            settings_button_relative.setVisibility(View.VISIBLE);
                            settings_button_relative.setBackgroundResource(R.drawable.circle_settings);
                            if (this.onScreen.equals("settings")) {
                                this.onBackSettings();
                            }

                            // The fragment is removed and then the reference is cleared, so the
                            // next settings request builds a new one.
                            if (settingsFragmentView != null) {
                                getSupportFragmentManager().beginTransaction().remove(settingsFragmentView).commit();
                            }

                            this.settingsFragmentView = null;
                            this.onScreen = "video";
                            dialog.dismiss();
                        })
                        .setCancelable(false)

                        .create()
                        .show();

            }
            // This block runs as soon as the dialog is shown, before the user presses a button,
            // because show() does not wait. Whatever the chosen button does later is applied on
            // top of it.
            if (fragmentVideoContainer.getVisibility() == View.VISIBLE) {
                fragmentVideoContainer.setVisibility(View.VISIBLE);
                fragmentChatContainer.setVisibility(View.GONE);
                fragmentQuestionsContainer.setVisibility(View.GONE);
                fragmentShareScreenContainer.setVisibility(View.GONE);
                no_screen_content.setVisibility(View.GONE);
            } else if (fragmentShareScreenContainer.getVisibility() == View.VISIBLE) {
                fragmentVideoContainer.setVisibility(View.GONE);
                localVideoContainer.setVisibility(View.GONE);
                fragmentChatContainer.setVisibility(View.GONE);
                fragmentQuestionsContainer.setVisibility(View.GONE);
                fragmentShareScreenContainer.setVisibility(View.VISIBLE);


            } else if (fragmentChatContainer.getVisibility() == View.VISIBLE) {


                fragmentVideoContainer.setVisibility(View.GONE);
                localVideoContainer.setVisibility(View.GONE);
                switch (this.application) {
                    case "webinar":
                        fragmentChatContainer.setVisibility(View.VISIBLE);
                        fragmentQuestionsContainer.setVisibility(View.GONE);
                        break;
                    case "liveEvent":
                        fragmentQuestionsContainer.setVisibility(View.VISIBLE);
                        break;
                }
                fragmentShareScreenContainer.setVisibility(View.GONE);
                no_screen_content.setVisibility(View.GONE);

            }
        }

    }
}
