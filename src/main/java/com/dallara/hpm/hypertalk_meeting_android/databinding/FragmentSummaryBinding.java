/*
 * Exposes the fragment_summary layout as typed, non-null view fields plus a nullable view model.
 * Static factories either inflate the layout or attach to a view that is already inflated. Each
 * factory funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_summary, which picks the concrete subclass. That subclass's constructor then
 * hands every mapped view to the constructor here. The views are fixed once built, while the view
 * model can be swapped at any time through the subclass's setViewModel.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl;

/**
 * Base type for the fragment_summary layout: its views with ids and the bindable view model, whose
 * setter lives in the subclass.
 */
public abstract class FragmentSummaryBinding extends ViewDataBinding {
  /**
   * All view fields are final and set only by the constructor, so they stay tied to the views of
   * this one inflated layout for the binding's whole life.
   */
  @NonNull
  public final TextInputLayout activityCurrency;

  @NonNull
  public final TextInputEditText activityCurrencyEt;

  @NonNull
  public final TextInputLayout activityPrice;

  @NonNull
  public final TextInputEditText activityPriceEt;

  @NonNull
  public final TextView basicLabel;

  @NonNull
  public final FloatingActionButton createFab;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextInputEditText dateText;

  @NonNull
  public final TextInputLayout dateTextLayout;

  @NonNull
  public final TextInputEditText dateTextNow;

  @NonNull
  public final TextInputLayout dateTextNowLayout;

  @NonNull
  public final TextInputEditText descriptionText;

  @NonNull
  public final TextInputLayout descriptionTextLayout;

  @NonNull
  public final TextInputEditText durationText;

  @NonNull
  public final TextInputLayout durationTextLayout;

  @NonNull
  public final TextInputLayout inputMaxParticipants;

  @NonNull
  public final TextInputEditText maxParticipantsEt;

  @NonNull
  public final TextInputLayout merchantId;

  @NonNull
  public final TextInputEditText merchantIdEt;

  @NonNull
  public final TextView paidActivity;

  @NonNull
  public final ConstraintLayout paidSection;

  @NonNull
  public final TextView participantsLabel;

  @NonNull
  public final RecyclerView participantsRecycler;

  @NonNull
  public final TextView recurrentLabel;

  @NonNull
  public final RelativeLayout repeatEverySum;

  @NonNull
  public final RelativeLayout repeatInfo;

  @NonNull
  public final TextView repeatSumTv;

  @NonNull
  public final TextView roomsLabel;

  @NonNull
  public final RecyclerView roomsRecycler;

  @NonNull
  public final ConstraintLayout summary;

  @NonNull
  public final TextInputEditText titleText;

  @NonNull
  public final TextInputLayout titleTextLayout;

  @Bindable
  protected CreateNewActViewModelImpl mViewModel;

  /**
   * The views are typed by position and several share a type (for example TextInputEditText), so
   * the subclass must match this parameter order exactly; a swap would still compile yet put the
   * wrong view in a field.
   */
  protected FragmentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputLayout activityCurrency, TextInputEditText activityCurrencyEt, TextInputLayout activityPrice, TextInputEditText activityPriceEt, TextView basicLabel, FloatingActionButton createFab, LinearLayout dateLayout, TextInputEditText dateText, TextInputLayout dateTextLayout, TextInputEditText dateTextNow, TextInputLayout dateTextNowLayout, TextInputEditText descriptionText, TextInputLayout descriptionTextLayout, TextInputEditText durationText, TextInputLayout durationTextLayout, TextInputLayout inputMaxParticipants, TextInputEditText maxParticipantsEt, TextInputLayout merchantId, TextInputEditText merchantIdEt, TextView paidActivity, ConstraintLayout paidSection, TextView participantsLabel, RecyclerView participantsRecycler, TextView recurrentLabel, RelativeLayout repeatEverySum, RelativeLayout repeatInfo, TextView repeatSumTv, TextView roomsLabel, RecyclerView roomsRecycler, ConstraintLayout summary, TextInputEditText titleText, TextInputLayout titleTextLayout) {
    // _localFieldCount tells the superclass how many observable slots to track for change
    // listeners, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCurrency = activityCurrency;
    this.activityCurrencyEt = activityCurrencyEt;
    this.activityPrice = activityPrice;
    this.activityPriceEt = activityPriceEt;
    this.basicLabel = basicLabel;
    this.createFab = createFab;
    this.dateLayout = dateLayout;
    this.dateText = dateText;
    this.dateTextLayout = dateTextLayout;
    this.dateTextNow = dateTextNow;
    this.dateTextNowLayout = dateTextNowLayout;
    this.descriptionText = descriptionText;
    this.descriptionTextLayout = descriptionTextLayout;
    this.durationText = durationText;
    this.durationTextLayout = durationTextLayout;
    this.inputMaxParticipants = inputMaxParticipants;
    this.maxParticipantsEt = maxParticipantsEt;
    this.merchantId = merchantId;
    this.merchantIdEt = merchantIdEt;
    this.paidActivity = paidActivity;
    this.paidSection = paidSection;
    this.participantsLabel = participantsLabel;
    this.participantsRecycler = participantsRecycler;
    this.recurrentLabel = recurrentLabel;
    this.repeatEverySum = repeatEverySum;
    this.repeatInfo = repeatInfo;
    this.repeatSumTv = repeatSumTv;
    this.roomsLabel = roomsLabel;
    this.roomsRecycler = roomsRecycler;
    this.summary = summary;
    this.titleText = titleText;
    this.titleTextLayout = titleTextLayout;
  }

  public abstract void setViewModel(@Nullable CreateNewActViewModelImpl viewModel);

  @Nullable
  public CreateNewActViewModelImpl getViewModel() {
    // Returns the reference last stored, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the app's default DataBindingComponent so callers need not pass one; with
    // attachToRoot true the inflated root is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class inflateInternal builds; root still supplies layout
    // params when attachToRoot is false.
    return ViewDataBinding.<FragmentSummaryBinding>inflateInternal(inflater, R.layout.fragment_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToRoot false, so the root view gets no parent
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<FragmentSummaryBinding>inflateInternal(inflater, R.layout.fragment_summary, null, false, component);
  }

  public static FragmentSummaryBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_summary; it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_summary, the layout id passed here.
    return (FragmentSummaryBinding)bind(component, view, R.layout.fragment_summary);
  }
}
