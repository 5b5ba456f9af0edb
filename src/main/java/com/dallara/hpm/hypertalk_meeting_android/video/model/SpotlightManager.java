/*
 * Shows highlight overlays that point at views with a heading and subheading, built on the
 * spotlight library. The constructor fills one SpotlightConfig from the constants and obtains a
 * SpotlightSequence for the activity. addSpotlightToSequences queues targets that
 * startSpotlightSequence later plays with that config. showSpotlight and showSpotlightNoDelay
 * instead build a standalone SpotlightView from the same constants, the first 400 ms after the
 * call and the second at once, and each replaces the spotlightView field.
 */
package com.dallara.hpm.hypertalk_meeting_android.video.model;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import com.wooplr.spotlight.SpotlightConfig;
import com.wooplr.spotlight.SpotlightView;
import com.wooplr.spotlight.utils.SpotlightSequence;

public class SpotlightManager {
    private static final int HEADING_SIZE = 16;
    private static final int SUBHEADING_SIZE = 12;
    private static final String HEADING_COLOR = "#ffffff";
    private static final String SUBHEADING_COLOR = "#ffffff";
    /**
     * parseColor reads eight hex digits as AARRGGBB, so this is black with alpha 0xdc out of 0xff,
     * about 86% opaque.
     */
    private static final String MASK_COLOR = "#dc000000";
    private static final String LINE_ARC_COLOR = "#eb273f";
    /**
     * The three durations are in milliseconds.
     */
    private static final long INTRO_ANIMATION_DURATION = 500L;
    private static final long FADE_IN_TEXT_DURATION = 400L;
    private static final long LINE_ANIMATION_DURATION =400;
    private SpotlightConfig config = new SpotlightConfig();
    private  Activity activity;
    private SpotlightView spotlightView;
    private SpotlightSequence spotlightSequence;

    public SpotlightManager(Activity act) {
        this.activity = act;
        // activity must be assigned before setConfig, which passes it to both the sequence and the
        // view.
        setConfig();
    }

    private void setConfig() {
        // Spotlights in the sequence are not dismissed by a touch or the back button and use no
        // reveal animation; the single-spotlight methods set their own values for these.
        config.setDismissOnBackpress(false);
        config.setDismissOnTouch(false);
        config.setRevealAnimationEnabled(false);
        config.setFadingTextDuration(FADE_IN_TEXT_DURATION);
        config.setIntroAnimationDuration(INTRO_ANIMATION_DURATION);
        config.setLineAnimationDuration(LINE_ANIMATION_DURATION);
        config.setHeadingTvSize(HEADING_SIZE);
        config.setSubHeadingTvSize(SUBHEADING_SIZE);
        config.setHeadingTvColor(Color.parseColor(HEADING_COLOR));
        config.setSubHeadingTvColor(Color.parseColor(SUBHEADING_COLOR));
        config.setMaskColor(Color.parseColor(MASK_COLOR));
        config.setLineAndArcColor(Color.parseColor(LINE_ARC_COLOR));
        config.setShowTargetArc(true);
        config.setPerformClick(false);
        spotlightSequence = SpotlightSequence.getInstance(activity, config);
        // This configured view is replaced by the one that each showSpotlight or
        // showSpotlightNoDelay call builds.
        spotlightView = new SpotlightView(activity);
        spotlightView.setConfiguration(config);
    }


    public void addSpotlightToSequences(View v, String id,String headingTitle, String subHeadingTitle) {
        spotlightSequence.addSpotlight(v, id,headingTitle,subHeadingTitle);
    }
    public void startSpotlightSequence(){
        // Plays the spotlights queued by addSpotlightToSequences, so queue them first.
        spotlightSequence.startSequence();
    }
    public void showSpotlight(String id,View v, boolean revealAnimationEnabled, String headingTitle, String subHeadingTitle ){
        // The no-argument Handler binds to the calling thread's Looper and throws if there is
        // none, so call this on the main thread; the builder then runs there 400 ms later.
        Handler handler = new Handler();
        handler.postDelayed(() -> {

            // Unlike the sequence config, performClick is true and the reveal animation follows
            // the caller; enableDismissAfterShown is set and id is passed as the usage id.
            spotlightView = new SpotlightView.Builder(activity)
                    .introAnimationDuration(INTRO_ANIMATION_DURATION)
                    .enableRevealAnimation(revealAnimationEnabled)
                    .performClick(true)
                    .fadeinTextDuration(FADE_IN_TEXT_DURATION)
                    .headingTvColor(Color.parseColor(HEADING_COLOR))
                    .headingTvSize(HEADING_SIZE)
                    .headingTvText(headingTitle)
                    .subHeadingTvColor(Color.parseColor(SUBHEADING_COLOR))
                    .subHeadingTvSize(SUBHEADING_SIZE)
                    .subHeadingTvText(subHeadingTitle)
                    .maskColor(Color.parseColor(MASK_COLOR))
                    .target(v)
                    .lineAnimDuration(LINE_ANIMATION_DURATION)
                    .lineAndArcColor(Color.parseColor(LINE_ARC_COLOR))
                    .dismissOnTouch(false)
                    .dismissOnBackPress(false)
                    .enableDismissAfterShown(true)
                    .usageId(id)
                    .show();
        }, 400L);
    }

    public void showSpotlightNoDelay(String id,View v, boolean revealAnimationEnabled, String headingTitle, String subHeadingTitle ){

           // Builds and shows at once on the calling thread, which must be the UI thread because
           // it creates and shows a view.
           spotlightView = new SpotlightView.Builder(activity)
                   .introAnimationDuration(INTRO_ANIMATION_DURATION)
                   .enableRevealAnimation(revealAnimationEnabled)
                   .performClick(true)
                   .fadeinTextDuration(FADE_IN_TEXT_DURATION)
                   .headingTvColor(Color.parseColor(HEADING_COLOR))
                   .headingTvSize(HEADING_SIZE)
                   .headingTvText(headingTitle)
                   .subHeadingTvColor(Color.parseColor(SUBHEADING_COLOR))
                   .subHeadingTvSize(SUBHEADING_SIZE)
                   .subHeadingTvText(subHeadingTitle)
                   .maskColor(Color.parseColor(MASK_COLOR))
                   .target(v)
                   .lineAnimDuration(LINE_ANIMATION_DURATION)
                   .lineAndArcColor(Color.parseColor(LINE_ARC_COLOR))
                   .dismissOnTouch(false)
                   .dismissOnBackPress(false)
                   .enableDismissAfterShown(true)
                   .usageId(id)
                   .show();

    }




}
