/*
 * Contract between the main meeting screen and the fragments and helpers it hosts. It exposes the
 * host activity, its recycler views, drawer and video fragments, and UI callbacks for presenter,
 * camera, loading and streaming state. Each of the three video fragments casts its host activity
 * to this type and calls getEglBase to initialise its WebRTC renderer. The host must therefore
 * implement this interface and have the EGL context ready before any fragment view is inflated.
 */
package com.dallara.hpm.hypertalk_meeting_android.video.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dallara.hpm.hypertalk_meeting_android.models.Adapters.NewParticipantsAdapter;
import com.dallara.hpm.hypertalk_meeting_android.video.view.fragments.LocalVideoFragment;
import com.dallara.hpm.hypertalk_meeting_android.video.view.fragments.ScreenShareVideoFragment;
import com.dallara.hpm.hypertalk_meeting_android.video.view.fragments.VideoFragment;

import java.util.ArrayList;

import org.webrtc.EglBase;

public interface MainPageActivityView {
    Activity getActivity();

    Context getContext();

    RecyclerView getNewRvParticipants();

    RecyclerView getRvParticipants();

    DrawerLayout getmDrawer();

    /**
     * Accessors for the fragments that show remote video, screen share and local preview.
     */
    VideoFragment getVideoFragment();

    ScreenShareVideoFragment getScreenShareVideoFragment();

    LocalVideoFragment getLocalVideoFragment();

    ProgressDialog getProgressDialog();

    void setFooterVisible(boolean visible);

    void changeApperance(String text);

    /**
     * Each video fragment passes this context to its renderer's init in onCreateView, and again on
     * resume, so it must be non-null by then.
     */
    EglBase getEglBase();

    FrameLayout getVideoContainer();

    void onAudioPresentersAvailable();

    void onRefreshAudioUsersList();

    void onParticipantsAdapterCreated(NewParticipantsAdapter participantsAdapter);

    RecyclerView getRoomRecyclerView();

    void videoFragmentStart();

    void changeCameraOnOff(String cameraOnOff);

    void moderatorCameraStatus(String cameraOnOff);

    void changeLoadingCircleStatus(boolean show, String message);

    ArrayList<String> getRoomsArray();

    void loadParticipantAdapter();

    void changeStatus();

    void pauseCheck();

    void changePresenterFalse();

    void displayNoLiveImage();

    void displayNoLiveStream();

    String socketListner();

    Drawable setDrawableTint(Drawable drawable, int dirtyColor);
}
