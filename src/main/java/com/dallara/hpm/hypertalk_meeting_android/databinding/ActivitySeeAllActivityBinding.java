/*
 * Declares the typed handle to activity_see_all_activity: the message text, the pager view and two
 * bindable variables whose setters the concrete binding supplies. Each static inflate or bind
 * overload ends in ViewDataBinding's inflateInternal or bind with that layout id and casts the
 * result to this type. Overloads without a component pass the default binding component.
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
 * Binding for activity_see_all_activity: the upcoming/past pager, a message and a loading overlay.
 */
public abstract class ActivitySeeAllActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView message;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * The getters return these fields as the concrete setters last stored them.
   */
  @Bindable
  protected boolean mIsLoading;

  @Bindable
  protected com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll.SeeAllViewModel mViewModel;

  /**
   * The subclass passes the views already located and cast, in the order of these parameters.
   */
  protected ActivitySeeAllActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView message,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.viewPager = viewPager;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll.SeeAllViewModel viewModel);

  @Nullable
  public com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll.SeeAllViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySeeAllActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySeeAllActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySeeAllActivityBinding>inflateInternal(inflater, R.layout.activity_see_all_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySeeAllActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySeeAllActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the caller must add the returned root view itself, for example
    // through setContentView.
    return ViewDataBinding.<ActivitySeeAllActivityBinding>inflateInternal(inflater, R.layout.activity_see_all_activity, null, false, component);
  }

  public static ActivitySeeAllActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySeeAllActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from activity_see_all_activity instead of
    // inflating a new one.
    return (ActivitySeeAllActivityBinding)bind(component, view, R.layout.activity_see_all_activity);
  }
}
