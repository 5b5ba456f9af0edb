/*
 * Binds the registration layout. It exposes the name, email, password and confirmation inputs with
 * their TextInputLayout wrappers, the terms checkbox and text, a loading layout, toolbar, back
 * image and button as typed fields. It also holds the form values the layout binds to: a
 * presenter, five strings and a checkbox flag. Static inflate and bind methods build an instance
 * for the activity_register layout resource. Value setters are abstract, so a concrete subclass
 * decides how values reach the views, and each getter only returns its protected field.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.dallara.hpm.hypertalk_meeting_android.register.RegisterPresenter;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * Every view field is final and annotated non-null, fixed once by the constructor for the life
   * of the binding.
   */
  @NonNull
  public final ImageView backFromRegister;

  @NonNull
  public final TextInputEditText confirmPassEt;

  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextInputEditText firstNameEt;

  @NonNull
  public final TextInputLayout inputLayoutConfirmPassword;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutFirstname;

  @NonNull
  public final TextInputLayout inputLayoutLastname;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputEditText lastNameEt;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final Button loginButtonNew;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final TextView registerInfoLabel;

  @NonNull
  public final TextView registerLabel;

  @NonNull
  public final RelativeLayout selfMadeToolbar;

  @NonNull
  public final CheckBox termsCheckbox;

  @NonNull
  public final TextView termsText;

  /**
   * The presenter and strings start as null and mCheckBox as false until assigned, so callers
   * reading the getters early must handle those defaults.
   */
  @Bindable
  protected RegisterPresenter mPresenter;

  @Bindable
  protected String mFirstName;

  @Bindable
  protected String mLastName;

  @Bindable
  protected String mEmail;

  @Bindable
  protected String mPassword;

  /**
   * The binding keeps mCPassword and mPassword as independent values and does not compare them.
   */
  @Bindable
  protected String mCPassword;

  @Bindable
  protected boolean mCheckBox;

  /**
   * Views arrive in alphabetical order of their field names. Many parameters share a type, such as
   * five TextInputEditTexts, five TextInputLayouts and four TextViews, so a swapped argument would
   * still compile and bind the wrong view. The base constructor gets only the component, the root
   * and the count of observed local fields.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backFromRegister, TextInputEditText confirmPassEt, TextInputEditText emailEt,
      TextInputEditText firstNameEt, TextInputLayout inputLayoutConfirmPassword,
      TextInputLayout inputLayoutEmail, TextInputLayout inputLayoutFirstname,
      TextInputLayout inputLayoutLastname, TextInputLayout inputLayoutPassword,
      TextInputEditText lastNameEt, LinearLayout loadingLayout, Button loginButtonNew,
      TextInputEditText passwordEt, TextView registerInfoLabel, TextView registerLabel,
      RelativeLayout selfMadeToolbar, CheckBox termsCheckbox, TextView termsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backFromRegister = backFromRegister;
    this.confirmPassEt = confirmPassEt;
    this.emailEt = emailEt;
    this.firstNameEt = firstNameEt;
    this.inputLayoutConfirmPassword = inputLayoutConfirmPassword;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutFirstname = inputLayoutFirstname;
    this.inputLayoutLastname = inputLayoutLastname;
    this.inputLayoutPassword = inputLayoutPassword;
    this.lastNameEt = lastNameEt;
    this.loadingLayout = loadingLayout;
    this.loginButtonNew = loginButtonNew;
    this.passwordEt = passwordEt;
    this.registerInfoLabel = registerInfoLabel;
    this.registerLabel = registerLabel;
    this.selfMadeToolbar = selfMadeToolbar;
    this.termsCheckbox = termsCheckbox;
    this.termsText = termsText;
  }

  /**
   * Abstract like every value setter here, so assigning a presenter has whatever effect the
   * concrete binding gives it.
   */
  public abstract void setPresenter(@Nullable RegisterPresenter presenter);

  @Nullable
  public RegisterPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setFirstName(@Nullable String FirstName);

  @Nullable
  public String getFirstName() {
    return mFirstName;
  }

  public abstract void setLastName(@Nullable String LastName);

  @Nullable
  public String getLastName() {
    return mLastName;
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

  public abstract void setCPassword(@Nullable String CPassword);

  @Nullable
  public String getCPassword() {
    return mCPassword;
  }

  /**
   * The boolean parameter named CheckBox is a plain value, separate from the termsCheckbox view
   * field.
   */
  public abstract void setCheckBox(boolean CheckBox);

  /**
   * Returns false while the primitive field still holds its default.
   */
  public boolean getCheckBox() {
    return mCheckBox;
  }

  /**
   * Passes the process-wide default component. Root supplies layout parameters, and attachToRoot
   * decides whether the inflated tree is also added to root.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the binding component from the caller instead of the default.
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() into a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_register rather than inflating a new one; the
   * view must come from that layout.
   */
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
