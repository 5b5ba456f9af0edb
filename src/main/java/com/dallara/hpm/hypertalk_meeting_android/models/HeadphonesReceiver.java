/*
 * Reacts to headset plug broadcasts by showing a short toast and turning the speakerphone off;
 * broadcasts with any other action are ignored.
 */
package com.dallara.hpm.hypertalk_meeting_android.models;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.Toast;

/**
 * This class monitors headphones if they are connected or disconnected.
 */

public class HeadphonesReceiver extends BroadcastReceiver {

    private static final String TAG = "HeadphonesReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
            // The platform sends state 0 for unplugged and 1 for plugged. When the extra is
            // absent, -1 is used, which falls to the default branch and does nothing.
            int state = intent.getIntExtra("state", -1);
            switch (state) {
                case 0:
                    Toast.makeText(context, "Headset is Disconected", Toast.LENGTH_SHORT).show();
                    audioManager.setSpeakerphoneOn(false);
                    break;
                case 1:
                    Toast.makeText(context, "Headset is Connected", Toast.LENGTH_SHORT).show();
                    // Plugging and unplugging both switch the speakerphone off, so neither case
                    // routes audio to the speaker.
                    audioManager.setSpeakerphoneOn(false);
                    break;
                default:
            }
        }
    }

}
