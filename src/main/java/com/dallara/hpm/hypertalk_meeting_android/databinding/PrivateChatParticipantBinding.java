/*
 * Declares the two bindable inputs of a participant row, a position and a PrivateChatViewModel,
 * with getters here and setters left to the subclass. It also has static factories that inflate or
 * bind the private_chat_participant layout.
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
import com.dallara.hpm.hypertalk_meeting_android.chat_private.PrivateChatViewModel;

/**
 * Base type for the private_chat_participant row: one entry of PrivateChatViewModel.usersList,
 * picked by position.
 */
public abstract class PrivateChatParticipantBinding extends ViewDataBinding {

  /**
   * Stays 0 until setPosition is called, so a row with no position set refers to index 0.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected PrivateChatViewModel mViewModel;

  /**
   * Takes no view arguments because no views in this layout are exposed as fields; only the
   * observable slot count is passed on.
   */
  protected PrivateChatParticipantBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the subclass can set its dirty bit and request a rebind along with storing the
   * value.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable PrivateChatViewModel viewModel);

  @Nullable
  public PrivateChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PrivateChatParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivateChatParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the subclass from R.layout.private_chat_participant; root supplies
    // layout params even when attachToRoot is false.
    return ViewDataBinding.<PrivateChatParticipantBinding>inflateInternal(inflater, R.layout.private_chat_participant, root, attachToRoot, component);
  }

  @NonNull
  public static PrivateChatParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivateChatParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrivateChatParticipantBinding>inflateInternal(inflater, R.layout.private_chat_participant, null, false, component);
  }

  public static PrivateChatParticipantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivateChatParticipantBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from private_chat_participant.
    return (PrivateChatParticipantBinding)bind(component, view, R.layout.private_chat_participant);
  }
}
