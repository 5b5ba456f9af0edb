/*
 * Lists contacts that can be added to a group and returns the chosen ones to the calling screen.
 * onCreate binds the layout to EditGroupViewModelImpl, subscribes to its LiveData, reads the group
 * from the "group" extra and requests contacts only for a fresh view model. The contactsResource
 * observer chooses between the list and a message and has the view model build the contacts. The
 * contacts observer then installs an adapter backed by the view model, and notifyUpdate refreshes
 * it. addSelectedContacts puts the selection in the result intent under "selectedContacts" and
 * finishes.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.GroupDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.BaseDashboardActivity
import com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.adapters.SelectContactsAdapter
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Status
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityAddContactsBinding
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory
import kotlinx.android.synthetic.main.activity_add_contacts.*
import java.io.Serializable

class AddContactsActivity : BaseDashboardActivity() {

    private lateinit var binding: ActivityAddContactsBinding
    override lateinit var viewModel: EditGroupViewModelImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_contacts)
        binding.lifecycleOwner = this
        // ViewModelProvider returns the same instance after a configuration change, so an existing
        // contactsResource value marks a view model that already loaded.
        viewModel = ViewModelProvider(this, ViewModelFactory(application))
            .get(EditGroupViewModelImpl::class.java)
        binding.viewModel = viewModel
        binding.viewCallback = this
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A view model without a contacts result is treated as fresh, even when state was saved
        val freshViewModel = viewModel.contactsResource.value == null

        // Add subscribers
        subscribeToViewModel(if (freshViewModel) null else savedInstanceState)

        // Get Intent Data
        viewModel.groupData.value = intent?.getSerializableExtra("group") as GroupDTO
        setTitle(R.string.title_contacts)

        // Contacts are only requested when the view model holds no result yet
        if(freshViewModel)
            viewModel.requestContactData()
    }

    fun subscribeToViewModel(savedInstanceState: Bundle?) {
        // LiveData delivers only once the activity is started, after onCreate returns, so
        // groupData is already set when this runs.
        viewModel.contactsResource.observe(this, Observer {
            it?.let {
                // Loading ends on any non-null result, whether error or success.
                viewModel.isLoading.value = false
                when (it.status) {
                    Status.ERROR -> {
                        // This error message logs the user out instead of showing text.
                        if (it.message == "user_info_null")
                            logoutOnError()
                        else{
                            contacts_rv.visibility = View.GONE
                            no_contacts_to_add_message.visibility = View.VISIBLE
                            no_contacts_to_add_message.text = it.message?:resources.getString(R.string.no_contacts_available)
                        }
                    }
                    else -> {
                        if (!it.data.isNullOrEmpty()) {
                            // Only counts are compared: a group with 3 contactIdentifiers and 5
                            // returned contacts shows the list, while 3 returned contacts show the
                            // "none to add" message.
                            if (it.data!!.size > viewModel.groupData.value?.contactIdentifiers?.size!!) {
                                no_contacts_to_add_message.visibility = View.GONE
                                contacts_rv.visibility = View.VISIBLE

                                // After a restore the view model already holds the constructed
                                // contacts, so they are not built again.
                                if(savedInstanceState == null) {
                                    viewModel.constructContactsData(it)
                                }
                            } else {
                                contacts_rv.visibility = View.GONE
                                no_contacts_to_add_message.visibility = View.VISIBLE
                                no_contacts_to_add_message.text = it.message
                                    ?: resources.getString(R.string.no_contacts_available_to_add)
                            }
                        } else {
                            contacts_rv.visibility = View.GONE
                            no_contacts_to_add_message.visibility = View.VISIBLE
                            no_contacts_to_add_message.text = it.message
                                ?: resources.getString(R.string.no_contacts_available)
                        }
                    }
                }
            }
        })

        viewModel.contacts.observe(this, Observer {
            // Each contacts emission installs a new layout manager and adapter, and the adapter
            // reads its rows from the view model.
            contacts_rv.layoutManager = LinearLayoutManager(
                this, RecyclerView.VERTICAL, false
            )
            val adapter = SelectContactsAdapter(viewModel)
            contacts_rv.adapter = adapter
        })

        viewModel.notifyUpdate.observe(this, Observer {
            // notifyUpdate works as a one-shot flag: resetting it to false emits again, and that
            // false is ignored here.
            if (it!!) {
                val adapter = contacts_rv.adapter
                adapter?.notifyDataSetChanged()
                viewModel.notifyUpdate.value = false
            }
        })

        viewModel.isLoading.observe(this, Observer {
            // A null loading value is shown as loading.
            binding.isLoading = it?:true
        })
    }

    fun addSelectedContacts() {
        val intent = Intent()
        // The list is cast to Serializable so it can travel as an intent extra.
        intent.putExtra("selectedContacts", viewModel.getSelectedContactsAsList() as Serializable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up acts like back and sets no result, so the caller receives RESULT_CANCELED.
        onBackPressed()
        return true
    }

}
