/*
 * Declares the operations on activities and on their participants, rooms and moderators. Each
 * operation takes an Android Context and returns LiveData holding a Resource around the outcome,
 * so callers get results by observing rather than as return values. Activity listings are filtered
 * and ordered with the ActivityStatus and ActivityOrder enums.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.repository

import android.content.Context

import androidx.lifecycle.LiveData

import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.ModeratorModel
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.RecurrentActivitiesDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ParticipantsDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.RoomsDTO

interface ActivityRepository {
    /**
     * Both creation paths yield Resource<ActivitiesDTO>, so a recurrent request sent as
     * RecurrentActivitiesDTO still comes back as the ordinary activity type.
     */
    fun createNewActivity(context: Context,
                          activity: ActivitiesDTO): LiveData<Resource<ActivitiesDTO>>

    fun createNewRecurrentActivity(context: Context,
                                   activity: RecurrentActivitiesDTO): LiveData<Resource<ActivitiesDTO>>

    /**
     * Every filter defaults to null except accountStatus, which defaults to "creator", so a call
     * that passes only a context still sends that account status and leaves status, type, sort and
     * paging unset.
     */
    fun getActivitiesByStatus(
        context: Context,
        statusArray: Array<ActivityStatus>? = null,
        type: String? = null,
        sort_field: String? = null,
        order: ActivityOrder? = null,
        accountStatus: String? = "creator",
        pageNumber: Int? = null,
        pageSize: Int? = null
    ): LiveData<Resource<List<ActivitiesDTO>>>

    fun getActivityById(context: Context, activityId: Int): LiveData<Resource<ActivitiesDTO>>

    fun updateActivity(context: Context, activity: ActivitiesDTO): LiveData<Resource<ActivitiesDTO>>

    /**
     * cancelRecurring is passed alongside the id, and the outcome is a Resource of String rather
     * than the updated activity.
     */
    fun cancelActivity(context: Context,
                       activityId: Int,
                       cancelRecurring: Boolean): LiveData<Resource<String>>

    fun getParticipants(context: Context, activityId: Int): LiveData<Resource<Array<ParticipantsDTO>>>

    fun addParticipants(context: Context, activityId: Int, participants: List<ParticipantsDTO>): LiveData<Resource<Array<ParticipantsDTO>>>

    fun deleteParticipant(context: Context, activityId: Int, participantId: Int): LiveData<Resource<String>>

    /**
     * Unlike deleteParticipant and resendInvitation, which take only ids, this takes the whole
     * ParticipantsDTO and yields a single participant back.
     */
    fun cancelDebtForParticipant(context: Context, activityId: Int, participant: ParticipantsDTO): LiveData<Resource<ParticipantsDTO>>

    fun resendInvitation(context: Context, activityId: Int, participantId: Int): LiveData<Resource<String>>

    fun getAllRooms(context: Context, activityId: Int): LiveData<Resource<Array<RoomsDTO>>>

    fun addRooms(context: Context, activityId: Int, rooms: Array<RoomsDTO>): LiveData<Resource<Array<RoomsDTO>>>

    fun editRoom(context: Context, activityId: Int, roomsDTO: RoomsDTO): LiveData<Resource<RoomsDTO>>

    /**
     * This batch form takes an array of nullable ids, while deleteRoom below takes one non-null
     * id, and both yield a Resource of String.
     */
    fun deleteRooms(context: Context, activityId: Int, roomsId: Array<Int?>): LiveData<Resource<String>>

    fun deleteRoom(context: Context, activityId: Int, roomId: Int): LiveData<Resource<String>>

    /**
     * The room is identified by both activityId and roomId, and the new moderator travels as a
     * ModeratorModel.
     */
    fun changeModerator(context: Context, activityId: Int, roomId: Int,
                        moderator: ModeratorModel): LiveData<Resource<String>>
}
