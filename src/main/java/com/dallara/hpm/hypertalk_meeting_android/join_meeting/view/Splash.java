/*
 * Shows a splash layout for half a second, then opens the dashboard if the stored "loged_in" flag
 * is true and the welcome screen otherwise. The target is chosen in onCreate, and a Handler later
 * runs the fade-out, the launch and finish.
 */
package com.dallara.hpm.hypertalk_meeting_android.join_meeting.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardActivity;
import com.dallara.hpm.hypertalk_meeting_android.utilities.SharedPreferencesUtils;
import com.dallara.hpm.hypertalk_meeting_android.welcome_screen.WelcomeActivity;

public class Splash extends AppCompatActivity {
  private Handler handler;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    RelativeLayout relativeLayout = findViewById(R.id.full_color);
    ImageView animationView = findViewById(R.id.splash_icon);
    Intent mainActivityIntent;
    // The flag is read once here, so a change during the delay is not seen.
    boolean value = SharedPreferencesUtils.getBooleanValue(getApplicationContext(), "loged_in");
    if (value) {
      mainActivityIntent = new Intent(this, DashboardActivity.class);
    } else {
      mainActivityIntent = new Intent(this, WelcomeActivity.class);
    }
    handler = new Handler();
    Intent finalMainActivityIntent = mainActivityIntent;
    handler.postDelayed(new Runnable() {
      // show the splash briefly, then move on to the next screen
      @Override
      public void run() {
        // The next activity starts as soon as the fade begins, without waiting for its 200 ms to
        // end.
        YoYo.with(Techniques.FadeOut)
          .duration(200)
          .playOn(animationView);
        // Both flags are combined with OR, so neither replaces the other.
        finalMainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
          | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(finalMainActivityIntent);
        finish();
      }
    }, 500);
  }

  @Override
  protected void onDestroy() {
    if (handler != null) {
      // A null token removes every pending callback and message on this handler, so the delayed
      // launch is dropped if the splash is destroyed first.
      handler.removeCallbacksAndMessages(null);
    }
    super.onDestroy();
  }
}
