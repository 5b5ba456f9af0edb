/*
 * Connects the repeat-options layout to a RepeatFragment: eight clickable views each get a click
 * listener carrying a fixed source id, and every click comes back through _internalCallbackOnClick
 * to the matching fragment method. Construction maps 24 views into an array, clears the tags of
 * the first nine, builds the listeners and calls invalidateAll, which sets the full-rebind flag
 * and schedules executeBindings. Listeners are attached only on that full rebind. A later
 * setViewCallback only sets bit 0x1 and requests a rebind, because each listener reads
 * mViewCallback when the click happens. mDirtyFlags is read and written under synchronized(this)
 * in setViewCallback, invalidateAll, hasPendingBindings and executeBindings.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;

public class FragmentRepeatBindingImpl extends FragmentRepeatBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, each mapped from its id to its slot in
        // the bindings array. These fill slots 9 to 23, after the nine tagged views in slots 0 to
        // 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.none_tv, 9);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.none_check_ic, 10);
        sViewsWithIds.put(R.id.daily_tv, 11);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.daily_check_ic, 12);
        sViewsWithIds.put(R.id.weekly_tv, 13);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.weekly_check_ic, 14);
        sViewsWithIds.put(R.id.monthly_tv, 15);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.monthly_check_ic, 16);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.repeat_every_tv, 17);
        sViewsWithIds.put(R.id.little_arrow, 18);
        sViewsWithIds.put(R.id.occurres_tv, 19);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.occures_every_tv, 20);
        sViewsWithIds.put(R.id.little_arrow_occures, 21);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.stop_after_tv, 22);
        sViewsWithIds.put(R.id.little_arrow_after, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root ConstraintLayout (slot 0) and the floating action button (slot 8) get no public
     * field. A click on the button ends in onComplete.
     */
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    /**
     * Each listener field is built with a source id from 1 to 8, and the number in a field's name
     * is not that id: mCallback42 carries 1 and mCallback49 carries 8.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    // 0x1: viewCallback changed, 0x4: full rebind needed
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Scans root for 24 views, found either by their tags or through sViewsWithIds, and passes the
     * filled array on to the private constructor.
     */
    public FragmentRepeatBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type its field expects. A layout whose view in one of these slots has
     * another type throws ClassCastException here.
     */
    private FragmentRepeatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tag that mapBindings matched on for each view in slots 0 to 8, the root
        // included. setRootTag then records this binding on root.
        this.dailyRl.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8];
        this.mboundView8.setTag(null);
        this.monthlyRl.setTag(null);
        this.noneRl.setTag(null);
        this.occursOnView.setTag(null);
        this.repeatEveryView.setTag(null);
        this.stopAfterView.setTag(null);
        this.weeklyRl.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 8);
        // The source id chooses the branch in _internalCallbackOnClick: 1 none, 2 daily, 3 weekly,
        // 4 monthly, 5 repeat every, 6 occurs on, 7 stop after, 8 complete.
        mCallback47 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 6);
        mCallback45 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 4);
        mCallback43 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 2);
        mCallback42 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 1);
        mCallback48 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 7);
        mCallback46 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 5);
        mCallback44 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4, so the first
        // executeBindings attaches every listener.
        invalidateAll();
    }

    /**
     * Assigns the flag rather than OR-ing it, which drops a pending 0x1. Nothing is lost, because
     * executeBindings tests only 0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction, or from any setViewCallback or invalidateAll call, until
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 26 goes to setViewCallback and id 27 to setViewModel. Any other id returns false
     * to tell the caller this layout has no such variable. A value of the wrong class throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setViewCallback((com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.RepeatFragment) variable);
        }
        else if (27 == variableId) {
            setViewModel((com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment, sets bit 0x1, notifies listeners of property 26 and schedules a rebind.
     * That rebind changes no views, since executeBindings acts only on 0x4, but the next click
     * already reaches the new fragment.
     */
    public void setViewCallback(@Nullable com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.RepeatFragment ViewCallback) {
        this.mViewCallback = ViewCallback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Only stores the reference: it sets no flag, sends no notification and requests no rebind,
     * and executeBindings reads nothing from the view model.
     */
    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * The constructor registered zero observable fields, so there is never a field change to
     * report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs during this pass
        // therefore flags the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.RepeatFragment viewCallback = mViewCallback;
        // Only a full rebind attaches the listeners. For example, flags of 0x1 from
        // setViewCallback give 0x1 & 0x4 = 0, so no view is touched.
        if ((dirtyFlags & 0x4L) != 0) {

            this.dailyRl.setOnClickListener(mCallback43);
            this.mboundView8.setOnClickListener(mCallback49);
            this.monthlyRl.setOnClickListener(mCallback45);
            this.noneRl.setOnClickListener(mCallback42);
            this.occursOnView.setOnClickListener(mCallback47);
            this.repeatEveryView.setOnClickListener(mCallback46);
            this.stopAfterView.setOnClickListener(mCallback48);
            this.weeklyRl.setOnClickListener(mCallback44);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A source id outside 1 to 8 matches no case and does nothing. Each branch copies
        // mViewCallback to a local before the null check, so the reference that is checked is the
        // one called. A click while no fragment is set is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.RepeatFragment viewCallback = mViewCallback;
                // viewCallback != null
                boolean viewCallbackJavaLangObjectNull = false;

                viewCallbackJavaLangObjectNull = (viewCallback) != (null);
                if (viewCallbackJavaLangObjectNull) {
                    // Source 1, from the listener on noneRl.
                    viewCallback.onRepeatNone();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.RepeatFragment viewCallback = mViewCallback;
                // viewCallback != null
                boolean viewCallbackJavaLangObjectNull = false;

                viewCallbackJavaLangObjectNull = (viewCallback) != (null);
                if (viewCallbackJavaLangObjectNull) {
                    // Source 2, from dailyRl.
                    viewCallback.onRepeatDaily();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.RepeatFragment viewCallback = mViewCallback;
                // viewCallback != null
                boolean viewCallbackJavaLangObjectNull = false;

                viewCallbackJavaLangObjectNull = (viewCallback) != (null);
                if (viewCallbackJavaLangObjectNull) {
                    // Source 3, from weeklyRl.
                    viewCallback.onRepeatWeekly();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.RepeatFragment viewCallback = mViewCallback;
                // viewCallback != null
                boolean viewCallbackJavaLangObjectNull = false;

                viewCallbackJavaLangObjectNull = (viewCallback) != (null);
                if (viewCallbackJavaLangObjectNull) {
                    // Source 4, from monthlyRl.
                    viewCallback.onRepeatMonthly();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.RepeatFragment viewCallback = mViewCallback;
                // viewCallback != null
                boolean viewCallbackJavaLangObjectNull = false;

                viewCallbackJavaLangObjectNull = (viewCallback) != (null);
                if (viewCallbackJavaLangObjectNull) {
                    // Source 5, from repeatEveryView.
                    viewCallback.onRepeatEvery();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.RepeatFragment viewCallback = mViewCallback;
                // viewCallback != null
                boolean viewCallbackJavaLangObjectNull = false;

                viewCallbackJavaLangObjectNull = (viewCallback) != (null);
                if (viewCallbackJavaLangObjectNull) {
                    // Source 6, from occursOnView.
                    viewCallback.onOccursOn();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.RepeatFragment viewCallback = mViewCallback;
                // viewCallback != null
                boolean viewCallbackJavaLangObjectNull = false;

                viewCallbackJavaLangObjectNull = (viewCallback) != (null);
                if (viewCallbackJavaLangObjectNull) {
                    // Source 7, from stopAfterView.
                    viewCallback.onStopAfter();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.RepeatFragment viewCallback = mViewCallback;
                // viewCallback != null
                boolean viewCallbackJavaLangObjectNull = false;

                viewCallbackJavaLangObjectNull = (viewCallback) != (null);
                if (viewCallbackJavaLangObjectNull) {
                    // Source 8, from the floating action button in slot 8.
                    viewCallback.onComplete();
                }
                break;
            }
        }
    }
}
