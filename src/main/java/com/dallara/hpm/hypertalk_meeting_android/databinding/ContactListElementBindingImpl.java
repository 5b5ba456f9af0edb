/*
 * Binds one contact row in the group editor. The row shows the email of the contact at a given
 * position in the view model's group data, and it shows or hides a remove button according to the
 * view model's edit mode. The position and view model setters, and change notices from two
 * observed LiveData values, each OR a bit into mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits and updates only the views whose inputs changed. A click on the
 * remove button reads the view model and position at click time and asks the view model to remove
 * that contact.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the click wrapper built in the constructor can route
 * clicks back into _internalCallbackOnClick.
 */
public class ContactListElementBindingImpl extends ContactListElementBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds every bound view
     * through its binding tag alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @NonNull
    private final android.view.View.OnClickListener mCallback7;

    public ContactListElementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout into three slots: 0 is the root ConstraintLayout, 1 the remove button
        // and 2 the detail text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContactListElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, matching ids 0 (isOnEdit) and 1
        // (groupData) in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags are needed only while mapping, so they are cleared from each bound
        // view; setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.participantDetail.setTag(null);
        this.removeContactBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // Sets the initial bit 0x10 so the first executeBindings pass fills every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone is enough: every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 14 is the position and 27 the view model; any other id returns false so the
        // caller knows this layout does not declare it.
        boolean variableSet = true;
        if (14 == variableId) {
            // The cast unboxes an Integer, so passing null here throws a NullPointerException
            // instead of setting a position.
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
            // Bit 0x4 falls only in mask 0x1e, so a position change refreshes the email text but
            // leaves the button's visibility untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupViewModelImpl ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1e, so a new view model re-reads and re-registers both
            // LiveData fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids come from the updateLiveDataRegistration calls in executeBindings;
        // unknown ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsOnEdit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelGroupData((androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.create_activity.model.GroupDTO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsOnEdit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsOnEdit, int fieldId) {
        // fieldId 0 means the whole LiveData value changed; returning true tells the base class to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupData(androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.create_activity.model.GroupDTO> ViewModelGroupData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is covered only by mask 0x1e, so a group change refreshes the email
                    // text alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupViewModelImpl viewModel = mViewModel;
        java.lang.String participantDetailFromEdit = null;
        boolean viewModelIsOnEditGetValue = false;
        com.dallara.hpm.hypertalk_meeting_android.create_activity.model.ContactDTO viewModelGroupDataGetValueGetContactIdentifiersPosition = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsOnEdit = null;
        com.dallara.hpm.hypertalk_meeting_android.create_activity.model.GroupDTO viewModelGroupDataGetValue = null;
        androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.create_activity.model.GroupDTO> viewModelGroupData = null;
        java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.create_activity.model.ContactDTO> viewModelGroupDataGetValueGetContactIdentifiers = null;

        // 0x1f is the union of all five bits; each branch below tests its own subset so that
        // unrelated reads are skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 covers isOnEdit, the view model or the initial bind. Example: after
            // setPosition only 0x4 is set, 0x4 & 0x19 is 0, and isOnEdit is not read.
            if((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isOnEdit()
                    viewModelIsOnEdit = viewModel.isOnEdit();
                }
                // Registering under id 0 routes later changes of this LiveData to onFieldChange;
                // with no view model, null is registered and nothing is observed.
                updateLiveDataRegistration(0, viewModelIsOnEdit);


                if (viewModelIsOnEdit != null) {
                    // read viewModel.isOnEdit().getValue()
                    viewModelIsOnEditGetValue = ViewDataBinding.safeUnbox(viewModelIsOnEdit.getValue());
                }
            }
            // Mask 0x1e covers groupData, position, the view model or the initial bind; the chain
            // below stops at the first null and leaves the email null.
            if((dirtyFlags & 0x1eL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getGroupData()
                            viewModelGroupData = viewModel.getGroupData();
                        }
                        updateLiveDataRegistration(1, viewModelGroupData);


                        if (viewModelGroupData != null) {
                            // read viewModel.getGroupData().getValue()
                            viewModelGroupDataGetValue = viewModelGroupData.getValue();
                        }


                        if (viewModelGroupDataGetValue != null) {
                            // read viewModel.getGroupData().getValue().getContactIdentifiers()
                            viewModelGroupDataGetValueGetContactIdentifiers = viewModelGroupDataGetValue.getContactIdentifiers();
                        }


                        if (viewModelGroupDataGetValueGetContactIdentifiers != null) {
                            // read viewModel.getGroupData().getValue().getContactIdentifiers()[position], null when out of range
                            viewModelGroupDataGetValueGetContactIdentifiersPosition = getFromList(viewModelGroupDataGetValueGetContactIdentifiers, position);
                        }


                        if (viewModelGroupDataGetValueGetContactIdentifiersPosition != null) {
                            // read viewModel.getGroupData().getValue().getContactIdentifiers()[position].getEmail()
                            participantDetailFromEdit = viewModelGroupDataGetValueGetContactIdentifiersPosition.getEmail();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1eL) != 0) {

            // A null email is still written, which clears the text instead of keeping an earlier
            // contact's email.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.participantDetail, participantDetailFromEdit);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener object never changes, so it is attached only on the initial bind or
            // after invalidateAll.
            this.removeContactBtn.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Tested with the same 0x19 mask as the read above, so the default false is never
            // applied when that read was skipped.
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setVisible(this.removeContactBtn, viewModelIsOnEditGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupViewModelImpl viewModel = mViewModel;
        // position
        int position = mPosition;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before any view model is set does nothing; otherwise the position current at
        // click time is passed, which can be newer than the last rebind.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.removeContactFromGroup(position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isOnEdit()
        flag 1 (0x2L): viewModel.groupData
        flag 2 (0x4L): position
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
