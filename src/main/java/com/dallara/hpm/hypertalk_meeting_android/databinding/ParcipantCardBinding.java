/*
 * Abstract binding for the parcipant_card layout. It exposes the initials and name text views and
 * holds the user, position and showName values that the implementing class binds. It also offers
 * static factories that inflate the layout or bind an existing view. Each non-deprecated factory
 * supplies DataBindingUtil's default component and delegates to the overload that takes the
 * component as Object, and that overload does the work with R.layout.parcipant_card.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.models.User;

public abstract class ParcipantCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView initials;

  @NonNull
  public final TextView name;

  /**
   * These three values are written by the implementing setters; the getters here only return the
   * last stored value and trigger no binding.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected User mUser;

  @Bindable
  protected boolean mShowName;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields the subclass
   * tracks; ParcipantCardBindingImpl passes 0.
   */
  protected ParcipantCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView initials, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.initials = initials;
    this.name = name;
  }

  /**
   * The setters are abstract so the implementation can mark its dirty bit and request a rebind
   * along with storing the value.
   */
  public abstract void setPosition(int Position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setUser(User User);

  public User getUser() {
    return mUser;
  }

  public abstract void setShowName(boolean ShowName);

  public boolean getShowName() {
    return mShowName;
  }

  @NonNull
  public static ParcipantCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater: root supplies layout parameters, and
    // attachToRoot decides whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ParcipantCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ParcipantCardBinding>inflateInternal(inflater, R.layout.parcipant_card, root, attachToRoot, component);
  }

  @NonNull
  public static ParcipantCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ParcipantCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ParcipantCardBinding>inflateInternal(inflater, R.layout.parcipant_card, null, false, component);
  }

  public static ParcipantCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ParcipantCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from parcipant_card; the cast assumes the binding found for that layout
    // is of this type.
    return (ParcipantCardBinding)bind(component, view, R.layout.parcipant_card);
  }
}
