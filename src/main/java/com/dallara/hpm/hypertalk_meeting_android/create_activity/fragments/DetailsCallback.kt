/*
 * Callbacks a details screen invokes: picking a date, selecting a participant from a view,
 * cancelling the activity.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments

import android.view.View
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ParticipantsDTO

interface DetailsCallback {
    fun openDatePicker()

    fun selectParticipant(view: View, data: ParticipantsDTO)

    fun cancelActivity()
}
