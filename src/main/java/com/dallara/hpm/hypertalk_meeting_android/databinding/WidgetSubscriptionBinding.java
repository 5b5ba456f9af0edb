/*
 * Declares the bindable row position and subscription view model for the widget_subscription
 * layout. The getters return the stored fields, and the setters are abstract, for the subclass to
 * implement. The static inflate and bind methods all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.widget_subscription. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for widget_subscription: one row of the subscriptions list, read from viewModel.subscriptions at position.
 */
public abstract class WidgetSubscriptionBinding extends ViewDataBinding {
  /**
   * Holds 0 until the subclass's setPosition stores a value.
   */
  @Bindable
  protected int mPosition;

  /**
   * Null until setViewModel stores a model, so getViewModel can return null.
   */
  @Bindable
  protected com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.subscription.SubscriptionViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass reserves for change tracking.
   */
  protected WidgetSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.subscription.SubscriptionViewModel viewModel);

  @Nullable
  public com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.subscription.SubscriptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WidgetSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root. With false, root only supplies
    // layout params for the row.
    return ViewDataBinding.<WidgetSubscriptionBinding>inflateInternal(inflater, R.layout.widget_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the row starts detached and its root layout params are not
    // resolved against a container.
    return ViewDataBinding.<WidgetSubscriptionBinding>inflateInternal(inflater, R.layout.widget_subscription, null, false, component);
  }

  public static WidgetSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a widget_subscription layout, so the binding found for
    // it has this type.
    return (WidgetSubscriptionBinding)bind(component, view, R.layout.widget_subscription);
  }
}
