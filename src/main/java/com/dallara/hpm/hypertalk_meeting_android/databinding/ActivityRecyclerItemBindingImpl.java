/*
 * Implements the row binding: it copies an activity's name and type into two text views, styles
 * the type view according to that type, and makes the whole row clickable. A click reads the
 * current activity and view model and calls showActivityDetails on the view model with the
 * activity. Setters store a value, set a dirty bit and request a rebind. executeBindings then
 * updates only the views whose inputs changed, selected by the bit masks listed in the flag
 * mapping.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener;

public class ActivityRecyclerItemBindingImpl extends ActivityRecyclerItemBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The barrier and guideline carry no binding tags, so they are found by view id and placed
        // in slots 3 and 4, after the tagged views at 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 3);
        sViewsWithIds.put(R.id.guideline3, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback8;

    public ActivityRecyclerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root, the two text views and the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRecyclerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        // Clearing the tags removes the binding markers from the tagged views now that they are
        // stored in fields.
        this.activityTitle.setTag(null);
        this.activityType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone marks the full refresh; the text views are bound only once setActivity
                // adds 0x1.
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
        // Id 1 selects the activity and 27 the view model, the same ids each setter passes to
        // notifyPropertyChanged. Any other id returns false.
        if (1 == variableId) {
            setActivity((com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO) variable);
        }
        else if (27 == variableId) {
            setViewModel((com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll.SeeAllViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll.SeeAllViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies outside both masks executeBindings tests, so changing only the view model
            // updates no view. It matters only when a click reads it.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter called during this pass
            // marks bits for the next pass.
            mDirtyFlags = 0;
        }
        com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO activity = mActivity;
        java.lang.String activityName = null;
        java.lang.String activityType = null;
        com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll.SeeAllViewModel viewModel = mViewModel;

        // Mask 0x5 matches a new activity (0x1) or the full refresh (0x4). Example: after
        // construction the flags are 0x4, and setActivity makes them 0x5, so this pass sets both
        // texts and the background and installs the listener. A later setActivity leaves only 0x1,
        // so the texts and background change but the listener is not set again.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null activity both strings stay null, so the texts are cleared and
                // setBackgroundByType receives null.
                if (activity != null) {
                    // read activity.name
                    activityName = activity.getName();
                    // read activity.type
                    activityType = activity.getType();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityTitle, activityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityType, activityType);
            // Runs after the type text is set and receives the same type string.
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setBackgroundByType(this.activityType, activityType);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO activity = mActivity;
        // viewModel
        com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll.SeeAllViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click does something only when a view model is set; the activity is passed along even
        // if it is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.showActivityDetails(activity);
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
