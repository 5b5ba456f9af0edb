/*
 * Declares the bindable position and DashboardViewModelImpl of one contact_layout row, plus the
 * static helpers that inflate that layout or bind an existing view of it. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on, and every inflate ends in
 * ViewDataBinding.inflateInternal with R.layout.contact_layout. Both setters are abstract, so the
 * subclass decides how a new position or model schedules a rebind.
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
 * Binding for contact_layout: one contact row of the dashboard contacts list, read from viewModel.contacts at position.
 */
public abstract class ContactLayoutBinding extends ViewDataBinding {
  /**
   * Index into viewModel.contacts for this row; the subclass checks it against the list size
   * before use, so an index outside the list leaves the row's text empty instead of throwing.
   */
  @Bindable
  protected int mPosition;

  /**
   * Supplies both the contacts list this row reads and the showContactDetails target for taps.
   */
  @Bindable
  protected com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl mViewModel;

  protected ContactLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl viewModel);

  @Nullable
  public com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContactLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root or only given root's layout
    // params.
    return ViewDataBinding.<ContactLayoutBinding>inflateInternal(inflater, R.layout.contact_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the row gets no container layout params and is returned detached.
    return ViewDataBinding.<ContactLayoutBinding>inflateInternal(inflater, R.layout.contact_layout, null, false, component);
  }

  public static ContactLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a contact_layout; the layout id selects which binding is built.
    return (ContactLayoutBinding)bind(component, view, R.layout.contact_layout);
  }
}
