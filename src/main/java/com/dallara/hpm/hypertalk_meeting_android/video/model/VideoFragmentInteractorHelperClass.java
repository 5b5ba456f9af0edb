/*
 * Helpers for a WebRTC video session. They build the JSON bodies for ICE candidates and steer an
 * NBMWebRTCPeer's camera and local tracks from "on", "off" and "front" strings. They also toggle
 * tracks across a map of remote MediaStreams keyed by tag, and move users between the presenter
 * slot and the audio user list. The class holds no state of its own: every method works on its
 * arguments or on shared static fields in GlobalStaticData.
 */
package com.dallara.hpm.hypertalk_meeting_android.video.model;

import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.User;
import com.dallara.hpm.hypertalk_meeting_android.web.rtc.peer.android.NBMMediaConfiguration;
import com.dallara.hpm.hypertalk_meeting_android.web.rtc.peer.android.NBMWebRTCPeer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaStream;
import org.webrtc.SurfaceViewRenderer;

public class VideoFragmentInteractorHelperClass {

    private final static String TAG = "VFIHelperClass";

    /**
     * Builds the inner candidate object with keys candidate, sdpMid and sdpMLineIndex, which is
     * the shape iceJsonCandidate takes as its candidate argument. A JSONException is only logged,
     * so the caller can get an object that lacks the later keys.
     */
    public JSONObject iceJsonCand(String sdp, String sdpMid,int sdpMLineIndex){
        JSONObject sdpJson = new JSONObject();
        try {
            sdpJson.put("candidate", sdp);
            sdpJson.put("sdpMid", sdpMid);
            sdpJson.put("sdpMLineIndex", sdpMLineIndex);

        } catch (JSONException e) {
            GlobalStaticData.log(TAG,"onIceCandidate() -> ERROR MESSAGE: " + e.getMessage());
        }
        return sdpJson;
    }

    /**
     * Wraps a candidate with the sender id from GlobalStaticData.userParameters, the presenter and
     * the type. Any exception, including one raised while reading the sender id, is logged, and
     * the partly built object is returned instead of thrown.
     */
    public JSONObject iceJsonCandidate(String presenterVideoNum, String type, JSONObject candidate){
        JSONObject iceJson = new JSONObject();
        try {
            iceJson.put("candidate", candidate);
            iceJson.put("sender", GlobalStaticData.userParameters.getId());
            iceJson.put("presenter", presenterVideoNum);
            iceJson.put("type", type);
        } catch (Exception e) {
            GlobalStaticData.log(TAG,"onIceCandidate() -> ERROR MESSAGE: " + e.getMessage());
        }
        return iceJson;
    }

    /**
     * Switches only when the camera is not already on the wanted side, because
     * switchCameraPosition flips between the two. Any value other than "front" selects the back
     * camera, and cameraPosition must not be null.
     */
    public void selectCamera(NBMWebRTCPeer nbmWebRTCPeer, String cameraPosition){
        if(cameraPosition.equals("front")){
            if(!nbmWebRTCPeer.hasCameraPosition(NBMMediaConfiguration.NBMCameraPosition.FRONT)){
                nbmWebRTCPeer.switchCameraPosition();
            }
        } else {
            if(!nbmWebRTCPeer.hasCameraPosition(NBMMediaConfiguration.NBMCameraPosition.BACK)){
                nbmWebRTCPeer.switchCameraPosition();
            }
        }
    }

    /**
     * Values other than "on" and "off" leave that track as it is, so video "keep" with audio "off"
     * only mutes audio. The two single-track methods below follow the same rule.
     */
    public void mediaResourcesStatus(NBMWebRTCPeer nbmWebRTCPeer, String video, String audio){
        if(video.equals("on")){
            nbmWebRTCPeer.enableVideo(true);
        } else if(video.equals("off")){
            nbmWebRTCPeer.enableVideo(false);
        }
        if(audio.equals("on")){
            nbmWebRTCPeer.enableAudio(true);
        } else if(audio.equals("off")){
            nbmWebRTCPeer.enableAudio(false);
        }
    }

    public void audioResourcesStatus(NBMWebRTCPeer nbmWebRTCPeer, String audio){
        if(audio.equals("on")){
            nbmWebRTCPeer.enableAudio(true);
        } else if(audio.equals("off")){
            nbmWebRTCPeer.enableAudio(false);
        }
    }
    public void videoResourcesStatus(NBMWebRTCPeer nbmWebRTCPeer, String video){
        if(video.equals("on")){
            nbmWebRTCPeer.enableVideo(true);
        } else if(video.equals("off")){
            nbmWebRTCPeer.enableVideo(false);
        }
    }
    public void setMasterRanderer(NBMWebRTCPeer nbmWebRTCPeer, SurfaceViewRenderer surfaceViewRenderer, MediaStream mediaStream){
        nbmWebRTCPeer.registerMasterRenderer(surfaceViewRenderer);
        nbmWebRTCPeer.attachRendererToRemoteStream(surfaceViewRenderer,mediaStream);
    }
    public void pauseMedia(HashMap<String, MediaStream> mediaStreamHashMap,Boolean videoPause, Boolean audioPause){
        if(mediaStreamHashMap.get("moderator-video") != null){
            if(mediaStreamHashMap.get("moderator-video").videoTracks.size() > 1)
                mediaStreamHashMap.get("moderator-video").videoTracks.get(0).setEnabled(videoPause);
            if(mediaStreamHashMap.get("moderator-video").audioTracks.size() > 1)
                mediaStreamHashMap.get("moderator-video").audioTracks.get(0).setEnabled(audioPause);
        }
        // Every entry, moderator-video included, has its first audio and then its first video
        // track set. An entry with a null stream or no audio track is logged and skipped, and the
        // loop goes on to the next entry.
        for(HashMap.Entry<String, MediaStream> entry : mediaStreamHashMap.entrySet()){
            try{
                mediaStreamHashMap.get(entry.getKey()).audioTracks.get(0).setEnabled(audioPause);
                mediaStreamHashMap.get(entry.getKey()).videoTracks.get(0).setEnabled(videoPause);
            }catch (Exception e){
                GlobalStaticData.log(TAG,"NullPointer ERROR: " + e.getMessage());
            }
        }
    }
    /**
     * Enables both first tracks of the moderator-video stream. For every other entry it enables
     * the first audio track and disables the first video track, and any failure is logged per
     * entry.
     */
    public void unpauseMedia(HashMap<String, MediaStream> mediaStreamHashMap){
        for(HashMap.Entry<String, MediaStream> entry : mediaStreamHashMap.entrySet()){
            if(entry.getKey().equals("moderator-video")){
                try{
                    mediaStreamHashMap.get("moderator-video").audioTracks.get(0).setEnabled(true);
                    mediaStreamHashMap.get("moderator-video").videoTracks.get(0).setEnabled(true);
                }catch (Exception e){
                    GlobalStaticData.log(TAG,"NullPointer ERROR: " + e.getMessage());
                }
            }else{
                try{
                    mediaStreamHashMap.get(entry.getKey()).audioTracks.get(0).setEnabled(true);
                    mediaStreamHashMap.get(entry.getKey()).videoTracks.get(0).setEnabled(false);
                }catch (Exception e){
                    GlobalStaticData.log(TAG,"NullPointer ERROR: " + e.getMessage());
                }
            }
        }
    }
    /**
     * Flags are chosen by key: moderator-video takes videoPause and audioPause,
     * moderator-screenshare sets only its video track from screenSharePause, and every other entry
     * takes videoFlag and audioFlag. Empty track lists are skipped, but one try wraps the whole
     * loop, so an exception ends the remaining entries.
     */
    public void changeMediaState(HashMap<String, MediaStream> mediaStreamHashMap, Boolean videoPause, Boolean audioPause, Boolean screenSharePause, Boolean videoFlag, Boolean audioFlag){
        try{
            for(HashMap.Entry<String, MediaStream> entry : mediaStreamHashMap.entrySet()){
                if(entry.getKey().equals("moderator-video")){
                    if(!entry.getValue().videoTracks.isEmpty())
                        entry.getValue().videoTracks.get(0).setEnabled(videoPause);
                    if(!entry.getValue().audioTracks.isEmpty())
                        entry.getValue().audioTracks.get(0).setEnabled(audioPause);
                } else if(entry.getKey().equals("moderator-screenshare")){
                    if(!entry.getValue().videoTracks.isEmpty())
                        entry.getValue().videoTracks.get(0).setEnabled(screenSharePause);
                } else {
                    if(!entry.getValue().videoTracks.isEmpty())
                        entry.getValue().videoTracks.get(0).setEnabled(videoFlag);
                    if(!entry.getValue().audioTracks.isEmpty())
                        entry.getValue().audioTracks.get(0).setEnabled(audioFlag);
                }
            }
        }catch (Exception e){
            GlobalStaticData.log( TAG,"changeMediaState() -> ERROR:" + e.getMessage());
        }
    }

    /**
     * The old presenter must be read through getPresenter before currentPresenterUser is
     * overwritten. In the reverse order the new presenter would be put back into audioUserList.
     * The old presenter is re-added under its id only when it and its id are non-null.
     */
    public void swapPresenterWithAudioUser(User user){
        GlobalStaticData.currentPresenter = user.getId();
        User presenterUser = getPresenter();
        GlobalStaticData.currentPresenterUser = user;
        GlobalStaticData.activeMod = user;
        GlobalStaticData.audioUserList.remove(user.getId());
        if(presenterUser!= null && presenterUser.getId() != null)
            GlobalStaticData.audioUserList.put(presenterUser.getId(),presenterUser);
    }
    public User getPresenter(){
        return GlobalStaticData.currentPresenterUser;
    }

    /**
     * Returns the text before the last hyphen, or an empty string when the tag is null, empty or
     * has no hyphen. For example, "42-video" gives "42" and "a-b-screenshare" gives "a-b".
     */
    public String separateIdFromTag(String tag){
        String id = "";
        if(tag!= null && tag.length()>0){
            int position = tag.lastIndexOf("-");
            if(position != -1){
                id = tag.substring(0, position);
            }
        }
        return id;
    }
}
