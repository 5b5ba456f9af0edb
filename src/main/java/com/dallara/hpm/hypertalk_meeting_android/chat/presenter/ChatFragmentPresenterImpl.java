/*
 * Mediates between the chat view and a chat interactor: view requests are forwarded to the
 * interactor, and the interactor reports back through OnMessageEvent, which this class also
 * implements. Callbacks that touch the adapter or open a file post that work through the host
 * activity's runOnUiThread. Adapter positions are taken from the interactor's chat history list,
 * so that list must already hold a change before its callback fires. Picked files are checked for
 * a usable path and a size limit here, before reaching the interactor.
 */
package com.dallara.hpm.hypertalk_meeting_android.chat.presenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.chat.model.ChatFragmentInteractor;
import com.dallara.hpm.hypertalk_meeting_android.chat.model.ChatFragmentInteractorImpl;
import com.dallara.hpm.hypertalk_meeting_android.chat.view.fragments.ChatFragmentView;
import com.dallara.hpm.hypertalk_meeting_android.models.ChatModel;
import com.dallara.hpm.hypertalk_meeting_android.utilities.FileUtil;

import java.io.File;
import java.util.ArrayList;

public class ChatFragmentPresenterImpl implements ChatFragmentPresenter, ChatFragmentPresenter.OnMessageEvent {

    /**
     * The host activity must implement this, because showNewMessageNotification casts the activity
     * to it and would otherwise throw ClassCastException.
     */
    public interface ChatNotificationListener {
        void onNewMessage(int chatHistoryPostion);
    }

    // 30 MB upload limit
    private static final long MAX_UPLOAD_FILE_SIZE_KB = 30720L;

    private ChatFragmentView mChatFragment;
    private ChatFragmentInteractor mChatFragmentInteractor;

    /**
     * The view's adapter must already exist, because right after creating the interactor with this
     * presenter as its callback, the constructor seeds the adapter with the current history.
     */
    public ChatFragmentPresenterImpl(ChatFragmentView chatFragment) {
        mChatFragment = chatFragment;
        mChatFragmentInteractor = new ChatFragmentInteractorImpl(this);
        mChatFragment.getChatAdapter().setChatList(mChatFragmentInteractor.getChatHistory());
    }

    @Override
    public void loadMoreChatItems() {

    }

    @Override
    public void initSocketEvents() {
        mChatFragmentInteractor.initSocketEvents();
    }

    @Override
    public void sendNewMessage(String message) {
        mChatFragmentInteractor.sendMessagePressed(message);
    }

    @Override
    public void sendNewMessageWithFile(Uri fileUri) {
        // A null, empty or "error" path means the Uri could not be resolved to a file, and only a
        // toast is shown.
        String filePath = FileUtil.getFilePathFromUri(mChatFragment.getMainActivity(), fileUri);
        if (filePath == null || "".equals(filePath) || "error".equals(filePath)) {
            displayToast(R.string.cant_process_file, null);
        } else {
            File f = new File(filePath);
            // Integer division truncates to whole KB: 31457280 bytes / 1024 = 30720, which passes
            // the check, while 30721 KB or more is rejected.
            long fileSize = f.length() / 1024;
            if (fileSize > MAX_UPLOAD_FILE_SIZE_KB) {
                displayToast(R.string.file_too_large, null);
            } else {
                mChatFragmentInteractor.sendMessagePressedFile(filePath);

            }
        }
    }

    @Override
    public void retryUploadMessageFile(String uuid) {
        mChatFragmentInteractor.retryUploadMessageFile(uuid);
    }

    @Override
    public void downloadFile(ChatModel chatModel) {
        mChatFragmentInteractor.downloadFile(chatModel);
    }

    @Override
    public void showNewMessageNotification(int chatHistoryPosition) {
        ((ChatNotificationListener) mChatFragment.getMainActivity()).onNewMessage(chatHistoryPosition);
    }

    @Override
    public void initChatHistory() {
        // An empty history only shows the placeholder and leaves the adapter's list untouched. A
        // non-empty one hides the placeholder, hands the list to the adapter and scrolls to the
        // last index, e.g. 12 messages scroll to position 11.
        mChatFragment.getMainActivity().runOnUiThread(() -> {
            ArrayList<ChatModel> chatList = mChatFragmentInteractor.getChatHistory();
            if (chatList.isEmpty()) {
                mChatFragment.setEmptyChatMessageVisibility(View.VISIBLE);
            } else {
                mChatFragment.setEmptyChatMessageVisibility(View.GONE);
                mChatFragment.getChatAdapter().setChatList(chatList);
                mChatFragment.scrollToPosition(chatList.size() - 1);
            }
        });
    }

    @Override
    public void newChatMessageReceived(ChatModel chatModel) {
        mChatFragment.getMainActivity().runOnUiThread(() -> {
            // The message must already be appended to the history, because its position is size -
            // 1: a size of 8 notifies an insertion at 7 and scrolls there.
            mChatFragment.getChatAdapter().notifyItemInserted(mChatFragmentInteractor.getChatHistory().size() - 1);
            mChatFragment.scrollToPosition(mChatFragmentInteractor.getChatHistory().size() - 1);
        });
    }

    @Override
    public void updateChatMessage(int chatHistorPosition) {
        // Content updates, progress and transfer-state changes all rebind a single row by posting
        // notifyItemChanged to the UI thread.
        mChatFragment.getMainActivity().runOnUiThread(() -> mChatFragment.getChatAdapter().notifyItemChanged(chatHistorPosition));

    }

    @Override
    public void setUpProgress(int chatHistorPosition) {
        mChatFragment.getMainActivity().runOnUiThread(() -> mChatFragment.getChatAdapter().notifyItemChanged(chatHistorPosition));
    }

    @Override
    public void onDownloadUploadEvent(int chatHistorPosition) {
        mChatFragment.getMainActivity().runOnUiThread(() -> mChatFragment.getChatAdapter().notifyItemChanged(chatHistorPosition));
    }

    @Override
    public void downloadSuccess(String toPath, String fileType) {
        // Opening starts an activity and may show toasts, so it is posted to the UI thread.
        mChatFragment.getMainActivity().runOnUiThread(() -> {
            openFile(toPath, fileType);
        });
    }

    @Override
    public void downloadSuccessVideoOrImage(String localFileName) {
        displayToast(R.string.download_success, localFileName);
    }

    @Override
    public void downloadErrorVideoOrImage(String localFileName) {
        displayToast(R.string.download_error, localFileName);
    }

    private void displayToast(int resId, String args) {
        mChatFragment.displayToastMessage(resId, args);
    }

    @Override
    public void openFile(String toPath, String fileType) {
        // MIME types are matched by substring, so generic binary and APK files are refused with a
        // toast before any intent is built. fileType must be non-null, or contains throws.
        if (fileType.contains("application/octet-stream")) {
            displayToast(R.string.error_downloaded_file, null);
            return;
        }

        if (fileType.contains("application/vnd.android.package-archive")) {
            displayToast(R.string.error_apk, null);
            return;
        }

        File newFile = new File(toPath);
        Uri uri = null;
        Intent openFileIntent = new Intent(Intent.ACTION_VIEW);

        try {
            uri = FileProvider.getUriForFile(mChatFragment.getMainActivity(), mChatFragment.getMainActivity().getApplicationContext().getPackageName() + ".provider", newFile);
        } catch (Exception e) {
            uri = Uri.fromFile(newFile);
        }

        openFileIntent.setDataAndType(uri, fileType);
        openFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        mChatFragment.getMainActivity().startActivity(Intent.createChooser(openFileIntent, "Choose an application to open this file"));

    }
}
