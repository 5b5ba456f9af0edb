/*
 * Shows the dashboard's settings screen and routes each option to its own activity. onCreateView
 * inflates the data-binding layout, and onActivityCreated then fills it. It reads the stored
 * account JSON and login type from shared preferences to set the social-login and photo flags,
 * loads the profile photo, and attaches click handlers. Personal details opens with request code
 * 2001, and onActivityResult uses that same code to refresh the bound views after a successful
 * edit.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl
import com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.AboutActivity
import com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ChangePasswordActivity
import com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.PersonalDetailsActivity
import com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.SubscriptionActivity
import com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.WebViewActivity
import com.dallara.hpm.hypertalk_meeting_android.databinding.SettingsFragmentBinding
import com.dallara.hpm.hypertalk_meeting_android.models.UserInfo
import com.dallara.hpm.hypertalk_meeting_android.utilities.LoginType
import com.dallara.hpm.hypertalk_meeting_android.utilities.SharedPreferencesUtils
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory
import com.dallara.hpm.hypertalk_meeting_android.utilities.constructSettingsOptions
import com.dallara.hpm.hypertalk_meeting_android.utilities.madeActionsWithInternet
import com.dallara.hpm.hypertalk_meeting_android.utilities.showMessageDialog
import java.io.Serializable

class SettingsFragment : Fragment() {

    companion object {
        fun newInstance() = SettingsFragment()
    }

    lateinit var binding: SettingsFragmentBinding
    private lateinit var viewModel: DashboardViewModelImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment adds no items to the host's options menu.
        setHasOptionsMenu(false)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.settings_fragment, container, false)
        return binding.root
    }

    /**
     * This runs after onCreateView, so binding and requireView() are already available to every
     * step below.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val factory = ViewModelFactory(activity!!.application)
        // The ViewModel is scoped to the host activity, not the fragment, so it lasts as long as
        // the activity does.
        viewModel = ViewModelProvider(activity!!, factory).get(DashboardViewModelImpl::class.java)
        binding.viewModel = viewModel
        // Gson returns null for a null string, so userInfo can be null, which is why every later
        // access uses safe calls.
        val userInfo = Gson().fromJson(SharedPreferencesUtils.getStringValue(context, "account_info"), UserInfo::class.java)
        val loginTypeString = SharedPreferencesUtils.getStringValue(context, "login_type")
        // valueOf throws IllegalArgumentException if the stored text is not an exact constant
        // name; only a null or empty value falls back to NONE.
        val loginType = if (loginTypeString.isNullOrEmpty()) LoginType.NONE else LoginType.valueOf(loginTypeString)
        binding.signWithSocial = when(loginType) {
            // With no stored login type, the flag comes from the account data, and it defaults to
            // false when that data is missing.
            LoginType.NONE -> userInfo?.signWithSocial ?: false
            LoginType.PASS -> false
            LoginType.SOCIAL -> true
        }
        if (userInfo?.profilePhoto == null) {
            binding.showPhoto = false
        } else {
            binding.showPhoto = true
            // Binding Glide to the fragment ties the request to the fragment's lifecycle.
            Glide.with(this@SettingsFragment)
                    .load(userInfo?.profilePhoto)
                    .apply(RequestOptions.circleCropTransform())
                    .into(requireView().findViewById<ImageView>(R.id.user_photo))
        }
        // Both operands are fixed literals, so this always sets showSubs to true.
        binding.showSubs = !("ht" == "virtualCxo")

        requireView().findViewById<LinearLayout>(R.id.personal_details_layout).setOnClickListener {
            // The request code 2001 must match the check in onActivityResult, or returning from
            // this screen will not refresh the view.
            startActivityForResult(Intent(activity, PersonalDetailsActivity::class.java), 2001)
        }
        requireView().findViewById<LinearLayout>(R.id.my_subs_layout).setOnClickListener {
            // If bestSubs is not available, an error dialog is shown instead of opening an empty
            // subscription screen.
            if (viewModel.bestSubs != null) {
                val intent = Intent(activity, SubscriptionActivity::class.java)
                intent.putExtra("bestSubs", viewModel.bestSubs as Serializable)
                startActivity(intent)
            } else {
                if (activity != null) {
                    activity?.showMessageDialog(R.string.error_title, R.string.generic_error)
                }
            }
        }
        requireView().findViewById<LinearLayout>(R.id.about_us).setOnClickListener {
            val intent = Intent(activity, AboutActivity::class.java)
            startActivity(intent)
        }
        requireView().findViewById<LinearLayout>(R.id.change_password_layout).setOnClickListener {
            val intent = Intent(activity, ChangePasswordActivity::class.java)
            startActivity(intent)
        }

        constructSettingsOptions()
    }

    /**
     * The type value is passed on as the "type" extra, and the launch runs inside the block given
     * to madeActionsWithInternet.
     */
    fun startWebViewActivity(type: Int) {
        activity?.madeActionsWithInternet {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("type", type)
            startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled result or any other request code leaves the screen unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 2001) {
            // This forces every binding expression to be evaluated again against the binding's
            // current variables.
            binding.invalidateAll()
        }
    }
}
