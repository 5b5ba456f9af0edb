/*
 * Declares the typed binding for the private_chat_fragment layout. It exposes the chat
 * RecyclerView, a SwipeRefreshLayout, the relativeSend RelativeLayout, the senderChooser
 * ConstraintLayout and four TextViews, and holds a PrivateChatViewModel. A generated subclass
 * passes the views to the protected constructor and implements setViewModel. The static inflate
 * overloads all go through ViewDataBinding.inflateInternal with the layout id, and bind wraps an
 * existing view.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.chat_private.PrivateChatViewModel;

public abstract class PrivateChatFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView noChatMessage;

  @NonNull
  public final TextView privately;

  @NonNull
  public final TextView receiverText;

  @NonNull
  public final RecyclerView recyclerviewChat;

  @NonNull
  public final RelativeLayout relativeSend;

  @NonNull
  public final ConstraintLayout senderChooser;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView toText;

  /**
   * Null until setViewModel is called; getViewModel returns it as stored.
   */
  @Bindable
  protected PrivateChatViewModel mViewModel;

  protected PrivateChatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noChatMessage, TextView privately, TextView receiverText,
      RecyclerView recyclerviewChat, RelativeLayout relativeSend, ConstraintLayout senderChooser,
      SwipeRefreshLayout swipeRefreshLayout, TextView toText) {
    // The views must arrive in this parameter order, which the subclass's super call follows slot
    // by slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.noChatMessage = noChatMessage;
    this.privately = privately;
    this.receiverText = receiverText;
    this.recyclerviewChat = recyclerviewChat;
    this.relativeSend = relativeSend;
    this.senderChooser = senderChooser;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toText = toText;
  }

  public abstract void setViewModel(@Nullable PrivateChatViewModel viewModel);

  @Nullable
  public PrivateChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PrivateChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads differ only in the parent: this one may attach to root, while the
    // inflater-only form never has a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivateChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.private_chat_fragment and returns the binding the mapper
    // creates for it, typed by the generic argument.
    return ViewDataBinding.<PrivateChatFragmentBinding>inflateInternal(inflater, R.layout.private_chat_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PrivateChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivateChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller adds getRoot() to its hierarchy.
    return ViewDataBinding.<PrivateChatFragmentBinding>inflateInternal(inflater, R.layout.private_chat_fragment, null, false, component);
  }

  public static PrivateChatFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivateChatFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast assumes the mapper returns this
    // binding type for it.
    return (PrivateChatFragmentBinding)bind(component, view, R.layout.private_chat_fragment);
  }
}
