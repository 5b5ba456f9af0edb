/*
 * Drives a progress bar from the view model's isLoadingFragment LiveData. setViewModel sets bit
 * 0x2 and requests a rebind. executeBindings reads the LiveData from the current view model,
 * registers it as observed field 0, and passes its value to setVisible. When that LiveData later
 * changes, onFieldChange routes field 0 to a handler that sets bit 0x1, so the next pass reads the
 * new value. invalidateAll sets bit 0x4, and any of the three bits leads to the same work.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallara.hpm.hypertalk_meeting_android.R;

/**
 * Concrete binding for fragment_see_all.
 */
public class FragmentSeeAllBindingImpl extends FragmentSeeAllBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 come from these ids, and slots 0 (root) and 1 (progress bar) come from
        // layout tags cleared in the constructor.
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.recycler_activities, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FragmentSeeAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 progress bar, 2 message, 3 list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSeeAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the LiveData that executeBindings
        // registers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, one of the three that the 0x7 mask tests.
                mDirtyFlags = 0x4L;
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
        // Only id 27 is accepted, and a value that is not a SeeAllViewModel fails the cast with
        // ClassCastException.
        if (27 == variableId) {
            setViewModel((com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll.SeeAllViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll.SeeAllViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers are notified under id 27, the id setVariable accepts.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the only registered slot, so every other id falls through to false.
            case 0 :
                return onViewModelIsLoadingFragment((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelIsLoadingFragment(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoadingFragment, int fieldId) {
        // Returning true makes the base class request a rebind, and false, for any other fieldId,
        // does not.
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
        // Read outside the lock, so a view model set during this pass is picked up by the rebind
        // its own setter requests.
        com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll.SeeAllViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoadingFragment = null;
        boolean viewModelIsLoadingFragmentGetValue = false;

        // 0x7 covers a new view model, a LiveData change and a full invalidation alike.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoadingFragment
                    viewModelIsLoadingFragment = viewModel.isLoadingFragment();
                }
                // Registering null when there is no view model removes the observer from the
                // previous model's LiveData, so a replaced model no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelIsLoadingFragment);
                if (viewModelIsLoadingFragment != null) {
                    // safeUnbox turns a null value into false, so an unset LiveData, or a null
                    // view model, passes false to setVisible.
                    viewModelIsLoadingFragmentGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingFragment.getValue());
                }
                // The bottom progress bar shows while a further page is loading.
                com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setVisible(this.mboundView1, viewModelIsLoadingFragmentGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoadingFragment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
