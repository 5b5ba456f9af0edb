/*
 * Implements the account-activation binding. It maps the inflated layout into an array of views,
 * wires the back button and the email field, and keeps the field and
 * ActivateAccountViewModel.email in step in both directions. Pending changes are tracked as bits
 * in mDirtyFlags: setViewModel and invalidateAll set bits and request a rebind. executeBindings
 * later reads and clears those bits under a lock and applies only the bindings they cover. Text
 * typed into emailEt flows back through an inverse listener to setEmail. A click on backBtn goes
 * through OnClickListener with id 1 to _internalCallbackOnClick.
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

/**
 * Two-way binds the e-mail field of the resend form to viewModel.email. A click on backBtn calls
 * viewModel.goBack.
 */
public class ActivateAccountFragmentBindingImpl extends ActivateAccountFragmentBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions get slots 3 to 6 of the bindings array.
        // Slots 0 to 2 hold the root, backBtn and emailEt, the views that do have binding
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_title, 3);
        sViewsWithIds.put(R.id.top_subtitle, 4);
        sViewsWithIds.put(R.id.email_layout, 5);
        sViewsWithIds.put(R.id.submit, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailEtandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of emailEt and copies the current text into viewModel.email. If
        // no view model is set yet, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            java.lang.String viewModelEmail = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEt);
            // viewModel
            com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.activateaccount.ActivateAccountViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setEmail(((java.lang.String) (viewModelEmail)));
            }
        }
    };

    public ActivateAccountFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the array, covering slots 0 through 6 as the private constructor reads
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivateAccountFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up means no observable fields are tracked, which matches the empty switch
        // in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags the layout used to mark bound views, now that those views are held in
        // fields.
        this.backBtn.setTag(null);
        this.emailEt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Queues the first pass, which installs the click listener and text watcher and pushes the
        // email value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2, rather than OR-ing it in, is enough for a full refresh. 0x2
                // passes both the 0x3 and the 0x2 checks in executeBindings, so the whole layout
                // rebinds.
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
        // 27 is the id for the viewModel variable here. Any other id returns false, so the caller
        // knows nothing was applied.
        if (27 == variableId) {
            setViewModel((com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.activateaccount.ActivateAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.activateaccount.ActivateAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 covers only the email text. The listeners, tied to flag 0x2, are not
            // reinstalled.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding's own viewModel property, using the same id 27.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change is never reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so changes made during this pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.activateaccount.ActivateAccountViewModel viewModel = mViewModel;
        java.lang.String viewModelEmail = null;

        // Example: after only setViewModel, dirtyFlags is 0x1. 0x1 & 0x3 is non-zero, so email is
        // read and set, while 0x1 & 0x2 is 0, so the listeners are left alone.
        if ((dirtyFlags & 0x3L) != 0) {
                // Without a view model, viewModelEmail stays null and that null is what setText
                // receives.
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            this.backBtn.setOnClickListener(mCallback1);
            // The inverse listener is the only callback passed, so the watcher reports changes
            // with no before, on or after handlers.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged.
            // This stops the two-way loop with the inverse listener from repeating.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEt, viewModelEmail);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.activateaccount.ActivateAccountViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is not checked because backBtn is the only view using this callback. With no
        // view model, the click does nothing.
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
