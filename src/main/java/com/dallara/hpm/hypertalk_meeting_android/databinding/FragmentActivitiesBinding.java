/*
 * Defines the typed view holder for the fragment_activities layout: one final field for each view
 * the layout exposes, plus a nullable DashboardViewModelImpl slot that concrete subclasses set.
 * Every static inflate or bind overload ends in the data binding library (inflateInternal, or bind
 * with R.layout.fragment_activities), and the library chooses which concrete subclass to build.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the overloads
 * that take one.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl;

/**
 * Abstract so that each concrete binding supplies its own listener wiring, while callers work with
 * one shared set of view fields.
 */
public abstract class FragmentActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final RecyclerView invitedMeetingsRecycler;

  @NonNull
  public final FloatingActionButton liveEventFab;

  @NonNull
  public final TextView liveEventTv;

  @NonNull
  public final FloatingActionButton mainFab;

  @NonNull
  public final FloatingActionButton meetingFab;

  @NonNull
  public final TextView meetingTv;

  @NonNull
  public final RecyclerView myMeetingsRecycler;

  @NonNull
  public final TextView noInvitedMessage;

  @NonNull
  public final TextView noMeetingsMessage;

  @NonNull
  public final TextView seeAllInvited;

  @NonNull
  public final TextView seeAllMeetings;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final FloatingActionButton webinarFab;

  @NonNull
  public final TextView webinarTv;

  @NonNull
  public final View whiteLayer;

  /**
   * Shared by getViewModel and the subclasses, whose click handlers read it again on every tap
   * instead of keeping a copy, so a later setViewModel takes effect on the next click.
   */
  @Bindable
  protected DashboardViewModelImpl mViewModel;

  /**
   * Takes the views in a fixed order, and subclasses cast slots of their mapped bindings array
   * into exactly these positions; reordering parameters would hand views to the wrong fields.
   */
  protected FragmentActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorMessage, Guideline guideline5, RecyclerView invitedMeetingsRecycler,
      FloatingActionButton liveEventFab, TextView liveEventTv, FloatingActionButton mainFab,
      FloatingActionButton meetingFab, TextView meetingTv, RecyclerView myMeetingsRecycler,
      TextView noInvitedMessage, TextView noMeetingsMessage, TextView seeAllInvited,
      TextView seeAllMeetings, TextView textView4, TextView textView6,
      FloatingActionButton webinarFab, TextView webinarTv, View whiteLayer) {
    // _localFieldCount is the number of observed fields, and both shown subclasses pass 0, so no
    // observable is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMessage = errorMessage;
    this.guideline5 = guideline5;
    this.invitedMeetingsRecycler = invitedMeetingsRecycler;
    this.liveEventFab = liveEventFab;
    this.liveEventTv = liveEventTv;
    this.mainFab = mainFab;
    this.meetingFab = meetingFab;
    this.meetingTv = meetingTv;
    this.myMeetingsRecycler = myMeetingsRecycler;
    this.noInvitedMessage = noInvitedMessage;
    this.noMeetingsMessage = noMeetingsMessage;
    this.seeAllInvited = seeAllInvited;
    this.seeAllMeetings = seeAllMeetings;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.webinarFab = webinarFab;
    this.webinarTv = webinarTv;
    this.whiteLayer = whiteLayer;
  }

  /**
   * In the shown implementations this stores the model, sets dirty bit 0x1 and requests a rebind;
   * null is accepted and turns every click handler into a no-op.
   */
  public abstract void setViewModel(@Nullable DashboardViewModelImpl viewModel);

  @Nullable
  public DashboardViewModelImpl getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_activities, using root as parent and attaching only when
    // attachToRoot is true, and returns the binding the library builds for it.
    return ViewDataBinding.<FragmentActivitiesBinding>inflateInternal(inflater, R.layout.fragment_activities, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same delegation as the three-argument overload, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach means the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentActivitiesBinding>inflateInternal(inflater, R.layout.fragment_activities, null, false, component);
  }

  @NonNull
  public static FragmentActivitiesBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library can check and map the view; the view must come from
    // fragment_activities for the cast to this type to succeed.
    return (FragmentActivitiesBinding)bind(component, view, R.layout.fragment_activities);
  }
}
