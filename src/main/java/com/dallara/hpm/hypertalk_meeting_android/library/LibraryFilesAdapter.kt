/*
 * Shows the view model's library file list in a RecyclerView. It reads the list's current value on
 * every count and bind rather than keeping a copy, so RecyclerView has to be notified after the
 * list changes.
 */
package com.dallara.hpm.hypertalk_meeting_android.library

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dallara.hpm.hypertalk_meeting_android.R

class LibraryFilesAdapter(
    val viewModel: LibraryViewModel,
    val callback: LibraryFragmentCallback
) : RecyclerView.Adapter<LibraryFilesViewHolder>() {

    /**
     * The layout resource id serves as the view type, and onCreateViewHolder inflates it directly.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.file_library_recycler_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryFilesViewHolder =
        LibraryFilesViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                viewType,
                parent, false
            )
        )

    override fun getItemCount(): Int {
        return viewModel.libraryFiles.value?.size ?: 0
    }

    override fun onBindViewHolder(holder: LibraryFilesViewHolder, position: Int) {
        holder.bind(viewModel.libraryFiles.value?.get(position), callback)
    }
}
