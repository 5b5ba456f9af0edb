/*
 * Screen for creating a group: the layout edits groupData, validateGroupData checks the trimmed
 * name, and a valid copy goes into groupToSave, which the view model turns into a create request.
 * The result returns through groupRes, where success sets RESULT_OK and finishes, and failure
 * calls logoutOnError or shows a dialog. isLoading is set true before saving and cleared on any
 * result.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.create_group

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.create_activity.model.GroupDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.BaseDashboardActivity
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Status
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityCreateGroupBinding
import com.dallara.hpm.hypertalk_meeting_android.utilities.alerterShow
import com.dallara.hpm.hypertalk_meeting_android.utilities.madeActionsWithInternet
import com.dallara.hpm.hypertalk_meeting_android.utilities.showMessageDialog
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory

class CreateGroupActivity : BaseDashboardActivity(), CreateGroupView {

    override lateinit var viewModel: CreateGroupViewModelImpl

    private lateinit var binding: ActivityCreateGroupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_create_group)
        // Lets LiveData used in the layout expressions update the views while this activity is
        // active.
        binding.lifecycleOwner = this
        val factory = ViewModelFactory(arrayOf(application))
        viewModel= ViewModelProvider(this, factory).get(CreateGroupViewModelImpl::class.java)
        binding.viewModel = viewModel
        binding.viewCallback = this
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.create_new_group)
        subscribeToViewModel()
        binding.executePendingBindings()
    }

    override fun setTitle(titleRes: Int) {
        // Resolves the id and calls the CharSequence overload, so this does not recurse.
        setTitle(getString(titleRes))
    }

    private fun subscribeToViewModel(){
        viewModel.groupRes.observe(this, object : Observer<Resource<GroupDTO>?> {
            override fun onChanged(res: Resource<GroupDTO>?) {
                // Any result, success or failure, ends the loading state set in validateData.
                viewModel.isLoading.value = false
                if (res != null) {
                    if (res.status == Status.SUCCESS) {
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        // The literal user_info_null is singled out for logoutOnError; any other
                        // message, or none, goes to a dialog.
                        when(res.message){
                            "user_info_null"->this@CreateGroupActivity.logoutOnError()
                            else->showMessageDialog(
                                getString(R.string.error),
                                res.message ?: getString(R.string.undefined_error)
                            )
                        }
                    }
                }
            }
        })
        viewModel.isLoading.observe(this, object:Observer<Boolean?>{
            override fun onChanged(isLoading: Boolean?) {
                // A null value counts as loading.
                binding.isLoading = isLoading?:true
            }
        })
    }

    override fun validateGroupData(){
        madeActionsWithInternet{validateData()}
    }

    private fun validateData(){
        // Nothing happens if groupData was never set; the view model starts it as an empty
        // GroupDTO.
        val groupData=viewModel.groupData.value?:return
        val name=groupData.name
        val minNameLength=2
        val maxNameLength=50
        when {
            name==null|| name.trim().isEmpty()->{
                this.alerterShow(R.string.invalid_group_name)
                binding.inputGroupName.requestFocus()
            }
            // Trimmed length must be 2 to 50: "  A " trims to 1 and is rejected, while "  Team "
            // passes and is saved as "Team".
            name.trim().length < minNameLength
                    || name.trim().length > maxNameLength->{
                this.alerterShow(R.string.invalid_group_name_length)
                binding.inputGroupName.requestFocus()
            }
            else-> {
                viewModel.isLoading.value=true
                // Setting this value triggers the switchMap in the view model, which starts the
                // create request.
                viewModel.groupToSave.value = groupData.copy(name = name.trim())
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
