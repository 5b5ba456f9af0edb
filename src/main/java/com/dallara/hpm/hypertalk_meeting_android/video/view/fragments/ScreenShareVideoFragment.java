/*
 * Displays a remote screen-share stream in a WebRTC SurfaceViewRenderer kept beneath on-top
 * surfaces. The renderer is initialised in onCreateView with the host's shared EGL context. Unless
 * GlobalStaticData.logout is set, it is released in onPause and re-initialised in onResume. The
 * global isPause flag links the two: onPause sets it, and onResume re-initialises only when it
 * finds the flag set, then clears it. VideoFragment reads and writes the same flag.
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
import com.dallara.hpm.hypertalk_meeting_android.video.presenter.VideoFragmentPresenter;
import com.dallara.hpm.hypertalk_meeting_android.video.view.activity.MainPageActivityView;

import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

/**
 * Fragment showing a remote screen share stream.
 */
public class ScreenShareVideoFragment extends Fragment implements ScreenShareVideoView {
    private SurfaceViewRenderer remoteScreenRender;
    private VideoFragment.OnFragmentInteractionListener mListener;
    private VideoFragmentPresenter videoFragmentPresenter;
    private FragmentActivity activity;

    public ScreenShareVideoFragment() {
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
        View rootView = inflater.inflate(R.layout.fragment_screen_share_video, container, false);
        remoteScreenRender = rootView.findViewById(R.id.remote_renderer_screen);
        // Must be assigned before the next line, because getFragmentActivity returns this cached
        // field.
        activity = getActivity();
        remoteScreenRender.init(((MainPageActivityView) getFragmentActivity()).getEglBase().getEglBaseContext(), null);
        remoteScreenRender.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        // Keeps this surface below the local preview, which is set on top.
        remoteScreenRender.setZOrderOnTop(false);

        return rootView;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public SurfaceViewRenderer getSurfaceViewRenderer() {
        return remoteScreenRender;
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return activity;
    }

    @Override
    public void setZRemoteOverlay() {
        this.remoteScreenRender.setZOrderOnTop(false);

    }

    @Override
    public void onPause() {
        super.onPause();
        // While logging out, the renderer is left as is and isPause is not touched.
        if (!GlobalStaticData.logout) {


            // isPause is one global shared with VideoFragment. If both fragments pause, whichever
            // resumes first clears it, and the other then skips its re-initialisation.
            GlobalStaticData.isPause = true;
            if (remoteScreenRender != null) {
                remoteScreenRender.release();
                remoteScreenRender.destroyDrawingCache();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!GlobalStaticData.logout) {
            if (GlobalStaticData.isPause) {
                GlobalStaticData.isPause = false;
                if (remoteScreenRender.isEnabled()) {
                    try {
                        // init on a renderer that is already initialised throws. That case is
                        // logged, and the scaling and z-order lines after it are skipped.
                        remoteScreenRender.init(((MainPageActivityView) getFragmentActivity()).getEglBase().getEglBaseContext(), null);
                        remoteScreenRender.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                        this.remoteScreenRender.setZOrderOnTop(false);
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

    /**
     * Releases the renderer when the view was created and does nothing otherwise.
     */
    public void destroyRemoteRenderer(){
        if(remoteScreenRender!=null) {
            remoteScreenRender.destroyDrawingCache();
            remoteScreenRender.release();
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
