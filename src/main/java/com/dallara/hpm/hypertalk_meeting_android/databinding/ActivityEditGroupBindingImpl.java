/*
 * Binds the edit-group screen to its view model in both directions, and routes clicks on the
 * add-contacts view to the screen callback. executeBindings reads the group name from the
 * groupData LiveData into the name field, shows or hides add-contacts from the isOnEdit LiveData,
 * and switches between form and progress bar with isLoading. An inverse listener writes the typed
 * name back into the group object. Setters and the two LiveData observers only raise bits in
 * mDirtyFlags and request a rebind; executeBindings then updates only the views whose inputs
 * changed.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupActivity;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupViewModelImpl;

import ro.hpm.hypertalk.webmeeting.R;

public class ActivityEditGroupBindingImpl extends ActivityEditGroupBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views located by id rather than by binding tag take slots 7 and 8 of the 9-slot bindings
        // array.
        sViewsWithIds.put(R.id.input_group_name, 7);
        sViewsWithIds.put(R.id.contacts_list_rv, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    /**
     * Single click listener for the add-contacts view; its clicks reach _internalCallbackOnClick
     * with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    // listeners
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Copies the name field into the current group; a null view model, null groupData or
        // missing value at any step drops the typed text.
        @Override
        public void onChange() {
            // Inverse of EditGroupViewModelImpl.groupData.name
            //         is groupData.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // EditGroupViewModelImpl
            EditGroupViewModelImpl viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // EditGroupViewModelImpl.groupData
            androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.create_activity.model.GroupDTO> viewModelGroupData = null;
            // viewModel.groupData.getValue()
            com.dallara.hpm.hypertalk_meeting_android.create_activity.model.GroupDTO viewModelGroupDataGetValue = null;
            // viewModel.groupData != null
            boolean viewModelGroupDataJavaLangObjectNull = false;
            // groupData != null
            boolean groupDataJavaLangObjectNull = false;
            // groupData
            com.dallara.hpm.hypertalk_meeting_android.create_activity.model.GroupDTO groupData = null;



            // The view model is read once into a local so a concurrent setViewModel cannot change
            // it between the null check and its use.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGroupData = viewModel.getGroupData();

                viewModelGroupDataJavaLangObjectNull = (viewModelGroupData) != (null);
                if (viewModelGroupDataJavaLangObjectNull) {




                    viewModelGroupDataGetValue = viewModelGroupData.getValue();

                    groupDataJavaLangObjectNull = (viewModelGroupDataGetValue) != (null);
                    if (groupDataJavaLangObjectNull) {




                        groupData = viewModelGroupDataGetValue;
                        // Updates the group in place without setValue, so the LiveData does not
                        // re-emit in response to typing.
                        groupData.setName(callbackArg_0);
                    }
                }
            }
        }
    };

    /**
     * Builds the 9-slot bindings array (indices 0 to 8) from the root view, then delegates to the
     * casting constructor.
     */
    public ActivityEditGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEditGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots are declared: isOnEdit at local field 0 and groupData at local field
        // 1.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            );
        this.addContacts.setTag(null);
        this.basicInfoTv.setTag(null);
        this.groupsInfoTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 1);
        // The click listener must exist before this first full pass, because that pass attaches it
        // to addContacts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the flag every branch in executeBindings tests, so a full invalidation
                // refreshes all bindings and reinstalls the click listener and text watcher.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes variable ids to typed setters: 26 to setViewCallback, 27 to setViewModel and 11
        // to setIsLoading; unknown ids return false.
        if (26 == variableId) {
            setViewCallback((com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupActivity) variable);
        }
        else if (27 == variableId) {
            setViewModel((com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupViewModelImpl) variable);
        }
        else if (11 == variableId) {
            setIsLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises bit 0x4 even though no branch in executeBindings tests that bit alone; the click
     * handler reads mViewCallback only when a click happens.
     */
    public void setViewCallback(@Nullable EditGroupActivity ViewCallback) {
        this.mViewCallback = ViewCallback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupViewModelImpl ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Raises bit 0x10, which executeBindings tests with mask 0x30 to recompute both visibility
     * bindings.
     */
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Local field 0 is isOnEdit and 1 is groupData, matching the slots passed to
     * updateLiveDataRegistration; any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsOnEdit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelGroupData((androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.create_activity.model.GroupDTO>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 so the add-contacts visibility is refreshed; only field id 0, the LiveData
     * value change, counts.
     */
    private boolean onChangeViewModelIsOnEdit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsOnEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2 so the name field is re-read; other field ids are ignored.
     */
    private boolean onChangeViewModelGroupData(androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.create_activity.model.GroupDTO> ViewModelGroupData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and reset under the lock, so updates arriving during this pass set new
        // bits and schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupActivity viewCallback = mViewCallback;
        com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupViewModelImpl viewModel = mViewModel;
        boolean isLoading = mIsLoading;
        boolean isNotLoading = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsOnEdit = null;
        boolean viewModelIsOnEditValue = false;
        java.lang.String viewModelGroupDataName = null;
        androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.create_activity.model.GroupDTO> viewModelGroupData = null;
        com.dallara.hpm.hypertalk_meeting_android.create_activity.model.GroupDTO viewModelGroupDataGetValue = null;

        // Mask 0x2b is the union of the two inner masks; it skips both LiveData reads when none of
        // full invalidation, viewModel, isOnEdit or groupData changed.
        if ((dirtyFlags & 0x2bL) != 0) {


            // Mask 0x29 covers full invalidation, view model (0x8) and isOnEdit (0x1); a null
            // LiveData or a null value both count as false, which hides add-contacts.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isOnEdit
                        viewModelIsOnEdit = viewModel.isOnEdit();
                    }
                // Registering null detaches the observer from an earlier view model's isOnEdit.
                updateLiveDataRegistration(0, viewModelIsOnEdit);

                // read viewModel.isOnEdit.getValue(), a missing value counts as false
                viewModelIsOnEditValue = ViewDataBinding.safeUnbox(viewModelIsOnEdit != null ? viewModelIsOnEdit.getValue() : null);
            }
            // Mask 0x2a covers full invalidation, view model (0x8) and groupData (0x2); for
            // example a groupData change leaves 0x2, which matches here but not the 0x29 branch
            // above.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groupData
                        viewModelGroupData = viewModel.getGroupData();
                    }
                // Re-registering slot 1 against the current LiveData keeps the observer on the
                // right object after the view model is replaced.
                updateLiveDataRegistration(1, viewModelGroupData);


                if (viewModelGroupData != null) {
                    // read viewModel.groupData.getValue()
                    viewModelGroupDataGetValue = viewModelGroupData.getValue();
                }


                if (viewModelGroupDataGetValue != null) {
                    // read viewModel.groupData.getValue().name
                    viewModelGroupDataName = viewModelGroupDataGetValue.getName();
                }
            }
        }
        // Mask 0x30 is full invalidation plus isLoading; isNotLoading stays false otherwise, but
        // it is only used under the same mask.
        if ((dirtyFlags & 0x30L) != 0) {
                isNotLoading = !isLoading;
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The click listener and text watcher are fixed objects, so they are attached once on
            // a full invalidation.
            this.addContacts.setOnClickListener(mCallback34);
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.capitalize(this.basicInfoTv, this.basicInfoTv.getResources().getString(com.dallara.hpm.hypertalk_meeting_android.R.string.basic_info));
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.capitalize(this.groupsInfoTv, this.groupsInfoTv.getResources().getString(com.dallara.hpm.hypertalk_meeting_android.R.string.contacts_info));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        // Same mask as the isOnEdit read, so viewModelIsOnEditValue is always computed before it
        // is used here.
        if ((dirtyFlags & 0x29L) != 0) {

            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setVisible(this.addContacts, viewModelIsOnEditValue);
        }
        // The form container and the progress bar receive opposite values of isLoading.
        if ((dirtyFlags & 0x30L) != 0) {

            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setVisible(this.mboundView1, isNotLoading);
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setVisible(this.mboundView6, isLoading);
        }
        // The name field is refreshed only when its inputs changed; a missing group sets null
        // text.
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelGroupDataName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewCallback
        com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupActivity viewCallback = mViewCallback;
        // viewCallback != null
        boolean viewCallbackJavaLangObjectNull = false;



        // The callback is read at click time, so clicks before setViewCallback, or after it is set
        // to null, do nothing; sourceId is not checked because this binding creates only one click
        // callback.
        viewCallbackJavaLangObjectNull = (viewCallback) != (null);
        if (viewCallbackJavaLangObjectNull) {


            viewCallback.addContacts();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isOnEdit
        flag 1 (0x2L): viewModel.groupData
        flag 2 (0x4L): viewCallback
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): isLoading
        flag 5 (0x20L): null
    flag mapping end*/
}
