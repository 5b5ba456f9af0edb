/*
 * Shows the remote presenter's video in a WebRTC SurfaceViewRenderer kept beneath on-top surfaces.
 * The renderer gets the host's shared EGL context through MainPageActivityView when the view is
 * created. It is released on pause, re-initialised on resume through the global isPause flag, and
 * released again on destroy. initRenderer lets callers re-initialise it on demand, and
 * GlobalStaticData.logout suppresses the pause and resume handling.
 */
package com.dallara.hpm.hypertalk_meeting_android.video.view.fragments;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.Logger;
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.VideoFragmentPresenter;
import com.dallara.hpm.hypertalk_meeting_android.video.view.activity.MainPageActivityView;

import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

/**
 * Fragment showing the remote presenter video.
 */
public class VideoFragment extends Fragment implements VideoFragmentView {
    private SurfaceViewRenderer remoteRender;
    private OnFragmentInteractionListener mListener;
    private VideoFragmentPresenter videoFragmentPresenter;
    private FragmentActivity activity;

    public VideoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        this.remoteRender = view.findViewById(R.id.remote_renderer3);
        activity = getActivity();
        // activity is assigned just above because initiateSurfaceView reads it through
        // getFragmentActivity.
        initiateSurfaceView();
        return view;
    }
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Releases before init so that a renderer already set up is initialised again from scratch. If
     * the layout lacks the renderer id, nothing is set up.
     */
    private void initiateSurfaceView(){
        if(remoteRender!=null) {
            remoteRender.destroyDrawingCache();
            remoteRender.release();
            remoteRender.init(((MainPageActivityView) getFragmentActivity()).getEglBase().getEglBaseContext(), null);
            remoteRender.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            this.remoteRender.setZOrderOnTop(false);
        }
    }

    /**
     * Unlike initiateSurfaceView, it does not release first. An init on an already initialised
     * renderer throws and is printed, but scaling and z-order are still applied. Throws
     * NullPointerException if called before onCreateView.
     */
    public void initRenderer() {
        try {
            remoteRender.init(((MainPageActivityView) getFragmentActivity()).getEglBase().getEglBaseContext(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteRender.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        this.remoteRender.setZOrderOnTop(false);
    }
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public SurfaceViewRenderer getSurfaceViewRenderer() {
        // Returns null until onCreateView has run.
        Logger.LogWarrning("VideoFragment", "SurfaceViewRenderer get:" + remoteRender);
        Logger.LogWarrning("VideoFragment", "SurfaceViewRenderer get 2:" + remoteRender);
        return remoteRender;
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return activity;
    }

    @Override
    public void setZRemoteOverlay() {
        this.remoteRender.setZOrderOnTop(false);

    }

    @Override
    public void onPause() {
        super.onPause();
        if (!GlobalStaticData.logout) {


            // Global flag that onResume checks; ScreenShareVideoFragment also sets it.
            GlobalStaticData.isPause = true;
            if (this.remoteRender != null) {
                // Released on pause. onResume rebuilds it only if isPause is still set when it
                // runs.
                this.remoteRender.release();
                this.remoteRender.destroyDrawingCache();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!GlobalStaticData.logout) {
            if (GlobalStaticData.isPause) {
                GlobalStaticData.isPause = false;
                // Skipped when the view was never created or the renderer is disabled, which
                // leaves it released.
                if (remoteRender != null && remoteRender.isEnabled()) {
                    try {
                        this.remoteRender.init(((MainPageActivityView) getFragmentActivity()).getEglBase().getEglBaseContext(), null);
                        this.remoteRender.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                        this.remoteRender.setZOrderOnTop(false);
                    } catch (Exception e) {
                        GlobalStaticData.log("VideoFragment", "Already initialized");
                    }
                }
            }
        }


    }

    @Override
    public Activity returnActivity() {
        return activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.LogError("VdieoFragment","OnDestroy video framnet");

        // Releases once more on destroy; after a pause without a later resume, this is a second
        // release.
        destroyRemoteRenderer();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Public, so callers can release the renderer before onDestroy, which also calls it.
     */
    public void destroyRemoteRenderer(){
        if(remoteRender!=null) {
            remoteRender.destroyDrawingCache();
            remoteRender.release();
            Logger.LogError("VideoFragment","Destroyed Remote Renderer");
        }
    }
}
