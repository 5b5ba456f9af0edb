/*
 * Holds the views of the change_password_fragment layout, three TextInputLayout and
 * TextInputEditText pairs and a submit Button, together with the bindable ChangePasswordViewModel.
 * It also supplies the inflate and bind entry points for that layout. The constructor receives
 * views the subclass has already resolved and stores them in final public fields, so screen code
 * can reach them directly after inflation. Inflate overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and all of them end in ViewDataBinding.inflateInternal
 * with R.layout.change_password_fragment. setViewModel is abstract, leaving dirty tracking and
 * rebinding to the subclass.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;

/**
 * Binding for change_password_fragment: current, new and confirmed password, bound both ways to viewModel.changePasswordModel, and the submit button.
 */
public abstract class ChangePasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText confirmPasswordEt;

  /**
   * The three layouts are reached by id only; the binding writes nothing to them, so their hints
   * and error text come from whatever code holds this field.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout confirmPasswordLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText newPasswordEt;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout newPasswordLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText passwordEt;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout passwordLayout;

  /**
   * The binding sets no listener or value on this button; it is reachable only through this field.
   */
  @NonNull
  public final android.widget.Button submit;

  /**
   * Source of the three fields' text. While it is null, executeBindings sets all three fields to
   * null text and the text watchers drop edits.
   */
  @Bindable
  protected com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.changepassword.ChangePasswordViewModel mViewModel;

  protected ChangePasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textfield.TextInputEditText confirmPasswordEt,
      com.google.android.material.textfield.TextInputLayout confirmPasswordLayout,
      com.google.android.material.textfield.TextInputEditText newPasswordEt,
      com.google.android.material.textfield.TextInputLayout newPasswordLayout,
      com.google.android.material.textfield.TextInputEditText passwordEt,
      com.google.android.material.textfield.TextInputLayout passwordLayout,
      android.widget.Button submit) {
    // _localFieldCount tells ViewDataBinding how many observable slots to allocate before the view
    // fields are filled in.
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once from the subclass's mapped views; the fields are final, so a binding is never
    // moved to other views.
    this.confirmPasswordEt = confirmPasswordEt;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.newPasswordEt = newPasswordEt;
    this.newPasswordLayout = newPasswordLayout;
    this.passwordEt = passwordEt;
    this.passwordLayout = passwordLayout;
    this.submit = submit;
  }

  public abstract void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.changepassword.ChangePasswordViewModel viewModel);

  @Nullable
  public com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.changepassword.ChangePasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only given root's layout
    // params.
    return ViewDataBinding.<ChangePasswordFragmentBinding>inflateInternal(inflater, R.layout.change_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root view gets no container layout params and is returned detached.
    return ViewDataBinding.<ChangePasswordFragmentBinding>inflateInternal(inflater, R.layout.change_password_fragment, null, false, component);
  }

  public static ChangePasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a change_password_fragment layout; the layout id selects which
    // binding is built.
    return (ChangePasswordFragmentBinding)bind(component, view, R.layout.change_password_fragment);
  }
}
