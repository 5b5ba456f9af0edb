/*
 * Binds a summary screen to a CreateNewActViewModelImpl, copying fields of its ActivityData
 * LiveData into text widgets and using its StartNowFlag LiveData to choose which of two date
 * layouts to show. Changes are gathered as bits in mDirtyFlags by setViewModel, invalidateAll and
 * the LiveData callbacks, and executeBindings later reads and clears them to decide which widgets
 * to refresh. Three inverse listeners carry user edits of price, max participants and merchant id
 * back into the current ActivitiesDTO. Listeners and capitalised section labels are set up only on
 * a full pass.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl;
import com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO;

public class FragmentSummaryBindingImpl extends FragmentSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Maps view ids to slots 16 to 32 of the array mapBindings fills; those views carry no
        // expressions and are found by id, while slots 0 to 15 hold the views that are bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.summary, 16);
        sViewsWithIds.put(R.id.title_text_layout, 17);
        sViewsWithIds.put(R.id.description_text_layout, 18);
        sViewsWithIds.put(R.id.duration_text_layout, 19);
        sViewsWithIds.put(R.id.date_layout, 20);
        sViewsWithIds.put(R.id.date_text_now, 21);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.input_max_participants, 22);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.paid_section, 23);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.merchant_id, 24);
        sViewsWithIds.put(R.id.activity_price, 25);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.activity_currency, 26);
        sViewsWithIds.put(R.id.repeat_info, 27);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.repeat_every_sum, 28);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.repeat_sum_tv, 29);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.participants_recycler, 30);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.rooms_recycler, 31);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.create_fab, 32);
    }
    /**
     * The layout root, taken from slot 0. It is kept here because the base constructor receives no
     * field for it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Reads the price back with BindingAdaptersKt.getPrice and writes it into the ActivitiesDTO
     * held by the LiveData, changing that object in place without setValue. LiveData observers,
     * this binding included, therefore get no change event. If the view model, the LiveData or its
     * value is null, the edit is dropped.
     */
    private InverseBindingListener activityPriceAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getActivityData().getAmount()
            Double viewModelActivityDataAmount = BindingAdaptersKt.getPrice(activityPriceEt);
            // viewModel
            CreateNewActViewModelImpl viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.getActivityData()
                MutableLiveData<ActivitiesDTO> viewModelActivityData = viewModel.getActivityData();
                if (viewModelActivityData != null) {
                    // viewModel.getActivityData().getValue()
                    ActivitiesDTO slideValue = viewModelActivityData.getValue();
                    if (slideValue != null) {
                        slideValue.setAmount(viewModelActivityDataAmount);
                    }
                }
            }
        }
    };
    /**
     * Same path as the price listener, but reads with BindingAdaptersKt.getSelectedDuration and
     * stores the result through setMaxParticipants.
     */
    private InverseBindingListener maxParticipantsAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getActivityData().getMaxParticipants()
            Integer viewModelActivityDataMaxParticipants = BindingAdaptersKt.getSelectedDuration(maxParticipantsEt);
            // viewModel
            CreateNewActViewModelImpl viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.getActivityData()
                MutableLiveData<ActivitiesDTO> viewModelActivityData = viewModel.getActivityData();
                if (viewModelActivityData != null) {
                    // viewModel.getActivityData().getValue()
                    ActivitiesDTO slideValue = viewModelActivityData.getValue();
                    if (slideValue != null) {
                        slideValue.setMaxParticipants(viewModelActivityDataMaxParticipants);
                    }
                }
            }
        }
    };
    /**
     * Registered as the after-text-changed watcher of merchantIdEt, so it runs on each text edit
     * and stores the text as the merchant id. It updates the DTO in place, like the other inverse
     * listeners.
     */
    private InverseBindingListener merchantIdAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getActivityData().getMerchantId()
            String viewModelActivityDataMerchantId = TextViewBindingAdapter.getTextString(merchantIdEt);
            // viewModel
            CreateNewActViewModelImpl viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.getActivityData()
                MutableLiveData<ActivitiesDTO> viewModelActivityData = viewModel.getActivityData();
                if (viewModelActivityData != null) {
                    // viewModel.getActivityData().getValue()
                    ActivitiesDTO slideValue = viewModelActivityData.getValue();
                    if (slideValue != null) {
                        slideValue.setMerchantId(viewModelActivityDataMerchantId);
                    }
                }
            }
        }
    };
    /**
     * Bit 0x1 means the ActivityData value changed, 0x2 the StartNowFlag value changed, 0x4 a new
     * view model was set, and 0x8 a full rebind. Starting at -1 sets every bit, so bindings stay
     * pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the number of slots, 0 to 32, that mapBindings must fill: sixteen bound views plus
        // the seventeen id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the LiveData registrations at
        // indexes 0 and 1 in executeBindings. The array casts must follow the base constructor's
        // parameter order, so each slot lands in the right field.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[32]
            , (android.widget.LinearLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            );
        // Each bound view has its tag cleared once mapped, so its tag is free for other use.
        this.activityCurrencyEt.setTag(null);
        this.activityPriceEt.setTag(null);
        this.basicLabel.setTag(null);
        this.dateText.setTag(null);
        this.dateTextLayout.setTag(null);
        this.dateTextNowLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.durationText.setTag(null);
        this.maxParticipantsEt.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.merchantIdEt.setTag(null);
        this.paidActivity.setTag(null);
        this.participantsLabel.setTag(null);
        this.recurrentLabel.setTag(null);
        this.roomsLabel.setTag(null);
        this.titleText.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll then schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced with 0x8 rather than OR-ed, because both section masks, 0xd and
        // 0xe, include 0x8, so a full pass refreshes everything anyway.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the bits left by the -1 start, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the same id that setViewModel announces through notifyPropertyChanged. Any other
        // id leaves the binding untouched and returns false.
        if (27 == variableId) {
            setViewModel((CreateNewActViewModelImpl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CreateNewActViewModelImpl ViewModel) {
        // The view model's LiveData objects are not observed here. Observation is (re)registered
        // in the next executeBindings, which bit 0x4 makes reach both data sections.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ActivityData LiveData and 1 the StartNowFlag LiveData, as
        // registered in executeBindings. A true result tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActivityData((androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO>) object, fieldId);
            case 1 :
                return onChangeViewModelStartNowFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActivityData(androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO> ViewModelActivityData, int fieldId) {
        // Only fieldId 0, the whole-value change, marks bit 0x1. Any other id is ignored and
        // reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartNowFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelStartNowFlag, int fieldId) {
        // As for ActivityData, only fieldId 0 counts, and it marks bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and gets a pass of its own instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO viewModelActivityDataValue = null;
        java.lang.String viewModelActivityDataName = null;
        java.lang.String viewModelActivityDataDescription = null;
        java.lang.String viewModelActivityDataCurrency = null;
        java.lang.String viewModelActivityDataMerchantId = null;
        androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO> viewModelActivityData = null;
        com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
        java.lang.Double viewModelActivityDataAmount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelStartNowFlag = null;
        boolean viewModelStartNowFlagInverseViewModelStartNowFlag = false;
        boolean viewModelStartNowFlagGetValueViewModel = false;
        java.lang.Boolean viewModelStartNowFlagGetValue = null;
        java.lang.Integer viewModelActivityDataMaxParticipants = null;
        java.lang.Long viewModelActivityDataStartDate = null;
        java.lang.Integer viewModelActivityDataDuration = null;
        java.lang.String viewModelActivityDataDurationToString = null;

        // Nothing is read when no bit among the four is set. Each inner section then checks its
        // own subset.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8. For example, if only StartNowFlag changed, dirtyFlags is
            // 0x2, 0x2 & 0xd is 0, and none of the activity fields are read or rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.getActivityData()
                    viewModelActivityData = null;
                if (viewModel != null) {
                    viewModelActivityData = viewModel.getActivityData();
                }
                // Moves observation at index 0 to the LiveData just read; passing null stops
                // observing the old one, so a replaced view model's data no longer triggers this
                // binding.
                updateLiveDataRegistration(0, viewModelActivityData);


                if (viewModelActivityData != null) {
                    // read viewModel.getActivityData().getValue()
                    viewModelActivityDataValue = viewModelActivityData.getValue();
                }


                // With no ActivitiesDTO, every field below stays null and the widgets are set to
                // null values, which clears them.
                if (viewModelActivityDataValue != null) {
                    // read viewModel.getActivityData().getName()
                    viewModelActivityDataName = viewModelActivityDataValue.getName();
                    // read viewModel.getActivityData().getCurrency()
                    viewModelActivityDataCurrency = viewModelActivityDataValue.getCurrency();
                    // read viewModel.getActivityData().getDuration()
                    viewModelActivityDataDuration = viewModelActivityDataValue.getDuration();
                    // read viewModel.getActivityData().getMerchantId()
                    viewModelActivityDataMerchantId = viewModelActivityDataValue.getMerchantId();
                    // read viewModel.getActivityData().getStartDate()
                    viewModelActivityDataStartDate = viewModelActivityDataValue.getStartDate();
                    // read viewModel.getActivityData().getMaxParticipants()
                    viewModelActivityDataMaxParticipants = viewModelActivityDataValue.getMaxParticipants();
                    // read viewModel.getActivityData().getDescription()
                    viewModelActivityDataDescription = viewModelActivityDataValue.getDescription();
                    // read viewModel.getActivityData().getAmount()
                    viewModelActivityDataAmount = viewModelActivityDataValue.getAmount();
                }


                // Only a non-null duration is turned into text; otherwise durationText receives
                // null.
                if (viewModelActivityDataDuration != null) {
                    // read (viewModel.getActivityData().getDuration()).toString()
                    viewModelActivityDataDurationToString = viewModelActivityDataDuration.toString();
                }



            }
            // 0xe is 0x2, 0x4 and 0x8. ViewDataBinding.safeUnbox turns a null flag into false, so
            // with no view model or no value the flag reads false and its inverse true.
            if ((dirtyFlags & 0xeL) != 0) {


                    // read viewModel.getStartNowFlag()
                    viewModelStartNowFlag = null;
                if (viewModel != null) {
                    viewModelStartNowFlag = viewModel.getStartNowFlag();
                }
                updateLiveDataRegistration(1, viewModelStartNowFlag);


                if (viewModelStartNowFlag != null) {
                    // read viewModel.getStartNowFlag().getValue()
                    viewModelStartNowFlagGetValue = viewModelStartNowFlag.getValue();
                }


                    // read viewModel.getStartNowFlag().getValue().booleanValue()
                    viewModelStartNowFlagGetValueViewModel = ViewDataBinding.safeUnbox(viewModelStartNowFlagGetValue);
                    // read !viewModel.getStartNowFlag().getValue().booleanValue()
                    viewModelStartNowFlagInverseViewModelStartNowFlag = !viewModelStartNowFlagGetValueViewModel;
            }
        }

        // Runs for the same bits that read the values above, so each widget is written from a
        // fresh read.
        if ((dirtyFlags & 0xdL) != 0) {

            this.activityCurrencyEt.setText(viewModelActivityDataCurrency);
            // Price and max participants go through project adapters, matching the getPrice and
            // getSelectedDuration readers used by the inverse listeners.
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setPrice(this.activityPriceEt, viewModelActivityDataAmount);
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.showDateTime(this.dateText, viewModelActivityDataStartDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelActivityDataDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, viewModelActivityDataDurationToString);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setSelectedDuration(this.maxParticipantsEt, viewModelActivityDataMaxParticipants);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.merchantIdEt, viewModelActivityDataMerchantId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelActivityDataName);
        }
        // Listeners and labels depend on no data, so they are set up only on a full pass (0x8),
        // not each time the data changes.
        if ((dirtyFlags & 0x8L) != 0) {

            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setPriceListener(this.activityPriceEt, activityPriceAttrChanged);
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.capitalize(this.basicLabel, this.basicLabel.getResources().getString(com.dallara.hpm.hypertalk_meeting_android.R.string.basic_info));
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.selectedDurationSetListener(this.maxParticipantsEt, maxParticipantsAttrChanged);
            // Only the after-changed slot gets a callback; the three nulls leave the other
            // text-change hooks unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.merchantIdEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, merchantIdAttrChanged);
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.capitalize(this.paidActivity, this.paidActivity.getResources().getString(com.dallara.hpm.hypertalk_meeting_android.R.string.paid_access));
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.capitalize(this.participantsLabel, this.participantsLabel.getResources().getString(com.dallara.hpm.hypertalk_meeting_android.R.string.participants));
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.capitalize(this.recurrentLabel, this.recurrentLabel.getResources().getString(com.dallara.hpm.hypertalk_meeting_android.R.string.recurrent_info));
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.capitalize(this.roomsLabel, this.roomsLabel.getResources().getString(com.dallara.hpm.hypertalk_meeting_android.R.string.rooms));
        }
        // The two layouts always get opposite values. For example, a flag of true passes false to
        // dateTextLayout and true to dateTextNowLayout, and a null flag gives the reverse.
        if ((dirtyFlags & 0xeL) != 0) {

            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setVisible(this.dateTextLayout, viewModelStartNowFlagInverseViewModelStartNowFlag);
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setVisible(this.dateTextNowLayout, viewModelStartNowFlagGetValueViewModel);
        }
    }
}
