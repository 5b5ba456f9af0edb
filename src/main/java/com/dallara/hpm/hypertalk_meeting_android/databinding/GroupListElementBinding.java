/*
 * Holds the single TextView of the group_list_element layout, which is also its root, together
 * with a bindable position and an EditContactViewModelImpl. Static inflate and bind factories
 * build or look up the binding for R.layout.group_list_element. GroupListElementBindingImpl
 * supplies the setters, which store each value and schedule a rebind. Until the setters run,
 * getPosition returns 0 and getViewModel returns null.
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
import com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.edit_contact.EditContactViewModelImpl;

public abstract class GroupListElementBinding extends ViewDataBinding {
  /**
   * The only view in the layout; the subclass fills it with one group name.
   */
  @NonNull
  public final TextView addParticipants;

  /**
   * Index into the contact's group names that this element shows; it is 0 until setPosition runs.
   */
  @Bindable
  protected int mPosition;

  /**
   * Source of the contact whose group names are listed.
   */
  @Bindable
  protected EditContactViewModelImpl mViewModel;

  /**
   * _localFieldCount is the number of observable slots; the subclass passes 1 for the contact
   * LiveData.
   */
  protected GroupListElementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addParticipants) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addParticipants = addParticipants;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * The subclass stores the view model, marks it dirty and requests a rebind; the LiveData it
   * exposes is observed from the next pass.
   */
  public abstract void setViewModel(EditContactViewModelImpl viewModel);

  public EditContactViewModelImpl getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GroupListElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if bindingComponent is not needed.
   */
  @NonNull
  @Deprecated
  public static GroupListElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the element is added to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<GroupListElementBinding>inflateInternal(inflater, R.layout.group_list_element, root, attachToRoot, component);
  }

  @NonNull
  public static GroupListElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if bindingComponent is not needed.
   */
  @NonNull
  @Deprecated
  public static GroupListElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<GroupListElementBinding>inflateInternal(inflater, R.layout.group_list_element, null, false, component);
  }

  public static GroupListElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #bind(View)} if
   * bindingComponent is not needed.
   */
  @Deprecated
  public static GroupListElementBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from group_list_element, cast to this type.
    return (GroupListElementBinding)bind(component, view, R.layout.group_list_element);
  }
}
