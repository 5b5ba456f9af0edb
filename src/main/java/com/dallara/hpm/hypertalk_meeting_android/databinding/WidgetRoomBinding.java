/*
 * Declares the bindable row position and create-activity view model for the widget_room layout.
 * The getters return the stored fields, and the setters are abstract, for the subclass to
 * implement. The static inflate and bind methods all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.widget_room. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl;

/**
 * Base type for the widget_room row of the details screen. It has no views with ids; its
 * position and view model setters live in the subclass.
 */
public abstract class WidgetRoomBinding extends ViewDataBinding {
  /**
   * Holds 0 until the subclass's setPosition stores a value.
   */
  @Bindable
  protected int mPosition;

  /**
   * Null until setViewModel stores a model, so getViewModel can return null.
   */
  @Bindable
  protected CreateNewActViewModelImpl mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass reserves for change tracking.
   */
  protected WidgetRoomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable CreateNewActViewModelImpl viewModel);

  @Nullable
  public CreateNewActViewModelImpl getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WidgetRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetRoomBinding>inflateInternal(inflater, R.layout.widget_room, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row starts detached and its root layout params are not
    // resolved against a container.
    return ViewDataBinding.<WidgetRoomBinding>inflateInternal(inflater, R.layout.widget_room, null, false, component);
  }

  public static WidgetRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a widget_room layout.
    return (WidgetRoomBinding)bind(component, view, R.layout.widget_room);
  }
}
