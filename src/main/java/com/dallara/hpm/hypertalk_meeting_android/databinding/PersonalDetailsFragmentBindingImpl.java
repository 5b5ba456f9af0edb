/*
 * Concrete binding for the personal details form: it fills five text fields from
 * viewModel.userData and, for four of them, copies user edits back through InverseBindingListener
 * instances. Views come from a thirteen-slot array built by mapBindings: the root ScrollView is in
 * slot 0, the edit texts in slots 1 to 5 and the id-only views in slots 6 to 12. Two dirty bits
 * steer executeBindings: 0x1, raised by setViewModel, rewrites the texts, and 0x2, set by
 * invalidateAll, rewrites the texts and installs the text watchers. Each pass copies and clears
 * the flags under the object lock before touching any view.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dallara.hpm.hypertalk_meeting_android.R;

public class PersonalDetailsFragmentBindingImpl extends PersonalDetailsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no expression are found by id and stored at the given slot;
        // email_layout and merchant_id take their ids from ro.hpm.hypertalk.webmeeting.R, and the
        // others from this package's R.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.personaldetails, 6);
        sViewsWithIds.put(R.id.first_name_layout, 7);
        sViewsWithIds.put(R.id.last_name_layout, 8);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.email_layout, 9);
        sViewsWithIds.put(R.id.phone_layout, 10);
        sViewsWithIds.put(R.id.merchant_id_info, 11);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.merchant_id, 12);
    }
    /**
     * Root of the layout in slot 0, held so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Two-way path for the first name: when firstNameText changes, its current text is written to
     * viewModel.userData.firstName. mViewModel is read once into a local, and if either the model
     * or its user data is null, the edit is dropped without error; nothing is written back to the
     * view here.
     */
    private androidx.databinding.InverseBindingListener firstNameTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userData.firstName
            //         is viewModel.userData.setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getUserData()
            com.dallara.hpm.hypertalk_meeting_android.models.UserInfo viewModelUserData = null;
            // viewModel
            com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.personaldetails.PersonalDetailsViewModel viewModel = mViewModel;
            // viewModel.getUserData() != null
            boolean viewModelUserDataJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserData = viewModel.getUserData();

                viewModelUserDataJavaLangObjectNull = (viewModelUserData) != (null);
                if (viewModelUserDataJavaLangObjectNull) {




                    // The cast does nothing to a String, so setFirstName receives the text as the
                    // view reports it, an empty string for an empty field.
                    viewModelUserData.setFirstName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the first name listener, copying lastNameText into userData.lastName.
     */
    private androidx.databinding.InverseBindingListener lastNameTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userData.lastName
            //         is viewModel.userData.setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getUserData()
            com.dallara.hpm.hypertalk_meeting_android.models.UserInfo viewModelUserData = null;
            // viewModel
            com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.personaldetails.PersonalDetailsViewModel viewModel = mViewModel;
            // viewModel.getUserData() != null
            boolean viewModelUserDataJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserData = viewModel.getUserData();

                viewModelUserDataJavaLangObjectNull = (viewModelUserData) != (null);
                if (viewModelUserDataJavaLangObjectNull) {




                    viewModelUserData.setLastName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, copying merchantIdEt into userData.merchantId; the layout field named
     * merchantId is not the source of this text.
     */
    private androidx.databinding.InverseBindingListener merchantIdEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userData.merchantId
            //         is viewModel.userData.setMerchantId((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(merchantIdEt);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getUserData()
            com.dallara.hpm.hypertalk_meeting_android.models.UserInfo viewModelUserData = null;
            // viewModel
            com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.personaldetails.PersonalDetailsViewModel viewModel = mViewModel;
            // viewModel.getUserData() != null
            boolean viewModelUserDataJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserData = viewModel.getUserData();

                viewModelUserDataJavaLangObjectNull = (viewModelUserData) != (null);
                if (viewModelUserDataJavaLangObjectNull) {




                    viewModelUserData.setMerchantId(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for phoneText and userData.phone. Email has no such listener, so this binding
     * never copies edits in emailText back.
     */
    private androidx.databinding.InverseBindingListener phoneTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userData.phone
            //         is viewModel.userData.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getUserData()
            com.dallara.hpm.hypertalk_meeting_android.models.UserInfo viewModelUserData = null;
            // viewModel
            com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.personaldetails.PersonalDetailsViewModel viewModel = mViewModel;
            // viewModel.getUserData() != null
            boolean viewModelUserDataJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserData = viewModel.getUserData();

                viewModelUserDataJavaLangObjectNull = (viewModelUserData) != (null);
                if (viewModelUserDataJavaLangObjectNull) {




                    viewModelUserData.setPhone(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public PersonalDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        // Thirteen slots, 0 to 12, matching the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PersonalDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a fixed slot for the base constructor parameter in the same position,
        // for example emailLayout from slot 9 and emailText from slot 3. The slots must agree with
        // sViewsWithIds and the layout's binding tags; a mismatched slot either hands over the
        // wrong view or fails the cast.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            );
        // The tags that located these views are not needed once the references are held, so they
        // are cleared; setRootTag then marks the root as belonging to this binding.
        this.emailText.setTag(null);
        this.firstNameText.setTag(null);
        this.lastNameText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.merchantIdEt.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        // invalidateAll queues the first pass with bit 0x2, so the watchers are installed even if
        // no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 rather than OR-ing it in; 0x2 selects both the text
                // block (mask 0x3) and the watcher block (mask 0x2).
                mDirtyFlags = 0x2L;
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
        // Only id 27 is accepted. A value that is not a PersonalDetailsViewModel throws
        // ClassCastException, while null passes the cast.
        if (27 == variableId) {
            setViewModel((com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.personaldetails.PersonalDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.personaldetails.PersonalDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x1 alone reruns the text block but not the watcher block: with flags 0x1, 0x1 & 0x3
        // = 0x1, so the texts are rewritten, and 0x1 & 0x2 = 0, so the watchers are left as they
        // are.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding hear property 27 before the rebind is queued.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is observed here (localFieldCount 0), so no field change is reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a setViewModel call during the
            // pass raises a bit for a following pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserDataMerchantId = null;
        // mViewModel is read once into a local, so the whole pass uses one model even if
        // setViewModel runs meanwhile.
        com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.personaldetails.PersonalDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelUserDataFirstName = null;
        java.lang.String viewModelUserDataLastName = null;
        java.lang.String viewModelUserDataPhone = null;
        java.lang.String viewModelUserDataEmail = null;
        com.dallara.hpm.hypertalk_meeting_android.models.UserInfo viewModelUserData = null;

        // Values are read once per pass. userData itself is not observed, so the fields refresh
        // only when setViewModel or invalidateAll schedules another pass. A null view model or
        // null userData leaves all five strings null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.userData
                    viewModelUserData = viewModel.getUserData();
                }


                if (viewModelUserData != null) {
                    // read viewModel.userData.merchantId
                    viewModelUserDataMerchantId = viewModelUserData.getMerchantId();
                    // read viewModel.userData.firstName
                    viewModelUserDataFirstName = viewModelUserData.getFirstName();
                    // read viewModel.userData.lastName
                    viewModelUserDataLastName = viewModelUserData.getLastName();
                    // read viewModel.userData.phone
                    viewModelUserDataPhone = viewModelUserData.getPhone();
                    // read viewModel.userData.email
                    viewModelUserDataEmail = viewModelUserData.getEmail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the content is unchanged, so
            // text that came from the user and was copied back by an inverse listener is not
            // pushed into the view again. A null string clears a field that has text; with no view
            // model, for example, all five fields end up empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, viewModelUserDataEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameText, viewModelUserDataFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameText, viewModelUserDataLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.merchantIdEt, viewModelUserDataMerchantId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewModelUserDataPhone);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // setTextWatcher leaves the three plain callbacks null and wires the inverse listener,
            // so each text change in these four fields calls the matching listener above. The
            // adapter replaces the watcher it installed before, and this block runs only when bit
            // 0x2 is set, so later setViewModel passes keep the watchers from the first pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.merchantIdEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, merchantIdEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextandroidTextAttrChanged);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
