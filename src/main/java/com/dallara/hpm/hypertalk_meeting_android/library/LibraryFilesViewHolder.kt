/*
 * Binds one library file and the fragment callback into a data-binding row. executePendingBindings
 * applies them at once, before RecyclerView lays out the row.
 */
package com.dallara.hpm.hypertalk_meeting_android.library

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dallara.hpm.hypertalk_meeting_android.BR
import com.dallara.hpm.hypertalk_meeting_android.models.LibraryFileModel

class LibraryFilesViewHolder(private val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(file: LibraryFileModel?, callback: LibraryFragmentCallback) {
        binding.setVariable(BR.file, file)
        binding.setVariable(BR.callback, callback)
        binding.executePendingBindings()
    }
}
