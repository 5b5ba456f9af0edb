/*
 * Exposes the message and activities list of fragment_see_all together with one bindable view
 * model. It also provides inflate and bind factories that all resolve to
 * R.layout.fragment_see_all. Reading the view model returns the stored field. Setting it goes
 * through the subclass, which marks it dirty so the next bind reads state from the new model.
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
 * Binding for fragment_see_all: the activities list, a message, and a progress bar shown while a further page loads.
 */
public abstract class FragmentSeeAllBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView message;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerActivities;

  /**
   * The only bindable variable in this type, written only by the subclass's setViewModel.
   */
  @Bindable
  protected com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll.SeeAllViewModel mViewModel;

  /**
   * Only the message and the list are stored, because the progress bar is not exposed as a field.
   */
  protected FragmentSeeAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView message,
      androidx.recyclerview.widget.RecyclerView recyclerActivities) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.recyclerActivities = recyclerActivities;
  }

  /**
   * Abstract, so the subclass sets its dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll.SeeAllViewModel viewModel);

  @Nullable
  public com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll.SeeAllViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout params for the returned view.
   */
  @NonNull
  public static FragmentSeeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSeeAllBinding>inflateInternal(inflater, R.layout.fragment_see_all, root, attachToRoot, component);
  }

  /**
   * With no parent, the view is not attached and gets no container layout params.
   */
  @NonNull
  public static FragmentSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSeeAllBinding>inflateInternal(inflater, R.layout.fragment_see_all, null, false, component);
  }

  /**
   * The view must come from fragment_see_all, because its binding is looked up by that layout id
   * and then cast.
   */
  public static FragmentSeeAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeeAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSeeAllBinding)bind(component, view, R.layout.fragment_see_all);
  }
}
