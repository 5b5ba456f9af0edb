/*
 * Binds the create-activity details form to a CreateNewActViewModelImpl in both directions and
 * forwards two clicks to a DetailsCallback. The constructor maps the inflated views, builds two
 * click relays and calls invalidateAll, which marks everything dirty and requests a rebind.
 * executeBindings then reads the view model's activityData and startNowFlag LiveData, registers
 * observers on them and writes their values into the views through binding adapters. Setters,
 * LiveData notifications and invalidateAll all meet in the mDirtyFlags bit set, guarded by
 * synchronized(this), and executeBindings consumes it to pick which view groups to refresh. In the
 * other direction, InverseBindingListener fields attached on a full rebind copy user edits back
 * into the current ActivitiesDTO or into startNowFlag.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener;

import ro.hpm.hypertalk.webmeeting.R;

/**
 * Implements OnClickListener.Listener so that both click relays built in the constructor call back
 * into _internalCallbackOnClick, each with its own source id.
 */
public class FragmentActDetailsBindingImpl extends FragmentActDetailsBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound here, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to fixed slots 22 to 47 of the bindings array; mapBindings fills the
     * lower slots 0 to 21 from the views' binding tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put pairs a view id with a slot, and that slot must match the index the private
        // constructor casts, so adding, removing or reordering a view means changing both places.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actdetails, 22);
        sViewsWithIds.put(com.dallara.hpm.hypertalk_meeting_android.R.id.title_text_layout, 23);
        sViewsWithIds.put(com.dallara.hpm.hypertalk_meeting_android.R.id.description_text_layout, 24);
        sViewsWithIds.put(com.dallara.hpm.hypertalk_meeting_android.R.id.duration_text_layout, 25);
        sViewsWithIds.put(R.id.duration_info_tv, 26);
        sViewsWithIds.put(R.id.date_text_layout, 27);
        sViewsWithIds.put(R.id.max_participants_layout, 28);
        sViewsWithIds.put(R.id.input_max_participants, 29);
        sViewsWithIds.put(R.id.max_participants_info_tv, 30);
        sViewsWithIds.put(R.id.share_link_layout, 31);
        sViewsWithIds.put(com.dallara.hpm.hypertalk_meeting_android.R.id.payed_activity, 32);
        sViewsWithIds.put(R.id.user_should_pay, 33);
        sViewsWithIds.put(R.id.paid_section, 34);
        sViewsWithIds.put(R.id.merchant_id, 35);
        sViewsWithIds.put(com.dallara.hpm.hypertalk_meeting_android.R.id.activity_price, 36);
        sViewsWithIds.put(R.id.activity_currency, 37);
        sViewsWithIds.put(R.id.currency, 38);
        sViewsWithIds.put(R.id.add_participants, 39);
        sViewsWithIds.put(com.dallara.hpm.hypertalk_meeting_android.R.id.add_new_participant, 40);
        sViewsWithIds.put(com.dallara.hpm.hypertalk_meeting_android.R.id.add_image, 41);
        sViewsWithIds.put(R.id.participants_recycler, 42);
        sViewsWithIds.put(R.id.add_rooms, 43);
        sViewsWithIds.put(com.dallara.hpm.hypertalk_meeting_android.R.id.add_new_room, 44);
        sViewsWithIds.put(com.dallara.hpm.hypertalk_meeting_android.R.id.add_image_room, 45);
        sViewsWithIds.put(R.id.rooms_recycler, 46);
        sViewsWithIds.put(R.id.join_fab, 47);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * This class keeps rootLayout (slot 0) and hintInputLayout (slot 10) itself instead of passing
     * them to the superclass; executeBindings sets the hint on this layout from the activity type.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout hintInputLayout;
    // listeners
    private OnClickListener mCallback1;
    /**
     * mCallback1 and mCallback2 are created once in the constructor with source ids 1 and 2,
     * attached to dateText and cancelBtn on a full rebind, and routed back through
     * _internalCallbackOnClick.
     */
    private OnClickListener mCallback2;
    // dirty flag bits: 0x1 activityData, 0x2 startNowFlag, 0x4 viewCallback, 0x8 viewModel, 0x10 all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Asks mapBindings to walk the inflated tree and fill a 48-slot array, then hands that array
     * to the private constructor, which casts each slot to its view type.
     */
    public FragmentActDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 is one more than the highest slot, 47, so every index used by the id table and the
        // casts fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must agree with the view actually found in that slot; a mismatch throws
     * ClassCastException when the binding is created.
     */
    private FragmentActDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields this binding tracks: slot 0 for activityData and
        // slot 1 for startNowFlag, the same slots used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[37]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[38]
            , (android.widget.Spinner) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[47]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Switch) bindings[32]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.Switch) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (android.widget.TextView) bindings[33]
            );
        // Clearing the tags removes the markers mapBindings used to find the bound views; the
        // id-only views from sViewsWithIds are not touched.
        this.activityCurrencyEt.setTag(null);
        this.activityPriceEt.setTag(null);
        this.activityStatusLayout.setTag(null);
        this.activityStatusText.setTag(null);
        this.basicLabel.setTag(null);
        this.cancelBtn.setTag(null);
        this.currencySpinner.setTag(null);
        this.dateText.setTag(null);
        this.descriptionText.setTag(null);
        this.durationText.setTag(null);
        this.maxParticipantsText.setTag(null);
        // The root and the hint layout are cast and stored here because this subclass, not the
        // superclass, holds those two fields.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintInputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[10];
        this.hintInputLayout.setTag(null);
        this.merchantIdEt.setTag(null);
        this.paidActivity.setTag(null);
        this.participantsLabel.setTag(null);
        this.payLabel.setTag(null);
        this.roomsLabel.setTag(null);
        this.shareLinkInfo.setTag(null);
        this.shareLinkText.setTag(null);
        this.startNowSwitch.setTag(null);
        this.titleText.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the root view
        // later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are the two cases in _internalCallbackOnClick: 1 opens the date
        // picker and 2 cancels the activity.
        mCallback2 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 2);
        // Runs last, after both relays exist, so the first bind can attach them; it replaces the
        // all-ones starting value of mDirtyFlags with 0x10.
        invalidateAll();
    }

    /**
     * Assigning exactly 0x10 is enough because 0x10 is contained in every mask executeBindings
     * tests (0x1b, 0x18, 0x19, 0x1a and 0x10), so the next pass rereads all data, rewrites every
     * view group and reattaches every listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules a pass of executeBindings rather than writing the views inline.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, including bit 0x4 from setViewCallback; only
     * executeBindings resets the bits to zero.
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
     * Routes a variable id to its typed setter: 26 goes to setViewCallback and 27 to setViewModel.
     * The casts throw ClassCastException if the value has a different type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setViewCallback((com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.DetailsCallback) variable);
        }
        else if (27 == variableId) {
            setViewModel((com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl) variable);
        }
        else {
            // Any other id leaves the binding unchanged and reports that this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the callback and marks bit 0x4, which none of the masks in executeBindings includes;
     * the click relays read mViewCallback at click time, so a new callback takes effect on the
     * very next click.
     */
    @Override
    public void setViewCallback(@Nullable com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.DetailsCallback ViewCallback) {
        this.mViewCallback = ViewCallback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that variable 26 changed, then requests a rebind.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Marks bit 0x8, which every data mask in executeBindings contains. Example: with flags 0x8,
     * the tests 0x8 & 0x18, 0x8 & 0x19 and 0x8 & 0x1a are all nonzero, so status, form fields and
     * the switch are reread from the new model and the LiveData observers move to it, while the
     * 0x10 listener group is skipped.
     */
    @Override
    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed LiveData changes; localFieldId is the slot given
     * to updateLiveDataRegistration, so 0 means activityData and 1 means startNowFlag. Returning
     * true makes the base class request a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActivityData((androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO>) object, fieldId);
            case 1 :
                return onChangeViewModelStartNowFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1. Example: flags 0x1 pass 0x1b and 0x19 but fail 0x18, 0x1a and
     * 0x10, so only the form fields are refreshed and the status views, switch and listeners stay
     * as they are.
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
     * Same pattern for startNowFlag with bit 0x2; flags 0x2 pass only 0x1b and 0x1a, so just the
     * switch's checked state is rebound.
     */
    private boolean onChangeViewModelStartNowFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelStartNowFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying the flags and zeroing them under the lock means a change that arrives while views
     * are being written sets fresh bits for another pass instead of being lost. Values are read
     * first, then views are written group by group; the locals start as null or false, so a
     * missing view model, LiveData or DTO pushes null or false into the matching views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double viewModelActivityDataAmount = null;
        java.lang.String viewModelActivityDataCurrency = null;
        java.lang.String viewModelActivityDataName = null;
        boolean viewModelStartNowFlagChecked = false;
        java.lang.Integer viewModelActivityDataDuration = null;
        java.lang.String viewModelActivityDataType = null;
        com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.DetailsCallback viewCallback = mViewCallback;
        java.lang.String viewModelActivityDataMerchantId = null;
        androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO> viewModelActivityData = null;
        com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
        java.lang.Long viewModelActivityDataStartDate = null;
        java.lang.String viewModelActivityDataRegistrationLink = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelStartNowFlag = null;
        java.lang.Boolean viewModelStartNowFlagGetValue = null;
        com.dallara.hpm.hypertalk_meeting_android.dashboard.repository.ActivityStatus viewModelActivityStatus = null;
        com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO viewModelActivityDataValue = null;
        java.lang.String viewModelActivityDataDescription = null;
        java.lang.Integer viewModelActivityDataMaxParticipants = null;


        // 0x1b is the union of the three read masks below, so all reads are skipped when only bit
        // 0x4 is dirty.
        if ((dirtyFlags & 0x1bL) != 0) {
            // activityStatus is read with a plain getter and is not observed, so it is refreshed
            // only on a full rebind (0x10) or a new view model (0x8), never by a LiveData change.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.activityStatus
                        viewModelActivityStatus = viewModel.getActivityStatus();
                    }
            }
            // activityData is reread when the view model changed, when its LiveData fired (0x1) or
            // on a full rebind.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.activityData
                        viewModelActivityData = viewModel.getActivityData();
                    }
                    // Points observer slot 0 at the LiveData just read, so that after a view model
                    // change later setValue calls on the new instance reach onFieldChange with
                    // localFieldId 0.
                    updateLiveDataRegistration(0, viewModelActivityData);

                    if (viewModelActivityData != null) {
                        // read viewModel.activityData.getValue()
                        viewModelActivityDataValue = viewModelActivityData.getValue();
                    }

                    // Fields are read only from a non-null DTO; without one every field local
                    // below stays null.
                    if (viewModelActivityDataValue != null) {
                        viewModelActivityDataName = viewModelActivityDataValue.getName();
                        viewModelActivityDataCurrency = viewModelActivityDataValue.getCurrency();
                        viewModelActivityDataRegistrationLink = viewModelActivityDataValue.getRegistrationLink();
                        viewModelActivityDataDuration = viewModelActivityDataValue.getDuration();
                        viewModelActivityDataMerchantId = viewModelActivityDataValue.getMerchantId();
                        viewModelActivityDataStartDate = viewModelActivityDataValue.getStartDate();
                        viewModelActivityDataMaxParticipants = viewModelActivityDataValue.getMaxParticipants();
                        viewModelActivityDataType = viewModelActivityDataValue.getType();
                        viewModelActivityDataDescription = viewModelActivityDataValue.getDescription();
                        viewModelActivityDataAmount = viewModelActivityDataValue.getAmount();
                    }
            }
            // Same steps for startNowFlag, using bit 0x2 and observer slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.startNowFlag
                        viewModelStartNowFlag = viewModel.getStartNowFlag();
                    }
                    // Re-registering on each pass of this group makes the switch follow the flag
                    // of whichever view model is current.
                    updateLiveDataRegistration(1, viewModelStartNowFlag);

                    if (viewModelStartNowFlag != null) {
                        // read viewModel.startNowFlag.getValue()
                        viewModelStartNowFlagGetValue = viewModelStartNowFlag.getValue();
                    }

                    // safeUnbox turns a null Boolean into false, so an unset flag shows the switch
                    // unchecked.
                    viewModelStartNowFlagChecked = ViewDataBinding.safeUnbox(viewModelStartNowFlagGetValue);
            }
        }
        // Writes the DTO fields into the form. The currency feeds both the currency text field and
        // the spinner selection, and the activity type feeds the hint, the link caption and,
        // together with the registration link, the shared link text.
        if ((dirtyFlags & 0x19L) != 0) {

            this.activityCurrencyEt.setText(viewModelActivityDataCurrency);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setPrice(this.activityPriceEt, viewModelActivityDataAmount);
            // The currencies array is loaded from resources on every pass of this group and passed
            // to the adapter together with the current currency.
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setEntries(this.currencySpinner, this.currencySpinner.getResources().getStringArray(com.dallara.hpm.hypertalk_meeting_android.R.array.currencies), viewModelActivityDataCurrency);
            // The start date arrives as a boxed Long that is null without a DTO, whereas
            // dateTextAttrChanged reads it back as a primitive long.
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setSelectedStartDate(this.dateText, viewModelActivityDataStartDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelActivityDataDescription);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setSelectedDuration(this.durationText, viewModelActivityDataDuration);
            // maxParticipantsText uses the same setSelectedDuration adapter as the duration field,
            // and its inverse listener reads it back with getSelectedDuration as well.
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setSelectedDuration(this.maxParticipantsText, viewModelActivityDataMaxParticipants);
            // The hint, the link caption and the shared link all depend on the same type string,
            // so a type change in the DTO updates all three in one pass.
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setHintByActivityType(this.hintInputLayout, viewModelActivityDataType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.merchantIdEt, viewModelActivityDataMerchantId);
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.constructLinkCopyText(this.shareLinkInfo, viewModelActivityDataType);
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.constructSharedLink(this.shareLinkText, viewModelActivityDataRegistrationLink, viewModelActivityDataType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelActivityDataName);
        }
        // Only a full invalidation enters this group, as after the constructor's invalidateAll; it
        // attaches the click relays and inverse listeners and sets the fixed label texts, none of
        // which reads the view model.
        if ((dirtyFlags & 0x10L) != 0) {

            // Each listener is a field of this class, so every full rebind attaches the same
            // instance again.
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setPriceListener(this.activityPriceEt, (androidx.databinding.InverseBindingListener)activityPriceAttrChanged);
            // Label texts come from string resources through capitalize and do not change with the
            // data.
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.capitalize(this.basicLabel, this.basicLabel.getResources().getString(com.dallara.hpm.hypertalk_meeting_android.R.string.basic_info));
            // cancelBtn gets mCallback2 and dateText gets mCallback1, matching the source ids
            // handled in _internalCallbackOnClick.
            this.cancelBtn.setOnClickListener(mCallback2);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.setInverseBindingListener(this.currencySpinner, (androidx.databinding.InverseBindingListener)currencySpinnerAttrChanged);
            this.dateText.setOnClickListener(mCallback1);
            // dateText carries both the click relay that opens the picker and the inverse listener
            // that copies its selected start date back into the DTO.
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.selectedStartDateSetListener(this.dateText, (androidx.databinding.InverseBindingListener)dateTextAttrChanged);
            // The text watcher calls descriptionTextAttrChanged on edits; the three null arguments
            // mean no extra before, on or after handlers are chained.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionTextAttrChanged);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.selectedDurationSetListener(this.durationText, (androidx.databinding.InverseBindingListener)durationTextAttrChanged);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.selectedDurationSetListener(this.maxParticipantsText, (androidx.databinding.InverseBindingListener)maxParticipantsTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.merchantIdEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, merchantIdEtAttrChanged);
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.capitalize(this.paidActivity, this.paidActivity.getResources().getString(com.dallara.hpm.hypertalk_meeting_android.R.string.paid_access));
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.capitalize(this.participantsLabel, this.participantsLabel.getResources().getString(com.dallara.hpm.hypertalk_meeting_android.R.string.participants));
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.capitalize(this.payLabel, this.payLabel.getResources().getString(com.dallara.hpm.hypertalk_meeting_android.R.string.pay_label));
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.capitalize(this.roomsLabel, this.roomsLabel.getResources().getString(com.dallara.hpm.hypertalk_meeting_android.R.string.rooms));
            // Checked changes on the switch go to startNowSwitchAttrChanged; no separate
            // OnCheckedChangeListener is added.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.startNowSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, startNowSwitchAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleTextAttrChanged);
        }
        // Status visibility and text are refreshed on a full rebind or a new view model only.
        if ((dirtyFlags & 0x18L) != 0) {

            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.visibilityByActivityStatus(this.activityStatusLayout, viewModelActivityStatus);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.textByActivityStatus(this.activityStatusText, viewModelActivityStatus);
        }
        // Runs on a full rebind, a new view model or a startNowFlag change.
        if ((dirtyFlags & 0x1aL) != 0) {

            // This adapter leaves the switch alone when it already has the requested state, so the
            // value written back by startNowSwitchAttrChanged, which sets bit 0x2 and causes
            // another pass, does not fire a second change event.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.startNowSwitch, viewModelStartNowFlagChecked);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each relay got in the constructor: 1 comes from dateText and 2
        // from cancelBtn. Each case copies mViewCallback into a local once so the null check and
        // the call use the same reference, and with no callback set the click does nothing. Any
        // other id matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewCallback
                com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.DetailsCallback viewCallback = mViewCallback;
                // viewCallback != null
                boolean viewCallbackJavaLangObjectNull = false;

                viewCallbackJavaLangObjectNull = (viewCallback) != (null);
                if (viewCallbackJavaLangObjectNull) {

                    viewCallback.openDatePicker();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewCallback
                com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.DetailsCallback viewCallback = mViewCallback;
                // viewCallback != null
                boolean viewCallbackJavaLangObjectNull = false;

                viewCallbackJavaLangObjectNull = (viewCallback) != (null);
                if (viewCallbackJavaLangObjectNull) {

                    viewCallback.cancelActivity();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener activityPriceAttrChanged = new InverseBindingListener() {
        // Runs when the price field reports an edit: reads the value with getPrice, then walks
        // view model, LiveData and current DTO, stopping without error at the first null, and
        // stores the amount on the DTO. The DTO is changed in place and activityData gets no new
        // value here, so this edit alone triggers no onFieldChange and no rebind of the other
        // fields.
        @Override
        public void onChange() {
            // Inverse of viewModel.activityData.amount
            java.lang.Double viewModelActivityDataAmount = com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.getPrice(activityPriceEt);
            // Read once into a local so every step of the walk uses the same view model even if
            // setViewModel runs meanwhile.
            com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.activityData()
            androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO> viewModelActivityData = null;
            // viewModel.activityData() != null
            boolean viewModelActivityDataJavaLangObjectNull = false;
            // viewModel.activityData().getValue()
            com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO viewModelActivityDataGetValue = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelActivityData = viewModel.getActivityData();

                viewModelActivityDataJavaLangObjectNull = (viewModelActivityData) != (null);
                if (viewModelActivityDataJavaLangObjectNull) {


                    viewModelActivityDataGetValue = viewModelActivityData.getValue();

                    // The target is the LiveData's value at edit time, so the edit lands on
                    // whichever DTO the view model holds now, not necessarily the one shown at the
                    // last rebind.
                    if (viewModelActivityDataGetValue != null) {
                        viewModelActivityDataGetValue.setAmount(((java.lang.Double) viewModelActivityDataAmount));
                    }
                }
            }
        }
    };
    /**
     * Copies the spinner's selection back into the DTO's currency, the same field executeBindings
     * writes into both the currency text and the spinner; the walk and its null stops match the
     * price listener.
     */
    private InverseBindingListener currencySpinnerAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.activityData.currency
            java.lang.String viewModelActivityDataCurrency = ((java.lang.String) com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.getSelectedValue(currencySpinner));
            com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.activityData()
            androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO> viewModelActivityData = null;
            // viewModel.activityData() != null
            boolean viewModelActivityDataJavaLangObjectNull = false;
            // viewModel.activityData().getValue()
            com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO viewModelActivityDataGetValue = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelActivityData = viewModel.getActivityData();

                viewModelActivityDataJavaLangObjectNull = (viewModelActivityData) != (null);
                if (viewModelActivityDataJavaLangObjectNull) {


                    viewModelActivityDataGetValue = viewModelActivityData.getValue();

                    if (viewModelActivityDataGetValue != null) {
                        viewModelActivityDataGetValue.setCurrency(((java.lang.String) viewModelActivityDataCurrency));
                    }
                }
            }
        }
    };
    private InverseBindingListener dateTextAttrChanged = new InverseBindingListener() {
        // The start date is read as a primitive long and stored through setStartDate on the
        // current DTO, mirroring setSelectedStartDate in executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewModel.activityData.startDate
            long viewModelActivityDataStartDate = com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.getSelectedStartDate(dateText);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.activityData()
            androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO> viewModelActivityData = null;
            // viewModel.activityData() != null
            boolean viewModelActivityDataJavaLangObjectNull = false;
            // viewModel.activityData().getValue()
            com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO viewModelActivityDataGetValue = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelActivityData = viewModel.getActivityData();

                viewModelActivityDataJavaLangObjectNull = (viewModelActivityData) != (null);
                if (viewModelActivityDataJavaLangObjectNull) {


                    viewModelActivityDataGetValue = viewModelActivityData.getValue();

                    if (viewModelActivityDataGetValue != null) {
                        viewModelActivityDataGetValue.setStartDate(viewModelActivityDataStartDate);
                    }
                }
            }
        }
    };
    private InverseBindingListener descriptionTextAttrChanged = new InverseBindingListener() {
        // Fired by the description text watcher on each change, so the DTO's description follows
        // the field edit by edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.activityData.description
            java.lang.String viewModelActivityDataDescription = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionText);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.activityData()
            androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO> viewModelActivityData = null;
            // viewModel.activityData() != null
            boolean viewModelActivityDataJavaLangObjectNull = false;
            // viewModel.activityData().getValue()
            com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO viewModelActivityDataGetValue = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelActivityData = viewModel.getActivityData();

                viewModelActivityDataJavaLangObjectNull = (viewModelActivityData) != (null);
                if (viewModelActivityDataJavaLangObjectNull) {


                    viewModelActivityDataGetValue = viewModelActivityData.getValue();

                    if (viewModelActivityDataGetValue != null) {
                        viewModelActivityDataGetValue.setDescription(((java.lang.String) viewModelActivityDataDescription));
                    }
                }
            }
        }
    };
    private InverseBindingListener durationTextAttrChanged = new InverseBindingListener() {
        // Reads the boxed Integer back with getSelectedDuration and stores it unchanged with
        // setDuration.
        @Override
        public void onChange() {
            // Inverse of viewModel.activityData.duration
            java.lang.Integer viewModelActivityDataDuration = com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.getSelectedDuration(durationText);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.activityData()
            androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO> viewModelActivityData = null;
            // viewModel.activityData() != null
            boolean viewModelActivityDataJavaLangObjectNull = false;
            // viewModel.activityData().getValue()
            com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO viewModelActivityDataGetValue = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelActivityData = viewModel.getActivityData();

                viewModelActivityDataJavaLangObjectNull = (viewModelActivityData) != (null);
                if (viewModelActivityDataJavaLangObjectNull) {


                    viewModelActivityDataGetValue = viewModelActivityData.getValue();

                    if (viewModelActivityDataGetValue != null) {
                        viewModelActivityDataGetValue.setDuration(viewModelActivityDataDuration);
                    }
                }
            }
        }
    };
    private InverseBindingListener maxParticipantsTextAttrChanged = new InverseBindingListener() {
        // Reads maxParticipantsText through the same getSelectedDuration adapter used for duration
        // and stores the result as maxParticipants.
        @Override
        public void onChange() {
            // Inverse of viewModel.activityData.maxParticipants
            java.lang.Integer viewModelActivityDataMaxParticipants = com.dallara.hpm.hypertalk_meeting_android.create_activity.base.view.BindingAdaptersKt.getSelectedDuration(maxParticipantsText);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.activityData()
            androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO> viewModelActivityData = null;
            // viewModel.activityData() != null
            boolean viewModelActivityDataJavaLangObjectNull = false;
            // viewModel.activityData().getValue()
            com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO viewModelActivityDataGetValue = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelActivityData = viewModel.getActivityData();

                viewModelActivityDataJavaLangObjectNull = (viewModelActivityData) != (null);
                if (viewModelActivityDataJavaLangObjectNull) {


                    viewModelActivityDataGetValue = viewModelActivityData.getValue();

                    if (viewModelActivityDataGetValue != null) {
                        viewModelActivityDataGetValue.setMaxParticipants(viewModelActivityDataMaxParticipants);
                    }
                }
            }
        }
    };
    private InverseBindingListener merchantIdEtAttrChanged = new InverseBindingListener() {
        // Stores merchantIdEt's current text on the DTO after each change.
        @Override
        public void onChange() {
            // Inverse of viewModel.activityData.merchantId
            java.lang.String viewModelActivityDataMerchantId = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(merchantIdEt);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.activityData()
            androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO> viewModelActivityData = null;
            // viewModel.activityData() != null
            boolean viewModelActivityDataJavaLangObjectNull = false;
            // viewModel.activityData().getValue()
            com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO viewModelActivityDataGetValue = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelActivityData = viewModel.getActivityData();

                viewModelActivityDataJavaLangObjectNull = (viewModelActivityData) != (null);
                if (viewModelActivityDataJavaLangObjectNull) {


                    viewModelActivityDataGetValue = viewModelActivityData.getValue();

                    if (viewModelActivityDataGetValue != null) {
                        viewModelActivityDataGetValue.setMerchantId(((java.lang.String) viewModelActivityDataMerchantId));
                    }
                }
            }
        }
    };
    private InverseBindingListener startNowSwitchAttrChanged = new InverseBindingListener() {
        // Unlike the other listeners, this one gives the LiveData a new value instead of mutating
        // a DTO. setValue must run on the main thread, which holds for a checked-change callback,
        // and it notifies observers, so onFieldChange marks 0x2 and the next pass calls setChecked
        // with the same state, which the adapter skips.
        @Override
        public void onChange() {
            // Inverse of viewModel.startNowFlag
            boolean viewModelStartNowFlag = startNowSwitch.isChecked();
            com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.startNowFlag
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelStartNowFlag1 = null;
            // viewModel.startNowFlag != null
            boolean viewModelStartNowFlag1JavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStartNowFlag1 = viewModel.getStartNowFlag();

                viewModelStartNowFlag1JavaLangObjectNull = (viewModelStartNowFlag1) != (null);
                if (viewModelStartNowFlag1JavaLangObjectNull) {




                    // The boolean from isChecked is boxed here, so this path never stores null in
                    // startNowFlag.
                    viewModelStartNowFlag1.setValue(((java.lang.Boolean) (viewModelStartNowFlag)));
                }
            }
        }
    };
    private InverseBindingListener titleTextAttrChanged = new InverseBindingListener() {
        // Copies titleText's text into the DTO's name on each change; like the other DTO edits, it
        // does not reassign activityData.
        @Override
        public void onChange() {
            // Inverse of viewModel.activityData.name
            java.lang.String viewModelActivityDataName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleText);
            com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.activityData()
            androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO> viewModelActivityData = null;
            // viewModel.activityData() != null
            boolean viewModelActivityDataJavaLangObjectNull = false;
            // viewModel.activityData().getValue()
            com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO viewModelActivityDataGetValue = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelActivityData = viewModel.getActivityData();

                viewModelActivityDataJavaLangObjectNull = (viewModelActivityData) != (null);
                if (viewModelActivityDataJavaLangObjectNull) {


                    viewModelActivityDataGetValue = viewModelActivityData.getValue();

                    if (viewModelActivityDataGetValue != null) {
                        viewModelActivityDataGetValue.setName(((java.lang.String) viewModelActivityDataName));
                    }
                }
            }
        }
    };
}
