/*
 * Declares the typed binding for the participant-selection layout, exposing the next-step button
 * and two lists, one of participants and one of selected participants, as final fields. It also
 * holds two bindable variables, the shared create-activity view model and a view callback. Their
 * setters are left abstract for the subclass, which decides whether a change leads to a rebind.
 * The static inflate and bind methods produce an instance for the fragment_add_participants
 * layout, either by inflating it or by wrapping a view that is already inflated.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl;
import com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.AddParticipantsView;

public abstract class FragmentAddParticipantsBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabNextStep;

  @NonNull
  public final RecyclerView participantsRv;

  @NonNull
  public final RecyclerView selectedParticipants;

  /**
   * Shared view model; stays null until setViewModel is called.
   */
  @Bindable
  protected CreateNewActViewModelImpl mViewModel;

  /**
   * Receives the next-step action in the implementing subclass; null until setViewCallback runs,
   * and clicks made while it is null do nothing.
   */
  @Bindable
  protected AddParticipantsView mViewCallback;

  /**
   * The views arrive already resolved, so this constructor only stores them.
   */
  protected FragmentAddParticipantsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fabNextStep, RecyclerView participantsRv,
      RecyclerView selectedParticipants) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabNextStep = fabNextStep;
    this.participantsRv = participantsRv;
    this.selectedParticipants = selectedParticipants;
  }

  public abstract void setViewModel(@Nullable CreateNewActViewModelImpl viewModel);

  @Nullable
  public CreateNewActViewModelImpl getViewModel() {
    return mViewModel;
  }

  public abstract void setViewCallback(@Nullable AddParticipantsView viewCallback);

  @Nullable
  public AddParticipantsView getViewCallback() {
    return mViewCallback;
  }

  @NonNull
  public static FragmentAddParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<FragmentAddParticipantsBinding>inflateInternal(inflater, R.layout.fragment_add_participants, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view comes back unattached.
    return ViewDataBinding.<FragmentAddParticipantsBinding>inflateInternal(inflater, R.layout.fragment_add_participants, null, false, component);
  }

  @NonNull
  public static FragmentAddParticipantsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddParticipantsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the fragment_add_participants layout for this cast to hold.
    return (FragmentAddParticipantsBinding)bind(component, view, R.layout.fragment_add_participants);
  }
}
