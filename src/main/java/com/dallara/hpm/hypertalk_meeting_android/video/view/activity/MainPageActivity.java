/*
 * Runs the live meeting screen. Socket events land on the listener fields, are parsed from their
 * first argument as JSON, and go to SocketMessagesPresenter for peer work, while the activity
 * decides which containers, tabs, badges and overlays show. onCreate builds the tabs for the
 * session kind and role, adds the fragments, registers the listeners through socketStartUp and
 * starts the speaker watchdog. onTabSelect, pauseMedia, removeVideoPause, onReconnect and
 * hideLoadingCircle recompute visibility from shared flags such as onScreen, streamActive,
 * pauseSharedMedia and GlobalStaticData's presenter and pause fields. Leaving goes through
 * goToPreviousActivity, which closes peers, socket and fragments before finish.
 */
package com.dallara.hpm.hypertalk_meeting_android.video.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import cn.iwgang.countdownview.CountdownView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.dallara.hpm.hypertalk_meeting_android.active_presenters.PresentersFragment;
import com.dallara.hpm.hypertalk_meeting_android.active_presenters.UserListProfileFragment;
import com.dallara.hpm.hypertalk_meeting_android.chat.presenter.ChatFragmentPresenterImpl;
import com.dallara.hpm.hypertalk_meeting_android.chat.view.fragments.ChatFragment;
import com.dallara.hpm.hypertalk_meeting_android.chat_private.PrivateChatFragment;
import com.dallara.hpm.hypertalk_meeting_android.library.LibraryFragment;
import com.dallara.hpm.hypertalk_meeting_android.models.Adapters.NewParticipantsAdapter;
import com.dallara.hpm.hypertalk_meeting_android.models.AnimationFunc;
import com.dallara.hpm.hypertalk_meeting_android.models.User;
import com.dallara.hpm.hypertalk_meeting_android.models.VideoLayoutChangesHelper;
import com.dallara.hpm.hypertalk_meeting_android.moderator.view.ModeratorListenersFragment;
import com.dallara.hpm.hypertalk_meeting_android.questions.view.QuestionsFragment;
import com.dallara.hpm.hypertalk_meeting_android.settings.view.SettingsFragmentView;
import com.dallara.hpm.hypertalk_meeting_android.utilities.AudioManagerUtil;
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.MainPagePresenter;
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.SocketMessagesPresenter;
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.VideoFragmentPresenter;
import com.dallara.hpm.hypertalk_meeting_android.video.view.fragments.LocalVideoFragment;
import com.dallara.hpm.hypertalk_meeting_android.video.view.fragments.VideoFragment;
import com.wang.avi.AVLoadingIndicatorView;
import io.socket.emitter.Emitter;
import java.util.Timer;
import me.grantland.widget.AutofitTextView;
import org.webrtc.EglBase;
import android.os.AsyncTask;
import android.util.Log;
import com.google.gson.Gson;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.active_presenters.Presenters;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.Logger;
import com.dallara.hpm.hypertalk_meeting_android.models.socket.SocketHandler;
import com.dallara.hpm.hypertalk_meeting_android.utilities.AudioDevice;
import com.dallara.hpm.hypertalk_meeting_android.utilities.SyncTasksUtil;
import com.dallara.hpm.hypertalk_meeting_android.utilities.UiHelperClass;
import java.util.concurrent.atomic.AtomicBoolean;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import androidx.core.content.ContextCompat;
import com.androidnetworking.AndroidNetworking;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dallara.hpm.hypertalk_meeting_android.join_meeting.model.SharedObjectInterectorImpl;
import com.dallara.hpm.hypertalk_meeting_android.models.Adapters.RecyclerClickListener;
import com.dallara.hpm.hypertalk_meeting_android.models.MultiTouchListener;
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.MainPagePresenterImpl;
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.SocketMessagesPresenterImpl;
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.VideoFragmentPresenterImpl;
import java.util.HashMap;
import android.content.res.ColorStateList;
import com.dallara.hpm.hypertalk_meeting_android.utilities.ColorHelper;
import com.squareup.picasso.Picasso;
import java.util.Objects;
import androidx.core.view.ViewCompat;
import android.view.inputmethod.InputMethodManager;
import androidx.appcompat.app.AlertDialog;
import java.util.ArrayList;
import android.animation.Animator;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import com.dallara.hpm.hypertalk_meeting_android.library.LibraryFragmentCallback;
import android.content.res.Configuration;
import com.dallara.hpm.hypertalk_meeting_android.utilities.ExtendersKt;
import org.webrtc.SurfaceViewRenderer;
import android.net.Uri;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.dallara.hpm.hypertalk_meeting_android.models.Room;
import com.dallara.hpm.hypertalk_meeting_android.utilities.MediaType;
import com.dallara.hpm.hypertalk_meeting_android.utilities.MediaTypeHelperKt;
import com.dallara.hpm.hypertalk_meeting_android.video.view.fragments.ScreenShareVideoFragment;
import java.util.Map;

/**
 * Meeting screen that reacts to socket events. The socket client invokes the Emitter.Listener
 * fields below off the main thread, so view changes are routed through runOnUiThread. The heavier
 * handlers go through AsyncTask.execute or the SyncTasksUtil queue.
 *
 * Main meeting screen. The tabs, fragments and controls it builds depend on the "applicationType"
 * extra and on the user's role and type in GlobalStaticData.userParameters.
 *
 * Activity for the main page; it receives chat, questions, settings, user profile, presenter and
 * moderator callbacks through the listener interfaces it implements.
 *
 * Main meeting screen. It switches between video, screen share, chat, questions, presenters and
 * library content through the footer tabs, and receives events from the hosted fragments through
 * the listener interfaces.
 *
 * Main meeting screen. It receives chat, questions, settings, user list, presenter and moderator
 * events, and keeps the footer buttons and content containers in step with them.
 *
 * Main meeting screen. It is the listener for its chat, questions, settings, profile, presenters
 * and moderator fragments, and it switches container visibility for pause, resume, disconnect and
 * reconnect. onScreen names the current screen ("chat", "video", "questions") and must be set
 * before these methods run, since it is compared with equals.
 *
 * Main meeting screen. It drives socket events, local camera and mic state, the presenter list,
 * event media playback and the session logout countdown. Shared state is read from and written to
 * GlobalStaticData.
 */
public class MainPageActivity extends AppCompatActivity implements MainPageActivityView,
        ChatFragmentPresenterImpl.ChatNotificationListener, QuestionsFragment.OnFragmentInteractionListener,
        SettingsFragmentView.OnSettingsListener, UserListProfileFragment.OnUserListProfileListener,
        PresentersFragment.OnPresentersFragmentInteractionListener,
        ModeratorListenersFragment.ModeratorEventListener {

    // The activity's field declarations: the views, fragments, presenters, socket listeners
    // and state flags that its screens share.
    FragmentTransaction transaction;
    ChatFragment chatFragment;
    QuestionsFragment questionsFragment;
    VideoFragment videoFragment;
    FrameLayout fragmentQuestionsContainer;
    UserListProfileFragment userListProfileFragment;
    LibraryFragment libraryFragment;
    ModeratorListenersFragment moderatorListenersFragment;
    /**
     * Created on the first tap of the drawer's settings entry and set back to null by
     * onDeleteFragment, so the next tap builds and adds a new instance.
     */
    SettingsFragmentView settingsFragmentView;
    PresentersFragment presentersFragment;
    /**
     * Chat fragment, added to the chat container for every session kind except liveEvent.
     * onConnect asks it for history after a reconnect, and reinitializeRoom replaces it with a new
     * instance.
     */
    PrivateChatFragment privateChatFragment;
    /**
     * Own camera preview. onDisconnect, a self-deactivation, reinitializeRoom and
     * goToPreviousActivity remove it and then set it to null or replace it, so some callers check
     * it for null before use.
     */
    LocalVideoFragment localVideoFragment;
    ImageView no_mic;
    ImageView no_video;
    ImageView speaker;
    // toolbar
    Toolbar toolbar;
    ImageView back_from_left_drawer;
    TextView navHeaderLeftTitle;
    TextView mainToolbarTitle;

    /**
     * Shows the slide-in alert banners for joins, leaves, shares and deactivations.
     */
    AnimationFunc animation;
    RelativeLayout screenShareButton;
    ImageView settingsButton;
    RelativeLayout chatButton;
    ImageButton recordButton;
    ImageButton pauseButton;
    ImageView libraryButton;
    ImageView chatImage;
    ImageView onlineUsersButton;
    ImageView screenShareImage;
    ImageView question_button;
    ImageView activePresenterImage;
    ProgressBar mediaPlayerProgress;
    ImageButton add_question_bt;
    Button logout_button;
    TextView badge_notification;
    TextView badge_notification_question;
    TextView badgeNotificationLibrary;
    /**
     * Counts down to the session expiry computed by checkLogoutExpiration. Its end listener covers
     * the screen with logoutLayout and hides the header and footer.
     */
    CountdownView mCvCountdownView;
    ImageView raise_hand;
    ImageView switch_camera;
    AutofitTextView chatButtonText;
    ConstraintLayout lobbyIdNav;
    AutofitTextView screenShareButtonText;
    AutofitTextView onlineUsersButtonText;
    AutofitTextView libraryButtonText;
    AutofitTextView question_button_text;
    AutofitTextView activePresenterText;
    /**
     * Strip of presenter avatars. Its adapter is built by
     * SocketMessagesPresenter.loadParticipantsAdapter, and the activity reads it back with
     * getAdapter and casts it to NewParticipantsAdapter.
     */
    private RecyclerView participantsRecycler;
    RecyclerView roomRecyclerView;
    View header;
    /**
     * Owns the socket and the WebRTC peers. The listener fields and tab handlers forward parsed
     * payloads and track changes to it.
     */
    SocketMessagesPresenter socketMessagesPresenter;
    private View mainFooter;
    RelativeLayout add_question;
    TextView nameOfPresenterText;
    TextView noPresenterVideoName;
    // EXO Player
    PlayerView eventMediaVideo;
    ImageView eventMediaImage;
    /**
     * Plays the looping video used as no-stream or pause content. initializeExoPlayer builds it.
     * hideMediaContent, showNoStreamContent, showPauseContent, onPause and onStop release it and
     * set it to null.
     */
    SimpleExoPlayer exoMediaPlayer;
    RelativeLayout no_mic_relative;
    RelativeLayout mainView;
    RelativeLayout footer;
    RelativeLayout topBar;
    RelativeLayout eventMediaContainer;
    RelativeLayout noPresenterVideo;
    RelativeLayout head;
    RelativeLayout lobbyNavLayout;
    RelativeLayout room_logout_relative;
    RelativeLayout session;
    RelativeLayout settingsLayout;
    RelativeLayout expandableLayout;
    RelativeLayout no_video_relative;
    RelativeLayout raise_hand_relative;
    RelativeLayout no_connection_relative;
    RelativeLayout switch_camera_relative;
    RelativeLayout notification_count_question_relative;
    RelativeLayout notification_count_relative;
    RelativeLayout screenShareBadgeNotification;
    RelativeLayout notificationCountFilesRelative;
    RelativeLayout questionTab;
    RelativeLayout libraryTab;
    RelativeLayout speaker_relative;
    RelativeLayout settings_button_relative;
    RelativeLayout no_screen_content;
    RelativeLayout settingsIdButton;
    private RelativeLayout onlineUsersButtonRelative;
    FrameLayout fragmentUPContainer;
    FrameLayout fragmentUPContainerLand;
    FrameLayout fragmentChatContainer;
    FrameLayout fragmentShareScreenContainer;
    FrameLayout fragmentSettingsContainer;
    FrameLayout nameOfPresenterLayout;
    FrameLayout fragmentVideoContainer;
    FrameLayout logoutLayout;
    FrameLayout loadingCircleLayout;
    FrameLayout fragmentLibraryContainer;
    FrameLayout localVideoContainer;
    FrameLayout presentersFrameContainer;
    LinearLayout recordLayout;
    LinearLayout linear_settings_layout;
    LinearLayout pauseLayout;

    /**
     * Receives the user list from onUserList. onCreate registers its observer and onResume asks it
     * to release endpoints on logout.
     */
    private VideoFragmentPresenter videoFragmentPresenter;

    SharedPreferences hypertalkSettings;
    /**
     * Only setTimerNull touches it: it cancels the timer and sets it to null.
     */
    Timer timerAllMedia;
    public ProgressDialog progressDialog;
    AVLoadingIndicatorView loadingCircle;

    private DrawerLayout mDrawer;
    private ActionBarDrawerToggle drawerToggle;

    /**
     * Helper for drawer clicks, rooms, tints, camera sizes and the parsing of the join payload.
     */
    private MainPagePresenter mainPagePresenter;

    private TabLayout smartTabLayout;
    Activity activity;
    /**
     * Started in onCreate, and again in onResume, with onAudioManagerDevicesChanged as its
     * callback; stopped in onPause and onDestroy. The speaker watchdog reads the device it
     * selected.
     */
    private AudioManagerUtil audioManager;
    /**
     * Shared EGL context, created in onCreate and handed out by getEglBase. onDestroy releases it
     * and sets it to null.
     */
    private EglBase eglBase;
    private TextView presentersLabel;
    /**
     * Set by onParticipantsAdapterCreated. notifyAdapterDataChanged and the final check in
     * onUserOut read it and skip their work while it is null.
     */
    NewParticipantsAdapter participantsAdapter;

    /**
     * Colors footer labels and sets container visibility from the same 0 and 1 flags that
     * setFooterButtonsState receives.
     */
    VideoLayoutChangesHelper videoLayoutChangesHelper;

    /**
     * Covers the screen while changeRoom reinitializes the room. Its empty click listener consumes
     * taps so the views beneath it do not get them.
     */
    private FrameLayout progress_bar_container;


    private final String TAG = "MainPageActivity";
    /**
     * Holds "notKnown" until the first presenter event, then the server's camera value ("on" or
     * "off"), or "out" once no presenter remains.
     */
    private String cameraStatusActiveModerator = "notKnown";
    /**
     * True between onPause and the next onResume. A self-deactivation skips fragment transactions
     * while it is set, and a reconnect that arrives during that time is deferred through
     * recoverFromPause.
     */
    private boolean isPause = false;
    /**
     * True once this client has connected to a screen share on the screen-share tab. A disconnect,
     * a deactivation, a room change or the sharer leaving sets it false.
     */
    private boolean isScreenShareActive= false;
    /**
     * Name of the screen currently in front: "video", "chat", "screenShare", or "settings" while
     * the settings panel is open. "video" or "settings" decides how the status-change dialog
     * restores the screen.
     */
    private String onScreen = "video";
    /**
     * While true, onDisconnect does nothing and onResume after a pause leaves through
     * goToPreviousActivity.
     */
    private boolean goBack = false;
    /**
     * Pauses shared media for this screen. It is tracked apart from GlobalStaticData.sesionPause,
     * and the tabs check one or the other. While true, the footer and presenters stay hidden in
     * several places.
     */
    private boolean pauseSharedMedia = false;
    /**
     * Lets only the first connect emit create-join with true. reinitializeRoom sets it back to
     * true so the socket of the new room does the same.
     */
    private boolean firstConnect = true;
    /**
     * True while this user publishes local video. It decides whether returning to the video tab
     * shows the local preview. quickSettingsSet sets it true; onDisconnect and a self-deactivation
     * set it false.
     */
    boolean streamActive = false;
    /**
     * Tab position, 3 or 4, at which the library replaces the normal content. A value greater
     * than -1 makes a room change refresh the library.
     */
    private int libraryTabIndex = -1;
    /**
     * Pause state as this client's pause button knows it. It chooses that button's action and
     * icon, and it is also set when a join or peer-status payload says the session is paused.
     * GlobalStaticData.sesionPause is tracked separately.
     */
    private boolean sessionPause = false;
    /**
     * Chooses between emitting start or stop recording and picks the record icon.
     */
    private boolean sessionRec = false;
    /**
     * Presenter name taken from changePeerStatus; it is only logged.
     */
    private String activeModerator = "";
    /**
     * Sharer's name, taken from the share event and shown on the screen-share tab.
     */
    private String activeModeratorScreenShare = "";
    /**
     * Set by onDisconnect and cleared on reconnect. While it is true, changeRoom does nothing,
     * onPause skips pausing the presenter and onResume skips restoring media.
     */
    private boolean isDisconnected = false;
    /**
     * Set when the server reports the room unavailable, cleared when a presenter appears or the
     * room changes. While it is set, tab 0, hideLoadingCircle and onReconnect show no-stream
     * content instead of the video.
     */
    private boolean roomUnavailable = false;
    /**
     * Created while the activity is constructed, so it posts to the main thread. The speaker
     * watchdog and several delayed UI steps run through it.
     */
    Handler handler = new Handler();
    /**
     * User whose profile is open. openPresenterProfile sets it, and the profile fragment reads it
     * through the onControl and onSet getters. It starts as an empty User rather than null.
     */
    private User selectedUser = new User();
    /**
     * Set when a reconnect arrives while the activity is paused. onResume then replays the
     * reconnect steps and clears it.
     */
    private Boolean recoverFromPause = false;
    /**
     * Session kind, compared against "liveEvent", "webinar", "med", "hed", "hed_m" and "fitt"; it
     * selects which footer buttons and containers are used. No branch matches the default value.
     */
    private String application = "application";
    /**
     * Limits the extra screen-share info request, made after the loading circle hides, to the
     * first time it happens.
     */
    private boolean firstSsRequest = true;
    /**
     * True while the hand is down. The raise-hand button sends this value and then flips it, and a
     * disconnect resets it to true.
     */
    boolean raiseHand = true;
    /**
     * Position of the last selected tab, -1 until a tab is chosen. onResume reselects it and uses
     * 0 in place of -1.
     */
    private int selectedTab = -1;
    /**
     * Set by onBackSettings, so the next quickSettingsSet skips redrawing the camera and mic icons
     * once and then clears the flag.
     */
    private boolean onBackFromSettings = false;
    /**
     * Set by the reconnect listener so that the next connect rejoins with create-join false and
     * reloads users and chat. The connect handler clears it.
     */
    private boolean onReconnectEvent = false;
    /**
     * Spacing counter for changePresenterHandler. Each scheduled switch adds one and waits counter
     * times 300 ms, and each executed switch subtracts one. It starts at 1, so a single switch
     * waits 600 ms.
     */
    private int changePresenterDelay = 1;
    /**
     * Makes goToPreviousActivity run its teardown and finish at most once, even when logout, back,
     * onResume and onDestroy all reach it.
     */
    private boolean activityClosed = false;

    /**
     * Handles the join answer. It shows the spinner, lets onJoinedMethod apply role and pause
     * state, then asks the presenter to attach presenters already in the room. A JSONException
     * from either step skips the rest and is only logged.
     */
    private Emitter.Listener onJoined = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // This runs on the socket thread, which may not touch views, so the spinner is shown
            // through runOnUiThread.
            runOnUiThread(() -> loadingCircle.setVisibility(View.VISIBLE));
            try {
                // onJoinedMethod runs first, so the role, type and pause flags it writes are in
                // place before createWithExistingPresenters connects anyone.
                onJoinedMethod(new JSONObject(args[0].toString()));
                createWithExistingPresenters(new JSONObject(args[0].toString()));
                GlobalStaticData.log(TAG, "sessionPaused:" + GlobalStaticData.sesionPause);
            } catch (JSONException e) {
                GlobalStaticData.log(TAG, "ERROR 10:" + e.getMessage());
            }
            GlobalStaticData.log(TAG, "On Joined listner moderator:" + activeModerator);
        }
    };

    /**
     * Passes the peer media-settings payload to the presenter on an AsyncTask worker, off the
     * socket thread. Malformed JSON is logged and dropped.
     */
    private Emitter.Listener onChangePeerMediaSettings = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            Log.e(TAG, "onChangePeerMediaSettings: " + args[0].toString());
            AsyncTask.execute(() -> {
                try {
                    socketMessagesPresenter.onChangePeerMediaSettings(new JSONObject(args[0].toString()));
                } catch (JSONException e) {
                    GlobalStaticData.log(TAG, "ERROR 11:" + e.getMessage());
                }
            });

        }
    };

    /**
     * Same pattern for user status changes: the payload is parsed and handed to the presenter on
     * an AsyncTask worker, and bad JSON is logged.
     */
    private Emitter.Listener onUserChangeStatus = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            Log.e(TAG, "userChangedStatus-iOS: " + args[0].toString());
            AsyncTask.execute(() -> {
                try {
                    socketMessagesPresenter.userChangedStatus(new JSONObject(args[0].toString()));
                } catch (JSONException e) {
                    GlobalStaticData.log(TAG, "ERROR 12:" + e.getMessage());
                }
            });
        }
    };
    /**
     * Copies the raise-hand flag and the type from the event onto the shared presenter list and
     * redraws the affected rows.
     */
    private Emitter.Listener onUserRaisedHand = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            Log.e(TAG, "onUserRaisedHand" + args[0].toString());
            try {
                Gson g = new Gson();
                User tempPresenter = new User();
                final User user = g.fromJson(new JSONObject(args[0].toString()).toString(), tempPresenter.getClass());
                Log.e(TAG, "onUserRaisedHand" + user.toString());
                // Every entry with a matching email is updated, not only the first, and each match
                // refreshes its own row.
                for (int i = 0; i < Presenters.getInstance().getPresentersList().size(); i++) {
                    if (Presenters.getInstance().getPresentersList().get(i).getEmail().equals(user.getEmail())) {
                        Presenters.getInstance().getPresentersList().get(i).setRaiseHand(user.getRaiseHand());
                        Presenters.getInstance().getPresentersList().get(i).setType(user.getType());
                        // A copy of i is taken because the lambda may only capture effectively
                        // final locals.
                        final int position = i;
                        runOnUiThread(() -> presentersFragment.notifyItemChanged(position));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };


    /**
     * This and the diagnostic listeners below only log their socket event, with the first argument
     * where they read one, and change no state.
     */
    private Emitter.Listener onConnectTimeoutError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Logger.LogWarrning(TAG, "ErrorSocket onConnectTimeoutError: " + args[0].toString());
        }
    };
    private Emitter.Listener onEventConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Logger.LogWarrning(TAG, "ErrorSocket onEventConnectError: " + args[0].toString());
        }
    };
    private Emitter.Listener onEventError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Logger.LogWarrning(TAG, "ErrorSocket onEventError: " + args[0].toString());
        }
    };
    private Emitter.Listener onEventReconnectFail = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Logger.LogWarrning(TAG, "ErrorSocket onEventReconnectFail: " + args[0].toString());
        }
    };
    private Emitter.Listener onEventMessage = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Logger.LogWarrning(TAG, "ErrorSocket onEventMessage: " + args[0].toString());
        }
    };

    /**
     * Unlike its neighbours, this one logs without reading args.
     */
    private Emitter.Listener onEventPing = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Logger.LogWarrning(TAG, "ErrorSocket onEventPing: ");
        }
    };
    private Emitter.Listener onEventPong = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Logger.LogWarrning(TAG, "ErrorSocket onEventPong: " + args[0].toString());
        }
    };

    /**
     * Stores the room's full user array in GlobalStaticData.allUserList before passing it to the
     * video presenter. Any exception, including bad JSON, is only logged.
     */
    private Emitter.Listener onUserList = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {
                JSONArray obj = new JSONArray(args[0].toString());
                GlobalStaticData.log(TAG, "UserList In ROOM:" + obj);
                GlobalStaticData.allUserList = obj;
                videoFragmentPresenter.onUserList(obj);
            } catch (Exception e) {
                GlobalStaticData.log(TAG, "ERROR 13:" + e.getMessage());

            }
        }
    };

    /**
     * A server-side pause runs pauseMedia, the same path as this client's pause button minus the
     * emit.
     */
    private Emitter.Listener onPauseSharedVideo = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            GlobalStaticData.log(TAG, "onPauseSharedVideo");
            pauseMedia();
        }
    };

    /**
     * A server-side restart runs removeVideoPause, the same resume path as the second press of the
     * pause button.
     */
    private Emitter.Listener onRemoveVideoSharePopUp = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            Logger.LogError(TAG, "onRemoveVideoPopUp is Pause");
            removeVideoPause();
        }
    };

    /**
     * Logs the payload, then hands the unchanged args to a new PeerStatusListener bound to this
     * activity.
     */
    private Emitter.Listener onChangePeerStatus = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {
                JSONObject obj = new JSONObject(args[0].toString());
                GlobalStaticData.log(TAG, "OnUserChangesStatusMobileObject: " + obj + " moderator:" + activeModerator);
                new PeerStatusListener(MainPageActivity.this).call(args);
            } catch (Exception e) {
                GlobalStaticData.log(TAG, "ERROR 14: " + e.getMessage());
            }
        }
    };

    /**
     * Trickle ICE candidates for the presenter video peer. The -video suffix matches the one used
     * for the allPeerHashMap keys in onUserOut.
     */
    private Emitter.Listener onIceCandidateMobile = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {

            try {
                GlobalStaticData.log(TAG, "OnIceCAndidateAnswere:" + new JSONObject(args[0].toString()));
                // fails with JSONException when the candidate carries no presenter id
                new JSONObject(args[0].toString()).getString("idPresenter");
                // The payload is parsed again here; the earlier parse only served the log and the
                // idPresenter check.
                socketMessagesPresenter.onIceCandidate(new JSONObject(args[0].toString()), "-video");
            } catch (Exception e) {
                GlobalStaticData.log(TAG, "onIceCandidateMobile ERROR 17: " + e.getMessage());
            }

        }
    };
    /**
     * Candidates for the screen-share peer, tagged -screen_share. Unlike the video candidates, no
     * presenter id is required before they reach the presenter.
     */
    private Emitter.Listener onIceCandidateScreenShare = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {
                GlobalStaticData.log(TAG, "onIceCandidateScreenShare():" + new JSONObject(args[0].toString()));
                socketMessagesPresenter.onIceCandidate(new JSONObject(args[0].toString()), "-screen_share");
            } catch (JSONException e) {
                GlobalStaticData.log(TAG, "onIceCandidateScreenShare ERROR 18: " + e.getMessage());

            }
        }
    };

    /**
     * Tears down everything a leaving user owned: their video or moderator peer, their
     * screen-share peer, their active-presenter entry and their row in the user list. It then
     * chooses what the video tab shows next.
     */
    private Emitter.Listener onUserOut = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            // An AtomicBoolean because lambdas may only capture effectively final locals. Both UI
            // runnables below share it, so showNoStreamContent runs once even when both conditions
            // hold.
            final AtomicBoolean noStreamShown = new AtomicBoolean(false);
            try {
                final User user = mapUser(new JSONObject(args[0].toString()));
                GlobalStaticData.log(TAG, "OnUserOut() -> user:" + user.toString());
                GlobalStaticData.log(TAG, "OnUserOut() ->  json user:" + new JSONObject(args[0].toString()));
                //check if there is video stream connected for user
                if (GlobalStaticData.allPeerHashMap.containsKey(user.getId() + "-video") && user.getId() != null && GlobalStaticData.currentPresenterUser != null) {
                    //the leaving user is the current presenter
                    if (user.getId().equals(GlobalStaticData.currentPresenterUser.getId())) {
                        socketMessagesPresenter.closeModeratorPeer();
                        socketMessagesPresenter.setSinkFromActivity(false);
                        UiHelperClass.setVisibilityRelativLayout(getActivity(), noPresenterVideo, false);

                    } else {
                        socketMessagesPresenter.closeUserPeer(new JSONObject(args[0].toString()));
                    }
                }

                //if stream screen share is connected for user
                if (user.getId() != null && GlobalStaticData.allPeerHashMap.containsKey(user.getId() + "-screen_share")) {
                    socketMessagesPresenter.closeScreenShare(user.getId() + "-screen_share");

                }
                //remove user from Active Presenters List if it's active presenter
                if (user.getType() != null) {
                    if (user.getType().equals("activePresenter")) {
                        Presenters.getInstance().removeActivePresenterFromList(user);
                    }
                    if (user.getType().equals("moderator")) {
                        animation.alertMessage(getActivity(), "Moderator left", "The moderator had left the session", R.drawable.participants_75, R.color.sent_message_avatar);
                    }
                }
                // The user-list row goes before the strip reload on the next line, so the reloaded
                // strip no longer contains the leaver.
                socketMessagesPresenter.removeUserFromList(new JSONObject(args[0].toString()));

                onRefreshAudioUsersList();
                // If the leaver was the active sharer, the share is torn down as if a deactivation
                // event had arrived.
                if (isScreenShareActive && user.getId() != null && user.getId().equals(GlobalStaticData.currentScreenShareUser.getId())) {
                    deactivateScreenShare(new JSONObject(args[0].toString()));
                    isScreenShareActive = false;
                }
                // With no presenter left there are two outcomes. If no audio presenters remain
                // either, moderator and camera status become out and the video tab falls back to
                // no-stream content. Otherwise the strip is shown and, after
                // changePresenterHandler's delay, strip position 0 becomes the presenter.
                if (GlobalStaticData.currentPresenterUser == null) {
                    if (GlobalStaticData.audioUserList.isEmpty()) {
                        GlobalStaticData.moderatorStatus = "out";
                        cameraStatusActiveModerator = "out";
                        runOnUiThread(() -> {
                            screenShareBadgeNotification.setVisibility(View.GONE);
                            if (onScreen.equals("video")) {
                                fragmentVideoContainer.setVisibility(View.GONE);
                                noPresenterVideo.setVisibility(View.GONE);
                                if (!noStreamShown.get()) {
                                    showNoStreamContent();
                                    noStreamShown.set(true);
                                }
                            }
                        });
                    } else {
                        runOnUiThread(() -> {
                            if (!onScreen.equals("video")) {
                                mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                            }
                            showHidePresenters(true);
                            add_question.setVisibility(View.GONE);
                            showLoadingCircle();
                            changePresenterHandler(0);
                        });
                    }
                }


            } catch (JSONException e) {
                GlobalStaticData.log(TAG, "ERROR 19:" + e.getMessage());
            }
            // Checked again after the try so the fallback also runs when parsing failed. It covers
            // the case of no presenter and an empty participants strip.
            if (GlobalStaticData.currentPresenterUser == null && participantsAdapter != null && participantsAdapter.getItemCount() == 0) {
                runOnUiThread(() -> {
                    fragmentVideoContainer.setVisibility(View.GONE);
                    nameOfPresenterLayout.setVisibility(View.GONE);
                    if (!noStreamShown.get()) {
                        showNoStreamContent();
                        noStreamShown.set(true);
                    }
                });
            }
        }
    };

    /**
     * Queues its work on SyncTasksUtil instead of running it on the socket thread. The runnable
     * calls onPostExecute at its end, whether or not parsing failed.
     */
    private Emitter.Listener onDeactivatePresenter = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            Runnable runnable = () -> {
                try {
                    JSONObject json = new JSONObject(args[0].toString());
                    User user = mapUser(json);
                    Logger.LogError(TAG, "onDeactivatePresenter");
                    // For a user with an id: the current presenter is cleared, anyone else is
                    // dropped from audioUserList. Any user with a type leaves the active-presenter
                    // list, and if the local user is not a moderator the local type is set to
                    // viewer.
                    if (user != null) {
                        if (user.getId() != null && GlobalStaticData.currentPresenterUser != null) {

                            if (user.getId().equals(GlobalStaticData.currentPresenterUser.getId())) {
                                GlobalStaticData.currentPresenterUser = null;
                            } else {
                                GlobalStaticData.audioUserList.remove(user.getId());
                            }
                        }
                        if (user.getType() != null) {
                            Presenters.getInstance().removeActivePresenterFromList(user);
                            if (!GlobalStaticData.userParameters.getRole().equals("moderator")) {
                                GlobalStaticData.userParameters.setType("viewer");
                            }
                        }
                    }
                    // The same fallback as in onUserOut: no-stream content when nobody is left,
                    // otherwise a delayed switch to strip position 0.
                    try {
                        onRefreshAudioUsersList();
                        if (GlobalStaticData.currentPresenterUser == null) {
                            if (GlobalStaticData.audioUserList.isEmpty()) {
                                GlobalStaticData.moderatorStatus = "out";
                                cameraStatusActiveModerator = "out";
                                runOnUiThread(() -> {
                                    if (onScreen.equals("video")) {
                                        noPresenterVideo.setVisibility(View.GONE);
                                        fragmentVideoContainer.setVisibility(View.GONE);
                                        showNoStreamContent();
                                    }
                                });
                            } else {
                                runOnUiThread(() -> {
                                    if (!onScreen.equals("video")) {
                                        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                                    }
                                    showHidePresenters(true);
                                    add_question.setVisibility(View.GONE);
                                    showLoadingCircle();
                                    changePresenterHandler(0);
                                });
                            }
                        }

                    } catch (Exception e) {
                        GlobalStaticData.log(TAG, "ERROR 20:" + e.getMessage());
                    }
                    // The deactivated user is this client. Its publishing controls are hidden,
                    // only the local peer is closed, the local preview fragment is replaced, and
                    // camera and mic defaults are reloaded from saved settings.
                    if (GlobalStaticData.userParameters.getId().equals(json.getString("id"))) {
                        runOnUiThread(() -> {
                            localVideoContainer.setVisibility(View.GONE);
                            switch_camera_relative.setVisibility(View.GONE);
                            settings_button_relative.setBackgroundResource(R.drawable.circle_settings);
                            no_video_relative.setVisibility(View.GONE);
                            no_mic_relative.setVisibility(View.GONE);
                            settingsLayout.setVisibility(View.GONE);
                            if (!GlobalStaticData.userParameters.getRole().equals("attendee")) {
                                raise_hand_relative.setVisibility(View.VISIBLE);
                            }
                            GlobalStaticData.iAmActive = false;
                        });
                        GlobalStaticData.userParameters.setType("viewer");
                        socketMessagesPresenter.closeLocalPeerOnly();
                        localVideoFragment.destroyRemoteRenderer();
                        // The fragment swap is skipped while isPause is set. A new instance is
                        // still created, so later calls find a fragment, and it is added on the
                        // next branch when not paused.
                        if (!isPause) {
                            removeFragmentFromContainer(localVideoFragment);
                        }

                        localVideoFragment = null;
                        localVideoFragment = new LocalVideoFragment();
                        if (!isPause) {
                            addFragmentToContainer(R.id.fragment_local_video_container, localVideoFragment, "local_video_fragment");
                        }
                        streamActive = false;
                        runOnUiThread(() ->
                                animation.alertMessage(getActivity(), "Deactivated!", "You have been deactivated", R.drawable.participants_75, R.color.sent_message_avatar));
                        // Restores the saved camera and mic choices. Camera "on" with mic "off"
                        // gives camera control 2, mic control 2, audio "0" and camera "on". Camera
                        // "off" gives both controls 2 and audio "1" whatever the mic value. With
                        // no saved camera value, camera control is 0 and camera "on", and the mic
                        // stays untouched.
                        hypertalkSettings = activity.getSharedPreferences("hypertalk_general_settings", MODE_PRIVATE);
                        hypertalkSettings.getString("status", null);
                        String camStatus = hypertalkSettings.getString("camera_status", null);
                        String micStatus = hypertalkSettings.getString("microphone_status", null);
                        if (camStatus != null) {
                            switch (camStatus) {
                                case "on":
                                    // In changeStatus, a control of 1 locks a device off and 0
                                    // enables it; 2 is what the user's own toggle-off writes, and
                                    // changeStatus leaves it alone.
                                    GlobalStaticData.userParameters.setCameraControl(0);
                                    GlobalStaticData.userParameters.setCamera("on");
                                    runOnUiThread(() -> {
                                        localVideoFragment.setTransmissionState(false);
                                    });
                                    if (micStatus != null) {
                                        switch (micStatus) {
                                            case "on":
                                                GlobalStaticData.userParameters.setMicControl(0);
                                                GlobalStaticData.userParameters.setAudio("1");
                                                break;
                                            case "off":
                                                GlobalStaticData.userParameters.setMicControl(2);
                                                GlobalStaticData.userParameters.setAudio("0");
                                                GlobalStaticData.userParameters.setCameraControl(2);
                                                break;
                                            default:
                                                GlobalStaticData.userParameters.setMicControl(0);
                                                GlobalStaticData.userParameters.setAudio("1");
                                                break;
                                        }
                                    } else {
                                        GlobalStaticData.userParameters.setMicControl(0);
                                        GlobalStaticData.userParameters.setAudio("1");
                                    }
                                    break;
                                case "off":
                                    GlobalStaticData.userParameters.setCameraControl(2);
                                    GlobalStaticData.userParameters.setMicControl(2);
                                    GlobalStaticData.userParameters.setCamera("off");
                                    GlobalStaticData.userParameters.setAudio("1");
                                    runOnUiThread(() -> {
                                        localVideoFragment.setTransmissionState(true);
                                    });
                                    break;
                                default:
                                    GlobalStaticData.userParameters.setCameraControl(0);
                                    GlobalStaticData.userParameters.setCamera("on");

                                    break;
                            }
                        } else {
                            GlobalStaticData.userParameters.setCameraControl(0);
                            GlobalStaticData.userParameters.setCamera("on");
                        }
                        GlobalStaticData.type = "viewer";
                    } else {
                        socketMessagesPresenter.closeUserPeer(json);
                        if (GlobalStaticData.currentPresenterUser != null) {
                            if (GlobalStaticData.currentPresenterUser.getId().equals(json.getString("id"))) {
                                videoFragment.destroyRemoteRenderer();
                                removeFragmentFromContainer(videoFragment);
                                videoFragment = null;
                                if (videoFragment == null) {
                                    videoFragment = new VideoFragment();
                                    addFragmentToContainer(R.id.fragment_video_container, videoFragment, "video_fragment");
                                }
                            }
                        } else {
                            // With no current presenter only the camera status changes, to out.
                            GlobalStaticData.log(TAG, "onDeactivatePresenter" + cameraStatusActiveModerator);
                            cameraStatusActiveModerator = "out";
                        }
                    }
                } catch (JSONException e) {
                    GlobalStaticData.log(TAG, "ERROR 21:" + e.getMessage());
                }
                SyncTasksUtil.getInstance().onPostExecute();
            };
            SyncTasksUtil.getInstance().addNewRunnable(runnable);
        }
    };

    /**
     * Announces a new share and lights the screen-share badge. If the user is already on the
     * screen-share tab without an active share, the share info is requested 1.5 s later on the
     * handler's main thread, and the presenter name label is hidden.
     */
    private Emitter.Listener onChangeStatusScreenShare = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {
                JSONObject obj = new JSONObject(args[0].toString());
                animation.alertMessage(getActivity(), "ScreenShare Active", obj.getString("name") + " is sharing.", R.drawable.screensharing, R.color.sent_message_avatar);
                runOnUiThread(() -> screenShareBadgeNotification.setVisibility(View.VISIBLE));
                if (onScreen.equals("screenShare") && !isScreenShareActive) {
                    handler.postDelayed(() -> {
                        socketMessagesPresenter.socketEmitGetScreenShareInfo();
                        nameOfPresenterLayout.setVisibility(View.GONE);
                    }, 1500);
                }
            } catch (Exception e) {
                GlobalStaticData.log(TAG, "ERROR 22:" + e.getMessage());
            }
        }
    };

    /**
     * SDP answer for the presenter video peer, handled on an AsyncTask worker so parsing and peer
     * setup stay off the socket thread.
     */
    private Emitter.Listener onSdpAnswerMobile = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            AsyncTask.execute(() -> {
                try {
                    GlobalStaticData.log(TAG, "onSdpAnswerMobile reached: " + new JSONObject(args[0].toString()));
                    // fails with JSONException when the answer carries no id
                    new JSONObject(args[0].toString()).getString("id");
                    socketMessagesPresenter.onSdpAnswer(new JSONObject(args[0].toString()), "-video");
                } catch (JSONException e) {
                    GlobalStaticData.log(TAG, "onSdpAnswerMobile ERROR 23: " + e.getMessage());
                }
            });
        }
    };

    /**
     * SDP answer for the screen-share peer, routed with the -screen_share suffix and otherwise
     * handled like the video answer.
     */
    private Emitter.Listener onSdpAnswerScreenShare = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            AsyncTask.execute(() -> {
                try {
                    // fails with JSONException when the answer carries no id
                    new JSONObject(args[0].toString()).getString("id");
                    socketMessagesPresenter.onSdpAnswer(new JSONObject(args[0].toString()), "-screen_share");
                } catch (JSONException e) {
                    GlobalStaticData.log(TAG, "onSdpAnswerScreenShare ERROR 24: " + e.getMessage());
                }
            });
        }
    };

    /**
     * The first argument is either the marker noScreenSharePresenter or a JSON object describing
     * the sharer. Quotes are stripped before the comparison, so a bare marker and a JSON-quoted
     * marker both match.
     */
    private Emitter.Listener onActivateScreenSharePresenters = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {
                if (args[0].toString().replace("\"", "").equals("noScreenSharePresenter")) {
                    // The empty state is drawn only when the user has pressed the screen-share tab
                    // and is still on it; isScreenShareActive is cleared in every case.
                    if (GlobalStaticData.screenShareButtonPushed && onScreen.equals("screenShare")) {
                        runOnUiThread(() -> {
                            nameOfPresenterLayout.setVisibility(View.GONE);
                            no_screen_content.setVisibility(View.VISIBLE);
                            setButtonColor(0, screenShareImage);
                            setButtonColor(1, activePresenterImage);
                            switch (application) {
                                case "liveEvent":
                                    setButtonColor(1, question_button);
                                    videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), question_button_text, 1);
                                    break;
                                case "webinar":
                                    setButtonColor(1, chatImage);
                                    videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), chatButtonText, 1);
                                    setButtonColor(1, question_button);
                                    videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), question_button_text, 1);
                                    break;
                                default:
                                    setButtonColor(1, chatImage);
                                    videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), chatButtonText, 1);
                                    break;
                            }
                            // Only a moderator who is not a viewer, outside med, hed and hed_m,
                            // gets the online-users button recolored. The empty branch covers
                            // everyone else.
                            if (!GlobalStaticData.userParameters.getRole().equals("moderator") || GlobalStaticData.userParameters.getType().equals("viewer") || application.equals("med") || application.equals("hed") || application.equals("hed_m")) {
                            } else {
                                setButtonColor(1, onlineUsersButton);
                                videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), onlineUsersButtonText, 1);
                            }
                            videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), screenShareButtonText, 0);
                            videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), activePresenterText, 1);
                            fragmentChatContainer.setVisibility(View.GONE);
                            fragmentQuestionsContainer.setVisibility(View.GONE);
                            localVideoContainer.setVisibility(View.GONE);
                            noPresenterVideo.setVisibility(View.GONE);
                            settingsButton.setVisibility(View.GONE);
                            settingsLayout.setVisibility(View.GONE);
                            settings_button_relative.setVisibility(View.GONE);
                        });
                    }
                    isScreenShareActive = false;
                } else {
                    // While GlobalStaticData.sesionPause is set, a new share is ignored entirely
                    // and not even badged.
                    if (GlobalStaticData.sesionPause) {
                        return;
                    }
                    // On the screen-share tab the sharer becomes currentScreenShareUser and their
                    // name is shown. The client connects to the share only when
                    // screenShareButtonPushed is set, which the delayed info request in onCreate
                    // clears.
                    if (onScreen.equals("screenShare")) {
                        JSONObject obj = new JSONObject(args[0].toString());
                        Log.e(TAG, "SS Active now:" + new JSONObject(args[0].toString()));
                        GlobalStaticData.currentScreenShareUser = new Gson().fromJson(obj.toString(), User.class);
                        activeModeratorScreenShare = obj.getString("name");
                        runOnUiThread(() -> {
                            nameOfPresenterLayout.bringToFront();
                            try {
                                nameOfPresenterText.setText(obj.getString("name"));
                            } catch (JSONException e) {
                                GlobalStaticData.log(TAG, "ERROR 25:" + e.getMessage());
                            }
                            no_screen_content.setVisibility(View.INVISIBLE);
                            screenShareBadgeNotification.setVisibility(View.VISIBLE);
                            screenShareBadgeNotification.bringToFront();
                            noPresenterVideo.setVisibility(View.GONE);
                            if (GlobalStaticData.screenShareButtonPushed) {
                                loadingCircle.setVisibility(View.VISIBLE);
                                fragmentChatContainer.setVisibility(View.GONE);
                                fragmentQuestionsContainer.setVisibility(View.GONE);
                                settingsButton.setVisibility(View.GONE);
                                settingsLayout.setVisibility(View.GONE);
                                settings_button_relative.setVisibility(View.GONE);
                                changeLoadingCircleStatus(true, "screenShare");
                            }
                        });
                        // Connects by the sharer's id, then enables the share. setButtonColor
                        // posts to the UI thread, which is why it can be called here on the socket
                        // thread.
                        if (GlobalStaticData.screenShareButtonPushed) {
                            isScreenShareActive = true;
                            socketMessagesPresenter.onActivateScreenSharePresenter(new JSONObject(args[0].toString()).getString("id"));
                            socketMessagesPresenter.enableScreenShare();
                            setButtonColor(0, screenShareImage);
                            setButtonColor(1, activePresenterImage);
                            switch (application) {
                                case "liveEvent":
                                    setButtonColor(1, question_button);
                                    videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), question_button_text, 1);
                                    break;
                                case "webinar":
                                    setButtonColor(1, question_button);
                                    videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), question_button_text, 1);
                                    setButtonColor(1, chatImage);
                                    videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), chatButtonText, 1);
                                    break;
                                default:
                                    setButtonColor(1, chatImage);
                                    videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), chatButtonText, 1);
                                    break;
                            }
                            videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), screenShareButtonText, 0);
                            videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), activePresenterText, 1);
                        }
                        // Whether or not the client connected, the presenter video track is
                        // dropped and the screen-share sink is attached.
                        socketMessagesPresenter.removeTrack("video");
                        socketMessagesPresenter.setSsSinkFromActivity(true);

                    } else {
                        animation.alertMessage(getActivity(), "ScreenShare Active", "Moderator is sharing his screen.", R.drawable.screensharing, R.color.sent_message_avatar);
                        runOnUiThread(() -> {
                            screenShareBadgeNotification.setVisibility(View.VISIBLE);
                            screenShareBadgeNotification.bringToFront();
                        });
                    }
                }
            } catch (JSONException e) {
                GlobalStaticData.log(TAG, "ERROR 26:" + e.getMessage());
            }

        }
    };

    /**
     * Parses the payload and runs deactivateScreenShare; malformed JSON is logged and ignored.
     */
    private Emitter.Listener onDeactivateScreenSharePresenter = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {
                deactivateScreenShare(new JSONObject(args[0].toString()));
            } catch (JSONException e) {
                GlobalStaticData.log(TAG, "ERROR 27:" + e.getMessage());
            }
        }
    };
    /**
     * A presenter arrived in a room that already has users. The room counts as available again,
     * socketInit runs again for the session kind, and the presenter connects through
     * onNewPresenterWithUsersInRoomAvailable. On the video tab, camera "off" shows initials in
     * place of the video container.
     */
    private Emitter.Listener onNewPresenterAvailableWithUsersInRoom = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            roomUnavailable = false;
            try {
                notifyAdapterDataChanged();
                GlobalStaticData.log(TAG, "SOCKETINIT");
                socketMessagesPresenter.socketInit(application);
                JSONObject obj = null;
                try {
                    obj = new JSONObject(args[0].toString());
                    String newCameraStatus = obj.getString("camera");
                    cameraStatusActiveModerator = newCameraStatus;
                    socketMessagesPresenter.onNewPresenterWithUsersInRoomAvailable(new JSONObject(args[0].toString()));
                    animation.alertMessage(getActivity(), "Moderator has joined the session", obj.get("name").toString() + " is now sharing", R.drawable.participants_75, R.color.sent_message_avatar);
                    if (!(onScreen.equals("screenShare"))) {
                        if (onScreen.equals("video")) {
                            runOnUiThread(() -> {
                                if (newCameraStatus.equals("off")) {
                                    noPresenterVideo.setVisibility(View.VISIBLE);
                                    setPresenterInitials();
                                    noPresenterVideo.bringToFront();
                                    fragmentVideoContainer.setVisibility(View.GONE);
                                } else {
                                    noPresenterVideo.setVisibility(View.GONE);
                                    fragmentVideoContainer.setVisibility(View.VISIBLE);
                                }
                                hideMediaContent();
                            });
                        }
                    }
                } catch (JSONException e) {
                    GlobalStaticData.log(TAG, "ERROR 28:" + e.getMessage());
                }
            } catch (Exception e) {
                GlobalStaticData.log(TAG, "ERROR 29:" + e.getMessage());
            }
            // This runs outside both try blocks, so the strip reloads even when the payload was
            // bad.
            onAudioPresentersAvailable();
        }
    };

    /**
     * Sorts a newly activated user into the right role. Their own activation only clears
     * localPeerNoVideo. A type other than activePresenter or presenter is treated as the moderator
     * stream. Presenter types become the main video, or an audio presenter in the strip when
     * someone is already current.
     */
    private Emitter.Listener onNewPresenterAvailable = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {
                JSONObject json = new JSONObject(args[0].toString());
                User user = mapUser(json);
                if (user.getType().equals("activePresenter")) {
                    Presenters.getInstance().addActivePresenterToList(user);
                }
                GlobalStaticData.log(TAG, "onNewPresenterAvailable:" + json);
                if (GlobalStaticData.userParameters.getId().equals(json.getString("id"))) {
                    GlobalStaticData.localPeerNoVideo = false;
                } else {
                    // For the moderator stream, its camera status is recorded, the room counts as
                    // available again and media content is hidden.
                    if (!json.get("type").equals("activePresenter") && !json.get("type").equals("presenter")) {
                        String camStatus = json.getString("camera");
                        cameraStatusActiveModerator = camStatus;
                        roomUnavailable = false;
                        runOnUiThread(() -> hideMediaContent());
                        // When activeMod has an email there are two cases. The same email as this
                        // event means the moderator rejoined: the old moderator peer is closed and
                        // the users-in-room connect path runs again. A different email starts the
                        // user as audio only. Without an email nothing more happens.
                        if (GlobalStaticData.activeMod.getEmail() != null) {
                            if (GlobalStaticData.activeMod.getEmail().equals(new JSONObject(args[0].toString()).getString("email"))) {
                                try {
                                    GlobalStaticData.currentPresenterUser = null;
                                    if (!(onScreen.equals("screenShare"))) {
                                        if (onScreen.equals("video")) {
                                            runOnUiThread(() -> {
                                                if (camStatus.equals("off")) {
                                                    noPresenterVideo.setVisibility(View.VISIBLE);
                                                    setPresenterInitials();
                                                    noPresenterVideo.bringToFront();
                                                    fragmentVideoContainer.setVisibility(View.INVISIBLE);
                                                    hideMediaContent();
                                                } else {

                                                    noPresenterVideo.setVisibility(View.INVISIBLE);
                                                    if (GlobalStaticData.currentPresenterUser == null) {
                                                        fragmentVideoContainer.setVisibility(View.VISIBLE);
                                                        hideMediaContent();
                                                    }
                                                }

                                            });

                                        }
                                    }
                                    socketMessagesPresenter.closeModeratorPeer();
                                } catch (Exception e) {
                                    GlobalStaticData.log(TAG, " ERROE 30:" + e.getMessage());
                                }
                                socketMessagesPresenter.onNewPresenterWithUsersInRoomAvailable(new JSONObject(args[0].toString()));
                            } else {
                                GlobalStaticData.hasVideo = false;
                                GlobalStaticData.log(TAG, "onNewPresenterAvailable -> StartAudioOnlyPresenter");
                                socketMessagesPresenter.startAudioPresenter(json);
                            }
                        }
                    } else {
                        // For presenter types, the camera status is taken from the event only
                        // while nobody is the current presenter.
                        roomUnavailable = false;
                        runOnUiThread(() -> hideMediaContent());

                        if (GlobalStaticData.currentPresenterUser == null) {
                            cameraStatusActiveModerator = json.getString("camera");
                        }
                        //true when there is no current presenter or the new one is the current presenter
                        boolean appearToTheEndCallPresenter = (GlobalStaticData.currentPresenterUser == null || GlobalStaticData.currentPresenterUser.getEmail().equals(new JSONObject(args[0].toString()).getString("email")));
                        // Initials replace the video only on the video tab, when the camera is off
                        // and this user is or will become the presenter.
                        if (json.getString("camera").equals("off") && appearToTheEndCallPresenter && onScreen.equals("video")) {
                            runOnUiThread(() -> {
                                noPresenterVideo.setVisibility(View.VISIBLE);
                                setPresenterInitials();
                                hideMediaContent();
                                fragmentVideoContainer.setVisibility(View.GONE);
                            });
                        }
                        if (GlobalStaticData.currentPresenterUser == null) {
                            GlobalStaticData.log(TAG, "onNewPresenterAvailable in room null:");
                        } else {
                            GlobalStaticData.log(TAG, "onNewPresenterAvailable in room not null:" + GlobalStaticData.currentPresenterUser);
                            GlobalStaticData.log(TAG, "onNewPresenterAvailable in room not null:" + GlobalStaticData.lastPresenterActiveEmail);
                        }
                        GlobalStaticData.log(TAG, "onNewPresenterAvailable in room:" + json);
                        //check for FITT
                        if (application.equals("fitt") && !GlobalStaticData.userParameters.getRole().equals("moderator")) {
                            // Non-moderators in fitt connect only to a user of type presenter and
                            // only while nobody is current. Both email branches make the same
                            // calls.
                            if (json.get("type").equals("presenter") && GlobalStaticData.currentPresenterUser == null) {
                                if (json.get("email").equals(GlobalStaticData.lastPresenterActiveEmail)) {
                                    socketMessagesPresenter.onNewPresenterInRoom(json);
                                    notifyAdapterDataChanged();
                                } else {
                                    socketMessagesPresenter.onNewPresenterInRoom(json);
                                    notifyAdapterDataChanged();
                                }
                            }
                        } else {

                            // Elsewhere, with no current presenter the newcomer becomes the main
                            // video; otherwise they join as an audio presenter in the strip. An
                            // alert names them in both cases.
                            if (GlobalStaticData.currentPresenterUser == null) {
                                if (json.get("email").equals(GlobalStaticData.lastPresenterActiveEmail)) {
                                    socketMessagesPresenter.onNewPresenterInRoom(json);
                                    notifyAdapterDataChanged();
                                } else {
                                    socketMessagesPresenter.onNewPresenterInRoom(json);
                                    notifyAdapterDataChanged();
                                }
                            } else {
                                socketMessagesPresenter.startAudioPresenter(json);
                                notifyAdapterDataChanged();
                            }
                            String name = json.get("name").toString();
                            runOnUiThread(() -> animation.alertMessage(getActivity(), "New Presenter", name + " has been activated", R.drawable.participants_75, R.color.sent_message_avatar));
                        }
                    }
                }
                // The strip reloads twice: through onRefreshAudioUsersList inside the try and
                // through onAudioPresentersAvailable after it. The second call skips fitt
                // non-moderators.
                onRefreshAudioUsersList();
            } catch (JSONException e) {
                GlobalStaticData.log(TAG, "ERROR 31:" + e.getMessage());
            }
            onAudioPresentersAvailable();
        }
    };
    /**
     * Marks the room unavailable and shows the no-stream image unless the session is paused.
     * roomUnavailable is written inside the posted runnable, so the flag changes only when that
     * runnable runs on the UI thread.
     */
    private Emitter.Listener onRoomUnavailable = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {
                runOnUiThread(() -> {
                    loadingCircleLayout.setVisibility(View.VISIBLE);
                    loadingCircle.setVisibility(View.GONE);
                    GlobalStaticData.log(TAG, "ON ROOM UNAVAILABLE");
                    roomUnavailable = true;
                    hideLoadingCircle();
                    if (!GlobalStaticData.sesionPause) {
                        showNoStreamContent();
                    }
                    nameOfPresenterLayout.setVisibility(View.GONE);
                });
                onAudioPresentersAvailable();
            } catch (Exception e) {
                GlobalStaticData.log(TAG, "ERROR ON ROOM UNAVAILABLE:" + e.getMessage());
            }
        }
    };

    /**
     * The waiting-room flag is cleared first, even when goBack is set. Otherwise the current
     * presenter's email is kept in lastPresenterActiveEmail, all peers, renderers and both video
     * fragments are dropped, and the peer map is cleared; the reconnect listener rebuilds the
     * fragments.
     */
    private Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            GlobalStaticData.userParameters.setWaitingRoom(false);
            if (!goBack) {
                try {
                    if (GlobalStaticData.currentPresenterUser != null) {
                        GlobalStaticData.lastPresenterActiveEmail = GlobalStaticData.currentPresenterUser.getEmail();
                    }
                    GlobalStaticData.log(TAG, "onDisconnect");
                    streamActive = false;
                    isDisconnected = true;
                    hideKeyboard();
                    isScreenShareActive = false;
                    Presenters.getInstance().removeAllUsers();
                    socketMessagesPresenter.closeLocalPeerOnly();
                    socketMessagesPresenter.closePeer();
                    socketMessagesPresenter.closeSurfaceView();
                    videoFragment.destroyRemoteRenderer();
                    getSupportFragmentManager().beginTransaction().remove(localVideoFragment).commit();
                    localVideoFragment.destroyRemoteRenderer();
                    localVideoFragment = null;
                    getSupportFragmentManager().beginTransaction().remove(videoFragment).commit();
                    videoFragment.destroyRemoteRenderer();
                    videoFragment = null;
                    GlobalStaticData.allPeerHashMap.clear();
                    runOnUiThread(() -> {
                        switch_camera_relative.setVisibility(View.GONE);
                        no_video_relative.setVisibility(View.GONE);
                        no_mic_relative.setVisibility(View.GONE);
                        // streamActive was set false above, so the else branch is taken unless
                        // something sets it true before this runnable runs. For non-attendees that
                        // branch puts the raise-hand button back to hand down.
                        if (streamActive) {
                            raise_hand_relative.setVisibility(View.GONE);
                        } else {
                            if (!GlobalStaticData.userParameters.getRole().equals("attendee")) {
                                raise_hand_relative.setVisibility(View.VISIBLE);
                                if (!raiseHand) {
                                    raise_hand.setImageResource(0);
                                    raise_hand.setImageResource(R.drawable.raise_hand);
                                    raiseHand = true;
                                }
                            }
                        }
                    });
                    // The disconnected overlay is drawn only when the user is not logging out and
                    // GlobalStaticData.isDisconnect is set.
                    if (!GlobalStaticData.logout) {
                        runOnUiThread(() -> {
                            if (GlobalStaticData.isDisconnect) {
                                disconnectMediaUI();
                            }
                        });

                    }

                } catch (Exception e) {
                    GlobalStaticData.log(TAG, "ERROR 32:" + e.getMessage());
                }
            }
        }
    };

    /**
     * When not paused, this recreates both video fragments, runs socketInit again and sets
     * onReconnectEvent so that the next connect rejoins with create-join false, then restores the
     * video UI. When paused it only sets recoverFromPause, and onResume replays the same steps.
     */
    private Emitter.Listener onReconnect = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {
                GlobalStaticData.log(TAG, "OnReconnect:" + GlobalStaticData.userParameters);
            } catch (Exception e) {
                GlobalStaticData.log(TAG, "ERROR 33:" + e.getMessage());
            }
            if (!isPause) {
                isDisconnected = false;
                videoFragment = new VideoFragment();
                localVideoFragment = new LocalVideoFragment();
                addFragmentToContainer(R.id.fragment_video_container, videoFragment, "video_fragment");
                addFragmentToContainer(R.id.fragment_local_video_container, localVideoFragment, "local_video_fragment");
                socketMessagesPresenter.socketInit(application);
                GlobalStaticData.log(TAG, "SOCKETINIT");
                onReconnectEvent = true;
                onReconnect();
            } else {
                recoverFromPause = true;
            }
        }
    };
    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {
                // The first connect emits create-join with true, on the UI thread so that it runs
                // after onCreate's fragment transactions and their listeners for the answer exist.
                // A later connect acts only when onReconnect has set onReconnectEvent. Any other
                // connect emits nothing.
                if (firstConnect) {
                    runOnUiThread(() -> socketMessagesPresenter.socketEmitCreateJoin(true));
                    GlobalStaticData.log(TAG, "onConnect -> EmiteCreateJoin");
                    firstConnect = false;
                } else {
                    if (onReconnectEvent) {
                        // A reconnect join marks the user as reconnecting, refreshes the user list
                        // and reloads chat. The chat comes through the private chat fragment when
                        // there is one, otherwise by emitting get-chat-messages with the user
                        // parameters as JSON.
                        GlobalStaticData.userParameters.setReconnect("1");
                        socketMessagesPresenter.socketEmitCreateJoin(false);
                        SocketHandler.getInstance().emitMessage("getUsersList");
                        if (privateChatFragment != null) {
                            privateChatFragment.getHistory();
                        } else {
                            SocketHandler.getInstance().getSocket().emit("get-chat-messages", new Gson().toJson(GlobalStaticData.userParameters));
                        }
                        onReconnectEvent = false;
                    }
                }
            } catch (Exception e) {
                GlobalStaticData.log(TAG, "ERROR 34:" + e.getMessage());
            }
        }
    };

    /**
     * The server reports that this user is already connected. The flag is recorded and the
     * activity closes as a session logout with RESULT_OK.
     */
    private Emitter.Listener onAlreadyConnected = args -> {
        GlobalStaticData.log(TAG, "onAlreadyConnected");
        GlobalStaticData.alreadyConnected = true;
        goToPreviousActivity(true);
    };

    /**
     * Restarts the countdown at the stored expiry plus extensionTime minutes, on the UI thread.
     * Example: an extensionTime of 10 adds 600000 ms in checkLogoutExpiration.
     */
    private Emitter.Listener onSessionExtension = args -> {
        Log.d("testststs", args[0].toString());
        try {
            JSONObject object = new JSONObject(args[0].toString());
            int extensionTime = object.getInt("extensionTime");
            //extend session time
            runOnUiThread(() -> {
                mCvCountdownView.stop();
                checkLogoutExpiration(extensionTime);
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    };
    /**
     * Only schedules the speaker watchdog on handler after one second. The watchdog then runs on
     * handler's main thread, not on this one.
     */
    Thread thread = new Thread() {
        @Override
        public void run() {
            handler.postDelayed(runnable, 1000);
        }
    };
    /**
     * Speaker watchdog. Every 300 ms, if the audio manager is on speakerphone while the user has
     * not chosen speaker, it switches back to NONE. onDestroy removes it from handler.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (audioManager.getSelectedAudioDevice() == AudioDevice.SPEAKER_PHONE && !GlobalStaticData.speaker) {
                audioManager.setUserSelectedAudioDevice(AudioDevice.NONE);
            }
            handler.postDelayed(this, 300);
        }
    };
    /**
     * URL for which initializeExoPlayer last built a player. A rebuild is skipped while that URL
     * is still playing, and hideMediaContent clears it.
     */
    private String lastPlayedUrl = null;

    /**
     * Builds the screen in this order: global user parameters and saved token, presenters and
     * fragments, view lookups, tabs and fragments for the session kind and role, socket listeners
     * and first emits, then the click handlers and branding colors.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidNetworking.initialize(getApplicationContext());
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        setContentView(R.layout.main_activity);
        GlobalStaticData.context = getApplicationContext();
        GlobalStaticData.userParameters.setDeviceType("android");
        // The parent component and the token come from the prefer preferences and are copied into
        // the shared user parameters.
        SharedPreferences sharedPref = getSharedPreferences("prefer", Context.MODE_PRIVATE);
        GlobalStaticData.userParameters.setParentComponent(new SharedObjectInterectorImpl().getStateParentComponent(sharedPref));
        GlobalStaticData.userParameters.setToken(new SharedObjectInterectorImpl().getStateToken(sharedPref));
        // The EGL context exists before any fragment is added; getEglBase hands it out.
        eglBase = EglBase.create();
        Intent i = getIntent();

        // application keeps its default when the extra is missing. The switches and equals calls below
        // need it to be non-null, since a switch on a null String throws NullPointerException.
        if (i.getStringExtra("applicationType") != null) {
            application = i.getStringExtra("applicationType");
            GlobalStaticData.log("MainPageActivity", "APPLICATION TYPE:" + application);
        }

        // Presenter and share state from an earlier session is cleared, so the first events here
        // start from no presenter and an empty audio list.
        GlobalStaticData.currentScreenShareUser = null;
        GlobalStaticData.currentPresenterUser = null;
        GlobalStaticData.audioUserList = new HashMap<>();
        GlobalStaticData.log("MainPageActivity", " Audio List:" + GlobalStaticData.audioUserList);

        mainPagePresenter = new MainPagePresenterImpl(this);
        socketMessagesPresenter = new SocketMessagesPresenterImpl(this);
        videoFragmentPresenter = new VideoFragmentPresenterImpl(videoFragment, this);

        new MultiTouchListener(this);

        // The fragments are created here but added further down. The presenters fragment is added
        // only when its tab is selected.
        videoFragment = new VideoFragment();
        localVideoFragment = new LocalVideoFragment();
        privateChatFragment = new PrivateChatFragment();
        questionsFragment = new QuestionsFragment();
        questionsFragment.setApplication(application);
        moderatorListenersFragment = new ModeratorListenersFragment();
        moderatorListenersFragment.setApplication(application);
        presentersFragment = new PresentersFragment();
        videoLayoutChangesHelper = new VideoLayoutChangesHelper();

        activity = this;

        animation = new AnimationFunc();

        videoFragmentPresenter.addObserver();

        audioManager = new AudioManagerUtil(this);
        // Starts the speaker watchdog; the thread only schedules it on handler.
        thread.start();

        eventMediaContainer = findViewById(R.id.event_media_container);
        eventMediaImage = findViewById(R.id.media_image);
        eventMediaVideo = findViewById(R.id.media_video_loop);
        mediaPlayerProgress = findViewById(R.id.media_player_progress);

        presentersFrameContainer = findViewById(R.id.presenters_fragment);
        fragmentVideoContainer = findViewById(R.id.fragment_video_container);
        fragmentShareScreenContainer = findViewById(R.id.fragment_screenshare_container);
        localVideoContainer = findViewById(R.id.fragment_local_video_container);
        logoutLayout = findViewById(R.id.logout_layout);
        fragmentChatContainer = findViewById(R.id.fragment_chat_container);
        fragmentQuestionsContainer = findViewById(R.id.fragment_questions_container);
        fragmentLibraryContainer = findViewById(R.id.fragment_library_container);
        chatButton = findViewById(R.id.chat_button_relative);
        room_logout_relative = findViewById(R.id.room_logout_relative);
        eventMediaContainer = findViewById(R.id.event_media_container);
        footer = findViewById(R.id.footer_relative);
        NavigationView nv = findViewById(R.id.nav_view);
        header = nv.getHeaderView(0);
        roomRecyclerView = findViewById(R.id.recicle_view);
        mDrawer = findViewById(R.id.drawer_layout);
        screenShareButton = findViewById(R.id.screen_share_button_relative);
        session = findViewById(R.id.session_id_relative);
        toolbar = findViewById(R.id.toolbar_nav);
        loadingCircle = findViewById(R.id.avi);
        loadingCircleLayout = findViewById(R.id.loading_circle);
        add_question = findViewById(R.id.add_question);
        add_question_bt = findViewById(R.id.add_question_bt);
        mainView = findViewById(R.id.main_screen);
        topBar = findViewById(R.id.head);

        no_connection_relative = findViewById(R.id.no_connection_relative);
        mainFooter = findViewById(R.id.footer_relative);
        settingsButton = findViewById(R.id.settings_button);
        logout_button = findViewById(R.id.logout_button);
        settingsLayout = findViewById(R.id.settings_layout);
        lobbyNavLayout = findViewById(R.id.lobby_nav_layout);
        lobbyIdNav = findViewById(R.id.lobby_nav_cl);
        settings_button_relative = findViewById(R.id.settings_button_relative);
        expandableLayout = findViewById(R.id.expandable_layout);
        speaker = findViewById(R.id.speaker);
        switch_camera_relative = findViewById(R.id.switch_camera_relative);
        switch_camera = findViewById(R.id.switch_camera);
        speaker_relative = findViewById(R.id.speaker_relative);
        raise_hand_relative = findViewById(R.id.raise_hand_relative);
        raise_hand = findViewById(R.id.raise_hand);
        no_video_relative = findViewById(R.id.no_video_relative);
        no_video = findViewById(R.id.no_video);
        no_mic_relative = findViewById(R.id.no_mic_relative);
        no_mic = findViewById(R.id.no_mic);
        noPresenterVideo = findViewById(R.id.no_presenter_video_relative);
        noPresenterVideoName = findViewById(R.id.no_presenter_video_img);
        mainToolbarTitle = findViewById(R.id.main_toolbar_title);

        // Applies the room chosen before launch. When the extra is missing, -1 leaves the room as
        // it is.
        setInitialRoom(i.getIntExtra("selectedRoomIndex", -1));

        settingsIdButton = findViewById(R.id.settings_id_relative);
        fragmentSettingsContainer = findViewById(R.id.settings_fragment_container);
        fragmentUPContainer = findViewById(R.id.user_profile_fragment_container);
        fragmentUPContainerLand = findViewById(R.id.user_profile_fragment_container_land);
        linear_settings_layout = findViewById(R.id.linear_settings_layout);

        no_screen_content = findViewById(R.id.no_screen_content);
        head = findViewById(R.id.head);
        navHeaderLeftTitle = header.findViewById(R.id.nav_header_left_title);

        recordButton = findViewById(R.id.record_button);
        pauseButton = findViewById(R.id.pause_button);
        pauseLayout = findViewById(R.id.pause_layout);
        recordLayout = findViewById(R.id.record_layout);
        RelativeLayout roomIncludeLayout = findViewById(R.id.room_include_relative);
        nameOfPresenterLayout = findViewById(R.id.name_of_presenter_layout);
        nameOfPresenterText = findViewById(R.id.name_of_presenter_text);

        mCvCountdownView = findViewById(R.id.countdown_timer);
        smartTabLayout = findViewById(R.id.smart_tab);

        progress_bar_container = findViewById(R.id.progress_bar_container);

        // Everyone except attendees gets the raise-hand button, and a moderator viewing a
        // liveEvent then loses it again.
        if(GlobalStaticData.userParameters != null) {
            if (!GlobalStaticData.userParameters.getRole().equals("attendee"))
                raise_hand_relative.setVisibility(View.VISIBLE);
        }

        if (GlobalStaticData.userParameters.getRole().equals("moderator")
                && GlobalStaticData.userParameters.getType().equals("viewer")
                && application.equals("liveEvent"))
            raise_hand_relative.setVisibility(View.GONE);

        progress_bar_container.setOnClickListener(view -> {});
        // Each audio route change redraws the speaker icon through onAudioManagerDevicesChanged.
        audioManager.start(audioDevice -> onAudioManagerDevicesChanged(audioDevice));

        participantsRecycler = findViewById(ro.hpm.hypertalk.webmeeting.R.id.participants_recycler);
        RelativeLayout participantsLayout = findViewById(R.id.participants_layout);
        presentersLabel = findViewById(R.id.presenters_label);
        // Tapping the label hides the names, and the label with them, only while names are shown.
        // Tapping the strip's background does the same through performClick.
        presentersLabel.setOnClickListener(view -> {
            NewParticipantsAdapter adapter = (NewParticipantsAdapter) participantsRecycler.getAdapter();
            if (adapter != null && adapter.getShowName()) {
                adapter.showHideName();
                presentersLabel.setVisibility(View.GONE);
            }
        });

        participantsLayout.setOnClickListener(view -> presentersLabel.performClick());

        // Taps on the presenter strip, as onAudioPresentersAvailable fills it: for "fitt" only a
        // moderator's.
        if (!application.equals("fitt") || GlobalStaticData.userParameters.getRole().equals("moderator")) {
            participantsRecycler.addOnItemTouchListener(new RecyclerClickListener(getApplicationContext(), (view, position) -> {

                NewParticipantsAdapter adapter = (NewParticipantsAdapter) participantsRecycler.getAdapter();

                if (adapter != null) {

                    // The first tap only reveals the names. With names shown, tapping any item
                    // other than the first, or any item while no presenter is current, switches
                    // presenter after changePresenterHandler's delay. Tapping the first item while
                    // a presenter is current hides the names and returns to that presenter's
                    // video, restoring the footer and the local preview.
                    if (!adapter.getShowName()) {
                        adapter.showHideName();
                        presentersLabel.setVisibility(View.VISIBLE);
                    } else {

                        if(position != 0 || GlobalStaticData.currentPresenterUser == null) {
                            mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                            showHidePresenters(true);
                            add_question.setVisibility(View.GONE);
                            showLoadingCircle();
                            changePresenterHandler(position);
                        }else{
                            adapter.showHideName();
                            presentersLabel.setVisibility(View.GONE);

                            // A presenter with the camera on lights the video button; with the
                            // camera off, the local (avatar) flag carries the highlight.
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
            }));
        }

        // Sets the drawer header title per session kind. med and fitt also start with the
        // presenter strip hidden.
        switch (application) {
            case "hed": case "hed_m":
                navHeaderLeftTitle.setText("HyperEdu");
                break;
            case "webinar":
                navHeaderLeftTitle.setText("Webinar");
                break;
            case "liveEvent":
                navHeaderLeftTitle.setText("LiveEvents");
                break;
            case "med":
                navHeaderLeftTitle.setText("HyperMed");
                showHidePresenters(true);
                break;
            case "lms":
                navHeaderLeftTitle.setText("HyperTraining");
                break;
            case "hed_c":
                navHeaderLeftTitle.setText("HyperEdu Class");
                break;
            case "fitt":
                navHeaderLeftTitle.setText("Fitness online");
                showHidePresenters(true);
                break;
            default:
                navHeaderLeftTitle.setText("Web Meeting");
        }

        back_from_left_drawer = findViewById(R.id.back_from_left_drawer);
        // -1 means no extension, so the countdown aims at the stored expiry as it is.
        checkLogoutExpiration(-1);
        settingsButton.bringToFront();
        fragmentSettingsContainer.setVisibility(View.GONE);
        settings_button_relative.bringToFront();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        setSupportActionBar(toolbar);

        try {
            mainToolbarTitle.setText(GlobalStaticData.userParameters.getSplitRoomName());
            toolbar.setTitle(GlobalStaticData.userParameters.getSplitRoomName());
            toolbar.setTitleTextColor(ContextCompat.getColor(MainPageActivity.this, R.color.white));
        } catch (Exception e) {
            GlobalStaticData.log("MainPageActivity", "ERROR 1:" + e.getMessage());
        }

        toolbar.setNavigationOnClickListener(v -> mainPagePresenter.setNavigationOnClickListenerForMenuButton(mDrawer));

        mainPagePresenter.getCameraSupportedPictureSize();

        if (getSupportActionBar() != null) {
            try {
                getSupportActionBar().setTitle(GlobalStaticData.userParameters.getSplitRoomName());
            } catch (Exception e) {
                GlobalStaticData.log("MainPageActivity", "ERROR 2:" + e.getMessage());
            }
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            setupDrawerToggle();

        }

        GlobalStaticData.log("MainPageActivity", "USERPARAM:" + GlobalStaticData.userParameters);

        // Tabs 0 and 1 are always video and screen share. For liveEvent, questions go to 2 and
        // library to 3, or participants to 3 and library to 4 when participants apply. Webinar
        // gets chat at 2, questions at 3 and, for presenters, participants at 4. Other kinds get
        // chat at 2 and, for presenters outside med, hed and hed_m, participants at 3.
        smartTabLayout.addTab(smartTabLayout.newTab(), 0);
        smartTabLayout.addTab(smartTabLayout.newTab(), 1);

        smartTabLayout.getTabAt(0).setCustomView(R.layout.meeting_tab);
        smartTabLayout.getTabAt(1).setCustomView(R.layout.screen_share_tab);

        activePresenterImage = tabSelect(0).findViewById(R.id.video_button);
        activePresenterText = tabSelect(0).findViewById(R.id.video_button_text);
        screenShareImage = tabSelect(1).findViewById(R.id.screen_share_button);
        screenShareButtonText = tabSelect(1).findViewById(R.id.screen_share_button_text);
        screenShareBadgeNotification = tabSelect(1).findViewById(R.id.screen_share_badge_notification);
        screenShareBadgeNotification.setVisibility(View.GONE);

        switch (application) {
            case "meeting":
                mainToolbarTitle.setText(GlobalStaticData.userParameters.getSessionTitle());
                toolbar.setTitle(GlobalStaticData.userParameters.getSessionTitle());
                smartTabLayout.addTab(smartTabLayout.newTab(), 2);
                smartTabLayout.getTabAt(2).setCustomView(R.layout.chat_tab);
                chatImage = tabSelect(2).findViewById(R.id.chat_button_image);
                notification_count_relative = tabSelect(2).findViewById(R.id.notification_count_relative);
                chatButtonText = tabSelect(2).findViewById(R.id.chat_button_text);
                badge_notification = tabSelect(2).findViewById(R.id.badge_notification);
                break;
            case "webinar":
                mainToolbarTitle.setText(GlobalStaticData.userParameters.getSessionTitle());
                toolbar.setTitle(GlobalStaticData.userParameters.getSessionTitle());
                smartTabLayout.addTab(smartTabLayout.newTab(), 2);
                smartTabLayout.getTabAt(2).setCustomView(R.layout.chat_tab);
                chatImage = tabSelect(2).findViewById(R.id.chat_button_image);
                notification_count_relative = tabSelect(2).findViewById(R.id.notification_count_relative);
                chatButtonText = tabSelect(2).findViewById(R.id.chat_button_text);
                badge_notification = tabSelect(2).findViewById(R.id.badge_notification);
                smartTabLayout.addTab(smartTabLayout.newTab(), 3);
                smartTabLayout.getTabAt(3).setCustomView(R.layout.question_tab);
                questionTab = tabSelect(3).findViewById(R.id.question_button_relative);
                question_button = tabSelect(3).findViewById(R.id.question_button);
                question_button_text = tabSelect(3).findViewById(R.id.question_button_text);
                badge_notification_question = tabSelect(3).findViewById(R.id.badge_notification_question);
                notification_count_question_relative = tabSelect(3).findViewById(R.id.notification_count_question_relative);
                break;
            case "liveEvent":
                smartTabLayout.addTab(smartTabLayout.newTab(), 2);
                smartTabLayout.getTabAt(2).setCustomView(R.layout.question_tab);
                questionTab = tabSelect(2).findViewById(R.id.question_button_relative);
                question_button = tabSelect(2).findViewById(R.id.question_button);
                question_button_text = tabSelect(2).findViewById(R.id.question_button_text);
                badge_notification_question = tabSelect(2).findViewById(R.id.badge_notification_question);
                notification_count_question_relative = tabSelect(2).findViewById(R.id.notification_count_question_relative);
                if (!GlobalStaticData.userParameters.getRole().equals("moderator"))
                    lobbyNavLayout.setVisibility(View.VISIBLE);
                break;
            default:
                smartTabLayout.addTab(smartTabLayout.newTab(), 2);
                smartTabLayout.getTabAt(2).setCustomView(R.layout.chat_tab);
                chatImage = tabSelect(2).findViewById(R.id.chat_button_image);
                notification_count_relative = tabSelect(2).findViewById(R.id.notification_count_relative);
                chatButtonText = tabSelect(2).findViewById(R.id.chat_button_text);
                badge_notification = tabSelect(2).findViewById(R.id.badge_notification);
                break;
        }

        // Participants go to tab 3 for presenters outside med, hed, hed_m and webinar, and for a
        // moderator viewer in liveEvent; the presenter starts with streamActive true, the
        // moderator viewer with false. Webinar presenters get the tab at 4 with streamActive true.
        // Every branch hides record and pause.
        if ((GlobalStaticData.userParameters.getType().equals("presenter") && !application.equals("med") && !application.equals("hed") && !application.equals("hed_m") && !application.equals("webinar")) ||
                (GlobalStaticData.userParameters.getRole().equals("moderator") && GlobalStaticData.userParameters.getType().equals("viewer") && application.equals("liveEvent"))) {
            smartTabLayout.addTab(smartTabLayout.newTab(), 3);
            smartTabLayout.getTabAt(3).setCustomView(R.layout.participants_tab);
            onlineUsersButtonRelative = tabSelect(3).findViewById(R.id.online_users_button_relative);
            onlineUsersButton = tabSelect(3).findViewById(R.id.online_users_button);
            onlineUsersButtonText = tabSelect(3).findViewById(R.id.online_users_button_text);

            streamActive = GlobalStaticData.userParameters.getType().equals("presenter");
            recordLayout.setVisibility(View.GONE);
            pauseLayout.setVisibility(View.GONE);
        } else if (GlobalStaticData.userParameters.getType().equals("presenter") && application.equals("webinar")) {
            smartTabLayout.addTab(smartTabLayout.newTab(), 4);
            smartTabLayout.getTabAt(4).setCustomView(R.layout.participants_tab);
            onlineUsersButtonRelative = tabSelect(4).findViewById(R.id.online_users_button_relative);
            onlineUsersButton = tabSelect(4).findViewById(R.id.online_users_button);
            onlineUsersButtonText = tabSelect(4).findViewById(R.id.online_users_button_text);

            streamActive = true;
            recordLayout.setVisibility(View.GONE);
            pauseLayout.setVisibility(View.GONE);
        }else {
            recordLayout.setVisibility(View.GONE);
            pauseLayout.setVisibility(View.GONE);
        }

        // The library tab is appended after all others, so libraryTabIndex ends up 3 or 4, and
        // onTabSelect checks it before its normal handling of those positions.
        if(application.equals("liveEvent")) {
            showLibraryTab();
        }

        if(application.equals("liveEvent")) {
            mainPagePresenter.splitRoomsToArray();
            mainPagePresenter.loadRoomAdapter();
        } else {
            roomIncludeLayout.setVisibility(View.GONE);
        }

        // Video and local video fragments go in for every kind; the other containers get fragments
        // according to the kind.
        addFragmentToContainer(R.id.fragment_video_container, videoFragment, "video_fragment");
        addFragmentToContainer(R.id.fragment_local_video_container, localVideoFragment, "local_video_fragment");

        // liveEvent gets questions and library but no chat, webinar gets chat and questions, every
        // other kind only chat.
        switch (application) {
            case "liveEvent":
                addFragmentToContainer(R.id.fragment_questions_container, questionsFragment, "question_fragment");
                if(libraryFragment == null)
                    libraryFragment = LibraryFragment.Companion.newInstance();
                addFragmentToContainer(R.id.fragment_library_container, libraryFragment, "library_fragment");
                break;
            case "webinar":
                addFragmentToContainer(R.id.fragment_chat_container, privateChatFragment, "chat_fragment");
                addFragmentToContainer(R.id.fragment_questions_container, questionsFragment, "question_fragment");
                break;
            default:
                addFragmentToContainer(R.id.fragment_chat_container, privateChatFragment, "chat_fragment");
                break;
        }

        // All containers except the video one start hidden; onTabSelect shows the one that matches
        // the selected tab.
        localVideoContainer.setVisibility(View.GONE);
        fragmentChatContainer.setVisibility(View.GONE);
        fragmentQuestionsContainer.setVisibility(View.GONE);
        fragmentLibraryContainer.setVisibility(View.GONE);

        // The listeners are registered only now, after the fragments have been added.
        socketStartUp();

        // Question history is requested off the main thread and only for webinar and liveEvent:
        // moderators ask for all questions, everyone else for the viewer set.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                if(!application.equals("fitt")) {
                    if (application.equals("webinar") || application.equals("liveEvent")) {
                        if (GlobalStaticData.userParameters.getRole().equals("moderator")) {
                            SocketHandler.getInstance().emitMessage("getQuestions");
                        }
                        else {
                            SocketHandler.getInstance().emitMessage("getViewerQuestions");
                        }
                    }
                }

            }
        });
        SocketHandler.getInstance().emitMessage("getUsersList");

        addFragmentToContainer(R.id.fragment_mod_container, moderatorListenersFragment, "mod_fragment");

        // The screen starts with the video button highlighted.
        setFooterButtonsState(0, 1, 1, 1, 1, 1, 1);

        // After 2.5 s the screen-share info is requested with screenShareButtonPushed false. A
        // share that is already running is therefore only badged, not connected, until the user
        // opens the tab.
        new Handler().postDelayed(() -> {
            GlobalStaticData.screenShareButtonPushed = false;
            socketMessagesPresenter.socketEmitGetScreenShareInfo();
        }, 2500L);

        // With no braces, the second if is the body of the first. The participants button shows
        // only for moderators outside med, fitt, hed and hed_m, and only when that tab was created
        // above.
        if(GlobalStaticData.userParameters.getRole().equals("moderator") &&
                !application.equals("med") &&
                !application.equals("fitt") &&
                !application.equals("hed") &&
                !application.equals("hed_m"))
        if(onlineUsersButtonRelative != null) onlineUsersButtonRelative.setVisibility(View.VISIBLE);

        add_question.setOnClickListener(view -> questionsFragment.addQuestion());
        add_question_bt.setOnClickListener(view -> questionsFragment.addQuestion());

        // A tap on a room in the drawer list goes to changeRoom with its position.
        roomRecyclerView.addOnItemTouchListener(new RecyclerClickListener(getApplicationContext(), (view, position) -> changeRoom(position)));

        // The room logout entry goes through onBackPressed and its exit confirmation.
        room_logout_relative.setOnClickListener(view -> onBackPressed());

        no_screen_content.setOnClickListener(view -> showOrHideTopAndBottomBarEvent());

        // Each drawer callback refreshes the options menu and resyncs the toggle icon. Sliding
        // also hides the keyboard and raises the drawer, and a state change lets the presenter
        // reorder the footer against it.
        mDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                hideKeyboard();
                mDrawer.bringToFront();
                supportInvalidateOptionsMenu();
                drawerToggle.syncState();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                supportInvalidateOptionsMenu();
                if (mDrawer.isDrawerOpen(Gravity.LEFT)) {
                    LinearLayout linearL = findViewById(R.id.settings_id_linear);
                    linearL.getChildAt(0);
                }
                session.setOnClickListener(v -> mDrawer.closeDrawers());
                drawerToggle.syncState();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                supportInvalidateOptionsMenu();
                drawerToggle.syncState();
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                supportInvalidateOptionsMenu();
                drawerToggle.syncState();
                mainPagePresenter.bringFooterToFront(mDrawer, footer);
            }
        });

        // Reselecting a tab runs the same handler as selecting it, so tapping the current tab
        // redraws that screen.
        smartTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabSelect(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onTabSelect(tab);
            }
        });

        addVideoFragmentClickEvent();

        new TranslateAnimation(-100, 0, 0, 0)
                .setDuration(700);

        // Toggles the quick-settings panel. When open, it slides 120 px left over 500 ms and is
        // hidden when the animation ends. When closed, it is shown at once while sliding in from
        // -100 px.
        settingsButton.setOnClickListener(view -> {
            if (settingsLayout.getVisibility() == View.VISIBLE) {
                TranslateAnimation anim = new TranslateAnimation(0, -120, 0, 0);
                anim.setDuration(500);

                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        settingsLayout.setVisibility(View.GONE);
                        settingsButton.setImageResource(R.drawable.ic_baseline_settings_24);
                        settings_button_relative.setBackgroundResource(R.drawable.round_corner_settings_ex);
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                expandableLayout.startAnimation(anim);
            }
            else {
                TranslateAnimation anim = new TranslateAnimation(-100, 0, 0, 0);
                anim.setDuration(500);
                expandableLayout.setAnimation(anim);
                settings_button_relative.setBackgroundResource(R.drawable.round_corner_settings);
                settingsLayout.setVisibility(View.VISIBLE);
                settingsLayout.bringToFront();
            }
        });

        lobbyIdNav.setOnClickListener(view -> goToPreviousActivity(false));

        // Switches the camera through the presenter and flips the recorded position. Any value
        // other than front becomes front.
        switch_camera_relative.setOnClickListener(view -> {
            socketMessagesPresenter.switchCamera();

            if(GlobalStaticData.cameraPosition.equals("front")) {
                GlobalStaticData.cameraPosition = "back";
            } else {
                GlobalStaticData.cameraPosition = "front";
            }
        });

        // Fades the logout panel out and leaves as a session logout.
        logout_button.setOnClickListener(view -> {
            YoYo.with(Techniques.FadeOutLeft)
                    .duration(500)
                    .playOn(logoutLayout);
            goToPreviousActivity(true);
        });

        // Opens settings over every content container and hides the footer, with the drawer locked
        // closed. onBackSettings undoes this.
        settingsIdButton.setOnClickListener(view -> {

            if(settingsFragmentView == null) {
                settingsFragmentView = new SettingsFragmentView();
                addFragmentToContainer(R.id.settings_fragment_container, settingsFragmentView, "settings_fragment");
            }
            onScreen = "settings";
            mDrawer.closeDrawers();
            mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.item_animation_from_right);
            fragmentSettingsContainer.startAnimation(animation);
            fragmentSettingsContainer.setVisibility(View.VISIBLE);
            fragmentVideoContainer.setVisibility(View.GONE);
            fragmentChatContainer.setVisibility(View.GONE);
            fragmentQuestionsContainer.setVisibility(View.GONE);
            fragmentLibraryContainer.setVisibility(View.GONE);
            fragmentShareScreenContainer.setVisibility(View.GONE);
            no_screen_content.setVisibility(View.GONE);
            fragmentSettingsContainer.bringToFront();
            footer.setVisibility(View.GONE);
            linear_settings_layout.bringToFront();
        });

        // Toggles speakerphone. The speaker flag is set before the device changes, so the watchdog
        // does not undo the choice.
        speaker_relative.setOnClickListener(v -> {
            AudioDevice audioDevice;
                if (audioManager.getSelectedAudioDevice() == AudioDevice.SPEAKER_PHONE) {
                    audioDevice = AudioDevice.NONE;
                    GlobalStaticData.speaker = false;
                } else {
                    audioDevice = AudioDevice.SPEAKER_PHONE;
                    GlobalStaticData.speaker = true;
                }
                    audioManager.setUserSelectedAudioDevice(audioDevice);
            });

        // Sends the current hand state, then toggles it
        raise_hand_relative.setOnClickListener(view -> {
            // On the first tap raiseHand is true, so the lowered-hand icon shows, true is emitted,
            // and raiseHand becomes false.
            if (raiseHand) {
                raise_hand.setImageResource(0);
                raise_hand.setImageResource(R.drawable.raise_hand_not);
                socketMessagesPresenter.emitRaiseHand(raiseHand);
                raiseHand = false;
            } else {
                raise_hand.setImageResource(0);
                raise_hand.setImageResource(R.drawable.raise_hand);
                socketMessagesPresenter.emitRaiseHand(raiseHand);
                raiseHand = true;
            }
        });

        // Taps on the mic and camera buttons go to toggles that refuse to act while the moderator
        // holds control 1.
        no_video_relative.setOnClickListener(view -> {
            cameraStatusChange();
        });

        no_mic_relative.setOnClickListener(view -> {
            micStatusChange();
        });

        back_from_left_drawer.setOnClickListener(view -> {
            mDrawer.closeDrawers();
            drawerToggle.syncState();
        });

        // The first press emits the pause event and shows pause content, the second emits restart
        // and resumes. sessionPause is set only after pauseMedia returns, so pauseMedia sees false
        // on this path.
        pauseButton.setOnClickListener(view -> {
            if(!sessionPause) {
                SocketHandler.getInstance().emitMessage("setPauseEvent");
                GlobalStaticData.log("MainPageActivity","Message sent set Pause");
                pauseButton.setImageResource(R.drawable.play_button);
                pauseMedia();
                showPauseContent();
                sessionPause = true;
            } else {
                SocketHandler.getInstance().emitMessage("restartEvent");
                pauseButton.setImageResource(R.drawable.pause_button);
                removeVideoPause();
                sessionPause = false;
            }
        });

        // Toggles recording with a socket emit and swaps the button icon; no server answer is
        // awaited.
        recordButton.setOnClickListener(view -> {
            if(!sessionRec) {
                SocketHandler.getInstance().emitMessage("startRecording");
                recordButton.setImageResource(R.drawable.stoprec);
                sessionRec = true;
            } else {
                SocketHandler.getInstance().emitMessage("stopRecording");
                recordButton.setImageResource(R.drawable.rec);
                sessionRec = false;
            }
        });

        setBrandingColors();
    }


    /**
     * Appends the library tab at the current tab count and records that position in
     * libraryTabIndex for onTabSelect.
     */
    private void showLibraryTab(){
        libraryTabIndex = smartTabLayout.getTabCount();
        smartTabLayout.addTab( smartTabLayout.newTab(), libraryTabIndex );
        smartTabLayout.getTabAt( libraryTabIndex ).setCustomView( R.layout.library_tab );
        libraryTab = tabSelect(libraryTabIndex).findViewById( R.id.library_button_relative );
        libraryButton = tabSelect(libraryTabIndex).findViewById( R.id.library_button );
        libraryButtonText = tabSelect(libraryTabIndex).findViewById( R.id.library_button_text );
        badgeNotificationLibrary = tabSelect(libraryTabIndex).findViewById( R.id.badge_notification_library );
        notificationCountFilesRelative = tabSelect(libraryTabIndex).findViewById( R.id.notification_count_files_relative );
    }


    /**
     * For a valid index, room 0 is disabled and the chosen room enabled, and its name, split name
     * and id go into the shared parameters. The toolbar title drops the suffix after the last
     * underscore. A missing room makes requireNonNull throw.
     */
    private void setInitialRoom(int room_position){
            if (room_position > -1){
                Objects.requireNonNull(GlobalStaticData.roomsMap.get(0)).setRoomEnabled(false);
                Objects.requireNonNull(GlobalStaticData.roomsMap.get(room_position)).setRoomEnabled(true);
                GlobalStaticData.room = Objects.requireNonNull(GlobalStaticData.roomsMap.get(room_position)).getmName();

                GlobalStaticData.userParameters.setRoom(GlobalStaticData.roomsMap.get(room_position).getmName());
                GlobalStaticData.userParameters.setSplitRoomName(splitRoomName(GlobalStaticData.room));
                GlobalStaticData.userParameters.setRoomId( String.valueOf( GlobalStaticData.roomsMap.get( room_position ).getId() ) );
                mainToolbarTitle.setText(GlobalStaticData.userParameters.getRoom().substring(0, GlobalStaticData.userParameters.getRoom().lastIndexOf("_")));
            }
    }

    /**
     * Applies branding only for values that are present and non-empty: the header color on the
     * toolbar, the drawer arrow and the add-question button, the footer color on the footer and
     * the tab indicator, and the footer logo through Picasso.
     */
    private void setBrandingColors() {
        if (GlobalStaticData.brandingModel != null) {
            if (GlobalStaticData.brandingModel.getColorHeader() != null && !GlobalStaticData.brandingModel.getColorHeader().isEmpty()) {
                toolbar.setBackgroundColor(ColorHelper.INSTANCE.getColor(GlobalStaticData.brandingModel.getColorHeader()));

                if (drawerToggle != null) {
                    drawerToggle.getDrawerArrowDrawable().setColor(ColorHelper.INSTANCE.getColorSelected(GlobalStaticData.brandingModel.getColorHeader()));
                }
                add_question_bt.setBackgroundTintList(ColorStateList.valueOf(ColorHelper.INSTANCE.getColorSelected(GlobalStaticData.brandingModel.getColorHeader())));
                mainToolbarTitle.setTextColor(ColorStateList.valueOf(ColorHelper.INSTANCE.getColorSelected(GlobalStaticData.brandingModel.getColorHeader())));
            }

            if (GlobalStaticData.brandingModel.getColorFooter() != null && !GlobalStaticData.brandingModel.getColorFooter().isEmpty()) {
                footer.findViewById(R.id.footer_view).setBackgroundColor(ColorHelper.INSTANCE.getColor(GlobalStaticData.brandingModel.getColorFooter()));
                smartTabLayout.setSelectedTabIndicatorColor(ColorHelper.INSTANCE.getColorSelected(GlobalStaticData.brandingModel.getColorFooter()));
            }

            if (GlobalStaticData.brandingModel.getLogoFooter() != null && !GlobalStaticData.brandingModel.getLogoFooter().isEmpty()) {
                ImageView imageView = findViewById(R.id.branding_image);
                imageView.setVisibility(View.VISIBLE);
                Picasso.get().load(GlobalStaticData.brandingModel.getLogoFooter()).into(imageView);
            }
        }
    }

    /**
     * Each tab position owns a set of visible containers, a footer highlight and the onScreen
     * name. Positions 3 and 4 show the library when libraryTabIndex points to them. The position
     * is recorded first, so onResume can reselect it.
     */
    private void onTabSelect(TabLayout.Tab tab) {

        selectedTab = tab.getPosition();


        switch (tab.getPosition()) {

            case 0:

                SocketHandler.getInstance().emitMessage("getUsersList");
                questionsFragment.setCountToZero();
                onScreen = "video";
                mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

                // On the video tab the strip shows unless shared media is paused; for med and fitt
                // it shows only for moderators.
                if (!pauseSharedMedia && !application.equals("med") && !application.equals("fitt")) {
                    showHidePresenters(false);
                } else if (GlobalStaticData.userParameters.getRole().equals("moderator") && !pauseSharedMedia && onScreen.equals("video")) {
                    showHidePresenters(false);
                }

                add_question.setVisibility(View.GONE);


                presentersFrameContainer.setVisibility(View.GONE);
                // Returning to video re-enables presenter video and swaps the screen-share track
                // for the video track.
                GlobalStaticData.dontActivateVideo = false;
                socketMessagesPresenter.addTrack("video");
                socketMessagesPresenter.removeTrack("screenShare");


                if (!GlobalStaticData.sesionPause) {

                    // The local preview comes back for a publishing user or an active presenter,
                    // and only while the session is not paused.
                    if (streamActive) {

                        localVideoContainer.setVisibility(View.VISIBLE);
                        if (localVideoFragment != null) {
                            localVideoFragment.getSurfaceViewRenderer().setVisibility(View.VISIBLE);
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

                if (GlobalStaticData.currentPresenterUser == null) {

                    setFooterButtonsState(0, 1, 1, 1, 1, 1, 1);


                } else {

                    if (GlobalStaticData.currentPresenterUser.getCamera().equals("on")) {

                        setFooterButtonsState(0, 1, 1, 1, 1, 1, 1);


                    } else {

                        setFooterButtonsState(1, 1, 1, 1, 0, 1, 1);

                    }
                }


                // Tracks whether no-stream content was already shown on this pass, so the later
                // checks do not show it again.
                boolean noStreamShown = false;
                if (GlobalStaticData.currentPresenterUser == null) {

                    fragmentVideoContainer.setVisibility(View.GONE);
                    noStreamShown = true;
                    nameOfPresenterLayout.setVisibility(View.GONE);
                    // No-stream content is not reloaded while the player is playing, so a looping
                    // video keeps running across tab switches.
                    if (!isExoPlayerRendering()) {
                        showNoStreamContent();
                    }

                } else {

                    if (!GlobalStaticData.sesionPause) {

                        fragmentVideoContainer.setVisibility(View.VISIBLE);
                        socketMessagesPresenter.enablePresenterVideo();

                        nameOfPresenterText.setText(GlobalStaticData.currentPresenterUser.getName());
                        nameOfPresenterLayout.bringToFront();
                        ViewCompat.setTranslationZ(nameOfPresenterLayout, 1);
                        hideMediaContent();

                    }
                }

                if (GlobalStaticData.currentPresenterUser != null) {

                    if (!GlobalStaticData.sesionPause) {

                        GlobalStaticData.log("MainPageActivity", "Case 0:" + cameraStatusActiveModerator);
                        // The camera status decides the view: on shows video, off shows initials,
                        // and notKnown or out fall back to no-stream content.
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


                if (!GlobalStaticData.sesionPause) {
                    settingsButton.setVisibility(View.VISIBLE);
                    settings_button_relative.setVisibility(View.VISIBLE);
                    settings_button_relative.setBackgroundResource(R.drawable.circle_settings);
                }

                // A paused session overrides the above: the video container is hidden, pause
                // content is shown and the footer is raised above it.
                if (GlobalStaticData.sesionPause) {

                    fragmentVideoContainer.setVisibility(View.GONE);

                    showPauseContent();
                    footer.bringToFront();
                }


                break;

            // The screen-share tab. Pressing it sets screenShareButtonPushed, which lets the info
            // answer connect; dontActivateVideo is set here and cleared again on tab 0.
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


                GlobalStaticData.screenShareButtonPushed = true;
                GlobalStaticData.dontActivateVideo = true;


                // Without an active share the empty state is shown and the info is requested
                // again. With an active share and no pause, the tracks are swapped and the share
                // re-enabled.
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

                        // liveEvent falls through into the webinar case, so both recolor the
                        // questions button.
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

            // Tab 2 is questions for liveEvent and chat for every other kind. Both variants show
            // the header and footer again at the end.
            case 2:

                socketMessagesPresenter.setSinkFromActivity(false);
                no_connection_relative.setVisibility(View.INVISIBLE);

                footer.setVisibility(View.VISIBLE);
                head.setVisibility(View.VISIBLE);

                fragmentLibraryContainer.setVisibility(View.GONE);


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


                        GlobalStaticData.counterMessages = 0;
                        noPresenterVideo.setVisibility(View.GONE);
                        onScreen = "questions";
                        nameOfPresenterLayout.setVisibility(View.GONE);
                        notification_count_question_relative.setVisibility(View.GONE);

                        questionsFragment.onButtonClicked();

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

                setHeaderFooterVisible();

                break;

            // Tab 3 shows the library when libraryTabIndex is 3, participants for the roles given
            // that tab in onCreate, and questions for webinar.
            case 3:

                socketMessagesPresenter.setSinkFromActivity(false);
                no_connection_relative.setVisibility(View.INVISIBLE);


                // The pause content is handled before the library check, so it is applied even
                // when the library takes over this tab.
                if (GlobalStaticData.sesionPause) {

                    if (!isExoPlayerRendering()) {
                        showPauseContent();
                    }
                    footer.bringToFront();
                }

                if (libraryTabIndex == 3) {
                    displayLibraryScreen();
                    return;
                }

                fragmentLibraryContainer.setVisibility(View.GONE);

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

                        // The presenters fragment is added only when it is not already attached.
                        // setFooterButtonsState removes it for any other state, so it is added
                        // again on the next visit.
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

            // Tab 4 shows the library when libraryTabIndex is 4, otherwise participants for
            // presenters.
            case 4:

                socketMessagesPresenter.setSinkFromActivity(false);
                no_connection_relative.setVisibility(View.INVISIBLE);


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
     * Shows only the library container, with the library button highlighted, and hides every other
     * content view and the settings controls.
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
     * Maps the audio route to the speaker icon. Wired headset falls through to the Bluetooth case
     * and shares its headphones icon.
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

    private void createWithExistingPresenters(JSONObject message) {

        socketMessagesPresenter.createWithExistingPresenters(message, application);
    }

    /**
     * Posts the tint to the UI thread, so socket listeners can call it directly.
     */
    private void setButtonColor(int color, ImageView imageView) {

        runOnUiThread(() -> imageView.setImageDrawable(setDrawableTint(imageView.getDrawable(), color)));
    }


    @Override
    public ArrayList<String> getRoomsArray() {
        // Returns null when the launching intent carries no rooms extra.
        ArrayList<String> rooms =(ArrayList<String>) getIntent().getSerializableExtra("rooms");
        return rooms;
    }


    /**
     * Colors the footer buttons for the given states and updates the layouts to match
     */
    private void setFooterButtonsState(int activePresenter, int screenShare, int Chat, int Question, int local, int userList , int library) {

        // Worked examples: (0,1,1,1,1,1,1) lights the video button. (1,1,1,1,0,1,1) also lights
        // it, because local is 0. (1,0,1,1,1,1,1) dims it, because a selected screen share wins.
        if (activePresenter != 0 && local != 0 || screenShare == 0) {
            setButtonColor(1, activePresenterImage);
            videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), activePresenterText, 1);

        } else {

            setButtonColor(0, activePresenterImage);
            videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), activePresenterText, 0);

        }


        setButtonColor(screenShare, screenShareImage);
        videoLayoutChangesHelper.setTextViewColor(getActivity(), getContext(), screenShareButtonText, screenShare);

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

        // The participants button may not exist for this role and kind; a NullPointerException
        // from it is logged, not thrown.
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


        // Any state other than the participants tab removes the presenters fragment.
        if (this.presentersFragment != null && userList != 0) {


            if (this.presentersFragment.isAdded()) this.removePresentersFragment();

        }


        setLayoutsVisibility(activePresenter, screenShare, Chat, local,userList,library);


    }


    /**
     * Hides the keyboard on the current activity
     */
    private void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getActivity().getCurrentFocus() != null)
                inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            GlobalStaticData.log("MainPageActivity", "ERROR 7:" + e.getMessage());
        }

    }


    private void setLayoutsVisibility(int activePresenter, int screenShare, int Chat, int local, int userList ,int library) {

        // Does nothing while the loading circle is showing. hideLoadingCircle hides the circle
        // first and then calls setFooterButtonsState again.
        if (loadingCircle.getVisibility() == View.INVISIBLE || loadingCircle.getVisibility() == View.GONE) {
            // A paused session forces flag 1 on the video container, the avatar and the presenters
            // frame, whatever was passed.
            videoLayoutChangesHelper.setVisibility(fragmentVideoContainer, GlobalStaticData.sesionPause ? 1 : activePresenter);


            switch (application) {

                case "liveEvent":
                    // For liveEvent the questions container takes the Chat flag and the library
                    // container its own flag.
                    videoLayoutChangesHelper.setVisibility(fragmentQuestionsContainer, Chat);
                    videoLayoutChangesHelper.setVisibility(fragmentLibraryContainer, library);
                    break;
            }
            videoLayoutChangesHelper.setVisibility(fragmentChatContainer, Chat);

            videoLayoutChangesHelper.setVisibility(noPresenterVideo, GlobalStaticData.sesionPause ? 1 : local);

            // Showing the avatar also fills in the initials and removes event media, except while
            // paused.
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


        // Both description strings reuse the app name. The toggle links the toolbar's navigation
        // icon to the drawer.
        drawerToggle = new ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.app_name, R.string.app_name);
        drawerToggle.syncState();
    }


    @Override
    public Activity getActivity() {
        return this.activity;
    }

    /**
     * Status update for this client's peer. onScreen is reset to video first, the session pause
     * state is applied from sessionPaused, and the local preview and no-stream content are shown.
     * quickSettingsSet then marks the stream active before the presenter is told.
     */
    @Override
    public void changePeerStatus( JSONObject obj) {
        this.onScreen = "video";

        GlobalStaticData.log("MainPageActivity", "We are on change peer status listner");
        GlobalStaticData.log("MainPageActivity","Change Peer Status listner:"+obj);

        try {
            // A missing name is logged; the rest of the update still runs.
            this.activeModerator = obj.getString("name");
            GlobalStaticData.log("MainPageActivity","Change Peer Status listner moderator:"+this.activeModerator);

        } catch (JSONException e) {
            e.printStackTrace();
            GlobalStaticData.log("MainPageActivity", "changePeerStatus:" + e.getMessage());
        }


        runOnUiThread(() -> {
            try {
                GlobalStaticData.sesionPause = obj.getBoolean("sessionPaused");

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

    /**
     * Builds and adds a new video fragment when the previous one was dropped by a disconnect, a
     * deactivation or a room change.
     */
    @Override
    public VideoFragment getVideoFragment() {


        if (videoFragment == null) {
            this.videoFragment = new VideoFragment();
            this.addFragmentToContainer(R.id.fragment_video_container, this.videoFragment, "video_fragment");
        }
        return videoFragment;
    }

    @Override
    public Context getContext() {
        // Returns the application context, not the activity.
        return this.getApplicationContext();
    }

    @Override
    public ProgressDialog getProgressDialog() {
        return this.progressDialog;
    }


    /**
     * Applies the join payload. The user is stored and the role decides whether to emit
     * activatePresenter. Moderator viewers lose the raise-hand button, and other users in kinds
     * that are not auto-activated become viewers. Then the session pause state is applied.
     */
    private void onJoinedMethod(JSONObject obj) {
        try {
            GlobalStaticData.log("MainPageActivity", "ON JOINED METHODE!");
            try {
                // obj.get throws JSONException when user is missing. The inner catch logs it, and
                // the pause check below still runs.
                if (obj.get("user") != null) {
                    this.mainPagePresenter.setUser(obj);
                    if ("moderator".equals(GlobalStaticData.userParameters.getRole())) {

                        if (GlobalStaticData.userParameters.getType().equals("presenter")) {
                            GlobalStaticData.onJoinedWithActiveUsers =true;
                            SocketHandler.getInstance().emitMessage("activatePresenter");
                            this.quickSettingsSet();
                        }
                    }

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
            // A payload without sessionPaused fails here and goes to the outer catch, which also
            // skips the fitt handling.
            Logger.LogError("MainPageActivity", "onJoinedMethod -> Is Pause set: " + obj.getBoolean("sessionPaused"));
            Logger.LogError("MainPageActivity", "onJoinedMethod -> Is Pause set: "+obj.toString());

            GlobalStaticData.sesionPause = obj.getBoolean("sessionPaused");


            if (obj.getBoolean("sessionPaused")) {
                runOnUiThread(() -> {
                    this.pauseMedia();
                    this.showPauseContent();
                    this.sessionPause = true;
                    this.pauseButton.setImageResource(R.drawable.play_button);
                });
            }

            // fitt sessions start on no-stream content with the spinner hidden.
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

    private void userStatusChanged(String type) {
        if (GlobalStaticData.type.equals(type)) {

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

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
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

            if(GlobalStaticData.logout){
                goToPreviousActivity(true);
            }
            if (eglBase != null) {
                eglBase.release();
                eglBase = null;
            }
        } catch (Exception e) {
           GlobalStaticData.log("MainPageActivity","ONDESTROY:"+e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Enabled back callbacks, for example from fragments, take precedence. Otherwise the user
        // must confirm, and yes leaves as a session logout.
        if(getOnBackPressedDispatcher().hasEnabledCallbacks()){
            super.onBackPressed();
        }else{
            runOnUiThread(() -> {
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
        // Posts a modal that can only be closed with Ok, so it may be called from socket threads.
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

        if(!isDisconnected && !GlobalStaticData.logout) {
            GlobalStaticData.isPause = true;
            audioManager.stop();
            socketMessagesPresenter.onPause();
        }
    }

    /**
     * Restores the video screen after a reconnect on the UI thread, choosing between presenter
     * video, no-stream content and the unavailable room, unless shared media is paused.
     */
    private void onReconnect(){

        runOnUiThread(() -> {

            reconnectMediaUI();

            onScreen = "video";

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
            boolean isModerator = false;


            // isModerator here only records that no-stream content was already shown for an
            // unavailable room, so the presenter check below does not show it twice.
            if(roomUnavailable) {
                fragmentVideoContainer.setVisibility(View.GONE);
                showNoStreamContent();
                isModerator = true;
            }

            if (GlobalStaticData.currentPresenterUser == null) {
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
        // On logout, endpoints and socket are closed and the activity leaves. After a pause it
        // either leaves, when goBack is set, or resumes.
        super.onResume();
        Logger.LogError("MainPageActivity","WE ARE ON RESUME LOGIN");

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

                // Publishing is re-emitted only when GlobalStaticData.isPause is false at this
                // point. onPause sets it true unless disconnected or logging out; reinitializeRoom
                // and goToPreviousActivity clear it.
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

                    // Reselecting the saved tab redraws its screen, and the video fragment gets
                    // its renderer back.
                    getActivity().runOnUiThread(() -> {
                        int temp = selectedTab;
                        if (temp == -1) {
                            temp = 0;
                        }
                        smartTabLayout.getTabAt(temp).select();
                        videoFragment.initRenderer();
                    });
                }
            }


            isPause = false;
            // A reconnect deferred while paused is replayed: UI restore, new fragments,
            // socketInit, a rejoin with create-join false, and a user-list request.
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

        // fitt non-moderators never get the presenter strip; for everyone else the adapter is
        // rebuilt on the UI thread.
        if (!application.equals("fitt") || GlobalStaticData.userParameters.getRole().equals("moderator")) {
            runOnUiThread(() -> {

                if(socketMessagesPresenter != null){
                    socketMessagesPresenter.loadParticipantsAdapter();
                }
            });
        }
    }

    /**
     * Worked example: the counter starts at 1, the first call raises it to 2 and waits 600 ms. A
     * second call before the first runs raises it to 3 and waits 900 ms. Each executed switch
     * lowers it by one, so later single calls again wait 600 ms.
     */
    private void changePresenterHandler(int position) {

        if(changePresenterDelay <= 0) {
            changePresenterDelay = 1;
        }
        changePresenterDelay = changePresenterDelay + 1;

        long delay = changePresenterDelay * 300;

        new Handler().postDelayed(() -> changePresenter(position),delay);

    }

    /**
     * Switches the main video to strip position, recolors the footer when on the video tab,
     * reattaches the presenter sink and the local preview, and hides chat and questions.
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

        // GlobalStaticData.count is reset and the counter lowered, so the delay of the next switch
        // shrinks back.
        GlobalStaticData.count = 0;
        changePresenterDelay = changePresenterDelay - 1;
    }

    public void showLoadingCircle() {

        // Hides the video container, event media and the avatar under the spinner, on the UI
        // thread.
        Logger.LogError("MainPageActivity","ShowLoadingCircle -> : showLoadingCircle()");

        runOnUiThread(() -> {
            loadingCircle.setVisibility(View.VISIBLE);
            fragmentVideoContainer.setVisibility(View.GONE);
            hideMediaContent();
            noPresenterVideo.setVisibility(View.GONE);

        });
    }

    public void hideLoadingCircle() {
        // Hides the spinner and redraws the screen it covered. Pause content is reapplied when
        // paused, no-stream content when the room is unavailable, and otherwise the presenter
        // view, screen share or chat footer state, according to onScreen.
        runOnUiThread(() -> {

            if(smartTabLayout.getSelectedTabPosition() == 0) {
                mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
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
                    // On a paused session the video tab keeps the pause content already applied
                    // above and stops here.
                    if (GlobalStaticData.sesionPause) return;
                    hideMediaContent();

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


                            // Only a camera status of exactly off shows initials. notKnown, on and
                            // out all show the video container.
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

    public void addFragmentToContainer(int containerId, Fragment fragment, String fragmentName) {
        // commit schedules the transaction, so the fragment is attached on a later main-thread
        // pass; the shared transaction field holds only the last one.
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(containerId, fragment, fragmentName);
        transaction.disallowAddToBackStack();
        transaction.commit();

    }

    public void removeFragmentFromContainer(Fragment fragment) {
        // Null-safe. Only an Error is caught, so an exception from commit still propagates.
        if(fragment != null) {
            try {
                FragmentManager fm = this.getSupportFragmentManager();
                fm.beginTransaction().remove(fragment).commit();


            } catch (Error ignored) {
            }
        }


    }

    /**
     * Taps on the video, event media and screen-share areas toggle the header and footer.
     */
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
        // When both bars are visible they slide out over 300 ms and are hidden when the animation
        // ends; otherwise both slide back and are shown when the animation starts.
        if (topBar != null && footer != null) {
            if (topBar.getVisibility() == View.VISIBLE && footer.getVisibility() == View.VISIBLE) {
                topBar.animate()
                        .translationY(-topBar.getHeight())
                        .alpha(1.0f)
                        .setDuration(300)
                        .setListener(new Animator.AnimatorListener() {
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
        // On screen share every tap also keeps the local preview hidden.
        if (onScreen.equals("screenShare")) {
            localVideoContainer.setVisibility(View.GONE);
            localVideoFragment.getSurfaceViewRenderer().setVisibility(View.GONE);
        }

    }

    @Override
    public void onRefreshAudioUsersList() {
        // Posted to the UI thread because leave and presenter events call it from socket threads.
        runOnUiThread(() -> {
            if(socketMessagesPresenter != null){
                socketMessagesPresenter.loadParticipantsAdapter();
            }
        });
    }

    /**
     * Slides both bars back into place over 100 ms and makes them visible when the animation
     * starts.
     */
    private void setHeaderFooterVisible(){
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
                // The refresh waits one second after being posted, so a burst of presenter events
                // is rendered once the list has settled.
                new Handler().postDelayed(() -> participantsAdapter.notifyDataSetChanged(), 1000);
            }
        });

    }

    @Override
    public void onParticipantsAdapterCreated(NewParticipantsAdapter adapter) {
        participantsAdapter = adapter;
        // An empty adapter hides the strip and turns names off, so the next non-empty strip starts
        // without names.
        if(participantsAdapter.getItemCount() == 0){
            showHidePresenters(true);
            if(participantsAdapter.getShowName()){
                participantsAdapter.showHideName();
            }
        }
    }

    @Override
    public Drawable setDrawableTint(Drawable drawable, int color) {
        // The presenter does the tinting with this activity; 0 and 1 are the same selected and
        // unselected values the footer uses.
        return mainPagePresenter.setDrawableTint(getActivity(), drawable, color);
    }

    /**
     * Mostrar u ocultar el footer
     * @param visible : boolean para mostrar u ocultar el footer
     */
    @Override
    public void setFooterVisible(boolean visible) {
        // The footer is hidden with GONE, so the content above it takes its space.
        if(visible) {
            mainFooter.setVisibility(View.VISIBLE);
        } else {
            mainFooter.setVisibility(View.GONE);
        }
    }

    public void changeRoom(final int position) {

        // Enables only the chosen room. The same room selected again changes only the flags; a new
        // room, while connected, is rebuilt after 500 ms behind the progress cover.
        for(int i = 0; i < GlobalStaticData.roomsMap.size(); i++){
            GlobalStaticData.roomsMap.get(i).setRoomEnabled(false);
        }
        GlobalStaticData.roomsMap.get(position).setRoomEnabled(true);


        if(!GlobalStaticData.roomsMap.get(position).getmName().equals(GlobalStaticData.room)) {

            runOnUiThread(() -> {
                mDrawer.closeDrawers();
                isScreenShareActive = false;
                Logger.LogError("MainPageActivity", "Change Room isDisconnected: " + isDisconnected);
                if (!isDisconnected) {
                    new Handler().postDelayed(() -> {
                        reinitializeRoom(position);
                        progress_bar_container.setVisibility(View.VISIBLE);
                        showHidePresenters(true);
                        mainToolbarTitle.setText(GlobalStaticData.userParameters.getRoom().substring(0, GlobalStaticData.userParameters.getRoom().lastIndexOf("_")));
                        Presenters.getInstance().removeAllUsers();
                        onRefreshAudioUsersList();
                        footer.setVisibility(View.GONE);
                        hideMediaContent();
                        // The library reloads only when the library tab exists, since
                        // libraryTabIndex stays -1 otherwise.
                        if (libraryTabIndex > -1) {
                            refreshLibraryContent();
                        }
                    }, 500);
                }

            });
        }

    }

    private void refreshLibraryContent() {
        // The library fragment is cast to its callback interface to ask it for fresh data.
        if (libraryFragment != null) {
            ((LibraryFragmentCallback) libraryFragment).requestData();
        }
    }

    /**
     * Moves the session to another room. The user is set to viewer, presenter and audio state is
     * cleared, peers and socket are closed, and the video, local, chat and questions fragments are
     * replaced. The socket is then started again with firstConnect true, so the new connection
     * joins fresh.
     */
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
        // position and room are assigned again after renitialization, so they hold the new room
        // whatever that call resets.
        GlobalStaticData.renitialization();
        GlobalStaticData.position = position;
        GlobalStaticData.room = GlobalStaticData.roomsMap.get(position).getmName();
        socketStartUp();
        // After 2.5 s questions and share info are requested, the progress cover is removed and
        // the strip and footer are shown again.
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
        runOnUiThread(() -> {
            // Off the chat tab the badge shows the count, capped as text: 150 shows 99+, and 0
            // hides the badge. On the chat tab the shared counter is reset instead.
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
        // Connecting shows the spinner only for the viewer and screenShare roles. Connected hides
        // it after 2 s, and the first time on the screen-share tab it also requests the share info
        // again with the button flag cleared.
        if(statusConnecting) {
            if (configRole.equals("viewer") || configRole.equals("screenShare")) {
                showLoadingCircle();
            } else {
                return;
            }
        } else {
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
            if (GlobalStaticData.userParameters.getMicControl() == 1) {
                GlobalStaticData.userParameters.setAudio("0");
                GlobalStaticData.localPeerNoAudio = true;
                socketMessagesPresenter.emitDeactivatePresenterAudio();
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
            socketMessagesPresenter.emitUpdateUserStatus();
        });
    }

    @Override
    public void changeApperance(final String cameraStatus) {
        // Ignored while paused. Off shows initials on the video tab, on shows the video. The
        // camera status is recorded either way.
        if(GlobalStaticData.sesionPause){
            return;
        } else {
            runOnUiThread(() -> {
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

    /**
     * Only records the status; the next redraw through onTabSelect, hideLoadingCircle or a resume
     * path uses it.
     */
    @Override
    public void moderatorCameraStatus(String cameraStatus) {
        cameraStatusActiveModerator = cameraStatus;
    }

    @Override
    public void changePresenterFalse() {
        runOnUiThread(() -> {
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
        if(!pauseSharedMedia) {
            footer.setVisibility(View.VISIBLE);
        }
        onScreen = "video";
        onBackFromSettings = true;
        smartTabLayout.getTabAt(0).select();
    }

    @Override
    public void emitUpdate() {
        // Only a user who is not publishing emits the status here.
        if (!streamActive){
            socketMessagesPresenter.emitUpdateUserStatus();
        }
    }

    @Override
    public void onDeleteFragment() {
        // Removes the settings fragment and clears the field, so the next settings tap creates a
        // new one.
        getSupportFragmentManager().beginTransaction().remove(settingsFragmentView).commit();
        settingsFragmentView = null;
    }

    /**
     * Ends a screen share. On the screen-share tab the user is sent back to video; the presenter
     * is then told, and the footer state is chosen from whichever of chat, questions or video is
     * visible. A missing name leaves the alert text with an empty name.
     */
    private void deactivateScreenShare(JSONObject data) {
        String screenshareUserName = "";
        try {
            screenshareUserName = data.getString("name");
        } catch (JSONException e) {
            GlobalStaticData.log("MainPageActivity", "ERROR 37:" + e.getMessage());
        }
        animation.alertMessage(getActivity(), "ScreenShare Deactivated",
                screenshareUserName + " has stoped sharing.", R.drawable.screensharing,
                R.color.sent_message_avatar);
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
                // Selecting tab 0 runs onTabSelect case 0, which swaps the tracks back and redraws
                // the video screen.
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
                add_question.setVisibility(View.GONE);
            });
        }
        isScreenShareActive = false;
        socketMessagesPresenter.onDeactivateScreenSharePresenter(data);
        runOnUiThread(() -> {
            screenShareBadgeNotification.setVisibility(View.GONE);
            if (fragmentChatContainer.getVisibility() == View.VISIBLE) {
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
            fragmentShareScreenContainer.setVisibility(View.INVISIBLE);
            no_screen_content.setVisibility(View.INVISIBLE);
        });
        GlobalStaticData.screenShareButtonPushed = false;
    }

    @Override
    public void onPresentersFragmentInteraction() {

        runOnUiThread(() -> {
            presentersFrameContainer.setVisibility(View.VISIBLE);
            presentersFrameContainer.bringToFront();
        });
    }

    /**
     * Pauses shared media for everyone on this client. Both pause flags are set, the pause UI is
     * drawn and presenter video is paused. A muted mic stays muted; otherwise audio is re-emitted
     * while this client's own pause flag is still false.
     */
    public void pauseMedia() {
        try {
            pauseSharedMedia = true;
            GlobalStaticData.sesionPause = true;
            pauseMediaUI();
            socketMessagesPresenter.onVideoPause();
            if (GlobalStaticData.localPeerNoAudio) {
                socketMessagesPresenter.emitDeactivatePresenterAudio();
            } else if (!sessionPause) {
                socketMessagesPresenter.emitActivatePresenterAudio();
            }
        } catch (Exception e) {
            GlobalStaticData.log("MainPageActivity", "ERROR 38:" + e.getMessage());
            Log.e("MainPageActivity", "!@#$%" + e.getMessage());
        }
    }

    /**
     * Draws the pause state on the UI thread. Pause content is hidden on chat, the keyboard and
     * the add-question form are closed, and the local and video views are hidden under the footer
     * and toolbar.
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
            // Looks the room up by the currently enabled room, as showPauseContent does.
            Room pauseRoom = GlobalStaticData.roomsMap.get(getCurrentRoomIndex());
            Log.i("MainPageActivity", String.valueOf(pauseRoom != null ? pauseRoom.getPauseContent() : null));
        });


    }

    /**
     * Covers the screen with the no-connection view, hides every content container and the footer,
     * locks the drawer and closes any open profile.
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
            // Cleared before the UI runnable is posted, so the runnable's pauseSharedMedia checks
            // see false.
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

                    if(cameraStatusActiveModerator.equals("off")){
                        noPresenterVideo.setVisibility(View.VISIBLE);
                        setPresenterInitials();
                    }else{
                        fragmentVideoContainer.setVisibility(View.VISIBLE);
                    }
                }

            });


            GlobalStaticData.sesionPause = false;
            socketMessagesPresenter.onVideoResume();
            changeStatus();

        } catch (Exception e) {
            GlobalStaticData.log("MainPageActivity", "ERROR 39:" + e.getMessage());
        }
    }

    /**
     * Redraws after a pause check or reconnect. A paused session shows pause content with local
     * and settings views hidden. Otherwise the video screen returns with presenter video or
     * initials. Both end with chat, questions and settings hidden and the drawer unlocked.
     */
    private void reconnectMediaUI() {

        runOnUiThread(() -> {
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
            getSupportFragmentManager().beginTransaction().remove(userListProfileFragment).commit();

        // The portrait container is hidden first, and the new fragment is added before the
        // landscape container is shown.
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
            getSupportFragmentManager().beginTransaction().remove(userListProfileFragment).commit();

        runOnUiThread(() -> fragmentUPContainerLand.setVisibility(View.GONE));
        userListProfileFragment = null;
        addFragmentToContainer(R.id.user_profile_fragment_container, userListProfileFragment = new UserListProfileFragment(), "userListFragment");
        runOnUiThread(() -> {
            fragmentUPContainer.setVisibility(View.VISIBLE);
            fragmentUPContainer.bringToFront();
        });
    }

    @Override
    public void presentersListDataSetChanged(User userRemoved) {
        // Refreshes the list, then updateSelectedUser refreshes or closes an open profile whose
        // user changed or left.
        if (presentersFragment != null) {
            runOnUiThread(() -> {
                presentersFragment.presentersListDataSetChanged();
                updateSelectedUser();
            });
        }

    }

    @Override
    public void removePresentersFragment() {
        getSupportFragmentManager().beginTransaction().remove(presentersFragment).commit();
        presentersFrameContainer.setVisibility(View.GONE);
        presentersFrameContainer.invalidate();
    }

    @Override
    public void openPresenterProfile(User user) {
        selectedUser = user;
        userListProfileFragment = null;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (userListProfileFragment == null) {
                addFragmentToContainer(R.id.user_profile_fragment_container_land, userListProfileFragment = new UserListProfileFragment(), "userListFragment");
            }
            runOnUiThread(() -> {
                fragmentUPContainerLand.setVisibility(View.VISIBLE);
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
        // Reapplies the toolbar as the action bar, with the room's split name as title and a new
        // drawer toggle.
        setSupportActionBar(toolbar);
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
        // Shows the publishing controls on the video tab and draws camera and mic icons from the
        // user parameters, unless returning from settings. streamActive is set true synchronously,
        // before the posted runnable runs.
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
            if (!onBackFromSettings) {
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

        streamActive = true;
    }

    @Override
    public void hideCircle() {
        hideLoadingCircle();
    }

    @Override
    public void updateSelectedUser() {
        User user;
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

    /**
     * Leaves the meeting. Alerts are hidden, the user is set to viewer and logout is flagged.
     * Presenters, the timer, peers, socket and both video fragments are cleared and the shared
     * state reset. With sessionOut the result is RESULT_OK, then the activity finishes.
     */
    private void goToPreviousActivity(boolean sessionOut) {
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
        if (sessionOut) {
            setResult(Activity.RESULT_OK);
        }
        activityClosed = true;
        finish();
    }

    private User mapUser(JSONObject data) {
        // Converts the payload through its JSON text with Gson.
        return new Gson().fromJson(String.valueOf(data), User.class);
    }

    private View tabSelect(int index) {
        // Returns the tab's custom view; an index without a tab throws NullPointerException.
        return smartTabLayout.getTabAt(index).getCustomView();
    }

    @Override
    public void closeAddQuestionTab() {
        footer.setVisibility(View.VISIBLE);
        head.setVisibility(View.VISIBLE);
    }

    @Override
    public void setBadgeNumberQuestion(int numberNotification) {
        // Off the questions tab the count is shown, capped as text like the chat badge: 120 shows
        // 99+.
        if(!onScreen.equals("questions")) {
            String number = numberNotification > 99 ? "99+" : String.valueOf(numberNotification);
            badge_notification_question.setText(number);
            notification_count_question_relative.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Toggles the camera unless the moderator set control 1. Turning it off writes control 2,
     * blanks the preview, greys the switch button and emits deactivate; turning it on writes
     * control 0 and reverses each step. Both end by emitting the status.
     */
    private void cameraStatusChange(){

        //Deactivates
        if(!GlobalStaticData.localPeerNoVideo){

            if(GlobalStaticData.userParameters.getCameraControl() != 1 ) {
                GlobalStaticData.userParameters.setCameraControl(2);
                GlobalStaticData.localPeerNoVideo = true;
                localVideoFragment.setTransmissionState(GlobalStaticData.localPeerNoVideo);
                socketMessagesPresenter.emitDeactivatePresenter();

                switch_camera_relative.setClickable(false);
                switch_camera.setColorFilter(new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY) );

                no_video.setImageDrawable(null);
                no_video.setImageResource(R.drawable.no_video_50px);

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

    /**
     * Toggles the mic under the same rule as the camera: control 1 blocks it, off writes 2 and
     * audio "0", on writes 0 and audio "1", and each change is emitted.
     */
    private void micStatusChange(){

        //Deactivates
        if(!GlobalStaticData.localPeerNoAudio){

            if(GlobalStaticData.userParameters.getMicControl() != 1 ) {
                GlobalStaticData.userParameters.setMicControl(2);
                GlobalStaticData.localPeerNoAudio = true;
                socketMessagesPresenter.emitDeactivatePresenterAudio();

                no_mic.setImageResource(0);
                no_mic.setImageResource(R.drawable.mic_disable_50px);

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
        if(!GlobalStaticData.startMediaQueue.isEmpty())
            switch ((String) ((Map.Entry) GlobalStaticData.startMediaQueue.entrySet().iterator().next()).getValue()){
                case "videoPresenter":


                    break;
            }
    }

    private void setTimerNull(){
        // Cancels and clears the timer; an exception from cancel is logged.
        if (timerAllMedia != null) {
            try {
                timerAllMedia.cancel();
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

        // Example: "main_7" gives "main". A name without an underscore makes lastIndexOf return
        // -1, and substring then throws.
        return roomName.substring(0,roomName.lastIndexOf("_"));
    }


    /**
     * Initializes the socket for the session kind and attaches every listener field to its event.
     * reinitializeRoom calls it again, so the new room's socket gets the same listeners.
     */
    private void socketStartUp() {
        socketMessagesPresenter.socketInit(application);
        GlobalStaticData.log("MainPageActivity","SOCKET INIT");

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

        socketMessagesPresenter.returnSocket().on("chagePeerMediaSettings-iOS", onChangePeerMediaSettings);

        socketMessagesPresenter.returnSocket().on("userChangedStatus-iOS", onUserChangeStatus);
        socketMessagesPresenter.returnSocket().on("user-raised-hand", onUserRaisedHand);

        socketMessagesPresenter.returnSocket().on("allready_connected", onAlreadyConnected);
        socketMessagesPresenter.returnSocket().on("extendSessionApproval", onSessionExtension);
    }



    /**
     * Hiding removes the strip and, when names were shown, the label. Showing restores both; the
     * label comes back only when names are on.
     */
    private void showHidePresenters(boolean hide){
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
        // Fills the avatar with the current presenter's initials; without a presenter the old text
        // stays.
        if (GlobalStaticData.currentPresenterUser != null ) {
            noPresenterVideoName.setText(GlobalStaticData.currentPresenterUser.constructInitials());
        }
    }

    private void checkLogoutExpiration(int extendedTime){
       Long time = null;
       // Example: extendedTime 15 gives 900000 ms added to the expiry, and -1 adds nothing. The
       // expiry comes from expirationDate, or from expirationInLong when the date is null. With
       // neither, no timer starts.
       long tooLong = extendedTime != -1
               ? extendedTime *60*1000: 0;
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
        // Counts down the milliseconds left until the given time. When it ends, the logout panel
        // fades in over the content while the header and footer are hidden.
        long fTime = time - System.currentTimeMillis();
        mCvCountdownView.start(fTime);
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
        int index = 0;
        // The first enabled room wins; with none enabled, index 0 is used.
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
        // Clearing lastPlayedUrl makes the next initializeExoPlayer build a new player even for
        // the same URL.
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
        // Any running player is released first, so media from a previous screen never keeps
        // playing under this one.
        if(exoMediaPlayer != null) {
            exoMediaPlayer.release();
            exoMediaPlayer = null;
        }
        eventMediaContainer.setVisibility(View.VISIBLE);
        int current = getCurrentRoomIndex();
        Room room = GlobalStaticData.roomsMap.get(current);
        // The room's own no-stream media is used when it is set, of a known type, and the user is
        // not a moderator: an image goes through Picasso, a video loops in ExoPlayer. Otherwise a
        // fixed no-stream image is loaded.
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

    /**
     * Same as showNoStreamContent, but it uses the room's pause media and a fixed pause image.
     */
    private void showPauseContent(){
        if(exoMediaPlayer != null) {
            exoMediaPlayer.release();
            exoMediaPlayer = null;
        }
        eventMediaContainer.setVisibility(View.VISIBLE);
        int current = getCurrentRoomIndex();
        Room room = GlobalStaticData.roomsMap.get(current);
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

    /**
     * True only while a player exists and is actually playing; tab handlers use it to keep a
     * running video.
     */
    private boolean isExoPlayerRendering(){
        return exoMediaPlayer != null && exoMediaPlayer.isPlaying();
    }
    /**
     * Returns early when the same URL is already playing. Otherwise it builds a player on a
     * progressive source wrapped in a looping source, resets its position, prepares it, attaches
     * it to the view and starts playback when ready. hideMediaContent and the content loaders
     * release it.
     */
    private void initializeExoPlayer(String mediaUrl){
        if(lastPlayedUrl != null && lastPlayedUrl.equals(mediaUrl) && isExoPlayerRendering()){
            return;
        }
        lastPlayedUrl = mediaUrl;
        exoMediaPlayer = new SimpleExoPlayer.Builder(getContext()).build();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "exoplayer-sampleapp");
        MediaItem mItem = MediaItem.fromUri(Uri.parse(mediaUrl));
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mItem);
        LoopingMediaSource loopingMediaSource = new LoopingMediaSource(mediaSource);
        exoMediaPlayer.setMediaSource(loopingMediaSource, true);
        exoMediaPlayer.prepare();
        eventMediaVideo.setPlayer(exoMediaPlayer);
        exoMediaPlayer.setPlayWhenReady(true);

        exoMediaPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // In ExoPlayer, 2 is buffering, which shows the progress bar, and 3 (ready) or 4
                // (ended) hide it again.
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
