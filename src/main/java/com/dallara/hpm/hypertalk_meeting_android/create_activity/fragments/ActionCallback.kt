/*
 * Drives the contextual action bar for editing an activity in ActDetailsFragment. Starting it
 * inflates the save menu and switches the fragment's fields into edit mode, and the save item
 * hands form validation to the fragment. Ending it locks the fields again and rechecks the
 * fragment's status and FAB. Both ends read and change the fragment's isOnEdit, isSave and
 * actMode.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.repository.ActivityStatus
import com.dallara.hpm.hypertalk_meeting_android.utilities.madeActionsWithInternet

class ActionCallback(private val fragment: ActDetailsFragment) : ActionMode.Callback {
    override fun onActionItemClicked(actionMode: ActionMode, menuItem: MenuItem?): Boolean {
        // Any other item, or a null item, does nothing but is still reported as handled by
        // returning true.
        if (menuItem?.itemId == R.id.save) {
            fragment.activity?.let {
                it.madeActionsWithInternet {
                    fragment.validateForm()
                }
            }
        }
        return true
    }

    override fun onCreateActionMode(actionMode: ActionMode, menu: Menu?): Boolean {
        val inflater: MenuInflater = actionMode.menuInflater
        inflater.inflate(R.menu.save_menu, menu)
        actionMode.title = fragment.getString(R.string.edit_activity)
        fragment.setEnableToEdit(fragment.isOnEdit)
        fragment.showOrHideElementsToEdit()
        // The status is set to NONE while editing; onDestroyActionMode calls checkActivityStatus
        // later to evaluate it again.
        fragment.viewModel.setActivityStatus(ActivityStatus.NONE)
        fragment.binding.invalidateAll()
        return true
    }

    override fun onDestroyActionMode(actionMode: ActionMode) {
        fragment.actMode = null
        // isOnEdit is flipped rather than set to false, and onCreateActionMode passes its current
        // value to setEnableToEdit.
        fragment.isOnEdit = !fragment.isOnEdit
        // Only when isSave is false does the viewModel switch to its copy through useCopy, before
        // the bindings are refreshed.
        if (!fragment.isSave) {
            fragment.viewModel.useCopy()
        }
        fragment.binding.invalidateAll()
        fragment.setEnableToEdit(false)
        fragment.showOrHideElementsToEdit()
        // Focus moves to the actdetails layout after the fields are disabled.
        fragment.view!!.findViewById<ConstraintLayout>(R.id.actdetails).requestFocus()
        fragment.checkActivityStatus()
        fragment.setFabActionByStatus()
    }

    /**
     * Returning false tells ActionMode that the menu was not changed here, since
     * onCreateActionMode builds it in full.
     */
    override fun onPrepareActionMode(actionMode: ActionMode, menu: Menu?): Boolean {
        return false
    }
}
