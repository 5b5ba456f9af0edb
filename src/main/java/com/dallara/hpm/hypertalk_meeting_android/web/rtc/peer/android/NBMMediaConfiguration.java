/*
 * Holds a fixed set of media choices, all set once in the constructor and only read afterwards:
 * which audio and video codec to use and a bandwidth for each, the NBMVideoFormat expected for
 * received video, and whether the local stream opens on the front or back camera.
 */
package com.dallara.hpm.hypertalk_meeting_android.web.rtc.peer.android;

/**
 * Media settings a NBMWebRTCPeer is built with: codecs and their bandwidths, the format video is received
 * in, and the camera the local stream starts with.
 */
public class NBMMediaConfiguration {

    /**
     * This enum and the two codec enums each hold one constant, so a configuration can name no
     * other renderer or codec.
     */
    public enum NBMRendererType { OPENGLES }

    public enum NBMAudioCodec { OPUS }

    public enum NBMVideoCodec { VP8 }

    public enum NBMCameraPosition { FRONT, BACK }

    /**
     * Width and height in pixels, the image format (an android.graphics.PixelFormat value) and the
     * frames per second.
     */
    public static class NBMVideoFormat {
        /**
         * Public final fields make a format a plain value that cannot change once constructed.
         */
        public final int width;
        public final int heigth;
        public final int imageFormat;
        /**
         * A double, so a fractional rate such as 29.97 can be given.
         */
        public final double frameRate;

        public NBMVideoFormat(int width, int heigth, int imageFormat, double frameRate) {
            this.width = width;
            this.heigth = heigth;
            this.imageFormat = imageFormat;
            this.frameRate = frameRate;
        }
    }

    private final NBMRendererType rendererType;
    private final NBMAudioCodec audioCodec;
    /**
     * Bandwidths are plain ints with no unit or range check here; the getters return exactly what
     * the caller passed.
     */
    private final int audioBandwidth;
    private final NBMVideoCodec videoCodec;
    private final int videoBandwidth;
    private final NBMVideoFormat receiverVideoFormat;
    private final NBMCameraPosition cameraPosition;

    /**
     * Each argument is stored as given and nothing is validated, so a null codec, format or camera
     * position is kept and later returned by its getter.
     */
    public NBMMediaConfiguration(NBMRendererType rendererType, NBMAudioCodec audioCodec, int audioBandwidth,
                                 NBMVideoCodec videoCodec, int videoBandwidth, NBMVideoFormat receiverVideoFormat,
                                 NBMCameraPosition cameraPosition) {
        this.rendererType = rendererType;
        this.audioCodec = audioCodec;
        this.audioBandwidth = audioBandwidth;
        this.videoCodec = videoCodec;
        this.videoBandwidth = videoBandwidth;
        this.receiverVideoFormat = receiverVideoFormat;
        this.cameraPosition = cameraPosition;
    }

    public NBMAudioCodec getAudioCodec() {
        return audioCodec;
    }

    public int getAudioBandwidth() {
        return audioBandwidth;
    }

    public NBMVideoCodec getVideoCodec() {
        return videoCodec;
    }

    public int getVideoBandwidth() {
        return videoBandwidth;
    }

    public NBMVideoFormat getReceiverVideoFormat() {
        return receiverVideoFormat;
    }

    public NBMCameraPosition getCameraPosition() {
        return cameraPosition;
    }
}
