/*
 * Holds the three views of the room-details layout and the room, callback and loading flag that
 * fill them, with static factories that inflate fragment_room_details or bind an existing view of
 * it. The views are assigned once in the constructor. The variables start null and change only
 * through abstract setters, which the subclass implements so that they also set a dirty bit and
 * schedule a rebind. The getters return whatever value was last set.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.join_meeting.view.RoomDetailsCallback;
import com.dallara.hpm.hypertalk_meeting_android.models.Room;

public abstract class FragmentRoomDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final Button joinRoomButton;

  @NonNull
  public final ConstraintLayout roomDetailsCl;

  @Bindable
  protected Room mRoom;

  /**
   * Receives the join-button click. It is read when the click happens, so it may be set or
   * replaced at any time.
   */
  @Bindable
  protected RoomDetailsCallback mCallback;

  /**
   * Boxed, so it can be null. The subclass unboxes null as false, which counts as not loading.
   */
  @Bindable
  protected Boolean mIsLoading;

  /**
   * Arguments are positional and must arrive in this order: description text, join button, root
   * container.
   */
  protected FragmentRoomDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionTv, Button joinRoomButton, ConstraintLayout roomDetailsCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTv = descriptionTv;
    this.joinRoomButton = joinRoomButton;
    this.roomDetailsCl = roomDetailsCl;
  }

  public abstract void setRoom(@Nullable Room room);

  @Nullable
  public Room getRoom() {
    return mRoom;
  }

  public abstract void setCallback(@Nullable RoomDetailsCallback callback);

  @Nullable
  public RoomDetailsCallback getCallback() {
    return mCallback;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRoomDetailsBinding>inflateInternal(inflater, R.layout.fragment_room_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static FragmentRoomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRoomDetailsBinding>inflateInternal(inflater, R.layout.fragment_room_details, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_room_details layout.
   */
  @NonNull
  public static FragmentRoomDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoomDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRoomDetailsBinding)bind(component, view, R.layout.fragment_room_details);
  }
}
