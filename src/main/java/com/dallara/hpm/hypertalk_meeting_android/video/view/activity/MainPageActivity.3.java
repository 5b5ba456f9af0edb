package com.dallara.hpm.hypertalk_meeting_android.video.view.activity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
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
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.androidnetworking.AndroidNetworking;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.active_presenters.PresentersFragment;
import com.dallara.hpm.hypertalk_meeting_android.active_presenters.UserListProfileFragment;
import com.dallara.hpm.hypertalk_meeting_android.chat.presenter.ChatFragmentPresenterImpl;
import com.dallara.hpm.hypertalk_meeting_android.chat_private.PrivateChatFragment;
import com.dallara.hpm.hypertalk_meeting_android.join_meeting.model.SharedObjectInterectorImpl;
import com.dallara.hpm.hypertalk_meeting_android.library.LibraryFragment;
import com.dallara.hpm.hypertalk_meeting_android.models.Adapters.NewParticipantsAdapter;
import com.dallara.hpm.hypertalk_meeting_android.models.Adapters.RecyclerClickListener;
import com.dallara.hpm.hypertalk_meeting_android.models.AnimationFunc;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.MultiTouchListener;
import com.dallara.hpm.hypertalk_meeting_android.models.VideoLayoutChangesHelper;
import com.dallara.hpm.hypertalk_meeting_android.models.socket.SocketHandler;
import com.dallara.hpm.hypertalk_meeting_android.moderator.view.ModeratorListenersFragment;
import com.dallara.hpm.hypertalk_meeting_android.questions.view.QuestionsFragment;
import com.dallara.hpm.hypertalk_meeting_android.settings.view.SettingsFragmentView;
import com.dallara.hpm.hypertalk_meeting_android.utilities.AudioDevice;
import com.dallara.hpm.hypertalk_meeting_android.utilities.AudioManagerUtil;
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.MainPagePresenter;
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.MainPagePresenterImpl;
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.SocketMessagesPresenter;
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.SocketMessagesPresenterImpl;
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.VideoFragmentPresenter;
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.VideoFragmentPresenterImpl;
import com.dallara.hpm.hypertalk_meeting_android.video.view.fragments.LocalVideoFragment;
import com.dallara.hpm.hypertalk_meeting_android.video.view.fragments.VideoFragment;
import com.wang.avi.AVLoadingIndicatorView;
import java.util.HashMap;

import me.grantland.widget.AutofitTextView;
import org.webrtc.EglBase;

/**
 * Main meeting screen. The tabs, fragments and controls it builds depend on the "applicationType"
 * extra and on the user's role and type in GlobalStaticData.userParameters.
 */
public class MainPageActivity extends AppCompatActivity implements MainPageActivityView,
        ChatFragmentPresenterImpl.ChatNotificationListener,
        QuestionsFragment.OnFragmentInteractionListener,
        SettingsFragmentView.OnSettingsListener,
        UserListProfileFragment.OnUserListProfileListener,
        PresentersFragment.OnPresentersFragmentInteractionListener,
        ModeratorListenersFragment.ModeratorEventListener {

    private MainPagePresenter mainPagePresenter;
    SocketMessagesPresenter socketMessagesPresenter;
    private VideoFragmentPresenter videoFragmentPresenter;
    Toolbar toolbar;
    RelativeLayout expandableLayout, no_video_relative, no_mic_relative, raise_hand_relative,
            room_logout_relative, eventMediaContainer, footer, settingsIdButton,
            screenShareButton, settings_button_relative, chatButton, session, no_screen_content,
            settingsLayout, speaker_relative, lobbyNavLayout, switch_camera_relative,
            noPresenterVideo, add_question, topBar, head, screenShareBadgeNotification;
    private RelativeLayout onlineUsersButtonRelative;
    ConstraintLayout lobbyIdNav;
    FrameLayout fragmentVideoContainer, localVideoContainer, fragmentChatContainer,
            fragmentShareScreenContainer, presentersFrameContainer, fragmentQuestionsContainer, logoutLayout,
            fragmentLibraryContainer, fragmentSettingsContainer, fragmentUPContainer, fragmentUPContainerLand,
            nameOfPresenterLayout;
    private FrameLayout progress_bar_container;
    private View mainFooter;
    View header;
    ImageView activePresenterImage, onlineUsersButton, settingsButton, question_button,
            raise_hand, back_from_left_drawer, screenShareImage, no_video, no_mic, chatImage,
            switch_camera, speaker, eventMediaImage;
    ImageButton pauseButton, recordButton, add_question_bt;
    LinearLayout linear_settings_layout, pauseLayout, recordLayout;
    Button logout_button;
    TextView navHeaderLeftTitle, mainToolbarTitle, nameOfPresenterText, noPresenterVideoName;
    private TextView presentersLabel;
    AutofitTextView onlineUsersButtonText, activePresenterText, screenShareButtonText, chatButtonText, question_button_text;
    private DrawerLayout mDrawer;
    private ActionBarDrawerToggle drawerToggle;
    Activity activity;
    RecyclerView roomRecyclerView;
    private RecyclerView participantsRecycler;
    RelativeLayout mainView, no_connection_relative, notification_count_relative,
            questionTab, notification_count_question_relative;
    AnimationFunc animation;
    TextView badge_notification, badge_notification_question;
    AVLoadingIndicatorView loadingCircle;
    FrameLayout loadingCircleLayout;
    PlayerView eventMediaVideo;
    ProgressBar mediaPlayerProgress;
    private TabLayout smartTabLayout;
    private AudioManagerUtil audioManager;
    VideoFragment videoFragment;
    LocalVideoFragment localVideoFragment;
    PrivateChatFragment privateChatFragment;
    QuestionsFragment questionsFragment;
    ModeratorListenersFragment moderatorListenersFragment;
    PresentersFragment presentersFragment;
    LibraryFragment libraryFragment;
    SettingsFragmentView settingsFragmentView;
    private EglBase eglBase;
    private String application;
    private boolean sessionPause, sessionRec;
    boolean streamActive;
    boolean raiseHand;
    CountdownView mCvCountdownView;
    VideoLayoutChangesHelper videoLayoutChangesHelper;
    /**
     * Name of the screen currently in front. It is set to "settings" when the settings panel
     * opens.
     */
    private String onScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is passed so the networking library and GlobalStaticData do not
        // keep this activity alive after it is destroyed.
        AndroidNetworking.initialize(getApplicationContext());
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        setContentView(R.layout.main_activity);
        GlobalStaticData.context = getApplicationContext();
        GlobalStaticData.userParameters.setDeviceType("android");
        // The token and parent component come from the private "prefer" preferences file, which is
        // read on every create.
        SharedPreferences sharedPref = getSharedPreferences("prefer", Context.MODE_PRIVATE);
        GlobalStaticData.userParameters.setParentComponent(new SharedObjectInterectorImpl().getStateParentComponent(sharedPref));
        GlobalStaticData.userParameters.setToken(new SharedObjectInterectorImpl().getStateToken(sharedPref));
        eglBase = EglBase.create();
        Intent i = getIntent();

        // application stays null when the extra is missing. The switches and equals calls below
        // need it to be non-null, since a switch on a null String throws NullPointerException.
        if (i.getStringExtra("applicationType") != null) {
            application = i.getStringExtra("applicationType");
            GlobalStaticData.log("MainPageActivity", "APPLICATION TYPE:" + application);
        }

        // These statics outlive the activity. They are reset so that no presenter, screen share or
        // audio list from an earlier session carries over.
        GlobalStaticData.currentScreenShareUser = null;
        GlobalStaticData.currentPresenterUser = null;
        GlobalStaticData.audioUserList = new HashMap<>();
        GlobalStaticData.log("MainPageActivity", " Audio List:" + GlobalStaticData.audioUserList);

        mainPagePresenter = new MainPagePresenterImpl(this);
        socketMessagesPresenter = new SocketMessagesPresenterImpl(this);
        videoFragmentPresenter = new VideoFragmentPresenterImpl(videoFragment, this);

        new MultiTouchListener(this);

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

        // -1 is passed when the intent carries no room index.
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

        // A non-attendee gets the raise-hand control. The check at 274 runs afterwards and can
        // hide it again.
        if(GlobalStaticData.userParameters != null) {
            if (!GlobalStaticData.userParameters.getRole().equals("attendee"))
                raise_hand_relative.setVisibility(View.VISIBLE);
        }

        // A moderator watching a liveEvent as a viewer never sees raise-hand, even though the rule
        // above made it visible.
        if (GlobalStaticData.userParameters.getRole().equals("moderator")
                && GlobalStaticData.userParameters.getType().equals("viewer")
                && application.equals("liveEvent"))
            raise_hand_relative.setVisibility(View.GONE);

        // The empty listener makes the overlay clickable, so it consumes taps and they do not
        // reach the views underneath while it is shown.
        progress_bar_container.setOnClickListener(view -> {});
        audioManager.start(audioDevice -> onAudioManagerDevicesChanged(audioDevice));

        participantsRecycler = findViewById(ro.hpm.hypertalk.webmeeting.R.id.participants_recycler);
        RelativeLayout participantsLayout = findViewById(R.id.participants_layout);
        presentersLabel = findViewById(R.id.presenters_label);
        // This only acts while the adapter is showing names. It switches names off and hides the
        // label, and a second tap does nothing until names are shown again.
        presentersLabel.setOnClickListener(view -> {
            NewParticipantsAdapter adapter = (NewParticipantsAdapter) participantsRecycler.getAdapter();
            if (adapter != null && adapter.getShowName()) {
                adapter.showHideName();
                presentersLabel.setVisibility(View.GONE);
            }
        });

        // A tap anywhere in the participants area behaves like a tap on the label.
        participantsLayout.setOnClickListener(view -> presentersLabel.performClick());

        // Unknown application values fall back to "Web Meeting". Only "med" and "fitt" also reveal
        // the presenters list here.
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
        checkLogoutExpiration(-1);
        settingsButton.bringToFront();
        fragmentSettingsContainer.setVisibility(View.GONE);
        settings_button_relative.bringToFront();
        // The screen stays on for the whole meeting.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        setSupportActionBar(toolbar);

        // A failure reading the room name is only logged, and the title keeps its layout default.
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
            // The action bar's own title is hidden, so the visible title is the text in
            // mainToolbarTitle.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            setupDrawerToggle();

        }

        GlobalStaticData.log("MainPageActivity", "USERPARAM:" + GlobalStaticData.userParameters);

        // Tabs 0 (video) and 1 (screen share) always exist. Later indexes depend on the
        // application. For example, a webinar presenter gets 2 chat, 3 questions and 4
        // participants, while a meeting presenter gets 2 chat and 3 participants.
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

        // Only "meeting" and "webinar" replace the split room name with the session title.
        switch (application) {
            case "meeting":
                mainToolbarTitle.setText(GlobalStaticData.userParameters.getSessionTitle());
                toolbar.setTitle(GlobalStaticData.userParameters.getSessionTitle());
                smartTabLayout.addTab(smartTabLayout.newTab(), 2);
                smartTabLayout.getTabAt(2).setCustomView(R.layout.chat_tab);
                // The chat-tab fields are set only in the branches that add a chat tab. For
                // liveEvent they stay null.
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
                // The question-tab fields are set only for webinar and liveEvent, and they stay
                // null for every other application.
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
                // In a liveEvent, everyone except moderators gets the lobby navigation.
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

        // Webinar is excluded from the first condition because its tab 3 is already the questions
        // tab, so its presenters get the participants tab at index 4 in the next branch.
        if ((GlobalStaticData.userParameters.getType().equals("presenter") && !application.equals("med") && !application.equals("hed") && !application.equals("hed_m") && !application.equals("webinar")) ||
                (GlobalStaticData.userParameters.getRole().equals("moderator") && GlobalStaticData.userParameters.getType().equals("viewer") && application.equals("liveEvent"))) {
            smartTabLayout.addTab(smartTabLayout.newTab(), 3);
            smartTabLayout.getTabAt(3).setCustomView(R.layout.participants_tab);
            onlineUsersButtonRelative = tabSelect(3).findViewById(R.id.online_users_button_relative);
            onlineUsersButton = tabSelect(3).findViewById(R.id.online_users_button);
            onlineUsersButtonText = tabSelect(3).findViewById(R.id.online_users_button_text);

            // A presenter counts as streaming. A moderator who entered as a viewer does not.
            streamActive = GlobalStaticData.userParameters.getType().equals("presenter");
            // Every branch hides the record and pause controls.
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

        if(application.equals("liveEvent")) {
            showLibraryTab();
        }

        if(application.equals("liveEvent")) {
            // Only a liveEvent has a room list. For the others the room section is hidden.
            mainPagePresenter.splitRoomsToArray();
            mainPagePresenter.loadRoomAdapter();
        } else {
            roomIncludeLayout.setVisibility(View.GONE);
        }

        // Video and local video fragments are added for every application. Chat, questions and
        // library are added only where a matching tab was created.
        addFragmentToContainer(R.id.fragment_video_container, videoFragment, "video_fragment");
        addFragmentToContainer(R.id.fragment_local_video_container, localVideoFragment, "local_video_fragment");

        switch (application) {
            case "liveEvent":
                addFragmentToContainer(R.id.fragment_questions_container, questionsFragment, "question_fragment");
                // The library fragment is created once and reused if it already exists.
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

        // The secondary containers start hidden, so only the video container shows until a tab is
        // chosen.
        localVideoContainer.setVisibility(View.GONE);
        fragmentChatContainer.setVisibility(View.GONE);
        fragmentQuestionsContainer.setVisibility(View.GONE);
        fragmentLibraryContainer.setVisibility(View.GONE);

        socketStartUp();

        // Question lists are requested off the main thread, and only for webinar and liveEvent.
        // Moderators ask for "getQuestions" and everyone else asks for "getViewerQuestions".
        // Because this runs on a background executor, it may be sent before or after
        // "getUsersList" below.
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

        setFooterButtonsState(0, 1, 1, 1, 1, 1, 1);

        // After 2.5 s the screen-share flag is cleared and the current screen-share state is
        // requested. The Handler posts to the main thread, because onCreate runs there.
        new Handler().postDelayed(() -> {
            GlobalStaticData.screenShareButtonPushed = false;
            socketMessagesPresenter.socketEmitGetScreenShareInfo();
        }, 2500L);

        // The braceless if applies to the next statement. The participants button is shown to
        // moderators outside med, fitt, hed and hed_m, and only if a participants tab was created
        // above; otherwise the field is still null.
        if(GlobalStaticData.userParameters.getRole().equals("moderator") &&
                !application.equals("med") &&
                !application.equals("fitt") &&
                !application.equals("hed") &&
                !application.equals("hed_m"))
        if(onlineUsersButtonRelative != null) onlineUsersButtonRelative.setVisibility(View.VISIBLE);

        add_question.setOnClickListener(view -> questionsFragment.addQuestion());
        add_question_bt.setOnClickListener(view -> questionsFragment.addQuestion());

        // The tapped row position is passed to changeRoom as the room index.
        roomRecyclerView.addOnItemTouchListener(new RecyclerClickListener(getApplicationContext(), (view, position) -> changeRoom(position)));

        room_logout_relative.setOnClickListener(view -> onBackPressed());

        no_screen_content.setOnClickListener(view -> showOrHideTopAndBottomBarEvent());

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
                // The session row's listener is set again on every open. It closes the drawer.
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
                // Each drawer state change puts the footer back in front of the drawer.
                mainPagePresenter.bringFooterToFront(mDrawer, footer);
            }
        });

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
                // Tapping the tab that is already selected repeats its action.
                onTabSelect(tab);
            }
        });

        addVideoFragmentClickEvent();

        new TranslateAnimation(-100, 0, 0, 0)
                .setDuration(700);

        settingsButton.setOnClickListener(view -> {
            // When hiding, the panel becomes GONE only when the 500 ms slide ends, so it stays
            // visible while it slides out. When showing, it becomes visible at once and is brought
            // to the front.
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

        switch_camera_relative.setOnClickListener(view -> {
            socketMessagesPresenter.switchCamera();

            // Any value other than "front" switches to "front". The camera switch is sent before
            // the stored position changes.
            if(GlobalStaticData.cameraPosition.equals("front")) {
                GlobalStaticData.cameraPosition = "back";
            } else {
                GlobalStaticData.cameraPosition = "front";
            }
        });

        logout_button.setOnClickListener(view -> {
            YoYo.with(Techniques.FadeOutLeft)
                    .duration(500)
                    .playOn(logoutLayout);
            // Navigation starts straight away and does not wait for the 500 ms fade to finish.
            goToPreviousActivity(true);
        });

        settingsIdButton.setOnClickListener(view -> {

            // The settings fragment is created and added on the first open only, then reused.
            if(settingsFragmentView == null) {
                settingsFragmentView = new SettingsFragmentView();
                addFragmentToContainer(R.id.settings_fragment_container, settingsFragmentView, "settings_fragment");
            }
            onScreen = "settings";
            mDrawer.closeDrawers();
            // The drawer stays locked closed while settings are shown. Every other container and
            // the footer are hidden, so settings fills the screen.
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

        speaker_relative.setOnClickListener(v -> {
            AudioDevice audioDevice;
                // Only SPEAKER_PHONE switches to NONE. Any other selected device switches to
                // SPEAKER_PHONE, and GlobalStaticData.speaker records the choice.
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
            // On the first tap raiseHand is false, so the raised icon shows, false is emitted, and
            // raiseHand becomes true.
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

        pauseButton.setOnClickListener(view -> {
            // The pause state is tracked only in sessionPause. The first tap sends "setPauseEvent"
            // and the next tap sends "restartEvent".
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

        recordButton.setOnClickListener(view -> {
            // Recording alternates between "startRecording" and "stopRecording" based only on
            // sessionRec, which starts as false.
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

        // This runs last, after every view and tab above has been created.
        setBrandingColors();
    }
}
