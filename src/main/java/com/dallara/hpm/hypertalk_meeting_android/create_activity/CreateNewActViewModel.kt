/*
 * Lists the operations of the create-activity view model. They cover loading the activity and its
 * status, fetching groups and building list data from them, editing, opening and removing
 * participants, opening rooms, applying participant actions, toggling start-now and saving.
 * Position-based methods index into list data that the view model itself builds.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity

import android.view.View

import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.GroupContactsDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ParticipantsDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.repository.ActivityStatus

interface CreateNewActViewModel {

    /**
     * setMerchantId defaults to false, so callers loading an existing activity can leave it out.
     */
    fun setActivityData(activityData: ActivitiesDTO, setMerchantId: Boolean = false)

    fun setActivityStatus(activityStatus: ActivityStatus)

    fun getGroups()

    /**
     * Takes a nullable value because the activity passes the data of a groups result straight
     * through.
     */
    fun constructRecyclerData(groupsContacts: GroupContactsDTO?)

    fun groupsAndContacts()

    fun clearParticipantsList()

    fun addNewParticipant()

    fun updateParticipant(participant: ParticipantsDTO)

    fun addCreatedParticipant()

    fun deleteSelectedParticipant()

    fun openParticipant(position: Int)

    fun removeParticipant(position: Int)

    fun openRoom(position: Int)

    fun saveActivity()

    fun participantAction(participant: ParticipantsDTO, action: ParticipantAction)

    fun setStartNowValue(view: View, isChecked: Boolean)

}
