/*
 * Concrete binding for personal_details_activity that maps three views and evaluates one
 * expression: isLoading is passed to the project's setVisible adapter for the LinearLayout in slot
 * 1. The container FrameLayout has no expression and is found through the id map. R in this file
 * is the Material library's R class, so R.id.container is resolved from there. setIsLoading raises
 * dirty bit 0x1, invalidateAll sets 0x2, and executeBindings reapplies the visibility when either
 * bit is present.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.R;

public class PersonalDetailsActivityBindingImpl extends PersonalDetailsActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public PersonalDetailsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 is the LinearLayout, and 2 is the
        // container taken from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PersonalDetailsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (11 == variableId) {
            setIsLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 11 is the same id that setVariable accepts, so observers registered on this
        // binding hear the change before the rebind is queued.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is observed here (localFieldCount 0), so no field change is reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that fires during this
            // pass raises a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading = mIsLoading;

        // 0x3 covers both bits; right after construction the flags are 0x2, so the LinearLayout
        // gets false until setIsLoading is called.
        if ((dirtyFlags & 0x3L) != 0) {
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setVisible(this.mboundView1, isLoading);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
