/*
 * Shows the library's files from an activity-scoped LibraryViewModel and turns user actions on
 * them into view model calls, dialogs, toasts and external viewer launches. The view model owns
 * all the state, so the fragment only triggers requests and reacts through its observers:
 * libraryFilesRes fills libraryFiles, and that in turn switches between the list and a message
 * text. Event streams open a FileWebView dialog, refresh single rows, show download results or
 * start opening a file. Downloads and file opening first go through checkFilePermission, which
 * stores the pending block in action until onRequestPermissionsResult runs it.
 */
package com.dallara.hpm.hypertalk_meeting_android.library

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.chat.view.fragments.FileWebView
import com.dallara.hpm.hypertalk_meeting_android.chat_private.MessageAction
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Status
import com.dallara.hpm.hypertalk_meeting_android.databinding.FragmentLibraryBinding
import com.dallara.hpm.hypertalk_meeting_android.models.LibraryFileModel
import com.dallara.hpm.hypertalk_meeting_android.utilities.EventObserver
import com.dallara.hpm.hypertalk_meeting_android.utilities.FileUtil
import com.dallara.hpm.hypertalk_meeting_android.utilities.ViewModelFactory
import com.dallara.hpm.hypertalk_meeting_android.utilities.madeActionsWithInternet
import com.dallara.hpm.hypertalk_meeting_android.utilities.toast
import java.io.File

/**
 * The fragment itself is handed to LibraryFilesAdapter as its LibraryFragmentCallback, so
 * requestData and onFileSelected are what the rows call back into.
 */
class LibraryFragment : Fragment(), LibraryFragmentCallback {

    companion object {
        fun newInstance(): LibraryFragment {
            return LibraryFragment()
        }
    }

    internal lateinit var binding: FragmentLibraryBinding

    /**
     * Lazy, so it is built on first use; activity!! throws if that use happens before the fragment
     * is attached.
     */
    private val viewModelFactory by lazy { ViewModelFactory(activity!!.application) }

    /**
     * Scoped to the activity rather than the fragment, so the same instance and its data outlive
     * this fragment's view and configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(activity!!, viewModelFactory).get(LibraryViewModel::class.java)
    }
    /**
     * Action to be executed after the storage permission is granted.
     */
    private var action: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_library, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_library_files).adapter =
            LibraryFilesAdapter(viewModel, this)

        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_library_files).layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(context)

        // The swipe spinner is cleared at once; progress is shown instead through
        // binding.isLoading, which requestData sets to true.
        requireView().findViewById<SwipeRefreshLayout>(R.id.library_refresh)?.setOnRefreshListener {
            requireView().findViewById<SwipeRefreshLayout>(R.id.library_refresh).isRefreshing = false
            activity?.madeActionsWithInternet { requestData() }
        }

        binding.lifecycleOwner = viewLifecycleOwner
        // Falls back to true while the view model has not set isLoading yet, so the loading state
        // shows first.
        binding.isLoading = viewModel.isLoading.value ?: true

        subscribeToViewModel()

        // On recreation the activity-scoped view model still holds the list, so only a fresh start
        // requests it.
        if (savedInstanceState == null) {
            requestData()
        }

        // Called every time the view is created, not only when savedInstanceState is null.
        viewModel.attachSocketEvent()
    }

    private fun subscribeToViewModel() {

        // A null list is ignored; an empty one shows the no_files text, and a non-empty one shows
        // the list and redraws the adapter.
        viewModel.libraryFiles.observe(viewLifecycleOwner, Observer { libFiles ->
            libFiles?.let { files ->
                if (files.isEmpty()) {
                    requireView().findViewById<TextView>(R.id.message).visibility = View.VISIBLE
                    requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_library_files).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.message).text = getString(R.string.no_files)
                } else if (files.isNotEmpty()) {
                    requireView().findViewById<TextView>(R.id.message).visibility = View.GONE
                    requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_library_files).visibility =
                        View.VISIBLE
                    requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_library_files).adapter?.notifyDataSetChanged()
                }
            }
        })

        // Every response ends loading. Success copies its data into libraryFiles, which fires the
        // observer above; failure shows the response message, or files_library_error when it is
        // null.
        viewModel.libraryFilesRes.observe(viewLifecycleOwner, Observer { it ->
            it?.let { res ->
                viewModel.isLoading.value = false
                if (res.status == Status.SUCCESS) {
                    viewModel.libraryFiles.value = res.data
                } else {
                    requireView().findViewById<TextView>(R.id.message).visibility = View.VISIBLE
                    requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_library_files).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.message).text = res.message ?: getString(R.string.files_library_error)
                }
            }
        })

        viewModel.openMedia.observe(
            viewLifecycleOwner,
            EventObserver { fileModel: LibraryFileModel ->
                val ft = requireActivity().supportFragmentManager.beginTransaction()
                // Any dialog already tagged "dialog" is removed in the same transaction, so at
                // most one viewer stays open under that tag.
                requireActivity().supportFragmentManager.findFragmentByTag("dialog")?.let { fr ->
                    ft.remove(fr)
                }
                // With the back stack entry, Back closes the viewer.
                ft.addToBackStack(null)
                // The second argument tells the viewer whether a local copy exists. Its download
                // button goes through downloadFile, so the permission check still applies.
                FileWebView.newInstance(fileModel.filePath, fileModel.localFile != null,
                    object : FileWebView.FileListener {
                        override fun onDownloadClick() {
                            downloadFile(fileModel)
                        }

                        override fun onDismiss() {
                        }
                    }
                ).show(ft, "dialog")
            })

        viewModel.messageEvent.observe(
            viewLifecycleOwner,
            EventObserver { messageEvent ->
                when (messageEvent.messageAction) {
                    MessageAction.UPDATE_STATUS -> {
                        // position must be set for UPDATE_STATUS; !! throws if it is null.
                        binding.recyclerLibraryFiles.adapter?.notifyItemChanged(messageEvent.position!!)
                    }
                    MessageAction.OPEN_FILE_SUCCESS -> {
                        // The file is opened only after the storage permission is granted,
                        // possibly later from onRequestPermissionsResult.
                        checkFilePermission {
                            openFile(messageEvent.filePath)
                        }
                    }
                    MessageAction.SUCCESS_DOWNLOAD_MEDIA -> {
                        requireContext().toast(getString(R.string.download_success, messageEvent.fileType))
                    }
                    MessageAction.ERROR_DOWNLOAD_MEDIA -> {
                        requireContext().toast(getString(R.string.download_error, messageEvent.fileType))
                    }
                    MessageAction.OPEN_FILE_ERROR -> {
                        requireContext().toast(R.string.error_downloaded_file)
                    }
                    MessageAction.OPEN_FILE_ERROR_APK -> {
                        requireContext().toast(R.string.error_apk)
                    }
                    else -> {
                        // Any action not matched above gets the same toast as OPEN_FILE_ERROR.
                        requireContext().toast(R.string.error_downloaded_file)
                    }
                }
            })

        viewModel.downloadMedia.observe(
            viewLifecycleOwner,
            EventObserver { file ->
                downloadFile(file)
            })

        viewModel.isLoading.observe(
            viewLifecycleOwner,
            Observer { isLoading ->
                binding.isLoading = isLoading ?: true
            })
    }

    internal fun openFile(filePath: String?) {
        // A null path returns with no feedback to the user.
        if (filePath == null) {
            return
        }

        val file = File(filePath)

        // getUriForFile throws when the path lies outside the paths configured for that authority.
        // In that case a plain file Uri is used.
        val fileURI = try {
            FileProvider.getUriForFile(requireContext(), activity?.applicationContext?.packageName + ".provider", file)
        } catch (e: Exception) {
            Uri.fromFile(file)
        }

        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(fileURI, FileUtil.getMimeType(file))
        // The grant flags let the chosen app read and write through the content Uri without
        // holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

        // A chooser is always shown, even when one app is set as the default for the MIME type.
        activity?.startActivity(
            Intent.createChooser(
                intent,
                "Choose an application to open this file"
            )
        )
    }

    /**
     * Both the row download event and the viewer's download button end here, so each download
     * waits for the permission.
     */
    internal fun downloadFile(file: LibraryFileModel) {
        checkFilePermission {
            viewModel.downloadFile(file)
        }
    }

    /**
     * Check for the WRITE storage permission.
     * If permission granted, execute [onGranted] action, otherwise request for permission.
     * @param onGranted Action to be executed if permission is granted.
     */
    internal fun checkFilePermission(onGranted: () -> Unit) {
        val readWritePermission = ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        // Only WRITE_EXTERNAL_STORAGE is checked, fresh on every call.
        if (readWritePermission == PackageManager.PERMISSION_GRANTED) {
            onGranted()
        } else {
            // Only the latest pending block is kept; a newer request replaces one still waiting
            // for the user's answer.
            action = onGranted
            // 102 is the request code that onRequestPermissionsResult compares against.
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                102
            )
        }
    }

    override fun requestData() {
        // Loading is set before the request so the progress view shows at once; libraryFilesRes
        // clears it when a response arrives.
        viewModel.isLoading.value = true
        viewModel.requestData(true)
    }

    override fun onFileSelected(file: LibraryFileModel) {
        // The fragment opens nothing itself here; it reacts to what the view model later posts to
        // openMedia or messageEvent.
        viewModel.openLibFile(file)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // all() is true for an empty array, so an empty grantResults is treated as not granted.
        // The request code 102 must match the one used in checkFilePermission.
        if (requestCode == 102 && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            // action is not reset after it runs, so it keeps the last granted block.
            action()
        } else {
            // A denial, a different request code or an empty result all show the
            // permission_request toast.
            activity?.toast(getString(R.string.permission_request))
        }
    }
}
