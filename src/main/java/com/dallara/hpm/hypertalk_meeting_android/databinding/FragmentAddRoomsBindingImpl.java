/*
 * Connects the fragment_add_rooms views to click handlers and to the showInfo flag. Three clicks
 * pass through OnClickListener wrappers that carry source ids 1 to 3 into
 * _internalCallbackOnClick, which dispatches to the current AddRoomsView callback or view model.
 * The setters set bits 0x1, 0x2 and 0x4 in mDirtyFlags, and invalidateAll sets 0x8.
 * executeBindings attaches the listeners only on a full rebind and reapplies showInfo when it, or
 * a full rebind, is pending.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl;
import com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.AddRoomsView;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt;
import com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener;

public class FragmentAddRoomsBindingImpl extends FragmentAddRoomsBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 7 of the 8-slot mapBindings array go to views found by id; slots 0 to 4 hold the
     * root and the views the layout binds directly.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_image, 5);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.rooms_rv, 6);
        sViewsWithIds.put(R.id.rooms_message, 7);
    }
    // views
    private final ConstraintLayout mboundView0;
    private final ConstraintLayout mboundView2;
    private final ImageButton mboundView3;
    // listeners
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddRoomsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Finds 8 views under root and places them into their fixed slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAddRoomsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            , (FloatingActionButton) bindings[4]
            , (CardView) bindings[7]
            , (RecyclerView) bindings[6]
            );
        this.addNewParticipant.setTag(null);
        this.fabNextStep.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit that both masks in executeBindings include.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids match those the setters pass to notifyPropertyChanged: 26 for the callback, 19
        // for showInfo, 27 for the view model. The Boolean for 19 is unboxed, so a null value
        // throws NullPointerException.
        if (26 == variableId) {
            setViewCallback((AddRoomsView) variable);
        }
        else if (19 == variableId) {
            setShowInfo((Boolean) variable);
        }
        else if (27 == variableId) {
            setViewModel((CreateNewActViewModelImpl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewCallback(AddRoomsView ViewCallback) {
        this.mViewCallback = ViewCallback;
        synchronized(this) {
            // No mask in executeBindings tests 0x1, so the rebind requested here changes no view;
            // the new callback is read at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setShowInfo(boolean ShowInfo) {
        this.mShowInfo = ShowInfo;
        synchronized(this) {
            // 0x2 is part of the mask 0xa, so the next executeBindings reapplies the container's
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewModel(CreateNewActViewModelImpl ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Like 0x1, the 0x4 bit triggers no view update; the view model is read only when
            // mboundView3 is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and this never marks the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter call during this pass sets fresh
        // bits and requests its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddRoomsView viewCallback = this.mViewCallback;
        boolean showInfo = this.mShowInfo;
        CreateNewActViewModelImpl viewModel = this.mViewModel;

        // Only the full-rebind bit attaches the three click listeners, so they are set once and
        // later variable changes never replace them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.addNewParticipant.setOnClickListener(mCallback3);
            this.fabNextStep.setOnClickListener(mCallback5);
            this.mboundView3.setOnClickListener(mCallback4);
        }
        // 0xa is 0x8 | 0x2. After setShowInfo(true) the flags are 0x2, and 0x2 & 0xa = 0x2, so
        // setVisible runs; after setViewModel alone the flags are 0x4, and 0x4 & 0xa = 0, so
        // nothing is applied.
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdaptersKt.setVisible(this.mboundView2, showInfo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewCallback != null
        boolean viewCallbackJavaLangObjectNull = false;
        // viewCallback
        AddRoomsView viewCallback = null;
        // viewModel
        CreateNewActViewModelImpl viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id given to the wrapper: 3 comes from fabNextStep, 1 from
        // addNewParticipant and 2 from mboundView3. Each object is read at click time, and a click
        // while it is null does nothing.
        switch(sourceId) {
            case 3: {
                // viewCallback
                viewCallback = mViewCallback;
                // viewCallback != null
                viewCallbackJavaLangObjectNull = (viewCallback) != (null);
                if (viewCallbackJavaLangObjectNull) {




                    viewCallback.nextStep();
                }
                break;
            }
            case 1: {
                // viewCallback
                viewCallback = mViewCallback;
                // viewCallback != null
                viewCallbackJavaLangObjectNull = (viewCallback) != (null);
                if (viewCallbackJavaLangObjectNull) {




                    viewCallback.openAddRoom();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Case 2 checks only the view model, so it works with no view callback set; it
                // passes false to showLiveEventInfo.
                if (viewModelJavaLangObjectNull) {




                    viewModel.showLiveEventInfo(false);
                }
                break;
            }
        }
    }
}
