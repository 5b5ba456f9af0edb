/*
 * Typed access to the widget_participant_summary layout: its two text views and icon are kept as
 * final fields, along with two bindable inputs, position and view model. Instances come from the
 * inflate or bind factories. setPosition and setViewModel are abstract, so a subclass supplies the
 * storing and view updates, while the getters only return the stored fields.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl;

public abstract class WidgetParticipantSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView addParticipants;

  @NonNull
  public final TextView emailText;

  /**
   * Defaults to 0 until setPosition is called.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected CreateNewActViewModelImpl mViewModel;

  @NonNull
  public final ImageView participantsIcon;

  /**
   * The views are passed in already located; the constructor only stores them.
   */
  protected WidgetParticipantSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addParticipants, TextView emailText,
      ImageView participantsIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addParticipants = addParticipants;
    this.emailText = emailText;
    this.participantsIcon = participantsIcon;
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

  @NonNull
  public static WidgetParticipantSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, LayoutInflater uses the parent
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetParticipantSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetParticipantSummaryBinding>inflateInternal(inflater, R.layout.widget_participant_summary, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetParticipantSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetParticipantSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, with no parent and not attached, so the caller adds the root to a
    // hierarchy.
    return ViewDataBinding.<WidgetParticipantSummaryBinding>inflateInternal(inflater, R.layout.widget_participant_summary, null, false, component);
  }

  public static WidgetParticipantSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetParticipantSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a root that is already inflated from widget_participant_summary; the cast assumes it
    // came from that layout.
    return (WidgetParticipantSummaryBinding)bind(component, view, R.layout.widget_participant_summary);
  }
}
