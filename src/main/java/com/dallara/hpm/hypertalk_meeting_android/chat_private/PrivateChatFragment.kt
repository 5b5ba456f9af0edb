/*
 * Shows a private chat screen backed by a PrivateChatViewModel that is shared through
 * MainPageActivity, and turns the view model's one-off events into list updates, toasts, dialogs
 * and intents. The send and attach buttons only pass an action to the view model; the SENT_TEXT
 * and SENT_FILE events that arrive on messageEvent are what run sendTextMessage and
 * sendFileMessage. Every file operation goes through checkFilePermission, which either runs the
 * action at once or parks it in pendingAction until the permission result with code 101 arrives. A
 * picked file comes back through request code 322 and is size-checked in checkFile before it is
 * handed to the view model.
 */
package com.dallara.hpm.hypertalk_meeting_android.chat_private

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.chat.presenter.ChatFragmentPresenterImpl
import com.dallara.hpm.hypertalk_meeting_android.chat.view.fragments.FileWebView
import com.dallara.hpm.hypertalk_meeting_android.databinding.PrivateChatFragmentBinding
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData
import com.dallara.hpm.hypertalk_meeting_android.models.PrivateChatModel
import com.dallara.hpm.hypertalk_meeting_android.utilities.EventObserver
import com.dallara.hpm.hypertalk_meeting_android.utilities.FileUtil
import com.dallara.hpm.hypertalk_meeting_android.utilities.LinearLayoutManagerWrapper
import com.dallara.hpm.hypertalk_meeting_android.utilities.toast
import com.dallara.hpm.hypertalk_meeting_android.video.view.activity.MainPageActivity
import com.dallara.hpm.hypertalk_meeting_android.video.view.activity.MainPageActivityView
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import java.io.File

class PrivateChatFragment : Fragment() {
    private lateinit var binding: PrivateChatFragmentBinding
    private lateinit var viewModel: PrivateChatViewModel

    /**
     * Holds the one action that checkFilePermission deferred while waiting for the permission
     * dialog; a second request before the result replaces the first, and the no-op default makes a
     * stray grant harmless.
     */
    private var pendingAction: () -> Unit = {}
    /**
     * Kept so that the keyboard listener registered in onActivityCreated can be removed in
     * onDestroyView.
     */
    private var keyboardUnregistrar: Unregistrar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.private_chat_fragment, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is scoped to the activity rather than the fragment, so its messages
        // outlive this view and are shared with anything else in that activity; the cast fails if
        // the fragment is hosted by another activity.
        viewModel = ViewModelProvider(requireActivity() as MainPageActivity).get(
            PrivateChatViewModel::class.java
        )
        // Using the view lifecycle lets LiveData bound in the layout stop updating once the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.recyclerviewChat.apply {
            layoutManager = LinearLayoutManagerWrapper(context).apply {
                //Keep the list anchored to the bottom, where the newest messages are
                stackFromEnd = true
            }
            adapter = PrivateChatAdapter(context, viewModel)
        }

        binding.relativeSend.findViewById<ImageButton>(R.id.send_message_image_button)
            .setOnClickListener {
                viewModel.sendMessage(MessageAction.SENT_TEXT)
            }

        binding.relativeSend.findViewById<ImageView>(R.id.attach_message).setOnClickListener {
            viewModel.sendMessage(MessageAction.SENT_FILE)
        }

        //Remove all swipe to refresh actions from this screen.
        binding.swipeRefreshLayout.setDistanceToTriggerSync(99999999)

        // Hides the activity footer while the keyboard is open and shows it again when it closes;
        // the isVisible check keeps a hidden chat fragment from toggling the footer.
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(activity, KeyboardVisibilityEventListener { isOpen ->
            if (isVisible)
                (activity as MainPageActivityView).setFooterVisible(!isOpen)
        })

        viewModel.attachEvents()
        subscribeToLiveData()
    }

    override fun onDestroyView() {
        // The listener is tied to the activity, so it is unregistered with the view to avoid
        // calling into a dead binding.
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        super.onDestroyView()
    }

    private fun subscribeToLiveData() {
        viewModel.messageEvent.observe(viewLifecycleOwner, EventObserver {
            when (it.messageAction) {
                MessageAction.SENT_TEXT -> sendTextMessage()
                MessageAction.SENT_FILE -> sendFileMessage()
                // A new message is assumed to be appended at the end: with 5 messages the adapter
                // is told row 4 was inserted and the list scrolls to row 4. The activity is also
                // given the global unread counter first.
                MessageAction.RECEIVE_MESSAGE -> {
                    (requireActivity() as ChatFragmentPresenterImpl.ChatNotificationListener).onNewMessage(
                        GlobalStaticData.counterMessages)
                    if (viewModel.messages.size > 0) {
                        binding.noChatMessage.visibility = View.GONE
                        binding.recyclerviewChat.adapter?.notifyItemInserted(viewModel.messages.size - 1)
                        binding.recyclerviewChat.scrollToPosition(viewModel.messages.size - 1)
                    } else {
                        binding.noChatMessage.visibility = View.VISIBLE
                    }
                }
                // History replaces the whole list, so the adapter redraws everything instead of
                // one row.
                MessageAction.RECEIVE_HISTORY -> {
                    if (viewModel.messages.size > 0) {
                        binding.noChatMessage.visibility = View.GONE
                        binding.recyclerviewChat.adapter?.notifyDataSetChanged()
                        binding.recyclerviewChat.scrollToPosition(viewModel.messages.size - 1)
                    } else {
                        binding.noChatMessage.visibility = View.VISIBLE
                    }
                }
                MessageAction.UPDATE_STATUS -> {
                    // Only the row at the event's position is redrawn, such as when a single
                    // message changes delivery status.
                    binding.recyclerviewChat.adapter?.notifyItemChanged(it.position!!)
                }
                MessageAction.OPEN_FILE_ERROR_APK -> {
                    requireContext().toast(R.string.error_apk)
                }
                MessageAction.OPEN_FILE_ERROR -> {
                    requireContext().toast(R.string.error_downloaded_file)
                }
                // Opening a downloaded file still needs the storage permission, so it runs through
                // the same deferred-permission path.
                MessageAction.OPEN_FILE_SUCCESS -> {
                    checkFilePermission {
                        openFile(it.filePath)
                    }
                }
                MessageAction.ERROR_DOWNLOAD_MEDIA -> {
                    requireContext().toast(getString(R.string.download_error, it.fileType)
                    )
                }
                MessageAction.SUCCESS_DOWNLOAD_MEDIA -> {
                    requireContext().toast(getString(R.string.download_success, it.fileType)
                    )
                }
                else -> {
                }
            }
        })
        // Any earlier dialog tagged "dialog" is removed in the same transaction, so only one
        // viewer is shown, and the back stack entry lets Back close it. The viewer is told whether
        // a local copy exists, and its download button reuses downloadFile.
        viewModel.openMedia.observe(viewLifecycleOwner, EventObserver {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            val prevFrag = requireActivity().supportFragmentManager.findFragmentByTag("dialog")
            if (prevFrag != null) {
                transaction.remove(prevFrag)
            }
            transaction.addToBackStack(null)
            val dialogAddFwd = FileWebView.newInstance(
                it.fileLocation,
                it.localFile != null,
                object : FileWebView.FileListener {
                    override fun onDismiss() {
                    }

                    override fun onDownloadClick() {
                        downloadFile(it)
                    }
                })
            dialogAddFwd.show(transaction, "dialog")
        })

        viewModel.downloadMedia.observe(viewLifecycleOwner, EventObserver {
            downloadFile(it)
        })
        viewModel.retryUpload.observe(viewLifecycleOwner, EventObserver {
            checkFilePermission {
                viewModel.retryUploadFile(it)
            }
        })

        // An existing participants dialog is always dismissed first; true opens a fresh one, false
        // only rebinds the layout.
        viewModel.openReceiverList.observe(viewLifecycleOwner, EventObserver(onEventUnhandledContent = {
            val fm = requireActivity().supportFragmentManager
            val fragTransaction = fm.beginTransaction()

            hideChatSelector()

            if(it) {
                fragTransaction.addToBackStack(null)
                ParticipantsDialogFragment.newInstance().show(fragTransaction, "participants_fragment")
            } else {
                binding.invalidateAll()
            }
        }))
    }

    /**
     * Public entry point for the host to reload history through the view model.
     */
    fun getHistory() {
        viewModel.getHistory()
    }

    /**
     * Downloads are gated on the storage permission before the view model is asked to fetch the
     * message's file.
     */
    fun downloadFile(messageToDownload: PrivateChatModel) {
        checkFilePermission {
            viewModel.downloadFile(messageToDownload)
        }
    }

    /**
     * Builds a content URI with the provider authority packageName + ".provider"; if FileProvider
     * throws, the code falls back to a plain file URI.
     */
    fun openFile(filePath: String?) {
        if (filePath == null) return
        val file = File(filePath)
        val uri = try {
            FileProvider.getUriForFile(
                requireContext(),
                activity?.applicationContext?.packageName + ".provider", file
            )
        } catch (e: Exception) {
            Uri.fromFile(file)
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, FileUtil.getMimeType(file))
        // These flags let the app chosen in the chooser read and write the URI it is handed.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

        activity?.startActivity(Intent.createChooser(intent, "Choose an application to open this file"))
    }

    /**
     * Any MIME type can be picked; the result returns to onActivityResult under request code 322.
     */
    fun sendFileMessage() {
        checkFilePermission {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"

            startActivityForResult(Intent.createChooser(intent, "Select file to send"), 322)
        }
    }

    /**
     * The text is sent trimmed, but its emptiness is judged with all whitespace removed: "  \n "
     * is rejected with a toast, while "hi there" is sent with its inner space. The field is
     * cleared only after a send.
     */
    fun sendTextMessage() {
        val editText = binding.relativeSend.findViewById<EditText>(R.id.edit_message_to_send)

        val message = editText.text.toString().trim()
        val messageToProcess = message.replace("\\s".toRegex(), "")
        if (messageToProcess.isNotEmpty()) {
            viewModel.sendTextMessage(message)
            editText.setText("")
        } else {
            requireContext().toast(R.string.no_message_to_send)
        }
    }

    /**
     * Runs onGranted directly when write access to external storage is held; otherwise it stores
     * the callback and asks for the permission under code 101.
     */
    fun checkFilePermission(onGranted: () -> Unit) {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            onGranted.invoke()
        } else {
            pendingAction = onGranted
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 101)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful picker result with data is handled; a missing URI inside it shows the
        // cannot-process toast.
        if (requestCode == 322 && resultCode == Activity.RESULT_OK && data != null) {
            data.data?.let {
                checkFile(it)
            } ?: activity?.toast(R.string.cant_process_file)
        }
    }

    /**
     * FileUtil may return null, an empty path or the string "error", and all three are treated as
     * failure.
     */
    private fun checkFile(path: Uri) {
        val filePath = FileUtil.getFilePathFromUri(context, path)
        if (filePath.isNullOrEmpty() || filePath == "error") {
            activity?.toast(R.string.cant_process_file)
        } else {
            val file = File(filePath)
            // The size is compared in whole KiB against 30 × 1024 = 30720 KiB. Integer division
            // rounds down, so a 31,458,303-byte file gives 30720 and is accepted, while 31,458,304
            // bytes gives 30721 and is rejected.
            if (file.length() / 1024 > 30 * 1024) {
                activity?.toast(R.string.file_too_large)
            } else {
                viewModel.sendFileMessage(file)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The deferred action runs only for request 101 when every requested permission was
        // granted; a denial or an empty result, as when the dialog is cancelled, shows the
        // permission toast instead.
        if (requestCode == 101 && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
            pendingAction.invoke()
        else
            activity?.toast(getString(R.string.permission_request))
    }

    /**
     * Closes the participants selector if it is showing; the tag must match the one used when the
     * dialog is shown in subscribeToLiveData.
     */
    fun hideChatSelector() {
        val fm = requireActivity().supportFragmentManager
        val frag = fm.findFragmentByTag("participants_fragment")

        if(frag != null)
            (frag as DialogFragment).dismiss()
    }
}
