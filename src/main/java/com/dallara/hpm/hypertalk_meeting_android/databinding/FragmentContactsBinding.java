/*
 * Declares the binding for the fragment_contacts layout: final references to its RecyclerView,
 * SwipeRefreshLayout, floating action button and message TextView, plus two bindable variables, a
 * DashboardViewModelImpl and a ContactsView callback. Static inflate and bind overloads resolve
 * the layout through ViewDataBinding.inflateInternal or bind, and the overloads without a
 * component supply DataBindingUtil.getDefaultComponent(). Both setters are abstract, so data
 * reaches the views only through a concrete subclass that writes mViewModel and mViewCallback.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.fragments.ContactsView;

public abstract class FragmentContactsBinding extends ViewDataBinding {
  /**
   * Takes the views located by the concrete subclass and keeps them in final fields; the subclass
   * must pass them in this parameter order.
   */
  protected FragmentContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contactsRv, SwipeRefreshLayout contactsSwtoref,
      FloatingActionButton newContactFab, TextView noContactsMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactsRv = contactsRv;
    this.contactsSwtoref = contactsSwtoref;
    this.newContactFab = newContactFab;
    this.noContactsMessage = noContactsMessage;
  }

  public abstract void setViewModel(DashboardViewModelImpl viewModel);

  /**
   * Returns mViewModel unchanged, which stays null until a subclass's setViewModel writes it.
   */
  public DashboardViewModelImpl getViewModel() {
    return mViewModel;
  }

  @Bindable
  protected DashboardViewModelImpl mViewModel;

  public abstract void setViewCallback(ContactsView viewCallback);

  /**
   * Returns mViewCallback as stored, null until setViewCallback has run.
   */
  public ContactsView getViewCallback() {
    return mViewCallback;
  }

  @Bindable
  protected ContactsView mViewCallback;

  public final RecyclerView contactsRv;

  public final SwipeRefreshLayout contactsSwtoref;

  public final FloatingActionButton newContactFab;

  public final TextView noContactsMessage;

  public static FragmentContactsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; root and attachToRoot keep their usual LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentContactsBinding>inflateInternal(inflater, R.layout.fragment_contacts, root, attachToRoot, component);
  }

  public static FragmentContactsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactsBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<FragmentContactsBinding>inflateInternal(inflater, R.layout.fragment_contacts, null, false, component);
  }

  public static FragmentContactsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactsBinding bind(View view, Object component) {
    // Wraps a view already inflated from fragment_contacts, casting the general ViewDataBinding
    // that bind returns.
    return (FragmentContactsBinding)bind(component, view, R.layout.fragment_contacts);
  }
}
