// Stand-in for com.wooplr.spotlight.utils.SpotlightSequence (Spotlight, no Maven-served artifact): shows the
// queued spotlights one after another, each once its predecessor is dismissed.
package com.wooplr.spotlight.utils;

import android.app.Activity;
import android.view.View;

import com.wooplr.spotlight.SpotlightConfig;
import com.wooplr.spotlight.SpotlightView;

import java.util.ArrayDeque;

/**
 * SpotlightSequence.java
 */
public class SpotlightSequence {
    private static SpotlightSequence instance;
    private final Activity activity;
    private final SpotlightConfig config;
    private final ArrayDeque<Object[]> queue = new ArrayDeque<>();

    private SpotlightSequence(Activity activity, SpotlightConfig config) {
        this.activity = activity;
        this.config = config;
    }

    public static SpotlightSequence getInstance(Activity activity, SpotlightConfig config) {
        if (instance == null || instance.activity != activity) {
            instance = new SpotlightSequence(activity, config);
        }
        return instance;
    }

    public SpotlightSequence addSpotlight(View target, String usageId, String title, String subTitle) {
        queue.add(new Object[]{target, usageId, title, subTitle});
        return this;
    }

    public void startSequence() {
        Object[] next = queue.poll();
        if (next == null) {
            instance = null;
            return;
        }
        SpotlightView view = new SpotlightView(activity);
        view.setConfiguration(config);
        view.setOnDismiss(this::startSequence);
        view.setup((View) next[0], (String) next[2], (String) next[3], (String) next[1]).showOn(activity);
    }
}
