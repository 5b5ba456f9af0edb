/*
 * Hosts the signed-in main screen, where a bottom navigation bar switches among three fragments
 * and a view model feeds user, contact, group, subscription, loading and logout state through
 * LiveData. On create it binds the layout, obtains the view model, builds each fragment once and
 * fetches user data only when the view model was not retained. A successful user load then
 * requests the remaining data and shows the activities tab. Logout takes three steps: the logout
 * LiveData turns true, a confirmation dialog calls requestLogout, and a successful logoutRequest
 * runs logoutAction, which signs out of Google or Facebook where needed, clears stored credentials
 * and opens the welcome screen.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardView.TAB
import com.dallara.hpm.hypertalk_meeting_android.dashboard.fragments.ActivitiesFragment
import com.dallara.hpm.hypertalk_meeting_android.dashboard.fragments.ContactsAndGroupsFragment
import com.dallara.hpm.hypertalk_meeting_android.dashboard.fragments.SettingsFragment
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Status
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityDashboardBinding
import com.dallara.hpm.hypertalk_meeting_android.models.UserInfo
import com.dallara.hpm.hypertalk_meeting_android.utilities.LoginType
import com.dallara.hpm.hypertalk_meeting_android.utilities.SharedPreferencesUtils
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory
import com.dallara.hpm.hypertalk_meeting_android.utilities.checkInternetConnection
import com.dallara.hpm.hypertalk_meeting_android.utilities.showMessageDialog
import com.dallara.hpm.hypertalk_meeting_android.welcome_screen.WelcomeActivity
import kotlinx.android.synthetic.main.activity_dashboard.*

class DashboardActivity : BaseDashboardActivity(), DashboardView {

    // Data-binding object for activity_dashboard; its isLoading variable follows the view model's
    // isLoading LiveData.
    private lateinit var binding: ActivityDashboardBinding
    // Assigned in onCreate before the navigation listener or any observer can use it.
    override lateinit var viewModel: DashboardViewModelImpl
    // Each fragment is created once per activity instance, so every tab switch hands the same
    // object to replaceFragment.
    private lateinit var activitiesFragment: ActivitiesFragment
    private lateinit var contactsFragment: ContactsAndGroupsFragment
    private lateinit var settingsFragment: SettingsFragment

    // Menu ids do not match tab names: navigation_home opens ACTIVITIES and navigation_dashboard
    // opens CONTACTS. Returning true lets the bar mark the item as selected, and any other id
    // returns false.
    override val onNavigationItemSelected: BottomNavigationView.OnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_dashboard -> {
                    onTabSelected(DashboardView.TAB.CONTACTS)
                    true
                }
                R.id.navigation_home -> {
                    onTabSelected(DashboardView.TAB.ACTIVITIES)
                    true

                }
                R.id.navigation_notifications -> {
                    onTabSelected(DashboardView.TAB.SETTINGS)
                    true
                }
                else -> false
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



        // Setting the lifecycle owner lets LiveData used in the layout expressions update the
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard)
        binding.lifecycleOwner = this

        /*  Set an instance of view model to be used by data binding  */
        viewModel = ViewModelProvider(this, ViewModelFactory(application))[DashboardViewModelImpl::class.java]
        binding.viewModel = viewModel
        // Until the LiveData holds a value, the layout starts in the loading state.
        binding.isLoading = viewModel.isLoading.value ?: true

        navigation.setOnNavigationItemSelectedListener(onNavigationItemSelected)

        activitiesFragment = ActivitiesFragment.newInstance()
        contactsFragment = ContactsAndGroupsFragment.newInstance()
        settingsFragment = SettingsFragment.newInstance()


        // User data is fetched unless the view model was kept across a configuration change,
        // so a fresh start or a restore after process death fetches it again.
        if (lastNonConfigurationInstance == null) checkInternet()


        // The fragments must already exist here, because a successful user result calls
        // onTabSelected, which reads activitiesFragment.
        subscribeToViewModel(viewModel)
        // Applies the binding values set above right away instead of waiting for the next frame.
        binding.executePendingBindings()


    }

    // When offline, the dialog's retry button calls this method again, so the user can keep
    // retrying until a connection is found.
    private fun checkInternet() {
        if (checkInternetConnection())
            viewModel.getUserData()
        else
            showMessageDialog(
                R.string.no_internet_title,
                R.string.retry_with_internet,
                R.string.retry_btn,
                positiveAction = { checkInternet() })
    }


    // Only starts the request; the result comes back through the logoutRequest observer, which
    // runs logoutAction on success.
    fun logout() {
        viewModel.requestLogout(true)

    }

    // Provider sign-out depends on stored account_info. When it is absent, the let block is
    // skipped, but the stored credentials below are still cleared.
    private fun logoutAction() {
        val userInfo =
            Gson().fromJson(SharedPreferencesUtils.getStringValue(this, "account_info"), UserInfo::class.java)

        userInfo?.let {
            val loginTypeValue = SharedPreferencesUtils.getStringValue(this, "login_type")
            // With no stored login type, NONE falls back to the account's signWithSocial flag. For
            // example, a stored "PASS" skips provider sign-out, while "SOCIAL" always signs out.
            val loginType: LoginType = if (loginTypeValue.isNullOrEmpty()) {
                LoginType.NONE
            } else {
                LoginType.valueOf(loginTypeValue)
            }

            val signOut: Boolean = when (loginType) {
                LoginType.SOCIAL -> true
                LoginType.PASS -> false
                LoginType.NONE -> it.signWithSocial

            }

            if (signOut) {
                // If a Google account is signed in, a client built with matching options signs it
                // out. Otherwise the Facebook LoginManager is logged out.
                if (GoogleSignIn.getLastSignedInAccount(this) != null) {
                    val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestServerAuthCode(getString(R.string.google_client_id))
                        .requestIdToken(getString(R.string.google_client_id))
                        .requestId()
                        .requestProfile()
                        .requestEmail()
                        .build()
                    GoogleSignIn.getClient(this, signInOptions).signOut()

                } else {
                    LoginManager.getInstance().logOut()
                }
            }
        }

        // Runs whether or not account_info could be read, so the local session always ends.
        SharedPreferencesUtils.setStringValue(this, "access_token", null)
        SharedPreferencesUtils.setStringValue(this, "token_type", null)
        SharedPreferencesUtils.setStringValue(this, "refresh_token", null)
        SharedPreferencesUtils.setStringValue(this, "account_info", null)
        SharedPreferencesUtils.setBooleanValue(this, "loged_in", false)
        SharedPreferencesUtils.setStringValue(this, "login_type", null)

        // Finishing the activity removes the dashboard from the back stack, so Back does not
        // return to it.
        startActivity(Intent(this@DashboardActivity, WelcomeActivity::class.java))
        this@DashboardActivity.finish()

    }

    /*  Subscribe to Livedata Observables */
    private fun subscribeToViewModel(viewModel: DashboardViewModelImpl) {
        // A SUCCESS result starts the activities, contacts and groups requests and shows the
        // activities tab. Any other status goes to logoutOnError with its message.
        // resetRequestUser is called after either branch.
        viewModel.user.observe(this, Observer { resource ->
            resource?.let {
                if (it.status == Status.SUCCESS) {
                    viewModel.requestData()
                    viewModel.requestContactData()
                    viewModel.requestGroupsData()
                    onTabSelected(DashboardView.TAB.ACTIVITIES)
                } else {
                    logoutOnError(it.message)
                }
                viewModel.resetRequestUser()
            }
        })

        // Best active subscriptions are built only after a successful load, and
        // resetRequestSubscriptions follows every non-null value.
        viewModel.subscriptions.observe(this, Observer { resource ->
            resource?.let {
                if (it.status == Status.SUCCESS)
                    viewModel.constructBestActiveSubs()
                viewModel.resetRequestSubscriptions()
            }

        })


        // Only an ERROR whose message is "user_info_null" leads to logoutOnError. Other errors,
        // loading and success need no action here.
        viewModel.contactsResource.observe(
            this,
            Observer { resource ->
                when (resource.status) {
                    Status.LOADING, Status.SUCCESS -> {
                    }
                    Status.ERROR -> {
                        when (resource.message!!) {
                            "user_info_null" -> logoutOnError()
                        }
                    }
                }
            }
        )

        // Handled the same way as contactsResource, except that a null resource is skipped.
        viewModel.groupsResource.observe(
            this,
            Observer { resource ->
                resource?.let {
                    when (resource.status) {
                        Status.LOADING, Status.SUCCESS -> {
                        }
                        Status.ERROR -> {
                            when (resource.message!!) {
                                "user_info_null" -> logoutOnError()
                            }
                        }
                    }
                }
            }
        )


        viewModel.isLoading.observe(this, Observer {
            // A null value is treated as loading.
            binding.isLoading = it ?: true
        })


        // A true value asks for confirmation. Yes calls logout(), and No writes false back to the
        // LiveData. Values that are false or null do nothing.
        viewModel.logout.observe(this, Observer { logout ->
            logout?.let {
                if (it) {
                    showMessageDialog(
                        R.string.logout,
                        R.string.logout_message,
                        R.string.yes_btn,
                        R.string.no_btn,
                        R.string.zero,
                        false,
                        positiveAction = { this@DashboardActivity.logout() },
                        negativeAction = { viewModel.logout.value = false }
                    )


                }
            }
        })

        // LOADING does nothing, SUCCESS runs the local sign-out and cleanup, and ERROR shows the
        // server message in an error dialog.
        viewModel.logoutRequest.observe(this, Observer { resource ->
            resource?.let {
                when (it.status) {
                    Status.LOADING -> {
                    }
                    Status.SUCCESS -> logoutAction()

                    Status.ERROR -> {

                        showMessageDialog(
                            getString(R.string.error_title),
                            it.message!!
                        )
                    }
                }
            }

        })

    }


    // Resolves the string resource and sets it as the activity title, which the DashboardView
    // contract requires.
    override fun setTitle(@StringRes titleRes: Int) {
        title = getString(titleRes)
    }

    override fun getContext(): Context {
        return this
    }

    // commit() schedules the swap asynchronously, so the fragment in R.id.container changes after
    // this method returns.
    override fun replaceFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment)
        transaction.commit()
    }

    // Reached both from the navigation listener and from a successful user load. Each branch sets
    // the title before swapping in the matching fragment.
    override fun onTabSelected(tab: TAB) {
        when (tab) {
            TAB.ACTIVITIES -> {
                setTitle(R.string.title_activities)
                replaceFragment(activitiesFragment)
            }
            TAB.CONTACTS -> {
                setTitle(R.string.title_contacts)
                replaceFragment(contactsFragment)
            }
            TAB.SETTINGS -> {
                setTitle(R.string.title_settings)
                replaceFragment(settingsFragment)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the selected menu id, not a TAB value, so onRestoreInstanceState can hand it
        // straight back to the bar.
        outState.putInt("tabSelected", navigation.selectedItemId)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Defaults to navigation_home, the ACTIVITIES tab. Setting selectedItemId fires the
        // selection listener, which shows the matching fragment.
        val selectedTab = savedInstanceState.getInt("tabSelected", R.id.navigation_home)
        navigation.selectedItemId = selectedTab
    }

    override fun onResume() {
        super.onResume()
        // Clears activityDetails each time the activity comes back to the foreground.
        viewModel.activityDetails.value = null

    }
}
