/*
 * Keeps the three password fields in step with the view model's ChangePassword model in both
 * directions. executeBindings copies the current, new and confirm passwords from
 * viewModel.getChangePasswordModel() into the edit texts whenever a new view model or a full
 * invalidation is pending. On a full invalidation it also attaches one text watcher per field.
 * Each watcher's InverseBindingListener reads the field's current text and writes it back through
 * the matching ChangePassword setter, doing nothing when the view model or its model is null.
 * Changes made to the model directly are not observed, so the fields refresh only when
 * setViewModel or invalidateAll schedules a rebind.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallara.hpm.hypertalk_meeting_android.R;

/**
 * Concrete binding for change_password_fragment.
 */
public class ChangePasswordFragmentBindingImpl extends ChangePasswordFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that are found by id but carry no expression take slots 4 to 7 of the bindings
        // array; slots 1 to 3 are the bound edit texts and slot 0 is the root.
        sViewsWithIds.put(R.id.password_layout, 4);
        sViewsWithIds.put(R.id.new_password_layout, 5);
        sViewsWithIds.put(R.id.confirm_password_layout, 6);
        sViewsWithIds.put(R.id.submit, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private androidx.databinding.InverseBindingListener passwordEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Inverse of viewModel.changePasswordModel.getPassword
        @Override
        public void onChange() {
            // Called through the text watcher installed in executeBindings; getTextString returns
            // the field's current text as a String.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEt);
            com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.changepassword.ChangePasswordViewModel viewModel = mViewModel;
            // Both null checks make the edit a no-op, instead of an exception, while no view model
            // or no model is bound.
            if (viewModel != null && viewModel.getChangePasswordModel() != null) {
                viewModel.getChangePasswordModel().setPassword(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener newPasswordEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Inverse of viewModel.changePasswordModel.getNewPassword
        @Override
        public void onChange() {
            // Same write-back as for passwordEt, but into setNewPassword.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordEt);
            com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.changepassword.ChangePasswordViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getChangePasswordModel() != null) {
                viewModel.getChangePasswordModel().setNewPassword(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener confirmPasswordEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Inverse of viewModel.changePasswordModel.getConfirmPassword
        @Override
        public void onChange() {
            // Same write-back as for passwordEt, but into setConfirmPassword.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPasswordEt);
            com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.changepassword.ChangePasswordViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getChangePasswordModel() != null) {
                viewModel.getChangePasswordModel().setConfirmPassword(callbackArg_0);
            }
        }
    };


    public ChangePasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots in total: the root, three bound edit texts and four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChangePasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order: confirm text 3, confirm layout 6, new
        // text 2, new layout 5, current text 1, current layout 4, submit 7.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.Button) bindings[7]
            );
        this.confirmPasswordEt.setTag(null);
        this.newPasswordEt.setTag(null);
        this.passwordEt.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending flags with 0x2, which both the text branch (mask 0x3) and the
                // watcher branch test, so one pass redoes every binding.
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
        // Only id 27 is accepted; any other id returns false, telling the caller the layout has no
        // such variable.
        if (27 == variableId) {
            setViewModel((com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.changepassword.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.changepassword.ChangePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 reaches only the text branch: a new view model rewrites the three fields
            // but keeps the watchers already attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so flags set during this pass are
            // kept for the next one.
            mDirtyFlags = 0;
        }
        com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.changepassword.ChangePasswordViewModel viewModel = mViewModel;
        com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ChangePassword model = null;
        java.lang.String password = null;
        java.lang.String newPassword = null;
        java.lang.String confirmPassword = null;

        // Mask 0x3 covers both a new view model and a full invalidation; with a null view model or
        // a null model, all three strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.changePasswordModel
                    model = viewModel.getChangePasswordModel();
                }
                if (model != null) {
                    password = model.getPassword();
                    newPassword = model.getNewPassword();
                    confirmPassword = model.getConfirmPassword();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text already matches, so a
            // value that just came from the field is not written back to it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEt, password);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordEt, newPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordEt, confirmPassword);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Watchers are added only on full invalidation; setTextWatcher removes the watcher it
            // installed before, so repeated passes do not stack listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordEtandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
