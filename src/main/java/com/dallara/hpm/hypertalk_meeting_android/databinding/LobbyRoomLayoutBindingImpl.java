/*
 * Fills the lobby room card from a Room, showing its short name, description and logo URL, and
 * forwards clicks on the card to the RoomsFragmentCallback. The room and callback setters set
 * dirty bits and request a rebind. executeBindings consumes those bits: it rewrites the views only
 * when the room changed or everything was invalidated, and attaches the click listener only on
 * full invalidation. Nothing is observed, so changes inside a Room object reach the views only
 * after setRoom or invalidateAll runs again.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;

public class LobbyRoomLayoutBindingImpl extends LobbyRoomLayoutBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // appointment_cl and tint_frame have ids but no bound expressions; listing them at slots 4
        // and 5 lets mapBindings find them by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appointment_cl, 4);
        sViewsWithIds.put(R.id.tint_frame, 5);
    }
    // listeners
    @NonNull
    private final View.OnClickListener mCallback74;

    public LobbyRoomLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 card, 1 image, 2 name, 3 description, 4 appointment layout, 5 tint frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LobbyRoomLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.descriptionTv.setTag(null);
        this.lobbyRoomCv.setTag(null);
        this.roomImage.setTag(null);
        this.roomNameTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls within both masks in executeBindings, so it refreshes the room
                // views (0x5) and attaches the listener (0x4).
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
        // Id 16 sets the room and 4 the callback; any other id returns false.
        if (16 == variableId) {
            setRoom((com.dallara.hpm.hypertalk_meeting_android.models.Room) variable);
        }
        else if (4 == variableId) {
            setCallback((com.dallara.hpm.hypertalk_meeting_android.join_meeting.view.RoomsFragmentCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRoom(@Nullable com.dallara.hpm.hypertalk_meeting_android.models.Room Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setCallback(@Nullable com.dallara.hpm.hypertalk_meeting_android.join_meeting.view.RoomsFragmentCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 lies outside both masks in executeBindings, so a new callback updates no
            // view; the click handler reads mCallback only when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String roomDescription = null;
        java.lang.String roomLogoUrl = null;
        com.dallara.hpm.hypertalk_meeting_android.models.Room room = null;
        java.lang.String roomShortName = null;
        com.dallara.hpm.hypertalk_meeting_android.join_meeting.view.RoomsFragmentCallback callback = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        room = mRoom;
        callback = mCallback;

        // 0x5 is the room bit 0x1 plus the full-invalidation bit 0x4. With a null room all three
        // strings stay null, so the texts and the logo adapter receive null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (room != null) {
                    // read room.description
                    roomDescription = room.getDescription();
                    // read room.logoUrl
                    roomLogoUrl = room.getLogoUrl();
                    // read room.shortName
                    roomShortName = room.getShortName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTv, roomDescription);
            // The logo URL, possibly null, goes to the app's loadEventAvatar adapter.
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.loadEventAvatar(this.roomImage, roomLogoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomNameTv, roomShortName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.lobbyRoomCv.setOnClickListener(mCallback74);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // room
        com.dallara.hpm.hypertalk_meeting_android.models.Room room = mRoom;
        // callback
        com.dallara.hpm.hypertalk_meeting_android.join_meeting.view.RoomsFragmentCallback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        // Room and callback are read when the click happens; with no callback the click does
        // nothing, while a null room is still passed through.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callback.onRoomSelected(room);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): room
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
