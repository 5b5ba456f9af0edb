/*
 * Shows the local camera preview in a WebRTC SurfaceViewRenderer, with a placeholder showing the
 * user's initials when local video is off. onCreateView caches the host activity and initialises
 * the renderer with the EGL context that the host exposes through MainPageActivityView.
 * setTransmissionState swaps renderer and placeholder and records the choice in
 * GlobalStaticData.localPeerNoVideo. onDestroy releases the renderer.
 */
package com.dallara.hpm.hypertalk_meeting_android.video.view.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.Logger;
import com.dallara.hpm.hypertalk_meeting_android.video.view.activity.MainPageActivityView;

import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

/**
 * Fragment showing the local camera preview.
 */
public class LocalVideoFragment extends Fragment implements LocalVideoFragmentView{
    private SurfaceViewRenderer localRenderer;
    private TextView no_local_presenter_video;
    private FrameLayout local_renderer_no_transmission;
    private OnFragmentInteractionListener mListener;
    /**
     * Set in onCreateView, so getFragmentActivity returns null before the view exists.
     */
    private FragmentActivity fragmentActivity;
    public LocalVideoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Assigned before the init below, which reads it back through getFragmentActivity.
        fragmentActivity = getActivity();
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_local_video, container, false);
        localRenderer = rootView.findViewById(R.id.local_renderer);
        // The cast throws ClassCastException if the host does not implement MainPageActivityView.
        // The null argument means no renderer event callbacks.
        localRenderer.init(((MainPageActivityView) getFragmentActivity()).getEglBase().getEglBaseContext(), null);
        localRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        // On-top z-order with media overlay places this preview above the remote surfaces, which
        // both use setZOrderOnTop(false).
        localRenderer.setZOrderOnTop(true);
        localRenderer.setZOrderMediaOverlay(true);
        local_renderer_no_transmission = rootView.findViewById(R.id.local_renderer_no_transmission);
        no_local_presenter_video = rootView.findViewById(R.id.no_local_presenter_video);
        return rootView;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.LogError("LocalVideoFragment","OnDestroy local video framnet");

        // Releases the renderer when the fragment is destroyed; the null check there covers a
        // fragment whose view was never created.
        destroyRemoteRenderer();
    }

    /**
     * Callback for interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public void setTransmissionState(boolean activeVideoState) {
        // Returns without any change before the view is created or while the fragment is not
        // visible. A call made then is lost, and localPeerNoVideo keeps its old value.
        if(!isVisible() || local_renderer_no_transmission == null || localRenderer == null){
            return;
        }
        // True means video is off: the flag is set, the initials placeholder is brought to the
        // front and the renderer is hidden. False reverses all three.
        if (activeVideoState) {
            GlobalStaticData.localPeerNoVideo = true;
            local_renderer_no_transmission.setVisibility(View.VISIBLE);
            local_renderer_no_transmission.bringToFront();
            no_local_presenter_video.setText(GlobalStaticData.userParameters.constructInitials());
            localRenderer.setVisibility(View.GONE);
        } else {
            GlobalStaticData.localPeerNoVideo = false;
            local_renderer_no_transmission.setVisibility(View.GONE);
            localRenderer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public SurfaceViewRenderer getSurfaceViewRenderer() {
        return localRenderer;
    }

    /**
     * Despite its name, it releases the local renderer, clearing its drawing cache first.
     */
    public void destroyRemoteRenderer(){
        if(localRenderer!=null) {
            localRenderer.destroyDrawingCache();
            localRenderer.release();
            Logger.LogError("VideoFragment","Destroyed Local Renderer");
        }
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return fragmentActivity;
    }

    /**
     * Restores the on-top z-order set in onCreateView. It throws NullPointerException if called
     * before the view exists.
     */
    @Override
    public void setLocalZOverlay() {
        this.localRenderer.setZOrderOnTop(true);
    }
}
