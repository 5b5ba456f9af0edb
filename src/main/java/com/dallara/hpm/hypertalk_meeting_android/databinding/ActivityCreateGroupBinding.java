/*
 * Declares the binding for the create-group screen. It holds the two TextInputLayouts found by id,
 * plus the loading flag, view callback and view model as bindable fields whose setters are left to
 * the subclass that refreshes the views. Static inflate and bind methods create or attach an
 * instance for activity_create_group, using DataBindingUtil's default component when none is
 * given.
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
 * Binding for activity_create_group: the group name and description, bound both ways to viewModel.groupData, a save button and a progress bar.
 */
public abstract class ActivityCreateGroupBinding extends ViewDataBinding {
  /**
   * Description layout; ActivityCreateGroupBindingImpl fills it from bindings slot 7.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputGroupDescription;

  /**
   * Name layout, filled from bindings slot 6.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputGroupName;

  /**
   * Read by getIsLoading and written by the subclass setter, which also schedules the view update.
   */
  @Bindable
  protected boolean mIsLoading;

  @Bindable
  protected com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.create_group.CreateGroupView mViewCallback;

  @Bindable
  protected com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.create_group.CreateGroupViewModelImpl mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the layouts are stored as
   * given.
   */
  protected ActivityCreateGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textfield.TextInputLayout inputGroupDescription,
      com.google.android.material.textfield.TextInputLayout inputGroupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputGroupDescription = inputGroupDescription;
    this.inputGroupName = inputGroupName;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setViewCallback(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.create_group.CreateGroupView viewCallback);

  @Nullable
  public com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.create_group.CreateGroupView getViewCallback() {
    return mViewCallback;
  }

  public abstract void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.create_group.CreateGroupViewModelImpl viewModel);

  @Nullable
  public com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.create_group.CreateGroupViewModelImpl getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component; the four-argument form it calls is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_create_group and returns its binding; attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<ActivityCreateGroupBinding>inflateInternal(inflater, R.layout.activity_create_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller must add the binding's root view itself.
    return ViewDataBinding.<ActivityCreateGroupBinding>inflateInternal(inflater, R.layout.activity_create_group, null, false, component);
  }

  public static ActivityCreateGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have come from activity_create_group; the layout id selects this binding type.
    return (ActivityCreateGroupBinding)bind(component, view, R.layout.activity_create_group);
  }
}
