/*
 * Holds the container view and the bindable view model and loading flag for
 * activity_create_new_act. Its static factories inflate that layout or attach to an already
 * inflated view, defaulting to DataBindingUtil's default component.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl;

/**
 * Base type for the activity_create_new_act layout: the fragment container and the bindable view
 * model and loading flag, whose setters live in the subclass.
 */
public abstract class ActivityCreateNewActBinding extends ViewDataBinding {
  /**
   * FrameLayout handed in by the subclass constructor and fixed for the binding's life.
   */
  @NonNull
  public final FrameLayout container;

  @Bindable
  protected CreateNewActViewModelImpl mViewModel;

  @Bindable
  protected boolean mIsLoading;

  /**
   * _localFieldCount is how many observable fields the subclass watches.
   */
  protected ActivityCreateNewActBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * The subclass implements this; getViewModel returns whatever it last stored.
   */
  public abstract void setViewModel(@Nullable CreateNewActViewModelImpl viewModel);

  @Nullable
  public CreateNewActViewModelImpl getViewModel() {
    return mViewModel;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static ActivityCreateNewActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateNewActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<ActivityCreateNewActBinding>inflateInternal(inflater, R.layout.activity_create_new_act, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateNewActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateNewActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityCreateNewActBinding>inflateInternal(inflater, R.layout.activity_create_new_act, null, false, component);
  }

  public static ActivityCreateNewActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateNewActBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding type is created for the view, so the view must come from
    // activity_create_new_act.
    return (ActivityCreateNewActBinding)bind(component, view, R.layout.activity_create_new_act);
  }
}
