/*
 * Shows the user's activities split into an upcoming page and a past page, with a search box that
 * filters them. onCreate reads the bestSubs array and the userActivities flag from the launching
 * Intent, sets the title, binds the layout to SeeAllViewModel and then subscribes to its LiveData.
 * Each loaded result is either split into activitiesUpcoming and activitiesCompleted, by dates and
 * cancellation, or shown as a message in place of the pager. Values on activityDetails go through
 * ActivityDetailsObserver, and a RESULT_OK return from the screen it opens asks the view model to
 * reload.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll.fragments.PastFragment
import com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll.fragments.UpcomingFragment
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Status
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.SubscriptionDTO
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivitySeeAllActivityBinding
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory

import java.sql.Timestamp

class SeeAllActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySeeAllActivityBinding
    private lateinit var viewModel: SeeAllViewModel
    /**
     * Read by ActivityDetailsObserver. It stays null when the Intent lacks a non-null bestSubs
     * extra, and the observer then shows the error dialog.
     */
    var bestSubs: Array<SubscriptionDTO>? =null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        val vmFactory = ViewModelFactory(application)
        viewModel = ViewModelProvider(this,vmFactory).get(SeeAllViewModel::class.java)

        if(intent.hasExtra("bestSubs")&& intent.getSerializableExtra("bestSubs")!=null){
            bestSubs = intent.getSerializableExtra("bestSubs") as Array<SubscriptionDTO>
        }
        // Defaults to true when the extra is missing, which gives the my_activities title. False
        // gives invited_meetings. Either value is passed on to the view model.
        val userActivities = intent.getBooleanExtra("userActivities", true)
        title = if(userActivities)
            resources.getString(R.string.my_activities)
        else resources.getString(R.string.invited_meetings)
        viewModel.setUserActivities(userActivities)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_see_all_activity)

        // Lets the layout's binding expressions observe LiveData with this activity's lifecycle.
        binding.setLifecycleOwner(this)
        binding.setIsLoading(false)
        binding.viewModel = viewModel

        val pager = findViewById<ViewPager>(R.id.viewPager)
        pager.visibility=(View.VISIBLE)

        // Create an adapter that knows which fragment should be shown on each page
        val adapter = ViewPagerAdapter(supportFragmentManager)
        // Set the adapter onto the view pager
        pager.adapter= adapter
        // Subscribing comes after binding is assigned, because the isLoading observer writes to
        // it.
        subscribeToModel(viewModel)


    }

    private fun subscribeToModel(viewModel: SeeAllViewModel){
        viewModel.activities.observe(this, object: Observer<Resource<List<ActivitiesDTO>>>{
            override fun onChanged(res: Resource<List<ActivitiesDTO>>?){
                if(res!=null){
                    // Any non-null result ends loading, whatever its status. The isLoading
                    // observer below pushes this into the binding.
                    viewModel.isLoading.value = false
                    if(res.status == Status.SUCCESS) {
                        findViewById<TextView>(R.id.message).visibility = View.GONE
                        findViewById<ViewPager>(R.id.viewPager).visibility = View.VISIBLE
                        constructDataForViewPager(res.data)
                    }else{
                        // On any status other than SUCCESS, the pager is hidden and res.message is
                        // shown in its place.
                        findViewById<TextView>(R.id.message).visibility = View.VISIBLE
                        findViewById<ViewPager>(R.id.viewPager).visibility = View.GONE
                        findViewById<TextView>(R.id.message).text = res.message
                    }
                    // Called with false after every non-null result, successful or not.
                    viewModel.requestData(false)
                }
            }
        })
        viewModel.activityDetails.observe(this, ActivityDetailsObserver(this, viewModel))

        viewModel.isLoading.observe(this, object: Observer<Boolean>{
            override fun onChanged(it: Boolean?){
                it?.let {
                    binding.setIsLoading(it)
                }
            }
        })
    }

    /**
     * A null list sets both pages to empty lists. Example: for [A, B, C] where only B is upcoming,
     * activitiesUpcoming gets [B] and activitiesCompleted gets the others in reverse order, [C,
     * A].
     */
    private fun constructDataForViewPager(publicActivities: List<ActivitiesDTO>?){
        val filteredActS: ArrayList<ActivitiesDTO> = ArrayList()
        val filteredActC: ArrayList<ActivitiesDTO> = ArrayList()
        publicActivities?.let {
            for(act in publicActivities){
                if(checkActivityStatus(act)) filteredActS.add(act)
                else filteredActC.add(act)
            }
        }
        viewModel.activitiesUpcoming.value = filteredActS
        viewModel.activitiesCompleted.value = filteredActC.reversed()
    }

    // True for activities that have not started yet or are still running
    private fun checkActivityStatus(actSelected: ActivitiesDTO): Boolean{
        val wasCanceled = actSelected.wasCanceled
        // A canceled activity counts as past, whatever its dates.
        if(wasCanceled!=null && wasCanceled == true) return false
        // Both dates must be set. A null startDate or endDate throws NullPointerException here.
        val start = Timestamp(actSelected.startDate!!)
        val end = Timestamp(actSelected.endDate!!)
        val now = Timestamp(System.currentTimeMillis())

        // Example with start 1000 and end 2000: now 500 or 1500 gives true, and now 2500 gives
        // false. At exactly 1000 or 2000 neither before nor after holds, so the activity counts as
        // past.
        return now.before(start) || (now.after(start)&&now.before(end))
    }

    private inner class ViewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        /**
         * Return the Fragment that should be displayed for the given page number.
         */
        override fun getItem(position: Int): Fragment {
            // Page 0 is upcoming and every other position maps to past. getCount limits positions
            // to 0 and 1.
            return if(position == 0) UpcomingFragment.newInstance()
            else PastFragment.newInstance()
        }

        /**
         * Return the total number of pages.
         */
        override fun getCount(): Int {
            return 2
        }

        /**
         * Return the title that corresponds to the page number.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            // Titles follow the same position split as getItem.
            return if(position == 0) getString(R.string.upcoming_title)
            else getString(R.string.past_title)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.search_menu, menu)
        val mSearchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchMenuItem = menu.findItem(R.id.search)
        val searchView = searchMenuItem.actionView as SearchView
        searchView.setSearchableInfo(mSearchManager.getSearchableInfo(componentName))

        searchView.setOnQueryTextListener(object: SearchView.OnQueryTextListener{
            override fun onQueryTextChange(newText: String?): Boolean {
                // Every text change is passed to filterData, including clearing the box to an
                // empty string. A null text is ignored.
                if(newText!=null) setFilter(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit to SearchView's default handling, since filtering
                // already happens on each change.
                return false
            }
        })
        // The search view starts collapsed to its icon.
        searchView.isIconified = true
        return true
    }

    private fun setFilter(search: String){
        viewModel.filterData(search)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // The up arrow acts as back, and the item is still passed to the superclass
            // afterwards.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with request code 1001, the code ActivityDetailsObserver uses to start
        // CreateNewActActivity, triggers a reload. Other results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                1001 -> {
                    viewModel.resetLoad()
                }
            }
        }
    }
}
