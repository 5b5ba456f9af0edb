/*
 * Chooses an output for call audio and applies it through the platform AudioManager. start saves
 * the current mode and speakerphone state, switches to communication mode and listens for headset
 * and Bluetooth SCO broadcasts; each broadcast and each user choice reruns updateAudioDeviceState.
 * stop undoes this and drops the listener.
 */
package com.dallara.hpm.hypertalk_meeting_android.utilities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * Routes call audio while started: to the speakerphone when the user chose it, otherwise to a Bluetooth
 * or wired headset when one is connected, otherwise to the default route (NONE). The listener hears of
 * every change of the selected device, and once when started.
 */
public class AudioManagerUtil {

    /**
     * events is null before start and after stop, so no call is made then.
     */
    public interface AudioManagerEvents {
        void onAudioDeviceChanged(AudioDevice selectedAudioDevice);
    }

    private final Context context;
    private final AudioManager audioManager;
    private AudioManagerEvents events;
    private boolean running = false;
    /**
     * Only SPEAKER_PHONE changes the outcome; any other choice lets the connected headsets decide.
     */
    private AudioDevice userSelectedAudioDevice = AudioDevice.NONE;
    private AudioDevice selectedAudioDevice = AudioDevice.NONE;
    private int savedAudioMode;
    private boolean savedIsSpeakerPhoneOn;
    /**
     * Tracks whether this class started SCO, so SCO is stopped only when it was started here, both
     * on route changes and in stop.
     */
    private boolean bluetoothScoStarted = false;

    private final BroadcastReceiver deviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateAudioDeviceState(false);
        }
    };

    public AudioManagerUtil(Context context) {
        // The receiver is registered on the application context, so it does not keep the calling
        // activity alive.
        this.context = context.getApplicationContext();
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void start(AudioManagerEvents audioManagerEvents) {
        events = audioManagerEvents;
        // A second start only swaps the listener and reports the current device, without saving
        // the audio state again over the communication mode it set.
        if (running) {
            updateAudioDeviceState(true);
            return;
        }
        running = true;
        // Saved before the mode changes, so stop can put back what was there.
        savedAudioMode = audioManager.getMode();
        savedIsSpeakerPhoneOn = audioManager.isSpeakerphoneOn();
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
        context.registerReceiver(deviceReceiver, filter);
        updateAudioDeviceState(true);
    }

    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        // The receiver is removed first, so no broadcast reroutes audio while the saved state is
        // restored.
        context.unregisterReceiver(deviceReceiver);
        if (bluetoothScoStarted) {
            audioManager.stopBluetoothSco();
            bluetoothScoStarted = false;
        }
        audioManager.setSpeakerphoneOn(savedIsSpeakerPhoneOn);
        audioManager.setMode(savedAudioMode);
        events = null;
    }

    public AudioDevice getSelectedAudioDevice() {
        return selectedAudioDevice;
    }

    public void setUserSelectedAudioDevice(AudioDevice device) {
        userSelectedAudioDevice = device;
        updateAudioDeviceState(false);
    }

    private void updateAudioDeviceState(boolean notifyAlways) {
        AudioDevice device;
        // Priority: user-chosen speaker, then Bluetooth, then wired headset, then NONE. Example:
        // speaker chosen with a headset plugged in gives SPEAKER_PHONE; choosing NONE afterwards
        // gives WIRED_HEADSET.
        if (userSelectedAudioDevice == AudioDevice.SPEAKER_PHONE) {
            device = AudioDevice.SPEAKER_PHONE;
        } else if (audioManager.isBluetoothScoOn() || audioManager.isBluetoothA2dpOn()) {
            device = AudioDevice.BLUETOOTH;
        } else if (audioManager.isWiredHeadsetOn()) {
            device = AudioDevice.WIRED_HEADSET;
        } else {
            device = AudioDevice.NONE;
        }
        // When stopped, the device is still computed and stored, but the audio route is left
        // alone.
        if (running) {
            audioManager.setSpeakerphoneOn(device == AudioDevice.SPEAKER_PHONE);
            if (device == AudioDevice.BLUETOOTH && !bluetoothScoStarted) {
                audioManager.startBluetoothSco();
                bluetoothScoStarted = true;
            } else if (device != AudioDevice.BLUETOOTH && bluetoothScoStarted) {
                audioManager.stopBluetoothSco();
                bluetoothScoStarted = false;
            }
        }
        boolean changed = device != selectedAudioDevice;
        selectedAudioDevice = device;
        if ((changed || notifyAlways) && events != null) {
            events.onAudioDeviceChanged(device);
        }
    }
}
