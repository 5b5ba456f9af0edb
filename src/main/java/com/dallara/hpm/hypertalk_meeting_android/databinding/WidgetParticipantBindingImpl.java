/*
 * Concrete binding for widget_participant: it shows one participant of the view model's current
 * activity, chosen by position, and forwards taps on the icon to the view callback. Each setter
 * stores its value, sets its own bit in mDirtyFlags and calls requestRebind. executeBindings later
 * copies and clears those bits, walks viewModel → activityData LiveData → participants list →
 * entry at position, and updates only the views whose inputs changed. The activityData LiveData is
 * registered as local field 0, so a new activity value sets bit 0x1 through onFieldChange and
 * causes the same walk.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WidgetParticipantBindingImpl extends WidgetParticipantBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {

    /**
     * Both null: the layout has no included layouts and no views found by id alone, so mapBindings
     * locates every view through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    private final View.OnClickListener mCallback39;

    public WidgetParticipantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots: 0 root, 1 addParticipants, 2 emailText, 3 participantsPay, 4
        // the pay icon, 5 participantsIcon, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WidgetParticipantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot, used for the activityData
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Each mapped view's tag is reset to null, and setRootTag then links the root view to this
        // binding.
        this.addParticipants.setTag(null);
        this.emailText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.participantsIcon.setTag(null);
        this.participantsPay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, so the views are filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is a bit no setter uses, and every branch of executeBindings tests it, so a
                // full invalidation refreshes all views and attaches the click listener.
                mDirtyFlags = 0x20L;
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
        if (18 == variableId) {
            setShowIcon((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setPosition((int) variable);
        }
        else if (26 == variableId) {
            setViewCallback((com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.DetailsCallback) variable);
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
    public void setShowIcon(@Nullable java.lang.Boolean ShowIcon) {
        this.mShowIcon = ShowIcon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewCallback(@Nullable com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.DetailsCallback ViewCallback) {
        this.mViewCallback = ViewCallback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActivityData((androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActivityData(androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO> ViewModelActivityData, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs while binding sets
            // fresh bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showIcon = mShowIcon;
        int position = mPosition;
        com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.DetailsCallback viewCallback = mViewCallback;
        com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
        java.lang.Boolean viewModelActivityShowPayGetValue = null;
        java.lang.String email = null;
        boolean showIconGet = false;
        java.lang.String addParticipantsGetFullName = null;
        com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO viewModelActivityDataGetValue = null;
        java.util.List<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ParticipantsDTO> viewModelActivityDataGetValueGetParticipants = null;
        androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO> viewModelActivityData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowIcon = false;
        com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ParticipantsDTO viewModelActivityDataGetValueGetViewModelGetParticipants = null;

        // 0x32 = 0x20 | 0x10 | 0x2, so this branch runs on a full invalidation, a new view model
        // or a new showIcon. safeUnbox turns a null showIcon into false.
        if ((dirtyFlags & 0x32L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(showIcon)
                androidxDatabindingViewDataBindingSafeUnboxShowIcon = androidx.databinding.ViewDataBinding.safeUnbox(showIcon);
                showIconGet = (androidxDatabindingViewDataBindingSafeUnboxShowIcon) ? true : false;
        }
        // 0x35 = 0x20 | 0x10 | 0x4 | 0x1, so this branch runs on a full invalidation, a new view
        // model, a new position or a new activity value.
        if ((dirtyFlags & 0x35L) != 0) {


                    if(viewModel != null) {
                        // read viewModel.activityData
                        viewModelActivityData = viewModel.getActivityData();
                    }

            // Runs even when viewModel is null, which drops any earlier registration. LiveData
            // changes reach onFieldChange only while the binding has a lifecycle owner.
            updateLiveDataRegistration(0, viewModelActivityData);


            if (viewModelActivityData != null) {
                // read viewModel.activityData.getValue()
                viewModelActivityDataGetValue = viewModelActivityData.getValue();
            }


            if (viewModelActivityDataGetValue != null) {
                // read viewModel.activityData.getValue().getParticipants()
                viewModelActivityDataGetValueGetParticipants = viewModelActivityDataGetValue.getParticipants();
            }


            // getFromList gives null for a position outside the list, e.g. position 3 on a
            // two-item list; the name, email and shouldPay values then stay null.
            if (viewModelActivityDataGetValueGetParticipants != null) {
                // read viewModel.activityData.getValue().getParticipants()[position]
                viewModelActivityDataGetValueGetViewModelGetParticipants = getFromList(viewModelActivityDataGetValueGetParticipants, position);
            }


            if (viewModelActivityDataGetValueGetViewModelGetParticipants != null) {
                // read viewModel.activityData.getValue().getParticipants()[position].getShouldPay()
                viewModelActivityShowPayGetValue = viewModelActivityDataGetValueGetViewModelGetParticipants.getShouldPay();
                // read viewModel.activityData.getValue().getParticipants()[position].getFullName()
                addParticipantsGetFullName = viewModelActivityDataGetValueGetViewModelGetParticipants.getFullName();
                // read viewModel.activityData.getValue().getParticipants()[position].getEmail()
                email = viewModelActivityDataGetValueGetViewModelGetParticipants.getEmail();
            }
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // A null name or email clears the text; showPay receives the view model and the
            // shouldPay flag, which may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addParticipants, addParticipantsGetFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, email);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.showPay(this.mboundView4, viewModel, viewModelActivityShowPayGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a full invalidation; the listener object never changes, so attaching it
            // once is enough.
            this.participantsIcon.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Visibility of the pay container depends on the view model and the unboxed showIcon
            // flag, not on the selected participant.
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.visibleGoneParticipants(this.participantsPay, viewModel, showIconGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewCallback
        com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.DetailsCallback viewCallback = mViewCallback;
        // viewModel.activityData
        androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO> viewModelActivityData = null;
        // position
        int position = mPosition;
        // viewModel.activityData.getValue().getParticipants()[position]
        com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ParticipantsDTO viewModelActivityDataGetValueGetViewModelGetParticipants = null;
        // viewModel.activityData.getValue().getParticipants()
        java.util.List<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ParticipantsDTO> viewModelActivityDataGetValueGetParticipants = null;
        // viewModel.activityData.getValue()
        com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO viewModelActivityDataGetValue = null;
        // viewModel
        com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;



        if(viewCallback != null && viewModel != null) {

            // read viewModel.activityData
            viewModelActivityData = viewModel.getActivityData();
            if (viewModelActivityData != null) {
                // read viewModel.activityData.getValue()
                viewModelActivityDataGetValue = viewModelActivityData.getValue();
                if (viewModelActivityDataGetValue != null) {
                    // read viewModel.activityData.getValue().getParticipants()
                    viewModelActivityDataGetValueGetParticipants = viewModelActivityDataGetValue.getParticipants();
                    if (viewModelActivityDataGetValueGetParticipants != null) {
                        // read viewModel.activityData.getValue().getParticipants()[position]
                        viewModelActivityDataGetValueGetViewModelGetParticipants = getFromList(viewModelActivityDataGetValueGetParticipants, position);

                        // The participant can still be null when position is outside the list;
                        // selectParticipant receives it together with the tapped view.
                        viewCallback.selectParticipant(callbackArg_0, viewModelActivityDataGetValueGetViewModelGetParticipants);
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
