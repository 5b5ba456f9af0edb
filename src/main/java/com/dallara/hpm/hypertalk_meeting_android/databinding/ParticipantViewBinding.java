/*
 * Abstract binding for the participant_view layout. It exposes a CheckBox and a LinearLayout and
 * stores the position and CreateNewActViewModelImpl that the implementing class binds. It also
 * provides static inflate and bind factories. The non-deprecated factories pass DataBindingUtil's
 * default component to the overloads that take an Object component, and those overloads call
 * ViewDataBinding with R.layout.participant_view.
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
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl;

public abstract class ParticipantViewBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout participantTv;

  /**
   * The implementing setters write these values; the getters below return them unchanged and do
   * not request a rebind.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected CreateNewActViewModelImpl mViewModel;

  /**
   * ParticipantViewBindingImpl passes 1 here because it observes one LiveData, the view model's
   * contacts.
   */
  protected ParticipantViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, LinearLayout participantTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.participantTv = participantTv;
  }

  /**
   * Abstract so that the implementation can record a dirty bit and schedule a rebind on each
   * change.
   */
  public abstract void setPosition(int Position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(CreateNewActViewModelImpl ViewModel);

  public CreateNewActViewModelImpl getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ParticipantViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root provides layout parameters and attachToRoot decides whether the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ParticipantViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ParticipantViewBinding>inflateInternal(inflater, R.layout.participant_view, root, attachToRoot, component);
  }

  @NonNull
  public static ParticipantViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ParticipantViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the view goes.
    return ViewDataBinding.<ParticipantViewBinding>inflateInternal(inflater, R.layout.participant_view, null, false, component);
  }

  public static ParticipantViewBinding bind(@NonNull View view) {
    // The view must already be inflated from participant_view; the cast assumes its binding is
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ParticipantViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ParticipantViewBinding)bind(component, view, R.layout.participant_view);
  }
}
