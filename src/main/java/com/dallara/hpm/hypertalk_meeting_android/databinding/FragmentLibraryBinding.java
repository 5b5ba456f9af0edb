/*
 * Exposes the refresh layout, message view and file list of fragment_library together with the
 * isLoading variable. It also provides inflate and bind factories that all resolve to
 * R.layout.fragment_library. Reading isLoading returns the stored field. Writing it goes through
 * the subclass, which also schedules the view update.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallara.hpm.hypertalk_meeting_android.R;

/**
 * Base type for fragment_library: the file list, its pull-to-refresh, the empty/error message, and
 * an isLoading flag that the subclass maps to the progress indicator.
 */
public abstract class FragmentLibraryBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout libraryRefresh;

  @NonNull
  public final TextView message;

  @NonNull
  public final RecyclerView recyclerLibraryFiles;

  /**
   * Primitive, so it reads false until a value is set.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * The three views are stored once, in the order refresh layout, message, list.
   */
  protected FragmentLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout libraryRefresh, TextView message, RecyclerView recyclerLibraryFiles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.libraryRefresh = libraryRefresh;
    this.message = message;
    this.recyclerLibraryFiles = recyclerLibraryFiles;
  }

  /**
   * Abstract, so the subclass sets its dirty bit and requests a rebind.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * When attachToRoot is false, root only supplies layout params for the returned view.
   */
  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, root, attachToRoot, component);
  }

  /**
   * With no parent, the view is not attached and takes no layout params from a container.
   */
  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, null, false, component);
  }

  /**
   * The view must come from fragment_library, because the binding is looked up by that layout id
   * and then cast.
   */
  public static FragmentLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLibraryBinding)bind(component, view, R.layout.fragment_library);
  }
}
