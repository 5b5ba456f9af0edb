/*
 * Wraps the planner web service's activity, participant and room endpoints behind LiveData so
 * callers can observe each request's outcome. Every method follows the same path: build the
 * endpoint URL, create a fresh MutableLiveData, wrap the call in a CustomStringRequest that
 * carries a bearer token read from the "access_token" shared preference, hand it to
 * WebServicesCall.makeRequest, and return the LiveData straight away. The success or error
 * listener later fills that LiveData with a Resource. No state is kept between calls, so each call
 * produces its own request and its own LiveData to observe.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.ModeratorModel
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.RecurrentActivitiesDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.httpService.CustomStringRequest
import com.dallara.hpm.hypertalk_meeting_android.dashboard.httpService.WebServicesCall
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ParticipantsDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ResponseDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.RoomsDTO
import com.dallara.hpm.hypertalk_meeting_android.models.Logger
import com.dallara.hpm.hypertalk_meeting_android.models.UserInfo
import com.dallara.hpm.hypertalk_meeting_android.utilities.SharedPreferencesUtils

/**
 * Stateless implementation: every method reads the token and account data from shared preferences
 * at the moment it is called, so a token refreshed between two calls is picked up by the second
 * one without any reset.
 */
class ActivityRepositoryImpl : ActivityRepository {
    /**
     * Fetches one activity by id. The returned LiveData holds no value until the listener fires,
     * so observers must tolerate an initially empty value.
     */
    override fun getActivityById(
        context: Context,
        activityId: Int
    ): LiveData<Resource<ActivitiesDTO>> {
        val url = "https://api.example/planner/activities/$activityId"
        val activity = MutableLiveData<Resource<ActivitiesDTO>>()
        // The header is built when the request is created, so a token stored later does not reach
        // a request already queued.
        val stringRequest =
            CustomStringRequest.newInstance(Request.Method.GET, url, null, "Bearer ${SharedPreferencesUtils.getStringValue(context, "access_token")}",
                { response ->
                    val activityObject = Gson().fromJson(response, ActivitiesDTO::class.java)
                    // Gson maps the whole body onto ActivitiesDTO; a body that is not valid JSON
                    // makes fromJson throw inside this listener before any value is set.
                    activity.value = Resource.success(activityObject)
                }, { error ->
                    val dtoError = WebServicesCall.jsonError(error)
                    // On failure the data slot is null and only the error parsed by
                    // WebServicesCall.jsonError is carried.
                    activity.value = Resource.error(dtoError, null)
                })
        // Both listeners are attached before the request is handed over, so a response that
        // arrives quickly still finds them.
        WebServicesCall.makeRequest(context, stringRequest)
        // Returned before the response arrives; the Resource appears asynchronously.
        return activity
    }

    /**
     * Lists activities with optional filters. Every argument may be null; each filter is added to
     * the query only when its guard below passes, so a call with all nulls asks for the account's
     * activities with no status, type, sort, paging or account-status filter.
     */
    override fun getActivitiesByStatus(
        context: Context,
        statusArray: Array<ActivityStatus>?,
        type: String?,
        sort_field: String?,
        order: ActivityOrder?,
        accountStatus: String?,
        pageNumber: Int?,
        pageSize: Int?
    ): LiveData<Resource<List<ActivitiesDTO>>> {
        val activityMutableList = MutableLiveData<Resource<List<ActivitiesDTO>>>()

        // account_identifier is always sent: the stored "account_info" JSON is parsed as UserInfo
        // and its identifier becomes the first query value.
        val params: HashMap<String, Any?> = hashMapOf(
            "account_identifier" to Gson().fromJson(
                SharedPreferencesUtils.getStringValue(
                    context,
                    "account_info"
                ), UserInfo::class.java
            ).identifier
        )

        // Several statuses become one comma-joined value, e.g. two statuses whose type strings are
        // "a" and "b" give status=a,b; a null or empty array leaves the parameter out.
        if (statusArray != null && statusArray.isNotEmpty()) {
            params["status"] = statusArray.joinToString(",") { it.type }
        }
        // An empty string counts as absent here, unlike accountStatus below, which is sent
        // whenever it is non-null.
        if (!type.isNullOrEmpty()) {
            params["type"] = type
        }
        // Sort order is sent only together with a sort field; an order passed without a sort field
        // is ignored.
        if (!sort_field.isNullOrEmpty()) {
            params["sort_field"] = sort_field
            // A null order falls back to ActivityOrder.ASC, so sorting defaults to ascending.
            params["sort_order"] = (order ?: ActivityOrder.ASC).order
        }
        // Paging needs both values; if only one of pageNumber or pageSize is given, neither is
        // sent.
        if (pageNumber != null && pageSize != null) {
            params["page_number"] = pageNumber
            params["page_size"] = pageSize
        }

        // Checked for null only, so an empty string still adds account_status with an empty value.
        if (accountStatus != null) {
            params["account_status"] = accountStatus
        }

        // Parameters are joined as key=value pairs with "&" in the HashMap's iteration order,
        // which is not the insertion order, so parameter order in the URL is not fixed. Values are
        // placed as their toString form, e.g. page_number=2.
        val url =
            "https://api.example/planner/activities?".plus(params.entries.joinToString("&") { "${it.key}=${it.value}" })

        val stringRequest =
            CustomStringRequest.newInstance(Request.Method.GET, url, null,
                "Bearer ${
                    SharedPreferencesUtils.getStringValue(
                        context,
                        "access_token"
                    )
                }",
                { response ->
                    val activity = Gson().fromJson(response, ResponseDTO::class.java)
                    // The response is an envelope; only its items list is delivered, and any other
                    // envelope fields are dropped.
                    activityMutableList.value = Resource.success(activity.items)
                }, { error ->
                    val dtoError = WebServicesCall.jsonError(error)
                    activityMutableList.value = Resource.error(dtoError, null)
                })
        WebServicesCall.makeRequest(context, stringRequest)
        return activityMutableList
    }

    /**
     * Creates an activity by POSTing the DTO as the body and reports the server's copy, which may
     * differ from the one sent.
     */
    override fun createNewActivity(
        context: Context,
        activity: ActivitiesDTO
    ): LiveData<Resource<ActivitiesDTO>> {
        val url = "https://api.example/planner/activities"
        val activityMutableList = MutableLiveData<Resource<ActivitiesDTO>>()
        // The activity object itself is passed as the request body; CustomStringRequest decides
        // how it is serialized.
        val stringRequest =
            CustomStringRequest.newInstance(Request.Method.POST, url, activity,
                "Bearer ${
                    SharedPreferencesUtils.getStringValue(
                        context,
                        "access_token"
                    )
                }",
                { response ->
                    val activity = Gson().fromJson(response, ActivitiesDTO::class.java)
                    // The listener's local activity shadows the parameter, so the value delivered
                    // is the parsed response and not the DTO that was sent.
                    activityMutableList.value = Resource.success(activity)
                }, { error ->
                    val dtoError = WebServicesCall.jsonError(error)
                    activityMutableList.value = Resource.error(dtoError, null)
                })
        WebServicesCall.makeRequest(context, stringRequest)
        return activityMutableList
    }

    /**
     * Creates a recurring series from a RecurrentActivitiesDTO, while the result type stays a
     * single ActivitiesDTO, as for a one-off activity.
     */
    override fun createNewRecurrentActivity(
        context: Context,
        activity: RecurrentActivitiesDTO
    ): LiveData<Resource<ActivitiesDTO>> {
        val url = "https://api.example/planner/activities/recurrent"
        val activityMutableList = MutableLiveData<Resource<ActivitiesDTO>>()
        val stringRequest =
            CustomStringRequest.newInstance(Request.Method.POST, url, activity,
                "Bearer ${
                    SharedPreferencesUtils.getStringValue(
                        context,
                        "access_token"
                    )
                }",
                { response ->
                    val collectionType = object : TypeToken<Collection<ActivitiesDTO?>?>() {}.type
                    // The first element in response order is reported, and an empty response array
                    // sets no value.
                    val activity = Gson().fromJson<Collection<ActivitiesDTO>>(response, collectionType)

                    // the response holds every created occurrence; the first one is reported
                    activity?.firstOrNull()?.let {
                        activityMutableList.value = Resource.success(it)
                    }
                }, { error ->
                    val dtoError = WebServicesCall.jsonError(error)
                    // Errors are still reported even though an empty success response leaves the
                    // LiveData without a value.
                    activityMutableList.value = Resource.error(dtoError, null)
                })
        WebServicesCall.makeRequest(context, stringRequest)
        return activityMutableList
    }

    /**
     * Replaces an activity with PUT; the target resource is chosen by the id inside the DTO
     * itself, so the DTO must carry the id of an existing activity.
     */
    override fun updateActivity(
        context: Context,
        activity: ActivitiesDTO
    ): LiveData<Resource<ActivitiesDTO>> {
        // The id is read once here, so changing activity.id after this line does not affect which
        // resource is updated.
        val url = "https://api.example/planner/activities/${activity.id}"
        val activityMutableList = MutableLiveData<Resource<ActivitiesDTO>>()
        val stringRequest =
            CustomStringRequest.newInstance(Request.Method.PUT, url, activity,
                "Bearer ${
                    SharedPreferencesUtils.getStringValue(
                        context,
                        "access_token"
                    )
                }",
                { response ->
                    val activity = Gson().fromJson(response, ActivitiesDTO::class.java)

                    activityMutableList.value =
                        Resource.success(activity)
                }, { error ->
                    val dtoError = WebServicesCall.jsonError(error)
                    activityMutableList.value = Resource.error(dtoError, null)
                })
        WebServicesCall.makeRequest(context, stringRequest)
        return activityMutableList
    }

    /**
     * Lists an activity's participants; the body is parsed as a JSON array, so a response whose
     * top level is not an array fails to parse.
     */
    override fun getParticipants(
        context: Context,
        activityId: Int
    ): LiveData<Resource<Array<ParticipantsDTO>>> {
        val url = "https://api.example/planner/activities/$activityId/participants"
        val participants = MutableLiveData<Resource<Array<ParticipantsDTO>>>()
        val stringRequest =
            CustomStringRequest.newInstance(Request.Method.GET, url, null,
                "Bearer ${
                    SharedPreferencesUtils.getStringValue(
                        context,
                        "access_token"
                    )
                }",
                { response ->
                    val participantsObject =
                        Gson().fromJson(response, Array<ParticipantsDTO>::class.java)
                    // An empty JSON array yields a success holding an empty array, not an error.
                    participants.value = Resource.success(participantsObject)
                }, { error ->
                    val dtoError = WebServicesCall.jsonError(error)
                    participants.value = Resource.error(dtoError, null)
                })
        WebServicesCall.makeRequest(context, stringRequest)
        return participants
    }

    /**
     * Adds participants with POST to the same URL that getParticipants reads; the response array
     * is delivered as returned by the server.
     */
    override fun addParticipants(
        context: Context,
        activityId: Int,
        participants: List<ParticipantsDTO>
    ): LiveData<Resource<Array<ParticipantsDTO>>> {
        val url = "https://api.example/planner/activities/$activityId/participants"
        val participantsRes = MutableLiveData<Resource<Array<ParticipantsDTO>>>()
        // The whole list is sent in a single request, so the participants are added by one call
        // and not one call per item.
        val stringRequest =
            CustomStringRequest.newInstance(Request.Method.POST, url, participants,
                "Bearer ${
                    SharedPreferencesUtils.getStringValue(
                        context,
                        "access_token"
                    )
                }",
                { response ->
                    val participantsObject =
                        Gson().fromJson(response, Array<ParticipantsDTO>::class.java)
                    participantsRes.value = Resource.success(participantsObject)
                }, { error ->
                    val dtoError = WebServicesCall.jsonError(error)
                    participantsRes.value = Resource.error(dtoError, null)
                })
        WebServicesCall.makeRequest(context, stringRequest)
        return participantsRes
    }

    /**
     * Deletes one room. The response body is ignored and a fixed "Success" string is delivered
     * whenever the request succeeds.
     */
    override fun deleteRoom(
        context: Context,
        activityId: Int,
        roomId: Int
    ): LiveData<Resource<String>> {
        val url = "https://api.example/planner/activities/$activityId/rooms/$roomId"
        val rooms = MutableLiveData<Resource<String>>()
        val stringRequest =
            CustomStringRequest.newInstance(Request.Method.DELETE, url, null,
                "Bearer ${
                    SharedPreferencesUtils.getStringValue(
                        context,
                        "access_token"
                    )
                }",
                { response ->
                    rooms.value = Resource.success("Success")
                }, { error ->
                    val dtoError = WebServicesCall.jsonError(error)
                    // From here on deleteRoom still uses jsonError, whereas the room methods below
                    // use WebServicesCall.getError to build the error.
                    rooms.value = Resource.error(dtoError, null)
                })
        WebServicesCall.makeRequest(context, stringRequest)
        return rooms
    }

    /**
     * Removes several rooms in one call by sending a PUT with the array of room ids as the body to
     * the rooms collection URL, instead of a DELETE per room.
     */
    override fun deleteRooms(
        context: Context,
        activityId: Int,
        roomsId: Array<Int?>
    ): LiveData<Resource<String>> {
        // This URL ends with a slash, unlike the rooms URL used by addRooms and getAllRooms.
        val url = "https://api.example/planner/activities/$activityId/rooms/"
        val rooms = MutableLiveData<Resource<String>>()
        val stringRequest =
            CustomStringRequest.newInstance(Request.Method.PUT, url, roomsId,
                "Bearer ${
                    SharedPreferencesUtils.getStringValue(
                        context,
                        "access_token"
                    )
                }",
                { response ->
                    rooms.value = Resource.success("Success")
                }, { error ->
                    val dtoError = WebServicesCall.getError(error)
                    // Failures here go through getError rather than jsonError.
                    rooms.value = Resource.error(dtoError, null)
                })
        WebServicesCall.makeRequest(context, stringRequest)
        return rooms
    }

    /**
     * Updates one room with PUT; the room id comes from the DTO, and the activity id is passed
     * separately.
     */
    override fun editRoom(
        context: Context,
        activityId: Int,
        roomsDTO: RoomsDTO
    ): LiveData<Resource<RoomsDTO>> {
        val url = "https://api.example/planner/activities/$activityId/rooms/${roomsDTO.id}"
        val rooms = MutableLiveData<Resource<RoomsDTO>>()
        val stringRequest =
            CustomStringRequest.newInstance(Request.Method.PUT, url, roomsDTO,
                "Bearer ${
                    SharedPreferencesUtils.getStringValue(
                        context,
                        "access_token"
                    )
                }",
                { response ->
                    val roomNew = Gson().fromJson(response, RoomsDTO::class.java)
                    // The room parsed from the response is delivered, not the roomsDTO that was
                    // sent.
                    rooms.value = Resource.success(roomNew)
                }, { error ->
                    val dtoError = WebServicesCall.getError(error)
                    rooms.value = Resource.error(dtoError, null)
                })
        WebServicesCall.makeRequest(context, stringRequest)
        return rooms
    }

    /**
     * Creates several rooms in one POST and expects the server to answer with an array of the
     * created rooms.
     */
    override fun addRooms(
        context: Context,
        activityId: Int,
        rooms: Array<RoomsDTO>
    ): LiveData<Resource<Array<RoomsDTO>>> {
        val url = "https://api.example/planner/activities/$activityId/rooms"
        val addRooms = MutableLiveData<Resource<Array<RoomsDTO>>>()
        val stringRequest =
            CustomStringRequest.newInstance(Request.Method.POST, url, rooms,
                "Bearer ${
                    SharedPreferencesUtils.getStringValue(
                        context,
                        "access_token"
                    )
                }",
                { response ->
                    val roomNew = Gson().fromJson(response, Array<RoomsDTO>::class.java)
                    // The delivered array follows the order of the response, not necessarily the
                    // order of the array that was sent.
                    addRooms.value = Resource.success(roomNew)
                }, { error ->
                    val dtoError = WebServicesCall.getError(error)
                    addRooms.value = Resource.error(dtoError, null)
                })
        WebServicesCall.makeRequest(context, stringRequest)
        return addRooms
    }

    /**
     * Reads every room of an activity from the same URL that addRooms posts to; only the HTTP
     * method differs.
     */
    override fun getAllRooms(
        context: Context,
        activityId: Int
    ): LiveData<Resource<Array<RoomsDTO>>> {
        val url = "https://api.example/planner/activities/$activityId/rooms"
        val rooms = MutableLiveData<Resource<Array<RoomsDTO>>>()
        val stringRequest =
            CustomStringRequest.newInstance(Request.Method.GET, url, null,
                "Bearer ${
                    SharedPreferencesUtils.getStringValue(
                        context,
                        "access_token"
                    )
                }",
                { response ->
                    val roomsNew = Gson().fromJson(response, Array<RoomsDTO>::class.java)
                    rooms.value = Resource.success(roomsNew)
                }, { error ->
                    val dtoError = WebServicesCall.getError(error)
                    rooms.value = Resource.error(dtoError, null)
                })
        WebServicesCall.makeRequest(context, stringRequest)
        return rooms
    }

    /**
     * Reassigns a room's moderator by PUTting the ModeratorModel to the change_moderator
     * sub-resource; only a fixed "Success" string is reported back.
     */
    override fun changeModerator(
        context: Context,
        activityId: Int,
        roomId: Int,
        moderator: ModeratorModel
    ): LiveData<Resource<String>> {
        val url = "https://api.example/planner/activities/$activityId/rooms/$roomId/change_moderator"
        val rooms = MutableLiveData<Resource<String>>()
        val stringRequest =
            CustomStringRequest.newInstance(Request.Method.PUT, url, moderator,
                "Bearer ${
                    SharedPreferencesUtils.getStringValue(
                        context,
                        "access_token"
                    )
                }",
                { response ->
                    rooms.value = Resource.success("Success")
                }, { error ->
                    val dtoError = WebServicesCall.getError(error)
                    rooms.value = Resource.error(dtoError, null)
                })
        WebServicesCall.makeRequest(context, stringRequest)
        return rooms
    }

    /**
     * Triggers a new invitation for one participant through a GET request with no body; the
     * response content is ignored and only success or error is reported.
     */
    override fun resendInvitation(
        context: Context,
        activityId: Int,
        participantId: Int
    ): LiveData<Resource<String>> {
        val url = "https://api.example/planner/activities/$activityId/participants/$participantId/resend_invitation"
        val mutable = MutableLiveData<Resource<String>>()
        val stringRequest =
            CustomStringRequest.newInstance(Request.Method.GET, url, null,
                "Bearer ${
                    SharedPreferencesUtils.getStringValue(
                        context,
                        "access_token"
                    )
                }",
                { response ->
                    mutable.value = Resource.success("Success")
                }, { error ->
                    val dtoError = WebServicesCall.getError(error)
                    mutable.value = Resource.error(dtoError, null)
                })
        WebServicesCall.makeRequest(context, stringRequest)
        return mutable
    }

    /**
     * Removes a participant with DELETE; as with the other delete calls, success carries the fixed
     * "Success" string.
     */
    override fun deleteParticipant(
        context: Context,
        activityId: Int,
        participantId: Int
    ): LiveData<Resource<String>> {
        val url = "https://api.example/planner/activities/$activityId/participants/$participantId"
        val mutable = MutableLiveData<Resource<String>>()
        val stringRequest =
            CustomStringRequest.newInstance(Request.Method.DELETE, url, null,
                "Bearer ${
                    SharedPreferencesUtils.getStringValue(
                        context,
                        "access_token"
                    )
                }",
                { response ->
                    mutable.value = Resource.success("Success")
                }, { error ->
                    val dtoError = WebServicesCall.getError(error)
                    mutable.value = Resource.error(dtoError, null)
                })
        WebServicesCall.makeRequest(context, stringRequest)
        return mutable
    }

    /**
     * Only participant.id is used to build the URL; the PUT carries no body, and the updated
     * participant is read back from the response.
     */
    override fun cancelDebtForParticipant(
        context: Context,
        activityId: Int,
        participant: ParticipantsDTO
    ): LiveData<Resource<ParticipantsDTO>> {
        val url = "https://api.example/planner/activities/$activityId/participants/${participant.id}/cancel_debt"
        val mutable = MutableLiveData<Resource<ParticipantsDTO>>()
        val stringRequest =
            CustomStringRequest.newInstance(Request.Method.PUT, url, null,
                "Bearer ${
                    SharedPreferencesUtils.getStringValue(
                        context,
                        "access_token"
                    )
                }",
                { response ->
                    val participant = Gson().fromJson(response, ParticipantsDTO::class.java)
                    // This local participant shadows the parameter, so observers receive the
                    // server's version of the participant after the debt is cancelled.
                    mutable.value = Resource.success(participant)
                }, { error ->
                    val dtoError = WebServicesCall.getError(error)
                    mutable.value = Resource.error(dtoError, null)
                })
        WebServicesCall.makeRequest(context, stringRequest)
        return mutable
    }

    /**
     * Cancels an activity; cancelRecurring is passed as the include_recurring query flag, so true
     * gives include_recurring=true and false gives include_recurring=false.
     */
    override fun cancelActivity(
        context: Context,
        activityId: Int,
        cancelRecurring: Boolean
    ): LiveData<Resource<String>> {
        val url = "https://api.example/planner/activities/$activityId/cancel?include_recurring=$cancelRecurring"
        // Logs the flag through the error-level logger on every call, before the request is built.
        Logger.LogError("TAG", "LOG CANCEL: $cancelRecurring")
        val mutable = MutableLiveData<Resource<String>>()
        val stringRequest =
            CustomStringRequest.newInstance(Request.Method.PUT, url, null,
                "Bearer ${
                    SharedPreferencesUtils.getStringValue(
                        context,
                        "access_token"
                    )
                }",
                { response ->
                    mutable.value = Resource.success("Success")
                }, { error ->
                    val dtoError = WebServicesCall.getError(error)
                    mutable.value = Resource.error(dtoError, null)
                })
        // As in every method here, the fixed "Success" string is reported and the response body is
        // not read.
        WebServicesCall.makeRequest(context, stringRequest)
        return mutable
    }
}
