/*
 * Holds the ten views of the reset_password_fragment layout that carry ids as final fields, plus
 * the bindable reset-password view model. Its static factories either inflate the layout or attach
 * to a root that is already inflated. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.reset_password_fragment. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). The view fields are fixed in the constructor, while
 * mViewModel changes only through the subclass's setViewModel and is read back by getViewModel.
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
import com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.resetpassword.ResetPasswordViewModel;

/**
 * Base type for the reset_password_fragment layout: its views with ids and the bindable view model,
 * whose setter lives in the subclass.
 */
public abstract class ResetPasswordFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it names the same view
   * object for the whole life of the binding.
   */
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final ImageView backFromLogin;

  @NonNull
  public final TextInputEditText confirmPasswordEt;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final RelativeLayout selfMadeToolbar;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView topSubtitle;

  @NonNull
  public final TextView topTitle;

  /**
   * Stays null until the subclass's setViewModel stores a model, so getViewModel can return null.
   */
  @Bindable
  protected ResetPasswordViewModel mViewModel;

  /**
   * Views arrive in field order. Several share a type: two TextInputEditText, two TextInputLayout
   * and three TextView. Swapping two arguments of the same type still compiles but binds the wrong
   * view to a field.
   */
  protected ResetPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backBtn, ImageView backFromLogin, TextInputEditText confirmPasswordEt, TextInputLayout confirmPasswordLayout, TextInputEditText passwordEt, TextInputLayout passwordLayout, RelativeLayout selfMadeToolbar, Button submit, TextView topSubtitle, TextView topTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.backFromLogin = backFromLogin;
    this.confirmPasswordEt = confirmPasswordEt;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.passwordEt = passwordEt;
    this.passwordLayout = passwordLayout;
    this.selfMadeToolbar = selfMadeToolbar;
    this.submit = submit;
    this.topSubtitle = topSubtitle;
    this.topTitle = topTitle;
  }

  public abstract void setViewModel(@Nullable ResetPasswordViewModel viewModel);

  @Nullable
  public ResetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, as in LayoutInflater.inflate.
    // With false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResetPasswordFragmentBinding>inflateInternal(inflater, R.layout.reset_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view comes back detached and the caller must add
    // binding.getRoot() to a container.
    return ViewDataBinding.<ResetPasswordFragmentBinding>inflateInternal(inflater, R.layout.reset_password_fragment, null, false, component);
  }

  public static ResetPasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetPasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a reset_password_fragment layout, so the binding found
    // for it has this type.
    return (ResetPasswordFragmentBinding)bind(component, view, R.layout.reset_password_fragment);
  }
}
