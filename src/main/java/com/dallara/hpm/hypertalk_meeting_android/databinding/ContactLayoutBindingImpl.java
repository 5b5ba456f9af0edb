/*
 * Shows one contact's display name and email address in a list row, and opens that contact when
 * the row is tapped. executeBindings gets viewModel.getContacts() as LiveData, registers it as
 * local field 0, and reads the entry at mPosition when the index falls inside the current list. A
 * missing model, list or entry leaves both texts null. A change to that LiveData arrives through
 * onFieldChange, sets flag 0x1 and schedules the same pass; setPosition and setViewModel schedule
 * it with their own flags. The click callback repeats the bounds check against the list at tap
 * time and passes the entry to showContactDetails.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallara.hpm.hypertalk_meeting_android.R;

/**
 * Concrete binding for contact_layout.
 */
public class ContactLayoutBindingImpl extends ContactLayoutBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ContactLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views, the root layout and the name and email texts; there is no id map, so
        // all three are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContactLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the slot that holds the contacts LiveData observed through
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation flag; it falls inside every mask in
                // executeBindings, so it re-reads the list and also attaches the click listener.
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
        if (14 == variableId) {
            setPosition((int) variable);
        }
        else if (27 == variableId) {
            setViewModel((com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl) variable);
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
            // Position feeds the text lookup, so a new index must trigger a rebind; for example,
            // reusing the row for index 3 redraws it from contacts.get(3).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl ViewModel) {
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
                // Local field 0 is the contacts LiveData registered in executeBindings.
                return onViewModelContacts((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact>>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelContacts(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact>> ViewModelContacts, int fieldId) {
        // Only fieldId 0 is handled: it marks the list dirty, and returning true asks
        // ViewDataBinding for a rebind.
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
        int position = mPosition;
        com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact>> viewModelContacts = null;
        java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact> contacts = null;
        com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact contact = null;
        java.lang.String contactDisplayName = null;
        java.lang.String contactEmailAddress = null;

        // Mask 0xf: a list change, a new position, a new view model or a full invalidation each
        // re-runs the lookup.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    // read viewModel.contacts
                    viewModelContacts = viewModel.getContacts();
                }
                // Registered again on every pass so the observer follows the current model's
                // LiveData; a null value drops the previous observation.
                updateLiveDataRegistration(0, viewModelContacts);
                if (viewModelContacts != null) {
                    contacts = viewModelContacts.getValue();
                }
                // Bounds check against the current list: with 2 contacts, position 2 or -1 leaves
                // contact null and both texts empty, while position 1 reads the second entry.
                if (contacts != null && position >= 0 && position < contacts.size()) {
                    contact = contacts.get(position);
                }
                if (contact != null) {
                    contactDisplayName = contact.getDisplayName();
                    contactEmailAddress = contact.getEmailAddress();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener uses no variable, so it is attached once, on full invalidation.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, contactDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contactEmailAddress);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        int position = mPosition;
        com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl viewModel = mViewModel;
        // The list is read again at tap time because it can change after the row was bound; an
        // out-of-range position makes the tap do nothing.
        if (viewModel != null && viewModel.getContacts().getValue() != null && position >= 0 && position < viewModel.getContacts().getValue().size()) {
            // Opens the contact at this row.
            viewModel.showContactDetails(viewModel.getContacts().getValue().get(position));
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
