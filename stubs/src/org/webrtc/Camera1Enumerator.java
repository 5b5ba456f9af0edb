// Stand-in for org.webrtc.Camera1Enumerator (io.github.webrtc-sdk:android, whose capture goes through the
// device's camera and native code): the device has a back and a front camera, and a capturer delivers blank
// frames of the requested size and rate to its observer until stopped.
package org.webrtc;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class Camera1Enumerator {
    /**
     * Every device lists these same two cameras, whatever cameras it really has.
     */
    private static final String[] DEVICES = {"Camera 0, Facing back, Orientation 90", "Camera 1, Facing front, Orientation 270"};

    /**
     * captureToTexture is ignored here.
     */
    public Camera1Enumerator(boolean captureToTexture) {
    }

    public String[] getDeviceNames() {
        return DEVICES.clone();
    }

    public boolean isFrontFacing(String deviceName) {
        return deviceName != null && deviceName.contains("Facing front");
    }

    /**
     * The events handler is dropped, so it never hears of the camera opening, its first frame or
     * errors, as it would from the library.
     */
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        for (String device : DEVICES) {
            if (device.equals(deviceName)) {
                return new DeviceCapturer(deviceName);
            }
        }
        return null;
    }

    private static final class DeviceCapturer implements CameraVideoCapturer {
        private String deviceName;
        private CapturerObserver observer;
        private SurfaceTextureHelper helper;
        private ScheduledExecutorService timer;
        private ScheduledFuture<?> capture;
        private int width;
        private int height;

        DeviceCapturer(String deviceName) {
            this.deviceName = deviceName;
        }

        @Override
        public synchronized void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
            helper = surfaceTextureHelper;
            observer = capturerObserver;
        }

        @Override
        public synchronized void startCapture(int width, int height, int framerate) {
            if (observer == null) {
                throw new IllegalStateException("CameraCapturer must be initialized before calling startCapture.");
            }
            if (capture != null) {
                return;
            }
            this.width = width;
            this.height = height;
            if (timer == null) {
                timer = Executors.newSingleThreadScheduledExecutor(r -> {
                    Thread thread = new Thread(r, helper != null ? helper.getThreadName() : "CameraCapturer");
                    thread.setDaemon(true);
                    return thread;
                });
            }
            long period = 1000L / Math.max(1, framerate);
            // No camera is opened; instead this timer produces frames at the requested rate.
            capture = timer.scheduleAtFixedRate(this::captureFrame, 0, period, TimeUnit.MILLISECONDS);
            observer.onCapturerStarted(true);
        }

        private void captureFrame() {
            CapturerObserver target;
            int rotation;
            synchronized (this) {
                target = observer;
                rotation = deviceName.contains("Facing front") ? 270 : 90;
            }
            if (target != null) {
                target.onFrameCaptured(new VideoFrame(width, height, rotation));
            }
        }

        @Override
        public synchronized void stopCapture() {
            if (capture != null) {
                capture.cancel(false);
                capture = null;
                observer.onCapturerStopped();
            }
        }

        @Override
        public void switchCamera(CameraSwitchHandler switchEventsHandler) {
            boolean front;
            synchronized (this) {
                deviceName = deviceName.equals(DEVICES[0]) ? DEVICES[1] : DEVICES[0];
                front = deviceName.contains("Facing front");
            }
            if (switchEventsHandler != null) {
                switchEventsHandler.onCameraSwitchDone(front);
            }
        }

        @Override
        public synchronized void dispose() {
            stopCapture();
            if (timer != null) {
                timer.shutdownNow();
                timer = null;
            }
            observer = null;
        }
    }
}
