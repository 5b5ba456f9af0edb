/*
 * Declares the binding for the meeting_card layout: four TextViews and a plain View are exposed as
 * final fields, alongside a bindable ActivitiesDTO and dashboard view model. The setters are
 * abstract so a subclass decides how setting them triggers rebinding. The getters return the
 * stored values, and the static inflate and bind methods create the binding or attach it to a view
 * from that layout.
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
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO;

public abstract class MeetingCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView meetingDate;

  @NonNull
  public final TextView meetingHour;

  @NonNull
  public final TextView meetingTitle;

  @NonNull
  public final TextView meetingType;

  @NonNull
  public final View view;

  /**
   * Bindable item for this card, returned by getActivity; may be null.
   */
  @Bindable
  protected ActivitiesDTO mActivity;

  @Bindable
  protected DashboardViewModelImpl mViewModel;

  /**
   * The subclass passes views already found in the layout, in this parameter order;
   * _localFieldCount is how many observable slots it registers.
   */
  protected MeetingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView meetingDate, TextView meetingHour, TextView meetingTitle, TextView meetingType,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meetingDate = meetingDate;
    this.meetingHour = meetingHour;
    this.meetingTitle = meetingTitle;
    this.meetingType = meetingType;
    this.view = view;
  }

  public abstract void setActivity(@Nullable ActivitiesDTO Activity);

  @Nullable
  public ActivitiesDTO getActivity() {
    return mActivity;
  }

  public abstract void setViewModel(@Nullable DashboardViewModelImpl ViewModel);

  @Nullable
  public DashboardViewModelImpl getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MeetingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the deprecated overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeetingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeetingCardBinding>inflateInternal(inflater, R.layout.meeting_card, root, attachToRoot, component);
  }

  @NonNull
  public static MeetingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeetingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root stays detached.
    return ViewDataBinding.<MeetingCardBinding>inflateInternal(inflater, R.layout.meeting_card, null, false, component);
  }

  public static MeetingCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeetingCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a meeting_card view to this type.
    return (MeetingCardBinding)bind(component, view, R.layout.meeting_card);
  }
}
