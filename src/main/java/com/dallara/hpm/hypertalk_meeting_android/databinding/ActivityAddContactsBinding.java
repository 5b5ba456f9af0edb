/*
 * Declares the typed binding for the add-contacts screen. The contacts RecyclerView and the
 * empty-list message are public fields. Three bindable variables are held here: isLoading, the
 * AddContactsActivity used as the click callback, and an EditGroupViewModelImpl. The static
 * helpers inflate or bind R.layout.activity_add_contacts with the default component unless one is
 * given.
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
 * Binding for activity_add_contacts: the selectable contacts list, its empty message, the add button and a progress bar.
 */
public abstract class ActivityAddContactsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView contactsRv;

  @NonNull
  public final android.widget.TextView noContactsToAddMessage;

  /**
   * This is a primitive, so it reads false until setIsLoading is called.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * Read when the add button is clicked. While it is null, clicks do nothing.
   */
  @Bindable
  protected com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.AddContactsActivity mViewCallback;

  /**
   * Stored and returned by getViewModel. The subclass's bindings do not read it.
   */
  @Bindable
  protected com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupViewModelImpl mViewModel;

  /**
   * Only views with ids are passed in. contactsRv and noContactsToAddMessage come from slots 3 and
   * 4 of the mapped array.
   */
  protected ActivityAddContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView contactsRv,
      android.widget.TextView noContactsToAddMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactsRv = contactsRv;
    this.noContactsToAddMessage = noContactsToAddMessage;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setViewCallback(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.AddContactsActivity viewCallback);

  @Nullable
  public com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.AddContactsActivity getViewCallback() {
    return mViewCallback;
  }

  public abstract void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupViewModelImpl viewModel);

  @Nullable
  public com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupViewModelImpl getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the no-root variant below, and both use
    // activity_add_contacts.
    return ViewDataBinding.<ActivityAddContactsBinding>inflateInternal(inflater, R.layout.activity_add_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddContactsBinding>inflateInternal(inflater, R.layout.activity_add_contacts, null, false, component);
  }

  public static ActivityAddContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddContactsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a cast binding that is valid only for a view from activity_add_contacts.
    return (ActivityAddContactsBinding)bind(component, view, R.layout.activity_add_contacts);
  }
}
