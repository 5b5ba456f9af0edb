/*
 * Shows two horizontal lists of meetings, the user's own and the ones they are invited to, and a
 * floating button that starts creating or editing a session. It uses a DashboardViewModelImpl
 * scoped to the host activity. The activities LiveData leads either to an error text or to
 * constructActivitiesList, whose activitiesConstructStatus then decides whether the lists or the
 * empty messages show. The button flow goes from isFabOpen to selectedActivity to a
 * CreateNewActActivity launch with request code 1001, and edits go from activityDetails with code
 * 1002. A successful result from either request, or the refresh menu item, calls requestData
 * again; the one-shot observers set their LiveData back to null once handled.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.fragments

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActActivity
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModel
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl.ActivitiesStatusEnum
import com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll.SeeAllActivity
import com.dallara.hpm.hypertalk_meeting_android.dashboard.adapters.MeetingsCardAdapter
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Status
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.SubscriptionDTO
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentActivitiesBinding
import com.dallara.hpm.hypertalk_meeting_android.utilities.AddActivitiesHelper
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory
import com.dallara.hpm.hypertalk_meeting_android.utilities.alerterShow
import com.dallara.hpm.hypertalk_meeting_android.utilities.madeActionsWithInternet
import com.dallara.hpm.hypertalk_meeting_android.utilities.showMessageDialog

import java.io.Serializable

/**
 * Views are looked up with requireView() on each use rather than held in fields, so every view
 * access must happen between onCreateView and the view's destruction.
 */
class ActivitiesFragment : Fragment() {
    /**
     * Set in onCreateView and only read through safe calls, so a null binding skips the work
     * instead of throwing.
     */
    private var binding: FragmentActivitiesBinding? = null
    /**
     * Assigned in onActivityCreated; any observer, click handler or public method that runs
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: DashboardViewModelImpl

    // Add Activity Fab Animation
    private lateinit var fabOpen: Animation
    private lateinit var fabClose: Animation
    /**
     * Loaded from the same resource as fabClose as a separate Animation object, so setting its
     * duration to 0 leaves fabClose's timing unchanged.
     */
    private lateinit var fabCloseInstant: Animation
    private lateinit var fabClock: Animation
    private lateinit var fabAntiClock: Animation

    companion object {
        /**
         * Returns a fresh fragment with no arguments; all data comes from the shared view model.
         */
        fun newInstance(): ActivitiesFragment {
            return ActivitiesFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Needed so the framework calls onCreateOptionsMenu and onOptionsItemSelected for this
        // fragment.
        setHasOptionsMenu(true)
        // Get Data Binding
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_activities, container, false)
        // Fab animations
        fabOpen = AnimationUtils.loadAnimation(activity, R.anim.fab_open)
        fabClose = AnimationUtils.loadAnimation(activity, R.anim.fab_close)
        fabCloseInstant = AnimationUtils.loadAnimation(activity, R.anim.fab_close)
        // A zero duration makes the close effect immediate; closeActivitySelection(false) uses it
        // after a session type has been picked.
        fabCloseInstant.duration = 0
        fabClock = AnimationUtils.loadAnimation(activity, R.anim.rotate_clock)
        fabAntiClock = AnimationUtils.loadAnimation(activity, R.anim.rotate_anticlock)
        // Return Root view
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Get View Model and connect to activities binding property
        val factory = ViewModelFactory(activity!!.application)
        // Scoping the provider to the activity rather than the fragment gives this fragment the
        // same view model instance as anything else in that activity that asks for it.
        viewModel = ViewModelProvider(activity!!, factory).get(DashboardViewModelImpl::class.java)
        // Lets the layout's binding expressions read from the same view model the observers use.
        binding?.viewModel = viewModel

        // See all listener
        requireView().findViewById<TextView>(R.id.see_all_meetings).setOnClickListener {
            // true asks the list screen for the user's own meetings, false (below) for invited
            // ones.
            startSeeAllActivities(true)
        }
        requireView().findViewById<TextView>(R.id.see_all_invited).setOnClickListener {
            startSeeAllActivities(false)
        }
        // Observe view model properties
        subscribeToViewModel(viewModel)
    }

    // Start seeAll Activity
    private fun startSeeAllActivities(userActivities: Boolean) {
        // Without bestSubs there is nothing to pass to the list screen, so an error dialog is
        // shown instead of opening it.
        if (viewModel.bestSubs != null) {
            activity?.let{ activity ->
                activity.madeActionsWithInternet {
                    val intent = Intent(getActivity(), SeeAllActivity::class.java)
                    // The cast picks the Serializable overload of putExtra; the list screen reads
                    // the value back under the "bestSubs" key.
                    intent.putExtra("bestSubs", viewModel.bestSubs as Serializable?)
                    intent.putExtra("userActivities", userActivities)
                    startActivity(intent)
                }
            }
        } else activity?.showMessageDialog(R.string.error_title, R.string.generic_error)
    }

    // Property observers
    private fun subscribeToViewModel(
        viewModel: DashboardViewModelImpl
    ) {
        // Get Activities data
        viewModel.activities.observe(viewLifecycleOwner, { result: Resource<List<ActivitiesDTO>>? ->
            result?.let {
                // On error, both lists and both empty messages are hidden so only the error text
                // remains. Loading is stopped here because constructActivitiesList is not called,
                // so no construct status arrives to stop it.
                if (it.status == Status.ERROR) {
                    viewModel.isLoading.value = false

                    requireView().findViewById<RecyclerView>(R.id.my_meetings_recycler).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.no_meetings_message).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.invited_meetings_recycler).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.no_invited_message).visibility = View.GONE

                    val errorTv = requireView().findViewById<TextView>(R.id.error_message)
                    errorTv.visibility = View.VISIBLE
                    errorTv.text =
                        it.message ?: errorTv.resources.getString(R.string.generic_error)
                } else {
                    // Remove Error message if shown
                    val errorTv = requireView().findViewById<TextView>(R.id.error_message)
                    // Every non-error result goes to constructActivitiesList, even when its data
                    // is null. The outcome comes back through activitiesConstructStatus, not
                    // through a return value.
                    errorTv.visibility = View.GONE
                    // Build the activities lists from the received data
                    viewModel.constructActivitiesList(it.data)
                }
            }
        })
        // Observe open status of fab
        viewModel.isFabOpen.observe(viewLifecycleOwner, { isFabOpen: Boolean? ->
            // Open or close Fab if it needs to
            isFabOpen?.let {
                // A true value closes the option buttons with animation and false opens them; null
                // is ignored, which is why both paths reset the value to null.
                if (isFabOpen) closeActivitySelection(true)
                else openActivitySelection()
            }
        })
        // Act when fab selects an activity
        viewModel.selectedActivity.observe(viewLifecycleOwner, { activityName: DashboardViewModel.ACTIVITY_TYPE? ->
            activityName?.let {
                // The block is entered only when a type was actually selected. It looks up the
                // best active subscription for that type and opens the create screen, or shows an
                // alert naming the type when there is none. Either way the option buttons close at
                // once, without animation.
                activity?.let { activity ->
                    activity.madeActionsWithInternet {
                        val bestSubscription =
                            viewModel.getBestActiveSubscriptionByType(activityName.type)
                        if (bestSubscription != null) {
                            // Open Activity Edit
                            onActivitySelected(bestSubscription)
                        } else getActivity()?.alerterShow("You can't create an session of type ${activityName.type}!")
                        // Close activity selection
                        closeActivitySelection(false)
                    }
                }
                // Reset right away because LiveData replays its last value to a new observer, for
                // example after the view is recreated; otherwise the same selection would be
                // handled again.
                viewModel.selectedActivity.value = null
            }
        })
        // Act when selected activity has details loaded
        viewModel.activityDetails.observe(viewLifecycleOwner, { activity: ActivitiesDTO? ->
            activity?.let {
                // An edit needs both the loaded activity and a subscription of the same type; with
                // no such subscription a generic error dialog shows instead.
                val bestSubscription =
                    viewModel.getBestActiveSubscriptionByType(activity.type)
                if (bestSubscription != null) {
                    this.activity?.let { mainActivity ->
                        mainActivity.madeActionsWithInternet {
                            // Open Activity Edit
                            val intent = Intent(getActivity(), CreateNewActActivity::class.java)
                            intent.putExtra("act", activity)
                            intent.putExtra("subscription", bestSubscription)
                            // Request code for editing an activity
                            startActivityForResult(intent, 1002)
                        }
                    }
                } else this.activity?.showMessageDialog(R.string.error_title, R.string.generic_error)
                // Cleared for the same reason as selectedActivity: to stop the edit screen
                // reopening when the observer attaches again.
                viewModel.activityDetails.value = null
            }
        })
        // Check Activities construct status
        viewModel.activitiesConstructStatus.observe(
            viewLifecycleOwner,
            { status: ActivitiesStatusEnum? ->
                status?.let {
                    // MEETINGS_SORTED shows the lists and NO_MEETINGS shows both empty messages.
                    // Any other status changes no views, but every non-null status still stops the
                    // loading indicator after the when.
                    when (it) {
                        ActivitiesStatusEnum.MEETINGS_SORTED -> {
                            showActivitiesRecycler()
                        }
                        ActivitiesStatusEnum.NO_MEETINGS -> {
                            requireView().findViewById<RecyclerView>(R.id.my_meetings_recycler).visibility = View.GONE
                            requireView().findViewById<RecyclerView>(R.id.invited_meetings_recycler).visibility = View.GONE

                            val myTextView = requireView().findViewById<TextView>(R.id.no_meetings_message)
                            myTextView.visibility = View.VISIBLE
                            myTextView.text = myTextView.resources.getString(R.string.no_upcoming_activities)

                            val invTextView = requireView().findViewById<TextView>(R.id.no_invited_message)
                            invTextView.visibility = View.VISIBLE
                            invTextView.text =
                                invTextView.resources.getString(R.string.no_upcoming_activities)
                        }
                        else -> {
                        }
                    }
                    // Stop loading progress
                    viewModel.isLoading.value = false
                }
            })
    }

    // Show activities recycler
    private fun showActivitiesRecycler() {
        // Each list is handled on its own, so one can show cards while the other shows its empty
        // message. Each call replaces both the layout manager and the adapter.
        if (viewModel.userMeetings.isNotEmpty()) {
            // Show user activities
            requireView().findViewById<RecyclerView>(R.id.my_meetings_recycler).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.no_meetings_message).visibility = View.GONE

            val myRecycler = requireView().findViewById<RecyclerView>(R.id.my_meetings_recycler)
            // On large or extra-large screens a GridLayoutManager with span count 2 in horizontal
            // orientation lays the cards out in two rows that scroll sideways. Other sizes get a
            // single horizontal row.
            myRecycler.layoutManager = when (getScreenSize()) {
                Configuration.SCREENLAYOUT_SIZE_LARGE, Configuration.SCREENLAYOUT_SIZE_XLARGE -> {
                    GridLayoutManager(
                        activity, 2, RecyclerView.HORIZONTAL, false
                    )
                }
                else -> LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            }
            // The adapter gets the view model, the current orientation and the screen size; the
            // final true marks this as the user's own list.
            myRecycler.adapter =
                MeetingsCardAdapter(
                    viewModel,
                    myRecycler.resources.configuration.orientation,
                    getScreenSize(),
                    true
                )
        } else {
            // Show no meetings message if it is the case
            requireView().findViewById<RecyclerView>(R.id.my_meetings_recycler).visibility = View.GONE

            val myTextView = requireView().findViewById<TextView>(R.id.no_meetings_message)
            myTextView.visibility = View.VISIBLE
            myTextView.text = myTextView.resources.getString(R.string.no_upcoming_activities)
        }

        // Uses the same layout rule as the own-meetings list; the adapter is built with false to
        // mark it as the invited list.
        if (viewModel.invitedMeetings.isNotEmpty()) {
            // Show invited meetings
            requireView().findViewById<RecyclerView>(R.id.invited_meetings_recycler).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.no_invited_message).visibility = View.GONE
            val invRecycler = requireView().findViewById<RecyclerView>(R.id.invited_meetings_recycler)
            invRecycler.layoutManager =
                if (getScreenSize() == Configuration.SCREENLAYOUT_SIZE_LARGE || getScreenSize() == Configuration.SCREENLAYOUT_SIZE_XLARGE) GridLayoutManager(
                    activity,
                    2,
                    RecyclerView.HORIZONTAL,
                    false
                ) else LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            // false tells the adapter these cards are invitations rather than the user's own
            // meetings.
            invRecycler.adapter =
                MeetingsCardAdapter(
                    viewModel,
                    invRecycler.resources.configuration.orientation,
                    getScreenSize(),
                    false
                )
        } else {
            // Show no invited meetings message if it is the case
            requireView().findViewById<RecyclerView>(R.id.invited_meetings_recycler).visibility = View.GONE

            val invTextView = requireView().findViewById<TextView>(R.id.no_invited_message)
            invTextView.visibility = View.VISIBLE
            invTextView.text = invTextView.resources.getString(R.string.no_upcoming_activities)
        }
    }

    // Open activity selection
    private fun openActivitySelection() {
        // If there are more than 1 activity types to select
        if (AddActivitiesHelper.activities.size > 1) {
            // Show Meeting Option if it is alloed
            if (AddActivitiesHelper.activities.contains("meeting")) {
                // Only types listed in AddActivitiesHelper.activities get a label, a visible
                // animated button and clickability. For example, a list of "meeting" and "webinar"
                // shows two options and leaves live event hidden.
                requireView().findViewById<TextView>(R.id.meeting_tv).visibility = View.VISIBLE

                requireView().findViewById<FloatingActionButton>(R.id.meeting_fab).visibility =
                    View.VISIBLE
                requireView().findViewById<FloatingActionButton>(R.id.meeting_fab).startAnimation(
                    fabOpen
                )
                requireView().findViewById<FloatingActionButton>(R.id.meeting_fab).isClickable =
                    true
            }
            // Show Live Event Option if it is alloed
            if (AddActivitiesHelper.activities.contains("liveevent")) {
                requireView().findViewById<TextView>(R.id.live_event_tv).visibility = View.VISIBLE

                requireView().findViewById<FloatingActionButton>(R.id.live_event_fab).visibility =
                    View.VISIBLE
                requireView().findViewById<FloatingActionButton>(R.id.live_event_fab).startAnimation(
                    fabOpen
                )
                requireView().findViewById<FloatingActionButton>(R.id.live_event_fab).isClickable =
                    true
            }
            // Show Webinar Option if it is alloed
            if (AddActivitiesHelper.activities.contains("webinar")) {
                requireView().findViewById<TextView>(R.id.webinar_tv).visibility = View.VISIBLE

                requireView().findViewById<FloatingActionButton>(R.id.webinar_fab).visibility =
                    View.VISIBLE
                requireView().findViewById<FloatingActionButton>(R.id.webinar_fab).startAnimation(
                    fabOpen
                )
                requireView().findViewById<FloatingActionButton>(R.id.webinar_fab).isClickable =
                    true
            }
            // Rotate fab
            requireView().findViewById<FloatingActionButton>(R.id.main_fab).startAnimation(
                fabClock
            )
            // Show white layer
            requireView().findViewById<View>(R.id.white_layer).visibility = View.VISIBLE
        }
            // Send This activity directly if that is the only one allowed
            else {
            // With at most one allowed type there is no menu. The open state is cleared, and the
            // one allowed button's click handler runs while the button stays hidden. An empty
            // list, or a single unknown type, does nothing beyond the reset.
            viewModel.isFabOpen.value = null
            if (AddActivitiesHelper.activities.contains("meeting")) {
                requireView().findViewById<FloatingActionButton>(R.id.meeting_fab).performClick()
            } else if (AddActivitiesHelper.activities.contains("liveevent")) {
                requireView().findViewById<FloatingActionButton>(R.id.live_event_fab).performClick()
            } else if (AddActivitiesHelper.activities.contains("webinar")) {
                requireView().findViewById<FloatingActionButton>(R.id.webinar_fab).performClick()
            }
        }
    }

    /**
     * Public, and also called from the selectedActivity observer with animated set to false. It
     * only hides the options and turns the main button back when more than one type is allowed,
     * mirroring openActivitySelection. The open state is reset to null in every case.
     */
    fun closeActivitySelection(animated: Boolean) {
        // If there were more than 1 activity types to select
        if (AddActivitiesHelper.activities.size > 1) {
            // Hide Meeting Option if it was alloed
            if (AddActivitiesHelper.activities.contains("meeting")) {
                requireView().findViewById<TextView>(R.id.meeting_tv).visibility = View.GONE
                // The instant variant is used after a selection, so the options disappear at once
                // while the next screen opens.
                if (animated) requireView().findViewById<FloatingActionButton>(R.id.meeting_fab).startAnimation(
                    fabClose
                ) else requireView().findViewById<FloatingActionButton>(R.id.meeting_fab).startAnimation(
                    fabCloseInstant
                )
                // The view is set to GONE and made unclickable right after its animation starts,
                // so a hidden option cannot receive taps.
                requireView().findViewById<FloatingActionButton>(R.id.meeting_fab).visibility =
                    View.GONE
                requireView().findViewById<FloatingActionButton>(R.id.meeting_fab).isClickable =
                    false
            }
            // Hide Live Event Option if it was alloed
            if (AddActivitiesHelper.activities.contains("liveevent")) {
                requireView().findViewById<TextView>(R.id.live_event_tv).visibility = View.GONE
                if (animated) requireView().findViewById<FloatingActionButton>(R.id.live_event_fab).startAnimation(
                    fabClose
                ) else requireView().findViewById<FloatingActionButton>(R.id.live_event_fab).startAnimation(
                    fabCloseInstant
                )
                requireView().findViewById<FloatingActionButton>(R.id.live_event_fab).visibility =
                    View.GONE
                requireView().findViewById<FloatingActionButton>(R.id.live_event_fab).isClickable =
                    false
            }
            // Hide Webinar Option if it was alloed
            if (AddActivitiesHelper.activities.contains("webinar")) {
                requireView().findViewById<TextView>(R.id.webinar_tv).visibility = View.GONE
                if (animated) requireView().findViewById<FloatingActionButton>(R.id.webinar_fab).startAnimation(
                    fabClose
                ) else requireView().findViewById<FloatingActionButton>(R.id.webinar_fab).startAnimation(
                    fabCloseInstant
                )
                requireView().findViewById<FloatingActionButton>(R.id.webinar_fab).visibility =
                    View.GONE
                requireView().findViewById<FloatingActionButton>(R.id.webinar_fab).isClickable =
                    false
            }
            // Rotate Fab
            requireView().findViewById<FloatingActionButton>(R.id.main_fab).startAnimation(
                fabAntiClock
            )
            // Hide White layer
            requireView().findViewById<View>(R.id.white_layer).visibility = View.GONE
        }
        // Close activity selection
        viewModel.isFabOpen.value = null
    }

    // For activity type selected
    fun onActivitySelected(subscription: SubscriptionDTO) {
        // Open Activity Edit
        val intent = Intent(getActivity(), CreateNewActActivity::class.java)
        // Only the subscription is passed, with no "act" extra. Request code 1001 marks a create,
        // and onActivityResult uses that code to decide whether to reload.
        intent.putExtra("subscription", subscription)
        // Request code for creating an activity
        startActivityForResult(intent, 1001)
    }

    /**
     * Data is reloaded only when the result is RESULT_OK and it comes from a create (1001) or an
     * edit (1002). A cancelled screen or any other request code leaves the lists as they are.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001: activity created, 1002: activity edited
        if ((resultCode == RESULT_OK) && (requestCode == 1001
                    || requestCode == 1002)
        )
            activity?.let{ activity ->
                activity.madeActionsWithInternet {
                    // Request new data considering edition
                    viewModel.requestData()
                }
            }
    }

    // Screen Size. Used to check for tablet
    private fun getScreenSize(): Int {
        // The mask keeps only the size bits of screenLayout. A tablet reporting
        // SCREENLAYOUT_SIZE_LARGE therefore yields exactly that constant, which the list layout
        // logic compares against.
        val screenLayout = resources.configuration.screenLayout
        return screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is inflated before the super call, and the refresh_btn item it holds is handled
        // in onOptionsItemSelected.
        inflater.inflate(R.menu.activities_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the refresh item triggers requestData. The new result comes back through the
        // activities observer like the first load.
        if (item.itemId == R.id.refresh_btn) activity?.let{ activity ->
            activity.madeActionsWithInternet {
                // Request data again
                viewModel.requestData()
            }
        }
        // The super result is always returned, even when refresh was handled here.
        return super.onOptionsItemSelected(item)
    }
}
