/*
 * Holds the views of activity_edit_contact as final fields and stores three bindable variables
 * whose setters a subclass supplies. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads that do the work. As a result,
 * every path reaches the same inflateInternal or bind call with R.layout.activity_edit_contact and
 * returns the result cast to this type.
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
 * Binding for activity_edit_contact: the contact's inputs, the groups list and their headers.
 */
public abstract class ActivityEditContactBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView basicInfoTv;

  @NonNull
  public final android.widget.TextView groupsInfoTv;

  /**
   * The RecyclerView for the contact's groups. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView groupsListRv;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputEmail;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputFirstName;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputLastName;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputPhoneNumber;

  /**
   * Null until setViewCallback stores an activity. getViewCallback returns it unchanged.
   */
  @Bindable
  protected com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.edit_contact.EditContactActivity mViewCallback;

  /**
   * False until setIsLoading stores a value.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * Null until setViewModel stores a model. getViewModel returns it as stored.
   */
  @Bindable
  protected com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.edit_contact.EditContactViewModelImpl mViewModel;

  /**
   * Fields are assigned in parameter order, so a subclass that swaps two TextInputLayout arguments
   * still compiles but fills the wrong fields.
   */
  protected ActivityEditContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView basicInfoTv,
      android.widget.TextView groupsInfoTv,
      androidx.recyclerview.widget.RecyclerView groupsListRv,
      com.google.android.material.textfield.TextInputLayout inputEmail,
      com.google.android.material.textfield.TextInputLayout inputFirstName,
      com.google.android.material.textfield.TextInputLayout inputLastName,
      com.google.android.material.textfield.TextInputLayout inputPhoneNumber) {
    // The local field count tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.basicInfoTv = basicInfoTv;
    this.groupsInfoTv = groupsInfoTv;
    this.groupsListRv = groupsListRv;
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputPhoneNumber = inputPhoneNumber;
  }

  /**
   * Implemented by the subclass. The getter reads mViewCallback, so an implementation has to store
   * the value there.
   */
  public abstract void setViewCallback(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.edit_contact.EditContactActivity viewCallback);

  @Nullable
  public com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.edit_contact.EditContactActivity getViewCallback() {
    return mViewCallback;
  }

  /**
   * Implemented by the subclass. getIsLoading reads mIsLoading as last stored.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Implemented by the subclass. getViewModel reads mViewModel, so an implementation has to keep
   * it in that field.
   */
  public abstract void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.edit_contact.EditContactViewModelImpl viewModel);

  @Nullable
  public com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.edit_contact.EditContactViewModelImpl getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityEditContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityEditContactBinding>inflateInternal(inflater, R.layout.activity_edit_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates a detached tree, with a null parent and no attach.
    return ViewDataBinding.<ActivityEditContactBinding>inflateInternal(inflater, R.layout.activity_edit_contact, null, false, component);
  }

  public static ActivityEditContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against activity_edit_contact's layout id and casts it to this
    // type.
    return (ActivityEditContactBinding)bind(component, view, R.layout.activity_edit_contact);
  }
}
