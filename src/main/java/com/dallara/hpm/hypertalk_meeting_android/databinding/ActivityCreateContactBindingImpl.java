/*
 * Binds the create-contact form to its view model. Four text fields show the first name, last
 * name, email and phone of the object held in viewModel.contactData, the save button hands clicks
 * to the view callback's validateContactData, and isLoading switches between the form and a
 * progress bar. Setters and the LiveData observer only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views each bit
 * covers. Typed text goes back through four inverse listeners that write straight into the held
 * object.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallara.hpm.hypertalk_meeting_android.R;

/**
 * Concrete binding for activity_create_contact.
 */
public class ActivityCreateContactBindingImpl extends ActivityCreateContactBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the four TextInputLayouts to slots 8 to 11 of the bindings array; slots 0 to
     * 7 hold the views found by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input_first_name, 8);
        sViewsWithIds.put(R.id.input_last_name, 9);
        sViewsWithIds.put(R.id.input_email, 10);
        sViewsWithIds.put(R.id.input_phone_number, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Form container, visible only while isLoading is false.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    /**
     * Save button; its click listener is mCallback1.
     */
    @NonNull
    private final android.widget.Button mboundView6;
    /**
     * Visible only while isLoading is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    /**
     * Built once in the constructor with source id 1 and attached to the button on the setup pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Inverse of viewModel.contactData.getFirstName: the typed text is written into the held object.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.create_contact.CreateContactViewModelImpl viewModel = mViewModel;
            // When the view model, its LiveData or the held object is null, the typed text is kept
            // only in the field.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO> liveData = viewModel.getContactData();
                if (liveData != null && liveData.getValue() != null) {
                    // The object is changed in place and the LiveData gets no new value, so
                    // LiveData observers, this binding included, are not told, and the field is
                    // not rewritten while the user types.
                    liveData.getValue().setFirstName(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Inverse of viewModel.contactData.getLastName: the typed text is written into the held object.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.create_contact.CreateContactViewModelImpl viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO> liveData = viewModel.getContactData();
                if (liveData != null && liveData.getValue() != null) {
                    liveData.getValue().setLastName(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Inverse of viewModel.contactData.getEmail: the typed text is written into the held object.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.create_contact.CreateContactViewModelImpl viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO> liveData = viewModel.getContactData();
                if (liveData != null && liveData.getValue() != null) {
                    liveData.getValue().setEmail(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Inverse of viewModel.contactData.getPhone: the typed text is written into the held object.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.create_contact.CreateContactViewModelImpl viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO> liveData = viewModel.getContactData();
                if (liveData != null && liveData.getValue() != null) {
                    liveData.getValue().setPhone(callbackArg_0);
                }
            }
        }
    };


    public ActivityCreateContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 12-slot array, indices 0 to 7 from view
        // tags and 8 to 11 from sViewsWithIds; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCreateContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, whose only slot, 0, holds the contactData
        // LiveData. The layouts go in as email (10), first name (8), last name (9) and phone (11),
        // the order the parent constructor takes them in.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find this view; each bound view below gets the same
        // treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on that view returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, in which the setup bit attaches the watchers and click
        // listener and loads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all pending bits with just the setup bit. Example: executeBindings
                // then sees 0x10, and 0x10 & 0x12 = 0x10 and 0x10 & 0x15 = 0x10, so every block
                // runs and the whole screen is refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, read under the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its setter; ids other than 11, 26 and 27 return false and change
        // nothing.
        if (11 == variableId) {
            // The cast unboxes, so id 11 needs a non-null Boolean; null throws
            // NullPointerException.
            setIsLoading((boolean) variable);
        }
        else if (26 == variableId) {
            setViewCallback((com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.create_contact.CreateContactView) variable);
        }
        else if (27 == variableId) {
            setViewModel((com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.create_contact.CreateContactViewModelImpl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // Bit 0x2 only falls in the 0x12 mask, so a loading change refreshes the visibility of
            // the form and progress bar and nothing else.
            mDirtyFlags |= 0x2L;
        }
        // Tells property observers of this binding that the value under id 11 changed, the same id
        // setVariable maps to this setter.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewCallback(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.create_contact.CreateContactView ViewCallback) {
        // No dirty bit or rebind: the callback is read only when the button is clicked, so a new
        // one is used from the next click on.
        this.mViewCallback = ViewCallback;
    }
    @Override
    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.create_contact.CreateContactViewModelImpl ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in the 0x15 mask, so the next pass reads contactData from the new view
            // model, moves the LiveData observation to it and rewrites all four fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; a change in any other slot is ignored, and false
        // means no rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelContactData((androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelContactData(androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO> ViewModelContactData, int fieldId) {
        // Only a fieldId of 0 marks contactData dirty as bit 0x1 and returns true so a rebind
        // follows; other ids are ignored.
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
            // Takes and clears the bits in one locked step, so a bit set by a setter during this
            // pass survives for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once, so the whole pass works from one value even if a setter runs
        // meanwhile.
        final boolean isLoading = mIsLoading;
        final com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.create_contact.CreateContactViewModelImpl viewModel = mViewModel;
        boolean isNotLoading = false;
        androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO> liveData = null;
        com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO dto = null;
        java.lang.String value0 = null;
        java.lang.String value1 = null;
        java.lang.String value2 = null;
        java.lang.String value3 = null;

        // 0x12 is isLoading (0x2) or setup (0x10).
        if ((dirtyFlags & 0x12L) != 0) {
                isNotLoading = !isLoading;
        }
        // 0x15 is contactData (0x1), viewModel (0x4) or setup (0x10). Example: after only
        // setViewModel the bits are 0x4; 0x4 & 0x12 = 0 leaves visibility alone, while 0x4 & 0x15
        // = 0x4 reloads the fields.
        if ((dirtyFlags & 0x15L) != 0) {
            if (viewModel != null) {
                // read viewModel.contactData
                liveData = viewModel.getContactData();
            }
            // Points observation slot 0 at this LiveData, or drops it when the LiveData is null;
            // later changes arrive as onFieldChange(0, ...). LiveData is observed only while the
            // binding has a lifecycle owner.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                dto = liveData.getValue();
            }
            // With no view model, LiveData or held object, all four strings stay null and the
            // fields are given null text.
            if (dto != null) {
                value0 = dto.getFirstName();
                value1 = dto.getLastName();
                value2 = dto.getEmail();
                value3 = dto.getPhone();
            }
        }
        // Only invalidateAll sets 0x10, so the watchers and click listener are attached on the
        // first pass and after each invalidateAll, not on every change.
        if ((dirtyFlags & 0x10L) != 0) {
            // Setup only: the text watchers and the save button.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            this.mboundView6.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The form and the progress bar get opposite booleans.
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setVisible(this.mboundView1, isNotLoading);
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setVisible(this.mboundView7, isLoading);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The adapter skips the update when the field already shows the same text, with null
            // counting as empty, so a pass after typing does not reset the text or cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, value0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, value1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, value2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, value3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId goes unchecked because mCallback1, with id 1, is the only click source; with no
        // callback set the click does nothing.
        com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.create_contact.CreateContactView viewCallback = mViewCallback;
        if (viewCallback != null) {
            viewCallback.validateContactData();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contactData
        flag 1 (0x2L): isLoading
        flag 2 (0x4L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
