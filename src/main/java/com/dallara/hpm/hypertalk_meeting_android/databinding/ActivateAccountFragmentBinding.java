/*
 * Declares the typed binding for the account-activation layout: final references to the six views
 * that have ids, plus a bindable ActivateAccountViewModel slot. Every static inflate and bind
 * helper ends in ViewDataBinding.inflateInternal or bind with R.layout.activate_account_fragment.
 * The overloads that take no component pass DataBindingUtil.getDefaultComponent(). The concrete
 * subclass supplies setViewModel and fills the view fields from the array built when the layout is
 * mapped.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.activateaccount.ActivateAccountViewModel;

/**
 * Base type for the activate_account_fragment layout: its views with ids and the bindable view model,
 * whose setter lives in the subclass.
 */
public abstract class ActivateAccountFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView topSubtitle;

  @NonNull
  public final TextView topTitle;

  /**
   * Holds the view model that the subclass's bindings and click handler read. It is null until
   * setViewModel runs, and getViewModel returns it unchanged.
   */
  @Bindable
  protected ActivateAccountViewModel mViewModel;

  /**
   * The views arrive already resolved from the layout, so each field stays non-null for the life
   * of the binding. _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivateAccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backBtn, TextInputEditText emailEt, TextInputLayout emailLayout, Button submit, TextView topSubtitle, TextView topTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.emailEt = emailEt;
    this.emailLayout = emailLayout;
    this.submit = submit;
    this.topSubtitle = topSubtitle;
    this.topTitle = topTitle;
  }

  /**
   * Implementations also schedule a rebind so the email field shows the new model's value.
   */
  public abstract void setViewModel(@Nullable ActivateAccountViewModel viewModel);

  @Nullable
  public ActivateAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivateAccountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; the overloads that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivateAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivateAccountFragmentBinding>inflateInternal(inflater, R.layout.activate_account_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivateAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivateAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivateAccountFragmentBinding>inflateInternal(inflater, R.layout.activate_account_fragment, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one. The cast holds
   * only if that view came from activate_account_fragment.
   */
  public static ActivateAccountFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivateAccountFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivateAccountFragmentBinding)bind(component, view, R.layout.activate_account_fragment);
  }
}
