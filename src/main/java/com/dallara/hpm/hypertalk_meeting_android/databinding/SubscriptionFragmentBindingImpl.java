/*
 * Shows the details of the selected subscription on the subscription screen. The binding observes
 * the view model's subscriptionSelected LiveData in local slot 0. When that value changes,
 * onFieldChange sets bit 0x1, and the next executeBindings call re-reads the current
 * SubscriptionDTO and writes its fields into eight text views. Setting a new view model sets bit
 * 0x2 and, on the next pass, re-registers the observation against that view model's LiveData.
 * Start and expiration dates go through convertFromIsoDate; the counts are turned into decimal
 * strings before being set as text.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;

public class SubscriptionFragmentBindingImpl extends SubscriptionFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns views that are found by id to slots 9–17; slots 0–8 come from tagged views,
        // namely the root and the eight text views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subscription, 9);
        sViewsWithIds.put(R.id.textView5, 10);
        sViewsWithIds.put(R.id.textView9, 11);
        sViewsWithIds.put(R.id.textView11, 12);
        sViewsWithIds.put(R.id.textView13, 13);
        sViewsWithIds.put(R.id.textView15, 14);
        sViewsWithIds.put(R.id.textView17, 15);
        sViewsWithIds.put(R.id.textView19, 16);
        sViewsWithIds.put(R.id.textView21, 17);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public SubscriptionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 18 slots, covering indexes 0–17 as used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SubscriptionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot, index 0, which
        // updateLiveDataRegistration later fills with subscriptionSelected.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.textView10.setTag(null);
        this.textView12.setTag(null);
        this.textView14.setTag(null);
        this.textView16.setTag(null);
        this.textView18.setTag(null);
        this.textView20.setTag(null);
        this.textView22.setTag(null);
        this.textView8.setTag(null);
        // Links the root view to this binding, so bind() on the same root can find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in the 0x7 mask, so the first pass, and any full invalidation,
                // recomputes and sets all eight text views.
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
        // Only property id 27 is accepted. Any other id returns false, and a value that is not a
        // SubscriptionViewModel (other than null) throws ClassCastException.
        if (27 == variableId) {
            setViewModel((com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.subscription.SubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only marks the change; the LiveData is not read or observed until the next binding pass.
     */
    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.subscription.SubscriptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other slot id returns false and
                // triggers no rebind.
                return onChangeViewModelSubscriptionSelected((androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.SubscriptionDTO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubscriptionSelected(androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.SubscriptionDTO> ViewModelSubscriptionSelected, int fieldId) {
        // LiveData changes arrive with field id 0. Returning true tells the base class the binding
        // is now dirty, and bit 0x1 makes the next pass re-read the value.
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
            // Copies and clears the mask under the lock, so a change that arrives during the pass
            // sets a bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubscriptionSelectedNumberOfActiveParticipantsJavaLangString = null;
        java.lang.String viewModelSubscriptionSelectedStartDate = null;
        java.lang.String viewModelSubscriptionSelectedNumberOfParticipantsJavaLangString = null;
        java.lang.String viewModelSubscriptionSelectedNumberOfHostsJavaLangString = null;
        java.lang.String viewModelSubscriptionSelectedNumberOfRoomsJavaLangString = null;
        java.lang.String viewModelSubscriptionSelectedStorageSizeJavaLangString = null;
        int viewModelSubscriptionSelectedNumberOfActiveParticipants = 0;
        java.lang.Integer viewModelSubscriptionSelectedNumberOfRooms = null;
        java.lang.Integer viewModelSubscriptionSelectedStorageSize = null;
        java.lang.Integer viewModelSubscriptionSelectedNumberOfHosts = null;
        java.lang.String viewModelSubscriptionSelectedName = null;
        androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.SubscriptionDTO> viewModelSubscriptionSelected = null;
        com.dallara.hpm.hypertalk_meeting_android.dashboard.model.SubscriptionDTO viewModelSubscriptionSelectedGetValue = null;
        java.lang.String viewModelSubscriptionSelectedExpirationDate = null;
        com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.subscription.SubscriptionViewModel viewModel = mViewModel;
        int viewModelSubscriptionSelectedNumberOfParticipants = 0;

        // 0x7 covers all three bits, so any change, whether to the LiveData value, the view model
        // or a full invalidation, recomputes every field.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the LiveData reference stays null, and every text below
                // falls back to its default.
                if (viewModel != null) {
                    // read viewModel.subscriptionSelected
                    viewModelSubscriptionSelected = viewModel.getSubscriptionSelected();
                }
                // Called even when the reference is null, so slot 0 always follows the current
                // view model's LiveData; later value changes then reach onFieldChange(0, …, 0).
                updateLiveDataRegistration(0, viewModelSubscriptionSelected);


                // getValue() may be null before any subscription has been posted; in that case the
                // DTO reads are skipped.
                if (viewModelSubscriptionSelected != null) {
                    // read viewModel.subscriptionSelected.getValue()
                    viewModelSubscriptionSelectedGetValue = viewModelSubscriptionSelected.getValue();
                }


                // If the DTO is null, every field keeps its default: Strings null, Integer counts
                // null and int counts 0. The conversions that follow turn null Integers into "0"
                // through safeUnbox. For example, a DTO whose getNumberOfRooms() returns null
                // shows "0" in textView22, while the name and dates stay null.
                if (viewModelSubscriptionSelectedGetValue != null) {
                    // read viewModel.subscriptionSelected.getValue().getExpirationDate()
                    viewModelSubscriptionSelectedExpirationDate = viewModelSubscriptionSelectedGetValue.getExpirationDate();
                    // read viewModel.subscriptionSelected.getValue().getNumberOfHosts()
                    viewModelSubscriptionSelectedNumberOfHosts = viewModelSubscriptionSelectedGetValue.getNumberOfHosts();
                    // read viewModel.subscriptionSelected.getValue().getStartDate()
                    viewModelSubscriptionSelectedStartDate = viewModelSubscriptionSelectedGetValue.getStartDate();
                    // read viewModel.subscriptionSelected.getValue().getName()
                    viewModelSubscriptionSelectedName = viewModelSubscriptionSelectedGetValue.getName();
                    // read viewModel.subscriptionSelected.getValue().getNumberOfRooms()
                    viewModelSubscriptionSelectedNumberOfRooms = viewModelSubscriptionSelectedGetValue.getNumberOfRooms();
                    // read viewModel.subscriptionSelected.getValue().getStorageSize()
                    viewModelSubscriptionSelectedStorageSize = viewModelSubscriptionSelectedGetValue.getStorageSize();
                    // read viewModel.subscriptionSelected.getValue().getNumberOfActiveParticipants()
                    viewModelSubscriptionSelectedNumberOfActiveParticipants = viewModelSubscriptionSelectedGetValue.getNumberOfActiveParticipants();
                    // read viewModel.subscriptionSelected.getValue().getNumberOfParticipants()
                    viewModelSubscriptionSelectedNumberOfParticipants = viewModelSubscriptionSelectedGetValue.getNumberOfParticipants();
                }


                // read (viewModel.subscriptionSelected.getValue().getNumberOfHosts()) + ("")
                viewModelSubscriptionSelectedNumberOfHostsJavaLangString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubscriptionSelectedNumberOfHosts));
                // read (viewModel.subscriptionSelected.getValue().getNumberOfRooms()) + ("")
                viewModelSubscriptionSelectedNumberOfRoomsJavaLangString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubscriptionSelectedNumberOfRooms));
                // read (viewModel.subscriptionSelected.getValue().getStorageSize()) + ("")
                viewModelSubscriptionSelectedStorageSizeJavaLangString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubscriptionSelectedStorageSize));
                // read (viewModel.subscriptionSelected.getValue().getNumberOfActiveParticipants()) + ("")
                viewModelSubscriptionSelectedNumberOfActiveParticipantsJavaLangString = java.lang.String.valueOf(viewModelSubscriptionSelectedNumberOfActiveParticipants);
                // read (viewModel.subscriptionSelected.getValue().getNumberOfParticipants()) + ("")
                viewModelSubscriptionSelectedNumberOfParticipantsJavaLangString = java.lang.String.valueOf(viewModelSubscriptionSelectedNumberOfParticipants);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Dates are passed as the raw strings from the DTO, possibly null, and
            // convertFromIsoDate decides how they are displayed.
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.convertFromIsoDate(this.textView10, viewModelSubscriptionSelectedStartDate);
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.convertFromIsoDate(this.textView12, viewModelSubscriptionSelectedExpirationDate);
            // From here on, textView14, 16, 18, 20 and 22 receive participants, active
            // participants, storage size, hosts and rooms, in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, viewModelSubscriptionSelectedNumberOfParticipantsJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView16, viewModelSubscriptionSelectedNumberOfActiveParticipantsJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView18, viewModelSubscriptionSelectedStorageSizeJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView20, viewModelSubscriptionSelectedNumberOfHostsJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView22, viewModelSubscriptionSelectedNumberOfRoomsJavaLangString);
            // The name is set as is, so the view receives null text when there is no DTO.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, viewModelSubscriptionSelectedName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.subscriptionSelected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
