// Stand-in for org.webrtc.SurfaceViewRenderer (io.github.webrtc-sdk:android, whose EGL renderer is native and
// Android-only): a SurfaceView that layouts inflate, takes frames as a VideoSink and reports the first frame
// and resolution changes. Unlike the real one, init() may be called again on an initialised renderer.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private RendererCommon.RendererEvents rendererEvents;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private boolean initialized;
    private boolean firstFrameRendered;
    private int frameWidth;
    private int frameHeight;
    private int frameRotation;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No EGL renderer is made here, so nothing is drawn.
     */
    public synchronized void init(EglBase.Context sharedContext, RendererCommon.RendererEvents events) {
        rendererEvents = events;
        initialized = true;
        firstFrameRendered = false;
    }

    public synchronized void release() {
        initialized = false;
        rendererEvents = null;
    }

    /**
     * Unlike the library, this neither checks for the main thread nor relayouts when the type is
     * unchanged.
     */
    public void setScalingType(RendererCommon.ScalingType scalingType) {
        if (this.scalingType != scalingType) {
            this.scalingType = scalingType;
            post(this::requestLayout);
        }
    }

    @Override
    public synchronized void onFrame(VideoFrame frame) {
        if (!initialized) {
            return;
        }
        if (!firstFrameRendered) {
            firstFrameRendered = true;
            if (rendererEvents != null) {
                rendererEvents.onFirstFrameRendered();
            }
        }
        if (frame.getRotatedWidth() != frameWidth || frame.getRotatedHeight() != frameHeight || frame.getRotation() != frameRotation) {
            frameWidth = frame.getRotatedWidth();
            frameHeight = frame.getRotatedHeight();
            frameRotation = frame.getRotation();
            if (rendererEvents != null) {
                rendererEvents.onFrameResolutionChanged(frameWidth, frameHeight, frameRotation);
            }
        }
    }
}
