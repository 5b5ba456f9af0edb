/*
 * Typed access to the widget_participant layout: four of its views are kept as final fields, and
 * it holds four bindable inputs: position, view model, click callback and a show-icon flag.
 * Callers get an instance from the inflate or bind factories and then push values through the
 * abstract setters. WidgetParticipantBindingImpl implements those setters to store each value and
 * schedule a rebind. The getters only return the last stored value and never read from the views.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl;
import com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.DetailsCallback;

public abstract class WidgetParticipantBinding extends ViewDataBinding {
  @NonNull
  public final TextView addParticipants;

  @NonNull
  public final TextView emailText;

  /**
   * Index into the participants of the view model's activity data; the implementation looks up the
   * row at this index each time it binds.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected CreateNewActViewModelImpl mViewModel;

  @Bindable
  protected DetailsCallback mViewCallback;

  @NonNull
  public final ImageView participantsIcon;

  @NonNull
  public final ConstraintLayout participantsPay;

  /**
   * Boxed, so it may be null; the implementation unboxes null to false before using it.
   */
  @Bindable
  protected Boolean mShowIcon;

  /**
   * The views arrive already located, so nothing here searches the hierarchy; _localFieldCount
   * tells the base class how many observable fields may be registered.
   */
  protected WidgetParticipantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addParticipants, TextView emailText, ImageView participantsIcon,
      ConstraintLayout participantsPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addParticipants = addParticipants;
    this.emailText = emailText;
    this.participantsIcon = participantsIcon;
    this.participantsPay = participantsPay;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable CreateNewActViewModelImpl viewModel);

  @Nullable
  public CreateNewActViewModelImpl getViewModel() {
    return mViewModel;
  }

  public abstract void setViewCallback(@Nullable DetailsCallback viewCallback);

  @Nullable
  public DetailsCallback getViewCallback() {
    return mViewCallback;
  }

  public abstract void setShowIcon(@Nullable Boolean showIcon);

  @Nullable
  public Boolean getShowIcon() {
    return mShowIcon;
  }

  /**
   * Uses the default binding component; with attachToRoot false, LayoutInflater uses the parent
   * only for layout parameters.
   */
  @NonNull
  public static WidgetParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetParticipantBinding>inflateInternal(inflater, R.layout.widget_participant, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller must add the returned root view to a hierarchy
   * itself.
   */
  @NonNull
  public static WidgetParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetParticipantBinding>inflateInternal(inflater, R.layout.widget_participant, null, false, component);
  }

  /**
   * Wraps a root that is already inflated instead of inflating a new one; the cast assumes the
   * view came from widget_participant.
   */
  public static WidgetParticipantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetParticipantBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetParticipantBinding)bind(component, view, R.layout.widget_participant);
  }
}
