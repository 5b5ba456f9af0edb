package com.dallara.hpm.hypertalk_meeting_android.welcome_screen;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityWelcomeBinding;
import com.dallara.hpm.hypertalk_meeting_android.login.LogInActivity;
import com.dallara.hpm.hypertalk_meeting_android.register.RegisterActivity;

/**
 * First screen when nobody is logged in: leads to log in or to register. It finishes when one is
 * chosen, since both screens open it again on Back.
 */
public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWelcomeBinding binder = DataBindingUtil.setContentView(this, R.layout.activity_welcome);
        binder.loginButton.setOnClickListener(view -> openScreen(LogInActivity.class));
        binder.registerButton.setOnClickListener(view -> openScreen(RegisterActivity.class));
    }

    private void openScreen(Class<?> screen) {
        startActivity(new Intent(this, screen));
        finish();
    }
}
