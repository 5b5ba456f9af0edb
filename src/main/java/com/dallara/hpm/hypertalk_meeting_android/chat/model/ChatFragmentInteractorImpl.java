/*
 * Keeps the in-memory chat history for the chat screen and syncs it with a socket server and an
 * HTTP upload and download backend, reporting each change to the presenter's OnMessageEvent
 * listener, mostly by list position. initSocketEvents must run first: it subscribes to incoming
 * messages and to the history list, then requests the history. Outgoing text is appended locally
 * as SENDING and emitted at once. A file is appended, uploaded as multipart, and emitted to the
 * socket only once the upload response gives its location. An incoming message with the user's own
 * email and a uuid already in the history marks that entry SENT in place instead of being
 * appended.
 */
package com.dallara.hpm.hypertalk_meeting_android.chat.model;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallara.hpm.hypertalk_meeting_android.chat.presenter.ChatFragmentPresenter;
import com.dallara.hpm.hypertalk_meeting_android.models.ChatModel;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.SendMessageModel;
import com.dallara.hpm.hypertalk_meeting_android.models.socket.SocketHandler;
import com.dallara.hpm.hypertalk_meeting_android.utilities.Constants;
import com.dallara.hpm.hypertalk_meeting_android.utilities.FileUtil;

import io.socket.emitter.Emitter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatFragmentInteractorImpl implements ChatFragmentInteractor {

    private static final String TAG = ChatFragmentInteractorImpl.class.getSimpleName();
    /**
     * Presenter callback that receives every history change; all UI notifications go through it.
     */
    private ChatFragmentPresenter.OnMessageEvent mListener;
    /**
     * Backing list of messages; list positions passed to the listener index into this list, so
     * appends and inserts must stay in step with the adapter.
     */
    private ArrayList<ChatModel> mChatHistory;
    private Gson gson;

    /**
     * Handles one pushed message. The unread counter rises for every message, including the user's
     * own. An own message whose uuid matches a local entry only updates that entry; all other
     * messages are appended.
     */
    private Emitter.Listener onNewChatMessageSocketEvent = args -> {
        GlobalStaticData.counterMessages++;
        mListener.showNewMessageNotification(GlobalStaticData.counterMessages);
        ChatModel receivedChatSocketMessage = gson.fromJson(args[0].toString(), ChatModel.class);
        // Email comparison here ignores case; the history handler uses exact equality.
        if (receivedChatSocketMessage.getEmail().equalsIgnoreCase(GlobalStaticData.userParameters.getEmail())) {
            ChatModel socketMessageFromMe = receivedChatSocketMessage;
            socketMessageFromMe.setMine(true);
            if (socketMessageFromMe.isMine())
                socketMessageFromMe.setMessageStatus(ChatModel.MessageStatus.SENT);
            if (socketMessageFromMe.getUuid() != null) {
                int posicion = getMessagePositionByuuId(socketMessageFromMe.getUuid());
                // A match means this is the echo of a message already shown as SENDING, so it is
                // updated in place and returning avoids a duplicate row.
                if (posicion != -1) {//full Socket message from me
                    ChatModel model = mChatHistory.get(posicion);
                    model.setMessageStatus(ChatModel.MessageStatus.SENT);
                    updateMessageByPosition(model, posicion);
                    return;
                }
            }
        } else {
            // Only other users' file messages get their type derived from the MIME type; text
            // messages keep whatever type they were parsed with.
            if (receivedChatSocketMessage.getFileName() != null) {
                receivedChatSocketMessage.setMessageType(getMessageType(receivedChatSocketMessage.getFileType()));
            }
        }
        onNewChatMessage(receivedChatSocketMessage);
    };

    /**
     * Replaces the whole history with the server's list, marking the user's own messages (exact
     * email match) as SENT and typing file messages. Any parse failure is logged and leaves the
     * current history unchanged.
     */
    private Emitter.Listener onChatHistorySocketEvent = args -> {
        try {
            ArrayList<ChatModel> chatHistoryMessage = gson.fromJson(args[0].toString(), new TypeToken<List<ChatModel>>() {
            }.getType());
            for (ChatModel chatObject : chatHistoryMessage) {
                chatObject.setMine(chatObject.getEmail().equals(GlobalStaticData.userParameters.getEmail()));
                if (chatObject.isMine())
                    chatObject.setMessageStatus(ChatModel.MessageStatus.SENT);
                if (chatObject.getFileName() != null)
                    chatObject.setMessageType(getMessageType(chatObject.getFileType()));
            }
            setChatHistory(chatHistoryMessage);
            mListener.initChatHistory();
        } catch (Exception e) {
            GlobalStaticData.log(TAG, "ERROR 36:" + e.getMessage());
        }
    };

    public ChatFragmentInteractorImpl(ChatFragmentPresenter.OnMessageEvent listener) {
        mListener = listener;
        mChatHistory = new ArrayList<>();
        gson = new Gson();
    }

    /**
     * Both handlers are registered before the request is emitted, so the chat-messages-list reply
     * has a listener when it arrives.
     */
    public void initSocketEvents() {
        SocketHandler.getInstance().getSocket().on("chat-message", onNewChatMessageSocketEvent);
        SocketHandler.getInstance().getSocket().on("chat-messages-list", onChatHistorySocketEvent);
        SocketHandler.getInstance().getSocket().emit("get-chat-messages", gson.toJson(GlobalStaticData.userParameters));
    }

    @Override
    public void sendMessagePressed(String message) {
        // Round-tripping the send payload through JSON gives the local history entry the same
        // field values, including any uuid, as the emitted message, which is what lets the later
        // echo be matched.
        SendMessageModel sendMessageModel = buildMessageForSend(message);
        String jsonMessage = gson.toJson(sendMessageModel);
        ChatModel messageToChatHistory = gson.fromJson(jsonMessage, ChatModel.class);
        messageToChatHistory.setSentDate(getCurrentUTCDate());
        messageToChatHistory.setMine(true);
        messageToChatHistory.setMessageStatus(ChatModel.MessageStatus.SENDING);
        onNewChatMessage(messageToChatHistory);
        emitMessageToSocket(jsonMessage);
    }

    @Override
    public void retryUploadMessageFile(String uuid) {
        // Rebuilds an empty-text payload carrying the original uuid, refreshes the row, then
        // re-uploads the stored local file into the same ChatModel and position.
        int position = getMessagePositionByuuId(uuid);
        ChatModel model = mChatHistory.get(position);
        SendMessageModel messageToBeSent = buildMessageForSend("");
        messageToBeSent.setUuid(uuid);
        mListener.updateChatMessage(position);
        uploadFile(new File(model.getLocalFile()), messageToBeSent, model, position);
    }

    @Override
    public void sendMessagePressedFile(String filePath) {
        SendMessageModel messageToBeSent = buildMessageForSend("");
        File file = new File(filePath);
        // The size before the append equals the index onNewChatMessage gives this entry, so
        // progress and status callbacks address the right row.
        final int position = mChatHistory.size();
        String jsonMessage = gson.toJson(messageToBeSent);
        ChatModel model = gson.fromJson(jsonMessage, ChatModel.class);
        model.setFileName(file.getName());
        model.setSentDate(getCurrentUTCDate());
        model.setFileStatus(ChatModel.FileStatus.IN_PROGRESS);
        model.setFileType(FileUtil.getMimeType(file));
        model.setMessageType(getMessageType(model.getFileType()));
        model.setMine(true);
        model.setMessageStatus(ChatModel.MessageStatus.SENDING);
        model.setLocalFile(filePath);
        onNewChatMessage(model);
        uploadFile(file, messageToBeSent, model, position);
    }

    private void uploadFile(File file, SendMessageModel messageToBeSent, ChatModel model, int position) {
        // Uploads the file with the sender fields as multipart parameters; on success the payload
        // is completed from the response and only then emitted to the socket.
        AndroidNetworking.upload("https://backend.example:443/chat/message_upload")
                .addMultipartFile("file", file)
                .addMultipartParameter(messageToBeSent.toMap())
                .setPriority(Priority.HIGH)
                .build()
                .setUploadProgressListener((bytesUploaded, totalBytes) -> {
                    // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives
                    // 100 * 512 / 2048 = 25.
                    model.setProgress((int) ((100 * bytesUploaded) / totalBytes));
                    mListener.setUpProgress(position);
                })
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // All three keys are required; without them the upload counts as failed
                        // and the row shows ERROR.
                        if (response.has("fileType") && response.has("fileLocation")
                                && response.has("file")) {
                            try {
                                messageToBeSent.setFileType(response.getString("fileType"));
                                model.setFileType(response.getString("fileType"));
                                messageToBeSent.setFileLocation(response.getString("fileLocation"));
                                model.setFileLocation(response.getString("fileLocation"));
                                messageToBeSent.setFile(response.getString("file"));
                            } catch (JSONException e) {
                                Log.d(TAG, "error on parse file JSON");
                                return;
                            }
                            // The emitted payload now carries the server's file type, location and
                            // file value instead of local data.
                            String jsonMessage = gson.toJson(messageToBeSent);
                            emitMessageToSocket(jsonMessage);
                            model.setFileStatus(ChatModel.FileStatus.SUCCESS);
                            mListener.onDownloadUploadEvent(position);
                        } else {
                            model.setFileStatus(ChatModel.FileStatus.ERROR);
                            mListener.onDownloadUploadEvent(position);
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        model.setFileStatus(ChatModel.FileStatus.ERROR);
                        mListener.onDownloadUploadEvent(position);
                    }
                });
    }

    @Override
    public void downloadFile(ChatModel message) {
        // The row index is found with indexOf and passed to every progress and completion
        // callback.
        final int position = mChatHistory.indexOf(message);
        // The name is stripped to its last path segment before FileUtil.checkFileExist decides the
        // stored filename.
        final String filename = FileUtil.checkFileExist(baseName(message.getFileName()));
        AndroidNetworking.download(message.getFileLocation(), Constants.HYPERTALK_FILE_FOLDER, filename)
                .setPriority(Priority.HIGH)
                .build()
                .setDownloadProgressListener((bytesDownloaded, totalBytes) -> {
                    message.setProgress((int) ((100 * bytesDownloaded) / totalBytes));
                    mListener.setUpProgress(position);
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // The path is stored on the message so later opens use the downloaded
                        // copy.
                        String path = Constants.HYPERTALK_FILE_FOLDER + "/" + filename;
                        // Images and videos report only their lowercased type name, such as
                        // "image". Other files report the saved path and the lowercased MIME type.
                        if (message.getMessageType() == ChatModel.MessageType.IMAGE || message.getMessageType() == ChatModel.MessageType.VIDEO) {
                            mListener.downloadSuccessVideoOrImage(message.getMessageType().toString().toLowerCase());
                        } else {
                            mListener.downloadSuccess(path, message.getFileType().toLowerCase());
                        }
                        message.setFileStatus(ChatModel.FileStatus.SUCCESS);
                        message.setLocalFile(path);
                        mListener.onDownloadUploadEvent(position);
                    }

                    @Override
                    public void onError(ANError error) {
                        if (message.getMessageType() == ChatModel.MessageType.IMAGE || message.getMessageType() == ChatModel.MessageType.VIDEO) {
                            mListener.downloadErrorVideoOrImage(message.getMessageType().toString().toLowerCase());
                        }
                        message.setFileStatus(ChatModel.FileStatus.ERROR);
                        mListener.onDownloadUploadEvent(position);
                    }
                });
    }

    private static String baseName(String fileName) {
        // Keeps only the last path segment, so "docs/a.pdf" becomes "a.pdf"; null stays null.
        return fileName == null ? null : new File(fileName).getName();
    }

    private void emitMessageToSocket(String message) {
        SocketHandler.getInstance().getSocket().emit("message", message);
    }

    /**
     * Fills the sender, room and session fields from GlobalStaticData.userParameters; file sends
     * pass empty text.
     */
    private SendMessageModel buildMessageForSend(String message) {
        return new SendMessageModel(GlobalStaticData.userParameters.getId(),
                GlobalStaticData.userParameters.getName(),
                GlobalStaticData.userParameters.getEmail(),
                message,
                GlobalStaticData.userParameters.getRoomId(),
                GlobalStaticData.userParameters.getRoom(),
                GlobalStaticData.userParameters.getSessionId(),
                GlobalStaticData.userParameters.getParentComponent());
    }

    /**
     * Inserts without notifying the listener and shifts later entries up by one, so the caller
     * must refresh the view.
     */
    public void addNewMessageToHistory(int position, ChatModel model) {
        mChatHistory.add(position, model);
    }

    /**
     * Null messages are ignored. The first entry triggers initChatHistory to set up the list, and
     * later ones trigger newChatMessageReceived.
     */
    private void onNewChatMessage(ChatModel message) {
        if (message != null) {
            mChatHistory.add(message);
            if (mChatHistory.size() == 1)//init history adapter
                mListener.initChatHistory();
            else
                mListener.newChatMessageReceived(message);
        }
    }

    private void updateMessageByPosition(ChatModel message, int position) {
        mChatHistory.set(position, message);
        mListener.updateChatMessage(position);
    }

    /**
     * Returns the list itself rather than a copy, so caller changes alter the history directly.
     */
    public ArrayList<ChatModel> getChatHistory() {
        return mChatHistory;
    }

    /**
     * Swaps the reference; a list obtained earlier from getChatHistory no longer reflects the
     * history.
     */
    private void setChatHistory(ArrayList<ChatModel> chatHistory) {
        this.mChatHistory = chatHistory;
    }

    private String getCurrentUTCDate() {
        // A new formatter per call produces an ISO-8601 UTC timestamp with milliseconds and a
        // literal Z.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date());
    }

    /**
     * Linear scan with case-insensitive comparison that skips entries without a uuid. Returns the
     * first match, or -1 when none matches.
     */
    private int getMessagePositionByuuId(String uuid) {
        for (int i = 0; i < mChatHistory.size(); i++) {
            ChatModel model = mChatHistory.get(i);
            if (model.getUuid() != null && model.getUuid().equalsIgnoreCase(uuid)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Substring test on the MIME type, with image checked first: "image/png" gives IMAGE,
     * "video/mp4" gives VIDEO, and "application/pdf" gives CUSTOM_FILE.
     */
    private ChatModel.MessageType getMessageType(String fileType) {
        if (fileType.contains("image")) {
            return ChatModel.MessageType.IMAGE;
        } else if (fileType.contains("video")) {
            return ChatModel.MessageType.VIDEO;
        } else {
            return ChatModel.MessageType.CUSTOM_FILE;
        }
    }
}
