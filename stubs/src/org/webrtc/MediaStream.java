// Stand-in for org.webrtc.MediaStream (io.github.webrtc-sdk:android, Android-only native code): a labelled
// set of audio and video tracks.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaStream {
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<VideoTrack> videoTracks = new ArrayList<>();
    private final String id;

    MediaStream(String id) {
        this.id = id;
    }

    /**
     * The real method lists the track only after the native stream accepts it; here the add always
     * returns true.
     */
    public boolean addTrack(AudioTrack track) {
        return audioTracks.add(track);
    }

    public boolean addTrack(VideoTrack track) {
        return videoTracks.add(track);
    }

    public boolean removeTrack(AudioTrack track) {
        return audioTracks.remove(track);
    }

    public boolean removeTrack(VideoTrack track) {
        return videoTracks.remove(track);
    }

    public String getId() {
        return id;
    }

    /** Like the real one: removes and disposes every track. */
    public void dispose() {
        while (!audioTracks.isEmpty()) {
            audioTracks.remove(0).dispose();
        }
        while (!videoTracks.isEmpty()) {
            videoTracks.remove(0).dispose();
        }
    }

    @Override
    public String toString() {
        return "[" + id + ":A=" + audioTracks.size() + ":V=" + videoTracks.size() + "]";
    }
}
