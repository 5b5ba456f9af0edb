/*
 * Declares the typed view fields and the roomLogoUrl variable of the lobby room details layout,
 * plus the static ways to get a binding: inflating that layout, or binding a view already inflated
 * from it. The overloads without a component argument pass DataBindingUtil's default component on
 * to the deprecated overloads. Those overloads hand the layout resource to ViewDataBinding. The
 * subclass supplies setRoomLogoUrl and passes the found views in through the constructor.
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
 * Binding for R.layout.activity_lobby_room_details: a collapsing header whose image is loaded from mRoomLogoUrl, and the
 * fragment container below it.
 */
public abstract class ActivityLobbyRoomDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapseActionView;

  @NonNull
  public final ImageView roomLogo;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final FrameLayout roomDetailsContainer;

  /**
   * Holds the value last passed to setRoomLogoUrl. It is null until that is called, and
   * getRoomLogoUrl returns it as stored.
   */
  @Bindable
  protected String mRoomLogoUrl;

  protected ActivityLobbyRoomDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapseActionView, ImageView roomLogo,
      Toolbar mainToolbar, FrameLayout roomDetailsContainer) {
    // _localFieldCount sizes ViewDataBinding's tracking of observable fields. The subclass passes
    // 0 because nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapseActionView = collapseActionView;
    this.roomLogo = roomLogo;
    this.mainToolbar = mainToolbar;
    this.roomDetailsContainer = roomDetailsContainer;
  }

  /**
   * Implementations store the URL, mark it dirty and schedule a rebind instead of loading the
   * image at once.
   */
  public abstract void setRoomLogoUrl(@Nullable String RoomLogoUrl);

  @Nullable
  public String getRoomLogoUrl() {
    return mRoomLogoUrl;
  }

  @NonNull
  public static ActivityLobbyRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLobbyRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated tree is not added
    // to it.
    return ViewDataBinding.<ActivityLobbyRoomDetailsBinding>inflateInternal(inflater, R.layout.activity_lobby_room_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLobbyRoomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLobbyRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no layout params from a container until it is added
    // somewhere.
    return ViewDataBinding.<ActivityLobbyRoomDetailsBinding>inflateInternal(inflater, R.layout.activity_lobby_room_details, null, false, component);
  }

  public static ActivityLobbyRoomDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLobbyRoomDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_lobby_room_details. The cast assumes bind returns this
    // binding type for that layout id.
    return (ActivityLobbyRoomDetailsBinding)bind(component, view, R.layout.activity_lobby_room_details);
  }
}
