/*
 * Binds the parcipant card to a User, a list position and a showName flag. Each setter ORs its own
 * bit into mDirtyFlags and requests a rebind. executeBindings then runs only the blocks whose
 * masks meet the pending bits. Name and initials come from the user, the position drives the
 * initials background through setBack, and showName drives the name view through setVisible.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ParcipantCardBindingImpl extends ParcipantCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; mapBindings fills 3 slots, with slot 0 the root
        // ConstraintLayout, slot 1 initials and slot 2 name.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ParcipantCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ParcipantCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.initials.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x8, which is part of each mask tested (0x9, 0xa, 0xc), so a full
        // invalidation runs all three blocks.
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
        if (24 == variableId) {
            setUser((com.dallara.hpm.hypertalk_meeting_android.models.User) variable);
        }
        else if (14 == variableId) {
            // These casts unbox an Integer and a Boolean, so for ids 14 and 20 the value must not
            // be null or a NullPointerException is thrown.
            setPosition((int) variable);
        }
        else if (20 == variableId) {
            setShowName((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.dallara.hpm.hypertalk_meeting_android.models.User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 only meets mask 0x9: a user change rewrites name and initials, but 0x1 & 0xa
            // and 0x1 & 0xc are both 0, so the background and visibility are left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setShowName(boolean ShowName) {
        this.mShowName = ShowName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock makes a concurrent setter's bit count
        // toward the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallara.hpm.hypertalk_meeting_android.models.User mUser = this.mUser;
        int mPosition = this.mPosition;
        boolean mShowName = this.mShowName;
        java.lang.String mUserName = null;
        java.lang.String mUserConstructInitials = null;

        if ((dirtyFlags & 0x9L) != 0) {


            // A null user sends null to both text views; constructInitials is called only on a
            // non-null user.
            if (mUser != null) {
                // read user.name
                mUserName = mUser.getName();
                // read user.constructInitials()
                mUserConstructInitials = mUser.constructInitials();
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.initials, mUserConstructInitials);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, mUserName);
        }
        // Example: setPosition sets 0x2, and 0x2 & 0xa is nonzero, so setBack receives the
        // position whether or not a user is bound.
        if ((dirtyFlags & 0xaL) != 0) {

            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setBack(this.initials, mPosition);
        }
        // Mask 0xc admits only the showName bit 0x4 and the full-invalidation bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setVisible(this.name, mShowName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): position
        flag 2 (0x4L): showName
        flag 3 (0x8L): null
    flag mapping end*/
}
