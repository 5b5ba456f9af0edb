/*
 * Declares the binding for lobby_room_layout, a room card whose six views are exposed as final
 * fields and whose content comes from a bindable Room and a RoomsFragmentCallback. Subclasses
 * implement the two setters to schedule rebinding, the getters return the stored fields, and the
 * static inflate and bind methods create the binding or attach it to a view of that layout.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.join_meeting.view.RoomsFragmentCallback;
import com.dallara.hpm.hypertalk_meeting_android.models.Room;

public abstract class LobbyRoomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appointmentCl;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final CardView lobbyRoomCv;

  @NonNull
  public final ImageView roomImage;

  @NonNull
  public final TextView roomNameTv;

  @NonNull
  public final FrameLayout tintFrame;

  /**
   * Holds the data the card shows; it is also passed to the callback on click.
   */
  @Bindable
  protected Room mRoom;

  /**
   * Receives the room when the card is clicked.
   */
  @Bindable
  protected RoomsFragmentCallback mCallback;

  /**
   * Views arrive already cast from the subclass's bindings array; _localFieldCount is the number
   * of observable slots it registers.
   */
  protected LobbyRoomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appointmentCl, TextView descriptionTv, CardView lobbyRoomCv,
      ImageView roomImage, TextView roomNameTv, FrameLayout tintFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentCl = appointmentCl;
    this.descriptionTv = descriptionTv;
    this.lobbyRoomCv = lobbyRoomCv;
    this.roomImage = roomImage;
    this.roomNameTv = roomNameTv;
    this.tintFrame = tintFrame;
  }

  public abstract void setRoom(@Nullable Room Room);

  @Nullable
  public Room getRoom() {
    return mRoom;
  }

  public abstract void setCallback(@Nullable RoomsFragmentCallback Callback);

  @Nullable
  public RoomsFragmentCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static LobbyRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LobbyRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LobbyRoomLayoutBinding>inflateInternal(inflater, R.layout.lobby_room_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LobbyRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LobbyRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root is neither attached nor given a parent's layout params.
    return ViewDataBinding.<LobbyRoomLayoutBinding>inflateInternal(inflater, R.layout.lobby_room_layout, null, false, component);
  }

  public static LobbyRoomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LobbyRoomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the view is cast to this type, so the view must come from
    // lobby_room_layout.
    return (LobbyRoomLayoutBinding)bind(component, view, R.layout.lobby_room_layout);
  }
}
