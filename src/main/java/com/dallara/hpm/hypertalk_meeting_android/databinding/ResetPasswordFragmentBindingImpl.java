/*
 * Binds the reset-password screen to a ResetPasswordViewModel. The two password fields are two-way
 * bound to the view model's ResetPassword: executeBindings copies getNewPassword and
 * getConfirmPassword into passwordEt and confirmPasswordEt, and the two inverse listeners write
 * typed text back through the matching setters. Both back controls end in viewModel.goBack.
 * Setters and invalidateAll set bits in mDirtyFlags under the object lock and request a rebind;
 * executeBindings takes and clears those bits, then decides what to refresh.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.resetpassword.ResetPasswordViewModel;
import com.dallara.hpm.hypertalk_meeting_android.models.ResetPassword;

public class ResetPasswordFragmentBindingImpl extends ResetPasswordFragmentBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with an id but no bound expression; each value is the view's slot in the bindings
     * array, after the bound views in slots 0 to 4, which is why mapBindings is asked for 11
     * slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.self_made_toolbar, 5);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.top_title, 6);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.top_subtitle, 7);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.password_layout, 8);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.confirm_password_layout, 9);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.submit, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mBackBtnCallback;
    /**
     * Both click listeners are built once in the constructor with this binding as their Listener,
     * and are attached in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mBackFromLoginCallback;
    // listeners
    private InverseBindingListener confirmPasswordInverseListener = new InverseBindingListener() {
        // Runs on text changes in confirmPasswordEt once the watcher is attached; the current text
        // is read before the view model is checked.
        @Override
        public void onChange() {
            // Inverse of viewModel.getResetPassword().getConfirmPassword()
            //         is viewModel.getResetPassword().setConfirmPassword((java.lang.String) x)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPasswordEt);
            // localize variables for thread safety
            // viewModel
            ResetPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getResetPassword()
            ResetPassword viewModelResetPassword = null;
            // viewModel.getResetPassword() != null
            boolean viewModelResetPasswordJavaLangObjectNull = false;



            // If the view model or its ResetPassword is null, the typed text is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelResetPassword = viewModel.getResetPassword();

                viewModelResetPasswordJavaLangObjectNull = (viewModelResetPassword) != (null);
                if (viewModelResetPasswordJavaLangObjectNull) {




                    // No dirty bit is set here and nothing is observed, so this write does not by
                    // itself cause a rebind.
                    viewModelResetPassword.setConfirmPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same null-guarded path as the confirm listener, for passwordEt and setNewPassword.
     */
    private InverseBindingListener passwordInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getResetPassword().getNewPassword()
            //         is viewModel.getResetPassword().setNewPassword((java.lang.String) x)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEt);
            // localize variables for thread safety
            // viewModel
            ResetPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getResetPassword()
            ResetPassword viewModelResetPassword = null;
            // viewModel.getResetPassword() != null
            boolean viewModelResetPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelResetPassword = viewModel.getResetPassword();

                viewModelResetPasswordJavaLangObjectNull = (viewModelResetPassword) != (null);
                if (viewModelResetPasswordJavaLangObjectNull) {




                    viewModelResetPassword.setNewPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ResetPasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ResetPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of ResetPasswordFragmentBinding's constructor, not
        // the slot order: slot 4 comes first, then slot 1. The 0 is the count of observed local
        // fields, which is why onFieldChange handles nothing.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Bound views have their tags cleared once mapBindings has placed them in the array.
        this.backBtn.setTag(null);
        this.backFromLogin.setTag(null);
        this.confirmPasswordEt.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordEt.setTag(null);
        // Ties this binding to its root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mBackBtnCallback = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 2);
        // The number passed with this matches the sourceId case run in _internalCallbackOnClick: 2
        // for backBtn, 1 for backFromLogin.
        mBackFromLoginCallback = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 rather than ORing. 0x2 attaches the listeners and
                // also lies inside the 0x3 mask, so the text is reread as well.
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
        // Only 27 is accepted, as the view-model variable; any other id returns false.
        if (27 == variableId) {
            setViewModel((com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.resetpassword.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.resetpassword.ResetPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 refreshes only the text; listeners attached under 0x2 stay in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, later edits to ResetPassword reach the views only when
        // setViewModel or invalidateAll runs again.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits for another pass, rather than being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelResetPasswordConfirmPassword = null;
        com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.resetpassword.ResetPasswordViewModel viewModel = mViewModel;
        java.lang.String viewModelResetPasswordNewPassword = null;
        com.dallara.hpm.hypertalk_meeting_android.models.ResetPassword viewModelResetPassword = null;

        // Example: after setViewModel alone the flags are 0x1. 0x1 & 0x3 is 1, so the strings are
        // read; 0x1 & 0x2 is 0, so the listeners are not set again.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model or ResetPassword leaves both strings null, and those nulls are
                // still pushed into the fields below.
                if (viewModel != null) {
                    // read viewModel.getResetPassword()
                    viewModelResetPassword = viewModel.getResetPassword();
                }


                if (viewModelResetPassword != null) {
                    // read viewModel.getResetPassword().getConfirmPassword()
                    viewModelResetPasswordConfirmPassword = viewModelResetPassword.getConfirmPassword();
                    // read viewModel.getResetPassword().getNewPassword()
                    viewModelResetPasswordNewPassword = viewModelResetPassword.getNewPassword();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            this.backBtn.setOnClickListener(mBackBtnCallback);
            this.backFromLogin.setOnClickListener(mBackFromLoginCallback);
            // Only the inverse listener is given; the before, on and after text hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInverseListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordEt, viewModelResetPasswordConfirmPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEt, viewModelResetPasswordNewPassword);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ResetPasswordViewModel viewModel = mViewModel;



        // Both ids lead to the same goBack call; a click while mViewModel is null does nothing.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goBack();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
