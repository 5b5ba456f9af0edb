/*
 * Abstract binding for one selectable contact row. It exposes the row's container layout and
 * checkbox plus two bindable variables, a list position and an EditGroupViewModelImpl. The
 * subclass implements the setters and the binding logic. The static methods inflate
 * R.layout.select_contact_layout or bind an existing view of it, using the default binding
 * component unless a deprecated overload is given one.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupViewModelImpl;

public abstract class SelectContactLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contactLl;

  @NonNull
  public final CheckBox selectCheckBox;

  @Bindable
  protected int mPosition;

  @Bindable
  protected EditGroupViewModelImpl mViewModel;

  /**
   * _localFieldCount is passed through to ViewDataBinding; the two views are assigned once and
   * never change.
   */
  protected SelectContactLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contactLl, CheckBox selectCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactLl = contactLl;
    this.selectCheckBox = selectCheckBox;
  }

  public abstract void setViewModel(@Nullable EditGroupViewModelImpl viewModel);

  public abstract void setPosition(int position);

  /**
   * Holds the last value given to setPosition, 0 before any call.
   */
  public int getPosition() {
    return mPosition;

  }

  public EditGroupViewModelImpl getViewModel() {
    return mViewModel;

  }

  @NonNull
  public static SelectContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectContactLayoutBinding>inflateInternal(inflater, R.layout.select_contact_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SelectContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectContactLayoutBinding>inflateInternal(inflater, R.layout.select_contact_layout, null, false, component);
  }

  public static SelectContactLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectContactLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a select_contact_layout.
    return (SelectContactLayoutBinding)bind(component, view, R.layout.select_contact_layout);
  }
}
