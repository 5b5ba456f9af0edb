/*
 * Declares the binding for header_select_contact_layout: it exposes the header TextView and
 * selection CheckBox found in that layout, holds the bindable position and edit-group view model
 * that drive them, and offers static inflate and bind entry points. The setters are abstract, so a
 * subclass decides how a new position or view model marks the views for rebinding, while the
 * getters return the stored fields directly.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupViewModelImpl;

public abstract class HeaderSelectContactLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerTv;

  @NonNull
  public final CheckBox selectCheckBox;

  /**
   * Index into the view model's contact list; both the shown contact and the click target are
   * looked up with it.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected EditGroupViewModelImpl mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected HeaderSelectContactLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerTv, CheckBox selectCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTv = headerTv;
    this.selectCheckBox = selectCheckBox;
  }

  public abstract void setPosition(int Position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable EditGroupViewModelImpl ViewModel);

  @Nullable
  public EditGroupViewModelImpl getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HeaderSelectContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated forms pass DataBindingUtil's default component on to the deprecated
    // overloads, which do the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderSelectContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderSelectContactLayoutBinding>inflateInternal(inflater, R.layout.header_select_contact_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderSelectContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderSelectContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderSelectContactLayoutBinding>inflateInternal(inflater, R.layout.header_select_contact_layout, null, false, component);
  }

  public static HeaderSelectContactLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderSelectContactLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the result is cast, so the view must come from
    // header_select_contact_layout.
    return (HeaderSelectContactLayoutBinding)bind(component, view, R.layout.header_select_contact_layout);
  }
}
