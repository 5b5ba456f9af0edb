/*
 * Declares the binding for a file-library list item: five views from the layout are exposed as
 * final fields, and a file model and a callback are bindable variables that a subclass fills in.
 * Every static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind on
 * R.layout.file_library_recycler_item. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.library.LibraryFragmentCallback;
import com.dallara.hpm.hypertalk_meeting_android.models.LibraryFileModel;

public abstract class FileLibraryRecyclerItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView fileCardView;

  @NonNull
  public final TextView fileDate;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ImageView fileTypeIcon;

  @Bindable
  protected LibraryFileModel mFile;

  @Bindable
  protected LibraryFragmentCallback mCallback;

  protected FileLibraryRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView fileCardView, TextView fileDate, TextView fileName, TextView fileSize,
      ImageView fileTypeIcon) {
    // The view arguments arrive already cast from the slots the subclass maps; _localFieldCount
    // tells the base class how many observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.fileCardView = fileCardView;
    this.fileDate = fileDate;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.fileTypeIcon = fileTypeIcon;
  }

  /**
   * The implementation stores the file and requests a rebind, so the views change on the next
   * binding pass rather than inside this call.
   */
  public abstract void setFile(@Nullable LibraryFileModel file);

  @Nullable
  public LibraryFileModel getFile() {
    return mFile;
  }

  public abstract void setCallback(@Nullable LibraryFragmentCallback callback);

  @Nullable
  public LibraryFragmentCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static FileLibraryRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent is used only for layout parameters and the view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileLibraryRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FileLibraryRecyclerItemBinding>inflateInternal(inflater, R.layout.file_library_recycler_item, root, attachToRoot, component);
  }

  @NonNull
  public static FileLibraryRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileLibraryRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FileLibraryRecyclerItemBinding>inflateInternal(inflater, R.layout.file_library_recycler_item, null, false, component);
  }

  public static FileLibraryRecyclerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FileLibraryRecyclerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated file_library_recycler_item view, cast to this
    // type.
    return (FileLibraryRecyclerItemBinding)bind(component, view, R.layout.file_library_recycler_item);
  }
}
