/*
 * Keeps the new-activity form views and a CreateNewActViewModelImpl in sync in both directions.
 * Setters and LiveData observers set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock, re-reads only the view-model values whose own
 * bit (or the view-model or invalidate-all bit) is set, and pushes them into the views. In the
 * other direction, InverseBindingListener fields read each edited view and write the value into
 * the current ActivitiesDTO or into a flag LiveData. Three click callbacks route taps on the date
 * field, the repeat row and the next-step button to the NewActivityFragment set as viewCallback.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallara.hpm.hypertalk_meeting_android.R;

/**
 * Implements the click Listener so the three OnClickListener instances built in the constructor
 * can call back into _internalCallbackOnClick with their source id.
 */
public class FragmentNewActivityBindingImpl extends FragmentNewActivityBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 14 to 26 of the bindings array; mapBindings finds these views by id,
     * while slots 0 to 13 hold the tagged views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.little_arrow, 26);
        sViewsWithIds.put(R.id.activity_price, 23);
        sViewsWithIds.put(R.id.input_title, 14);
        sViewsWithIds.put(R.id.input_description, 15);
        // Some ids come from the ro.hpm.hypertalk.webmeeting R class rather than this module's R;
        // both are plain ints, so mapBindings matches whichever id the inflated views carry.
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.input_start_date, 16);
        sViewsWithIds.put(R.id.input_duration, 17);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.duration_info_tv, 18);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.input_max_participants, 19);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.max_participants_info_tv, 20);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.paid_section, 21);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.merchant_id, 22);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.currency, 24);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.type_of_repeat_tv, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The title and description edit texts are held as fields of this class rather than passed to
     * the base constructor; executeBindings writes name and description into them, and the text
     * watchers read them back.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText titleInput;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText descriptionInput;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Click listeners with source ids 1, 2 and 3 each forward to _internalCallbackOnClick, which
     * picks the fragment method by id; they are created once in the constructor and attached only
     * in the invalidate-all pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener activityPriceChangedListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the price field reports an edit; parses it back through getPrice and stores it
        // as the DTO amount.
        @Override
        public void onChange() {
            // Inverse of viewModel.activityData.getValue().amount
            java.lang.Double price = com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.getPrice(activityPriceEt);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
            // Each link of view model, LiveData and held value is null-checked; if any is null the
            // edit is dropped and nothing is stored.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO> viewModelActivityData = viewModel.getActivityData();
                if (viewModelActivityData != null) {
                    com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO viewModelActivityDataGetValue = viewModelActivityData.getValue();
                    if (viewModelActivityDataGetValue != null) {
                        // Mutates the DTO held by the LiveData instead of calling setValue, so no
                        // observer fires and no rebind follows; the view already shows the value,
                        // so nothing is written back into the field being edited.
                        viewModelActivityDataGetValue.setAmount(price);
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener currencyChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.activityData.getValue().currency
            java.lang.Object currency = com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.getSelectedValue(currencySpinner);
            // mViewModel is read when the event fires, so the listener follows a view model
            // swapped in later without being re-attached.
            com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO> viewModelActivityData = viewModel.getActivityData();
                if (viewModelActivityData != null) {
                    com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO viewModelActivityDataGetValue = viewModelActivityData.getValue();
                    if (viewModelActivityDataGetValue != null) {
                        // The selected spinner value comes back as Object and is cast to String; a
                        // non-String value would throw ClassCastException here, while null passes
                        // through.
                        viewModelActivityDataGetValue.setCurrency((java.lang.String) currency);
                    }
                }
            }
        }
    };
    /**
     * Converts the duration field's selection back to an Integer through getSelectedDuration and
     * stores it as the DTO duration.
     */
    private androidx.databinding.InverseBindingListener durationChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.activityData.getValue().duration
            java.lang.Integer duration = com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.getSelectedDuration(durationEt);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO> viewModelActivityData = viewModel.getActivityData();
                if (viewModelActivityData != null) {
                    com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO viewModelActivityDataGetValue = viewModelActivityData.getValue();
                    if (viewModelActivityDataGetValue != null) {
                        viewModelActivityDataGetValue.setDuration(duration);
                    }
                }
            }
        }
    };
    /**
     * The start date is read as a primitive long, so the adapter cannot report an absent date as
     * null; whatever long it returns is stored on the DTO.
     */
    private androidx.databinding.InverseBindingListener startDateChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.activityData.getValue().startDate
            long startDate = com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.getSelectedStartDate(inputDate);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO> viewModelActivityData = viewModel.getActivityData();
                if (viewModelActivityData != null) {
                    com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO viewModelActivityDataGetValue = viewModelActivityData.getValue();
                    if (viewModelActivityDataGetValue != null) {
                        viewModelActivityDataGetValue.setStartDate(startDate);
                    }
                }
            }
        }
    };
    /**
     * Reads the max-participants field through the same getSelectedDuration adapter used for the
     * duration field, so both fields parse to an Integer the same way.
     */
    private androidx.databinding.InverseBindingListener maxParticipantsChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.activityData.getValue().maxParticipants
            java.lang.Integer maxParticipants = com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.getSelectedDuration(maxParticipantsEt);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO> viewModelActivityData = viewModel.getActivityData();
                if (viewModelActivityData != null) {
                    com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO viewModelActivityDataGetValue = viewModelActivityData.getValue();
                    if (viewModelActivityDataGetValue != null) {
                        viewModelActivityDataGetValue.setMaxParticipants(maxParticipants);
                    }
                }
            }
        }
    };
    /**
     * Fired by the text watcher on the title field; getTextString turns the current text into a
     * String for the DTO name.
     */
    private androidx.databinding.InverseBindingListener titleChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.activityData.getValue().name
            java.lang.String name = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleInput);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO> viewModelActivityData = viewModel.getActivityData();
                if (viewModelActivityData != null) {
                    com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO viewModelActivityDataGetValue = viewModelActivityData.getValue();
                    if (viewModelActivityDataGetValue != null) {
                        viewModelActivityDataGetValue.setName(name);
                    }
                }
            }
        }
    };
    /**
     * Same pattern as the title listener, writing the description field into the DTO description.
     */
    private androidx.databinding.InverseBindingListener descriptionChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.activityData.getValue().description
            java.lang.String description = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionInput);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO> viewModelActivityData = viewModel.getActivityData();
                if (viewModelActivityData != null) {
                    com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO viewModelActivityDataGetValue = viewModelActivityData.getValue();
                    if (viewModelActivityDataGetValue != null) {
                        viewModelActivityDataGetValue.setDescription(description);
                    }
                }
            }
        }
    };
    /**
     * Writes the merchant id edit text into the DTO merchantId on each text change.
     */
    private androidx.databinding.InverseBindingListener merchantIdChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.activityData.getValue().merchantId
            java.lang.String merchantId = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(merchantIdEt);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO> viewModelActivityData = viewModel.getActivityData();
                if (viewModelActivityData != null) {
                    com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO viewModelActivityDataGetValue = viewModelActivityData.getValue();
                    if (viewModelActivityDataGetValue != null) {
                        viewModelActivityDataGetValue.setMerchantId(merchantId);
                    }
                }
            }
        }
    };
    /**
     * Unlike the DTO listeners, the switch state goes through setValue on the paidActivityFlag
     * LiveData.
     */
    private androidx.databinding.InverseBindingListener paidActivityChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.paidActivityFlag.getValue()
            boolean checked = paidActivitySwitch.isChecked();
            com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPaidActivityFlag = viewModel.getPaidActivityFlag();
                if (viewModelPaidActivityFlag != null) {
                    // setValue notifies the observer registered as local field 1, which sets dirty
                    // bit 0x2 and schedules a pass that calls setChecked with the same value;
                    // setChecked leaves the switch alone when it already matches, so the round
                    // trip stops there.
                    viewModelPaidActivityFlag.setValue(checked);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener startNowChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.startNowFlag.getValue()
            boolean checked = startNowSwitch.isChecked();
            com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelStartNowFlag = viewModel.getStartNowFlag();
                if (viewModelStartNowFlag != null) {
                    // Same round trip as the paid switch, through local field 2 and dirty bit 0x4.
                    viewModelStartNowFlag.setValue(checked);
                }
            }
        }
    };

    /**
     * Entry constructor: mapBindings walks the inflated root and fills a 27-slot array with the
     * tagged views and the views listed in sViewsWithIds.
     */
    public FragmentNewActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentNewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching ids 0 to 2 in onFieldChange; the
        // remaining arguments hand mapped slots to the base constructor in its declared order, so
        // a wrong slot index would fail the cast or bind the wrong view.
        super(bindingComponent, root, 3
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.Spinner) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.ImageView) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.Switch) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.Switch) bindings[5]
            , (android.widget.TextView) bindings[25]
            );
        // Removes the binding tags mapBindings matched on; only views from slots 0 to 13 are
        // touched.
        this.activityPriceEt.setTag(null);
        this.basicInfoTv.setTag(null);
        this.currencySpinner.setTag(null);
        this.durationEt.setTag(null);
        this.fabNextStep.setTag(null);
        this.inputDate.setTag(null);
        this.maxParticipantsEt.setTag(null);
        // Slot 0 is the root ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleInput = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.titleInput.setTag(null);
        this.descriptionInput = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.descriptionInput.setTag(null);
        this.merchantIdEt.setTag(null);
        this.paidActivitySwitch.setTag(null);
        this.repeatRv.setTag(null);
        this.startNowSwitch.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 2);
        // The id passed here comes back as sourceId in _internalCallbackOnClick: 1 calls
        // openDatePicker, 2 openRepeatFragment, 3 validateForm.
        mCallback1 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 3);
        // Sets only the invalidate-all bit and schedules the first pass, which attaches all
        // listeners and reads every view-model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because bit 0x20 already opens every masked block in
                // executeBindings: 0x20 & 0x31, 0x20 & 0x32 and 0x20 & 0x34 are all non-zero, so
                // other bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit awaits executeBindings; the lock pairs with every writer of
     * mDirtyFlags.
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
     * Ids 26 and 27 are the same ones these setters pass to notifyPropertyChanged; any other id
     * returns false so the caller learns this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setViewCallback((com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.NewActivityFragment) variable);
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
     * Stores the fragment that the click callbacks call into.
     */
    public void setViewCallback(@Nullable com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.NewActivityFragment ViewCallback) {
        this.mViewCallback = ViewCallback;
        synchronized(this) {
            // Bit 0x8 passes the outer 0x3f test in executeBindings but is in none of the inner
            // masks, so the pass this requests updates no view; the callbacks read mViewCallback
            // at click time instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Bit 0x10 appears in 0x31, 0x32 and 0x34, so the next pass re-reads all three LiveData
     * holders of the new model and moves the observers to them.
     */
    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot given to
     * updateLiveDataRegistration in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 are activityData, paidActivityFlag and startNowFlag; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActivityData((androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO>) object, fieldId);
            case 1 :
                return onChangeViewModelPaidActivityFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelStartNowFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the held value changed; returning true makes the base class request a
     * rebind, which then sees bit 0x1.
     */
    private boolean onChangeViewModelActivityData(androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO> ViewModelActivityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as above for the paid flag, marking bit 0x2.
     */
    private boolean onChangeViewModelPaidActivityFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPaidActivityFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as above for the start-now flag, marking bit 0x4.
     */
    private boolean onChangeViewModelStartNowFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelStartNowFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views in one pass: the activityData views need 0x1, 0x10 or
     * 0x20; each switch needs its own flag bit, 0x10 or 0x20; listeners and click handlers need
     * 0x20 alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during the pass sets a
            // fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.NewActivityFragment viewCallback = mViewCallback;
        java.lang.Integer viewModelActivityDataMaxParticipants = null;
        java.lang.Double viewModelActivityDataAmount = null;
        // Defaults used when the model or a holder is null: DTO field locals stay null and both
        // switch values stay false.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStartNowFlagGetValue = false;
        java.lang.String viewModelActivityDataDescription = null;
        java.lang.String viewModelActivityDataName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPaidActivityFlagGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPaidActivityFlag = null;
        com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO> viewModelActivityData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelStartNowFlag = null;
        java.lang.Integer viewModelActivityDataDuration = null;
        java.lang.String viewModelActivityDataCurrency = null;
        java.lang.String viewModelActivityDataMerchantId = null;
        java.lang.Long viewModelActivityDataStartDate = null;
        com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO viewModelActivityDataGetValue = null;

        // 0x3f covers all six bits, so the reads below are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Worked case: an activityData change alone leaves 0x1, and 0x1 & 0x31 = 0x1, so this
            // block runs, while 0x1 & 0x32 and 0x1 & 0x34 are 0 and both switch blocks are
            // skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.activityData
                        viewModelActivityData = viewModel.getActivityData();
                    }
                    // Runs even when the holder is null, which drops the observer on any previous
                    // holder; with a new holder, observation moves to it under local field 0.
                    updateLiveDataRegistration(0, viewModelActivityData);


                    if (viewModelActivityData != null) {
                        // read viewModel.activityData.getValue()
                        viewModelActivityDataGetValue = viewModelActivityData.getValue();
                    }


                    // When the DTO is null every field local stays null and the setters below
                    // receive nulls.
                    if (viewModelActivityDataGetValue != null) {
                        // read viewModel.activityData.getValue().getAmount()
                        viewModelActivityDataAmount = viewModelActivityDataGetValue.getAmount();
                        // read viewModel.activityData.getValue().getDuration()
                        viewModelActivityDataDuration = viewModelActivityDataGetValue.getDuration();
                        // read viewModel.activityData.getValue().getCurrency()
                        viewModelActivityDataCurrency = viewModelActivityDataGetValue.getCurrency();
                        // read viewModel.activityData.getValue().getMaxParticipants()
                        viewModelActivityDataMaxParticipants = viewModelActivityDataGetValue.getMaxParticipants();
                        // read viewModel.activityData.getValue().getStartDate()
                        viewModelActivityDataStartDate = viewModelActivityDataGetValue.getStartDate();
                        // read viewModel.activityData.getValue().getName()
                        viewModelActivityDataName = viewModelActivityDataGetValue.getName();
                        // read viewModel.activityData.getValue().getDescription()
                        viewModelActivityDataDescription = viewModelActivityDataGetValue.getDescription();
                        // read viewModel.activityData.getValue().getMerchantId()
                        viewModelActivityDataMerchantId = viewModelActivityDataGetValue.getMerchantId();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paidActivityFlag
                        viewModelPaidActivityFlag = viewModel.getPaidActivityFlag();
                    }
                    // Re-registers local field 1 on the current paidActivityFlag holder, or clears
                    // it when the holder is null.
                    updateLiveDataRegistration(1, viewModelPaidActivityFlag);


                    // safeUnbox maps a null Boolean to false, so an unset flag shows as unchecked.
                    if (viewModelPaidActivityFlag != null) {
                        // read viewModel.paidActivityFlag.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelPaidActivityFlagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPaidActivityFlag.getValue());
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startNowFlag
                        viewModelStartNowFlag = viewModel.getStartNowFlag();
                    }
                    // Same registration for local field 2 on the startNowFlag holder.
                    updateLiveDataRegistration(2, viewModelStartNowFlag);


                    if (viewModelStartNowFlag != null) {
                        // read viewModel.startNowFlag.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelStartNowFlagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStartNowFlag.getValue());
                    }
            }
        }
        // Pushes every DTO field into its view; price, currency, duration, start date and max
        // participants go through this module's BindingAdaptersKt setters, text fields through the
        // library setText.
        if ((dirtyFlags & 0x31L) != 0) {

            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setPrice(this.activityPriceEt, viewModelActivityDataAmount);
            // Rebuilds the spinner entries from R.array.currencies on each such pass and hands
            // over the current currency value with them.
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setEntries(this.currencySpinner, this.currencySpinner.getResources().getStringArray(R.array.currencies), viewModelActivityDataCurrency);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setSelectedDuration(this.durationEt, viewModelActivityDataDuration);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setSelectedStartDate(this.inputDate, viewModelActivityDataStartDate);
            // The max-participants field is filled by setSelectedDuration, the same setter used
            // for duration.
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setSelectedDuration(this.maxParticipantsEt, viewModelActivityDataMaxParticipants);
            // The library setText skips the update when the text content is unchanged, so a field
            // the user is typing in is not reset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleInput, viewModelActivityDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionInput, viewModelActivityDataDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.merchantIdEt, viewModelActivityDataMerchantId);
        }
        // Only the invalidate-all bit reaches here, so listeners and click handlers are attached
        // once per invalidateAll, not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {

            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setPriceListener(this.activityPriceEt, activityPriceChangedListener);
            // The heading text comes from R.string.basic_info through the dashboard capitalize
            // adapter and is set only in this pass.
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.capitalize(this.basicInfoTv, this.basicInfoTv.getResources().getString(R.string.basic_info));
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setInverseBindingListener(this.currencySpinner, currencyChangedListener);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.selectedDurationSetListener(this.durationEt, durationChangedListener);
            this.fabNextStep.setOnClickListener(mCallback3);
            // Tapping the date field fires callback 1; the start-date inverse listener is attached
            // to the same view on the next line.
            this.inputDate.setOnClickListener(mCallback1);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.selectedStartDateSetListener(this.inputDate, startDateChangedListener);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.selectedDurationSetListener(this.maxParticipantsEt, maxParticipantsChangedListener);
            // Only the inverse listener is passed; the three null hooks mean no other callbacks
            // run on edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.merchantIdEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, merchantIdChangedListener);
            // A null OnCheckedChangeListener leaves paidActivityChangedListener as the only
            // reaction to toggles.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.paidActivitySwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, paidActivityChangedListener);
            this.repeatRv.setOnClickListener(mCallback2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.startNowSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, startNowChangedListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Runs on 0x2, 0x10 or 0x20; for example, a paidActivityFlag set to null gives bit 0x2
            // and this call with false.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.paidActivitySwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelPaidActivityFlagGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Same as the paid switch, driven by bits 0x4, 0x10 or 0x20.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.startNowSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelStartNowFlagGetValue);
        }
    }
    /**
     * Entry point for the three click listeners; sourceId picks the fragment method, and an
     * unknown id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewCallback != null
                boolean viewCallbackJavaLangObjectNull = false;
                // viewCallback
                com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.NewActivityFragment viewCallback = mViewCallback;



                // mViewCallback is copied to a local first so a concurrent setViewCallback cannot
                // null it between the check and the call; with no callback set, the tap does
                // nothing.
                viewCallbackJavaLangObjectNull = (viewCallback) != (null);
                if (viewCallbackJavaLangObjectNull) {


                    viewCallback.openDatePicker();
                }
                break;
            }
            // Id 2 comes from repeatRv and calls openRepeatFragment.
            case 2: {
                // localize variables for thread safety
                // viewCallback != null
                boolean viewCallbackJavaLangObjectNull = false;
                // viewCallback
                com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.NewActivityFragment viewCallback = mViewCallback;



                viewCallbackJavaLangObjectNull = (viewCallback) != (null);
                if (viewCallbackJavaLangObjectNull) {


                    viewCallback.openRepeatFragment();
                }
                break;
            }
            // Id 3 comes from the floating next-step button and calls validateForm.
            case 3: {
                // localize variables for thread safety
                // viewCallback != null
                boolean viewCallbackJavaLangObjectNull = false;
                // viewCallback
                com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.NewActivityFragment viewCallback = mViewCallback;



                viewCallbackJavaLangObjectNull = (viewCallback) != (null);
                if (viewCallbackJavaLangObjectNull) {


                    viewCallback.validateForm();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, but invalidateAll at the end of the constructor overwrites it
     * with 0x20; the bit meanings are listed below.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.activityData
        flag 1 (0x2L): viewModel.paidActivityFlag
        flag 2 (0x4L): viewModel.startNowFlag
        flag 3 (0x8L): viewCallback
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
