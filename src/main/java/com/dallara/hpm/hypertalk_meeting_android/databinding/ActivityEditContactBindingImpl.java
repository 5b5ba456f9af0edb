/*
 * Keeps the edit-contact screen's views and its view model in sync in both directions.
 * executeBindings reads the first name, last name, email and phone of the contact held in the view
 * model's contactData LiveData and pushes them into four edit fields, and shows either the form
 * container or the progress bar depending on isLoading. The four inverse listeners go the other
 * way: each copies its field's current text back into the same contact object through a setter.
 * The setters and the LiveData observer only raise bits in mDirtyFlags and request a rebind;
 * executeBindings later consumes those bits and refreshes only the views that depend on them.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.edit_contact.EditContactActivity;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.edit_contact.EditContactViewModelImpl;

import ro.hpm.hypertalk.webmeeting.R;

/**
 * Concrete binding for the edit-contact layout; the views that are public on the parent class are
 * handed to its constructor, while views referenced only by bindings are held here as private
 * fields.
 */
public class ActivityEditContactBindingImpl extends ActivityEditContactBinding  {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots in the bindings array for views found by id rather than by
     * binding tag: slots 9 to 13, above the tagged slots 0 to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input_first_name, 9);
        sViewsWithIds.put(R.id.input_last_name, 10);
        sViewsWithIds.put(R.id.input_email, 11);
        sViewsWithIds.put(R.id.input_phone_number, 12);
        sViewsWithIds.put(R.id.groups_list_rv, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Form container whose visibility follows the inverse of isLoading; the root container above
     * it is stored only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView6;
    /**
     * Loading indicator that is shown while isLoading is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView8;
    // listeners
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Copies the first-name field text into the current contact; if the view model, its
        // contactData, or the contact value is null at any step, the typed text is not stored
        // anywhere.
        @Override
        public void onChange() {
            // Inverse of EditContactViewModelImpl.contactData.firstName
            //         is contactData.setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // EditContactViewModelImpl
            EditContactViewModelImpl viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // EditContactViewModelImpl.contactData
            androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO> viewModelContactData = null;
            // viewModel.contactData.getValue()
            com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO viewModelContactDataGetValue = null;
            // viewModel.contactData != null
            boolean viewModelContactDataJavaLangObjectNull = false;
            // contactData != null
            boolean contactDataJavaLangObjectNull = false;
            // contactData
            com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO contactData = null;



            // The view model is read once into a local so a concurrent setViewModel cannot swap it
            // between the null check and its use.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // contactData itself may be null, so it is checked separately from the view model.
                viewModelContactData = viewModel.getContactData();

                viewModelContactDataJavaLangObjectNull = (viewModelContactData) != (null);
                if (viewModelContactDataJavaLangObjectNull) {




                    // The LiveData may hold no value yet, for example before the contact has
                    // loaded.
                    viewModelContactDataGetValue = viewModelContactData.getValue();

                    contactDataJavaLangObjectNull = (viewModelContactDataGetValue) != (null);
                    if (contactDataJavaLangObjectNull) {




                        contactData = viewModelContactDataGetValue;
                        // Mutates the contact object in place without calling setValue, so the
                        // LiveData does not re-emit and this listener does not itself cause the
                        // fields to be rebound.
                        contactData.setFirstName(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same null-guarded path as the first-name listener, writing the last-name field into
     * setLastName.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of EditContactViewModelImpl.contactData.lastName
            //         is contactData.setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // EditContactViewModelImpl
            EditContactViewModelImpl viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // EditContactViewModelImpl.contactData
            androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO> viewModelContactData = null;
            // viewModel.contactData.getValue()
            com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO viewModelContactDataGetValue = null;
            // viewModel.contactData != null
            boolean viewModelContactDataJavaLangObjectNull = false;
            // contactData != null
            boolean contactDataJavaLangObjectNull = false;
            // contactData
            com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO contactData = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContactData = viewModel.getContactData();

                viewModelContactDataJavaLangObjectNull = (viewModelContactData) != (null);
                if (viewModelContactDataJavaLangObjectNull) {




                    viewModelContactDataGetValue = viewModelContactData.getValue();

                    contactDataJavaLangObjectNull = (viewModelContactDataGetValue) != (null);
                    if (contactDataJavaLangObjectNull) {




                        contactData = viewModelContactDataGetValue;
                        contactData.setLastName(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same null-guarded path, writing the email field text into setEmail.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of EditContactViewModelImpl.contactData.email
            //         is contactData.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // EditContactViewModelImpl
            EditContactViewModelImpl viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // EditContactViewModelImpl.contactData
            androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO> viewModelContactData = null;
            // viewModel.contactData.getValue()
            com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO viewModelContactDataGetValue = null;
            // viewModel.contactData != null
            boolean viewModelContactDataJavaLangObjectNull = false;
            // contactData != null
            boolean contactDataJavaLangObjectNull = false;
            // contactData
            com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO contactData = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContactData = viewModel.getContactData();

                viewModelContactDataJavaLangObjectNull = (viewModelContactData) != (null);
                if (viewModelContactDataJavaLangObjectNull) {




                    viewModelContactDataGetValue = viewModelContactData.getValue();

                    contactDataJavaLangObjectNull = (viewModelContactDataGetValue) != (null);
                    if (contactDataJavaLangObjectNull) {




                        contactData = viewModelContactDataGetValue;
                        contactData.setEmail(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same null-guarded path, writing the phone field text into setPhone.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of EditContactViewModelImpl.contactData.phone
            //         is contactData.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // EditContactViewModelImpl
            EditContactViewModelImpl viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // EditContactViewModelImpl.contactData
            androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO> viewModelContactData = null;
            // viewModel.contactData.getValue()
            com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO viewModelContactDataGetValue = null;
            // viewModel.contactData != null
            boolean viewModelContactDataJavaLangObjectNull = false;
            // contactData != null
            boolean contactDataJavaLangObjectNull = false;
            // contactData
            com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO contactData = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContactData = viewModel.getContactData();

                viewModelContactDataJavaLangObjectNull = (viewModelContactData) != (null);
                if (viewModelContactDataJavaLangObjectNull) {




                    viewModelContactDataGetValue = viewModelContactData.getValue();

                    contactDataJavaLangObjectNull = (viewModelContactDataGetValue) != (null);
                    if (contactDataJavaLangObjectNull) {




                        contactData = viewModelContactDataGetValue;
                        contactData.setPhone(callbackArg_0);
                    }
                }
            }
        }
    };

    /**
     * Creates the 14-slot bindings array (indices 0 to 13) by walking the root view, then
     * delegates to the private constructor that casts each slot.
     */
    public ActivityEditContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Index layout used here: 0 and 1 are the two containers, 2 and 7 the header texts, 3 to 6 the
     * edit fields, 8 the progress bar, 9 to 12 the input layouts and 13 the groups list.
     */
    private ActivityEditContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field slot, used for the contactData LiveData at local
        // field id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            );
        // Tags that were used to locate these views are cleared after mapping, so the views carry
        // no leftover binding tag.
        this.basicInfoTv.setTag(null);
        this.groupsInfoTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        // Associates this binding with the root view so the binding can later be found from that
        // view.
        setRootTag(root);
        // Schedules the first full binding pass; without it the fields, headers and text watchers
        // would never be set up.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x10, the flag that every branch in executeBindings tests, so
     * the next pass refreshes everything including the one-time text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any nonzero dirty bit means a rebind is still owed; the check runs under the lock shared
     * with the setters.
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
     * Dispatches a generic variable id to its typed setter: 26 to setViewCallback, 11 to
     * setIsLoading and 27 to setViewModel; the casts throw if a value of the wrong type is passed
     * for that id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setViewCallback((com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.edit_contact.EditContactActivity) variable);
        }
        else if (11 == variableId) {
            setIsLoading((boolean) variable);
        }
        else if (27 == variableId) {
            setViewModel((com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.edit_contact.EditContactViewModelImpl) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the callback without marking any dirty bit or requesting a rebind, because no
     * expression in executeBindings reads it.
     */
    public void setViewCallback(@Nullable EditContactActivity ViewCallback) {
        this.mViewCallback = ViewCallback;
    }
    /**
     * Raises bit 0x4, which executeBindings tests with mask 0x14 to refresh the two visibility
     * bindings.
     */
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of the isLoading property (id 11) before scheduling the rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Raises bit 0x8; executeBindings tests it with mask 0x19 to re-read contactData from the new
     * view model and re-register the observer on it.
     */
    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.edit_contact.EditContactViewModelImpl ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Invoked when an observed local field reports a change; only slot 0, the contactData
     * LiveData, is registered here, and any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContactData((androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 so that the next pass re-reads the contact values; returning true tells the
     * caller that a rebind is needed.
     */
    private boolean onChangeViewModelContactData(androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO> ViewModelContactData, int fieldId) {
        // Only field id 0, the whole-object change reported for a LiveData value update, is
        // handled; any other id is ignored.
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
        // Flags are copied and reset under the lock, so changes that arrive during this pass set
        // fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are snapshotted so every branch below works with the same values even if
        // a setter runs concurrently.
        final boolean isLoading = mIsLoading;
        final com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.edit_contact.EditContactViewModelImpl viewModel = mViewModel;
        boolean isNotLoading = false;
        java.lang.String viewModelContactDataPhone = null;
        java.lang.String viewModelContactDataFirstName = null;
        com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO viewModelContactDataGetValue = null;
        androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO> viewModelContactData = null;
        java.lang.String viewModelContactDataEmail = null;
        java.lang.String viewModelContactDataLastName = null;

        // Mask 0x14 combines full invalidation (0x10) with isLoading (0x4); for example a
        // setIsLoading(true) call leaves 0x4, so isNotLoading becomes false.
        if ((dirtyFlags & 0x14L) != 0) {
                isNotLoading = !isLoading;
        }
        // Mask 0x19 covers full invalidation, a new view model (0x8) and a contactData value
        // change (0x1); any of them re-reads all four contact fields.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contactData
                    viewModelContactData = viewModel.getContactData();
                }
            // Runs even when contactData is null, which detaches the observer from any previously
            // registered LiveData so a replaced view model stops driving this screen.
            updateLiveDataRegistration(0, viewModelContactData);


            if (viewModelContactData != null) {
                // read viewModel.contactData.getValue()
                viewModelContactDataGetValue = viewModelContactData.getValue();
            }


            // With no contact value, all four strings stay null, and the fields are then set to
            // null text below.
            if (viewModelContactDataGetValue != null) {
                // read viewModel.contactData.getValue().phone
                viewModelContactDataPhone = viewModelContactDataGetValue.getPhone();
                // read viewModel.contactData.getValue().firstName
                viewModelContactDataFirstName = viewModelContactDataGetValue.getFirstName();
                // read viewModel.contactData.getValue().lastName
                viewModelContactDataLastName = viewModelContactDataGetValue.getLastName();
                // read viewModel.contactData.getValue().email
                viewModelContactDataEmail = viewModelContactDataGetValue.getEmail();
            }
        }
        // Only a full invalidation installs the header texts and text watchers; the listeners
        // never change, so reinstalling them on each pass is unnecessary.
        if ((dirtyFlags & 0x10L) != 0) {

            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.capitalize(this.basicInfoTv, this.basicInfoTv.getResources().getString(com.dallara.hpm.hypertalk_meeting_android.R.string.basic_info));
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.capitalize(this.groupsInfoTv, this.groupsInfoTv.getResources().getString(com.dallara.hpm.hypertalk_meeting_android.R.string.groups_info));
            // Only the after-change inverse listener is attached; the three null arguments leave
            // the before, during and after text hooks unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
        }
        // Two views bind to opposite values of isLoading, so exactly one of the form and the
        // progress bar is requested visible.
        if ((dirtyFlags & 0x14L) != 0) {

            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setVisible(this.mboundView1, isNotLoading);
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setVisible(this.mboundView8, isLoading);
        }
        // The TextViewBindingAdapter setText call skips views whose text already matches, which
        // avoids resetting the cursor when the inverse listener has just written the same value
        // back.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelContactDataFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelContactDataLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelContactDataEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelContactDataPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contactData
        flag 2 (0x4L): isLoading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
