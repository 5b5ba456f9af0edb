/*
 * Implements the same fourteen-slot login binding, with the same variable ids, dirty bits and
 * click numbers as the portrait class, so values and a presenter set through ActivityLogInBinding
 * act alike in both orientations. A setter ORs one bit into mDirtyFlags and asks for a rebind.
 * executeBindings copies and clears the bits under the lock and updates only the views whose mask
 * matches. Only the 0x10 invalidate bit attaches the five click listeners. A click goes through
 * _internalCallbackOnClick, by its listener's number, to the presenter held at that time.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener;

/**
 * Binds layout-land/activity_log_in (same views and slots as the portrait one): email and password fill the two fields, hasSocialLogin shows the
 * Facebook/Google buttons and the "or" label, and the clicks go to the presenter.
 */
public class ActivityLogInBindingLandImpl extends ActivityLogInBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids here fill slots 9 to 13. Slots 0 to 8 come from tagged views in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.self_made_toolbar, 9);
        sViewsWithIds.put(R.id.login_label, 10);
        sViewsWithIds.put(R.id.email_layout, 11);
        sViewsWithIds.put(R.id.password_layout, 12);
        sViewsWithIds.put(R.id.loading_layout, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;

    public ActivityLogInBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, indexes 0 to 13. Raising a slot number above 13 needs this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLogInBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the view type in each slot and the parameter order of
        // ActivityLogInBinding's constructor. A wrong type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            );
        this.backFromLogin.setTag(null);
        this.facebookButtonNew.setTag(null);
        this.forgotPassword.setTag(null);
        this.googleButtonNew.setTag(null);
        this.loginButtonNew.setTag(null);
        this.loginEmailEt.setTag(null);
        this.loginPasswordEt.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.or.setTag(null);
        // Puts this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Each listener's number selects its case in _internalCallbackOnClick. Adding a clickable
        // view means adding both a number and a case.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        // Must follow the listener setup, because the first pass wires those listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No variable owns 0x10, and every mask below includes it, so this forces a full
                // refresh. Plain assignment discards other pending bits, which it already covers.
                mDirtyFlags = 0x10L;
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
        // Ids 15, 6, 13 and 10 map to presenter, email, password and hasSocialLogin. Other ids
        // return false. A null hasSocialLogin throws NullPointerException when unboxed.
        if (15 == variableId) {
            setPresenter((com.dallara.hpm.hypertalk_meeting_android.login.LogInPresenter) variable);
        }
        else if (6 == variableId) {
            setEmail((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setPassword((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setHasSocialLogin((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.dallara.hpm.hypertalk_meeting_android.login.LogInPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings contains 0x1, so swapping the presenter touches no view.
            // The click handler reads the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setEmail(@Nullable java.lang.String Email) {
        this.mEmail = Email;
        synchronized(this) {
            // For example, 0x2 alone matches only the 0x12 mask, so only the email field changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable java.lang.String Password) {
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setHasSocialLogin(boolean HasSocialLogin) {
        this.mHasSocialLogin = HasSocialLogin;
        synchronized(this) {
            // 0x8 & 0x18 is nonzero, so the visibility of the social buttons and the or label is
            // applied again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observed fields exist, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen together under the lock, so bits set by a setter during this
            // pass survive for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String email = mEmail;
        java.lang.String password = mPassword;
        boolean hasSocialLogin = mHasSocialLogin;
        // Only read in the second 0x18 block, which runs exactly when the first one computed it,
        // so the 0 default never reaches a view.
        int hasSocialLoginViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x18L) != 0) {
                // read hasSocialLogin ? View.VISIBLE : View.GONE
                hasSocialLoginViewVISIBLEViewGONE = ((hasSocialLogin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // No setter sets 0x10, so listeners are attached once after construction or after each
            // invalidateAll.
            this.backFromLogin.setOnClickListener(mCallback1);
            this.forgotPassword.setOnClickListener(mCallback2);
            this.loginButtonNew.setOnClickListener(mCallback3);
            this.facebookButtonNew.setOnClickListener(mCallback4);
            this.googleButtonNew.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // setText skips the update when the text is already the same, keeping the user's
            // cursor in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginEmailEt, email);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPasswordEt, password);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // GONE removes the button from layout as well as from view, so no gap is left for it.
            this.facebookButtonNew.setVisibility(hasSocialLoginViewVISIBLEViewGONE);
            this.googleButtonNew.setVisibility(hasSocialLoginViewVISIBLEViewGONE);
            this.or.setVisibility(hasSocialLoginViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.dallara.hpm.hypertalk_meeting_android.login.LogInPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        // Clicks that come while no presenter is set are silently ignored.
        if (!presenterJavaLangObjectNull) {
            return;
        }
        // Ids 1 to 5 are the numbers given to the listeners in the constructor. Any other id
        // matches no case.
        switch(sourceId) {
            case 1: {
                presenter.onBack();
                break;
            }
            case 2: {
                presenter.forgotPassword();
                break;
            }
            case 3: {
                presenter.onLoginClick();
                break;
            }
            case 4: {
                presenter.onFacebookLoginClick();
                break;
            }
            case 5: {
                presenter.onGoogleLoginClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): email
        flag 2 (0x4L): password
        flag 3 (0x8L): hasSocialLogin
        flag 4 (0x10L): null
    flag mapping end*/
}
