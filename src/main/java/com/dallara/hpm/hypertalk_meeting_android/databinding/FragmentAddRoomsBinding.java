/*
 * Exposes the views of the fragment_add_rooms layout and three bindable variables, a
 * CreateNewActViewModelImpl, an AddRoomsView callback and a showInfo flag, to the code that
 * inflates it. Static inflate and bind overloads without a component delegate to the ones that
 * take a component, passing DataBindingUtil.getDefaultComponent(); these call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_add_rooms. The concrete subclass
 * implements the three setters by writing the protected fields, which the getters return
 * unchanged.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl;
import com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.AddRoomsView;

public abstract class FragmentAddRoomsBinding extends ViewDataBinding {
  /**
   * Stores the five views found by the subclass in final fields that stay fixed for the life of
   * the binding.
   */
  protected FragmentAddRoomsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImage, TextView addNewParticipant, FloatingActionButton fabNextStep,
      CardView roomsMessage, RecyclerView roomsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.addNewParticipant = addNewParticipant;
    this.fabNextStep = fabNextStep;
    this.roomsMessage = roomsMessage;
    this.roomsRv = roomsRv;
  }

  public abstract void setViewModel(CreateNewActViewModelImpl viewModel);

  public CreateNewActViewModelImpl getViewModel() {
    return mViewModel;
  }

  @Bindable
  protected CreateNewActViewModelImpl mViewModel;

  /**
   * The subclass reads mViewCallback when a click happens, so a replaced callback takes effect on
   * the next click without redrawing anything.
   */
  public abstract void setViewCallback(AddRoomsView viewCallback);

  public AddRoomsView getViewCallback() {
    return mViewCallback;
  }

  @Bindable
  protected AddRoomsView mViewCallback;

  /**
   * mShowInfo is a primitive boolean, so it reads false until set; the subclass passes it to
   * BindingAdaptersKt.setVisible for a container on the next rebind.
   */
  public abstract void setShowInfo(boolean showInfo);

  public boolean getShowInfo() {
    return mShowInfo;
  }

  @Bindable
  protected boolean mShowInfo;

  public final ImageView addImage;

  public final TextView addNewParticipant;

  public final FloatingActionButton fabNextStep;

  public final CardView roomsMessage;

  public final RecyclerView roomsRv;

  public static FragmentAddRoomsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; root and attachToRoot keep their usual LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddRoomsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentAddRoomsBinding>inflateInternal(inflater, R.layout.fragment_add_rooms, root, attachToRoot, component);
  }

  public static FragmentAddRoomsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddRoomsBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given and attachToRoot is false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<FragmentAddRoomsBinding>inflateInternal(inflater, R.layout.fragment_add_rooms, null, false, component);
  }

  public static FragmentAddRoomsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddRoomsBinding bind(View view, Object component) {
    // Wraps a view already inflated from fragment_add_rooms, casting the general ViewDataBinding
    // that bind returns.
    return (FragmentAddRoomsBinding)bind(component, view, R.layout.fragment_add_rooms);
  }
}
