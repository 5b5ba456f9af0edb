/*
 * Drives a meeting-join screen where the user enters an email and a token, passes them to the join
 * presenter for validation, and reacts to the presenter's callbacks through the JoinMeetingView
 * methods. A successful validation arrives through goToNextActivity, which stores the rooms and
 * the event type and asks the presenter to check camera and microphone permissions. Once both are
 * granted, startMeeting is set and onResume opens either the lobby or the main page. A join can
 * also begin from a URI in the intent data or a "uriToJoin" extra, which is handed to the
 * presenter as initial credentials. A waiting-room dialog appears while the session has not
 * started, and the view model's done event closes it and lets the presenter continue.
 */
package com.dallara.hpm.hypertalk_meeting_android.join_meeting.view;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.join_meeting.presenter.InterfaceJoinMeetingPresenter;
import com.dallara.hpm.hypertalk_meeting_android.join_meeting.presenter.InterfaceJoinMeetingPresenterImpl;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.User;
import com.dallara.hpm.hypertalk_meeting_android.utilities.EventObserver;
import com.dallara.hpm.hypertalk_meeting_android.utilities.ExtendersKt;
import com.dallara.hpm.hypertalk_meeting_android.video.view.activity.MainPageActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;

public class JoinMetingActivity extends AppCompatActivity implements JoinMeetingView {

    private static final String TAG = "LoginActivity: ";
    private InterfaceJoinMeetingPresenter presenter;
    RelativeLayout loadingCircle;
    private Button loginButton;
    private EditText emailView, tokenView;
    TextView create_session;
    private WaitingRoomViewModel waitingRoomViewModel;
    ImageView back_from_meting;

    /**
     * Rooms received in goToNextActivity and forwarded to the next screen as the "rooms" extra.
     */
    ArrayList<String> allRooms = new ArrayList<>();
    /**
     * Event type from the presenter; "liveEvent" sends users who are not moderators to the lobby
     * in startEventActivity.
     */
    String applicationType;
    Activity activity;
    Context context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * True while enableUiElements(false) has locked the UI; onResume unlocks only when this is
     * false, so a validation in progress keeps its spinner.
     */
    private boolean isOnValidate = false;
    /**
     * Set when the permission result grants camera and microphone, then consumed in onResume,
     * which starts the meeting from there.
     */
    private boolean startMeeting = false;
    /**
     * Time of the last accepted login click, used by the two-second debounce.
     */
    private long mLastClickTimeListViewItem = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        setContentView(R.layout.activity_join_meting);
        back_from_meting = findViewById(R.id.back_from_meting);

        // The shared room map is reset and a user is created only on a fresh start; after
        // recreation the static state is kept.
        if (savedInstanceState == null) { //restart everything
            GlobalStaticData.roomsMap = new HashMap<>();
            if (GlobalStaticData.userParameters == null) {
                GlobalStaticData.userParameters = new User();
            }
        }
        GlobalStaticData.currentPresenter = "";
        pref = getSharedPreferences("prefer", 0);
        editor = pref.edit();
        activity = this;


        emailView = findViewById(R.id.email);
        tokenView = findViewById(R.id.token);
        loginButton = findViewById(R.id.login_button);
        loadingCircle = findViewById(R.id.avi_log);
        create_session = findViewById(R.id.create_session);
        loginButton.setClickable(true);
        loginButton.setOnClickListener((view) -> {
            // ignore repeated clicks within two seconds
            if (System.currentTimeMillis() - mLastClickTimeListViewItem < 2000) {
                return;
            }
            mLastClickTimeListViewItem = System.currentTimeMillis();
            // Locks the button and shows the spinner before validation; the presenter's error or
            // result callbacks unlock it again.
            enableUiElements(false);
            presenter.validateCredentials(emailView.getText().toString(), tokenView.getText().toString());

        });

        // Pressing Done on the token field hides the keyboard and goes through the same click
        // path, debounce included.
        tokenView.setOnEditorActionListener((textView, id, keyEvent) -> {
            if (id == EditorInfo.IME_ACTION_DONE) {
                ExtendersKt.hideKeyboard(JoinMetingActivity.this);
                loginButton.performClick();
                return true;
            }
            return false;
        });

        back_from_meting.setOnClickListener(v -> {
            onBackPressed();
        });

        // The presenter must exist before setInitialCredentials or any view callback uses it.
        presenter = new InterfaceJoinMeetingPresenterImpl(this);

        Intent intent = getIntent();
        final String action = intent.getAction();
        Uri uri = intent.getData();
        // When an intent that carries a URI is relaunched from recents, the splash screen is
        // started instead and this activity finishes before any login state is set up.
        if (uri != null && ExtendersKt.wasLaunchedFromRecents(this)) {
            Intent intentStart = new Intent(this, Splash.class);
            startActivity(intentStart);
            finish();
            return;
        }

        // The "uriToJoin" extra is used only when the intent has no data URI.
        if (intent.hasExtra("uriToJoin") && uri == null) {
            uri = Uri.parse(intent.getStringExtra("uriToJoin"));
        }

        // Opens an external page in a browser for creating a session.
        create_session.setOnClickListener(v -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://goo.gl/X2qzN1"));
            try {
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(browserIntent);

            } catch (Exception ex) {
                browserIntent.setPackage(null);
                context.startActivity(browserIntent);
            }
        });

        // Initial credentials are applied only on a fresh start; clearing the intent data keeps
        // the same URI from being handled again, and the UI stays locked while the presenter works
        // on it.
        if (savedInstanceState == null) {
            if (uri != null) {
                intent.setData(null);
                enableUiElements(false);
            }

            presenter.setInitialCredentials(uri);
        }

        // The create-session handler reads this only when clicked, which is after this assignment.
        context = getApplicationContext();

        // The view model is scoped to this activity, and its done event drives onDoneEvent.
        waitingRoomViewModel = new ViewModelProvider(this).get(WaitingRoomViewModel.class);
        subscribeToViewModel();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void setEmail(String email) {
        emailView.setText(email);
    }

    @Override
    public void setToken(String token) {
        tokenView.setText(token);
    }

    @Override
    public void setTokenError() {
        tokenView.setError(getResources().getString(R.string.token_edit_text_error));
        // setTrue unlocks the controls on the main thread so the user can correct the field.
        setTrue();
    }

    @Override
    public void setEmailError() {
        emailView.setError(getResources().getString(R.string.email_check_text_error));
        setTrue();
    }

    @Override
    public void goToNextActivity(ArrayList<String> rooms, String eventType) {
        allRooms = new ArrayList<>();
        allRooms = rooms;
        applicationType = eventType;

        // The meeting is not started here; it starts later from onRequestPermissionsResult and
        // onResume.
        presenter.checkAndRequestPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only request code 1 is handled. An empty result, as when the request is interrupted,
        // counts as denied, and any denied camera or microphone entry shows the permissions
        // dialog; otherwise startMeeting is set for onResume.
        if (requestCode == 1) {
            boolean check = false;
            if (permissions.length == 0) {
                check = true;
            } else {
                for (int i = 0; i < permissions.length; i++) {
                    if ((permissions[i].equals(Manifest.permission.CAMERA) || permissions[i].equals(Manifest.permission.RECORD_AUDIO)) && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        check = true;
                    }
                }
            }
            if (check) {
                // The first child of the content view is passed to open, which does not use it.
                View v = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
                open(v);
            } else {
                startMeeting = true;
            }
        }
    }

    private void startEventActivity() {

        // Example: applicationType "liveEvent" with role "attendee" goes to LobbyActivity with the
        // rooms map, activity name and photo; "liveEvent" with role "moderator", or any other
        // type, goes to MainPageActivity.
        boolean isLiveEvent = applicationType.equals("liveEvent");
        boolean liveEventButIsNotModerator = isLiveEvent && !GlobalStaticData.userParameters.getRole().equals("moderator");
        boolean eventButIsNotModerator = liveEventButIsNotModerator;
        GlobalStaticData.logout = false;
        Intent intent = new Intent(getApplicationContext(),
                eventButIsNotModerator ? LobbyActivity.class : MainPageActivity.class);
        if (eventButIsNotModerator) {
            // The room map is cast to Serializable to travel as an extra; the map created in
            // onCreate is a HashMap.
            intent.putExtra("roomsHashMap", (Serializable) GlobalStaticData.roomsMap);
            intent.putExtra("activityName", GlobalStaticData.activityName);
            intent.putExtra("activityPhotoUrl", GlobalStaticData.activityPhotoUrl);
        }
        intent.putExtra("rooms", allRooms);
        intent.putExtra("applicationType", applicationType);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 1001 is matched in onActivityResult to unlock the UI when the meeting
        // screen returns.
        startActivityForResult(intent, 1001);
        GlobalStaticData.position = 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            enableUiElements(true);
        }
    }

    /**
     * Explains why camera and microphone are needed; Ok asks the presenter to request them again,
     * which can lead back here if they are denied once more.
     */
    public void open(View view) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Permissions required");
        alertDialogBuilder.setMessage(
                "In order to continue, the application requires permission to both camera and microphone. By declining, you will not be able to proceed further.");
        alertDialogBuilder.setPositiveButton("Ok",
                (arg0, arg1) -> presenter.checkAndRequestPermissions());

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public SharedPreferences getPreference() {
        return pref;
    }

    @Override
    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    /**
     * Returns the activity stored in onCreate, for presenter calls that need an Activity rather
     * than the application context.
     */
    @Override
    public Activity getActivity() {
        return activity;
    }

    /**
     * The state argument is ignored; the controls are always unlocked.
     */
    @Override
    public void setLoginButtonState(boolean state) {
        setTrue();
    }

    /**
     * Posts the click to the UI thread so the presenter can trigger it from any thread; it passes
     * the same debounce as a user click.
     */
    @Override
    public void loginAutomatically() {
        runOnUiThread(() -> loginButton.performClick());
    }

    @Override
    public void displayErrorMessage(String error) {
        // After an error the spinner is hidden and the UI unlocked so the user can try again.
        displayDialog(getString(R.string.failed_join), error);
        loadingCircle.setVisibility(View.GONE);
        enableUiElements(true);
    }

    private void displayDialog(String title, String msg) {
        // Not cancelable, so only the OK button closes it.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, (dialog1, which) -> dialog1.dismiss())
                .create();

        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Any touch that reaches the activity and is not consumed by a child view hides the soft
     * keyboard; returning true marks the event as handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before the presenter is told, so each occurrence is reported only
        // once.
        if (GlobalStaticData.alreadyConnected) {
            GlobalStaticData.alreadyConnected = false;
            presenter.onCredentialsAlreadyUsed();
        }

        // Returns early so the UI stays locked while the meeting screen opens.
        if (startMeeting) {
            startMeeting = false;
            startEventActivity();
            return;
        }

        if (GlobalStaticData.isPause) {
            GlobalStaticData.isPause = false;
        }

        // Unlocks the UI unless a validation is in progress.
        if (!isOnValidate) {
            enableUiElements(true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        Fragment fragment = getSupportFragmentManager().findFragmentByTag("waitingDialog");
        if (fragment != null) {
            ((DialogFragment) fragment).dismiss();
        }

        Uri uri = getIntent().getData();
        presenter.setInitialCredentials(uri);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Wraps enableUiElements(true) in runOnUiThread for callbacks that may arrive off the main
     * thread.
     */
    private void setTrue() {
        runOnUiThread(() -> enableUiElements(true));
    }

    @Override
    public void finish() {
        super.finish();
        // The slide animation applies to every finish, including the hand-off to the splash
        // screen.
        overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_right);
    }

    /**
     * isOnValidate is the inverse of state, so the lock and the flag always change together.
     */
    private void enableUiElements(boolean state) {
        isOnValidate = !state;
        loginButton.setClickable(state);
        loginButton.setEnabled(state);
        if (state) {
            loadingCircle.setVisibility(View.GONE);
        } else {
            loadingCircle.setVisibility(View.VISIBLE);
        }
    }

    private void subscribeToViewModel() {
        waitingRoomViewModel.getDoneLiveData().observe(this, new EventObserver<>(this::onDoneEvent));
    }

    /**
     * Removes any existing "waitingDialog" and shows a new one in a single transaction added to
     * the back stack, so at most one dialog with that tag is shown.
     */
    @Override
    public void sessionNotStarted() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        Fragment fragment = null;
        fragment = getSupportFragmentManager().findFragmentByTag("waitingDialog");

        if (null != fragment) {
            ft.remove(fragment);
        }

        ft.addToBackStack(null);

        WaitingRoomDialogFragment newFragment =
                WaitingRoomDialogFragment.Companion.newInstance();
        newFragment.show(ft, "waitingDialog");
    }

    /**
     * Returns Unit because EventObserver takes a Kotlin function; a false event does nothing. On
     * true, the waiting dialog closes, the UI locks and the presenter continues the join.
     */
    private Unit onDoneEvent(boolean done) {
        if (done) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("waitingDialog");
            if (fragment != null) {
                ((DialogFragment) fragment).dismiss();
            }
            enableUiElements(false);
            presenter.success();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
