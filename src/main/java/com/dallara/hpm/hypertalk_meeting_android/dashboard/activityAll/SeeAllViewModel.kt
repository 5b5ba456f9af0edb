/*
 * Holds the state for a screen listing activities split into upcoming and past, fetched page by
 * page through ActivityRepositoryImpl. Callers post a flag or page number into private trigger
 * LiveData, and switchMap turns each value into a repository call, swapping out the previous
 * source. The public ArrayLists hold the items callers have gathered, and constructBothLists
 * publishes them to the observable lists, narrowed by the current filter. resetLoad empties both
 * lists, republishes them and emits an Event so observers can restart paging from scratch.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.repository.ActivityOrder
import com.dallara.hpm.hypertalk_meeting_android.dashboard.repository.ActivityRepositoryImpl
import com.dallara.hpm.hypertalk_meeting_android.dashboard.repository.ActivityStatus
import com.dallara.hpm.hypertalk_meeting_android.utilities.AbsentLiveData
import com.dallara.hpm.hypertalk_meeting_android.utilities.Event

class SeeAllViewModel(application: Application) : AndroidViewModel(application) {
    val activitiesUpcoming = MutableLiveData<List<ActivitiesDTO>>()
    val activitiesCompleted = MutableLiveData<List<ActivitiesDTO>>()
    /**
     * Backing lists for the two LiveData above. When no filter is set, the same list instance is
     * published, so later changes to it are not pushed to observers until a construct method runs
     * again.
     */
    val activitiesUpcomingList = ArrayList<ActivitiesDTO>()
    val activitiesCompletedList = ArrayList<ActivitiesDTO>()
    //Search term applied to the loaded lists when filtering data
    var filter: String? = null
    //Reset the loading
    private val _resetLoad = MutableLiveData<Event<Boolean>>()
    val resetLoad: LiveData<Event<Boolean>>
        get() = _resetLoad
    private val requestData = MutableLiveData<Boolean>()
    /**
     * Only true starts getDatas; false or null yields an absent source. Each new value replaces
     * the previous repository LiveData.
     */
    var activities = Transformations.switchMap(requestData) {
        if (it == true) {
            getDatas()
        } else {
            AbsentLiveData.create()
        }
    }
    //Load these pages data
    private val requestUpcomingData = MutableLiveData<Int?>()
    /**
     * A null page means no request. requestUpcomingData(null) also turns off both loading flags.
     */
    var upcomingActivitiesLiveData = Transformations.switchMap(requestUpcomingData) {
        if (it == null) {
            AbsentLiveData.create()
        } else {
            getUpcomingActivities(it)
        }
    }
    private val requestPastData = MutableLiveData<Int?>()
    var pastActivitiesLiveData = Transformations.switchMap(requestPastData) {
        if (it == null) {
            AbsentLiveData.create()
        } else {
            getPastActivities(it)
        }
    }

    //Loading donuts
    val isLoading = MutableLiveData<Boolean>(true)
    //Loading for fragments
    val isLoadingFragment = MutableLiveData<Boolean>(false)
    private val activityRepository = ActivityRepositoryImpl()

    //store activity details here
    var activityDetails = MutableLiveData<ActivitiesDTO>()

    //decides whether activities fall under user activities or All activities
    private var userActivities = true

    /**
     * Only affects repository calls made after it: true sends the role "creator", false sends
     * "guest".
     */
    fun setUserActivities(userActivities: Boolean) {
        this.userActivities = userActivities
    }

    fun showActivityDetails(activity: ActivitiesDTO) {
        activityDetails.value = activity
    }

    fun requestData(status: Boolean) {
        requestData.value = status
    }

    /**
     * Reset the pagination. Clear lists and signal a reload
     */
    fun resetLoad() {
        activitiesUpcomingList.clear()
        activitiesCompletedList.clear()
        // Publishes the emptied lists so observers show an empty state before the reload.
        constructBothLists()
        _resetLoad.value = Event(true)
        isLoading.value = true
    }

    /**
     * fetch upcoming Meetings from API
     */
    fun requestUpcomingData(page: Int? = null) {
        requestUpcomingData.value = page
        // Null is treated as the end of loading, so both spinners are hidden.
        if (page==null) {
            isLoadingFragment.value = false
            isLoading.value=false
        }
    }

    /**
     * fetch completed Meetings from API
     */
    fun requestPastData(page: Int? = null) {
        requestPastData.value = page
        if (page==null) {
            isLoadingFragment.value = false
            isLoading.value=false
        }
    }

    /**
     * Used for both upcoming and past pages; getDatas passes null for the page and the size.
     */
    private val pageSize = 30

    private fun getDatas(): LiveData<Resource<List<ActivitiesDTO>>> {
        // Set here because a fetch starts each time requestData(true) is posted.
        isLoading.value = true
        return activityRepository.getActivitiesByStatus(
            getApplication(),
            null,
            null,
            "start_date",
            null,
            if (userActivities) "creator" else "guest",
            null,
            null
        )
    }

    /**
     * Get a page of upcoming activities from the repository
     */
    private fun getUpcomingActivities(page: Int): LiveData<Resource<List<ActivitiesDTO>>> {
        // Covers in-progress and upcoming items, sorted by start_date with no explicit order,
        // whereas past activities request DESC.
        return activityRepository.getActivitiesByStatus(
            getApplication(),
            arrayOf(ActivityStatus.INPROGRESS, ActivityStatus.UPCOMING),
            null,
            "start_date",
            null,
            if (userActivities) "creator" else "guest",
            page,
            pageSize
        )
    }


    private fun getPastActivities(page: Int): LiveData<Resource<List<ActivitiesDTO>>> {
        return activityRepository.getActivitiesByStatus(
            getApplication(),
            arrayOf(ActivityStatus.PAST, ActivityStatus.CANCELED),
            null,
            "start_date",
            ActivityOrder.DESC,
            if (userActivities) "creator" else "guest",
            page,
            pageSize
        )
    }

    /**
     * Return the corresponding activity from the position of the adapter
     */
    fun getActivity(position: Int, isPast: Boolean): ActivitiesDTO? {
        // Returns null while the chosen list has no value yet. An index outside the published,
        // possibly filtered list throws IndexOutOfBoundsException.
        return if (isPast) {
            activitiesCompleted.value?.get(position)
        } else {
            activitiesUpcoming.value?.get(position)
        }
    }

    /**
     * The search term is used to filter the data-structure.The data we keep track of does not leave our end
     */
    fun constructUpcomingActivities() {
        // The match is a case-sensitive substring match: the filter "Team" keeps "Team sync" but
        // not "team sync". An item whose name is null throws at name!!.
        activitiesUpcoming.value = if (!filter.isNullOrBlank()) {
            val activities =
                activitiesUpcomingList.filter { it.name!!.contains(filter!!) }
            activities
        } else {
            activitiesUpcomingList
        }
    }

    /**
     * The search term is used to filter the data-structure.The data we keep track of does not leave our end
     */
    fun constructPastActivities() {
        activitiesCompleted.value = if (!filter.isNullOrBlank()) {
            val activities =
                activitiesCompletedList.filter { it.name!!.contains(filter!!) }
            activities
        } else {
            activitiesCompletedList
        }
    }

    /**
     * A blank search counts as no filter, so the full lists are shown again.
     */
    fun filterData(search: String) {
        filter = search
        constructBothLists()
    }

    /**
     * Past is published before upcoming. Both read the same filter value.
     */
    private fun constructBothLists() {
        constructPastActivities()
        constructUpcomingActivities()
    }
}
