/*
 * Keeps a meeting chat's message list and its list of possible receivers in step with socket
 * events, and reports each change to observers through LiveData events. attachEvents registers the
 * socket listeners, then asks the server for history and users. The listeners parse JSON with Gson
 * on the socket's thread and do most of their list changes inside viewModelScope. Outgoing
 * messages are built from GlobalStaticData.userParameters and added locally as SENDING. When the
 * server echoes one back, it is matched by uuid and flipped to SENT. onCleared removes the
 * listener instances that attachEvents added.
 */
package com.dallara.hpm.hypertalk_meeting_android.chat_private

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallara.hpm.hypertalk_meeting_android.models.ChatModel
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData
import com.dallara.hpm.hypertalk_meeting_android.models.PrivateChatModel
import com.dallara.hpm.hypertalk_meeting_android.models.User
import com.dallara.hpm.hypertalk_meeting_android.models.socket.SocketHandler
import com.dallara.hpm.hypertalk_meeting_android.utilities.Event
import com.dallara.hpm.hypertalk_meeting_android.utilities.FileUtil

import io.socket.emitter.Emitter

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrivateChatViewModel: ViewModel(), PrivateChatViewModelInterface {
    /**
     * UPDATE_STATUS events carry positions in this list, so reordering it would make those indices
     * point at other messages.
     */
    override val messages = ArrayList<PrivateChatModel>()
    /**
     * One channel for list changes, status updates, download results and file-open outcomes; the
     * MessageAction in each event tells the observer which it is.
     */
    internal val _messageEvent = MutableLiveData<Event<MessageEvent>>()
    override val messageEvent: LiveData<Event<MessageEvent>>
        get() = _messageEvent

    private val _openMedia = MutableLiveData<Event<PrivateChatModel>>()
    override val openMedia: LiveData<Event<PrivateChatModel>>
        get() = _openMedia

    private val _downloadMedia = MutableLiveData<Event<PrivateChatModel>>()
    override val downloadMedia: LiveData<Event<PrivateChatModel>>
        get() = _downloadMedia

    private val _retryUpload = MutableLiveData<Event<PrivateChatModel>>()
    override val retryUpload: LiveData<Event<PrivateChatModel>>
        get() = _retryUpload

    private val _openReceiverList = MutableLiveData<Event<Boolean>>()
    override val openReceiverList: LiveData<Event<Boolean>>
        get() = _openReceiverList

    private val _updateUsers = MutableLiveData<Event<Boolean>>()
    val updateUsers: LiveData<Event<Boolean>>
        get() = _updateUsers


    internal val gson = Gson()
    /**
     * Null means the next message goes to everyone; buildMessageToSend reads it at send time.
     */
    var privateReceiver:PrivateReceiverFields? = null
    /**
     * Mirrors whether privateReceiver is set; selectReceiver changes both together.
     */
    val showPrivate = MutableLiveData<Boolean>(false)

    /**
     * After onUserList has run, index 0 holds the forEveryone entry, and addUser and removeUser
     * both rely on that.
     */
    val usersList = ArrayList<PrivateReceiverFields>()

    /**
     * Listeners are registered before the two requests go out, so the replies have a handler; both
     * chat-message events share one listener.
     */
    fun attachEvents() {
        SocketHandler.instance.socket.on("chat-message", onNewMessage)
        SocketHandler.instance.socket.on("chat-private-message", onNewMessage)
        SocketHandler.instance.socket.on("chat-messages-list", onChatHistorySocketEvent)
        SocketHandler.instance.socket.on("user-list", onUserList)
        SocketHandler.instance.socket.on("new-user", onNewUser)
        SocketHandler.instance.socket.on("user-out", onUserOut)
        SocketHandler.instance.socket.on("newPresenterAvailable", onNewPresenterAvailable)
        getHistory()
        getUsers()
    }

    fun getUsers() {
        SocketHandler.instance.emitMessage("getUsersList")
    }

    /**
     * Picking the forEveryone entry, e.g. position 0 after a user list arrived, clears
     * privateReceiver and hides the private state. Any other position makes that user the
     * receiver. Both paths close the selector. This sets LiveData values directly, so callers must
     * be on the main thread.
     */
    fun selectReceiver(position: Int) {
        privateReceiver = if (usersList[position].forEveryone) {
            showPrivate.value = false
            null
        } else {
            showPrivate.value = true
            usersList[position]
        }
        openReceiverSelector(false)
    }

    fun openReceiverSelector(event: Boolean){
        _openReceiverList.value = Event(event)
    }

    /**
     * Rebuilds usersList from scratch: the everyone entry, then every user except the local one,
     * sorted by name. For example, users Bo, Al and the local user give everyone, Al, Bo.
     */
    private val onUserList = Emitter.Listener {
        val messageArrayList = gson.fromJson<ArrayList<User>>(
            it[0].toString(),
            object : TypeToken<ArrayList<User>>() {}.type
        )
        viewModelScope.launch {
        usersList.clear()
        usersList.add(PrivateReceiverFields(forEveryone = true))
        if (messageArrayList.size > 0) {
            usersList.addAll(messageArrayList.filter { usr -> usr.email != GlobalStaticData.userParameters.email }.map { usr ->
                PrivateReceiverFields(
                    (usr.id),
                    usr.name,
                    usr.email
                )
            }.sortedBy { it.receiverName })
        }
        updateUsersList()
        }
    }

    /**
     * An echo of the local user's own message whose uuid matches a local copy only flips that copy
     * to SENT and sends UPDATE_STATUS with its index. Any other message is appended through
     * onNewMessage.
     */
    private val onNewMessage = Emitter.Listener {
        val message = gson.fromJson(it[0].toString(), PrivateChatModel::class.java)
        viewModelScope.launch {
        if (message.senderEmail == GlobalStaticData.userParameters.email) {
            message.isMine = true
            message.messageStatus = ChatModel.MessageStatus.SENT
            if (message.uuid != null) {
                val exist = messages.firstOrNull { msg -> msg.uuid == message.uuid }
                if (exist != null) {
                    exist.messageStatus = ChatModel.MessageStatus.SENT
                    viewModelScope.launch {
                        _messageEvent.value =
                            Event(
                                MessageEvent(
                                    MessageAction.UPDATE_STATUS,
                                    messages.indexOf(exist)
                                )
                            )
                    }

                    // Leaves the outer coroutine, so the echoed message is not appended a second
                    // time.
                    return@launch
                }
            }
        }
        // File messages derive their message type from fileName and fileType before they are
        // stored.
        if (message.fileName != null && message.fileType != null) {
            message.setMessageType()
        }
        onNewMessage(message)
        }
    }

    /**
     * History replaces the whole message list. RECEIVE_HISTORY carries no index, because every
     * position may have changed. If the payload parses to null, the list is left untouched.
     */
    private val onChatHistorySocketEvent = Emitter.Listener {
        val messageArrayList = gson.fromJson<ArrayList<PrivateChatModel>>(
            it[0].toString(),
            object : TypeToken<ArrayList<PrivateChatModel>>() {}.type
        )
        if (messageArrayList != null) {
            for (message in messageArrayList) {
                if (message.senderEmail == GlobalStaticData.userParameters.email) {
                    message.isMine = true
                    message.messageStatus = ChatModel.MessageStatus.SENT
                }
                // Only fileName is checked here, whereas live messages also need fileType before
                // setMessageType runs.
                if (message.fileName != null)
                    message.setMessageType()
            }
            viewModelScope.launch {
                messages.clear()
                messages.addAll(messageArrayList)
                _messageEvent.value =
                    Event(MessageEvent(MessageAction.RECEIVE_HISTORY))
            }
        }
    }

    /**
     * A joining user is added, or if the email is already listed, only the entry's id is
     * refreshed.
     */
    private val onNewUser = Emitter.Listener {
        val user = gson.fromJson(
            it[0].toString(),
            User::class.java
        )
        if (user != null) viewModelScope.launch {
            addUser(user)
            updateUsersList()
        }
    }

    /**
     * Removal needs both email and id to match. If a user rejoined and addUser stored the new id,
     * a late leave event carrying the old id leaves the entry in place.
     */
    private val onUserOut = Emitter.Listener {
        val user = gson.fromJson(
            it[0].toString(),
            User::class.java
        )
        if (user != null) viewModelScope.launch {
            removeUser(user)
            updateUsersList()
        }
    }

    /**
     * Handled like a new user, so a presenter already listed only gets its id refreshed.
     */
    private val onNewPresenterAvailable = Emitter.Listener {
        val user = gson.fromJson(
            it[0].toString(),
            User::class.java
        )
        if (user != null) viewModelScope.launch {
            addUser(user)
            updateUsersList()
        }
    }

    /**
     * The reply arrives as chat-messages-list and is handled by onChatHistorySocketEvent.
     */
    fun getHistory(){
        SocketHandler.instance.socket.emit(
            "get-chat-messages",
            historyQuery()
        )
    }

    /**
     * Builds the filter as a JSON string using $or and $in operators. It matches this room and
     * parentComponent, and takes either non-private messages or private ones where the local user
     * is the sender or the receiver.
     */
    private fun historyQuery() =  "{\"roomId\": \"${GlobalStaticData.userParameters.roomId}\"," +
            "\"parentComponent\": \"${GlobalStaticData.userParameters.parentComponent}\"," +
            "\"\$or\": [{ \"private\": { \"\$in\": [false, null, null] }}, { \"private\": true, \"\$or\": [{ \"senderEmail\": \"${GlobalStaticData.userParameters.email}\" }, { \"receiverEmail\": \"${GlobalStaticData.userParameters.email}\" }] } ] }"

    /**
     * The event carries no data; observers re-read usersList after it fires.
     */
    private fun updateUsersList(){
        viewModelScope.launch(Dispatchers.Main) {
            _updateUsers.value = Event(true)
        }
    }

    /**
     * The local user is never listed. A new user is placed by name from index 1 on, so the
     * everyone entry stays first. For example, adding Bo to everyone, Al, Cy: at i=1 Al is not
     * greater, at i=2 Cy is, so Bo goes to index 2. A name greater than all others is appended.
     */
    private fun addUser(user: User){
        if (user.email == GlobalStaticData.userParameters.email){
            return
        }
        val exists = usersList.firstOrNull { it -> it.receiverEmail == user.email }
        if (exists == null){
            val privateUser = PrivateReceiverFields(user.id, user.name, user.email)
            // Insert sorted by name, skipping the "everyone" entry at index 0
            var inserted = false
            for (i in 1 until usersList.size){
                if (usersList[i].receiverName!!.compareTo(privateUser.receiverName!!) > 0){
                    inserted = true
                    usersList.add(i, privateUser)
                    break
                }
            }
            if (!inserted) {
                usersList.add(privateUser)
            }
        }
        else{
            exists.receiverId = user.id
        }
    }

    /**
     * If the removed user was the current private receiver, the selection falls back to index 0,
     * the everyone entry. That runs on Main because selectReceiver sets LiveData values directly.
     */
    private fun removeUser(user: User){
        if (user.email == GlobalStaticData.userParameters.email){
            return
        }
        val exists = usersList.firstOrNull { usr -> usr.receiverEmail == user.email && usr.receiverId == user.id }
        if (exists != null){
            usersList.remove(exists)
            privateReceiver?.let {
                if (it.receiverEmail == exists.receiverEmail){
                    viewModelScope.launch(Dispatchers.Main) {
                        selectReceiver(0)
                    }
                }
            }
        }
    }

    /**
     * Images and videos go to the media viewer. Other files open straight away if already
     * downloaded with a local path; otherwise a download is requested.
     */
    override fun openMessage(message: PrivateChatModel){
        if (message.messageType == ChatModel.MessageType.IMAGE || message.messageType == ChatModel.MessageType.VIDEO) {
            _openMedia.value = Event(message)
        } else {
            if (message.fileStatus == ChatModel.FileStatus.SUCCESS && !message.localFile.isNullOrEmpty()) {
                message.localFile?.let {
                    openFile(it, message.fileType!!)
                }
                return
            }
            _downloadMedia.value = Event(message)
        }
    }

    override fun retryUpload(message: PrivateChatModel){
        _retryUpload.value = Event(message)
    }

    /**
     * Reuses the same message object, so progress updates still find it in messages through
     * indexOf.
     */
    fun retryUploadFile(message: PrivateChatModel){
        uploadFile(File(message.localFile!!), message)
    }

    /**
     * The message is appended as IN_PROGRESS before the upload starts, so the upload listener's
     * indexOf lookups can find it.
     */
    override fun sendFileMessage(file: File){
        val message = buildMessageToSend("")
        message.fileName = file.name
        message.fileStatus = ChatModel.FileStatus.IN_PROGRESS
        message.fileType = FileUtil.getMimeType( file )
        message.setMessageType()
        message.localFile = file.absolutePath
        onNewMessage(message)
        uploadFile(file, message)
    }

    /**
     * The local copy is shown as SENDING at once. The event name follows the private flag that
     * buildMessageToSend set from privateReceiver.
     */
    override fun sendTextMessage(message: String){
        val msg = buildMessageToSend(message)
        onNewMessage(msg)
        val j = gson.toJson(msg)
        SocketHandler.instance.socket.emit( if(msg.private) "private-message" else "message", j)
    }

    /**
     * Only progress updates become events here; success and error send nothing of their own. If
     * the message is not in the list, indexOf yields -1.
     */
    private fun uploadFile(file: File, privateChatModel: PrivateChatModel) {
        PrivateChatMessagesHelper.uploadFile(file, privateChatModel, object :
            UpDownloadListener {
            override fun updateMessage(privateChatModel: PrivateChatModel) {
                _messageEvent.value = Event(
                    MessageEvent(
                        MessageAction.UPDATE_STATUS,
                        messages.indexOf(privateChatModel)
                    )
                )
            }

            override fun onSuccess(privateChatModel: PrivateChatModel) {
            }

            override fun onError(privateChatModel: PrivateChatModel) {
            }

        })
    }

    /**
     * Progress and status are reset before the download, so the first update shows a fresh
     * transfer.
     */
    fun downloadFile(chatMessage: PrivateChatModel){
        chatMessage.progress = 0
        chatMessage.fileStatus = ChatModel.FileStatus.IN_PROGRESS
        PrivateChatMessagesHelper.downloadFile(chatMessage, object :
            UpDownloadListener {
            override fun updateMessage(privateChatModel: PrivateChatModel) {
                _messageEvent.value = Event(
                    MessageEvent(
                        MessageAction.UPDATE_STATUS,
                        messages.indexOf(privateChatModel)
                    )
                )
            }

            // Media reports success with the lowercased name of its messageType, while any other
            // file is opened directly.
            override fun onSuccess(privateChatModel: PrivateChatModel) {
                if (privateChatModel.messageType == ChatModel.MessageType.IMAGE || privateChatModel.messageType == ChatModel.MessageType.VIDEO) {
                    _messageEvent.value = Event(
                        MessageEvent(
                            MessageAction.SUCCESS_DOWNLOAD_MEDIA,
                            null,
                            null,
                            privateChatModel.messageType.toString().toLowerCase(Locale.getDefault())
                        )
                    )
                } else {
                    openFile(privateChatModel.localFile!!, privateChatModel.fileType!!)
                }
            }

            override fun onError(privateChatModel: PrivateChatModel) {
                _messageEvent.value =
                    Event(
                        MessageEvent(
                            MessageAction.ERROR_DOWNLOAD_MEDIA,
                            null,
                            null,
                            privateChatModel.messageType.toString().toLowerCase(
                                Locale.getDefault()
                            )
                        )
                    )
            }

        })
    }

    /**
     * The random UUID is what onNewMessage later uses to match the server's echo. Sender fields
     * come from userParameters, and receiver fields are copied from privateReceiver when one is
     * selected.
     */
    private fun buildMessageToSend(message: String): PrivateChatModel {
        val msg = PrivateChatModel(
            GlobalStaticData.userParameters.id,
            GlobalStaticData.userParameters.name,
            GlobalStaticData.userParameters.email,
            null,
            null,
            null,
            message,
            getCurrentUTCDate(),
            GlobalStaticData.userParameters.roomId,
            GlobalStaticData.userParameters.room,
            GlobalStaticData.userParameters.sessionId,
            UUID.randomUUID().toString(),
            null,
            null,
            null,
            false,
            GlobalStaticData.userParameters.parentComponent,
            messageStatus = ChatModel.MessageStatus.SENDING,
            isMine = true
        )
        if (privateReceiver != null){
            msg.private = true
            msg.receiverId = privateReceiver!!.receiverId
            msg.receiverName = privateReceiver!!.receiverName
            msg.receiverEmail = privateReceiver!!.receiverEmail
        }
        return msg
    }

    /**
     * The message is added at once, but the counter and RECEIVE_MESSAGE are posted from a
     * coroutine. The counter grows for every added message, the local user's own included.
     */
    internal fun onNewMessage(message: PrivateChatModel){
        messages.add(message)
        viewModelScope.launch {
            GlobalStaticData.counterMessages++
            _messageEvent.value = Event(MessageEvent(MessageAction.RECEIVE_MESSAGE))
        }
    }

    /**
     * The MIME type decides the outcome. Because contains is used, a type such as
     * application/octet-stream with parameters also yields OPEN_FILE_ERROR. APK types yield
     * OPEN_FILE_ERROR_APK, and anything else yields success with the path.
     */
    private fun openFile(filePath: String, fileType: String){
        _messageEvent.value = if (fileType.contains("application/octet-stream")) {
            Event(
                MessageEvent(
                    MessageAction.OPEN_FILE_ERROR
                )
            )
        } else if (fileType.contains("application/vnd.android.package-archive")) {
            Event(
                MessageEvent(MessageAction.OPEN_FILE_ERROR_APK)
            )
        } else {
            Event(
                MessageEvent(MessageAction.OPEN_FILE_SUCCESS, null, filePath)

            )
        }
    }

    /**
     * Formats the current time in UTC as date, a literal T, time with milliseconds, and a literal
     * Z.
     */
    private fun getCurrentUTCDate(): String{
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(Date())
    }

    /**
     * Lets other code post any MessageAction on the shared message channel.
     */
    fun sendMessage(action: MessageAction) {
        _messageEvent.value = Event(MessageEvent(action))
    }

    override fun onCleared() {
        // Once the meeting is left there is no socket, and its listeners went with it.
        SocketHandler.instance?.socket?.run {
            // off needs the same listener instances that on received, which is why the listeners
            // are kept as fields.
            off("chat-message", onNewMessage)
            off("chat-private-message", onNewMessage)
            off("chat-messages-list", onChatHistorySocketEvent)
            off("user-list", onUserList)
            off("new-user", onNewUser)
            off("user-out", onUserOut)
            off("newPresenterAvailable", onNewPresenterAvailable)
        }
        super.onCleared()
    }
}
