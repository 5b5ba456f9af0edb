package com.dallara.hpm.hypertalk_meeting_android.utilities;

/**
 * Where call audio plays. NONE: no device of its own, the phone's default route (the earpiece).
 */
public enum AudioDevice { SPEAKER_PHONE, WIRED_HEADSET, BLUETOOTH, NONE }
