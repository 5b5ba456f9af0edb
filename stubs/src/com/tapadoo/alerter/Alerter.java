// Stand-in for com.tapadoo.alerter:alerter (not served by any registry here): a small banner view
// added to the top of the activity's decor view, hidden after its duration, by a swipe or by hide().
// Only the members the app calls.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

/**
 * Alerts here appear and go at once, with none of the library's slide-in and slide-out animations:
 * show() adds the banner straight to the top of the decor view, and a timeout, a swipe or hide()
 * takes it straight out again.
 */
public final class Alerter {
    private static WeakReference<View> current = new WeakReference<>(null);

    private final Activity activity;
    private final LinearLayout view;
    private final TextView title;
    private final TextView text;
    private final ImageView icon;
    private long duration = 3000L;

    private Alerter(Activity activity) {
        this.activity = activity;
        view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad * 2, pad, pad);
        view.setBackgroundColor(Color.DKGRAY);
        icon = new ImageView(activity);
        icon.setVisibility(View.GONE);
        view.addView(icon);
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        title = new TextView(activity);
        title.setTextColor(Color.WHITE);
        text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        texts.addView(title);
        texts.addView(text);
        view.addView(texts);
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(String value) {
        title.setText(value);
        title.setVisibility(value == null || value.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    public Alerter setText(String value) {
        text.setText(value);
        return this;
    }

    public Alerter setDuration(long millis) {
        duration = millis;
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        view.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        return this;
    }

    public Alerter setIcon(int drawableRes) {
        icon.setImageResource(drawableRes);
        icon.setVisibility(View.VISIBLE);
        return this;
    }

    public Alerter hideIcon() {
        icon.setVisibility(View.GONE);
        return this;
    }

    public Alerter enableSwipeToDismiss() {
        view.setOnTouchListener(new View.OnTouchListener() {
            float downX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getRawX();
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        && Math.abs(event.getRawX() - downX) > v.getWidth() / 3f) {
                    remove(v);
                }
                return true;
            }
        });
        return this;
    }

    /** Replaces any alert still showing, like the library does; on the UI thread, as the library does. */
    public void show() {
        activity.runOnUiThread(() -> {
            hide();
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            current = new WeakReference<>(view);
            view.postDelayed(() -> remove(view), duration);
        });
    }

    public static boolean isShowing() {
        View v = current.get();
        return v != null && v.getParent() != null;
    }

    public static void hide() {
        View v = current.get();
        if (v != null) {
            remove(v);
        }
    }

    private static void remove(View v) {
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        if (current.get() == v) {
            current = new WeakReference<>(null);
        }
    }
}
