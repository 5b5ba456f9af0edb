/*
 * Holds the views and bindable state for one group_layout row: the root LinearLayout, a list
 * position and a DashboardViewModelImpl. Static inflate and bind factories produce an instance for
 * R.layout.group_layout. The subclass GroupLayoutBindingImpl supplies the setters, which store the
 * position and view model and schedule a rebind. Callers set both variables after creating the
 * binding; until then the getters return 0 and null.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl;

public abstract class GroupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contactLl;

  /**
   * Index into the view model's group list that this row shows; it stays 0 until setPosition runs.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected DashboardViewModelImpl mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 1.
   */
  protected GroupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contactLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactLl = contactLl;
  }

  /**
   * Implemented by the subclass, which also marks the value dirty and requests a rebind.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(DashboardViewModelImpl viewModel);

  public DashboardViewModelImpl getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if bindingComponent is not needed.
   */
  @NonNull
  @Deprecated
  public static GroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return ViewDataBinding.<GroupLayoutBinding>inflateInternal(inflater, R.layout.group_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if bindingComponent is not needed.
   */
  @NonNull
  @Deprecated
  public static GroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters apply until the row is added to
    // one.
    return ViewDataBinding.<GroupLayoutBinding>inflateInternal(inflater, R.layout.group_layout, null, false, component);
  }

  public static GroupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #bind(View)} if
   * bindingComponent is not needed.
   */
  @Deprecated
  public static GroupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from group_layout and casts it to this
    // type.
    return (GroupLayoutBinding)bind(component, view, R.layout.group_layout);
  }
}
