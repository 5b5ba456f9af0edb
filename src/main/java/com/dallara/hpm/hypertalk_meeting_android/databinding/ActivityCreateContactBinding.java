/*
 * Declares the typed binding for the create-contact screen. It exposes the four TextInputLayouts
 * for email, first name, last name and phone number. It holds three bindable variables: isLoading,
 * a CreateContactView callback and a CreateContactViewModelImpl. The setters are abstract and
 * supplied by the concrete subclass; the getters return the stored values, or null for the two
 * objects before they are set. The static inflate and bind helpers all resolve to
 * R.layout.activity_create_contact and pass the default binding component unless one is given.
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
 * Binding for activity_create_contact: the new contact's inputs, bound both ways to viewModel.contactData, a save button and a progress bar.
 */
public abstract class ActivityCreateContactBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputEmail;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputFirstName;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputLastName;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputPhoneNumber;

  /**
   * This is a primitive, so it reads false until setIsLoading is called.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * Stored with the CreateContactView type, so any implementation of that type can be passed. It
   * is null until setViewCallback runs.
   */
  @Bindable
  protected com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.create_contact.CreateContactView mViewCallback;

  /**
   * Null until setViewModel runs, and getViewModel returns it unchanged.
   */
  @Bindable
  protected com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.create_contact.CreateContactViewModelImpl mViewModel;

  /**
   * Only the four input layouts are handed to this constructor and kept as fields. Each is
   * non-null once the binding exists.
   */
  protected ActivityCreateContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textfield.TextInputLayout inputEmail,
      com.google.android.material.textfield.TextInputLayout inputFirstName,
      com.google.android.material.textfield.TextInputLayout inputLastName,
      com.google.android.material.textfield.TextInputLayout inputPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputPhoneNumber = inputPhoneNumber;
  }

  /**
   * The parameter is a primitive, so a loading state passed through this method cannot be null.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setViewCallback(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.create_contact.CreateContactView viewCallback);

  @Nullable
  public com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.create_contact.CreateContactView getViewCallback() {
    return mViewCallback;
  }

  public abstract void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.create_contact.CreateContactViewModelImpl viewModel);

  @Nullable
  public com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.create_contact.CreateContactViewModelImpl getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCreateContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent(), the usual entry point for callers.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters. When attachToRoot is true, it is also the parent that the
    // inflated view is added to.
    return ViewDataBinding.<ActivityCreateContactBinding>inflateInternal(inflater, R.layout.activity_create_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view's layout parameters are not resolved against a
    // container, and the caller must attach the view.
    return ViewDataBinding.<ActivityCreateContactBinding>inflateInternal(inflater, R.layout.activity_create_contact, null, false, component);
  }

  public static ActivityCreateContactBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from activity_create_contact.
    return (ActivityCreateContactBinding)bind(component, view, R.layout.activity_create_contact);
  }
}
