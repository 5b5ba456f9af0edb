/*
 * Operations the chat presenter uses to update the screen: placeholder visibility, scrolling,
 * toasts, refresh state, and access to the adapter and host activity.
 */
package com.dallara.hpm.hypertalk_meeting_android.chat.view.fragments;

import android.app.Activity;

import com.dallara.hpm.hypertalk_meeting_android.models.Adapters.ChatAdapter;

public interface ChatFragmentView {
    void setEmptyChatMessageVisibility(int visibility);

    void scrollToPosition(int value);

    void displayToastMessage(int resId, String args);

    Activity getMainActivity();

    ChatAdapter getChatAdapter();

    void setSwipeRefreshState(boolean value);
}
