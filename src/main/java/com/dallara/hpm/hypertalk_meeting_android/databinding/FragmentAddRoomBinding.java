/*
 * Holds typed references to the views of the fragment_add_room layout and the bindable room
 * variable, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Each factory overload without a component forwards to its counterpart
 * with DataBindingUtil.getDefaultComponent(), so all inflating and binding ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A concrete subclass supplies setRoom
 * and the view lookups; callers obtain an instance, call setRoom, and can read the room back
 * through getRoom.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.RoomsDTO;

public abstract class FragmentAddRoomBinding extends ViewDataBinding {
  /**
   * Receives the views already located by the subclass and stores them in final fields, so each
   * reference stays fixed for the life of the binding; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected FragmentAddRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText email, FloatingActionButton fabNextStep, TextInputEditText firstName,
      TextInputLayout inputEmail, TextInputLayout inputFirstName, TextInputLayout inputLastName,
      TextInputLayout inputRoomName, TextInputEditText lastName, TextView roomInfoTv,
      TextInputEditText roomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.fabNextStep = fabNextStep;
    this.firstName = firstName;
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputRoomName = inputRoomName;
    this.lastName = lastName;
    this.roomInfoTv = roomInfoTv;
    this.roomName = roomName;
  }

  /**
   * The implementation stores the room, marks it dirty and requests a rebind, so the text fields
   * pick up the new values on the next binding pass rather than during this call.
   */
  public abstract void setRoom(RoomsDTO room);

  public RoomsDTO getRoom() {
    return mRoom;
  }

  /**
   * Shared with the subclass: setRoom replaces it, and the two-way listeners write edited text
   * into the object it points to. While it is null, the fields are bound to null and edits are not
   * stored.
   */
  @Bindable
  protected RoomsDTO mRoom;

  public final TextInputEditText email;

  public final FloatingActionButton fabNextStep;

  public final TextInputEditText firstName;

  public final TextInputLayout inputEmail;

  public final TextInputLayout inputFirstName;

  public final TextInputLayout inputLastName;

  public final TextInputLayout inputRoomName;

  public final TextInputEditText lastName;

  public final TextView roomInfoTv;

  public final TextInputEditText roomName;

  /**
   * Inflates with the default component; root and attachToRoot keep their usual LayoutInflater
   * meaning.
   */
  public static FragmentAddRoomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddRoomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentAddRoomBinding>inflateInternal(inflater, R.layout.fragment_add_room, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  public static FragmentAddRoomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddRoomBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentAddRoomBinding>inflateInternal(inflater, R.layout.fragment_add_room, null, false, component);
  }

  public static FragmentAddRoomBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddRoomBinding bind(View view, Object component) {
    // Wraps a view already inflated from fragment_add_room instead of inflating a new one, casting
    // the general ViewDataBinding that bind returns.
    return (FragmentAddRoomBinding)bind(component, view, R.layout.fragment_add_room);
  }
}
