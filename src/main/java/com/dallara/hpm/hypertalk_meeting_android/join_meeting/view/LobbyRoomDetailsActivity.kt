/*
 * Shows one room passed as the serializable "room" extra. When onJoinRoom is called, it returns
 * RESULT_OK with that index to the starting activity and closes. onCreate sets the toolbar title
 * and logo from the room and adds RoomDetailsFragment only on first creation. Because that
 * fragment sits on the back stack, back or up with a single entry finishes the activity rather
 * than emptying the container.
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
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityLobbyRoomDetailsBindingImpl
import com.dallara.hpm.hypertalk_meeting_android.models.Room

class LobbyRoomDetailsActivity : AppCompatActivity(), LobbyRoomJoin {

    private lateinit var binding: ActivityLobbyRoomDetailsBindingImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_lobby_room_details)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lobby_room_details)

        setSupportActionBar(findViewById<Toolbar>(R.id.mainToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<Toolbar>(R.id.mainToolbar).navigationIcon?.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP)

        val extras = intent?.extras
        // The "room" extra is required; the cast throws if it is missing.
        val room = extras?.getSerializable("room") as Room
        binding.collapseActionView.title = room.shortName
        binding.collapseActionView.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.white))
        binding.collapseActionView.setExpandedTitleColor(ContextCompat.getColor(this, R.color.white))
        binding.roomLogoUrl = room.logoUrl

        // Skipped on recreation, because the fragment manager restores the existing fragment.
        if (savedInstanceState == null) {
            addFragment(RoomDetailsFragment.newInstance(room), "ROOM_DETAILS_FRAGMENT")
        }

        // Pushes the logo URL into the layout immediately.
        binding.executePendingBindings()

    }

    override fun setTitle(title: Int) {
        super.setTitle(getString(title))
    }

    fun getContext(): Context {
        return this
    }

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        // One entry means only the initial fragment remains, so the activity closes instead of
        // popping it.
        if (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    // MARK: Toolbar Back Nav
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The "room_index" key must match the key LobbyActivity.onActivityResult reads, or it falls
     * back to index 0.
     */
    override fun onJoinRoom(index: Int) {
        val resultIntent = Intent()
        resultIntent.putExtra("room_index", index)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun addFragment(fragment: Fragment, tag: String) {
        supportFragmentManager
                .beginTransaction()
                .add(R.id.room_details_container, fragment)
                .addToBackStack(tag)
                .commit()
    }
}
