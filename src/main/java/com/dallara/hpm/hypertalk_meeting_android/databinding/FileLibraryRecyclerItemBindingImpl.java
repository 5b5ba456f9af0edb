/*
 * Binds one file-library card. When the file model changes, it writes the file's name, readable
 * size and sent date into three text views, with the date passing through convertFromIsoDate. It
 * also attaches one click listener to the inner layout. setFile and setCallback each OR a bit into
 * mDirtyFlags and request a rebind, and executeBindings consumes the bits and rewrites only the
 * views whose input changed. A click hands the current file to the current callback's
 * onFileSelected, both read at click time.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener;

public class FileLibraryRecyclerItemBindingImpl extends FileLibraryRecyclerItemBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The type icon has no binding expression, so it is found by its id into slot 5; for that
        // reason its tag is not cleared below.
        sViewsWithIds.put(R.id.file_type_icon, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // variables
    @NonNull
    private final android.view.View.OnClickListener mCallback40;

    public FileLibraryRecyclerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 card, 1 inner ConstraintLayout, 2 name, 3 size, 4 date, 5 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FileLibraryRecyclerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so a change inside the same file object shows only after setFile
        // or invalidateAll.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        this.fileCardView.setTag(null);
        this.fileDate.setTag(null);
        this.fileName.setTag(null);
        this.fileSize.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks used by executeBindings, so the first pass writes the texts
                // and attaches the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the file and 4 the callback; any other id returns false.
        if (8 == variableId) {
            setFile((com.dallara.hpm.hypertalk_meeting_android.models.LibraryFileModel) variable);
        }
        else if (4 == variableId) {
            setCallback((com.dallara.hpm.hypertalk_meeting_android.library.LibraryFragmentCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFile(@Nullable com.dallara.hpm.hypertalk_meeting_android.models.LibraryFileModel File) {
        this.mFile = File;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.dallara.hpm.hypertalk_meeting_android.library.LibraryFragmentCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 is in neither mask, so setting only the callback schedules a pass that
            // writes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this always returns false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallara.hpm.hypertalk_meeting_android.models.LibraryFileModel file = mFile;
        java.lang.String fileFileNameJavaLangObjectNullFileGetReadableFileSize = null;
        java.lang.String fileFileNameJavaLangObjectNullFileGetSentDate = null;
        java.lang.String fileFileNameJavaLangObjectNullFileFileName = null;
        com.dallara.hpm.hypertalk_meeting_android.library.LibraryFragmentCallback callback = mCallback;

        // Mask 0x5 means the file changed or this is the initial bind. Example: after setFile the
        // flags are 0x1, and 0x1 & 0x5 is 1, so the values are read; after setCallback alone they
        // are 0x2 and this is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null file leaves all three strings null, and they are still written below,
                // which clears the texts.
                if (file != null) {
                    // read file.getReadableFileSize()
                    fileFileNameJavaLangObjectNullFileGetReadableFileSize = file.getReadableFileSize();
                    // read file.fileName
                    fileFileNameJavaLangObjectNullFileFileName = file.getFileName();
                    // read file.getSentDate()
                    fileFileNameJavaLangObjectNullFileGetSentDate = file.getSentDate();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The date goes through convertFromIsoDate rather than setText, so its display format
            // is decided in that adapter.
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.convertFromIsoDate(this.fileDate, fileFileNameJavaLangObjectNullFileGetSentDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileName, fileFileNameJavaLangObjectNullFileFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileSize, fileFileNameJavaLangObjectNullFileGetReadableFileSize);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the initial bind or after invalidateAll; the same listener object
            // serves the binding's whole life.
            this.mboundView1.setOnClickListener(mCallback40);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // file
        com.dallara.hpm.hypertalk_meeting_android.models.LibraryFileModel file = mFile;
        // callback
        com.dallara.hpm.hypertalk_meeting_android.library.LibraryFragmentCallback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        // A click with no callback is ignored; with one, the file passed may be null if setFile
        // was never called or was given null.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {



            callback.onFileSelected(file);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): file
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
