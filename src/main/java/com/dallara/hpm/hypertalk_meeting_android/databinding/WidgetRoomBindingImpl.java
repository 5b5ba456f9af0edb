/*
 * Fills two TextViews from the room at position in
 * viewModel.getActivityData().getValue().getRooms(). The name goes to mboundView1 and the
 * moderator email to mboundView2. The two setters and the LiveData callback each set their own bit
 * in mDirtyFlags and schedule a rebind. executeBindings then clears the flags, re-registers the
 * observer on the current LiveData and pushes both texts. A null at any link of the chain, or a
 * position outside the list, leaves both texts null.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One room row of the details screen: name and moderator email of
 * viewModel.activityData.getValue().getRooms() at position. The activityData LiveData is observed
 * (slot 0), so a reloaded activity rebinds the row.
 */
public class WidgetRoomBindingImpl extends WidgetRoomBinding  {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public WidgetRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root LinearLayout, 1 the name TextView and 2 the
        // email TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WidgetRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that executeBindings
        // registers activityData in.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules a first bind with only the 0x8 bit set, so the texts are written even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies outside the three input bits but inside the 0xf mask, which makes
                // executeBindings recompute everything.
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
        // The (int) cast unboxes, so a null or non-Integer variable throws instead of returning
        // false.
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
            // Position uses bit 0x2 in this class because bit 0x1 is taken by the activityData
            // LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl ViewModel) {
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
                // Slot 0 is the only registered observable, so a callback for it always comes from
                // activityData.
                return onChangeViewModelActivityData((androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActivityData(androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO> ViewModelActivityData, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData update reports. Returning true makes the
        // binding schedule a rebind; any other id is ignored.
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
            // Flags are taken and cleared together under the lock, so changes made during this
            // pass set new bits for the next one.
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;

        java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.RoomsDTO> viewModelRooms = null;
        com.dallara.hpm.hypertalk_meeting_android.dashboard.model.RoomsDTO viewModelRoomsPos = null;
        java.lang.String viewModelRoomsPosName = null;
        java.lang.String viewModelRoomsPosModeratorEmail = null;
        androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO> viewModelActivityData = null;
        com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO viewModelActivityDataGetValue = null;

        // Example: activityData posts an activity whose rooms list has 2 entries while position is
        // 2. The 0x1 bit passes this test, getFromList returns null for index 2, and both
        // TextViews get null.
        if ((dirtyFlags & 0xfL) != 0) {

            if (viewModel != null) {
                // read viewModel.activityData
                viewModelActivityData = viewModel.getActivityData();
            }
            // This runs even when viewModel is null, and passing null drops the observer on the
            // previous model's LiveData. A new LiveData replaces the old registration. Updates
            // arrive only after a lifecycle owner has been set on the binding.
            updateLiveDataRegistration(0, viewModelActivityData);

            if (viewModelActivityData != null) {
                // read viewModel.activityData.getValue()
                viewModelActivityDataGetValue = viewModelActivityData.getValue();
            }

            if (viewModelActivityDataGetValue != null) {
                // read viewModel.activityData.getValue().getRooms()
                viewModelRooms = viewModelActivityDataGetValue.getRooms();
            }

            if (viewModelRooms != null) {
                // read getFromList(rooms, position)
                viewModelRoomsPos = getFromList(viewModelRooms, position);
            }

            if (viewModelRoomsPos != null) {
                // read getFromList(rooms, position).getName()
                viewModelRoomsPosName = viewModelRoomsPos.getName();
                // read getFromList(rooms, position).getModeratorEmail()
                viewModelRoomsPosModeratorEmail = viewModelRoomsPos.getModeratorEmail();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            // This test uses the same mask as the reads above, so the texts are pushed exactly
            // when they were recomputed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelRoomsPosName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelRoomsPosModeratorEmail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelActivityData
        flag 1 (0x2L): position
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
