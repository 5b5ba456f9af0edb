/*
 * Shows the contact list held by a view model shared with the host activity, and opens the create
 * and edit contact screens. onCreateView inflates the data-bound layout and sets up
 * pull-to-refresh. onActivityCreated then obtains the view model, binds it, and starts observing.
 * It must run before any refresh or result handling, because those use the lateinit viewModel.
 * Contact results switch between the list and a message; a list emission rebuilds the adapter, and
 * a selected contact launches the edit screen. When a launched screen returns RESULT_OK, the
 * fragment requests fresh data.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl
import com.dallara.hpm.hypertalk_meeting_android.dashboard.adapters.ContactsAdapter
import com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.create_contact.CreateContactActivity
import com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.edit_contact.EditContactActivity
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Status
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentContactsBinding
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory
import com.dallara.hpm.hypertalk_meeting_android.utilities.madeActionsWithInternet

class ContactsFragment : Fragment(), ContactsView {

    private var binding: FragmentContactsBinding? = null
    private lateinit var viewModel: DashboardViewModelImpl

    companion object {
        fun newInstance() = ContactsFragment()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contacts, container,
                false)
        // The spinner is cleared at once, and the reload runs only through
        // madeActionsWithInternet, so a refresh may request nothing.
        binding?.root?.findViewById<SwipeRefreshLayout>(R.id.contacts_swtoref)?.setOnRefreshListener {

            view!!.findViewById<SwipeRefreshLayout>(R.id.contacts_swtoref).isRefreshing = false

            activity?.madeActionsWithInternet {

                viewModel.requestContactData()
                viewModel.requestGroupsData()
            }

        }
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so any fragment of the same activity gets this same instance and
        // its LiveData.
        viewModel = ViewModelProvider(activity!!,
                ViewModelFactory(activity!!.application)).get(
                DashboardViewModelImpl::class.java)
        binding?.viewModel = viewModel
        binding?.viewCallback = this
        subscribeToViewModel()
    }

    private fun subscribeToViewModel() {

        viewModel.contactsResource.observe(this, Observer<Resource<List<ContactsDTO>>?> { resource ->

            if (resource == null) return@Observer

            // Loading ends only when groups were already marked loaded; otherwise isLoading is
            // left untouched here.
            viewModel.isContactsDataLoaded.value = true

            if (viewModel.isGroupsDataLoaded.value == true) {

                viewModel.isLoading.value = false
                viewModel.setGroupContactsDataReceived()
            }

            if (resource.status == Status.ERROR) {

                view!!.findViewById<RecyclerView>(R.id.contacts_rv).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.no_contacts_message).visibility = View.VISIBLE
                // Shows the resource's own message when present, else the generic no-contacts
                // text.
                view!!.findViewById<TextView>(R.id.no_contacts_message).text = resource.message ?: resources.getString(R.string.no_contacts_available)
            } else {

                // A null list and an empty list both show the message instead of the RecyclerView.
                if (resource.data.isNullOrEmpty()) {

                    view!!.findViewById<RecyclerView>(R.id.contacts_rv).visibility = View.GONE
                    view!!.findViewById<TextView>(R.id.no_contacts_message).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(R.id.no_contacts_message).text = resource.message ?: resources.getString(R.string.no_contacts_available)
                } else {

                    view!!.findViewById<TextView>(R.id.no_contacts_message).visibility = View.GONE
                    view!!.findViewById<RecyclerView>(R.id.contacts_rv).visibility = View.VISIBLE
                    viewModel.constructContactsData(resource)
                }
            }
        })

        // The emitted list itself is unused; each emission installs a new layout manager and a new
        // adapter that reads from the view model.
        viewModel.contacts.observe(this, Observer<ArrayList<BaseViewContact>> {

            with(view!!.findViewById<RecyclerView>(R.id.contacts_rv)) {
                layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                adapter = ContactsAdapter(viewModel)
            }
        })

        viewModel.contactDetails.observe(this, Observer<ContactsDTO> {

            if (it == null) return@Observer

            val i = Intent(activity, EditContactActivity::class.java)
            i.putExtra("contact", it)
            // 1110 marks the edit flow in onActivityResult, as 1010 marks creation.
            startActivityForResult(i, 1110)
            // LiveData hands its last value to new observers, so resetting to null stops the edit
            // screen reopening; the null guard above then skips it.
            viewModel.contactDetails.value = null
        })
    }

    override fun openNewContactScreen() {
        val i = Intent(activity, CreateContactActivity::class.java)
        startActivityForResult(i, 1010)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        activity?.madeActionsWithInternet {


            // After a create, groups are marked loaded so only contacts are reloaded; after an
            // edit, both are reloaded. Other codes or non-OK results do nothing.
            if (resultCode == Activity.RESULT_OK && requestCode == 1010) {

                viewModel.isGroupsDataLoaded.value = true
                viewModel.requestContactData()
            } else if (resultCode == Activity.RESULT_OK && requestCode == 1110) {
                viewModel.isGroupsDataLoaded.value = true
                viewModel.requestContactData()
                viewModel.requestGroupsData()
            }
        }
    }
}
