/*
 * Abstract binding for the participants_group_header_view layout. It exposes one header text view
 * and stores the position and CreateNewActViewModelImpl that a subclass binds. It also offers
 * static inflate and bind factories. The non-deprecated factories supply DataBindingUtil's default
 * component and delegate to the overloads that take an Object component, which call
 * ViewDataBinding with R.layout.participants_group_header_view.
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
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl;

public abstract class ParticipantsGroupHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupHeaderTv;

  /**
   * Position and view model are stored here but written through the subclass setters; the getters
   * only read them back and cause no rebind.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected CreateNewActViewModelImpl mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass will
   * register.
   */
  protected ParticipantsGroupHeaderViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView groupHeaderTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupHeaderTv = groupHeaderTv;
  }

  /**
   * Abstract so the subclass can mark the change dirty and request a rebind along with storing the
   * value.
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
  public static ParticipantsGroupHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater: root gives layout parameters, and
    // attachToRoot adds the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ParticipantsGroupHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the header layout and returns its binding cast to this type.
    return ViewDataBinding.<ParticipantsGroupHeaderViewBinding>inflateInternal(inflater, R.layout.participants_group_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static ParticipantsGroupHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ParticipantsGroupHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null root and false, the header view is created detached for the caller to place.
    return ViewDataBinding.<ParticipantsGroupHeaderViewBinding>inflateInternal(inflater, R.layout.participants_group_header_view, null, false, component);
  }

  public static ParticipantsGroupHeaderViewBinding bind(@NonNull View view) {
    // Uses the default component; the view must have been inflated from the header layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ParticipantsGroupHeaderViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding registered for this layout is a
    // ParticipantsGroupHeaderViewBinding.
    return (ParticipantsGroupHeaderViewBinding)bind(component, view, R.layout.participants_group_header_view);
  }
}
