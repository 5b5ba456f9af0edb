/*
 * Seven states, from UNINITIALIZED and ERROR through headset and SCO stages.
 */
package com.dallara.hpm.hypertalk_meeting_android.utilities

enum class State {
    UNINITIALIZED,
    ERROR,
    HEADSET_UNAVAILABLE,
    HEADSET_AVAILABLE,
    SCO_DISCONNECTING,
    SCO_CONNECTING,
    SCO_CONNECTED
}
