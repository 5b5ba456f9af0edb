/*
 * Declares the binding for the forgot-password screen: seven views from forgot_password_fragment
 * are exposed as final fields, and one bindable view model is supplied through a subclass. The
 * inflate and bind overloads differ only in how they handle the parent and whether a binding
 * component is given. Those without a component use DataBindingUtil.getDefaultComponent(), and all
 * of them end in inflateInternal or bind on that layout.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.forgotpassword.ForgotPasswordViewModel;

public abstract class ForgotPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backFromLogin;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText loginEmailEt;

  @NonNull
  public final RelativeLayout selfMadeToolbar;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView topSubtitle;

  @NonNull
  public final TextView topTitle;

  @Bindable
  protected ForgotPasswordViewModel mViewModel;

  protected ForgotPasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backFromLogin, TextInputLayout emailLayout,
      TextInputEditText loginEmailEt, RelativeLayout selfMadeToolbar, Button submit,
      TextView topSubtitle, TextView topTitle) {
    // Views arrive cast from the slots that the subclass maps, and the final fields cannot be
    // replaced after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.backFromLogin = backFromLogin;
    this.emailLayout = emailLayout;
    this.loginEmailEt = loginEmailEt;
    this.selfMadeToolbar = selfMadeToolbar;
    this.submit = submit;
    this.topSubtitle = topSubtitle;
    this.topTitle = topTitle;
  }

  /**
   * The implementation stores the view model and requests a rebind, so the email field is
   * refreshed on the next pass.
   */
  public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

  @Nullable
  public ForgotPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ForgotPasswordFragmentBinding>inflateInternal(inflater, R.layout.forgot_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached until the caller adds it.
    return ViewDataBinding.<ForgotPasswordFragmentBinding>inflateInternal(inflater, R.layout.forgot_password_fragment, null, false, component);
  }

  public static ForgotPasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgotPasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated forgot_password_fragment view, cast to this
    // type.
    return (ForgotPasswordFragmentBinding)bind(component, view, R.layout.forgot_password_fragment);
  }
}
