/*
 * Binds one participant row to a CreateNewActViewModelImpl and a list position. It takes the
 * contact at that position from the view model's contacts LiveData, and it enables the checkbox
 * and the root click only when that contact is clickable. Adapter functions fill the checked state
 * and two text views. The contacts LiveData is observed as local field 0, so a new list value sets
 * bit 0x1 and triggers a rebind without any setter call. A tap on the root reads the list again in
 * _internalCallbackOnClick and passes the contact at position to select.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener;

public class ParticipantViewBindingImpl extends ParticipantViewBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // participant_tv is found by id and stored in slot 4, which the constructor passes on as
        // participantTv.
        sViewsWithIds.put(R.id.participant_tv, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private OnClickListener mCallback83;

    public ParticipantViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 and 2 are text views, 3 is the checkbox
        // and 4 is participantTv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ParticipantViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, the contacts LiveData registered in slot 0 by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback83 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is contained in both masks, 0xf and 0xe, so everything is rebound.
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
            // The (int) cast unboxes, so a null value for id 14 throws a NullPointerException.
            setPosition((int) variable);
        }
        else if (27 == variableId) {
            setViewModel((com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // The position bit 0x2 appears in both 0xf and 0xe, because position selects both the
            // contact and the adapter arguments.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl ViewModel) {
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
                // Slot 0 is the only field registered, so any other localFieldId is ignored.
                return onChangeViewModelContacts((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.create_activity.model.BaseViewContact>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContacts(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.create_activity.model.BaseViewContact>> ViewModelContacts, int fieldId) {
        // Only fieldId 0 marks the row dirty. Returning true tells the base class to schedule a
        // rebind.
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
        // The flags are copied and reset under the lock so bits set during this pass wait for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallara.hpm.hypertalk_meeting_android.create_activity.model.BaseViewContact mViewModelGetContactsPositionContact = null;
        boolean viewModelGetContactsPositionContactClickable = false;
        int mPosition = this.mPosition;
        java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.create_activity.model.BaseViewContact> viewModelContactsGetValue = null;
        com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl mViewModel = this.mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.create_activity.model.BaseViewContact>> viewModelContacts = null;

        // 0xf covers all four bits, so any change recomputes the contact and its clickable flag.
        if ((dirtyFlags & 0xfL) != 0) {



                if (mViewModel != null) {
                    // read viewModel.contacts
                    viewModelContacts = mViewModel.getContacts();
                }
            // This runs even when viewModelContacts is null, so a LiveData from an earlier view
            // model stops being observed when the view model goes away.
            updateLiveDataRegistration(0, viewModelContacts);


            if (viewModelContacts != null) {
                // read viewModel.contacts.getValue()
                viewModelContactsGetValue = viewModelContacts.getValue();
            }


            if (viewModelContactsGetValue != null) {
                // read viewModel.contacts.getValue()#position
                mViewModelGetContactsPositionContact = getFromList(viewModelContactsGetValue, mPosition);


                if (mViewModelGetContactsPositionContact != null) {
                    // read viewModel.contacts.getValue()#position.clickable
                    viewModelGetContactsPositionContactClickable = mViewModelGetContactsPositionContact.getClickable();
                }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // ViewBindingAdapter.setOnClick always sets the listener and uses the flag to set
            // clickability, so a non-clickable contact leaves the root unclickable and the
            // checkbox disabled.
            this.checkBox.setEnabled(viewModelGetContactsPositionContactClickable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, mCallback83, viewModelGetContactsPositionContactClickable);
        }
        // Mask 0xe leaves out 0x1, so a contacts change alone does not rerun these adapters; they
        // are passed the view model and position, not the list.
        if ((dirtyFlags & 0xeL) != 0) {

            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setCheckedByContactOrGroup(this.checkBox, mViewModel, mPosition);
            // The two calls differ only in the last argument, 0 for mboundView1 and 1 for
            // mboundView2.
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setContactOrGroupInfo(this.mboundView1, mViewModel, mPosition, 0);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setContactOrGroupInfo(this.mboundView2, mViewModel, mPosition, 1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int mPosition = this.mPosition;
        // viewModel
        com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl mViewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.contacts
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.create_activity.model.BaseViewContact>> viewModelContacts = null;
        // viewModel.contacts != null
        boolean viewModelContactsJavaLangObjectNull = false;
        // viewModel.contacts.getValue()
        java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.create_activity.model.BaseViewContact> viewModelContactsGetValue = null;
        // viewModel.contacts.getValue() != null
        boolean viewModelContactsGetValueJavaLangObjectNull = false;



        // Each link of the chain is null-checked; if the view model, its contacts or the list
        // value is missing, the tap does nothing.
        viewModelJavaLangObjectNull = (mViewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelContacts = mViewModel.getContacts();

            viewModelContactsJavaLangObjectNull = (viewModelContacts) != (null);
            if (viewModelContactsJavaLangObjectNull) {


                viewModelContactsGetValue = viewModelContacts.getValue();

                viewModelContactsGetValueJavaLangObjectNull = (viewModelContactsGetValue) != (null);
                if (viewModelContactsGetValueJavaLangObjectNull) {


                    // The list is read again at tap time, so select receives the current element;
                    // an out-of-range position gives null from getFromList, and that null is
                    // passed on.
                    mViewModel.select(getFromList(viewModelContactsGetValue, mPosition));
                }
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
