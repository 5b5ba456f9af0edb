package com.dallara.hpm.hypertalk_meeting_android.video.view.activity;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.iwgang.countdownview.CountdownView;
import com.google.gson.Gson;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.active_presenters.Presenters;
import com.dallara.hpm.hypertalk_meeting_android.active_presenters.PresentersFragment;
import com.dallara.hpm.hypertalk_meeting_android.active_presenters.UserListProfileFragment;
import com.dallara.hpm.hypertalk_meeting_android.chat.presenter.ChatFragmentPresenterImpl;
import com.dallara.hpm.hypertalk_meeting_android.chat_private.PrivateChatFragment;
import com.dallara.hpm.hypertalk_meeting_android.models.Adapters.NewParticipantsAdapter;
import com.dallara.hpm.hypertalk_meeting_android.models.AnimationFunc;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.Logger;
import com.dallara.hpm.hypertalk_meeting_android.models.User;
import com.dallara.hpm.hypertalk_meeting_android.models.VideoLayoutChangesHelper;
import com.dallara.hpm.hypertalk_meeting_android.models.socket.SocketHandler;
import com.dallara.hpm.hypertalk_meeting_android.moderator.view.ModeratorListenersFragment;
import com.dallara.hpm.hypertalk_meeting_android.questions.view.QuestionsFragment;
import com.dallara.hpm.hypertalk_meeting_android.settings.view.SettingsFragmentView;
import com.dallara.hpm.hypertalk_meeting_android.utilities.AudioDevice;
import com.dallara.hpm.hypertalk_meeting_android.utilities.AudioManagerUtil;
import com.dallara.hpm.hypertalk_meeting_android.utilities.SyncTasksUtil;
import com.dallara.hpm.hypertalk_meeting_android.utilities.UiHelperClass;
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.SocketMessagesPresenter;
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.VideoFragmentPresenter;
import com.dallara.hpm.hypertalk_meeting_android.video.view.fragments.LocalVideoFragment;
import com.dallara.hpm.hypertalk_meeting_android.video.view.fragments.VideoFragment;
import com.wang.avi.AVLoadingIndicatorView;

import io.socket.emitter.Emitter;
import java.util.concurrent.atomic.AtomicBoolean;

import me.grantland.widget.AutofitTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Meeting screen that reacts to socket events. The socket client invokes the Emitter.Listener
 * fields below off the main thread, so view changes are routed through runOnUiThread. The heavier
 * handlers go through AsyncTask.execute or the SyncTasksUtil queue.
 */
public class MainPageActivity extends AppCompatActivity implements MainPageActivityView,
        ChatFragmentPresenterImpl.ChatNotificationListener, QuestionsFragment.OnFragmentInteractionListener,
        SettingsFragmentView.OnSettingsListener, UserListProfileFragment.OnUserListProfileListener,
        PresentersFragment.OnPresentersFragmentInteractionListener,
        ModeratorListenersFragment.ModeratorEventListener {

    private final String TAG = "MainPageActivity";
    AnimationFunc animation;
    /**
     * Holds "notKnown" until the first presenter event, then the server's camera value, or "out"
     * once no presenter remains.
     */
    private String cameraStatusActiveModerator = "notKnown";

    VideoFragment videoFragment;
    RelativeLayout no_video_relative;
    RelativeLayout no_mic_relative;
    RelativeLayout raise_hand_relative;
    ImageView raise_hand;
    RelativeLayout no_screen_content;
    FrameLayout localVideoContainer;
    PresentersFragment presentersFragment;
    RelativeLayout screenShareBadgeNotification;
    TextView nameOfPresenterText;
    FrameLayout nameOfPresenterLayout;
    AutofitTextView screenShareButtonText, activePresenterText, chatButtonText, onlineUsersButtonText, question_button_text;
    private boolean isPause = false;
    RelativeLayout noPresenterVideo;
    private boolean isScreenShareActive= false;
    /**
     * The shown code compares this against "video" and "screenShare".
     */
    private String onScreen = "video";
    private boolean goBack = false;
    private boolean pauseSharedMedia = false;
    private boolean firstConnect = true;
    boolean streamActive = false;
    PrivateChatFragment privateChatFragment;
    private int libraryTabIndex = -1;
    ImageView screenShareImage, activePresenterImage, chatImage, onlineUsersButton, question_button;
    FrameLayout fragmentVideoContainer, fragmentChatContainer, fragmentQuestionsContainer;
    private boolean sessionPause = false;
    private boolean sessionRec = false;
    private String activeModerator = "";
    private String activeModeratorScreenShare = "";
    private boolean isDisconnected = false;
    private boolean roomUnavailable = false;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity.
     * Everything posted through it, including the 1500 ms screen share request and the audio
     * device poll, runs on that thread.
     */
    Handler handler = new Handler();
    private User selectedUser = new User();
    private Boolean recoverFromPause = false;
    RelativeLayout settings_button_relative;
    RelativeLayout switch_camera_relative;
    LocalVideoFragment localVideoFragment;
    ImageView speaker;
    /**
     * Compared against "liveEvent", "webinar", "med", "hed", "hed_m" and "fitt". No branch matches
     * the default value.
     */
    private String application = "application";
    private boolean firstSsRequest = true;
    FrameLayout loadingCircleLayout;
    AVLoadingIndicatorView loadingCircle;
    RelativeLayout settingsLayout;
    ImageView settingsButton;
    RelativeLayout add_question;
    NewParticipantsAdapter participantsAdapter;
    /**
     * true while the raise-hand button shows R.drawable.raise_hand. onDisconnect restores both
     * together.
     */
    boolean raiseHand = true;
    VideoLayoutChangesHelper videoLayoutChangesHelper;
    private int selectedTab = -1;
    private boolean onBackFromSettings = false;
    private boolean onReconnectEvent = false;
    private int changePresenterDelay = 1;
    private boolean activityClosed = false;
    CountdownView mCvCountdownView;
    SocketMessagesPresenter socketMessagesPresenter;
    private VideoFragmentPresenter videoFragmentPresenter;
    SharedPreferences hypertalkSettings;
    Activity activity;

    private Emitter.Listener onJoined = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // The spinner is shown before parsing, so it appears even when the payload is
            // malformed.
            runOnUiThread(() -> loadingCircle.setVisibility(View.VISIBLE));
            try {
                onJoinedMethod(new JSONObject(args[0].toString()));
                // Runs only when onJoinedMethod completes. A JSONException there skips the
                // existing presenters.
                createWithExistingPresenters(new JSONObject(args[0].toString()));
                GlobalStaticData.log(TAG, "sessionPaused:" + GlobalStaticData.sesionPause);
            } catch (JSONException e) {
                GlobalStaticData.log(TAG, "ERROR 10:" + e.getMessage());
            }
            GlobalStaticData.log(TAG, "On Joined listner moderator:" + activeModerator);
        }
    };

    private Emitter.Listener onChangePeerMediaSettings = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            Log.e(TAG, "onChangePeerMediaSettings: " + args[0].toString());
            // The static AsyncTask.execute(Runnable) uses the default serial executor.
            // Media-settings updates therefore run one at a time, in arrival order, and off the
            // socket thread.
            AsyncTask.execute(() -> {
                try {
                    socketMessagesPresenter.onChangePeerMediaSettings(new JSONObject(args[0].toString()));
                } catch (JSONException e) {
                    GlobalStaticData.log(TAG, "ERROR 11:" + e.getMessage());
                }
            });

        }
    };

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
    private Emitter.Listener onUserRaisedHand = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            Log.e(TAG, "onUserRaisedHand" + args[0].toString());
            try {
                Gson g = new Gson();
                User tempPresenter = new User();
                final User user = g.fromJson(new JSONObject(args[0].toString()).toString(), tempPresenter.getClass());
                Log.e(TAG, "onUserRaisedHand" + user.toString());
                for (int i = 0; i < Presenters.getInstance().getPresentersList().size(); i++) {
                    // Every list entry with a matching email is updated, not only the first. Each
                    // change refreshes just that row on the UI thread.
                    if (Presenters.getInstance().getPresentersList().get(i).getEmail().equals(user.getEmail())) {
                        Presenters.getInstance().getPresentersList().get(i).setRaiseHand(user.getRaiseHand());
                        Presenters.getInstance().getPresentersList().get(i).setType(user.getType());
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
     * The connection error listeners below only log. They change no state, and all except the ping
     * listener read args[0].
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

    private Emitter.Listener onUserList = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {
                JSONArray obj = new JSONArray(args[0].toString());
                GlobalStaticData.log(TAG, "UserList In ROOM:" + obj);
                // Stored globally before the presenter sees the list. Any exception, not only a
                // JSON one, is logged and dropped.
                GlobalStaticData.allUserList = obj;
                videoFragmentPresenter.onUserList(obj);
            } catch (Exception e) {
                GlobalStaticData.log(TAG, "ERROR 13:" + e.getMessage());

            }
        }
    };

    private Emitter.Listener onPauseSharedVideo = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            GlobalStaticData.log(TAG, "onPauseSharedVideo");
            pauseMedia();
        }
    };

    private Emitter.Listener onRemoveVideoSharePopUp = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            Logger.LogError(TAG, "onRemoveVideoPopUp is Pause");
            removeVideoPause();
        }
    };

    private Emitter.Listener onChangePeerStatus = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {
                JSONObject obj = new JSONObject(args[0].toString());
                GlobalStaticData.log(TAG, "OnUserChangesStatusMobileObject: " + obj + " moderator:" + activeModerator);
                socketMessagesPresenter.onChangePeerStatus(new JSONObject(args[0].toString()));
            } catch (Exception e) {
                GlobalStaticData.log(TAG, "ERROR 14: " + e.getMessage());
            }
        }
    };

    private Emitter.Listener onIceCandidateMobile = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {

            try {
                GlobalStaticData.log(TAG, "OnIceCAndidateAnswere:" + new JSONObject(args[0].toString()));
                // fails with JSONException when the candidate carries no presenter id
                new JSONObject(args[0].toString()).getString("idPresenter");
                // The suffix matches the allPeerHashMap key scheme, where user id "42" maps to
                // "42-video".
                socketMessagesPresenter.onIceCandidate(new JSONObject(args[0].toString()), "-video");
            } catch (Exception e) {
                GlobalStaticData.log(TAG, "onIceCandidateMobile ERROR 17: " + e.getMessage());
            }

        }
    };
    private Emitter.Listener onIceCandidateScreenShare = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {
                GlobalStaticData.log(TAG, "onIceCandidateScreenShare():" + new JSONObject(args[0].toString()));
                // Unlike the video path, no idPresenter check is made before the candidate is
                // handed on.
                socketMessagesPresenter.onIceCandidate(new JSONObject(args[0].toString()), "-screen_share");
            } catch (JSONException e) {
                GlobalStaticData.log(TAG, "onIceCandidateScreenShare ERROR 18: " + e.getMessage());

            }
        }
    };

    private Emitter.Listener onUserOut = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            // Mutable holder shared by the two UI runnables posted below. Both run on the UI
            // thread in posting order, so showNoStreamContent() is called at most once per
            // user-out event.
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
                socketMessagesPresenter.removeUserFromList(new JSONObject(args[0].toString()));

                onRefreshAudioUsersList();
                // isScreenShareActive is set to true only after currentScreenShareUser has been
                // assigned (see onActivateScreenSharePresenters), so the getId() call here has a
                // user to read.
                if (isScreenShareActive && user.getId() != null && user.getId().equals(GlobalStaticData.currentScreenShareUser.getId())) {
                    deactivateScreenShare(new JSONObject(args[0].toString()));
                    // The flag is cleared after deactivateScreenShare, so that call still sees the
                    // share as active.
                    isScreenShareActive = false;
                }
                // With no main presenter left, there are two outcomes. If no audio presenters
                // remain, the moderator is marked "out" and the empty state is shown. Otherwise
                // the drawer is locked outside the video tab and changePresenterHandler(0) picks
                // the next presenter.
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
            // Runs after the try block, so it also runs when the payload failed to parse. If no
            // presenter is left and the adapter holds no participants, the video area is hidden
            // even when the branch above did not show the empty state.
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

    private Emitter.Listener onDeactivatePresenter = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            Runnable runnable = () -> {
                try {
                    JSONObject json = new JSONObject(args[0].toString());
                    User user = mapUser(json);
                    Logger.LogError(TAG, "onDeactivatePresenter");
                    if (user != null) {
                        if (user.getId() != null && GlobalStaticData.currentPresenterUser != null) {

                            // When the deactivated user is the main presenter, only the current
                            // presenter is cleared. Anyone else is removed from the audio
                            // presenter list instead.
                            if (user.getId().equals(GlobalStaticData.currentPresenterUser.getId())) {
                                GlobalStaticData.currentPresenterUser = null;
                            } else {
                                GlobalStaticData.audioUserList.remove(user.getId());
                            }
                        }
                        if (user.getType() != null) {
                            Presenters.getInstance().removeActivePresenterFromList(user);
                            // Removing a presenter demotes the local user to "viewer" unless their
                            // role is moderator.
                            if (!GlobalStaticData.userParameters.getRole().equals("moderator")) {
                                GlobalStaticData.userParameters.setType("viewer");
                            }
                        }
                    }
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
                    // When the deactivated user is this device, local publishing is torn down and
                    // a fresh LocalVideoFragment replaces the old one.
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
                        // While paused, the fragment is only swapped in the field. It is neither
                        // detached nor attached to the container.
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
                        // Camera and microphone controls are restored from the saved general
                        // settings. A missing or unknown camera status falls back to camera "on"
                        // with control 0.
                        hypertalkSettings = activity.getSharedPreferences("hypertalk_general_settings", MODE_PRIVATE);
                        hypertalkSettings.getString("status", null);
                        String camStatus = hypertalkSettings.getString("camera_status", null);
                        String micStatus = hypertalkSettings.getString("microphone_status", null);
                        if (camStatus != null) {
                            switch (camStatus) {
                                case "on":
                                    GlobalStaticData.userParameters.setCameraControl(0);
                                    GlobalStaticData.userParameters.setCamera("on");
                                    runOnUiThread(() -> {
                                        localVideoFragment.setTransmissionState(false);
                                    });
                                    // With the camera on, a missing or unknown microphone status
                                    // falls back to audio "1" with mic control 0. A microphone
                                    // status of "off" also sets the camera control to 2.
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
                                // With the camera off, both controls become 2, yet audio is still
                                // set to "1".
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
                        // Another user was deactivated, so only their peer is closed. If that user
                        // was the main presenter, the remote video fragment is rebuilt from
                        // scratch.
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
                            // The log line shows the camera status before it is overwritten with
                            // "out".
                            GlobalStaticData.log(TAG, "onDeactivatePresenter" + cameraStatusActiveModerator);
                            cameraStatusActiveModerator = "out";
                        }
                    }
                } catch (JSONException e) {
                    GlobalStaticData.log(TAG, "ERROR 21:" + e.getMessage());
                }
                // Sits after the catch, so the queue is told this runnable is finished even when
                // the payload fails to parse. It must stay the last step of the runnable.
                SyncTasksUtil.getInstance().onPostExecute();
            };
            // Deactivations are not handled on the socket thread. Each one is queued as a runnable
            // with SyncTasksUtil.
            SyncTasksUtil.getInstance().addNewRunnable(runnable);
        }
    };

    private Emitter.Listener onChangeStatusScreenShare = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {
                JSONObject obj = new JSONObject(args[0].toString());
                animation.alertMessage(getActivity(), "ScreenShare Active", obj.getString("name") + " is sharing.", R.drawable.screensharing, R.color.sent_message_avatar);
                runOnUiThread(() -> screenShareBadgeNotification.setVisibility(View.VISIBLE));
                if (onScreen.equals("screenShare") && !isScreenShareActive) {
                    // Fetches screen share info 1500 ms later, only while the screen share tab is
                    // open and no share is active yet. The runnable runs on the handler's thread.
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

    private Emitter.Listener onSdpAnswerMobile = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            AsyncTask.execute(() -> {
                try {
                    GlobalStaticData.log(TAG, "onSdpAnswerMobile reached: " + new JSONObject(args[0].toString()));
                    // fails with JSONException when the answer carries no id
                    new JSONObject(args[0].toString()).getString("id");
                    // Same "-video" suffix as the ICE candidates, so the answer reaches the same
                    // peer entry.
                    socketMessagesPresenter.onSdpAnswer(new JSONObject(args[0].toString()), "-video");
                } catch (JSONException e) {
                    GlobalStaticData.log(TAG, "onSdpAnswerMobile ERROR 23: " + e.getMessage());
                }
            });
        }
    };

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

    private Emitter.Listener onActivateScreenSharePresenters = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {
                // The payload may arrive as a quoted JSON string. Stripping the quotes lets both
                // "\"noScreenSharePresenter\"" and noScreenSharePresenter match the sentinel.
                if (args[0].toString().replace("\"", "").equals("noScreenSharePresenter")) {
                    if (GlobalStaticData.screenShareButtonPushed && onScreen.equals("screenShare")) {
                        runOnUiThread(() -> {
                            nameOfPresenterLayout.setVisibility(View.GONE);
                            no_screen_content.setVisibility(View.VISIBLE);
                            // The screen share button gets style 0 and the presenter button gets
                            // 1. The remaining buttons get 1 according to which ones the
                            // application shows.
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
                            // The online users button is restyled only for a moderator whose type
                            // is not "viewer" and whose application is not med, hed or hed_m. The
                            // empty branch covers every other case.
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
                    // Cleared whenever no sharer exists, even if the screen share tab is not open.
                    isScreenShareActive = false;
                } else {
                    // While the session is paused, activation messages are dropped entirely. Even
                    // the badge is not shown.
                    if (GlobalStaticData.sesionPause) {
                        return;
                    }
                    if (onScreen.equals("screenShare")) {
                        JSONObject obj = new JSONObject(args[0].toString());
                        Log.e(TAG, "SS Active now:" + new JSONObject(args[0].toString()));
                        // Must be assigned before isScreenShareActive becomes true further down,
                        // because onUserOut reads currentScreenShareUser.getId() whenever that
                        // flag is set.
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
                        if (GlobalStaticData.screenShareButtonPushed) {
                            isScreenShareActive = true;
                            // Reads "id" again from the raw payload. A missing id throws a
                            // JSONException, which is caught at the end of this listener. The UI
                            // runnable above has already been posted by then.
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
                        // Runs whenever the screen share tab is open, whether or not the button
                        // was pushed. The "video" track is removed and the screen share sink is
                        // enabled.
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
    private Emitter.Listener onNewPresenterAvailableWithUsersInRoom = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            // Cleared first, so checks that read roomUnavailable see the room as available again
            // once a presenter arrives.
            roomUnavailable = false;
            try {
                notifyAdapterDataChanged();
                GlobalStaticData.log(TAG, "SOCKETINIT");
                // The socket is re-initialised for the current application before the presenter
                // payload is handed on.
                socketMessagesPresenter.socketInit(application);
                JSONObject obj = null;
                try {
                    obj = new JSONObject(args[0].toString());
                    String newCameraStatus = obj.getString("camera");
                    // Stores the presenter's camera value. On the video tab, "off" shows the
                    // initials placeholder instead of the video container.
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
            // Runs even when the payload failed to parse.
            onAudioPresentersAvailable();
        }
    };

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
                // For the local user's own activation, only the local no-video flag is cleared. No
                // UI or peer work happens here.
                if (GlobalStaticData.userParameters.getId().equals(json.getString("id"))) {
                    GlobalStaticData.localPeerNoVideo = false;
                } else {
                    // The branch below is taken for any type other than "activePresenter" or
                    // "presenter".
                    if (!json.get("type").equals("activePresenter") && !json.get("type").equals("presenter")) {
                        String camStatus = json.getString("camera");
                        cameraStatusActiveModerator = camStatus;
                        roomUnavailable = false;
                        runOnUiThread(() -> hideMediaContent());
                        if (GlobalStaticData.activeMod.getEmail() != null) {
                            // Same email as the active moderator: the presenter is reset, the old
                            // moderator peer is closed and the stream is renegotiated. A different
                            // email starts an audio-only presenter, with hasVideo set to false.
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
                                                    // INVISIBLE keeps the container's layout space,
                                                    // unlike the GONE used in the other branches.
                                                    fragmentVideoContainer.setVisibility(View.INVISIBLE);
                                                    hideMediaContent();
                                                } else {

                                                    noPresenterVideo.setVisibility(View.INVISIBLE);
                                                    // Checked when the UI runnable runs.
                                                    // currentPresenterUser was cleared above, but it may
                                                    // have been set again by then.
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
                        roomUnavailable = false;
                        runOnUiThread(() -> hideMediaContent());

                        if (GlobalStaticData.currentPresenterUser == null) {
                            cameraStatusActiveModerator = json.getString("camera");
                        }
                        //true when there is no current presenter or the new one is the current presenter
                        boolean appearToTheEndCallPresenter = (GlobalStaticData.currentPresenterUser == null || GlobalStaticData.currentPresenterUser.getEmail().equals(new JSONObject(args[0].toString()).getString("email")));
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

                            // With no main presenter, the newcomer becomes the main presenter.
                            // Otherwise they join as an audio presenter.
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
                onRefreshAudioUsersList();
            } catch (JSONException e) {
                GlobalStaticData.log(TAG, "ERROR 31:" + e.getMessage());
            }
            onAudioPresentersAvailable();
        }
    };
    private Emitter.Listener onRoomUnavailable = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {
                runOnUiThread(() -> {
                    loadingCircleLayout.setVisibility(View.VISIBLE);
                    loadingCircle.setVisibility(View.GONE);
                    GlobalStaticData.log(TAG, "ON ROOM UNAVAILABLE");
                    // Set inside the UI runnable, so roomUnavailable becomes true only when the UI
                    // thread runs it, not when the event arrives.
                    roomUnavailable = true;
                    hideLoadingCircle();
                    // During a session pause the empty state is not shown, so the pause UI stays
                    // in place.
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

    private Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            GlobalStaticData.userParameters.setWaitingRoom(false);
            // When goBack is set, the screen is being left, and none of the teardown below runs.
            if (!goBack) {
                try {
                    if (GlobalStaticData.currentPresenterUser != null) {
                        // Remembers the presenter's email across the disconnect.
                        // onNewPresenterAvailable compares it with lastPresenterActiveEmail.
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
                    // Renderers are destroyed and both fragments are removed and nulled.
                    // onReconnect creates fresh instances, so the old ones are never reused.
                    videoFragment.destroyRemoteRenderer();
                    // commit() only schedules the removal. The renderer is destroyed right away,
                    // before the transaction executes.
                    getSupportFragmentManager().beginTransaction().remove(localVideoFragment).commit();
                    localVideoFragment.destroyRemoteRenderer();
                    localVideoFragment = null;
                    getSupportFragmentManager().beginTransaction().remove(videoFragment).commit();
                    videoFragment.destroyRemoteRenderer();
                    videoFragment = null;
                    // Emptied so that later "-video" and "-screen_share" key checks do not find
                    // peers from before the disconnect.
                    GlobalStaticData.allPeerHashMap.clear();
                    runOnUiThread(() -> {
                        switch_camera_relative.setVisibility(View.GONE);
                        no_video_relative.setVisibility(View.GONE);
                        no_mic_relative.setVisibility(View.GONE);
                        // Reads streamActive when the runnable runs on the UI thread, not at the
                        // moment it was set to false above.
                        if (streamActive) {
                            raise_hand_relative.setVisibility(View.GONE);
                        } else {
                            if (!GlobalStaticData.userParameters.getRole().equals("attendee")) {
                                raise_hand_relative.setVisibility(View.VISIBLE);
                                if (!raiseHand) {
                                    // Clearing the image first forces the drawable to be set
                                    // again. raiseHand goes back to true together with the
                                    // raise_hand icon.
                                    raise_hand.setImageResource(0);
                                    raise_hand.setImageResource(R.drawable.raise_hand);
                                    raiseHand = true;
                                }
                            }
                        }
                    });
                    // During a logout the disconnected media UI is not shown, even if isDisconnect
                    // is set.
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

    private Emitter.Listener onReconnect = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {
                GlobalStaticData.log(TAG, "OnReconnect:" + GlobalStaticData.userParameters);
            } catch (Exception e) {
                GlobalStaticData.log(TAG, "ERROR 33:" + e.getMessage());
            }
            // While paused, the rebuild is deferred and only recoverFromPause is recorded.
            // Fragments and socket init wait for the resume path.
            if (!isPause) {
                isDisconnected = false;
                videoFragment = new VideoFragment();
                localVideoFragment = new LocalVideoFragment();
                addFragmentToContainer(R.id.fragment_video_container, videoFragment, "video_fragment");
                addFragmentToContainer(R.id.fragment_local_video_container, localVideoFragment, "local_video_fragment");
                socketMessagesPresenter.socketInit(application);
                GlobalStaticData.log(TAG, "SOCKETINIT");
                // Tells the next onConnect that this connection is a reconnect, so it re-joins
                // with the reconnect flag instead of doing nothing.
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
                // The first connect emits create-join with true. A later connect acts only when
                // onReconnect has set onReconnectEvent. Any other connect emits nothing.
                if (firstConnect) {
                    socketMessagesPresenter.socketEmitCreateJoin(true);
                    GlobalStaticData.log(TAG, "onConnect -> EmiteCreateJoin");
                    firstConnect = false;
                } else {
                    if (onReconnectEvent) {
                        // Marks the user as reconnecting before create-join is emitted with false.
                        // The user list and chat history are then requested again.
                        GlobalStaticData.userParameters.setReconnect("1");
                        socketMessagesPresenter.socketEmitCreateJoin(false);
                        SocketHandler.getInstance().emitMessage("getUsersList");
                        // The open private chat reloads its own history. Without it, the chat
                        // messages are requested directly with the serialized user parameters.
                        if (privateChatFragment != null) {
                            privateChatFragment.getHistory();
                        } else {
                            SocketHandler.getInstance().getSocket().emit("get-chat-messages", new Gson().toJson(GlobalStaticData.userParameters));
                        }
                        // Cleared so that a further connect without a new reconnect event does not
                        // re-join twice.
                        onReconnectEvent = false;
                    }
                }
            } catch (Exception e) {
                GlobalStaticData.log(TAG, "ERROR 34:" + e.getMessage());
            }
        }
    };

    private Emitter.Listener onAlreadyConnected = args -> {
        GlobalStaticData.log(TAG, "onAlreadyConnected");
        // Set before leaving so the previous screen can tell why the session ended.
        GlobalStaticData.alreadyConnected = true;
        goToPreviousActivity(true);
    };

    private Emitter.Listener onSessionExtension = args -> {
        Log.d("testststs", args[0].toString());
        try {
            JSONObject object = new JSONObject(args[0].toString());
            int extensionTime = object.getInt("extensionTime");
            //extend session time
            runOnUiThread(() -> {
                mCvCountdownView.stop();
                // The countdown is stopped first, then restarted from the server's extensionTime.
                // A payload without an integer extensionTime is only logged, and the old countdown
                // keeps running.
                checkLogoutExpiration(extensionTime);
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    };
    Thread thread = new Thread() {
        @Override
        public void run() {
            // Schedules only the first poll, 1000 ms out. After that the runnable reposts itself
            // on the handler's looper, not on this thread. The runnable field is declared further
            // down, but that is fine because it is read when run() executes, not when this Thread
            // is built.
            handler.postDelayed(runnable, 1000);
        }
    };
    private AudioManagerUtil audioManager;
    /**
     * Polls every 300 ms. When the speakerphone is selected while GlobalStaticData.speaker is
     * false, it resets the user-selected device to NONE. audioManager must be assigned before the
     * first tick, or audioManager.getSelectedAudioDevice() throws a NullPointerException.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (audioManager.getSelectedAudioDevice() == AudioDevice.SPEAKER_PHONE && !GlobalStaticData.speaker) {
                audioManager.setUserSelectedAudioDevice(AudioDevice.NONE);
            }
            // Reposts itself with no end condition, so the check keeps running until this runnable
            // is removed from the handler.
            handler.postDelayed(this, 300);
        }
    };
    private String lastPlayedUrl = null;
    private DrawerLayout mDrawer;
}
