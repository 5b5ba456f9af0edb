/*
 * Keeps a header TextView showing the display name of the group at a given position in the
 * dashboard view model's groups LiveData. Setting the position or the view model, or a change in
 * the observed LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and walks from the view model to groups, the list, the item and its
 * name, re-registering the LiveData observer on each pass. The 0xf mask covers every bit, so any
 * one of these changes recomputes the text in full.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HeaderGroupLayoutBindingImpl extends HeaderGroupLayoutBinding {

    /**
     * No included layouts and no views listed by id, so mapBindings finds only the tagged root and
     * TextView.
     */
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

    public HeaderGroupLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the tree into a two-slot array: slot 0 is the root ConstraintLayout
        // and slot 1 the header TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HeaderGroupLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observer slot, slot 0, which executeBindings points at
        // viewModel.groups.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags of the views already picked out of the bindings array.
        this.headerTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the views are stored so the first pass can use them; it sets bit 0x8 and
        // schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: bit 0x8 alone already makes the 0xf mask in
                // executeBindings redo everything, so other pending bits would add nothing.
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
        // Id 14 goes to setPosition and 27 to setViewModel; the value for 14 is unboxed, so it
        // must be a non-null Integer. Any other id returns false, telling the caller this layout
        // has no such variable.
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

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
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
                return onChangeViewModelGroups((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewGroupContacts>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGroups(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewGroupContacts>> ViewModelGroups, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which tells the base class a rebind is
        // needed; any other fieldId is ignored.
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
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewGroupContacts>> viewModelGroups = null;
        java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewGroupContacts> viewModelGroupsGetValue = null;
        com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewGroupContacts groups = null;
        com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl viewModel = null;

        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        position = mPosition;
        viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.groups
                    viewModelGroups = viewModel.getGroups();
                }
            // Runs on every pass, even with a null view model, so the observer follows the current
            // groups LiveData and drops the old one when the view model changes or becomes null.
            updateLiveDataRegistration(0, viewModelGroups);


                if (viewModelGroups != null) {
                    // read viewModel.groups.getValue()
                    viewModelGroupsGetValue = viewModelGroups.getValue();
                }


                if (viewModelGroupsGetValue != null) {
                    // read viewModel.groups.getValue().get(position)
                    groups = getFromList(viewModelGroupsGetValue, position);


                    if (groups != null) {
                        // read viewModel.groups.getValue().get(position).displayName
                        groupsDisplayName = groups.getDisplayName();
                    }
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTv, groupsDisplayName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.groups
        flag 1 (0x2L): position
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
