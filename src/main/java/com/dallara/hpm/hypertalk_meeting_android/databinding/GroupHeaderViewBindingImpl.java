/*
 * Binds one header row to an item of the view model's contacts list, chosen by mPosition.
 * executeBindings reads the item to enable the check box and make the row clickable, and calls
 * project adapters to set the checked state and the participant text. A click on the root layout
 * runs _internalCallbackOnClick, which looks the item up again and passes it to the view model's
 * select. Bits in mDirtyFlags, set by the setters, by invalidateAll and by changes to the contacts
 * LiveData, decide which parts a pass refreshes.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl;

public class GroupHeaderViewBindingImpl extends GroupHeaderViewBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // No views are found by id alone, so the three slots hold only the root, the text view and
        // the check box.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Built with this binding as its Listener and source id 1; it is the handler installed on the
     * root layout.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    /**
     * Bit 0x1 means the contacts value changed, 0x2 a new position, 0x4 a new view model and 0x8 a
     * full rebind; -1 starts with all bits set.
     */
    private long mDirtyFlags = -1L;

    public GroupHeaderViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GroupHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.checkBox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.participantTv.setTag(null);
        setRootTag(root);
        clickCallback = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 1);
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
        if (14 == variableId) {
            // The position arrives boxed and is unboxed here, so a null variable throws a
            // NullPointerException instead of being ignored.
            setPosition((Integer) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewModel(@Nullable CreateNewActViewModelImpl ViewModel) {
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
                // Local field 0 is the contacts LiveData registered in executeBindings. A true
                // result requests a rebind.
                return onChangeViewModelContacts((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.create_activity.model.BaseViewContact>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContacts(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.create_activity.model.BaseViewContact>> ViewModelContacts, int fieldId) {
        // Only fieldId 0, the whole-value change, marks bit 0x1. Any other id reports no change.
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
        java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.create_activity.model.BaseViewContact> viewModelContactsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.create_activity.model.BaseViewContact>> viewModelContacts = null;
        com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
        boolean viewModelContactsGetValueFromListViewModelPositionClickable = false;
        com.dallara.hpm.hypertalk_meeting_android.create_activity.model.BaseViewContact viewModelContactsGetValueFromListViewModelPosition = null;


        // Any of the four bits triggers the lookup, so a new list, position or view model all
        // re-resolve the item.
        if ((dirtyFlags & 0xfL) != 0) {

                // read viewModel.getContacts()
                viewModelContacts = null;
            if (viewModel != null) {
                viewModelContacts = viewModel.getContacts();
            }
            // Moves observation to the current contacts LiveData, or stops it when that LiveData
            // is null.
            updateLiveDataRegistration(0, viewModelContacts);


            if (viewModelContacts != null) {
                // read viewModel.getContacts().getValue()
                viewModelContactsGetValue = viewModelContacts.getValue();
            }


            // getFromList returns null for an index outside the list. For example, position 5 in a
            // three-item list yields null, and clickable stays false.
            if (viewModelContactsGetValue != null) {
                // read viewModel.getContacts().getValue().get(position)
                viewModelContactsGetValueFromListViewModelPosition = getFromList(viewModelContactsGetValue, position);
            }


            if (viewModelContactsGetValueFromListViewModelPosition != null) {
                // read viewModel.getContacts().getValue().get(position).getClickable()
                viewModelContactsGetValueFromListViewModelPositionClickable = viewModelContactsGetValueFromListViewModelPosition.getClickable();
            }
        }

        // setOnClick installs clickCallback and sets the root's clickable state to the item's
        // clickable value, so a missing item leaves the row unclickable and the check box
        // disabled.
        if ((dirtyFlags & 0xfL) != 0) {

            this.checkBox.setEnabled(viewModelContactsGetValueFromListViewModelPositionClickable);
            ViewBindingAdapter.setOnClick(this.rootLayout, clickCallback, viewModelContactsGetValueFromListViewModelPositionClickable);
        }
        // Bit 0x1 is not in 0xe, so a contacts change alone updates only the enabled and clickable
        // state, not the checked state or the text.
        if ((dirtyFlags & 0xeL) != 0) {

            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setCheckedByContactOrGroup(this.checkBox, viewModel, position);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setContactOrGroupInfo(this.participantTv, viewModel, position, 0);
        }
    }

    /**
     * Reads the view model, position and list again at click time instead of reusing values from
     * the last bind. Each null check guards the next step.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModelContacts.getValue()
        java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.create_activity.model.BaseViewContact> viewModelContactsGetValue = null;
        // viewModel.getContacts()
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.create_activity.model.BaseViewContact>> viewModelContacts = null;
        // viewModel
        com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
        // position
        int position = mPosition;
        // viewModel.getContacts().getValue().get(position)
        com.dallara.hpm.hypertalk_meeting_android.create_activity.model.BaseViewContact viewModelContactsGetValueFromListViewModelPosition = null;

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getContacts().getValue() != null
        boolean viewModelContactsGetValueJavaLangObjectNull = false;
        // viewModel.getContacts() != null
        boolean viewModelContactsJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelContacts = viewModel.getContacts();

            viewModelContactsJavaLangObjectNull = (viewModelContacts) != (null);
            if (viewModelContactsJavaLangObjectNull) {


                viewModelContactsGetValue = viewModelContacts.getValue();

                viewModelContactsGetValueJavaLangObjectNull = (viewModelContactsGetValue) != (null);
                if (viewModelContactsGetValueJavaLangObjectNull) {


                    viewModelContactsGetValueFromListViewModelPosition = getFromList(viewModelContactsGetValue, position);
                }
            }
        }
        // select is called whenever the contacts list is non-null, even if the position fell
        // outside it; in that case the item passed is null.
        if (viewModelContactsGetValueJavaLangObjectNull) {




            viewModel.select(viewModelContactsGetValueFromListViewModelPosition);
        }
    }
}
