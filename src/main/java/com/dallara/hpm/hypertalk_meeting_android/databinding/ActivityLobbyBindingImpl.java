/*
 * Connects activity_lobby's CoordinatorLayout tree to ActivityLobbyBinding and reloads the header
 * image whenever eventImageUrl is set. The constructor maps six slots, clears the inflation tags
 * on the image and the root, and sets the invalidate-all bit so the first pass loads the image
 * even while the URL is null. setEventImageUrl adds bit 0x1, notifies property id 7 and requests a
 * rebind. executeBindings drains the flags under the lock and calls loadEventAvatar when either
 * bit is set.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;

/**
 * Slot 0 is the root, slot 1 the bound header image (eventImageUrl), slots 2-5 the views found by id.
 */
public class ActivityLobbyBindingImpl extends ActivityLobbyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The four unbound views get slots 2 to 5 here. The image in slot 1 is found by its
        // binding tag instead.
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.collapse_action_view, 3);
        sViewsWithIds.put(R.id.mainToolbar, 4);
        sViewsWithIds.put(R.id.rooms_container, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityLobbyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the image and the four id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLobbyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, so slot 1 goes third as eventImage.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        // The image carries a binding tag from inflation; clearing it leaves the view's tag free.
        this.eventImage.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is invalidate-all, so the image is loaded on the first pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A non-String value throws a ClassCastException, while null
        // is accepted and stored.
        if (7 == variableId) {
            setEventImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventImageUrl(@Nullable java.lang.String EventImageUrl) {
        this.mEventImageUrl = EventImageUrl;
        synchronized(this) {
            // The OR keeps pending bits. For example, 0x2 from construction plus 0x1 gives 0x3,
            // and one pass handles both.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered for property id 7 that the value changed.
        notifyPropertyChanged(7);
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
            // Snapshot and reset under the lock, so a URL set during this pass triggers another
            // pass.
            mDirtyFlags = 0;
        }
        // Read after the lock is released, so it is the latest stored URL.
        java.lang.String eventImageUrl = mEventImageUrl;

        // Mask 0x3 covers both bits. After construction the flags are 0x2, so loadEventAvatar runs
        // with whatever URL is stored, possibly null.
        if ((dirtyFlags & 0x3L) != 0) {
            // Picasso shows the default_event_room placeholder while loading or without a URL.
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.loadEventAvatar(this.eventImage, eventImageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventImageUrl
        flag 1 (0x2L): null
    flag mapping end*/
}
