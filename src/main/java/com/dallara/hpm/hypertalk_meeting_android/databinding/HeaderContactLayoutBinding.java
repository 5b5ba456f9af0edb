/*
 * Holds the header TextView of header_contact_layout along with a bindable position and a
 * DashboardViewModelImpl. Static inflate and bind factories create or look up the binding for
 * R.layout.header_contact_layout. HeaderContactLayoutBindingImpl stores the values through its
 * setters and schedules the rebind that fills headerTv. Until the setters run, getPosition gives 0
 * and getViewModel gives null.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl;

public abstract class HeaderContactLayoutBinding extends ViewDataBinding {
  /**
   * Header text view, a child of the root layout, that receives a contact display name.
   */
  @NonNull
  public final TextView headerTv;

  /**
   * Index into the view model's contacts list that picks the header text.
   */
  @Bindable
  protected int mPosition;

  /**
   * Provides the contacts LiveData that the subclass reads.
   */
  @Bindable
  protected DashboardViewModelImpl mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to keep; the subclass passes
   * 1.
   */
  protected HeaderContactLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTv = headerTv;
  }

  /**
   * The subclass stores the value, sets its dirty bit and requests a rebind.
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
  public static HeaderContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if bindingComponent is not needed.
   */
  @NonNull
  @Deprecated
  public static HeaderContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<HeaderContactLayoutBinding>inflateInternal(inflater, R.layout.header_contact_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if bindingComponent is not needed.
   */
  @NonNull
  @Deprecated
  public static HeaderContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters apply yet.
    return ViewDataBinding.<HeaderContactLayoutBinding>inflateInternal(inflater, R.layout.header_contact_layout, null, false, component);
  }

  public static HeaderContactLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #bind(View)} if
   * bindingComponent is not needed.
   */
  @Deprecated
  public static HeaderContactLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of a view already inflated from header_contact_layout and casts it to
    // this type.
    return (HeaderContactLayoutBinding)bind(component, view, R.layout.header_contact_layout);
  }
}
