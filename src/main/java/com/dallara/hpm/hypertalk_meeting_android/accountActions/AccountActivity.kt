/*
 * Routes an incoming account link to the right screen. When the intent carries a data URI with a
 * token query parameter, it opens ResetPasswordActivity if a "page" parameter is present, passing
 * id along, or ActivateAccountActivity otherwise, and then finishes itself. A launch from recents
 * or a missing URI goes straight to Splash. A missing token also ends at Splash, but only after
 * the user dismisses an error dialog.
 */
package com.dallara.hpm.hypertalk_meeting_android.accountActions

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.join_meeting.view.Splash
import com.dallara.hpm.hypertalk_meeting_android.utilities.showMessageDialog
import com.dallara.hpm.hypertalk_meeting_android.utilities.wasLaunchedFromRecents

class AccountActivity:AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!wasLaunchedFromRecents()) {
            if (intent.data != null){
                val id = intent.data!!.getQueryParameter("id")
                val token = intent.data!!.getQueryParameter("token")

                if(token != null){
                        // Only the presence of the "page" name matters, not its value, so
                        // "?token=t&page=" still chooses the reset screen.
                        val intentLogin  = if (intent.data!!.queryParameterNames.contains("page")) {
                            Intent(this, ResetPasswordActivity::class.java).apply {
                                putExtra("id", id)
                            }
                        }else{
                            Intent(this, ActivateAccountActivity::class.java)
                        }
                        intentLogin.putExtra("token", token)
                        startActivity(intentLogin)
                        finish()
                }else{

                    // Splash is started only from the dialog's positive button, so this activity
                    // stays open until the user taps it.
                    val errorCallback :()->Unit = {
                        startSplashActivity()
                    }
                    showMessageDialog(R.string.error_title, R.string.generic_error,R.string.ok_btn,positiveAction = errorCallback )
                }

            }else{
                startSplashActivity()
            }
        }else{
            startSplashActivity()
        }
    }

    /**
     * finish() drops this routing activity so Back never returns to it.
     */
    private fun startSplashActivity(){
        startActivity(Intent(this, Splash::class.java))
        finish()
    }
}
