/*
 * Binds one row by holding a row position and a create-activity view model. On each rebind it
 * hands both to BindingAdaptersKt: setParticipantName runs twice, with last argument 0 for
 * addParticipants and 1 for emailText, and setParticipantOptions runs for the icon. The setters
 * record which input changed as a bit in mDirtyFlags and call requestRebind. executeBindings later
 * takes and clears those flags under the lock. The local field count is 0, so nothing is observed
 * and the row refreshes only when a setter or invalidateAll runs again.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One summary row of viewModel.getParticipantsSelected() at position: name, email and role icon,
 * through the same adapters the selected-participant strip uses.
 */
public class WidgetParticipantSummaryBindingImpl extends WidgetParticipantSummaryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WidgetParticipantSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four tagged views into an array. Index 0 is the root
        // ConstraintLayout and indexes 1 to 3 are the two TextViews and the ImageView passed to
        // the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetParticipantSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.addParticipants.setTag(null);
        this.emailText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.participantsIcon.setTag(null);
        setRootTag(root);
        // Forces a first full bind even if no variable is ever set. The adapters then receive a
        // null view model and position 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. The 0x4 bit alone is enough because
                // executeBindings tests the whole 0x7 mask.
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
        // Id 14 is the one setPosition notifies and 27 the one setViewModel notifies. Any other id
        // returns false. The (int) cast unboxes, so a null or non-Integer variable throws.
        if (14 == variableId) {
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

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Example: with no bind pending, setPosition(3) leaves mDirtyFlags at 0x1. The next
            // executeBindings sees 0x1 & 0x7 as nonzero and reruns all three adapters with
            // position 3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slot is registered, so no change callback is ever handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared together under the lock. A setter that runs during the
            // adapter calls therefore sets fresh bits and schedules another pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;

        // Any single change reruns all three adapters, because each one takes both position and
        // view model.
        if ((dirtyFlags & 0x7L) != 0) {

            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setParticipantName(this.addParticipants, viewModel, position, 0);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setParticipantName(this.emailText, viewModel, position, 1);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setParticipantOptions(this.participantsIcon, viewModel, position, 0);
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
