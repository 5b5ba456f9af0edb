/*
 * Exposes the id-bearing views of activity_join_meting as final fields and declares no bindable
 * variables. A holder therefore only inflates or binds the layout and then works with those views
 * directly. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which call inflateInternal or bind with
 * R.layout.activity_join_meting.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;

/**
 * Binding for R.layout.activity_join_meting (portrait and landscape). It has no variables; the
 * views with ids are exposed.
 */
public abstract class ActivityJoinMetingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout aviLog;

  @NonNull
  public final ImageView backFromMeting;

  @NonNull
  public final TextView createSession;

  @NonNull
  public final EditText email;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText token;

  /**
   * Parameter order, not slot order, decides which view lands in which field. A subclass passing
   * slot 6 first fills aviLog with it.
   */
  protected ActivityJoinMetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout aviLog, ImageView backFromMeting, TextView createSession, EditText email,
      Button loginButton, EditText token) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aviLog = aviLog;
    this.backFromMeting = backFromMeting;
    this.createSession = createSession;
    this.email = email;
    this.loginButton = loginButton;
    this.token = token;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityJoinMetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinMetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that inflateInternal creates for this layout id, typed as this class.
    return ViewDataBinding.<ActivityJoinMetingBinding>inflateInternal(inflater, R.layout.activity_join_meting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJoinMetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinMetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached tree, with a null parent and no attach.
    return ViewDataBinding.<ActivityJoinMetingBinding>inflateInternal(inflater, R.layout.activity_join_meting, null, false, component);
  }

  public static ActivityJoinMetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJoinMetingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against the activity_join_meting layout id and casts it to
    // this type.
    return (ActivityJoinMetingBinding)bind(component, view, R.layout.activity_join_meting);
  }
}
