/*
 * Gives dashboard screens a shared error dialog that cannot be cancelled; its only button
 * dismisses it and asks the subclass's view model to log out.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.dallara.hpm.hypertalk_meeting_android.R

abstract class BaseDashboardActivity : AppCompatActivity()
{

    fun logoutOnError(message: String? = null)
    {
        // A null message falls back to the generic error string resource.
        val msg = message ?: getString(R.string.error)
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setPositiveButton("Logout") { dialog, _ ->
                dialog.dismiss()
                viewModel.requestLogout(true)
            }
            .setMessage("$msg\n\nPlease Logout and try again")
            .create()
            .show()
    }

    abstract val viewModel: BaseViewModel

}
