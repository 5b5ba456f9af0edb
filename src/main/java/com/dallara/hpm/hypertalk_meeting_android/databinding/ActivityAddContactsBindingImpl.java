/*
 * Implements the add-contacts binding. The progress bar's visibility follows isLoading, and a
 * click on the button calls addSelectedContacts on the AddContactsActivity callback. Only
 * setIsLoading sets a dirty bit and requests a rebind. The callback and view model setters just
 * store their values, and the click handler reads mViewCallback when the click happens.
 * executeBindings clears the flags under a lock. It applies visibility when isLoading or the
 * refresh-all bit is set, and installs the click listener only on a full refresh.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallara.hpm.hypertalk_meeting_android.R;

/**
 * Concrete binding for activity_add_contacts.
 */
public class ActivityAddContactsBindingImpl extends ActivityAddContactsBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The list and the empty message get slots 3 and 4. Slots 0 to 2 hold the root, the button
        // and the progress bar.
        sViewsWithIds.put(R.id.contacts_rv, 3);
        sViewsWithIds.put(R.id.no_contacts_to_add_message, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityAddContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the array, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAddContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 1);
        // Queues the first pass, which installs the click listener and sets the progress bar from
        // the default false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 passes both masks, 0x3 and 0x2, so visibility and the listener are
                // both applied.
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
        // Ids 11, 26 and 27 map to isLoading, viewCallback and viewModel. Any other id returns
        // false.
        if (11 == variableId) {
            // The cast to boolean unboxes the value, so passing null here throws a
            // NullPointerException.
            setIsLoading((boolean) variable);
        }
        else if (26 == variableId) {
            setViewCallback((com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.AddContactsActivity) variable);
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
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // Example: setIsLoading(true) sets 0x1. 0x1 & 0x3 is non-zero, so the progress bar is
            // shown. 0x1 & 0x2 is 0, so the listener is not reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewCallback(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.AddContactsActivity ViewCallback) {
        // No dirty bit or rebind follows. executeBindings does not read the callback, and the
        // click handler reads it at click time.
        this.mViewCallback = ViewCallback;
    }
    @Override
    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupViewModelImpl ViewModel) {
        // Only stored; no binding in this class reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        boolean isLoading = false;

        // Read outside the lock. A later setIsLoading still sets its own bit, which causes one
        // more pass.
        isLoading = mIsLoading;

        if ((dirtyFlags & 0x3L) != 0) {
            // The loading overlay follows isLoading.
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setVisible(this.mboundView2, isLoading);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Flag 0x2 comes only from invalidateAll or the all-ones starting value, so the
            // listener is set only on a full refresh.
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked, because the button is the only view wired to mCallback1.
        com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.AddContactsActivity viewCallback = mViewCallback;
        if (viewCallback != null) {
            viewCallback.addSelectedContacts();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
