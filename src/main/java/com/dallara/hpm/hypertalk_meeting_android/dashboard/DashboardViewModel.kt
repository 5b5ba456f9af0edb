/*
 * Declares the methods the dashboard's view model offers. Activity, contact and group lists come
 * back as LiveData holding a Resource, and getActivity looks one activity up by position and may
 * return null. The remaining methods take user selections, such as a type to create or an
 * activity, contact or group to show.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard

import androidx.lifecycle.LiveData

import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.GroupDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewGroupContacts
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource

interface DashboardViewModel {
    /**
     * Each constant pairs the choice passed to selectActivityToCreate with a string held in type.
     */
    enum class ACTIVITY_TYPE(val type: String){
        MEETING("meeting"), LIVE_EVENT("liveEvent"),WEBINAR("webinar")
    }
    fun getUserData()
    fun getDatas(): LiveData<Resource<List<ActivitiesDTO>>>
    fun getActivity(position: Int): ActivitiesDTO?
    fun constructGroupData(res: Resource<List<GroupDTO>>)
    fun constructContactsData(res: Resource<List<ContactsDTO>>)

    fun getContactsData(): LiveData<Resource<List<ContactsDTO>>>

    fun getGroupsData(): LiveData<Resource<List<GroupDTO>>>

    fun selectActivityToCreate(selectedOption: ACTIVITY_TYPE)
    fun showActivityDetails(actSelected: ActivitiesDTO)
    fun showContactDetails(contSelected: BaseViewContact)
    fun showGroupDetails(groupSelected: BaseViewGroupContacts)
    fun openCloseFabSelection()
}
