/*
 * Shows the rooms of one activity and routes the user's choice onward. onCreate reads the
 * "activityName", "activityPhotoUrl" and "roomsHashMap" extras into the collapsing toolbar and a
 * RoomsFragment. showRoomDetails opens LobbyRoomDetailsActivity for a result. On RESULT_OK,
 * startEventActivity launches MainPageActivity with the chosen index and also waits for its
 * result. When the main page returns OK the lobby closes; otherwise the room map in
 * GlobalStaticData is reset from this activity's own intent.
 */
package com.dallara.hpm.hypertalk_meeting_android.join_meeting.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityLobbyBinding
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData
import com.dallara.hpm.hypertalk_meeting_android.models.Room
import com.dallara.hpm.hypertalk_meeting_android.video.view.activity.MainPageActivity
import java.util.HashMap

class LobbyActivity: AppCompatActivity(), LobbyChoiceCallback {

    companion object {
        /**
         * Request codes tell the two child activities apart in onActivityResult.
         */
        private const val ROOM_DETAILS_REQUEST_CODE = 1000
        private const val MAIN_PAGE_ACTIVITY_CODE = 1003

    }

    private lateinit var binding: ActivityLobbyBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lobby)

        setSupportActionBar(findViewById<Toolbar>(R.id.mainToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<Toolbar>(R.id.mainToolbar).navigationIcon?.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP)

        val extras = intent?.extras
        binding.collapseActionView.title = extras?.getString("activityName")
        binding.collapseActionView.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.white))
        binding.collapseActionView.setExpandedTitleColor(ContextCompat.getColor(this, R.color.white))
        binding.eventImageUrl = extras?.getString("activityPhotoUrl")

        // Only on first creation; after recreation the fragment manager restores RoomsFragment,
        // and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            // The caller must supply "roomsHashMap"; the unchecked cast throws when the extra is
            // absent.
            val mapAsObject = extras?.getSerializable("roomsHashMap")
            addFragment(RoomsFragment.newInstance(mapAsObject as HashMap<Int, Room>), "ROOMS_FRAGMENT")
        }

        // Applies the title-image binding now instead of on the next frame.
        binding.executePendingBindings()
    }

    /**
     * Resolves the resource id to a string and delegates to the CharSequence overload.
     */
    override fun setTitle(title: Int) {
        super.setTitle(getString(title))
    }

    fun getContext(): Context {
        return this
    }

    override fun onBackPressed() {
        val fm = supportFragmentManager
        // The first fragment was itself added to the back stack, so popping the last entry would
        // leave an empty container; with one entry the activity finishes instead.
        if (fm.backStackEntryCount > 1) {
            fm.popBackStack()
        } else {
            finish()
        }
    }

    override fun onRestart() {
        super.onRestart()

        // On return to this activity with no user parameters set, the lobby closes instead of
        // showing again.
        if (GlobalStaticData.userParameters == null) {
            finish()
        }
    }

    // MARK: Toolbar Back Nav
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Every fragment added here goes on the back stack, which is what the count check in
     * onBackPressed relies on.
     */
    private fun addFragment(fragment: Fragment, tag: String) {
        supportFragmentManager
                .beginTransaction()
                .add(R.id.rooms_container, fragment)
                .addToBackStack(tag)
                .commit()
    }

    /**
     * The details screen reads this back with getSerializable, so Room must travel as a
     * Serializable extra.
     */
    override fun showRoomDetails(room: Room) {

        val intent = Intent(this, LobbyRoomDetailsActivity::class.java)
        intent.putExtra("room", room)

        startActivityForResult(intent, ROOM_DETAILS_REQUEST_CODE)
    }

    /**
     * Route by request code. OK from details carries "room_index" (0 if absent) and needs non-null
     * data. OK from the main page closes the lobby. Any other result from the main page restores
     * GlobalStaticData.roomsMap from the original "roomsHashMap" extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ROOM_DETAILS_REQUEST_CODE) {
                startEventActivity(data!!.getIntExtra("room_index", 0))
            }
            if (requestCode == MAIN_PAGE_ACTIVITY_CODE) {
                finish()
            }
        } else {
            if (requestCode == MAIN_PAGE_ACTIVITY_CODE) {
                val bundle = intent?.extras
                val mapAsObject = bundle!!.getSerializable("roomsHashMap")
                GlobalStaticData.roomsMap = mapAsObject as HashMap<Int, Room>
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun startEventActivity(index: Int) {
        val intent = Intent(applicationContext, MainPageActivity::class.java)

        // This forwards the "rooms" extra, a different key from the "roomsHashMap" read in
        // onCreate.
        val rooms = getIntent()?.extras?.getSerializable("rooms")
        intent.putExtra("rooms", rooms)

        val applicationType = getIntent()?.extras?.getString("applicationType")
        intent.putExtra("applicationType", applicationType)

        intent.putExtra("selectedRoomIndex", index)

        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

        // It is started for a result so that onActivityResult can decide between closing the lobby
        // and restoring the room map.
        startActivityForResult(intent, MAIN_PAGE_ACTIVITY_CODE)
    }
}
