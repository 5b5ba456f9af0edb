/*
 * Declares the typed binding for the add-participant form layout. It keeps final references to the
 * form's views: first-name, last-name, email and role inputs, an info label, two switches and a
 * next-step button. It also holds two bindable variables, a fragment used as callback and the
 * shared create-activity view model. The setters are abstract, so the implementing subclass
 * decides whether assigning a variable refreshes the views, while the getters here only return the
 * stored fields. Static inflate and bind methods build an instance for the
 * fragment_add_participant layout, either by inflating it or by wrapping a view that is already
 * inflated.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl;
import com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.AddParticipantFragment;

public abstract class FragmentAddParticipantBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabNextStep;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputFirstName;

  @NonNull
  public final TextInputLayout inputLastName;

  @NonNull
  public final TextInputLayout inputRole;

  @NonNull
  public final TextInputEditText inputRoleText;

  @NonNull
  public final TextView newParticipantInfoTv;

  @NonNull
  public final Switch paySwitch;

  @NonNull
  public final Switch statusSwitch;

  /**
   * Callback variable; it stays null until setViewCallback is called, so any reader must handle
   * null.
   */
  @Bindable
  protected AddParticipantFragment mViewCallback;

  /**
   * View model whose participantCopy supplies the form values and receives the user's edits; null
   * until setViewModel is called.
   */
  @Bindable
  protected CreateNewActViewModelImpl mViewModel;

  /**
   * The views arrive already resolved by the subclass, so this constructor only stores them;
   * _localFieldCount is passed straight to the superclass.
   */
  protected FragmentAddParticipantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fabNextStep, TextInputLayout inputEmail,
      TextInputLayout inputFirstName, TextInputLayout inputLastName, TextInputLayout inputRole,
      TextInputEditText inputRoleText, TextView newParticipantInfoTv, Switch paySwitch,
      Switch statusSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabNextStep = fabNextStep;
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputRole = inputRole;
    this.inputRoleText = inputRoleText;
    this.newParticipantInfoTv = newParticipantInfoTv;
    this.paySwitch = paySwitch;
    this.statusSwitch = statusSwitch;
  }

  /**
   * Abstract so the subclass chooses whether a new callback marks the binding dirty.
   */
  public abstract void setViewCallback(@Nullable AddParticipantFragment viewCallback);

  @Nullable
  public AddParticipantFragment getViewCallback() {
    return mViewCallback;
  }

  public abstract void setViewModel(@Nullable CreateNewActViewModelImpl viewModel);

  @Nullable
  public CreateNewActViewModelImpl getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentAddParticipantBinding>inflateInternal(inflater, R.layout.fragment_add_participant, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is unattached and gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddParticipantBinding>inflateInternal(inflater, R.layout.fragment_add_participant, null, false, component);
  }

  @NonNull
  public static FragmentAddParticipantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddParticipantBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the fragment_add_participant layout, otherwise the cast to this type
    // cannot hold.
    return (FragmentAddParticipantBinding)bind(component, view, R.layout.fragment_add_participant);
  }
}
