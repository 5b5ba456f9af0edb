// Stand-in for com.wooplr.spotlight.SpotlightView (Spotlight, no Maven-served artifact): a mask over the
// activity with a heading and a sub-heading that points at a target view; a usage id is shown only once
// (remembered in the "spotlight" preferences); a touch dismisses it when so configured.
package com.wooplr.spotlight;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SpotlightView extends FrameLayout {
    private SpotlightConfig config = new SpotlightConfig();
    private View target;
    private String headingText = "";
    private String subHeadingText = "";
    private String usageId;
    private boolean dismissAfterShown;
    private Runnable onDismiss;

    public SpotlightView(Activity activity) {
        super(activity);
        setClickable(true);
    }

    public void setConfiguration(SpotlightConfig config) {
        this.config = config;
    }

    /** Used by SpotlightSequence to chain the next spotlight. */
    public void setOnDismiss(Runnable onDismiss) {
        this.onDismiss = onDismiss;
    }

    public SpotlightView setup(View target, String heading, String subHeading, String usageId) {
        this.target = target;
        this.headingText = heading == null ? "" : heading;
        this.subHeadingText = subHeading == null ? "" : subHeading;
        this.usageId = usageId;
        return this;
    }

    public void showOn(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("spotlight", Context.MODE_PRIVATE);
        if (usageId != null && prefs.getBoolean(usageId, false)) {
            dismiss();
            return;
        }
        if (usageId != null) {
            prefs.edit().putBoolean(usageId, true).apply();
        }
        // The whole view is one flat mask with no cutout around the target, and both texts sit
        // centred on screen, whereas the library lights up the target and draws an animated line
        // and arc to text placed beside it.
        setBackgroundColor(config.maskColor);
        LinearLayout texts = new LinearLayout(getContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.addView(text(headingText, config.headingTvSize, config.headingTvColor));
        texts.addView(text(subHeadingText, config.subHeadingTvSize, config.subHeadingTvColor));
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(texts, params);
        setOnClickListener(v -> {
            if (config.dismissOnTouch || dismissAfterShown) {
                if (config.performClick && target != null) {
                    target.performClick();
                }
                dismiss();
            }
        });
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private TextView text(String value, int size, int color) {
        TextView textView = new TextView(getContext());
        textView.setText(value);
        textView.setTextSize(size);
        textView.setTextColor(color);
        return textView;
    }

    private void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (onDismiss != null) {
            onDismiss.run();
        }
    }

    public static class Builder {
        private final Activity activity;
        private final SpotlightConfig config = new SpotlightConfig();
        private View target;
        private String heading;
        private String subHeading;
        private String usageId;
        private boolean dismissAfterShown;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * This and the other animation, fade, line and arc settings go into the config, but showOn
         * never reads them, so here they change nothing.
         */
        public Builder introAnimationDuration(long duration) {
            config.setIntroAnimationDuration(duration);
            return this;
        }

        public Builder enableRevealAnimation(boolean enable) {
            config.setRevealAnimationEnabled(enable);
            return this;
        }

        public Builder performClick(boolean performClick) {
            config.setPerformClick(performClick);
            return this;
        }

        public Builder fadeinTextDuration(long duration) {
            config.setFadingTextDuration(duration);
            return this;
        }

        public Builder headingTvColor(int color) {
            config.setHeadingTvColor(color);
            return this;
        }

        public Builder headingTvSize(int size) {
            config.setHeadingTvSize(size);
            return this;
        }

        public Builder headingTvText(String text) {
            heading = text;
            return this;
        }

        public Builder subHeadingTvColor(int color) {
            config.setSubHeadingTvColor(color);
            return this;
        }

        public Builder subHeadingTvSize(int size) {
            config.setSubHeadingTvSize(size);
            return this;
        }

        public Builder subHeadingTvText(String text) {
            subHeading = text;
            return this;
        }

        public Builder maskColor(int color) {
            config.setMaskColor(color);
            return this;
        }

        public Builder target(View view) {
            target = view;
            return this;
        }

        public Builder lineAnimDuration(long duration) {
            config.setLineAnimationDuration(duration);
            return this;
        }

        public Builder lineAndArcColor(int color) {
            config.setLineAndArcColor(color);
            return this;
        }

        public Builder dismissOnTouch(boolean dismiss) {
            config.setDismissOnTouch(dismiss);
            return this;
        }

        /**
         * This view has no back-key handling, so in this stub the spotlight stays up on back press
         * even when this is set, unlike the library.
         */
        public Builder dismissOnBackPress(boolean dismiss) {
            config.setDismissOnBackpress(dismiss);
            return this;
        }

        public Builder enableDismissAfterShown(boolean enable) {
            dismissAfterShown = enable;
            return this;
        }

        public Builder usageId(String id) {
            usageId = id;
            return this;
        }

        public SpotlightView show() {
            SpotlightView view = new SpotlightView(activity);
            view.setConfiguration(config);
            view.dismissAfterShown = dismissAfterShown;
            view.setup(target, heading, subHeading, usageId).showOn(activity);
            return view;
        }
    }
}
