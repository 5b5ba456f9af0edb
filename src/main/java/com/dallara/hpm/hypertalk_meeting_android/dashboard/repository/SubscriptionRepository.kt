/*
 * Declares two asynchronous subscription lookups: the best active subscription of a given type,
 * and the full list of subscriptions, each delivered as LiveData of Resource.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.SubscriptionDTO

interface SubscriptionRepository {
    fun getBestSubscription(context: Context, type: String): LiveData<Resource<SubscriptionDTO>>
    fun getSubscriptions(context: Context): LiveData<Resource<Array<SubscriptionDTO>>>
}
