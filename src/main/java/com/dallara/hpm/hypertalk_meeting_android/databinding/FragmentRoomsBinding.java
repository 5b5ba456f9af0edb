/*
 * Exposes the single RecyclerView of the rooms layout and static factories that inflate
 * R.layout.fragment_rooms or bind an already inflated view of it. The layout declares no
 * variables, so there are no getters or setters, and the view field is assigned once by the
 * constructor. The inflate overloads without a root return a detached view, which the caller must
 * add to a hierarchy itself.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallara.hpm.hypertalk_meeting_android.R;

public abstract class FragmentRoomsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView eventRoomsRv;

  /**
   * _localFieldCount goes straight to ViewDataBinding. eventRoomsRv is the only view this binding
   * holds.
   */
  protected FragmentRoomsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView eventRoomsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventRoomsRv = eventRoomsRv;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated view.
   */
  @NonNull
  public static FragmentRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRoomsBinding>inflateInternal(inflater, R.layout.fragment_rooms, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is not attached anywhere.
   */
  @NonNull
  public static FragmentRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRoomsBinding>inflateInternal(inflater, R.layout.fragment_rooms, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_rooms layout. The cast relies on the library
   * returning a binding for that layout id.
   */
  @NonNull
  public static FragmentRoomsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoomsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRoomsBinding)bind(component, view, R.layout.fragment_rooms);
  }
}
