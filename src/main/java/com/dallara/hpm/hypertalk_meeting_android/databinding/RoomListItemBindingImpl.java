/*
 * Fills one room row from a CreateNewActViewModelImpl and a position. executeBindings looks up the
 * room at that position in viewModel.getRooms() and shows its name and moderator email. Taps on
 * the row or on the remove button call openRoom or removeRoom with the same position. setPosition
 * and setViewModel each set a dirty bit and request a rebind. The rooms list itself is not
 * observed, so a list change shows only after a variable is set again or the binding is
 * invalidated.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl;

public class RoomListItemBindingImpl extends RoomListItemBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are mapped by id alone, so mapBindings needs only the five bound slots, 0 to 4.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout rowLayout;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mRowClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mRemoveCallback;

    public RoomListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RoomListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order removeRoomBtn, roomEmail, roomName, taken from
        // slots 4, 3 and 2; no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rowLayout = (android.widget.LinearLayout) bindings[1];
        this.rowLayout.setTag(null);
        this.removeRoomBtn.setTag(null);
        this.roomEmail.setTag(null);
        this.roomName.setTag(null);
        setRootTag(root);
        // listeners
        mRowClickCallback = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 1);
        // Source ids match _internalCallbackOnClick: 1 for the row, 2 for the remove button.
        mRemoveCallback = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 attaches the click listeners and lies inside the 0x7 mask, so the texts are
                // filled on the same pass.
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
        // 14 is taken as the position and 27 as the view model. The (int) cast unboxes, so a null
        // or non-Integer value for 14 throws.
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
            // Position sets 0x1 and the view model 0x2; either one alone passes the 0x7 test and
            // reruns the lookup.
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
        java.lang.String viewModelRoomsPosModeratorEmail = null;
        com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
        java.lang.String viewModelRoomsPosName = null;
        com.dallara.hpm.hypertalk_meeting_android.dashboard.model.RoomsDTO viewModelRoomsPos = null;
        java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.RoomsDTO> viewModelRooms = null;

        // Example: rooms holds 3 entries and position is 5. getFromList returns null for an index
        // outside 0 to size-1, so both texts are set to null instead of an exception being thrown.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model or rooms list also gives null texts.
                if (viewModel != null) {
                    // read viewModel.getRooms()
                    viewModelRooms = viewModel.getRooms();
                }


                if (viewModelRooms != null) {
                    // read getFromList(viewModel.getRooms(), position)
                    viewModelRoomsPos = getFromList(viewModelRooms, position);
                }


                if (viewModelRoomsPos != null) {
                    // read getFromList(viewModel.getRooms(), position).getModeratorEmail()
                    viewModelRoomsPosModeratorEmail = viewModelRoomsPos.getModeratorEmail();
                    // read getFromList(viewModel.getRooms(), position).getName()
                    viewModelRoomsPosName = viewModelRoomsPos.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are set only on the 0x4 pass. A later position change needs no new
            // listener because clicks read mPosition at tap time.
            this.rowLayout.setOnClickListener(mRowClickCallback);
            this.removeRoomBtn.setOnClickListener(mRemoveCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomEmail, viewModelRoomsPosModeratorEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomName, viewModelRoomsPosName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // viewModel
        CreateNewActViewModelImpl viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Position and view model are read at tap time, so a reused row acts on its current
        // position; with no view model the tap is ignored.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openRoom(position);
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.removeRoom(position);
                }
                break;
            }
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
