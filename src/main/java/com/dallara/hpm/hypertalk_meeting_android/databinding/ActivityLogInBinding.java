/*
 * Exposes the views of the log-in layout as typed fields and holds the values that layout binds
 * to: a presenter, email and password strings, and a social-login flag. Static inflate and bind
 * methods produce an instance for the activity_log_in layout resource, either by inflating it
 * fresh or by wrapping a view tree already inflated from it. The value setters are abstract, so a
 * concrete subclass decides how assigned values reach the views. The getters only read the
 * protected fields back.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.login.LogInPresenter;

public abstract class ActivityLogInBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backFromLogin;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final Button facebookButtonNew;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final Button googleButtonNew;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final Button loginButtonNew;

  @NonNull
  public final TextInputEditText loginEmailEt;

  @NonNull
  public final TextView loginLabel;

  @NonNull
  public final TextInputEditText loginPasswordEt;

  @NonNull
  public final TextView or;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final RelativeLayout selfMadeToolbar;

  @Bindable
  protected LogInPresenter mPresenter;

  @Bindable
  protected String mEmail;

  @Bindable
  protected String mPassword;

  @Bindable
  protected boolean mHasSocialLogin;

  /**
   * Views arrive already resolved from the inflated layout, in alphabetical order of their field
   * names. Several parameters share a type, such as three Buttons and two TextInputEditTexts, so a
   * swapped argument would still compile. The base constructor gets only the component, the root
   * and the count of observed local fields.
   */
  protected ActivityLogInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backFromLogin, TextInputLayout emailLayout, Button facebookButtonNew,
      TextView forgotPassword, Button googleButtonNew, LinearLayout loadingLayout,
      Button loginButtonNew, TextInputEditText loginEmailEt, TextView loginLabel,
      TextInputEditText loginPasswordEt, TextView or, TextInputLayout passwordLayout,
      RelativeLayout selfMadeToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backFromLogin = backFromLogin;
    this.emailLayout = emailLayout;
    this.facebookButtonNew = facebookButtonNew;
    this.forgotPassword = forgotPassword;
    this.googleButtonNew = googleButtonNew;
    this.loadingLayout = loadingLayout;
    this.loginButtonNew = loginButtonNew;
    this.loginEmailEt = loginEmailEt;
    this.loginLabel = loginLabel;
    this.loginPasswordEt = loginPasswordEt;
    this.or = or;
    this.passwordLayout = passwordLayout;
    this.selfMadeToolbar = selfMadeToolbar;
  }

  public abstract void setPresenter(@Nullable LogInPresenter presenter);

  @Nullable
  public LogInPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setEmail(@Nullable String Email);

  @Nullable
  public String getEmail() {
    return mEmail;
  }

  public abstract void setPassword(@Nullable String Password);

  @Nullable
  public String getPassword() {
    return mPassword;
  }

  public abstract void setHasSocialLogin(boolean hasSocialLogin);

  /**
   * Returns false while the primitive field still holds its default.
   */
  public boolean getHasSocialLogin() {
    return mHasSocialLogin;
  }

  /**
   * Passes the process-wide default component from DataBindingUtil. Root supplies layout
   * parameters, and attachToRoot decides whether the inflated tree is also added to root.
   */
  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller supply the binding component directly instead of the
   * default.
   */
  @NonNull
  @Deprecated
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogInBinding>inflateInternal(inflater, R.layout.activity_log_in, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place getRoot() into a hierarchy
   * itself, for example as the activity's content.
   */
  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLogInBinding>inflateInternal(inflater, R.layout.activity_log_in, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_log_in instead of inflating a new
   * one; the view must come from that layout.
   */
  public static ActivityLogInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogInBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLogInBinding)bind(component, view, R.layout.activity_log_in);
  }
}
