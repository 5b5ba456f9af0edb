/*
 * Keeps the landscape register form in step with seven bindable variables through a bitmask of
 * dirty flags. Each setter stores its value, sets its own bit, announces the property id and asks
 * for a rebind. executeBindings later reads and clears the mask under the object's lock and writes
 * only the changed values into the text fields and the terms checkbox. Bit 0x80 marks a full
 * refresh; invalidateAll sets it, and it is the only bit that attaches the two click listeners.
 * Both clicks enter _internalCallbackOnClick, which reads the presenter at click time and does
 * nothing while it is null.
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
 * Binds layout-land/activity_register (same views and slots as the portrait one): the String variables fill the five fields, checkBox sets the terms box,
 * the back arrow calls presenter.onBack() and the register button presenter.onRegisterClick().
 */
public class ActivityRegisterBindingLandImpl extends ActivityRegisterBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps views that have no binding expression to their slots in the bindings array, after
        // slots 0 to 8, which hold the root and the bound views; every slot number must stay below
        // the 19 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.self_made_toolbar, 9);
        sViewsWithIds.put(R.id.register_label, 10);
        sViewsWithIds.put(R.id.register_info_label, 11);
        sViewsWithIds.put(R.id.input_layout_firstname, 12);
        sViewsWithIds.put(R.id.input_layout_lastname, 13);
        sViewsWithIds.put(R.id.input_layout_email, 14);
        sViewsWithIds.put(R.id.input_layout_password, 15);
        sViewsWithIds.put(R.id.input_layout_confirm_password, 16);
        sViewsWithIds.put(R.id.terms_text, 17);
        sViewsWithIds.put(R.id.loading_layout, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public ActivityRegisterBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 19 slots, numbered 0 to 18, which
        // the private constructor casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parameter order of ActivityRegisterBinding's constructor;
        // the 0 means no observable fields are watched, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.Button) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[17]
            );
        // Each view located through its layout tag has that tag cleared once it is held in a
        // field.
        this.backFromRegister.setTag(null);
        this.confirmPassEt.setTag(null);
        this.emailEt.setTag(null);
        this.firstNameEt.setTag(null);
        this.lastNameEt.setTag(null);
        this.loginButtonNew.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordEt.setTag(null);
        this.termsCheckbox.setTag(null);
        // Links the root view back to this binding so that a later bind on the same view finds it
        // instead of creating another.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // This runs after the field initializer has filled mDirtyFlags with all ones, and it
        // narrows the mask to 0x80, so the first pass attaches listeners and writes every
        // variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 on its own is enough for a full refresh because every mask tested in
                // executeBindings includes that bit, for example 0x82 for the first name.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since executeBindings last
            // cleared the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id not listed leaves variableSet false so the caller learns this layout has no such
        // variable; a value of the wrong type fails its cast, and a null for id 5 throws when
        // unboxed to boolean.
        boolean variableSet = true;
        if (15 == variableId) {
            setPresenter((com.dallara.hpm.hypertalk_meeting_android.register.RegisterPresenter) variable);
        }
        else if (9 == variableId) {
            setFirstName((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setLastName((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setEmail((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setPassword((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setCPassword((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setCheckBox((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.dallara.hpm.hypertalk_meeting_android.register.RegisterPresenter Presenter) {
        // No block in executeBindings tests the presenter bit 0x1, because the presenter is read
        // only when a click arrives; setting it still makes hasPendingBindings true until the next
        // pass.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setFirstName(@Nullable java.lang.String FirstName) {
        // Each String setter's bit must match its mask in executeBindings: a new first name sets
        // 0x2, and 0x82 & 0x2 is nonzero, so only firstNameEt is rewritten on the next pass.
        this.mFirstName = FirstName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setLastName(@Nullable java.lang.String LastName) {
        this.mLastName = LastName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setEmail(@Nullable java.lang.String Email) {
        this.mEmail = Email;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable java.lang.String Password) {
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setCPassword(@Nullable java.lang.String CPassword) {
        this.mCPassword = CPassword;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setCheckBox(boolean CheckBox) {
        // The bit 0x40 is tested against 0xc0, which reaches only termsCheckbox.
        this.mCheckBox = CheckBox;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields there is nothing to react to, so every change report returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step, so a setter running during this pass
        // sets its bit in the fresh mask and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading each field into a local once gives every view one consistent value for this
        // pass.
        java.lang.String firstName = mFirstName;
        java.lang.String lastName = mLastName;
        java.lang.String email = mEmail;
        java.lang.String password = mPassword;
        java.lang.String cPassword = mCPassword;
        boolean checkBox = mCheckBox;
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            this.backFromRegister.setOnClickListener(mCallback1);
            this.loginButtonNew.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // TextViewBindingAdapter.setText compares the new text with the view's current text
            // and leaves the view alone when they match.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameEt, firstName);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameEt, lastName);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEt, email);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEt, password);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPassEt, cPassword);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // CompoundButtonBindingAdapter.setChecked calls the view only when its checked state
            // differs from the value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.termsCheckbox, checkBox);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.dallara.hpm.hypertalk_meeting_android.register.RegisterPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // Reading mPresenter once into a local means a presenter replaced during the click cannot
        // differ between the null check and the call.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (!presenterJavaLangObjectNull) {
            return;
        }
        // A source id other than 1 or 2 matches no case and has no effect.
        switch(sourceId) {
            case 1: {
                presenter.onBack();
                break;
            }
            case 2: {
                presenter.onRegisterClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): firstName
        flag 2 (0x4L): lastName
        flag 3 (0x8L): email
        flag 4 (0x10L): password
        flag 5 (0x20L): cPassword
        flag 6 (0x40L): checkBox
        flag 7 (0x80L): null
    flag mapping end*/
}
