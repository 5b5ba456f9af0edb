/*
 * Contract for the main meeting page's helpers, implemented by MainPageInteractorImpl: adding the
 * video fragment, turning room name strings into a room list and adapter, toggling the two side
 * drawers, screen-share alerts, drawable tinting and storing the parsed user. splitRoomArrays has
 * to run before loadRoomAdapter, and loadRoomAdapter before notifyRoomChange, since each uses
 * state the one before it sets.
 */
package com.dallara.hpm.hypertalk_meeting_android.video.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public interface MainPageInteractor {

    void startFragment(FragmentActivity fragmentActivity, FrameLayout frameLayout);

    void splitRoomArrays(ArrayList<String> arrayList);

    void loadRoomAdapter(Context context, RecyclerView roomRecyclerView);

    void bringFooterToFront(DrawerLayout drawer, View viewById);

    void setNavigationOnClickListenerForMenuButton(DrawerLayout drawer);

    void setNavigationOnClickListenerForSwitchPresentersButton(DrawerLayout drawer);

    void screenShareNotAvailable(Activity activity);

    void screenShareHasEnded(Activity activity, DrawerLayout v);

    Drawable setDrawableTint(Activity activity, Drawable d, int type);

    void setUser(JSONObject obj) throws JSONException;

    void notifyRoomChange(int id, RecyclerView roomRecycleView);

    void downloadIcons(ImageView img, Context context, Activity activity);

    void getCameraSuportedPictureSize();
}
