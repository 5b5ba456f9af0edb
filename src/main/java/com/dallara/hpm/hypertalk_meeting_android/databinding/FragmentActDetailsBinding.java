/*
 * Gives typed access to each view of the fragment_act_details layout and holds two bindable
 * variables for that layout, a CreateNewActViewModelImpl and a DetailsCallback. The static inflate
 * and bind methods pass the layout id and a binding component to ViewDataBinding, and the
 * resulting instance is returned as this type. The constructor stores every view handed to it in a
 * final field. Callers then supply the variables through the abstract setters. The getters read
 * the protected fields, which hold null until something assigns them.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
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
import com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.DetailsCallback;

/**
 * The class is abstract because both variable setters are abstract, so a concrete subclass must
 * supply them. Callers are expected to obtain instances through the static inflate and bind
 * methods rather than a constructor.
 */
public abstract class FragmentActDetailsBinding extends ViewDataBinding {
  /**
   * Every view field is final, marked non-null and assigned exactly once in the constructor, so
   * the references stay fixed for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout actdetails;

  @NonNull
  public final TextInputLayout activityCurrency;

  @NonNull
  public final TextInputEditText activityCurrencyEt;

  @NonNull
  public final TextInputLayout activityPrice;

  @NonNull
  public final TextInputEditText activityPriceEt;

  @NonNull
  public final TextInputLayout activityStatusLayout;

  @NonNull
  public final TextInputEditText activityStatusText;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView addImageRoom;

  @NonNull
  public final TextView addNewParticipant;

  @NonNull
  public final TextView addNewRoom;

  @NonNull
  public final ConstraintLayout addParticipants;

  @NonNull
  public final ConstraintLayout addRooms;

  @NonNull
  public final TextView basicLabel;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView currency;

  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final TextInputEditText dateText;

  @NonNull
  public final TextInputLayout dateTextLayout;

  @NonNull
  public final TextInputEditText descriptionText;

  @NonNull
  public final TextInputLayout descriptionTextLayout;

  @NonNull
  public final TextView durationInfoTv;

  @NonNull
  public final TextInputEditText durationText;

  @NonNull
  public final TextInputLayout durationTextLayout;

  @NonNull
  public final TextInputLayout inputMaxParticipants;

  @NonNull
  public final FloatingActionButton joinFab;

  @NonNull
  public final TextView maxParticipantsInfoTv;

  @NonNull
  public final LinearLayout maxParticipantsLayout;

  @NonNull
  public final TextInputEditText maxParticipantsText;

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
  public final TextView payLabel;

  @NonNull
  public final Switch payedActivity;

  @NonNull
  public final TextView roomsLabel;

  @NonNull
  public final RecyclerView roomsRecycler;

  @NonNull
  public final TextView shareLinkInfo;

  @NonNull
  public final LinearLayout shareLinkLayout;

  @NonNull
  public final TextInputEditText shareLinkText;

  @NonNull
  public final Switch startNowSwitch;

  @NonNull
  public final TextInputEditText titleText;

  @NonNull
  public final TextInputLayout titleTextLayout;

  @NonNull
  public final TextView userShouldPay;

  @Bindable
  protected CreateNewActViewModelImpl mViewModel;

  /**
   * The callback follows the same pattern as the view model field. It is null until assigned, so
   * any code that reads it through getViewCallback must allow for null.
   */
  @Bindable
  protected DetailsCallback mViewCallback;

  /**
   * Takes views that have already been found in _root, in the same order as the field
   * declarations, so a swap of two arguments of the same type would compile but wire the wrong
   * widgets. The _localFieldCount argument is passed straight to the base class.
   */
  protected FragmentActDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actdetails, TextInputLayout activityCurrency,
      TextInputEditText activityCurrencyEt, TextInputLayout activityPrice,
      TextInputEditText activityPriceEt, TextInputLayout activityStatusLayout,
      TextInputEditText activityStatusText, ImageView addImage, ImageView addImageRoom,
      TextView addNewParticipant, TextView addNewRoom, ConstraintLayout addParticipants,
      ConstraintLayout addRooms, TextView basicLabel, TextView cancelBtn, TextView currency,
      Spinner currencySpinner, TextInputEditText dateText, TextInputLayout dateTextLayout,
      TextInputEditText descriptionText, TextInputLayout descriptionTextLayout,
      TextView durationInfoTv, TextInputEditText durationText, TextInputLayout durationTextLayout,
      TextInputLayout inputMaxParticipants, FloatingActionButton joinFab,
      TextView maxParticipantsInfoTv, LinearLayout maxParticipantsLayout,
      TextInputEditText maxParticipantsText, TextInputLayout merchantId,
      TextInputEditText merchantIdEt, TextView paidActivity, ConstraintLayout paidSection,
      TextView participantsLabel, RecyclerView participantsRecycler, TextView payLabel,
      Switch payedActivity, TextView roomsLabel, RecyclerView roomsRecycler,
      TextView shareLinkInfo, LinearLayout shareLinkLayout, TextInputEditText shareLinkText,
      Switch startNowSwitch, TextInputEditText titleText, TextInputLayout titleTextLayout,
      TextView userShouldPay) {
    // The base constructor has to run before any field is assigned, because Java requires the
    // super call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.actdetails = actdetails;
    this.activityCurrency = activityCurrency;
    this.activityCurrencyEt = activityCurrencyEt;
    this.activityPrice = activityPrice;
    this.activityPriceEt = activityPriceEt;
    this.activityStatusLayout = activityStatusLayout;
    this.activityStatusText = activityStatusText;
    this.addImage = addImage;
    this.addImageRoom = addImageRoom;
    this.addNewParticipant = addNewParticipant;
    this.addNewRoom = addNewRoom;
    this.addParticipants = addParticipants;
    this.addRooms = addRooms;
    this.basicLabel = basicLabel;
    this.cancelBtn = cancelBtn;
    this.currency = currency;
    this.currencySpinner = currencySpinner;
    this.dateText = dateText;
    this.dateTextLayout = dateTextLayout;
    this.descriptionText = descriptionText;
    this.descriptionTextLayout = descriptionTextLayout;
    this.durationInfoTv = durationInfoTv;
    this.durationText = durationText;
    this.durationTextLayout = durationTextLayout;
    this.inputMaxParticipants = inputMaxParticipants;
    this.joinFab = joinFab;
    this.maxParticipantsInfoTv = maxParticipantsInfoTv;
    this.maxParticipantsLayout = maxParticipantsLayout;
    this.maxParticipantsText = maxParticipantsText;
    this.merchantId = merchantId;
    this.merchantIdEt = merchantIdEt;
    this.paidActivity = paidActivity;
    this.paidSection = paidSection;
    this.participantsLabel = participantsLabel;
    this.participantsRecycler = participantsRecycler;
    this.payLabel = payLabel;
    this.payedActivity = payedActivity;
    this.roomsLabel = roomsLabel;
    this.roomsRecycler = roomsRecycler;
    this.shareLinkInfo = shareLinkInfo;
    this.shareLinkLayout = shareLinkLayout;
    this.shareLinkText = shareLinkText;
    this.startNowSwitch = startNowSwitch;
    this.titleText = titleText;
    this.titleTextLayout = titleTextLayout;
    this.userShouldPay = userShouldPay;
  }

  /**
   * This setter is left to a subclass. It is how a caller attaches the view model used by the
   * layout expressions. The parameter is nullable, so a caller can pass null to detach the view
   * model.
   */
  public abstract void setViewModel(@Nullable CreateNewActViewModelImpl viewModel);

  /**
   * Returns the stored field as it is, so the result is null before a view model has been stored.
   */
  @Nullable
  public CreateNewActViewModelImpl getViewModel() {
    return mViewModel;
  }

  /**
   * This setter works like setViewModel but attaches the callback object. A null argument is
   * allowed.
   */
  public abstract void setViewCallback(@Nullable DetailsCallback viewCallback);

  @Nullable
  public DetailsCallback getViewCallback() {
    return mViewCallback;
  }

  /**
   * Uses DataBindingUtil's default component and delegates to the four-argument overload. When
   * attachToRoot is true, the inflated layout is added to root. When root is null, nothing is
   * attached.
   */
  @NonNull
  public static FragmentActDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. It takes an explicit component and passes the layout id, parent and attach
   * flag to inflateInternal. The type argument fixes the return type, so no cast is needed here.
   */
  @NonNull
  @Deprecated
  public static FragmentActDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActDetailsBinding>inflateInternal(inflater, R.layout.fragment_act_details, root, attachToRoot, component);
  }

  /**
   * Convenience form for inflating without a parent. It uses the default component and ends in the
   * overload below, which passes a null root and false.
   */
  @NonNull
  public static FragmentActDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null root and attachToRoot set to false. Because no parent is given, the
   * inflater has no parent from which to create layout parameters for the new root view, and the
   * caller must attach the view itself.
   */
  @NonNull
  @Deprecated
  public static FragmentActDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentActDetailsBinding>inflateInternal(inflater, R.layout.fragment_act_details, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated, using the default component. The view should be
   * the root of a fragment_act_details layout, because the layout id passed below is fixed.
   */
  public static FragmentActDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. It forwards the component, the view and the fixed layout id to the base
   * bind method.
   */
  @Deprecated
  public static FragmentActDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base method is declared with the general ViewDataBinding type, so the cast narrows its
    // result to this binding.
    return (FragmentActDetailsBinding)bind(component, view, R.layout.fragment_act_details);
  }
}
