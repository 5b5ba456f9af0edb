/*
 * Typed handle for activity_dashboard. The subclass constructor fills two final view fields, and
 * the class stores two bindable variables that have abstract setters and plain getters. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads inflate R.layout.activity_dashboard, or look up a view
 * that is already inflated, and return the result typed as this class.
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
 * Binding for activity_dashboard: the fragment container, the bottom navigation and a loading overlay.
 */
public abstract class ActivityDashboardBinding extends ViewDataBinding {
  /**
   * Taken from the layout's container id and fixed for the life of the binding.
   */
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView navigation;

  /**
   * Written by the subclass setter. getIsLoading returns it as last stored, which is false before
   * any call.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * Null until setViewModel stores a model. getViewModel returns it as stored.
   */
  @Bindable
  protected com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl mViewModel;

  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout container,
      com.google.android.material.bottomnavigation.BottomNavigationView navigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.navigation = navigation;
  }

  /**
   * Implemented by the subclass. The getter below reads mIsLoading, so an implementation has to
   * store the value there.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl viewModel);

  @Nullable
  public com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding created for it, typed
    // by the explicit type argument.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates a detached tree, with no parent and no attach.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
  }

  public static ActivityDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against the activity_dashboard layout id and casts it to this
    // type.
    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
  }
}
