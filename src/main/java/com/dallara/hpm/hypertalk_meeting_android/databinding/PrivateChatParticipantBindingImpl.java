/*
 * Renders one participant row from a viewModel and position pair, and forwards taps on the row to
 * that same pair. setPosition and setViewModel each set a dirty bit and request a rebind.
 * executeBindings then redraws the name whenever either input or a full rebind is pending, and
 * attaches the click listener only on a full rebind. Nothing is observed, so a change inside the
 * view model shows only after a setter or invalidateAll runs again.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener;

/**
 * Shows the participant at position (pVM/position adapter) and, on a tap of the row, makes it the
 * chat receiver (viewModel.selectReceiver(position)).
 */
public class PrivateChatParticipantBindingImpl extends PrivateChatParticipantBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * null because no views are found by id alone; mapBindings finds the root and the TextView by
     * their binding tags, filling 2 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public PrivateChatParticipantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PrivateChatParticipantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so no field is ever registered for change callbacks.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it passes both masks in executeBindings, so the name
                // is drawn and the listener attached.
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
            // 14 is position and 27 is viewModel. The cast unboxes an Integer, so passing null
            // throws rather than meaning 0.
            setPosition((int) variable);
        }
        else if (27 == variableId) {
            setViewModel((com.dallara.hpm.hypertalk_meeting_android.chat_private.PrivateChatViewModel) variable);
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
            // Example: setPosition(3) leaves 0x1 set; 0x1 & 0x7 redraws the text for index 3, and
            // 0x1 & 0x4 is zero, so the listener is not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.chat_private.PrivateChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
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
        int position = mPosition;
        com.dallara.hpm.hypertalk_meeting_android.chat_private.PrivateChatViewModel viewModel = mViewModel;

        // Any of the bits 0x1, 0x2 or 0x4 redraws the text, because it depends on both position
        // and viewModel.
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter takes a non-null view model and a valid index into its usersList.
            if (viewModel != null) {
                com.dallara.hpm.hypertalk_meeting_android.chat_private.BindingAdaptersKt.setParticipantsName(this.mboundView1, viewModel, position);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once; each tap reads mPosition and mViewModel fresh, so after setPosition a
            // tap selects the new index without rewiring.
            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // position
        int position = mPosition;
        // viewModel
        com.dallara.hpm.hypertalk_meeting_android.chat_private.PrivateChatViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap while no model is set is ignored.
        if (viewModelJavaLangObjectNull) {

            viewModel.selectReceiver(position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
