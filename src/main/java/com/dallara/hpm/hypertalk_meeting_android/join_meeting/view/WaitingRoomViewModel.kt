/*
 * Holds a LiveData that the waiting-room dialog sets to an Event carrying true when its countdown
 * ends, and exposes it only as read-only LiveData.
 */
package com.dallara.hpm.hypertalk_meeting_android.join_meeting.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallara.hpm.hypertalk_meeting_android.utilities.Event

class WaitingRoomViewModel : ViewModel() {

    private val _doneLiveData = MutableLiveData<Event<Boolean>>()


    fun onDoneWaiting() {
        _doneLiveData.value = Event(true)
    }

    // Getters ****
    val doneLiveData: LiveData<Event<Boolean>>
        get() = _doneLiveData
}
