/*
 * Contract between the chat screen and its presenter. The outer methods are requests the view
 * makes: send text or a file, retry an upload, download or open a file, or start socket events.
 * OnMessageEvent is the set of callbacks through which the data layer reports history, message,
 * progress and download changes.
 */
package com.dallara.hpm.hypertalk_meeting_android.chat.presenter;

import android.net.Uri;

import com.dallara.hpm.hypertalk_meeting_android.models.ChatModel;

public interface ChatFragmentPresenter {
    public interface OnMessageEvent{
        void showNewMessageNotification(int chatHisotryPosition);
        void initChatHistory();
        void newChatMessageReceived(ChatModel chatModel);
        void updateChatMessage(int position);
        void setUpProgress(int position);
        void onDownloadUploadEvent(int position);
        void downloadSuccess(String toPath, String fileType);
        void downloadSuccessVideoOrImage(String localFileName);
        void downloadErrorVideoOrImage(String localFileName);
    }
    void loadMoreChatItems();
    void initSocketEvents();
    void sendNewMessage(String message);
    void sendNewMessageWithFile(Uri fileUri);
    void retryUploadMessageFile(String uuid);
    void downloadFile(ChatModel chatModel);
    void openFile(String filePath, String fileType);
}
