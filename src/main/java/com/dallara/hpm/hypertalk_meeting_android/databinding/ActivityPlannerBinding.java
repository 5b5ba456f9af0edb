/*
 * Binds the planner layout, which exposes no view fields and holds just a presenter as its
 * bindable value. Static inflate and bind methods build an instance for the activity_planner
 * layout resource. setPresenter is abstract, so the concrete subclass decides what assigning a
 * presenter does to the views.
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
import com.dallara.hpm.hypertalk_meeting_android.planner.PlannerPresenter;

public abstract class ActivityPlannerBinding extends ViewDataBinding {
  @Bindable
  protected PlannerPresenter mPresenter;

  /**
   * No view references are passed up, because the layout exposes none as public fields. Only the
   * component, the root and the observed-field count reach the base class.
   */
  protected ActivityPlannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(@Nullable PlannerPresenter presenter);

  /**
   * Returns whatever mPresenter currently holds, which is null before any assignment.
   */
  @Nullable
  public PlannerPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * The short overloads pass DataBindingUtil.getDefaultComponent(), so callers normally supply no
   * component; the deprecated overloads accept one explicitly.
   */
  @NonNull
  public static ActivityPlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlannerBinding>inflateInternal(inflater, R.layout.activity_planner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlannerBinding>inflateInternal(inflater, R.layout.activity_planner, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_planner rather than inflating a new tree.
   */
  public static ActivityPlannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlannerBinding)bind(component, view, R.layout.activity_planner);
  }
}
