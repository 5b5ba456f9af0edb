/*
 * Chat screen fragment that builds the message list, input field and attach button, and forwards
 * user actions to a presenter it creates in onCreateView. The presenter drives the screen back
 * through ChatFragmentView: it toggles the empty placeholder, scrolls, shows toasts and reaches
 * the adapter and host activity. Image and video messages open in a FileWebView dialog, whose
 * download button routes back here through selectedMessage. Other files open directly when stored
 * locally, or are downloaded first. Picked attachments arrive in onActivityResult and go to the
 * presenter for checks and upload.
 */
package com.dallara.hpm.hypertalk_meeting_android.chat.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.chat.presenter.ChatFragmentPresenter;
import com.dallara.hpm.hypertalk_meeting_android.chat.presenter.ChatFragmentPresenterImpl;
import com.dallara.hpm.hypertalk_meeting_android.models.Adapters.ChatAdapter;
import com.dallara.hpm.hypertalk_meeting_android.models.ChatModel;
import com.dallara.hpm.hypertalk_meeting_android.utilities.LinearLayoutManagerWrapper;
import com.dallara.hpm.hypertalk_meeting_android.video.view.activity.MainPageActivity;
import com.dallara.hpm.hypertalk_meeting_android.video.view.activity.MainPageActivityView;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

public class ChatFragment extends Fragment implements ChatFragmentView {
    private static final String TAG = ChatFragment.class.getName();
    /**
     * Ties the file chooser started by the attach button to its result in onActivityResult.
     */
    private static final int PICK_FILE_REQUEST_CODE = 322;
    private Activity mActivity;
    private EditText mMessageToSendEt;
    private RecyclerView mRecyclerView = null;
    private ChatFragmentPresenter mChatFragmentPresenter;

    private TextView mNoChatMessageTv;
    private ChatAdapter mChatAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Set when a preview dialog opens and cleared when it is dismissed, so a download click only
     * acts while a preview is showing.
     */
    private ChatModel selectedMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_chat, container, false);
        // Even with a null listener this makes the root view clickable, so taps on empty space are
        // consumed here instead of reaching views behind the fragment.
        rootView.setOnClickListener(null);
        mActivity = getActivity();
        mMessageToSendEt = rootView.findViewById(R.id.edit_message_to_send);
        mRecyclerView = rootView.findViewById(R.id.recicle_view_chat);
        mNoChatMessageTv = rootView.findViewById(R.id.no_chat_message);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        // This must run before the presenter is created, because the presenter's constructor
        // writes the history into the adapter built here.
        setupRecyclerView();

        mChatFragmentPresenter = new ChatFragmentPresenterImpl(this);

        mChatFragmentPresenter.initSocketEvents();

        rootView.findViewById(R.id.send_message_image_button).setOnClickListener(view -> {
            // Removing all whitespace rejects blank input: "   " becomes empty and gets a toast,
            // while "  hi " is sent trimmed as "hi" and the field is cleared.
            if (!mMessageToSendEt.getText().toString().replaceAll("\\s+", "").equals("")) {
                mChatFragmentPresenter.sendNewMessage(mMessageToSendEt.getText().toString().trim());
                mMessageToSendEt.setText("");
            } else {
                displayToastMessage(getString(R.string.no_message_to_send));
            }
        });
        rootView.findViewById(R.id.attach_message).setOnClickListener(view -> {
            // Any MIME type may be picked; the result comes back to onActivityResult with
            // PICK_FILE_REQUEST_CODE.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "Select Files"), PICK_FILE_REQUEST_CODE);
        });

        // Only while this fragment is visible, the host's footer is hidden when the keyboard opens
        // and shown when it closes. The activity must implement MainPageActivityView for these
        // casts.
        KeyboardVisibilityEvent.setEventListener(mActivity, isOpen -> {
            if(isVisible()){
                if(isOpen){
                    ((MainPageActivityView) mActivity).setFooterVisible(false);
                } else {
                    ((MainPageActivityView) mActivity).setFooterVisible(true);
                }
            }
        });

        // Large trigger distance effectively disables pull-to-refresh
        mSwipeRefreshLayout.setDistanceToTriggerSync(999999);
        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        hideKeyboard();
    }

    /**
     * Hides the soft keyboard from the focused view, does nothing when no view has focus, and logs
     * any exception rather than rethrowing it.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null && mActivity != null && mActivity.getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }


    private void setupRecyclerView() {
        LinearLayoutManager recentlyVerticalLinearLayoutManager = new LinearLayoutManagerWrapper(mActivity);
        // Stacking from the end anchors the list to the bottom, so the newest messages sit next to
        // the input field.
        recentlyVerticalLinearLayoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(recentlyVerticalLinearLayoutManager);

        mChatAdapter = new ChatAdapter(mActivity, new ChatAdapter.MessageClick() {
            @Override
            public void openMessage(ChatModel chatModel) {
                // Images and videos open in a preview dialog. Any other type is opened if its file
                // is stored locally and marked SUCCESS, and is downloaded otherwise.
                if (chatModel.getMessageType() == ChatModel.MessageType.IMAGE || chatModel.getMessageType() == ChatModel.MessageType.VIDEO) {
                    selectedMessage = chatModel;
                    FragmentTransaction ft = ((MainPageActivity) mActivity).getSupportFragmentManager().beginTransaction();
                    // Any dialog tagged "dialog" is removed in the same transaction, so at most
                    // one preview shows; the back-stack entry lets Back close it.
                    Fragment prev = ((MainPageActivity) mActivity).getSupportFragmentManager().findFragmentByTag("dialog");
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);
                    FileWebView dialog = FileWebView.newInstance(chatModel.getFileLocation(), chatModel.isLocalFile() , new FileWebView.FileListener() {
                        @Override
                        public void onDownloadClick() {
                            if (selectedMessage != null) {
                                downloadFile(selectedMessage);
                            }
                        }
                        @Override
                        public void onDismiss() {
                            selectedMessage = null;
                        }
                    });
                    dialog.show(ft, "dialog");
                } else {
                    if (chatModel.getFileStatus() == ChatModel.FileStatus.SUCCESS && chatModel.isLocalFile()) {
                        mChatFragmentPresenter.openFile(chatModel.getLocalFile(), chatModel.getFileType());
                    } else {
                        downloadFile(chatModel);
                    }
                }

            }

            @Override
            public void retryUpload(ChatModel chatModel) {
                mChatFragmentPresenter.retryUploadMessageFile(chatModel.getUuid());
            }
        });

        mRecyclerView.setAdapter(mChatAdapter);
    }

    private void downloadFile(ChatModel chatModel) {
        // The model is reset to progress 0 and IN_PROGRESS before the request, so the row starts
        // from a fresh transfer state before the interactor reports progress.
        chatModel.setProgress(0);
        chatModel.setFileStatus(ChatModel.FileStatus.IN_PROGRESS);
        mChatFragmentPresenter.downloadFile(chatModel);
    }

    @Override
    public void setEmptyChatMessageVisibility(int visibility) {
        mActivity.runOnUiThread(() -> {
            // Bringing the placeholder to front draws it above the list; both steps run on the UI
            // thread.
            mNoChatMessageTv.bringToFront();
            mNoChatMessageTv.setVisibility(visibility);
        });
    }

    @Override
    public void scrollToPosition(int position) {
        // This is not posted to the UI thread itself; the presenter calls it from inside
        // runOnUiThread.
        mRecyclerView.scrollToPosition(position);
    }


    private void displayToastMessage(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void displayToastMessage(int resId, String args) {
        String msg = getString(resId);
        if (args != null) {
            // A non-null args fills the format specifier in the resource string, e.g. %s with
            // "photo.jpg" shows the file name; with null args the string is shown as is.
            msg = String.format(msg, args);
        }
        displayToastMessage(msg);
    }

    @Override
    public Activity getMainActivity() {
        return mActivity;
    }

    @Override
    public ChatAdapter getChatAdapter() {
        return mChatAdapter;
    }

    @Override
    public void setSwipeRefreshState(boolean value) {
        mSwipeRefreshLayout.setRefreshing(value);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for this request code is handled. A cancelled pick or null data
        // is ignored silently, and a null Uri gets a toast.
        if (requestCode == PICK_FILE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        Log.i(TAG, "Uri: " + uri.toString());
                        mChatFragmentPresenter.sendNewMessageWithFile(uri);
                    } else {
                        displayToastMessage("We can't process selected file!");
                    }
                }
            }
        }
    }
}
