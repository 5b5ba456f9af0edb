/*
 * Holds the five views of a private message bubble as final, non-null fields, filled once by the
 * subclass constructor. Static factories either inflate the private_message_bubble layout or
 * attach to one already inflated. The binding has no bindable variables, so all content is written
 * straight into these view fields by the code that holds the binding.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.utilities.RoundedCornerLayout;

/**
 * Base type for the private_message_bubble row. It has no variables; PrivateChatAdapter fills the
 * views itself.
 */
public abstract class PrivateMessageBubbleBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageDate;

  @NonNull
  public final RoundedCornerLayout messageLayout;

  @NonNull
  public final TextView messageSender;

  @NonNull
  public final TextView messageStatus;

  @NonNull
  public final TextView messageTime;

  /**
   * The arguments are positional and four share the TextView type, so the subclass must pass them
   * in exactly this order or text lands in the wrong view.
   */
  protected PrivateMessageBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageDate, RoundedCornerLayout messageLayout, TextView messageSender,
      TextView messageStatus, TextView messageTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageDate = messageDate;
    this.messageLayout = messageLayout;
    this.messageSender = messageSender;
    this.messageStatus = messageStatus;
    this.messageTime = messageTime;
  }

  @NonNull
  public static PrivateMessageBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot decides whether the bubble is added to
    // root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivateMessageBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrivateMessageBubbleBinding>inflateInternal(inflater, R.layout.private_message_bubble, root, attachToRoot, component);
  }

  @NonNull
  public static PrivateMessageBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivateMessageBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller must add the root view to a hierarchy itself, and it gets no parent
    // layout params.
    return ViewDataBinding.<PrivateMessageBubbleBinding>inflateInternal(inflater, R.layout.private_message_bubble, null, false, component);
  }

  public static PrivateMessageBubbleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivateMessageBubbleBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from private_message_bubble; the layout id passed here
    // selects the binding class.
    return (PrivateMessageBubbleBinding)bind(component, view, R.layout.private_message_bubble);
  }
}
