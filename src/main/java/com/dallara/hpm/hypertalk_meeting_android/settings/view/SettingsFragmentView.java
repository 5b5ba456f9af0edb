/*
 * Builds the settings screen and keeps it in step with the "hypertalk_general_settings"
 * preferences file and the static fields of GlobalStaticData. onCreateView loads the stored camera
 * position, camera status and microphone status into GlobalStaticData, using defaults when a key
 * is missing. It resets a stored "busy" status to "online", binds the views and mirrors the loaded
 * values into the controls. It then wires listeners that write changes back to preferences and
 * report them to the host activity through OnSettingsListener. An about overlay sits on top of the
 * screen, and back presses close that overlay before they leave the screen. The host activity must
 * implement OnSettingsListener, because onAttach casts it.
 */
package com.dallara.hpm.hypertalk_meeting_android.settings.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;

public class SettingsFragmentView extends Fragment{
    private final String TAG = "SettingsFragmentView";

    /**
     * True only while the about overlay is visible; the back-press callback reads it to decide
     * between closing the overlay and leaving the screen.
     */
    private boolean isOnAbout = false;
    ToggleButton toggleButtonFront;
    ToggleButton toggleButtonBack;

    FrameLayout about_app;
    RelativeLayout aboutProfile;
    RelativeLayout camera_profile;
    RelativeLayout default_camera_profile;
    LinearLayout toggleButton;
    RelativeLayout settings_profile;
    RelativeLayout status_to_replace_relative;
    RelativeLayout mic_profile;

    Toolbar settings_toolbar;
    Toolbar about_toolbar;

    TextView status_to_replace;
    TextView email_to_replace;
    TextView aplication_version;
    TextView aplication_id;

    /**
     * Assigned in onAttach from the host activity; the back, camera-switch and microphone-switch
     * handlers all call it, so it must be set before any of them runs.
     */
    OnSettingsListener onSettingsListener;
    private FragmentActivity fragmentActivity;

    /**
     * Reader and editor point at the same preferences file; one editor is created per view and
     * reused by every listener below.
     */
    SharedPreferences hypertalkSettings;
    SharedPreferences.Editor editor;

    Switch camera_status;
    Switch microphone_switch;

    ImageView cameraInfo;
    ImageView microphoneInfo;

    /**
     * Set once in onCreate and shown as long toasts when the matching info icon is tapped.
     */
    String cameraInfoText;
    String microphoneInfoText;

    Toast toast;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cameraInfoText = "Enabled camera will take effect the next time you are activated";
        microphoneInfoText = "Enabled microphone will take effect the next time you are activated";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,final ViewGroup container,Bundle savedInstanceState) {

        // Registered with the fragment as lifecycle owner, so the dispatcher drops it when the
        // fragment is destroyed. Back first closes the about overlay if it is open; otherwise it
        // leaves the screen.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isOnAbout) {
                    onBackClickedAbout();
                }
                else {
                   onBackClicked();
                    // Removing the callback stops later back presses from being intercepted here
                    // while the host tears the fragment down.
                    this.remove();
                }
            }
        });


        View view = inflater.inflate(R.layout.fragment_general_settings, container, false);

        fragmentActivity= getActivity();

        editor = getActivity().getSharedPreferences("hypertalk_general_settings", Context.MODE_PRIVATE).edit();
        hypertalkSettings=getActivity().getSharedPreferences("hypertalk_general_settings", Context.MODE_PRIVATE);
        // A stored position wins; when the key is missing, "front" is set in memory and also
        // persisted, so the next read finds a value.
        String camera_position=hypertalkSettings.getString("camera_position",null);

        if(camera_position!=null){
            GlobalStaticData.cameraPosition=camera_position;
        }
        else {
            //seting default front camera
            GlobalStaticData.cameraPosition="front";
            editor.putString("camera_position", "front");
            editor.apply();
        }

        // When the key is missing, "on" is set only in memory; the preference stays empty until
        // the camera switch is tapped.
        String saved_camera_status=hypertalkSettings.getString("camera_status",null);

        if(saved_camera_status!=null){
            GlobalStaticData.cameraStatus=saved_camera_status;
        }
        else {
            //seting default
            GlobalStaticData.cameraStatus="on";

        }

        String microphone_status=hypertalkSettings.getString("microphone_status",null);

        if(microphone_status!=null){
            GlobalStaticData.microphoneStatus=microphone_status;
        }
        else {
            //seting default
            GlobalStaticData.microphoneStatus="on";
        }

        // Only a stored "busy" is rewritten to "online"; any other stored value is left alone. The
        // in-memory current status below is forced to "online" either way.
        String status=hypertalkSettings.getString("status",null);

        if(status!= null && status.equals("busy")){
            editor.putString("status", "online");
            editor.apply();
        }

        GlobalStaticData.userParameters.setCurrentStatus("online");
        Log.e("BUILD","Code + Name:"+7821+" "+ "3.4.3");
        toggleButtonFront =view.findViewById(R.id.toggle_button_front);
        toggleButtonBack=view.findViewById(R.id.toggle_button_back);
        toggleButtonBack.setChecked(true);

        aboutProfile=view.findViewById(R.id.about_profile);
        about_app=view.findViewById(R.id.about_app);

        aplication_version=view.findViewById(R.id.aplication_version);
        aplication_id=view.findViewById(R.id.aplication_id);
        email_to_replace=view.findViewById(R.id.email_to_replace);


        camera_status=view.findViewById(R.id.camera_switch);
        camera_profile=view.findViewById(R.id.camera_profile);
        mic_profile=view.findViewById(R.id.microphone_profile);
        default_camera_profile=view.findViewById(R.id.default_camera_profile);
        settings_profile=view.findViewById(R.id.settings_profile);
        microphone_switch=view.findViewById(R.id.microphone_switch);


        status_to_replace_relative=view.findViewById(R.id.status_to_replace_relative);
        status_to_replace=view.findViewById(R.id.status_to_replace);
        toggleButton=view.findViewById(R.id.toggle_button);

        cameraInfo=view.findViewById(R.id.camera_info);
        microphoneInfo=view.findViewById(R.id.microphone_info);

        settings_toolbar=view.findViewById(R.id.settings_toolbar);
        about_toolbar=view.findViewById(R.id.about_toolbar);

        // These texts stay only if the package lookup below throws; otherwise they are replaced
        // with the installed package's versionName and versionCode.
        aplication_version.setText("3.4.3");
        aplication_id.setText(String.valueOf(7821));

        // Attendees lose the camera, microphone, default-camera and settings rows. getRole() must
        // not return null, or equals throws here.
        if(GlobalStaticData.userParameters.getRole().equals("attendee")){
            camera_profile.setVisibility(View.GONE);
            mic_profile.setVisibility(View.GONE);
            default_camera_profile.setVisibility(View.GONE);
            settings_profile.setVisibility(View.GONE);
        }

        // The state sets pair index for index with the color arrays: index 0 matches unchecked and
        // index 1 matches checked. So an unchecked switch takes thumbColors[0] and trackColors[0],
        // and a checked switch takes index 1 of each.
        int[][] state = new int[][] {
                new int[] {-android.R.attr.state_checked}, // unchecked
                new int[] {android.R.attr.state_checked}, // checked
        };

// Creating a ColorStateList which contains both the colors
        int states = Color.parseColor("#9E9E9E");
        int selected = Color.parseColor("#003846");
        int disabled = Color.parseColor("#E0E0E0");
        int checked = Color.parseColor("#005846");
        int thumb=Color.parseColor("#ECEFF1");
        int thumb2=Color.parseColor("#ECEFF1");

        int[] thumbColors = new int[] {states, selected};
        int[] trackColors = new int[] {disabled, checked};

        ColorStateList thumbList = new ColorStateList(state, thumbColors);
        ColorStateList trackList = new ColorStateList(state, trackColors);
        // Both switches share the same two lists, so a color change here applies to the camera and
        // microphone switches alike.
        DrawableCompat.setTintList(DrawableCompat.wrap(camera_status.getThumbDrawable()), thumbList);
        DrawableCompat.setTintList(DrawableCompat.wrap(camera_status.getTrackDrawable()), trackList);
        DrawableCompat.setTintList(DrawableCompat.wrap(microphone_switch.getThumbDrawable()), thumbList);
        DrawableCompat.setTintList(DrawableCompat.wrap(microphone_switch.getTrackDrawable()), trackList);

        // The label is always "Online", which matches the current status that was forced to
        // "online" above.
        status_to_replace.setText("Online");
        status_to_replace.setTextColor(Color.parseColor("#004d00"));

        // Any value other than "on", including "off", leaves the switch unchecked.
        if(GlobalStaticData.microphoneStatus.equals("on")){
            microphone_switch.setChecked(true);
        }
        else{
            microphone_switch.setChecked(false);
        }

        Log.e(TAG,"Camera Status:"+GlobalStaticData.cameraStatus);

        if(GlobalStaticData.cameraStatus.equals("on")){
            camera_status.setChecked(true);
        }
        else{
            camera_status.setChecked(false);
        }

        // Any value other than "front" is treated as back; for example, a stored "back" checks the
        // back toggle and recolors its text.
        if(GlobalStaticData.cameraPosition.equals("front")){
            toggleButtonFront.setChecked(true);
            toggleButtonFront.setTextColor(-1);
            toggleButtonBack.setChecked(false);
        }
        else {
            toggleButtonFront.setChecked(false);
            toggleButtonBack.setChecked(true);
            toggleButtonBack.setTextColor(-1);
        }
        // Reads this app's own package info; flags of 0 request no extra data.
        try {
            PackageManager manager = getContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    getContext().getPackageName(), 0);
            String version = info.versionName;
            int code = info.versionCode;
            aplication_version.setText(version);
            aplication_id.setText(String.valueOf(code));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // When no email is set, the layout's own text stays.
        if(GlobalStaticData.userParameters.getEmail()!=null){
            email_to_replace.setText(GlobalStaticData.userParameters.getEmail());
        }

        settings_toolbar.setNavigationOnClickListener(view12 -> {
           onBackClicked();
        });

        // A ToggleButton flips its checked state before this listener runs, so a tap on an already
        // checked front button would uncheck it. Forcing it back to checked, then clearing the
        // back button, keeps exactly one of the two checked. apply writes the preference
        // asynchronously.
        toggleButtonFront.setOnClickListener(view12 -> {
            editor.putString("camera_position", "front");
            editor.apply();
            toggleButtonFront.setChecked(true);
            toggleButtonFront.setTextColor(-1);
            toggleButtonBack.setTextColor(Color.parseColor("#000000"));
            // Front is always checked at this point, so this reduces to clearing back whenever
            // back is checked.
            if(toggleButtonFront.isChecked() && toggleButtonBack.isChecked()){
                toggleButtonBack.setChecked(false);
            }
            Log.e("SettingsFragment","Camera Position:"+GlobalStaticData.cameraPosition);
        });

        // Mirror of the front handler: it persists "back", re-checks itself after the click
        // toggled it, and clears front.
        toggleButtonBack.setOnClickListener(view1 -> {
            editor.putString("camera_position", "back");
            editor.apply();
            toggleButtonBack.setChecked(true);
            toggleButtonBack.setTextColor(-1);
            toggleButtonFront.setTextColor(Color.parseColor("#000000"));

            if(toggleButtonBack.isChecked() && toggleButtonFront.isChecked()){
                toggleButtonFront.setChecked(false);
            }
            Log.e("SettingsFragment","Camera Position:"+GlobalStaticData.cameraPosition);
        });
        // The overlay is brought in front of its siblings so it covers the settings rows;
        // isOnAbout makes the next back press close it.
        aboutProfile.setOnClickListener(view13 -> {
            isOnAbout=true;
            about_app.setVisibility(View.VISIBLE);
            about_app.bringToFront();

        });

        about_toolbar.setNavigationOnClickListener(view14 -> onBackClickedAbout());

        // The click has already toggled the switch, so isChecked gives the new state. commit
        // writes synchronously, so the stored value is in place before emitUpdate notifies the
        // host.
        camera_status.setOnClickListener(view15 -> {
            if(camera_status.isChecked()){
                GlobalStaticData.cameraStatus="on";
            }
            else
            {
                GlobalStaticData.cameraStatus="off";
            }
            editor.putString("camera_status", GlobalStaticData.cameraStatus);
            editor.commit();
            onSettingsListener.emitUpdate();
            Log.e("SettingsFragment","Camera Status:"+GlobalStaticData.cameraStatus);
        });

        // Same flow as the camera switch: it maps the new checked state to "on" or "off", commits
        // it, then notifies the host.
        microphone_switch.setOnClickListener(view16 -> {
            if(microphone_switch.isChecked()){
                GlobalStaticData.microphoneStatus="on";
            }
            else
            {
                GlobalStaticData.microphoneStatus="off";
            }
            editor.putString("microphone_status", GlobalStaticData.microphoneStatus);
            editor.commit();
            onSettingsListener.emitUpdate();
            Log.e("SettingsFragment","Microphone Status:"+GlobalStaticData.microphoneStatus);
        });

        cameraInfo.setOnClickListener(view16 -> {
            toast=Toast.makeText(getActivity(), cameraInfoText, Toast.LENGTH_LONG);
            toast.show();
        });

        microphoneInfo.setOnClickListener(view17 -> {
            toast=Toast.makeText(getActivity(), microphoneInfoText, Toast.LENGTH_LONG);
            toast.show();
        });

        return view;
    }

    public void showcaseElements(){
    }

    /**
     * Calls onBackSettings first and onDeleteFragment second, so the host handles the back step
     * before it removes this fragment.
     */
    private void onBackClicked(){
        onSettingsListener.onBackSettings();
        onSettingsListener.onDeleteFragment();
    }

    /**
     * Hides only the overlay; the settings screen and its back callback stay in place.
     */
    private void onBackClickedAbout(){
        isOnAbout=false;
        about_app.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement OnSettingsListener.
        onSettingsListener = (OnSettingsListener) getActivity();
    }

    /**
     * Callbacks the host activity supplies: two for leaving the screen, in the order onBackClicked
     * uses, and one for camera or microphone changes.
     */
    public interface OnSettingsListener {
        void onBackSettings();
        void emitUpdate();
        void onDeleteFragment();
    }
}
