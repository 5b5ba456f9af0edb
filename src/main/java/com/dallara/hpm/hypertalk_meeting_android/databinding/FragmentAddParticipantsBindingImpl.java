/*
 * Binds the participant-selection layout, whose only dynamic behavior is the next-step button: a
 * click forwards to nextStep on the view callback. The class receives the click itself through the
 * Listener interface, by way of an OnClickListener object built in the constructor with source id
 * 1. Dirty bits control rebinding, and executeBindings acts only on 0x4, the full-refresh bit that
 * the constructor sets, so the click listener is installed on each full refresh. The view model
 * variable is stored, but nothing in this class reads it.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ro.hpm.hypertalk.webmeeting.R;

public class FragmentAddParticipantsBindingImpl extends FragmentAddParticipantsBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 receive the two lists by id; slot 1, the button, and slot 0, the root, are
        // found through their binding tags.
        sViewsWithIds.put(R.id.selected_participants, 2);
        sViewsWithIds.put(R.id.participants_rv, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback22;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentAddParticipantsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in all: root, button and the two lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAddParticipantsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the button, 3 the participant list and 2 the selected list; the 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The button's binding tag is cleared once the reference is held.
        this.fabNextStep.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit, the only one that makes executeBindings install the click
                // listener.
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
        // Any other id returns false and changes nothing.
        boolean variableSet = true;
        // 26: viewCallback, 27: viewModel
        if (26 == variableId) {
            setViewCallback((com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.AddParticipantsView) variable);
        }
        else if (27 == variableId) {
            setViewModel((com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }
    public void setViewCallback(@Nullable com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.AddParticipantsView ViewCallback) {
        this.mViewCallback = ViewCallback;
        synchronized(this) {
            // 0x1 marks the callback as changed, but executeBindings acts only on 0x4, so this
            // rebind changes no view; the new callback still takes effect because each click reads
            // mViewCallback when it happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter running during this pass sets
        // fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewCallback
        com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.AddParticipantsView viewCallback = mViewCallback;

        // Example: right after construction the flags are 0x4, so the listener is installed; after
        // setViewCallback alone the flags are 0x1, 0x1 & 0x4 is 0, and nothing is re-installed.
        if ((dirtyFlags & 0x4L) != 0) {

            this.fabNextStep.setOnClickListener(mCallback22);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewCallback
        com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.AddParticipantsView viewCallback = mViewCallback;
        // viewCallback != null
        boolean viewCallbackJavaLangObjectNull = false;



        // The callback is read when the click happens, so one set after binding is used, and a
        // click while it is null is ignored without error.
        viewCallbackJavaLangObjectNull = (viewCallback) != (null);
        if (viewCallbackJavaLangObjectNull) {




            // Calls nextStep on the callback for the click on the next-step button.
            viewCallback.nextStep();
        }
    }
}
