/*
 * Keeps a contact row in step with an EditGroupViewModelImpl's contacts LiveData. Besides the two
 * variables, that LiveData is observed as local field 0. executeBindings registers whatever
 * getContacts returns on each pass, and a change in it sets bit 0x1 through onFieldChange, which
 * brings on the next pass. Each pass snapshots and clears mDirtyFlags under the lock, then rereads
 * the whole chain from view model to contact. The click handler walks that same chain again at tap
 * time.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupViewModelImpl;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact;

/**
 * One selectable contact row. It shows the name, email and selected state of the contacts LiveData
 * value at position. Clicking the row or its checkbox passes that contact to viewModel.select.
 */
public class SelectContactLayoutBindingImpl extends SelectContactLayoutBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // contact_ll has an id but no expression, so it takes slot 4, after the bound views in
        // slots 0 to 3.
        sViewsWithIds.put(R.id.contact_ll, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView contactNameView;
    @NonNull
    private final android.widget.TextView contactEmailView;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mContactClickCallback;

    public SelectContactLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SelectContactLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the contacts LiveData in slot 0, used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.CheckBox) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contactNameView = (android.widget.TextView) bindings[2];
        this.contactNameView.setTag(null);
        this.contactEmailView = (android.widget.TextView) bindings[3];
        this.contactEmailView.setTag(null);
        this.selectCheckBox.setTag(null);
        setRootTag(root);
        // listeners
        mContactClickCallback = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 1);
        // The first pass starts with 0x8 only; 0x8 lies inside the 0xf mask, so that pass both
        // attaches listeners and fills the row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 14 is the position and 27 the view model; any other id returns false.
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

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bits: 0x1 contacts LiveData, 0x2 position, 0x4 view model. Any one of them reruns
            // the data part of executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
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
            // Local field 0 is the contacts LiveData registered in executeBindings.
            case 0 :
                return onChangeViewModelContacts((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContacts(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact>> ViewModelContacts, int fieldId) {
        // Field 0 reports a new value for the whole LiveData. Returning true after setting 0x1
        // asks the base class for a rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactEmail = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact>> viewModelContacts = null;
        int position = mPosition;
        com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact viewModelContactsGetValuePos = null;
        boolean viewModelContactsGetValuePosIsSelected = false;
        java.lang.String contactName = null;
        com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupViewModelImpl viewModel = mViewModel;
        java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact> viewModelContactsGetValue1 = null;

        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getContacts()
                    viewModelContacts = viewModel.getContacts();
                }
            // Swapping the view model moves the observation to the new getContacts LiveData, and a
            // null stops it. LiveData updates arrive only once a lifecycle owner is set on this
            // binding.
            updateLiveDataRegistration(0, viewModelContacts);


                if (viewModelContacts != null) {
                    // read viewModel.getContacts().getValue()
                    viewModelContactsGetValue1 = viewModelContacts.getValue();
                }


                // getFromList yields null when position is outside the list, leaving name and
                // email null.
                if (viewModelContactsGetValue1 != null) {
                    // read getFromList(viewModel.getContacts().getValue(), position)
                    viewModelContactsGetValuePos = getFromList(viewModelContactsGetValue1, position);
                }


                if (viewModelContactsGetValuePos != null) {
                    // read getFromList(viewModel.getContacts().getValue(), position).getIsSelected()
                    viewModelContactsGetValuePosIsSelected = viewModelContactsGetValuePos.getIsSelected();
                    // read getFromList(viewModel.getContacts().getValue(), position).getEmailAddress()
                    contactEmail = viewModelContactsGetValuePos.getEmailAddress();
                    // read getFromList(viewModel.getContacts().getValue(), position).getDisplayName()
                    contactName = viewModelContactsGetValuePos.getDisplayName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The click is taken on the whole row root and on the checkbox, not on contact_ll.
            this.rootLayout.setOnClickListener(mContactClickCallback);
            this.selectCheckBox.setOnClickListener(mContactClickCallback);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactNameView, contactName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactEmailView, contactEmail);
            // isSelected stays false when no contact was found at position, so the box is cleared
            // in that case.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, viewModelContactsGetValuePosIsSelected);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        EditGroupViewModelImpl viewModel = mViewModel;
        // viewModel.getContacts()
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<BaseViewContact>> viewModelContacts = null;
        // viewModel.getContacts() != null
        boolean viewModelContactsJavaLangObjectNull = false;
        // viewModel.getContacts().getValue()
        java.util.ArrayList<BaseViewContact> viewModelContactsGetValue = null;
        // viewModel.getContacts().getValue() != null
        boolean viewModelContactsGetValueJavaLangObjectNull = false;



        // The contact is looked up again from the LiveData's current value rather than from what
        // was last shown. If the view model, the LiveData or its value is null, the tap does
        // nothing. Row and checkbox taps both arrive here as id 1.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.getContacts()
                    viewModelContacts = viewModel.getContacts();

                    viewModelContactsJavaLangObjectNull = (viewModelContacts) != (null);
                    if (viewModelContactsJavaLangObjectNull) {


                        // read viewModel.getContacts().getValue()
                        viewModelContactsGetValue = viewModelContacts.getValue();

                        viewModelContactsGetValueJavaLangObjectNull = (viewModelContactsGetValue) != (null);
                        if (viewModelContactsGetValueJavaLangObjectNull) {




                            viewModel.select(getFromList(viewModelContactsGetValue, position));
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contacts
        flag 1 (0x2L): position
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
