/*
 * Concrete binding for widget_participant_selected: it shows the selected participant at position
 * and turns taps into view model calls. setPosition and setViewModel each mark a dirty bit and
 * request a rebind. executeBindings then looks up the entry at position in
 * getParticipantsSelected(), uses its clickable flag to enable the card and the button, and hands
 * view model and position to the adapter functions for the icons and the name. No observable field
 * is registered, so edits to the selected list show only after a setter or invalidateAll.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;

public class WidgetParticipantSelectedBindingImpl extends WidgetParticipantSelectedBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // R.id.view and R.id.guideline2 have no binding expressions, so mapBindings finds them by
        // id and puts them in slots 7 and 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.guideline2, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView6;
    // listeners
    private final View.OnClickListener mCallback50;
    private final View.OnClickListener mCallback51;

    public WidgetParticipantSelectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 root, 1 cardView, 2 name, 3 imageView, 4 imageView2, 5 paidIcon, 6 the
        // button, 7 view, 8 guideline2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WidgetParticipantSelectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.imageView2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.name.setTag(null);
        this.paidIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 1);
        mCallback51 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; with 0x1 for position and 0x2 for view model,
                // the mask 0x7 in executeBindings covers every change.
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
        com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
        boolean viewModelParticipantsSelectedPositionGetClickable = false;
        java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.create_activity.model.ViewContact> viewModelGetParticipantsSelected = null;
        com.dallara.hpm.hypertalk_meeting_android.create_activity.model.ViewContact viewModelParticipantsSelectedPositionGetViewModelParticipantsSelected = null;

        // All three bits share this branch, so any change reruns the lookup and every adapter
        // call.
        if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel.getParticipantsSelected()
                viewModelGetParticipantsSelected = viewModel.getParticipantsSelected();
            }


            if (viewModelGetParticipantsSelected != null) {
                // read viewModel.getParticipantsSelected()[position]
                viewModelParticipantsSelectedPositionGetViewModelParticipantsSelected = getFromList(viewModelGetParticipantsSelected, position);
            }


            // A null view model or list, or a position outside the list, leaves clickable false.
            if (viewModelParticipantsSelectedPositionGetViewModelParticipantsSelected != null) {
                // read viewModel.participantsSelected[position].getClickable()
                viewModelParticipantsSelectedPositionGetClickable = viewModelParticipantsSelectedPositionGetViewModelParticipantsSelected.getClickable();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setOnClick attaches the listener and then sets the clickable state from the flag, so
            // an entry that is not clickable keeps its listener but does not respond to taps.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.cardView, mCallback50, viewModelParticipantsSelectedPositionGetClickable);
            // The adapters receive the view model and position, not the entry looked up above; the
            // last argument is 0, 1 or 2 for imageView, imageView2 and paidIcon.
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setParticipantOptions(this.imageView, viewModel, position, 0);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setParticipantOptions(this.imageView2, viewModel, position, 1);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView6, mCallback51, viewModelParticipantsSelectedPositionGetClickable);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setParticipantName(this.name, viewModel, position, 0);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setParticipantOptions(this.paidIcon, viewModel, position, 2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // position
        int position = mPosition;
        // viewModel
        com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;

        boolean viewModelNotNull = false;

        // Id 2 comes from the button and removes the entry; id 1 comes from the card and opens it.
        // Both do nothing when the view model is null, and both use the position stored now, not
        // the one last bound.
        switch(sourceId) {
            case 2: {
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {



                    viewModel.removeParticipant(position);
                }
                break;
            }
            case 1: {
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {



                    viewModel.openParticipant(position);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
