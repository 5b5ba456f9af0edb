/*
 * Binds one list row that shows an activity's title and type. It exposes two text views plus a
 * barrier and guideline as fields, and holds the row's ActivitiesDTO and a SeeAllViewModel as
 * bindable values. Static inflate and bind methods build it for the activity_recycler_item layout.
 * Setters are abstract and are implemented by ActivityRecyclerItemBindingImpl, while the getters
 * return the stored fields.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll.SeeAllViewModel;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO;

public abstract class ActivityRecyclerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView activityType;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Guideline guideline3;

  /**
   * Both bindable values start as null; the implementing class clears the title and type texts
   * when the activity is null.
   */
  @Bindable
  protected ActivitiesDTO mActivity;

  @Bindable
  protected SeeAllViewModel mViewModel;

  /**
   * Receives the views already resolved from the inflated row, in the order title, type, barrier,
   * guideline.
   */
  protected ActivityRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityTitle, TextView activityType, Barrier barrier, Guideline guideline3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTitle = activityTitle;
    this.activityType = activityType;
    this.barrier = barrier;
    this.guideline3 = guideline3;
  }

  public abstract void setActivity(@Nullable ActivitiesDTO activity);

  @Nullable
  public ActivitiesDTO getActivity() {
    return mActivity;
  }

  public abstract void setViewModel(@Nullable SeeAllViewModel viewModel);

  @Nullable
  public SeeAllViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * For adapter use, pass the parent list as root with attachToRoot false. The row then gets
   * layout parameters from that parent without being added to it, leaving the adding to the list
   * itself.
   */
  @NonNull
  public static ActivityRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecyclerItemBinding>inflateInternal(inflater, R.layout.activity_recycler_item, root, attachToRoot, component);
  }

  /**
   * With no parent, layout attributes on the row's root element have no parent to build layout
   * parameters from.
   */
  @NonNull
  public static ActivityRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecyclerItemBinding>inflateInternal(inflater, R.layout.activity_recycler_item, null, false, component);
  }

  /**
   * Wraps a row view that was already inflated from activity_recycler_item instead of inflating a
   * new one.
   */
  public static ActivityRecyclerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecyclerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecyclerItemBinding)bind(component, view, R.layout.activity_recycler_item);
  }
}
