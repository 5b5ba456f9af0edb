/*
 * Lets callers reach the screen-share renderer and its host activity, and keep that renderer
 * beneath surfaces drawn on top.
 */
package com.dallara.hpm.hypertalk_meeting_android.video.view.fragments;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import org.webrtc.SurfaceViewRenderer;

public interface ScreenShareVideoView {
    SurfaceViewRenderer getSurfaceViewRenderer();

    FragmentActivity getFragmentActivity();

    void setZRemoteOverlay();

    Activity returnActivity();
}
