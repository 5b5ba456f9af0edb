/*
 * Holds, as final fields, the views of fragment_new_activity that the new-activity form needs,
 * along with the bindable fragment callback and view model. The fields are filled once by the
 * constructor, in the order they are declared. The variable getters return the stored references,
 * and the setters are left abstract for a subclass. The static inflate and bind overloads all
 * resolve to R.layout.fragment_new_activity and return this type.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl;
import com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.NewActivityFragment;

/**
 * Base type for the fragment_new_activity layout: its views with ids and the bindable view callback
 * and view model, whose setters live in the subclass.
 */
public abstract class FragmentNewActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout activityPrice;

  @NonNull
  public final TextInputEditText activityPriceEt;

  @NonNull
  public final TextView basicInfoTv;

  @NonNull
  public final TextView currency;

  /**
   * A Spinner, so the chosen entry is read through its selection methods rather than as text.
   */
  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final TextInputEditText durationEt;

  @NonNull
  public final TextView durationInfoTv;

  /**
   * Used as a plain view here, because no click listener or callback is attached in this type.
   */
  @NonNull
  public final FloatingActionButton fabNextStep;

  /**
   * Typed TextInputEditText, unlike the TextInputLayout fields that share the input prefix.
   */
  @NonNull
  public final TextInputEditText inputDate;

  @NonNull
  public final TextInputLayout inputDescription;

  @NonNull
  public final TextInputLayout inputDuration;

  @NonNull
  public final TextInputLayout inputMaxParticipants;

  @NonNull
  public final TextInputLayout inputStartDate;

  @NonNull
  public final TextInputLayout inputTitle;

  @NonNull
  public final ImageView littleArrow;

  @NonNull
  public final TextInputEditText maxParticipantsEt;

  @NonNull
  public final TextView maxParticipantsInfoTv;

  @NonNull
  public final TextInputLayout merchantId;

  @NonNull
  public final TextInputEditText merchantIdEt;

  /**
   * Switch state is read with isChecked, and this type attaches no change listener.
   */
  @NonNull
  public final Switch paidActivitySwitch;

  /**
   * A ConstraintLayout container, so changing its visibility also affects every view placed inside
   * it.
   */
  @NonNull
  public final ConstraintLayout paidSection;

  /**
   * Typed RelativeLayout, so it is handled as a container and has no adapter.
   */
  @NonNull
  public final RelativeLayout repeatRv;

  @NonNull
  public final Switch startNowSwitch;

  @NonNull
  public final TextView typeOfRepeatTv;

  /**
   * Typed as the concrete fragment class, unlike the callback types of the other fragment
   * bindings.
   */
  @Bindable
  protected NewActivityFragment mViewCallback;

  /**
   * Returned as stored by getViewModel, and only the subclass's setViewModel writes it.
   */
  @Bindable
  protected CreateNewActViewModelImpl mViewModel;

  /**
   * Parameters follow the alphabetical field order, and many share a type, so a swapped pair
   * compiles without error. For example, inputDescription and inputDuration are adjacent
   * TextInputLayouts, and exchanging them would bind each field to the other view.
   */
  protected FragmentNewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputLayout activityPrice, TextInputEditText activityPriceEt, TextView basicInfoTv, TextView currency, Spinner currencySpinner, TextInputEditText durationEt, TextView durationInfoTv, FloatingActionButton fabNextStep, TextInputEditText inputDate, TextInputLayout inputDescription, TextInputLayout inputDuration, TextInputLayout inputMaxParticipants, TextInputLayout inputStartDate, TextInputLayout inputTitle, ImageView littleArrow, TextInputEditText maxParticipantsEt, TextView maxParticipantsInfoTv, TextInputLayout merchantId, TextInputEditText merchantIdEt, Switch paidActivitySwitch, ConstraintLayout paidSection, RelativeLayout repeatRv, Switch startNowSwitch, TextView typeOfRepeatTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityPrice = activityPrice;
    this.activityPriceEt = activityPriceEt;
    this.basicInfoTv = basicInfoTv;
    this.currency = currency;
    this.currencySpinner = currencySpinner;
    this.durationEt = durationEt;
    this.durationInfoTv = durationInfoTv;
    this.fabNextStep = fabNextStep;
    this.inputDate = inputDate;
    this.inputDescription = inputDescription;
    this.inputDuration = inputDuration;
    this.inputMaxParticipants = inputMaxParticipants;
    this.inputStartDate = inputStartDate;
    this.inputTitle = inputTitle;
    this.littleArrow = littleArrow;
    this.maxParticipantsEt = maxParticipantsEt;
    this.maxParticipantsInfoTv = maxParticipantsInfoTv;
    this.merchantId = merchantId;
    this.merchantIdEt = merchantIdEt;
    this.paidActivitySwitch = paidActivitySwitch;
    this.paidSection = paidSection;
    this.repeatRv = repeatRv;
    this.startNowSwitch = startNowSwitch;
    this.typeOfRepeatTv = typeOfRepeatTv;
  }

  /**
   * Abstract, so whether storing the callback triggers a rebind is up to the subclass.
   */
  public abstract void setViewCallback(@Nullable NewActivityFragment viewCallback);

  @Nullable
  public NewActivityFragment getViewCallback() {
    return mViewCallback;
  }

  public abstract void setViewModel(@Nullable CreateNewActViewModelImpl viewModel);

  @Nullable
  public CreateNewActViewModelImpl getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only provides layout params for the returned view.
   */
  @NonNull
  public static FragmentNewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewActivityBinding>inflateInternal(inflater, R.layout.fragment_new_activity, root, attachToRoot, component);
  }

  /**
   * With no parent, the view stays unattached and takes no container layout params.
   */
  @NonNull
  public static FragmentNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewActivityBinding>inflateInternal(inflater, R.layout.fragment_new_activity, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_new_activity, because the binding is looked up
   * by that id and then cast.
   */
  public static FragmentNewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewActivityBinding)bind(component, view, R.layout.fragment_new_activity);
  }
}
