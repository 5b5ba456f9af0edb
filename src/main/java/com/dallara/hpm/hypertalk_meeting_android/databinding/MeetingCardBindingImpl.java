/*
 * Binds one meeting card to an ActivitiesDTO and a DashboardViewModelImpl. Each setter ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, then
 * writes the activity's start date, name and type into four text views and attaches the click
 * callback. A tap on the inner ConstraintLayout reaches _internalCallbackOnClick through
 * mCallback17, which hands the current activity to the view model. mDirtyFlags is the state shared
 * between setters and executeBindings, and every access to it is synchronized on the binding.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener;

public class MeetingCardBindingImpl extends MeetingCardBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only R.id.view is looked up by id; it lands in slot 6 of the array that mapBindings
        // fills, and the constructor passes slot 6 to the superclass as a plain View.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private OnClickListener mCallback17;

    public MeetingCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 7-slot array, slots 0 to 6, and the private constructor casts
        // every one of them, so this count must cover every view the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MeetingCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding tracks; with none registered,
        // onFieldChange is never given anything to act on.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.meetingDate.setTag(null);
        this.meetingHour.setTag(null);
        this.meetingTitle.setTag(null);
        this.meetingType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 1);
        // invalidateAll sets bit 0x4, which passes both the 0x4 and the 0x5 tests, so the first
        // executeBindings installs the listener and fills the text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced by 0x4; 0x4
                // alone already selects every block in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The only pending work this binding has is its own dirty bits; it holds no nested
            // bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 27 are the same numbers the setters pass to notifyPropertyChanged. Any other
        // id returns false and leaves the binding unchanged.
        if (1 == variableId) {
            setActivity((com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO) variable);
        }
        else if (27 == variableId) {
            setViewModel((com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 satisfies the 0x5 mask, so the next pass re-reads name, type and start date.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 appears in neither mask that executeBindings tests (0x5, 0x4), so a view
            // model change alone rewrites no view; the click handler reads mViewModel again at tap
            // time.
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
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of having them wiped afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mActivityName = null;
        java.lang.String mActivityType = null;
        java.lang.Long mActivityStartDate = null;
        com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO mActivity = this.mActivity;
        com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl mViewModel = this.mViewModel;

        if ((dirtyFlags & 0x5L) != 0) {


            // With a null activity all three values stay null and are passed on as null to the
            // text adapters below.
            if (mActivity != null) {
                // read activity.name
                mActivityName = mActivity.getName();
                // read activity.type
                mActivityType = mActivity.getType();
                // read activity.startDate
                mActivityStartDate = mActivity.getStartDate();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only when bit 0x4 is set, that is after construction or invalidateAll, so
            // the listener is not reattached on ordinary data changes.
            this.mboundView1.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The date view and the hour view both receive the same start date Long, which may be
            // null.
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.showDate(this.meetingDate, mActivityStartDate);
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.showTime(this.meetingHour, mActivityStartDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.meetingTitle, mActivityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.meetingType, mActivityType);
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setBackgroundByType(this.meetingType, mActivityType);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO mActivity = this.mActivity;
        // viewModel
        com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl mViewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model a tap does nothing; the activity is forwarded even when it is null.
        viewModelJavaLangObjectNull = (mViewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            mViewModel.showActivityDetails(mActivity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
