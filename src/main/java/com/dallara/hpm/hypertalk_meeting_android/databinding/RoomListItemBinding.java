/*
 * Abstract binding for one room-list row. It holds the row's remove button and its email and name
 * text views, plus two bindable variables: a CreateNewActViewModelImpl and a list position. A
 * subclass supplies the setters that store a variable and schedule a rebind. The static methods
 * either inflate R.layout.room_list_item or bind an already inflated view of it.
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

public abstract class RoomListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView removeRoomBtn;

  @NonNull
  public final TextView roomEmail;

  @NonNull
  public final TextView roomName;

  @Bindable
  protected CreateNewActViewModelImpl mViewModel;

  @Bindable
  protected int mPosition;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the view fields are final and filled only
   * here.
   */
  protected RoomListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView removeRoomBtn, TextView roomEmail, TextView roomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.removeRoomBtn = removeRoomBtn;
    this.roomEmail = roomEmail;
    this.roomName = roomName;
  }

  public abstract void setViewModel(@Nullable CreateNewActViewModelImpl viewModel);

  public abstract void setPosition(int position);

  /**
   * Returns the last position stored by the subclass setter, 0 before any call.
   */
  public int getPosition() {
    return mPosition;

  }

  public CreateNewActViewModelImpl getViewModel() {
    return mViewModel;

  }

  /**
   * Uses the default binding component; with attachToRoot true the row is added to root at once.
   */
  @NonNull
  public static RoomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomListItemBinding>inflateInternal(inflater, R.layout.room_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static RoomListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the row is inflated unattached and without a container to size its layout
    // params against.
    return ViewDataBinding.<RoomListItemBinding>inflateInternal(inflater, R.layout.room_list_item, null, false, component);
  }

  public static RoomListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a room_list_item layout.
    return (RoomListItemBinding)bind(component, view, R.layout.room_list_item);
  }
}
