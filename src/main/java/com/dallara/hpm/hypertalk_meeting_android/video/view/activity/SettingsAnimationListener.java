/*
 * Animation callback that, when the settings panel's animation ends, restores the settings
 * button's circular background and hides the panel.
 */
package com.dallara.hpm.hypertalk_meeting_android.video.view.activity;

import android.view.View;
import android.view.animation.Animation;

import com.dallara.hpm.hypertalk_meeting_android.R;

class SettingsAnimationListener implements Animation.AnimationListener {
    final MainPageActivity mainPageActivity;

    SettingsAnimationListener(MainPageActivity mainPageActivity) {
        this.mainPageActivity = mainPageActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        mainPageActivity.settings_button_relative.setBackgroundResource(R.drawable.circle_settings);
        // Hiding only at the end lets the animation play on the visible layout. GONE also gives up
        // the panel's layout space.
        mainPageActivity.settingsLayout.setVisibility(View.GONE);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
