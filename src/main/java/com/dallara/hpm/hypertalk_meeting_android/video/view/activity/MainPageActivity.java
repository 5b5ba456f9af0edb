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

// The activity's field declarations: the views, fragments, presenters, socket listeners
// and state flags that its screens share.
public class MainPageActivity extends AppCompatActivity implements MainPageActivityView,
        ChatFragmentPresenterImpl.ChatNotificationListener, QuestionsFragment.OnFragmentInteractionListener,
        SettingsFragmentView.OnSettingsListener, UserListProfileFragment.OnUserListProfileListener,
        PresentersFragment.OnPresentersFragmentInteractionListener,
        ModeratorListenersFragment.ModeratorEventListener {


    /**
     * Because TAG is final and has no initializer, every constructor must assign it exactly once,
     * and it cannot change afterwards.
     */
    private final String TAG;
    /**
     * A FragmentTransaction can be committed only once, so each later fragment change needs a
     * fresh transaction rather than reuse of this field.
     */
    FragmentTransaction transaction;
    ChatFragment chatFragment;
    QuestionsFragment questionsFragment;
    VideoFragment videoFragment;
    FrameLayout fragmentQuestionsContainer;
    UserListProfileFragment userListProfileFragment;
    LibraryFragment libraryFragment;
    ModeratorListenersFragment moderatorListenersFragment;
    SettingsFragmentView settingsFragmentView;
    PresentersFragment presentersFragment;
    PrivateChatFragment privateChatFragment;
    LocalVideoFragment localVideoFragment;
    ImageView no_mic;
    ImageView no_video;
    ImageView speaker;
    // toolbar
    Toolbar toolbar;
    ImageView back_from_left_drawer;
    TextView navHeaderLeftTitle;
    TextView mainToolbarTitle;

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
    private RecyclerView participantsRecycler;
    RecyclerView roomRecyclerView;
    View header;
    SocketMessagesPresenter socketMessagesPresenter;
    private View mainFooter;
    RelativeLayout add_question;
    TextView nameOfPresenterText;
    TextView noPresenterVideoName;
    PlayerView eventMediaVideo;
    ImageView eventMediaImage;
    /**
     * ExoPlayer instances are meant to be used from a single application thread and hold decoders
     * and other media resources until release() is called, so this player needs releasing when it
     * is no longer shown.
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

    private VideoFragmentPresenter videoFragmentPresenter;

    SharedPreferences hypertalkSettings;
    /**
     * Tasks scheduled on a java.util.Timer run on the timer's own background thread, not the main
     * thread, so any view changes they cause must be handed back to the UI thread.
     */
    Timer timerAllMedia;
    Handler handler;

    boolean streamActive;
    private boolean firstSsRequest;
    /**
     * This field is public, so code outside the activity can show, dismiss or replace the dialog
     * as well.
     */
    public ProgressDialog progressDialog;
    AVLoadingIndicatorView loadingCircle;

    private DrawerLayout mDrawer;
    private ActionBarDrawerToggle drawerToggle;

    private MainPagePresenter mainPagePresenter;

    /**
     * These three strings start as null until assigned, so any comparison made before the first
     * assignment has to tolerate null.
     */
    private String activeModerator;
    private String activeModeratorScreenShare;
    private String cameraStatusActiveModerator;

    private TabLayout smartTabLayout;
    private int selectedTab;
    /**
     * This is a boxed Boolean, so its default is null rather than false; unboxing it in a
     * condition before it is assigned throws a NullPointerException.
     */
    private Boolean recoverFromPause;
    private boolean goBack;
    private boolean roomUnavailable;
    private boolean onBackFromSettings;
    private boolean onReconnectEvent;
    /**
     * Like the other int fields here, this starts at 0 until it is set.
     */
    private int changePresenterDelay;
    private boolean activityClosed;

    private String application;
    private String lastPlayedUrl;

    private boolean isDisconnected;
    Activity activity;
    private AudioManagerUtil audioManager;
    /**
     * The EGL context held by EglBase is a native resource that is freed only through release(),
     * and it has to outlive every renderer initialised with it.
     */
    private EglBase eglBase;
    private boolean isScreenShareActive;
    private String onScreen;
    Thread thread;
    private boolean firstConnect;
    private int libraryTabIndex;
    private boolean isPause;
    private TextView presentersLabel;
    NewParticipantsAdapter participantsAdapter;

    VideoLayoutChangesHelper videoLayoutChangesHelper;

    private FrameLayout progress_bar_container;

    private boolean sessionRec;
    private boolean sessionPause;
    private boolean pauseSharedMedia;

    /**
     * Each socket listener starts as null and only becomes usable once it is assigned, so none of
     * them can be registered on the socket before then.
     */
    private Emitter.Listener onJoined;
    private Emitter.Listener onChangePeerMediaSettings;
    private Emitter.Listener onUserChangeStatus;
    private Emitter.Listener onUserRaisedHand;
    private Emitter.Listener onConnectTimeoutError;
    private Emitter.Listener onEventConnectError;
    private Emitter.Listener onEventError;
    private Emitter.Listener onEventReconnectFail;
    private Emitter.Listener onEventMessage;
    private Emitter.Listener onEventPing;
    private Emitter.Listener onEventPong;
    private Emitter.Listener onUserList;
    private Emitter.Listener onPauseSharedVideo;
    private Emitter.Listener onRemoveVideoSharePopUp;
    private Emitter.Listener onChangePeerStatus;
    private Emitter.Listener onIceCandidateMobile;
    private Emitter.Listener onIceCandidateScreenShare;
    private Emitter.Listener onUserOut;
    private Emitter.Listener onDeactivatePresenter;
    private Emitter.Listener onChangeStatusScreenShare;
    private Emitter.Listener onSdpAnswerMobile;
    private Emitter.Listener onSdpAnswerScreenShare;
    private Emitter.Listener onActivateScreenSharePresenters;
    private Emitter.Listener onDeactivateScreenSharePresenter;
    private Emitter.Listener onNewPresenterAvailableWithUsersInRoom;
    private Emitter.Listener onNewPresenterAvailable;
    private Emitter.Listener onRoomUnavailable;
    private Emitter.Listener onDisconnect;
    private Emitter.Listener onReconnect;
    private Emitter.Listener onConnect;
    private Emitter.Listener onAlreadyConnected;
    private Emitter.Listener onSessionExtension;
    private Runnable runnable;
    /**
     * Null until a user has been selected, so reads before that point see no user.
     */
    private User selectedUser;
    boolean raiseHand;
}
