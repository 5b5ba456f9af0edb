/*
 * Declares the operations a chat screen's presenter calls to start socket listening, send text or
 * files, retry or download attachments, and read or insert into the message history.
 */
package com.dallara.hpm.hypertalk_meeting_android.chat.model;

import com.dallara.hpm.hypertalk_meeting_android.models.ChatModel;

import java.util.ArrayList;

public interface ChatFragmentInteractor {
    void initSocketEvents();

    void sendMessagePressed(String message);

    void retryUploadMessageFile(String uuid);

    void downloadFile(ChatModel message);

    ArrayList<ChatModel> getChatHistory();

    void sendMessagePressedFile(String filePath);

    void addNewMessageToHistory(int position, ChatModel model);
}
