/*
 * Binds the forgot-password screen in both directions. The view model's email is written into the
 * email field, and each text edit is written back through setEmail by an inverse listener attached
 * as a text watcher. A click on the back image calls the view model's goBack. setViewModel ORs a
 * bit into mDirtyFlags and requests a rebind, and executeBindings reads the email only when the
 * view model changed or on the first pass. The view model is not observed, so email changes made
 * inside it reach the field only after setViewModel or invalidateAll.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener;

public class ForgotPasswordFragmentBindingImpl extends ForgotPasswordFragmentBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These five views carry no binding expressions and are found by id into slots 3 to 7;
        // only the back image, the email field and the root are found through binding tags.
        sViewsWithIds.put(R.id.self_made_toolbar, 3);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.top_title, 4);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.top_subtitle, 5);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.email_layout, 6);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.submit, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @NonNull
    private final android.view.View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private InverseBindingListener loginEmailEtandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of the email field: it reads the current text and passes it to
        // setEmail if a view model is set; with none, the edit stays only in the field.
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            java.lang.String viewModelEmail = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginEmailEt);
            // viewModel
            com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.forgotpassword.ForgotPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setEmail(((java.lang.String) (viewModelEmail)));
            }
        }
    };

    public ForgotPasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root ConstraintLayout, 1 back image, 2 email field, 3 toolbar, 4 title, 5
        // subtitle, 6 email layout, 7 submit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ForgotPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.backFromLogin.setTag(null);
        this.loginEmailEt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is in both masks, so the first pass attaches the click listener and text
                // watcher and writes the email.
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
        // Only id 27, the view model, is accepted; any other id returns false.
        if (27 == variableId) {
            setViewModel((com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.forgotpassword.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.forgotpassword.ForgotPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 falls only in mask 0x3, so a new view model rewrites the email text but does
            // not attach the listeners again.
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
            mDirtyFlags = 0;
        }
        com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.forgotpassword.ForgotPasswordViewModel viewModel = mViewModel;
        java.lang.String viewModelEmail = null;

        // Mask 0x3 means the view model changed or this is the initial bind; with a null view
        // model the email stays null and is still written to the field.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            this.backFromLogin.setOnClickListener(mCallback18);
            // Only the inverse listener is supplied; the three null arguments mean no before-, on-
            // or after-change callbacks of its own.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginEmailEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginEmailEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when its content already
            // matches, so writing back a value the user just typed does not disturb the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginEmailEt, viewModelEmail);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.forgotpassword.ForgotPasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A back click with no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.goBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
