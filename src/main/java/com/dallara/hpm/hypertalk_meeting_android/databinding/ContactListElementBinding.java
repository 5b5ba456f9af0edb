/*
 * Declares the views and variables of a contact_list_element row: a participant detail TextView
 * and a remove ImageButton, exposed as final public fields, plus a bindable position and
 * EditGroupViewModelImpl. The subclass passes the mapped views to the constructor, which stores
 * them once. The static inflate overloads forward to ViewDataBinding.inflateInternal with
 * R.layout.contact_list_element, using DataBindingUtil.getDefaultComponent() when no component is
 * given. bind wraps a view already inflated from that layout. How setPosition and setViewModel
 * schedule rebinding is left to the subclass.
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
 * Binding for contact_list_element: one group member row with its remove button.
 */
public abstract class ContactListElementBinding extends ViewDataBinding {
  /**
   * Public and final, so code that holds the binding can reach the view directly instead of
   * looking it up by id.
   */
  @NonNull
  public final android.widget.TextView participantDetail;

  @NonNull
  public final android.widget.ImageButton removeContactBtn;

  /**
   * Row index exposed as a bindable property; the abstract setter leaves to the subclass whether
   * changing it rebinds the row.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupViewModelImpl mViewModel;

  protected ContactListElementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView participantDetail,
      android.widget.ImageButton removeContactBtn) {
    // _localFieldCount tells ViewDataBinding how many observable slots to allocate before the two
    // view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.participantDetail = participantDetail;
    this.removeContactBtn = removeContactBtn;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupViewModelImpl viewModel);

  @Nullable
  public com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupViewModelImpl getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContactListElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactListElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root or only given root's layout
    // params.
    return ViewDataBinding.<ContactListElementBinding>inflateInternal(inflater, R.layout.contact_list_element, root, attachToRoot, component);
  }

  @NonNull
  public static ContactListElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactListElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the row gets no container layout params and is returned detached.
    return ViewDataBinding.<ContactListElementBinding>inflateInternal(inflater, R.layout.contact_list_element, null, false, component);
  }

  public static ContactListElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactListElementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a contact_list_element layout; the layout id selects which
    // binding is built.
    return (ContactListElementBinding)bind(component, view, R.layout.contact_list_element);
  }
}
