/*
 * Shows the dashboard's group list using a view model shared with the host activity. The layout is
 * inflated in onCreateView. Once the activity exists, the fragment gets the activity-scoped view
 * model, binds it and itself as the view callback, and subscribes to three live data streams.
 * Group results switch between the list and a message, and together with the contacts flag they
 * end loading. Group-detail events open the edit screen, and group list updates rebuild the
 * adapter. Pull-to-refresh and successful returns from the create or edit screens request data
 * again through madeActionsWithInternet.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.fragments

import android.app.Activity.RESULT_OK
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
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl
import com.dallara.hpm.hypertalk_meeting_android.dashboard.adapters.GroupsAdapter
import com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.create_group.CreateGroupActivity
import com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupActivity
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Status
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentGroupsBinding
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory
import com.dallara.hpm.hypertalk_meeting_android.utilities.madeActionsWithInternet
import java.io.Serializable

class GroupsFragment : Fragment(), GroupsView {

    private lateinit var viewModel: DashboardViewModelImpl
    private var binding: FragmentGroupsBinding? = null

    companion object {
        fun newInstance(): GroupsFragment {
            return GroupsFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_groups, container, false)
        // Hook up SwipeRefreshLayout
        binding?.root?.findViewById<SwipeRefreshLayout>(R.id.groups_swtoref)
                ?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                    override fun onRefresh() {
                        // The spinner is turned off at once, not when the requests finish.
                        requireView().findViewById<SwipeRefreshLayout>(R.id.groups_swtoref).isRefreshing =
                                false
                        // If the fragment is detached, activity is null and nothing is requested.
                        activity?.run {
                            madeActionsWithInternet {
                                viewModel.apply {
                                    requestContactData()
                                    requestGroupsData()
                                }
                            }
                        }
                    }

                })
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to the activity, so the same instance and its data survive
        // across fragments of that activity. It must be assigned before subscribeToViewModel,
        // because viewModel is lateinit.
        viewModel = ViewModelProvider(requireActivity() as ViewModelStoreOwner, ViewModelFactory(requireActivity().application)).get(DashboardViewModelImpl::class.java)

        binding?.viewModel = viewModel
        binding?.viewCallback = this
        subscribeToViewModel()
    }

    private fun subscribeToViewModel() {
        viewModel.apply {
            groupsResource.observe(this@GroupsFragment, Observer { resource ->
                resource?.run {
                    // Groups count as loaded even on error. Loading ends and
                    // setGroupContactsDataReceived runs only if contacts have already arrived.
                    isGroupsDataLoaded.value = true
                    if(isContactsDataLoaded.value == true){
                        isLoading.value = false
                        setGroupContactsDataReceived()
                    }
                    if (status == Status.ERROR) {
                        requireView().findViewById<RecyclerView>(R.id.groups_rv).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.no_groups_message).visibility = View.VISIBLE
                        // A null message falls back to the default no-groups string.
                        requireView().findViewById<TextView>(R.id.no_groups_message).text = message
                                ?: resources.getString(R.string.no_groups_available)
                    } else {
                        if (!data.isNullOrEmpty()) {
                            requireView().findViewById<TextView>(R.id.no_groups_message).visibility = View.GONE
                            requireView().findViewById<RecyclerView>(R.id.groups_rv).visibility = View.VISIBLE

                            // Inside run, this is the resource itself, and it is passed on for the
                            // view model to build the list from.
                            viewModel.constructGroupData(this)

                        } else{
                            requireView().findViewById<RecyclerView>(R.id.groups_rv).visibility = View.GONE
                            requireView().findViewById<TextView>(R.id.no_groups_message).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.no_groups_message).text = message
                                    ?: resources.getString(R.string.no_groups_available)
                        }
                    }
                }
            })

            groupDetails.observe(this@GroupsFragment, Observer { dto ->
                dto?.run {
                    val intent = Intent(activity, EditGroupActivity::class.java)
                    // Request code 1120 marks the edit screen in onActivityResult.
                    intent.putExtra("group", this as Serializable)
                    startActivityForResult(intent, 1120)

                    //clear live data for view
                    viewModel.groupDetails.value = null
                }
            })

            // The emitted value is not used. Each emission builds a new layout manager and
            // adapter, and the adapter reads from the view model.
            groups.observe(this@GroupsFragment, Observer {
                requireView().findViewById<RecyclerView>(R.id.groups_rv).apply {
                    layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    adapter = GroupsAdapter(viewModel)
                }
            })
        }
    }

    override fun openNewGroupScreen() {
        // Request code 1020 marks the create screen in onActivityResult.
        startActivityForResult(Intent(activity, CreateGroupActivity::class.java), 1020)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activity?.let {
            it.madeActionsWithInternet {
                    if (resultCode == RESULT_OK && requestCode == 1020) {
                        // After a create, only groups are reloaded. The contacts flag is set first
                        // so the groups observer can end loading without a new contacts response.
                        viewModel.isContactsDataLoaded.value = true
                        viewModel.requestGroupsData()
                    }else if( resultCode == RESULT_OK && requestCode == 1120){
                        // After an edit, both contacts and groups are requested again. Results
                        // other than RESULT_OK do nothing.
                        viewModel.requestContactData()
                        viewModel.requestGroupsData()
                    }
            }
        }

    }
}
