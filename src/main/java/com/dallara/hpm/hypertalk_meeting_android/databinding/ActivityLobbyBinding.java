/*
 * Holds the views of activity_lobby as final fields and one bindable String, with static
 * factories. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads call inflateInternal or bind with
 * R.layout.activity_lobby and return the result typed as this class.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binding for R.layout.activity_lobby: a collapsing header whose image is loaded from mEventImageUrl, and the
 * fragment container below it.
 */
public abstract class ActivityLobbyBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapseActionView;

  /**
   * The header image view. The subclass loads it from mEventImageUrl.
   */
  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final FrameLayout roomsContainer;

  /**
   * Null until setEventImageUrl runs. getEventImageUrl returns it as stored.
   */
  @Bindable
  protected String mEventImageUrl;

  /**
   * Fields are assigned in parameter order, which a subclass has to follow when passing views from
   * its slot array.
   */
  protected ActivityLobbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapseActionView, ImageView eventImage,
      Toolbar mainToolbar, FrameLayout roomsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapseActionView = collapseActionView;
    this.eventImage = eventImage;
    this.mainToolbar = mainToolbar;
    this.roomsContainer = roomsContainer;
  }

  /**
   * Implemented by the subclass. getEventImageUrl reads mEventImageUrl, so an implementation has
   * to store the value there.
   */
  public abstract void setEventImageUrl(@Nullable String EventImageUrl);

  @Nullable
  public String getEventImageUrl() {
    return mEventImageUrl;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityLobbyBinding>inflateInternal(inflater, R.layout.activity_lobby, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached tree, with a null parent and no attach.
    return ViewDataBinding.<ActivityLobbyBinding>inflateInternal(inflater, R.layout.activity_lobby, null, false, component);
  }

  public static ActivityLobbyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLobbyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against the activity_lobby layout id and casts it to this
    // type.
    return (ActivityLobbyBinding)bind(component, view, R.layout.activity_lobby);
  }
}
