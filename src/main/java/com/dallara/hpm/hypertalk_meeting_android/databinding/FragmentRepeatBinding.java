/*
 * Gives typed access to the views and bindable variables of the repeat-options layout, plus static
 * factories that inflate R.layout.fragment_repeat or attach to an existing view of it. Each public
 * final view field is set once by the constructor and never changes afterwards. The two protected
 * fields hold the fragment that receives clicks and the view model; the getters return them, and a
 * concrete subclass supplies the setters. Every inflate and bind path ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and the library picks the concrete
 * subclass from that id.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl;
import com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.RepeatFragment;

public abstract class FragmentRepeatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dailyCheckIc;

  @NonNull
  public final RelativeLayout dailyRl;

  @NonNull
  public final TextView dailyTv;

  @NonNull
  public final ImageView littleArrow;

  @NonNull
  public final ImageView littleArrowAfter;

  @NonNull
  public final ImageView littleArrowOccures;

  @NonNull
  public final ImageView monthlyCheckIc;

  @NonNull
  public final RelativeLayout monthlyRl;

  @NonNull
  public final TextView monthlyTv;

  @NonNull
  public final ImageView noneCheckIc;

  @NonNull
  public final RelativeLayout noneRl;

  @NonNull
  public final TextView noneTv;

  @NonNull
  public final TextView occuresEveryTv;

  @NonNull
  public final TextView occurresTv;

  @NonNull
  public final RelativeLayout occursOnView;

  @NonNull
  public final TextView repeatEveryTv;

  @NonNull
  public final RelativeLayout repeatEveryView;

  @NonNull
  public final TextView stopAfterTv;

  @NonNull
  public final RelativeLayout stopAfterView;

  @NonNull
  public final ImageView weeklyCheckIc;

  @NonNull
  public final RelativeLayout weeklyRl;

  @NonNull
  public final TextView weeklyTv;

  /**
   * Starts null. The subclass reads this field each time a click arrives, so a click before it is
   * set does nothing.
   */
  @Bindable
  protected RepeatFragment mViewCallback;

  @Bindable
  protected CreateNewActViewModelImpl mViewModel;

  /**
   * Arguments are positional and in alphabetical field order, and the subclass must pass them in
   * the same order. Swapping two views of the same type still compiles but wires the wrong views.
   * _localFieldCount is the number of observable fields the base class tracks, and the subclass
   * passes 0.
   */
  protected FragmentRepeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dailyCheckIc, RelativeLayout dailyRl, TextView dailyTv, ImageView littleArrow,
      ImageView littleArrowAfter, ImageView littleArrowOccures, ImageView monthlyCheckIc,
      RelativeLayout monthlyRl, TextView monthlyTv, ImageView noneCheckIc, RelativeLayout noneRl,
      TextView noneTv, TextView occuresEveryTv, TextView occurresTv, RelativeLayout occursOnView,
      TextView repeatEveryTv, RelativeLayout repeatEveryView, TextView stopAfterTv,
      RelativeLayout stopAfterView, ImageView weeklyCheckIc, RelativeLayout weeklyRl,
      TextView weeklyTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyCheckIc = dailyCheckIc;
    this.dailyRl = dailyRl;
    this.dailyTv = dailyTv;
    this.littleArrow = littleArrow;
    this.littleArrowAfter = littleArrowAfter;
    this.littleArrowOccures = littleArrowOccures;
    this.monthlyCheckIc = monthlyCheckIc;
    this.monthlyRl = monthlyRl;
    this.monthlyTv = monthlyTv;
    this.noneCheckIc = noneCheckIc;
    this.noneRl = noneRl;
    this.noneTv = noneTv;
    this.occuresEveryTv = occuresEveryTv;
    this.occurresTv = occurresTv;
    this.occursOnView = occursOnView;
    this.repeatEveryTv = repeatEveryTv;
    this.repeatEveryView = repeatEveryView;
    this.stopAfterTv = stopAfterTv;
    this.stopAfterView = stopAfterView;
    this.weeklyCheckIc = weeklyCheckIc;
    this.weeklyRl = weeklyRl;
    this.weeklyTv = weeklyTv;
  }

  /**
   * Abstract so the subclass can also set its dirty bit and request a rebind along with storing
   * the value.
   */
  public abstract void setViewCallback(@Nullable RepeatFragment viewCallback);

  @Nullable
  public RepeatFragment getViewCallback() {
    return mViewCallback;
  }

  @Nullable
  public CreateNewActViewModelImpl getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract. The subclass decides whether setting the view model triggers any view update.
   */
  public abstract void setViewModel(@Nullable CreateNewActViewModelImpl viewModel);

  /**
   * Uses the default binding component. With attachToRoot true the inflated layout is added to
   * root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRepeatBinding>inflateInternal(inflater, R.layout.fragment_repeat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRepeatBinding>inflateInternal(inflater, R.layout.fragment_repeat, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_repeat layout. The cast relies on the library
   * returning a binding for that layout id.
   */
  @NonNull
  public static FragmentRepeatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRepeatBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRepeatBinding)bind(component, view, R.layout.fragment_repeat);
  }
}
