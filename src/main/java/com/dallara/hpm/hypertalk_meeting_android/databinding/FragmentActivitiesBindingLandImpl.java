/*
 * Connects the fragment_activities view tree to DashboardViewModelImpl through eight click
 * wrappers. The constructor fills a 19-slot array from the root (tag-found views at 0 to 8,
 * id-found views at 9 to 18), gives the slots to the base class, creates wrappers carrying source
 * ids 1 to 8 and calls invalidateAll. The next executeBindings sees dirty bit 0x2 and attaches the
 * wrappers; setViewModel only raises bit 0x1 and leaves listeners alone. Each click reaches
 * _internalCallbackOnClick, which reads the current mViewModel and, if it is present, calls
 * openCloseFabSelection or picks MEETING, WEBINAR or LIVE_EVENT.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ro.hpm.hypertalk.webmeeting.R;

public class FragmentActivitiesBindingLandImpl extends FragmentActivitiesBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids looked up directly in the view tree; each value is the slot, 9 to 18, that
        // mapBindings fills for that view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.error_message, 9);
        sViewsWithIds.put(com.dallara.hpm.hypertalk_meeting_android.R.id.textView4, 10);
        sViewsWithIds.put(R.id.see_all_meetings, 11);
        sViewsWithIds.put(R.id.my_meetings_recycler, 12);
        sViewsWithIds.put(R.id.no_meetings_message, 13);
        sViewsWithIds.put(com.dallara.hpm.hypertalk_meeting_android.R.id.guideline5, 14);
        sViewsWithIds.put(com.dallara.hpm.hypertalk_meeting_android.R.id.textView6, 15);
        sViewsWithIds.put(R.id.see_all_invited, 16);
        sViewsWithIds.put(R.id.invited_meetings_recycler, 17);
        sViewsWithIds.put(R.id.no_invited_message, 18);
    }
    /**
     * Root ConstraintLayout taken from slot 0; its tag is cleared with the others.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Field names run from mCallback9 to mCallback16 while their source ids run from 1 to 8, for
     * example mCallback15 carries id 7 and mCallback9 carries id 1; dispatch depends only on the
     * id.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback15;
    @NonNull
    private final android.view.View.OnClickListener mCallback13;
    @NonNull
    private final android.view.View.OnClickListener mCallback11;
    @NonNull
    private final android.view.View.OnClickListener mCallback16;
    @NonNull
    private final android.view.View.OnClickListener mCallback14;
    @NonNull
    private final android.view.View.OnClickListener mCallback12;
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Bit 0x1 records a new view model and bit 0x2 a full rebind; the all-ones start value is
     * replaced by 0x2 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentActivitiesBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 19 entries because the highest slot used is 18 (no_invited_message).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentActivitiesBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must follow the base constructor's parameters, for example slot 8 becomes
        // mainFab and slot 2 becomes meetingTv; a mismatch binds views to the wrong fields or
        // fails a cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        // Removes the tags mapBindings relied on to find these views, once they sit in their
        // slots.
        this.liveEventFab.setTag(null);
        this.liveEventTv.setTag(null);
        this.mainFab.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.meetingFab.setTag(null);
        this.meetingTv.setTag(null);
        this.webinarFab.setTag(null);
        this.webinarTv.setTag(null);
        this.whiteLayer.setTag(null);
        // Attaches this binding to the root view so later lookups on that view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback15 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 7);
        mCallback13 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 5);
        mCallback11 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 3);
        mCallback16 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 8);
        mCallback14 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 6);
        mCallback12 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x2 set and schedules the first pass, which is where the listeners get
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards any pending 0x1, which is harmless because executeBindings
                // only tests 0x2.
                mDirtyFlags = 0x2L;
        }
        // Asks the library for a later pass; executePendingBindings runs it at once if a caller
        // needs the listeners immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including a bare 0x1 that the next pass will not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 27 is the only variable recognised; its value is cast to DashboardViewModelImpl, and
        // other ids return false untouched.
        if (27 == variableId) {
            setViewModel((com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl ViewModel) {
        // Clicks read this field directly, so the new model, or null, applies from the very next
        // tap.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about property 27 before the rebind is scheduled; the
        // rebind itself changes no view in this class.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the base was built with 0 local fields), so this never requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together under the lock means a concurrent change
            // raises new bits for another pass rather than being overwritten.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl viewModel = mViewModel;
        // Only bit 0x2 attaches listeners; because the wrappers never change, a view model change
        // alone needs no rewiring.
        if ((dirtyFlags & 0x2L) != 0) {

            // Same pairing by source id: whiteLayer 1, meetingTv 2, meetingFab 3, webinarTv 4,
            // webinarFab 5, liveEventTv 6, liveEventFab 7, mainFab 8.
            this.liveEventFab.setOnClickListener(mCallback15);
            this.liveEventTv.setOnClickListener(mCallback14);
            this.mainFab.setOnClickListener(mCallback16);
            this.meetingFab.setOnClickListener(mCallback11);
            this.meetingTv.setOnClickListener(mCallback10);
            this.webinarFab.setOnClickListener(mCallback13);
            this.webinarTv.setOnClickListener(mCallback12);
            this.whiteLayer.setOnClickListener(mCallback9);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Set in each case to whether the captured model is non-null.
        boolean callbackArg_0_boolean = false;
        switch(sourceId) {
            // whiteLayer sends id 1 and mainFab sends id 8, and both call openCloseFabSelection.
            case 1: {
                // localize variables for thread safety
                com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl viewModel = mViewModel;
                // viewModel != null
                callbackArg_0_boolean = viewModel != null;
                // A click that arrives before setViewModel, or after it was given null, is dropped
                // here.
                if (callbackArg_0_boolean) {
                    
                    viewModel.openCloseFabSelection();
                }
                break;
            }
            // meetingTv (id 2) and meetingFab (id 3) give the same MEETING selection.
            case 2: {
                // localize variables for thread safety
                com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl viewModel = mViewModel;
                // viewModel != null
                callbackArg_0_boolean = viewModel != null;
                if (callbackArg_0_boolean) {
                    
                    viewModel.selectActivityToCreate(com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModel.ACTIVITY_TYPE.MEETING);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl viewModel = mViewModel;
                // viewModel != null
                callbackArg_0_boolean = viewModel != null;
                if (callbackArg_0_boolean) {
                    
                    viewModel.selectActivityToCreate(com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModel.ACTIVITY_TYPE.MEETING);
                }
                break;
            }
            // webinarTv (id 4) and webinarFab (id 5) both request WEBINAR.
            case 4: {
                // localize variables for thread safety
                com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl viewModel = mViewModel;
                // viewModel != null
                callbackArg_0_boolean = viewModel != null;
                if (callbackArg_0_boolean) {
                    
                    viewModel.selectActivityToCreate(com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModel.ACTIVITY_TYPE.WEBINAR);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl viewModel = mViewModel;
                // viewModel != null
                callbackArg_0_boolean = viewModel != null;
                if (callbackArg_0_boolean) {
                    
                    viewModel.selectActivityToCreate(com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModel.ACTIVITY_TYPE.WEBINAR);
                }
                break;
            }
            // liveEventTv (id 6) and liveEventFab (id 7) both request LIVE_EVENT.
            case 6: {
                // localize variables for thread safety
                com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl viewModel = mViewModel;
                // viewModel != null
                callbackArg_0_boolean = viewModel != null;
                if (callbackArg_0_boolean) {
                    
                    viewModel.selectActivityToCreate(com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModel.ACTIVITY_TYPE.LIVE_EVENT);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl viewModel = mViewModel;
                // viewModel != null
                callbackArg_0_boolean = viewModel != null;
                if (callbackArg_0_boolean) {
                    
                    viewModel.selectActivityToCreate(com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModel.ACTIVITY_TYPE.LIVE_EVENT);
                }
                break;
            }
            // mainFab's id 8 closes the list of cases; any other id skips the switch without
            // effect.
            case 8: {
                // localize variables for thread safety
                com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl viewModel = mViewModel;
                // viewModel != null
                callbackArg_0_boolean = viewModel != null;
                if (callbackArg_0_boolean) {
                    
                    viewModel.openCloseFabSelection();
                }
                break;
            }
        }
    }
}
