package com.dallara.hpm.hypertalk_meeting_android.video.view.fragments;

import androidx.fragment.app.FragmentActivity;

import org.webrtc.SurfaceViewRenderer;

/**
 * Exposes the local preview renderer and host activity, and lets callers put the preview back on
 * top.
 */
public interface LocalVideoFragmentView {
    FragmentActivity getFragmentActivity();

    SurfaceViewRenderer getSurfaceViewRenderer();

    void setLocalZOverlay();
}
