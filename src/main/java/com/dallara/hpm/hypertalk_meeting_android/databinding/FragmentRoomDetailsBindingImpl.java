/*
 * Shows a Room's description and a loading state on the room-details views and sends the join
 * button's click to a RoomDetailsCallback. Each setter stores its value, sets its own dirty bit
 * and schedules executeBindings. That method copies and clears the bits under a lock, then updates
 * only the views whose masks match. The loading flag drives two opposite visibilities, the join
 * button and the loading indicator. The click listener is attached only on a full rebind and reads
 * the callback at the moment of the click.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentRoomDetailsBindingImpl extends FragmentRoomDetailsBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id alone, so all four slots of the bindings array are filled
        // from their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.wang.avi.AVLoadingIndicatorView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    // 0x1: room, 0x2: callback, 0x4: isLoading changed; 0x8: full rebind needed
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Scans root for 4 views: root container in slot 0, description in slot 1, join button in slot
     * 2 and loading indicator in slot 3.
     */
    public FragmentRoomDetailsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRoomDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.descriptionTv.setTag(null);
        this.joinRoomButton.setTag(null);
        this.mboundView3 = (com.wang.avi.AVLoadingIndicatorView) bindings[3];
        this.mboundView3.setTag(null);
        this.roomDetailsCl.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x8, so the first pass sets the text, the listener and both
        // visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 16, 4 and 11 are the same ids that setRoom, setCallback and setIsLoading pass to
        // notifyPropertyChanged. Any other id returns false.
        if (16 == variableId) {
            setRoom((com.dallara.hpm.hypertalk_meeting_android.models.Room) variable);
        }
        else if (4 == variableId) {
            setCallback((com.dallara.hpm.hypertalk_meeting_android.join_meeting.view.RoomDetailsCallback) variable);
        }
        else if (11 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Any call, even with the same object, sets bit 0x1 and so rebinds the description.
     */
    public void setRoom(@Nullable com.dallara.hpm.hypertalk_meeting_android.models.Room Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which no mask in executeBindings tests. The click handler reads mCallback
     * directly, so the next click uses the new callback without a view update.
     */
    public void setCallback(@Nullable com.dallara.hpm.hypertalk_meeting_android.join_meeting.view.RoomDetailsCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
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
        com.dallara.hpm.hypertalk_meeting_android.models.Room room = mRoom;
        com.dallara.hpm.hypertalk_meeting_android.join_meeting.view.RoomDetailsCallback callback = mCallback;
        java.lang.Boolean isLoading = mIsLoading;
        boolean androidDatabindingViewDataBindingSafeUnboxIsLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLoading2 = false;
        java.lang.String roomDescription = null;

        // Mask 0x9 means the room changed or a full rebind is due. A null room leaves
        // roomDescription null, and that null is still passed to setText below.
        if ((dirtyFlags & 0x9L) != 0) {


            if (room != null) {
                // read room.description
                roomDescription = room.getDescription();
            }
        }
        // Mask 0xc means loading changed or a full rebind is due, and safeUnbox turns a null
        // Boolean into false. For example, setIsLoading(true) gives flags 0x4, so the flag is true
        // and its negation false. Because 0x4 & 0x9 = 0, the description is left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading)
            androidDatabindingViewDataBindingSafeUnboxIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(isLoading)
            androidxDatabindingViewDataBindingSafeUnboxIsLoading2 = !androidDatabindingViewDataBindingSafeUnboxIsLoading;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTv, roomDescription);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached once, on a full rebind. Later callback changes need no new listener.
            this.joinRoomButton.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The button gets the negated flag and the indicator gets the flag itself, so exactly
            // one of the two is marked visible at a time.
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setVisible(this.joinRoomButton, androidxDatabindingViewDataBindingSafeUnboxIsLoading2);
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setVisible(this.mboundView3, androidDatabindingViewDataBindingSafeUnboxIsLoading);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dallara.hpm.hypertalk_meeting_android.join_meeting.view.RoomDetailsCallback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;

        // sourceId is not checked, because mCallback35 with id 1 is the only listener built here.
        // A click before setCallback, or after it is set to null, does nothing.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.onJoinClick();
        }
    }
}
