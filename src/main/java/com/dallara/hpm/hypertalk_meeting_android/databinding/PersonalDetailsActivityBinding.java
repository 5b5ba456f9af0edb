/*
 * Declares the typed binding for the personal_details_activity layout: it exposes the container
 * FrameLayout and an isLoading flag whose setter the generated subclass implements. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and the overloads without
 * a component pass DataBindingUtil's default one. bind wraps a view that already exists and casts
 * the result to this type.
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

public abstract class PersonalDetailsActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Written by the subclass's setIsLoading, which also queues a rebind; it stays false until set.
   */
  @Bindable
  protected boolean mIsLoading;

  protected PersonalDetailsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static PersonalDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent for layout parameters and, when attachToRoot is true, receives the
    // inflated view.
    return ViewDataBinding.<PersonalDetailsActivityBinding>inflateInternal(inflater, R.layout.personal_details_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the root view itself.
    return ViewDataBinding.<PersonalDetailsActivityBinding>inflateInternal(inflater, R.layout.personal_details_activity, null, false, component);
  }

  public static PersonalDetailsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalDetailsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PersonalDetailsActivityBinding)bind(component, view, R.layout.personal_details_activity);
  }
}
