/*
 * Declares the typed holder for the loading layout. It keeps the container FrameLayout as a final
 * field and stores one bindable isLoading flag, whose setter the subclass must provide. Static
 * factories either inflate R.layout.widget_activity_loading or attach to an existing view of that
 * layout.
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

public abstract class WidgetActivityLoadingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Holds the value last passed to setIsLoading; getIsLoading returns it even if the views have
   * not been refreshed yet.
   */
  @Bindable
  protected boolean mIsLoading;

  protected WidgetActivityLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * Implemented by the subclass, which stores the flag, marks it dirty and schedules a rebind of
   * the loading view's visibility.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static WidgetActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetActivityLoadingBinding>inflateInternal(inflater, R.layout.widget_activity_loading, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add the returned root view to
    // a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetActivityLoadingBinding>inflateInternal(inflater, R.layout.widget_activity_loading, null, false, component);
  }

  public static WidgetActivityLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetActivityLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from R.layout.widget_activity_loading,
    // because the base bind call resolves the binding by that layout id.
    return (WidgetActivityLoadingBinding)bind(component, view, R.layout.widget_activity_loading);
  }
}
