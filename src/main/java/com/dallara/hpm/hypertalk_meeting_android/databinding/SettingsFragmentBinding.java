/*
 * Defines the typed holder for the settings screen layout. Its constructor receives views that
 * have already been located and keeps each one in a final field. Four bindable values (showSubs,
 * signWithSocial, showPhoto and a DashboardViewModelImpl) are held in protected fields whose
 * setters are left abstract for the subclass. Callers get an instance from one of the static
 * inflate or bind factories, push values through the setters, and read back whatever was last
 * stored through the plain getters.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl;

public abstract class SettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutHeader;

  @NonNull
  public final LinearLayout aboutUs;

  @NonNull
  public final LinearLayout changePasswordLayout;

  @NonNull
  public final LinearLayout contact;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout gdpr;

  @NonNull
  public final TextView initials;

  @NonNull
  public final LinearLayout mySubsLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout personalDetailsLayout;

  @NonNull
  public final LinearLayout policyPrivacy;

  @NonNull
  public final TextView profileHeader;

  @NonNull
  public final TextView securityHeader;

  @NonNull
  public final LinearLayout termsConditions;

  @NonNull
  public final RelativeLayout userInitials;

  @NonNull
  public final ImageView userPhoto;

  /**
   * Holds the last value passed to setShowSubs; the subclass writes it before marking its dirty
   * bit, so the getter below reflects the newest call even before the views are refreshed.
   */
  @Bindable
  protected boolean mShowSubs;

  @Bindable
  protected boolean mSignWithSocial;

  @Bindable
  protected boolean mShowPhoto;

  /**
   * Stays null until setViewModel is called; the binding pass and the click callback both read it
   * from here.
   */
  @Bindable
  protected DashboardViewModelImpl mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. Each view argument
   * is stored as given, and the fields are final, so the caller must pass the views in exactly
   * this parameter order.
   */
  protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutHeader, LinearLayout aboutUs, LinearLayout changePasswordLayout,
      LinearLayout contact, View divider1, View divider2, View divider3, TextView email,
      LinearLayout gdpr, TextView initials, LinearLayout mySubsLayout, TextView name,
      LinearLayout personalDetailsLayout, LinearLayout policyPrivacy, TextView profileHeader,
      TextView securityHeader, LinearLayout termsConditions, RelativeLayout userInitials,
      ImageView userPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutHeader = aboutHeader;
    this.aboutUs = aboutUs;
    this.changePasswordLayout = changePasswordLayout;
    this.contact = contact;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.email = email;
    this.gdpr = gdpr;
    this.initials = initials;
    this.mySubsLayout = mySubsLayout;
    this.name = name;
    this.personalDetailsLayout = personalDetailsLayout;
    this.policyPrivacy = policyPrivacy;
    this.profileHeader = profileHeader;
    this.securityHeader = securityHeader;
    this.termsConditions = termsConditions;
    this.userInitials = userInitials;
    this.userPhoto = userPhoto;
  }

  /**
   * Implemented by the subclass, which stores the flag, marks its dirty bit and schedules a
   * rebind, so the view change happens on the next binding pass rather than at once.
   */
  public abstract void setShowSubs(boolean showSubs);

  /**
   * Returns null if no view model has been set yet, or if null was set explicitly.
   */
  @Nullable
  public DashboardViewModelImpl getViewModel() {
    return mViewModel;
  }

  public abstract void setSignWithSocial(boolean signWithSocial);

  public abstract void setShowPhoto(boolean showPhoto);

  public abstract void setViewModel(@Nullable DashboardViewModelImpl viewModel);

  public boolean getSignWithSocial() {
    return mSignWithSocial;
  }

  public boolean getShowPhoto() {
    return mShowPhoto;
  }

  public boolean getShowSubs() {
    return mShowSubs;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component, so the
   * result is the same as passing that component explicitly.
   */
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.settings_fragment through the base class, which creates the concrete
    // binding for that layout and returns it typed as this class.
    return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.settings_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.settings_fragment, null, false, component);
  }

  /**
   * Use this on a view that was already inflated from settings_fragment, instead of inflating
   * again.
   */
  public static SettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view's layout matches R.layout.settings_fragment, because
    // the base bind call resolves the binding by that layout id.
    return (SettingsFragmentBinding)bind(component, view, R.layout.settings_fragment);
  }
}
