/*
 * Holds the views of fragment_groups and its two bindable variables, and offers static factories
 * that inflate or bind that layout. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_groups. The overloads without a component argument pass DataBindingUtil's
 * default component. The subclass supplies the variable setters, so it decides whether setting a
 * variable marks anything dirty.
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
 * Binding for fragment_groups: the groups list in a swipe-refresh container, the empty-list message and the add button.
 */
public abstract class FragmentGroupsBinding extends ViewDataBinding {
  /**
   * These four fields are final and assigned once by the constructor, so they always refer to the
   * views of the one inflated layout.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView groupsRv;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout groupsSwtoref;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton newGroupFab;

  @NonNull
  public final android.widget.TextView noGroupsMessage;

  /**
   * Readable through getViewCallback, and written only by the subclass's setViewCallback.
   */
  @Bindable
  protected com.dallara.hpm.hypertalk_meeting_android.dashboard.fragments.GroupsView mViewCallback;

  @Bindable
  protected com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl mViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields to track, and the four views
   * arrive already located.
   */
  protected FragmentGroupsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView groupsRv,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout groupsSwtoref,
      com.google.android.material.floatingactionbutton.FloatingActionButton newGroupFab,
      android.widget.TextView noGroupsMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupsRv = groupsRv;
    this.groupsSwtoref = groupsSwtoref;
    this.newGroupFab = newGroupFab;
    this.noGroupsMessage = noGroupsMessage;
  }

  /**
   * Abstract, so the subclass chooses whether storing the callback requests a rebind.
   */
  public abstract void setViewCallback(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.fragments.GroupsView viewCallback);

  @Nullable
  public com.dallara.hpm.hypertalk_meeting_android.dashboard.fragments.GroupsView getViewCallback() {
    return mViewCallback;
  }

  public abstract void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl viewModel);

  @Nullable
  public com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the view is returned
   * unattached.
   */
  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupsBinding>inflateInternal(inflater, R.layout.fragment_groups, root, attachToRoot, component);
  }

  /**
   * With no parent, the returned root view is never attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupsBinding>inflateInternal(inflater, R.layout.fragment_groups, null, false, component);
  }

  /**
   * For a view already inflated from fragment_groups, whose binding is looked up by that layout id
   * and then cast to this type.
   */
  public static FragmentGroupsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGroupsBinding)bind(component, view, R.layout.fragment_groups);
  }
}
