/*
 * Shows one meeting participant's profile card and lets the host promote or demote them as a
 * presenter and switch their microphone and camera. The user comes from the host activity through
 * OnUserListProfileListener, and refreshFragment paints the status colours, button labels, alpha
 * and clickability from that user's status, type, audio, camera and control fields. Clicks read a
 * button's current label to decide the action, call the Presenters singleton or emit socket
 * events, then ask the host to refresh its presenters list. Button labels therefore act as shared
 * state: later steps read the text that earlier steps wrote.
 */
package com.dallara.hpm.hypertalk_meeting_android.active_presenters;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.User;
import com.dallara.hpm.hypertalk_meeting_android.models.socket.SocketHandler;

import org.json.JSONObject;

public class UserListProfileFragment extends Fragment {

    /**
     * Contract the host activity must implement; in this code the fragment only calls
     * getUserFromAdapter, onSetUserName, onCloseFragmentProfile and presentersListDataSetChanged.
     */
    public interface OnUserListProfileListener {
        String onControlUserMedia();
        String onSetUserDeviceType();
        int onControlUserAudioMedia();
        int onControlUserVideoMedia();
        String onSetUserName();
        int onSetUserDeviceTypePicture();
        User getUserFromAdapter();
        void updateSelectedUser();
        void refreshFragmentProfile();
        void refreshFragmentProfilePortrait();
        void onCloseFragmentProfile();
        void presentersListDataSetChanged(User user);
    }

    private final String TAG = "UserListProfileFragment";
    /**
     * Set in onAttach, which runs before onCreateView, so every listener call in the view code has
     * a host to talk to.
     */
    private OnUserListProfileListener userListProfileListener;
    private RelativeLayout leftCornerStatus, rightCornerStatus;
    private Button user_profile_cancel, presenter_control, presenter_audio_control, presenter_video_control;
    private TextView user_name_profile;
    private TextView userProfileInitials;
    private TextView device_type;
    private ImageView device_type_picture;
    private ImageButton userProfileAvatarStroke;
    private RelativeLayout layout_default;

    public UserListProfileFragment() {
    }

    /**
     * Inflates the card, binds every view field, fills the static parts (initials, name, status
     * text, device icon), applies the dynamic button states, then wires the click handlers. It
     * runs again from onConfigurationChanged, which rebinds the fields to the new views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View fragmentView = inflater.inflate(R.layout.user_list_profile_layout, container, false);
        // Used only for the initial paint; the click handlers call getUserFromAdapter again so
        // they act on whatever user the host holds at click time.
        User user = userListProfileListener.getUserFromAdapter();

        leftCornerStatus = fragmentView.findViewById(R.id.round_corner_device_left);
        rightCornerStatus = fragmentView.findViewById(R.id.round_corner_device_name_right);
        user_profile_cancel = fragmentView.findViewById(R.id.user_profile_cancel);
        device_type = fragmentView.findViewById(R.id.device_type);
        device_type_picture = fragmentView.findViewById(R.id.device_type_picture);
        presenter_control = fragmentView.findViewById(R.id.presenter_control);
        presenter_audio_control = fragmentView.findViewById(R.id.presenter_audio_control);
        presenter_video_control = fragmentView.findViewById(R.id.presenter_video_control);
        user_name_profile = fragmentView.findViewById(R.id.user_name_profile);
        userProfileInitials = fragmentView.findViewById(R.id.user_profile_initials);
        layout_default = fragmentView.findViewById(R.id.layout_default);

        userProfileInitials.setText(setAvatarInitials(user));
        userProfileAvatarStroke = fragmentView.findViewById(R.id.user_profile_initials_stroke);

        user_name_profile.setText(userListProfileListener.onSetUserName());

        device_type.setText(user.getCurrentStatus());

        //Android device type is: android, IOS device type is: ios
        GlobalStaticData.log("TAG", "DeviceType:"+ user.getDeviceType());
        // Any device type other than the two known strings, including an empty one, falls to the
        // monitor icon.
        switch (user.getDeviceType()){
            case "android":
                device_type_picture.setImageResource(R.drawable.icons8_android_75);
                break;
            case "ios":
                device_type_picture.setImageResource(R.drawable.icons8_iphone_75);
                break;
            default:
                device_type_picture.setImageResource(R.drawable.icons8_monitor_75);
        }

        // Must run after the views are bound above, because it writes to the buttons and status
        // corners.
        refreshFragment(user);

        //init listeners
        user_profile_cancel.setOnClickListener(onClickListener -> {
            userListProfileListener.onCloseFragmentProfile();
        });

        // Tapping the card background closes the profile just like the cancel button.
        layout_default.setOnClickListener(onClickListener -> {
            userListProfileListener.onCloseFragmentProfile();
        });

        presenter_audio_control.setOnClickListener(onClickListener -> {
            // Alpha 1.0 marks an enabled button, since setButtonState always pairs 0.5 with
            // clickable false. The label picks the action: "Unmute" sends audio "1", "Mute" sends
            // "0", and any other label sends nothing but still notifies the host.
            if(presenter_audio_control.getAlpha() == 1.0f) {
                if (presenter_audio_control.getText().equals(Statuses.UNMUTE.getStatus())) {
                    setMicrophoneStatus("1", userListProfileListener.getUserFromAdapter());
                } else if (presenter_audio_control.getText().equals(Statuses.MUTE.getStatus())) {
                    setMicrophoneStatus("0", userListProfileListener.getUserFromAdapter());
                }
                userListProfileListener.presentersListDataSetChanged(userListProfileListener.getUserFromAdapter());
            }
        });

        presenter_video_control.setOnClickListener(onClickListener -> {
            // Same pattern for video: "Start Video" sends "on", "Stop Video" sends "off".
            if(presenter_video_control.getAlpha() == 1.0f){
                if (presenter_video_control.getText().equals(Statuses.START_VIDEO.getStatus())) {
                    setVideoStatus("on", userListProfileListener.getUserFromAdapter());
                } else if(presenter_video_control.getText().equals(Statuses.STOP_VIDEO.getStatus())) {
                    setVideoStatus("off", userListProfileListener.getUserFromAdapter());
                }
                userListProfileListener.presentersListDataSetChanged(userListProfileListener.getUserFromAdapter());

            }
        });

        presenter_control.setOnClickListener(onClickListener -> {
            if(presenter_control.getAlpha() == 1.0f) {
                // Deactivate emits the user as JSON, requests a fresh user list, updates the local
                // Presenters state to "viewer", then refreshes the host list. Activate follows the
                // same order, but only while the presenter limit is not reached; otherwise it
                // shows a dialog instead.
                if (presenter_control.getText().equals(Statuses.DEACTIVATE.getStatus())) {
                    SocketHandler.getInstance().emitMessageWithJson("dezactivatePresenter", new Gson().toJson(userListProfileListener.getUserFromAdapter()));
                    SocketHandler.getInstance().emitMessage("getUsersList");
                    setControlStatus("viewer", userListProfileListener.getUserFromAdapter());
                    userListProfileListener.presentersListDataSetChanged(userListProfileListener.getUserFromAdapter());
                } else {
                    GlobalStaticData.log(TAG, "checkPresentersNumber: " + Boolean.toString(checkPresentersNumber()));
                    if(checkPresentersNumber()) {
                        SocketHandler.getInstance().emitMessageWithJson("activatePresenter", new Gson().toJson(userListProfileListener.getUserFromAdapter()));
                        SocketHandler.getInstance().emitMessage("getUsersList");
                        setControlStatus("activePresenter", userListProfileListener.getUserFromAdapter());
                        userListProfileListener.presentersListDataSetChanged(userListProfileListener.getUserFromAdapter());
                    } else {
                        showDialog();
                    }
                }
                //to not spam with click on the button
                presenter_control.setClickable(false);
                presenter_control.setAlpha(0.5f);

                // The no-argument Handler posts to the current thread's looper, here the main
                // thread that delivered the click, so restoring the button happens on the UI
                // thread.
                new Handler().postDelayed(() -> {
                    presenter_control.setClickable(true);
                    presenter_control.setAlpha(1.0f);
                }, 3500);
            }
        });

        return fragmentView;
    }

    /**
     * Converts a JSONObject to a User by serialising it to a string and letting Gson parse that
     * string.
     */
    private User mapUser(JSONObject jsonObject) {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), User.class);
    }

    private void setMicrophoneStatus(String audio, User user) {
        // Thin wrappers that forward the label-derived value to the Presenters singleton; the
        // trailing 1 is passed through unchanged.
        Presenters.getInstance().microphoneControl(user, audio, 1);
    }

    private void setVideoStatus(String video, User user) {
        Presenters.getInstance().videoControl(user, video, 1);
    }

    private void setControlStatus(String control, User user) {
        Presenters.getInstance().presenterControl(user, control);
    }

    /**
     * Takes the first character of at most the first two non-empty words and upper-cases them,
     * e.g. "  anna maria lopez" splits to ["", "anna", "maria", "lopez"], the empty token is
     * skipped, and the result is "AM". A blank name gives "".
     */
    private String setAvatarInitials(User user) {
        StringBuilder avatarInitials = new StringBuilder();
        String[] words = user.getName().split("\\s+");

        for(int i=0 ;i<words.length ;++i) {
            if(avatarInitials.length() < 2 && !words[i].isEmpty()) {
                avatarInitials.append(words[i].substring(0,1));
            }
        }
        return avatarInitials.toString().toUpperCase();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with ClassCastException if the host activity does not implement
        // OnUserListProfileListener.
        userListProfileListener = (OnUserListProfileListener) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Instead of letting the fragment be recreated, clears the current root view and inflates a
     * fresh layout into it, so the fields and listeners point at the new views. Nothing happens if
     * the fragment has no view yet.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup container = (ViewGroup) getView();
        if (container != null) {
            container.removeAllViewsInLayout();
            container.addView(onCreateView(getActivity().getLayoutInflater(), container, null));
        }
    }

    /**
     * Order matters: setUserStatus writes the presenter_control label that audioIsOff and
     * videoIsOff later read inside setUserControlButtonState.
     */
    public void refreshFragment(User user) {

        setStrokeTransition(user);
        setUserStatus(user);
        setUserControlButtonState(user);
    }

    private void setStrokeTransition(User user) {
        user.getType().equals("activePresenter");
    }

    /**
     * Online users get greenColor corners and an enabled Activate or Deactivate button depending
     * on whether their type is "viewer". For any other status the corners turn redColor and
     * presenter_control is left for setUserControlButtonState to set.
     */
    private void setUserStatus(User user) {
        device_type.setText(user.getCurrentStatus());
        if(user.getCurrentStatus().equals("online")) {
            int greenColor = Color.parseColor("#1D8B4E");
            leftCornerStatus.setBackgroundColor(greenColor);
            rightCornerStatus.setBackgroundColor(greenColor);
            if(user.getType().equals("viewer")) {
                setButtonState(presenter_control, Statuses.ACTIVATE, 1.0f, true);
            } else {
                setButtonState(presenter_control, Statuses.DEACTIVATE, 1.0f, true);
            }
        } else {
            int redColor = Color.parseColor("#C11B17");
            leftCornerStatus.setBackgroundColor(redColor);
            rightCornerStatus.setBackgroundColor(redColor);
        }
    }

    /**
     * Online users get per-device media states. Offline users always have both media buttons
     * disabled, and Deactivate stays enabled only for an active presenter whose audio is "1" or
     * camera is "on"; in every other offline case Activate is shown disabled.
     */
    private void setUserControlButtonState(User user) {

        if(user.getCurrentStatus().equals("online")) {
            setMicrophoneAndVideoControlButtonState(user);
        } else {
            if (user.getAudio().equals("1") || user.getCamera().equals("on")) {
                if (user.getType().equals("activePresenter")) {
                    setButtonState(presenter_control, Statuses.DEACTIVATE, 1.0f, true);
                    setButtonState(presenter_audio_control, Statuses.MUTE, .5f, false);
                    setButtonState(presenter_video_control, Statuses.STOP_VIDEO, .5f, false);
                } else {
                    setButtonState(presenter_control, Statuses.ACTIVATE, .5f, false);
                    setButtonState(presenter_audio_control, Statuses.MUTE, .5f, false);
                    setButtonState(presenter_video_control, Statuses.STOP_VIDEO, .5f, false);
                }
            } else {
                setButtonState(presenter_control, Statuses.ACTIVATE, .5f, false);
                setButtonState(presenter_audio_control, Statuses.MUTE, .5f, false);
                setButtonState(presenter_video_control, Statuses.STOP_VIDEO, .5f, false);
            }
        }

    }

    /**
     * Audio is treated as off only for exactly "0" and video only for exactly "off"; any other
     * value takes the "on" path.
     */
    private void setMicrophoneAndVideoControlButtonState(User user) {
        if (user.getAudio().equals("0")) {
            audioIsOff(user);
        } else {
            audioIsOn(user);
        }

        if (user.getCamera().equals("off")) {
            videoIsOff(user);
        } else {
            videoIsOn(user);
        }
    }

    /**
     * Mic control 2 shows a disabled Unmute. Otherwise the choice depends on presenter_control's
     * label: while it reads "Activate" (a viewer), a disabled Mute is shown; otherwise an enabled
     * Unmute is shown.
     */
    private void audioIsOff(User user) {
        if ((user.getMicControl() == 2)) {
            setButtonState(presenter_audio_control, Statuses.UNMUTE, .5f, false);
        } else {
            if(presenter_control.getText().equals("Activate")) {
                setButtonState(presenter_audio_control, Statuses.MUTE, .5f, false);
            } else {
                setButtonState(presenter_audio_control, Statuses.UNMUTE, 1.0f, true);
            }
        }
    }

    /**
     * An enabled Mute appears when mic control is 2 or the user is an active presenter; otherwise
     * a disabled Unmute is shown.
     */
    private void audioIsOn(User user) {
        if ((user.getMicControl() == 2) ||
                (user.getType().equals("activePresenter"))) {
            setButtonState(presenter_audio_control, Statuses.MUTE, 1.0f, true);
        } else {
            setButtonState(presenter_audio_control, Statuses.UNMUTE, .5f, false);
        }
    }

    /**
     * Mirrors audioIsOff for the camera, using camera control 2 and the same "Activate" label
     * check.
     */
    private void videoIsOff(User user) {
        if ((user.getCameraControl() == 2)) {
            setButtonState(presenter_video_control, Statuses.START_VIDEO, .5f, false);
        } else {
            if(presenter_control.getText().equals("Activate")) {
                setButtonState(presenter_video_control, Statuses.STOP_VIDEO, .5f, false);
            } else {
                setButtonState(presenter_video_control, Statuses.START_VIDEO, 1.0f, true);
            }
        }
    }

    /**
     * Mirrors audioIsOn: Stop Video is enabled for camera control 2 or an active presenter;
     * otherwise a disabled Start Video is shown.
     */
    private void videoIsOn(User user) {
        if ((user.getCameraControl() == 2) ||
                (user.getType().equals("activePresenter"))) {
            setButtonState(presenter_video_control, Statuses.STOP_VIDEO, 1.0f, true);
        } else {
            setButtonState(presenter_video_control, Statuses.START_VIDEO, .5f, false);
        }
    }

    /**
     * The single place that keeps label, alpha and clickability in step; the click handlers depend
     * on alpha 1.0 meaning enabled.
     */
    private void setButtonState(Button button, Statuses status, float alpha, boolean clickable) {
        button.setClickable(clickable);
        button.setAlpha(alpha);
        button.setText(status.getStatus());
    }

    /**
     * Returns true while the active count is below the configured maximum, e.g. with a maximum of
     * 4, a count of 3 allows activation and a count of 4 triggers the dialog.
     */
    private boolean checkPresentersNumber() {
        int number = Presenters.getInstance().getPresentersNumber();
        GlobalStaticData.log(TAG, "number: " + number);
        GlobalStaticData.log(TAG, "AllActivePresenters(): " + Presenters.getInstance().getAllActivePresenters().toString());
        return number < GlobalStaticData.maxActivePresenters;
    }

    /**
     * Posts to the UI thread and shows a non-cancelable dialog dismissed only by its OK button.
     * Nothing is shown once the fragment is detached from its activity.
     */
    private void showDialog() {
        if(getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                        .setTitle(getString(R.string.to_many_presenters_title))
                        .setMessage(getString(R.string.to_many_presenters_info))
                        .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .setCancelable(false)
                        .create();

                alertDialog.show();
            });
        }
    }

    /**
     * These labels are both displayed and compared against button text in the click handlers, and
     * audioIsOff and videoIsOff compare against the literal "Activate". Changing a label therefore
     * changes which branch runs.
     */
    enum Statuses {
        DEACTIVATE("Deactivate"),
        ACTIVATE("Activate"),
        MUTE("Mute"),
        UNMUTE("Unmute"),
        START_VIDEO("Start Video"),
        STOP_VIDEO("Stop Video");

        private String status;

        Statuses(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }
}
