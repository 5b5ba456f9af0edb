/*
 * Hosts a two-level subscription screen: a list fragment placed on first creation, and a detail
 * fragment pushed whenever the activity-scoped view model reports a selection. The array passed
 * under the "bestSubs" extra is stored in the view model before observing starts, so the fragments
 * can read it there. Back and up share one handler that pops the detail and clears the selection,
 * or finishes the activity when only the list remains.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.SubscriptionDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.subscription.SubscriptionFragment
import com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.subscription.SubscriptionViewModel
import com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.subscription.SubscriptionsFragment

class SubscriptionActivity : AppCompatActivity() {
    lateinit var viewModel: SubscriptionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setContentView(R.layout.subscription_activity)
        // Only on a fresh start; after recreation the fragment manager restores its fragments, and
        // adding again would stack a second list.
        if (savedInstanceState == null) {
            addFragment(SubscriptionsFragment.newInstance())
        }
        viewModel = ViewModelProvider(this).get(SubscriptionViewModel::class.java)
        val subscriptions: Array<SubscriptionDTO>?
        if (intent.getSerializableExtra("bestSubs") != null) {
            subscriptions =
                intent.getSerializableExtra("bestSubs") as Array<SubscriptionDTO>
            // A missing extra and an empty one both end as an empty array, so the view model never
            // receives null here.
            if (subscriptions.isNotEmpty()) {
                viewModel.subscriptions = subscriptions
            } else {
                viewModel.subscriptions = emptyArray()
            }
        } else {
            viewModel.subscriptions = emptyArray()
        }
        subscribeToViewModel()
    }

    private fun subscribeToViewModel() {
        viewModel.subscriptionSelected.observe(
            this,
            Observer<SubscriptionDTO> { aBoolean ->
                if (aBoolean != null &&
                    supportFragmentManager.findFragmentById(R.id.container) !is SubscriptionFragment
                ) {
                    // A non-null selection pushes a detail fragment over the list unless one is
                    // already shown; a null selection leaves the screen as it is.
                    addFragment(SubscriptionFragment.newInstance())
                }
            })
    }

    private fun addFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .addToBackStack(fragment.tag)
            .commit()
    }

    override fun onBackPressed() {
        onBackEvent()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackEvent()
        return true
    }

    private fun onBackEvent() {
        // The list is itself on the back stack because addFragment adds it, so a count of 1 means
        // only the list is showing and back closes the activity.
        if (supportFragmentManager.backStackEntryCount > 1) {
            val fragments = supportFragmentManager.fragments
            supportFragmentManager.popBackStack()
            // Read from the list taken before the pop, which runs asynchronously, so the last
            // entry is the fragment being left.
            val topFragment = fragments[fragments.size - 1]
            if (topFragment is SubscriptionFragment) {
                // Clearing the selection after leaving the detail keeps a stale selection from
                // still being set once the list is back on screen.
                viewModel.selectSubscription(null)
            }
        } else {
            finish()
        }
    }
}
