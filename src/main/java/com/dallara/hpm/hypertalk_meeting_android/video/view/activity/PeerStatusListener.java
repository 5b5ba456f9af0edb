/*
 * Handles a socket peer-status event by wrapping the work in a runnable handed to SyncTasksUtil.
 * When the event's id is the local user's, it marks the activity as streaming and sets the global
 * type to activePresenter. It then starts local media on a background thread after a short wait on
 * lockedPeers, lowers a raised hand and posts the streaming alert to the UI thread. The runnable
 * calls SyncTasksUtil's onPostExecute at its end whether the id matched or parsing failed.
 */
package com.dallara.hpm.hypertalk_meeting_android.video.view.activity;

import android.os.AsyncTask;

import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.Logger;
import com.dallara.hpm.hypertalk_meeting_android.utilities.SyncTasksUtil;

import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

class PeerStatusListener implements Emitter.Listener {
    final MainPageActivity mainPageActivity;

    PeerStatusListener(MainPageActivity mainPageActivity) {
        this.mainPageActivity = mainPageActivity;
    }

    @Override
    public void call(Object... args) {
        Runnable peerStatusRunnable = () -> {
            try {
                GlobalStaticData.log("MainPageActivity", "OnChangePeerStatus Json:" + new JSONObject(args[0].toString()));
                // args[0] is reparsed on each use. A malformed payload or missing id throws
                // JSONException, which skips the whole local-user branch and only logs.
                if (new JSONObject(args[0].toString()).getString("id").equals(GlobalStaticData.userParameters.getId())) {
                    Logger.LogError("MainPageActivity", "ChangePeerStatus -> localVideoFragment: " + mainPageActivity.localVideoFragment);
                    Logger.LogError("MainPageActivity", "ChangePeerStatus -> localVideoFragment: " + mainPageActivity.localVideoFragment);
                    Logger.LogError("MainPageActivity", "ChangePeerStatus -> localVideoFragment surfaceView: " + mainPageActivity.localVideoFragment.getSurfaceViewRenderer());


                    mainPageActivity.streamActive = true;
                    GlobalStaticData.type = "activePresenter";
                    // For moderators only the global type changes; their stored user type is kept.
                    if (!GlobalStaticData.userParameters.getRole().equals("moderator")) {
                        GlobalStaticData.userParameters.setType("activePresenter");
                    }

                    GlobalStaticData.log("MainPageActivity", "OnChangePeerStatus Json:" + new JSONObject(args[0].toString()));

                    GlobalStaticData.log("MainPageActivity", "onChangePeerStatus() - > lockedPeers: " + GlobalStaticData.lockedPeers.size());
                    // Wait up to two seconds for locked peers to clear before starting local media
                    AsyncTask.execute(() -> {
                        long i = 0;
                        // Example: if lockedPeers stays non-empty, the loop sleeps with i=1 and
                        // i=2, then exits, so onChangePeerStatus runs after about two seconds
                        // anyway. If the set is empty at the start, it runs at once.
                        while (!GlobalStaticData.lockedPeers.isEmpty() && i < 2) {
                            i++;
                            try {
                                Thread.sleep(1000);
                                GlobalStaticData.log("MainPageActivity", "onChangePeerStatus() - > lockedPeers: " + GlobalStaticData.lockedPeers.size());
                            } catch (InterruptedException e) {
                                // An interrupted sleep is only logged and still counts as one of
                                // the two attempts.
                                GlobalStaticData.log("MainPageActivity", "ERROR 14:" + e.getMessage());
                            }
                        }
                        GlobalStaticData.log("MainPageActivity", "onChangePeerStatus -> StartLocalMedia");
                        // Runs on the AsyncTask thread, so nothing orders it against
                        // quickSettingsSet or the alert posted below.
                        mainPageActivity.socketMessagesPresenter.onChangePeerStatus();
                    });

                    mainPageActivity.quickSettingsSet();
                    // Null is turned into false first, so the unboxing in the next check cannot
                    // throw.
                    if (GlobalStaticData.userParameters.getRaiseHand() == null) {
                        GlobalStaticData.userParameters.setRaiseHand(false);
                    }
                    if (GlobalStaticData.userParameters.getRaiseHand()) {
                        GlobalStaticData.userParameters.setRaiseHand(false);
                        // A raised hand is cleared both in the local user state and on the server
                        // before the activity's raiseHand field is set to true.
                        mainPageActivity.socketMessagesPresenter.emitRaiseHand(false);
                        mainPageActivity.raiseHand = true;
                    }
                    // View changes are posted with runOnUiThread rather than made here.
                    mainPageActivity.runOnUiThread(new StreamingAlertRunnable(this));
                }
            } catch (JSONException e) {
                GlobalStaticData.log("MainPageActivity", "ERROR 16:" + e.getMessage());
            }
            // Sits after the try/catch so it is reached after success, a non-matching id or a JSON
            // error.
            SyncTasksUtil.getInstance().onPostExecute();
        };
        SyncTasksUtil.getInstance().addNewRunnable(peerStatusRunnable);
    }
}
