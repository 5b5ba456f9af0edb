/*
 * Declares the typed binding for the about screen. It has no view references, only two bindable
 * strings, build and version. The activity supplies both through the abstract setters, which the
 * subclass implements. The getters return the last stored values, or null before any setter runs.
 * The static inflate and bind helpers all resolve to R.layout.activity_about and use the default
 * binding component unless one is passed.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;

/**
 * Binding for activity_about: shows the version and build strings the activity sets.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  /**
   * Null until setBuild is called. After that, the subclass shows it in a text view.
   */
  @Bindable
  protected java.lang.String mBuild;

  @Bindable
  protected java.lang.String mVersion;

  /**
   * Passes no view arguments because the layout gives callers no views with ids.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBuild(@Nullable java.lang.String build);

  @Nullable
  public java.lang.String getBuild() {
    return mBuild;
  }

  public abstract void setVersion(@Nullable java.lang.String version);

  @Nullable
  public java.lang.String getVersion() {
    return mVersion;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. The binding is returned in
    // both cases.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_about.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
