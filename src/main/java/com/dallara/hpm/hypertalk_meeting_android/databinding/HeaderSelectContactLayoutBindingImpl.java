/*
 * Binds a contact row header for group editing: the position and edit-group view model feed
 * executeBindings, which reads the contact's name and isSelected flag from the contacts LiveData
 * and writes them to the TextView and CheckBox. Setters and LiveData changes record dirty bits
 * that one later pass consumes. One shared click listener, attached only on a full invalidation,
 * reads the current position and view model when clicked and hands that contact to the view
 * model's select.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the name and selection state of the contact at mPosition in the edit-group view model's
 * contact list; a click on the root or its checkbox selects that contact.
 */
public class HeaderSelectContactLayoutBindingImpl extends HeaderSelectContactLayoutBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback81;

    public HeaderSelectContactLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the CheckBox and 2 the header TextView;
        // the super call reorders them to the base constructor's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HeaderSelectContactLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used for viewModel.contacts.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            );
        this.headerTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectCheckBox.setTag(null);
        setRootTag(root);
        // listeners
        mCallback81 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the only bit that attaches the click listeners, and it also falls
                // within the 0xf mask, so the text and checkbox are refreshed too.
                mDirtyFlags = 0x8L;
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
        // Same ids as the group header: 14 sets the position and 27 the view model; the position
        // value must be a non-null Integer to unbox.
        if (14 == variableId) {
            setPosition((int) variable);
        }
        else if (27 == variableId) {
            setViewModel((com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupViewModelImpl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupViewModelImpl ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContacts((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContacts(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact>> ViewModelContacts, int fieldId) {
        // fieldId 0 sets bit 0x1; returning true asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int position = 0;
        java.lang.String groupsDisplayName = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact>> viewModelContacts = null;
        java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact> viewModelContactsGetValue = null;
        com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact groups = null;
        boolean groupsIsSelected = false;
        com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupViewModelImpl viewModel = null;

        // Flags are taken and cleared under the lock so a change made during this pass schedules
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        position = mPosition;
        viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.contacts
                    viewModelContacts = viewModel.getContacts();
                }
            // Re-registering slot 0 on each pass moves the observer to whatever contacts LiveData
            // the current view model returns, or removes it when there is none.
            updateLiveDataRegistration(0, viewModelContacts);


                if (viewModelContacts != null) {
                    // read viewModel.contacts.getValue()
                    viewModelContactsGetValue = viewModelContacts.getValue();
                }


                if (viewModelContactsGetValue != null) {
                    // read viewModel.contacts.getValue().get(position)
                    groups = getFromList(viewModelContactsGetValue, position);


                    if (groups != null) {
                        // read viewModel.contacts.getValue().get(position).isSelected
                        groupsIsSelected = groups.getIsSelected();
                    }
                    if (groups != null) {
                        // read viewModel.contacts.getValue().get(position).displayName
                        groupsDisplayName = groups.getDisplayName();
                    }
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTv, groupsDisplayName);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, groupsIsSelected);
        }
        // Only invalidateAll sets 0x8; setters and LiveData changes never do, so the listeners are
        // attached once per full invalidation, not on every rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback81);
            this.selectCheckBox.setOnClickListener(mCallback81);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // viewModel
        com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupViewModelImpl viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Position and view model are read when the click happens, so select receives the contact
        // current at that moment rather than at the last bind; sourceId is not checked because the
        // root and the checkbox share listener 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact>> viewModelContacts = viewModel.getContacts();
            if (viewModelContacts != null) {
                java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact> viewModelContactsGetValue = viewModelContacts.getValue();
                if (viewModelContactsGetValue != null) {
                    // getFromList yields null for an out-of-range position, and that null is
                    // passed to select as is.
                    viewModel.select(getFromList(viewModelContactsGetValue, position));
                }
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contacts
        flag 1 (0x2L): position
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
