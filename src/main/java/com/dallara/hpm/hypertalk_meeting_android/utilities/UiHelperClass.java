/*
 * Static helpers that set a view's visibility from any thread by posting the change through
 * Activity.runOnUiThread, which runs it at once when already on the UI thread. Each takes a
 * Boolean flag: true makes the view VISIBLE, false makes it INVISIBLE.
 */
package com.dallara.hpm.hypertalk_meeting_android.utilities;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class UiHelperClass {

    /**
     * INVISIBLE keeps the view's space in the layout, unlike GONE; a null Boolean throws when
     * unboxed inside the posted lambda.
     */
    public static void setVisibilityImageView(Activity activity, ImageView imageView, Boolean hided) {
        activity.runOnUiThread(() -> {
            if (hided) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        });
    }

    public static void setVisibilityEditText(Activity activity, EditText editText, Boolean hided) {
        activity.runOnUiThread(() -> {
            if (hided) {
                editText.setVisibility(View.VISIBLE);
            } else {
                editText.setVisibility(View.INVISIBLE);
            }
        });
    }

    public static void setVisibilityTextView(Activity activity, TextView textView, Boolean hided) {
        activity.runOnUiThread(() -> {
            if (hided) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.INVISIBLE);
            }
        });
    }

    public static void setVisibilityRelativLayout(Activity activity, RelativeLayout rl_main, Boolean hided) {
        activity.runOnUiThread(() -> {
            if (hided) {
                rl_main.setVisibility(View.VISIBLE);
            } else {
                rl_main.setVisibility(View.INVISIBLE);
            }
        });
    }

    public static void setVisibilityRecicleView(Activity activity, RecyclerView rv, Boolean hided) {
        activity.runOnUiThread(() -> {
            if (hided) {
                rv.setVisibility(View.VISIBLE);
            } else {
                rv.setVisibility(View.INVISIBLE);
            }
        });
    }
}
