/*
 * Hosts the create-or-view activity flow and shares one view model with its fragments. On first
 * creation it loads either the activity passed in the intent or a new one starting ten seconds
 * from now, then shows the matching fragment. Every fragment replaces the one in a single
 * container and is pushed onto the back stack. LiveData observers drive the loading flag, the
 * title, pops after participant or room confirmation, and the result dialog after saving. Back and
 * Up both go through onBackEvent, which pops a fragment or finishes the activity.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.ActDetailsFragment
import com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.FragmentWithBackAction
import com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.NewActivityFragment
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModel
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Status
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.SubscriptionDTO
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityCreateNewActBinding
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory
import com.dallara.hpm.hypertalk_meeting_android.utilities.hideKeyboardAndAlerter
import com.dallara.hpm.hypertalk_meeting_android.utilities.madeActionsWithInternet
import com.dallara.hpm.hypertalk_meeting_android.utilities.showMessageDialog

import java.util.Calendar

/**
 * Implements CreateNewActView so that screens can add fragments, set the title and trigger back
 * handling through this activity.
 */
class CreateNewActActivity : AppCompatActivity(), CreateNewActView {

    private lateinit var binding: ActivityCreateNewActBinding
    private lateinit var viewModel: CreateNewActViewModelImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_new_act)
        binding.lifecycleOwner = this
        // The view model is scoped to this activity and survives recreation, so the activity data
        // is set only when savedInstanceState is null.
        viewModel = ViewModelProvider(this, ViewModelFactory(application)).get(CreateNewActViewModelImpl::class.java)
        binding.viewModel = viewModel
        // Until the view model posts a value, a null loading flag is treated as loading.
        binding.isLoading = viewModel.isLoading.value ?: true
        // This runs on every creation; the cast throws if the extra is missing or is not a
        // SubscriptionDTO.
        viewModel.subscription = intent.getSerializableExtra("subscription") as SubscriptionDTO
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null) {
            if (intent.hasExtra("act")) {
                val act = intent.getSerializableExtra("act") as ActivitiesDTO
                if (act.type != DashboardViewModel.ACTIVITY_TYPE.MEETING.type) {
                    // Because this runs only on first creation, the decrement is never applied
                    // twice; a null maxParticipants stays null.
                    act.maxParticipants = act.maxParticipants?.minus(1)
                }
                Log.d("ActivityData", "CreateNewActActivity")
                viewModel.setActivityData(act)
                addFragment(ActDetailsFragment.newInstance())
            } else {
                val calendar = Calendar.getInstance()
                // The start is ten seconds ahead of now: for example, 1,000,000 ms now gives a
                // startDate of 1,010,000 ms.
                val time = calendar.timeInMillis + 10000
                // Only the new-activity path passes setMerchantId = true; the path for an existing
                // activity keeps the default false.
                viewModel.setActivityData(
                    ActivitiesDTO(
                        startDate = time,
                        participants = ArrayList()
                    ), setMerchantId = true
                )
                addFragment(NewActivityFragment.newInstance())
            }
        }
        subscribeToViewModel(viewModel)
    }

    private fun subscribeToViewModel(viewModel: CreateNewActViewModelImpl) {
        viewModel.isLoading.observe(this, Observer { isLoading ->
            binding.isLoading = isLoading ?: true
        })
        viewModel.groups.observe(this, Observer { groupsRes ->
            groupsRes?.let {
                // A failed groups result is dropped without a message; only SUCCESS data is turned
                // into list data.
                if (groupsRes.status == Status.SUCCESS) {
                    viewModel.constructRecyclerData(groupsRes.data)
                }
                // Resetting the value to null means a value redelivered to a new observer is not
                // processed twice; the null itself is ignored by the let guard.
                viewModel.groups.value = null
            }
        })
        // The !! throws if null is ever posted here.
        viewModel.screenTitleResId.observe(this, Observer { titleRes ->
            setTitle(titleRes!!)
        })
        viewModel.participantConfirmed.observe(this, Observer { confirmed ->
            if (confirmed!!) {
                // pop fragment
                supportFragmentManager.popBackStack()
            }
        })
        viewModel.roomsConfirmed.observe(this, Observer { confirmed ->
            if (confirmed!!) {
                // pop fragment
                supportFragmentManager.popBackStack()
            }
        })
        viewModel.activityRes.observe(this, Observer { actRes ->
            viewModel.isLoading.value = false
            actRes?.let {
                if (actRes.status == Status.SUCCESS) {
                    // On success, confirming the dialog returns RESULT_OK to the caller and closes
                    // the activity; on failure the message must be non-null or the !! throws.
                    showMessageDialog(
                        R.string.success_title,
                        R.string.create_activity_success,
                        positiveAction = {
                            // back to activities
                            setResult(Activity.RESULT_OK)
                            finish()
                        })
                } else {
                    showMessageDialog(getString(R.string.error_title), actRes.message!!)
                }
            }
        })
    }

    override fun getContext(): Context {
        return this
    }

    /**
     * The first fragment is also added to the back stack, so a count of 1 means only the root
     * screen is showing.
     */
    override fun addFragment(fragment: Fragment) {
        madeActionsWithInternet {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(fragment.tag)
                .commit()
        }
    }

    /**
     * Resolves the string resource and assigns it as the activity title.
     */
    override fun setTitle(titleRes: Int) {
        title = getString(titleRes)
    }

    override fun onBackPressed() {
        onBackEvent()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackEvent()
        return true
    }

    override fun onBackEvent() {
        hideKeyboardAndAlerter()
        // For example, a count of 2 pops back to the root screen; a count of 1 finishes the
        // activity instead of leaving the container empty.
        if (supportFragmentManager.backStackEntryCount > 1) {
            // fragments currently added, taken before popping
            val fragments = supportFragmentManager.fragments
            // pop current fragment
            supportFragmentManager.popBackStack()
            // let the last added fragment handle the back action
            val parentFragment = fragments[fragments.size - 1]
            // popBackStack is asynchronous, so the pop has not yet been applied when performBack
            // runs.
            if (parentFragment is FragmentWithBackAction) {
                (parentFragment as FragmentWithBackAction).performBack()
            }
        } else {
            finish()
        }
    }

}
