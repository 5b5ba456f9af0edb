/*
 * UI-thread task that PeerStatusListener posts when the local user becomes presenter. It resets
 * the raise-hand icon and shows a "Live" alert.
 */
package com.dallara.hpm.hypertalk_meeting_android.video.view.activity;

import com.dallara.hpm.hypertalk_meeting_android.R;

class StreamingAlertRunnable implements Runnable {
    final PeerStatusListener peerStatusListener;

    StreamingAlertRunnable(PeerStatusListener peerStatusListener) {
        this.peerStatusListener = peerStatusListener;
    }

    @Override
    public void run() {

        // Changes views, so it must run on the UI thread; the listener posts it through
        // runOnUiThread.
        this.peerStatusListener.mainPageActivity.raise_hand.setImageResource(R.drawable.raise_hand);

        this.peerStatusListener.mainPageActivity.animation.alertMessage(this.peerStatusListener.mainPageActivity.getActivity(), "Live", "You are streaming",
                R.drawable.participants_75, R.color.sent_message_avatar);
    }
}
