/*
 * Declares the typed binding for the personal_details_fragment layout. It exposes the text input
 * layouts and edit texts for first name, last name, email, phone and merchant id, an info
 * TextView, the personaldetails ConstraintLayout and a PersonalDetailsViewModel. The generated
 * subclass supplies the views through the protected constructor and implements setViewModel. The
 * static inflate and bind helpers create that subclass for the layout id or wrap an existing view
 * with it.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.personaldetails.PersonalDetailsViewModel;

public abstract class PersonalDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText emailText;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputEditText firstNameText;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputEditText lastNameText;

  /**
   * Despite its name, this field holds the TextInputLayout; the merchant id text itself is read
   * from merchantIdEt.
   */
  @NonNull
  public final TextInputLayout merchantId;

  @NonNull
  public final TextInputEditText merchantIdEt;

  @NonNull
  public final TextView merchantIdInfo;

  @NonNull
  public final ConstraintLayout personaldetails;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputEditText phoneText;

  /**
   * Holds the view model last passed to setViewModel; the subclass reads it both to fill the
   * fields and to write edits back into its user data.
   */
  @Bindable
  protected PersonalDetailsViewModel mViewModel;

  protected PersonalDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout emailLayout, TextInputEditText emailText,
      TextInputLayout firstNameLayout, TextInputEditText firstNameText,
      TextInputLayout lastNameLayout, TextInputEditText lastNameText, TextInputLayout merchantId,
      TextInputEditText merchantIdEt, TextView merchantIdInfo, ConstraintLayout personaldetails,
      TextInputLayout phoneLayout, TextInputEditText phoneText) {
    // The parameter order must match the argument order in the subclass's super call, which casts
    // each view from a fixed slot of the mapped bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailLayout = emailLayout;
    this.emailText = emailText;
    this.firstNameLayout = firstNameLayout;
    this.firstNameText = firstNameText;
    this.lastNameLayout = lastNameLayout;
    this.lastNameText = lastNameText;
    this.merchantId = merchantId;
    this.merchantIdEt = merchantIdEt;
    this.merchantIdInfo = merchantIdInfo;
    this.personaldetails = personaldetails;
    this.phoneLayout = phoneLayout;
    this.phoneText = phoneText;
  }

  /**
   * Implemented by the subclass, which stores the model, raises a dirty bit and queues a rebind.
   */
  public abstract void setViewModel(@Nullable PersonalDetailsViewModel viewModel);

  @Nullable
  public PersonalDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PersonalDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonalDetailsFragmentBinding>inflateInternal(inflater, R.layout.personal_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller adds the returned root view to its hierarchy.
    return ViewDataBinding.<PersonalDetailsFragmentBinding>inflateInternal(inflater, R.layout.personal_details_fragment, null, false, component);
  }

  public static PersonalDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast relies on the layout mapper returning this layout's
    // binding for that view.
    return (PersonalDetailsFragmentBinding)bind(component, view, R.layout.personal_details_fragment);
  }
}
