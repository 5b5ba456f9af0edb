/*
 * Binds the participants group header layout and holds one mapped view, the TextView in slot 0, as
 * groupHeaderTv. A position and a view model can be passed in through setVariable or the typed
 * setters, but they are only stored: the setters raise no dirty bit, and executeBindings writes
 * nothing to the view and only clears the flags. mDirtyFlags starts with every bit set, and the
 * constructor's invalidateAll narrows it to 0x4, so hasPendingBindings stays true until the first
 * executeBindings pass.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ParticipantsGroupHeaderViewBindingImpl extends ParticipantsGroupHeaderViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ParticipantsGroupHeaderViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        // mapBindings walks root into a one-slot array; with no includes and no id map, slot 0
        // holds the header TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ParticipantsGroupHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.groupHeaderTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (14 == variableId) {
            // The cast unboxes an Integer, so a null value for this id throws
            // NullPointerException.
            setPosition((int) variable);
        }
        else if (27 == variableId) {
            setViewModel((com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl) variable);
        }
        else {
            // An unknown id returns false instead of throwing, so the caller can tell the variable
            // belongs to another layout.
            variableSet = false;
        }
        return variableSet;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
