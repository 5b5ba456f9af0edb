/*
 * Lets the user choose whether an activity repeats never, daily, weekly or monthly, and then pick
 * the repeat interval, the number of sessions and, for weekly or monthly, the occurrence days. All
 * state lives in a CreateNewActViewModelImpl scoped to the host activity, so the choices outlive
 * this fragment and are read back in onActivityCreated to rebuild the screen. Layout clicks arrive
 * through ViewCallbackInterface. Each handler updates the view model, the local typeOfRepeat
 * mirror and the visible rows through setVisibility. Picker dialogs are built on the alert_picker
 * layout. Adapter callbacks and dismiss listeners then write the chosen text back into the row
 * labels.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl
import com.dallara.hpm.hypertalk_meeting_android.create_activity.adapters.OnClickListenerSession
import com.dallara.hpm.hypertalk_meeting_android.create_activity.adapters.RepeatAlertAdapter
import com.dallara.hpm.hypertalk_meeting_android.create_activity.adapters.RepeatOccurrenceAlertAdapter
import com.dallara.hpm.hypertalk_meeting_android.create_activity.adapters.RepeatSessionsAdapter
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentRepeatBinding
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory

/**
 * Implements the layout's click callbacks and the two adapter click interfaces, so the screen and
 * every picker dialog report back to this one object.
 */
class RepeatFragment :Fragment(), ViewCallbackInterface, RepeatAlertAdapter.OnClickListenerInterface, OnClickListenerSession{

    /**
     * Assigned in onActivityCreated; any handler that runs before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit private var viewModel: CreateNewActViewModelImpl
    /**
     * Holds the most recently shown picker. Each show method reassigns it before attaching an
     * adapter, so onClick and onClickSession dismiss the dialog whose row was tapped.
     */
    lateinit private var dialog :AlertDialog
    /**
     * Lowercase mirror of the view model's repeat type ("Never" becomes "none", "Daily" becomes
     * "daily", and so on). onRepeatEvery and onOccursOn use it to decide which picker, if any, to
     * open.
     */
    private var typeOfRepeat: String = "none"
    /**
     * Nullable so the fragment can exist without a view. It is set only in onCreateView.
     */
    private var binding: FragmentRepeatBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // The cast throws ClassCastException if fragment_repeat does not generate
        // FragmentRepeatBinding.
        val bindingCheck = DataBindingUtil.inflate<ViewDataBinding>(inflater,
                R.layout.fragment_repeat, container, false) as FragmentRepeatBinding

        binding = bindingCheck
        // Hands the layout this fragment as its viewCallback, so bound clicks reach the onRepeat,
        // onRepeatEvery, onOccursOn, onStopAfter and onComplete handlers below.
        binding?.viewCallback = this@RepeatFragment

        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping the provider to the activity returns the same view model instance the activity
        // and its other fragments use. activity!! throws if the fragment is detached.
        viewModel = ViewModelProvider(activity!!, ViewModelFactory(activity!!.application))
                .get(CreateNewActViewModelImpl::class.java)
        binding?.viewModel = viewModel
        // Sets the title resource on the shared view model for whatever observes screenTitleResId.
        viewModel.screenTitleResId.value = R.string.repeat_title

        // Restores the screen from the shared view model. This runs after onCreateView, so view!!
        // in setVisibility is non-null. The option lists already in the view model are kept. A
        // null or unknown value leaves the layout's default visibility and keeps typeOfRepeat at
        // "none".
        when (viewModel.repeatType.value) {
            "Never" -> { setVisibility("none"); typeOfRepeat = "none" }
            "Daily" -> { setVisibility("daily"); typeOfRepeat = "daily" }
            "Weekly" -> { setVisibility("weekly"); typeOfRepeat = "weekly" }
            "Monthly" -> { setVisibility("monthly"); typeOfRepeat = "monthly" }
            else ->{
            }
        }
        // The labels show the choices kept in the view model, as the pickers write them.
        viewModel.repeatList.firstOrNull { it.selected }?.let { view!!.findViewById<TextView>(R.id.repeat_every_tv).text = "${it.value} ${it.type}" }
        // Uses the same "value type" format as the line above, taken from the first selected entry
        // in the sessions list. If nothing is selected, the label keeps its layout text.
        viewModel.sessionsList.firstOrNull { it.selected }?.let { view!!.findViewById<TextView>(R.id.stop_after_tv).text = "${it.value} ${it.type}" }
        // Set in every case, even for Never or Daily where the occurs-on row is hidden.
        view!!.findViewById<TextView>(R.id.occures_every_tv).text = viewModel.returnSelectedOccurrences()
    }

    //ViewCallbackInterface
    override fun onRepeatNone() {
        // Choosing none does not reset the repeat, session or occurrence lists, so their old
        // selections stay in the view model.
        setVisibility("none")
        typeOfRepeat = "none"
        viewModel.setRepeatType("Never")
    }

    /**
     * Re-initialising the lists discards earlier selections. The labels are then reset to the
     * first-option strings to match.
     */
    override fun onRepeatDaily() {
        setVisibility("daily")
        typeOfRepeat = "daily"
        viewModel.setRepeatType("Daily")
        viewModel.initiateRepeatListForDays()
        viewModel.initiateSessionsList()
        view!!.findViewById<TextView>(R.id.repeat_every_tv).text = getString(R.string.dayone)
        view!!.findViewById<TextView>(R.id.stop_after_tv).text =getString(R.string.sessionOne)
    }

    /**
     * Weekly is the only type besides monthly that also builds an occurrence list, because only
     * these two show the occurs-on row.
     */
    override fun onRepeatWeekly() {
        setVisibility("weekly")
        typeOfRepeat = "weekly"
        viewModel.setRepeatType("Weekly")
        viewModel.initiateRepeatListForWeeks()
        viewModel.initiateSessionsList()
        viewModel.initiateOccurrenceList()
        view!!.findViewById<TextView>(R.id.repeat_every_tv).text = getString(R.string.weekOne)
        view!!.findViewById<TextView>(R.id.stop_after_tv).text =getString(R.string.sessionOne)
        view!!.findViewById<TextView>(R.id.occures_every_tv).text =getString(R.string.monday)
    }

    /**
     * Same order as weekly: write the type, rebuild the interval, session and occurrence lists,
     * then reset all three labels to their first options.
     */
    override fun onRepeatMonthly() {
        setVisibility("monthly")
        typeOfRepeat = "monthly"
        viewModel.setRepeatType("Monthly")
        viewModel.initiateRepeatListForMonths()
        viewModel.initiateSessionsList()
        viewModel.initiateOccurrenceListMonth()
        view!!.findViewById<TextView>(R.id.repeat_every_tv).text = getString(R.string.first_month)
        view!!.findViewById<TextView>(R.id.stop_after_tv).text =getString(R.string.sessionOne)
        view!!.findViewById<TextView>(R.id.occures_every_tv).text =getString(R.string.first_day_of_month)
    }

    /**
     * When typeOfRepeat is "none", no branch matches and no picker opens. context!! throws if the
     * fragment is detached.
     */
    override fun onRepeatEvery() {
        when(typeOfRepeat){
            "daily" -> {showRepeatPickerDay(context!!, viewModel)}
            "weekly" -> {showRepeatPickerWeek(context!!, viewModel)}
            "monthly" -> {showRepeatPickerMonth(context!!, viewModel)}
        }
    }

    /**
     * Only weekly and monthly open a picker. For daily or none, the tap does nothing.
     */
    override fun onOccursOn() {
        when(typeOfRepeat){
            "weekly" -> showOccurPickerWeek(context!!, viewModel)
            "monthly" -> showOccurPickerMonth(context!!, viewModel)
        }
    }

    /**
     * Unlike the other two pickers, this one opens whatever typeOfRepeat is. setVisibility hides
     * the stop-after row for none.
     */
    override fun onStopAfter() {
        showSessionsPicker(context!!, viewModel)
    }

    /**
     * Nothing is saved here. setRepeatType and the initiate calls have already changed the
     * activity-scoped view model, so going back keeps the choices.
     */
    override fun onComplete() {
        activity!!.onBackPressed()
    }

    /**
     * Shows exactly one check icon. None hides all three option rows, daily shows repeat-every and
     * stop-after, and weekly and monthly also show occurs-on. Any other string changes nothing.
     */
    private fun setVisibility(type: String){
        when(type){
            "none" -> {
                view!!.findViewById<ImageView>(R.id.none_check_ic).visibility = View.VISIBLE
                view!!.findViewById<ImageView>(R.id.daily_check_ic).visibility = View.GONE
                view!!.findViewById<ImageView>(R.id.weekly_check_ic).visibility = View.GONE
                view!!.findViewById<ImageView>(R.id.monthly_check_ic).visibility = View.GONE
                view!!.findViewById<RelativeLayout>(R.id.occurs_on_view).visibility = View.GONE
                view!!.findViewById<RelativeLayout>(R.id.repeat_every_view).visibility = View.GONE
                view!!.findViewById<RelativeLayout>(R.id.stop_after_view).visibility = View.GONE
            }
            "daily" ->{
                view!!.findViewById<ImageView>(R.id.none_check_ic).visibility = View.GONE
                view!!.findViewById<ImageView>(R.id.daily_check_ic).visibility = View.VISIBLE
                view!!.findViewById<ImageView>(R.id.weekly_check_ic).visibility = View.GONE
                view!!.findViewById<ImageView>(R.id.monthly_check_ic).visibility = View.GONE
                view!!.findViewById<RelativeLayout>(R.id.occurs_on_view).visibility = View.GONE
                view!!.findViewById<RelativeLayout>(R.id.repeat_every_view).visibility = View.VISIBLE
                view!!.findViewById<RelativeLayout>(R.id.stop_after_view).visibility = View.VISIBLE
            }
            "weekly" ->{
                view!!.findViewById<ImageView>(R.id.none_check_ic).visibility = View.GONE
                view!!.findViewById<ImageView>(R.id.daily_check_ic).visibility = View.GONE
                view!!.findViewById<ImageView>(R.id.weekly_check_ic).visibility = View.VISIBLE
                view!!.findViewById<ImageView>(R.id.monthly_check_ic).visibility = View.GONE
                view!!.findViewById<RelativeLayout>(R.id.occurs_on_view).visibility = View.VISIBLE
                view!!.findViewById<RelativeLayout>(R.id.repeat_every_view).visibility = View.VISIBLE
                view!!.findViewById<RelativeLayout>(R.id.stop_after_view).visibility = View.VISIBLE
            }
            "monthly" ->{
                view!!.findViewById<ImageView>(R.id.none_check_ic).visibility = View.GONE
                view!!.findViewById<ImageView>(R.id.daily_check_ic).visibility = View.GONE
                view!!.findViewById<ImageView>(R.id.weekly_check_ic).visibility = View.GONE
                view!!.findViewById<ImageView>(R.id.monthly_check_ic).visibility = View.VISIBLE
                view!!.findViewById<RelativeLayout>(R.id.occurs_on_view).visibility = View.VISIBLE
                view!!.findViewById<RelativeLayout>(R.id.repeat_every_view).visibility = View.VISIBLE
                view!!.findViewById<RelativeLayout>(R.id.stop_after_view).visibility = View.VISIBLE
            }
        }
    }

    // RepeatAlertAdapter interface
    override fun onClick(type: String) {
        // The dialog must be dismissed before the label changes. It was shown by one of the three
        // repeat pickers, each of which stored it in the dialog field.
        dialog.dismiss()
        // The label takes the adapter's string as given, with no reformatting.
        view!!.findViewById<TextView>(R.id.repeat_every_tv).text = type
    }

    // RepeatSessionsAdapter interface
    override fun onClickSession(type: String) {
        // Same pattern as onClick, but for the session picker and the stop-after label.
        dialog.dismiss()
        view!!.findViewById<TextView>(R.id.stop_after_tv).text = type
    }

   /**
    * The confirm button is hidden because a single tap on a row is the choice, and the adapter
    * callback closes the dialog.
    */
   fun showRepeatPickerDay(context: Context, viewModel: CreateNewActViewModelImpl){
        val dialogView = LayoutInflater.from(context).inflate(R.layout.alert_picker, null)
        val dialogBuilder = AlertDialog.Builder(context).setView(dialogView)
        val occurConfirm : ImageButton = dialogView.findViewById(R.id.confirmation_button)
       occurConfirm.visibility = View.GONE
        // The dialog is stored before the adapter exists, so any callback from the adapter finds
        // this dialog in the field.
        dialog = dialogBuilder.create()
        dialog.show()
        val adapter = RepeatAlertAdapter(viewModel, this)
        dialogView.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
       dialogBuilder.setOnDismissListener {  }
    }

    /**
     * Builds the same dialog and RepeatAlertAdapter as the day picker, over the same view model
     * object. Any difference in the listed options can only come from the view model state set by
     * onRepeatWeekly.
     */
    private fun showRepeatPickerWeek(context: Context, viewModel: CreateNewActViewModelImpl){
        val dialogView = LayoutInflater.from(context).inflate(R.layout.alert_picker, null)
        val dialogBuilder = AlertDialog.Builder(context).setView(dialogView)
        val occurConfirm : ImageButton = dialogView.findViewById(R.id.confirmation_button)
        occurConfirm.visibility = View.GONE
        dialog = dialogBuilder.create()
        dialog.show()
        dialogView.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = RepeatAlertAdapter(viewModel, this@RepeatFragment)
        }
    }

    /**
     * Identical construction to the week picker. Only the view model state left by onRepeatMonthly
     * can differ.
     */
    private fun showRepeatPickerMonth(context: Context, viewModel: CreateNewActViewModelImpl){
        val dialogView = LayoutInflater.from(context).inflate(R.layout.alert_picker, null)
        val dialogBuilder = AlertDialog.Builder(context).setView(dialogView)
        val occurConfirm : ImageButton = dialogView.findViewById(R.id.confirmation_button)
        occurConfirm.visibility = View.GONE
        dialog = dialogBuilder.create()
        dialog.show()
        dialogView.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = RepeatAlertAdapter(viewModel, this@RepeatFragment)
        }
    }

   /**
    * Unlike the repeat pickers, this one sets its own title. Its adapter reports through
    * onClickSession instead of onClick.
    */
   private fun showSessionsPicker(context: Context, viewModel: CreateNewActViewModelImpl){
        val dialogView = LayoutInflater.from(context).inflate(R.layout.alert_picker, null)
        val dialogBuilder = AlertDialog.Builder(context).setView(dialogView)
        val occurConfirm : ImageButton = dialogView.findViewById(R.id.confirmation_button)
        occurConfirm.visibility = View.GONE
        dialog = dialogBuilder.create()
        dialog.show()
        dialogView.findViewById<TextView>(R.id.title_tv).text=getString(R.string.Stop_after)
        dialogView.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = RepeatSessionsAdapter(viewModel, this@RepeatFragment)
        }
    }

   /**
    * The occurrence pickers keep the confirm button visible. The dialog closes only through that
    * button or a normal dismiss, not through a row callback.
    */
   private fun showOccurPickerWeek( context: Context, viewModel: CreateNewActViewModelImpl){
        val dialogView = LayoutInflater.from(context).inflate(R.layout.alert_picker, null)
        val dialogBuilder = AlertDialog.Builder(context).setView(dialogView)
        val occurConfirm : ImageButton = dialogView.findViewById(R.id.confirmation_button)
        occurConfirm.visibility = View.VISIBLE
        dialog = dialogBuilder.create()
        dialog.show()
        dialogView.findViewById<TextView>(R.id.title_tv).text=getString(R.string.Occures)
        dialogView.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            // The "weekly" argument is passed to RepeatOccurrenceAlertAdapter with the view model,
            // and the monthly picker passes "monthly" instead.
            this.adapter = RepeatOccurrenceAlertAdapter(viewModel, "weekly")
        }
        dialogView.findViewById<ImageButton>(R.id.confirmation_button).setOnClickListener {
            dialog.dismiss() }
        // The listener is set on the created dialog, so it fires however the dialog closes: by
        // confirm, back or an outside touch. The label is then reloaded from the view model's
        // current occurrences.
        dialog.setOnDismissListener {
            view!!.findViewById<TextView>(R.id.occures_every_tv).text =
                    viewModel.returnSelectedOccurrences()
        }
    }

    /**
     * Mirrors the weekly occurrence picker, differing only in the "monthly" argument to the
     * adapter.
     */
    private fun showOccurPickerMonth( context: Context, viewModel: CreateNewActViewModelImpl){
        val dialogView = LayoutInflater.from(context).inflate(R.layout.alert_picker, null)
        val dialogBuilder = AlertDialog.Builder(context).setView(dialogView)
        val occurConfirm : ImageButton = dialogView.findViewById(R.id.confirmation_button)
        occurConfirm.visibility = View.VISIBLE
        dialog = dialogBuilder.create()
        dialog.show()
        dialogView.findViewById<TextView>(R.id.title_tv).text=getString(R.string.Occures)
        dialogView.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = RepeatOccurrenceAlertAdapter(viewModel, "monthly")
        }

        dialogView.findViewById<ImageButton>(R.id.confirmation_button).setOnClickListener {
            dialog.dismiss()
            }
        // As in the weekly picker, the label is refreshed from returnSelectedOccurrences on every
        // dismissal.
        dialog.setOnDismissListener {
            view!!.findViewById<TextView>(R.id.occures_every_tv).text =
                    viewModel.returnSelectedOccurrences()
        }
    }

    companion object {
        /**
         * No arguments are passed, because the fragment rebuilds its state from the
         * activity-scoped view model.
         */
        fun newInstance() = RepeatFragment()
    }

}
