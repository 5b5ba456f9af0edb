/*
 * Holds the subscription array and the selected subscription, shared by the subscription screens.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.subscription

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.SubscriptionDTO

class SubscriptionViewModel(): ViewModel(){

    lateinit var subscriptions:Array<SubscriptionDTO>
    val subscriptionSelected = MutableLiveData<SubscriptionDTO>()

    /**
     * position must be within the bounds of subscriptions, or indexing throws.
     */
    fun viewDetails(position:Int){
        selectSubscription(subscriptions[position])
    }

    fun selectSubscription(subscription: SubscriptionDTO?) {
        subscriptionSelected.value = subscription
    }

}
