/*
 * Presenter contract for the main meeting page. The activity calls these methods to set up drawer
 * buttons, the room list and its adapter, screen share notices, footer order, icon tinting and
 * downloads, camera picture sizes and the current user from JSON. notifyRoomChange takes the
 * position of the changed room.
 */
package com.dallara.hpm.hypertalk_meeting_android.video.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;

import org.json.JSONObject;

public interface MainPagePresenter {
    /* Main page function */
    void setNavigationOnClickListenerForMenuButton(DrawerLayout mDrawer);
    void loadRoomAdapter();

    void screenShareNotAvailable();

    void screenShareHasEnded(DrawerLayout mDrawer);

    void splitRoomsToArray();
    void bringFooterToFront(DrawerLayout mDrawer, View pin);
    void setNavigationOnClickListenerForSwitchPresentersButton(DrawerLayout mDrawer);

    Drawable setDrawableTint(Activity activity, Drawable drawable, int tint);

    void getCameraSupportedPictureSize();
    void downloadIcons(ImageView mExitButton, Context context, Activity activity);

    void setUser(JSONObject json);

    void notifyRoomChange(int position);
}
