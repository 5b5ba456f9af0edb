/*
 * Typed access to the widget_participant_selected layout, which shows one entry of the view
 * model's selected-participant list. Seven views are exposed as final fields, among them a card,
 * two option icons, a name, a paid icon and a guideline, together with two bindable inputs,
 * position and view model. Instances come from the inflate or bind factories.
 * WidgetParticipantSelectedBindingImpl implements the abstract setters to store each value and
 * schedule a rebind.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl;

public abstract class WidgetParticipantSelectedBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * The guideline and the plain view have no binding expressions; the implementation locates them
   * by id only.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView paidIcon;

  @NonNull
  public final View view;

  /**
   * Index into the view model's getParticipantsSelected(); the implementation treats an index
   * outside the list as no participant.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected CreateNewActViewModelImpl mViewModel;

  /**
   * Stores views the subclass has already looked up; nothing here locates or checks them.
   */
  protected WidgetParticipantSelectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, Guideline guideline2, ImageView imageView,
      ImageView imageView2, TextView name, ImageView paidIcon, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.guideline2 = guideline2;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.name = name;
    this.paidIcon = paidIcon;
    this.view = view;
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
  public static WidgetParticipantSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the binding component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static WidgetParticipantSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetParticipantSelectedBinding>inflateInternal(inflater, R.layout.widget_participant_selected, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetParticipantSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns a detached root, with no parent and attachToRoot false, so the caller must place it in
   * a hierarchy.
   */
  @NonNull
  @Deprecated
  public static WidgetParticipantSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetParticipantSelectedBinding>inflateInternal(inflater, R.layout.widget_participant_selected, null, false, component);
  }

  public static WidgetParticipantSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a root that is already inflated from widget_participant_selected; the cast assumes it
   * came from that layout.
   */
  @Deprecated
  public static WidgetParticipantSelectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WidgetParticipantSelectedBinding)bind(component, view, R.layout.widget_participant_selected);
  }
}
