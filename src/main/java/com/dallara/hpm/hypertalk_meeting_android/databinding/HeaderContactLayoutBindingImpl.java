/*
 * Shows a contact display name in headerTv, taken from the entry at mPosition in the view model's
 * contacts LiveData. Setters and contacts changes set bits in mDirtyFlags (0x2 position, 0x4 view
 * model, 0x1 contacts value, 0x8 full invalidate) and request a rebind. executeBindings takes the
 * bits and walks viewModel, contacts, its value and the entry at position, stopping at the first
 * null. The root ConstraintLayout is kept only so its tag can be cleared.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HeaderContactLayoutBindingImpl extends HeaderContactLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // dirty flag
  private  long mDirtyFlags = -1;

  public HeaderContactLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two views are mapped: index 0 is the root ConstraintLayout and index 1 is headerTv.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private HeaderContactLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A slot count of 1 reserves observer slot 0 for the contacts LiveData.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        );
    this.headerTv.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Both views' lookup tags are cleared once the views have been captured.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 0x8 and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
    // 14 and 27 match the ids that setPosition and setViewModel notify; any other id returns
    // false.
    if (14 == variableId) {
      setPosition((int) variable);
    }
    else if (27 == variableId) {
      setViewModel((com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(int Position) {
    this.mPosition = Position;
    synchronized(this) {
        // Bit 0x2 marks the position as changed; the header is recomputed on the next pass.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x4; the next pass observes the new view model's contacts LiveData instead of the
        // old one.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the contacts LiveData, is observed; other slots report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelContacts((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelContacts(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact>> ViewModelContacts, int fieldId) {
    // fieldId 0 signals a new list value; this sets bit 0x1, and returning true requests a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are copied and cleared under the lock, so bits set during this pass schedule another
      // rebind.
      mDirtyFlags = 0;
    }
    int position = mPosition;
    java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact> viewModelContactsGetValue = null;
    com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact viewModelContactsGetValueGetFromListViewMode = null;
    com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewContact>> viewModelContacts = null;
    java.lang.String name = null;

    if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.contacts
                    viewModelContacts = viewModel.getContacts();
                }
                // Passing null when the view model or its LiveData is null unregisters any
                // previous observer.
                updateLiveDataRegistration(0, viewModelContacts);


                if (viewModelContacts != null) {
                    // read viewModel.contacts.getValue()
                    viewModelContactsGetValue = viewModelContacts.getValue();
                }


                if (viewModelContactsGetValue != null) {
                    // read viewModel.getContacts().getValue().getFromList(position)
                    viewModelContactsGetValueGetFromListViewMode = getFromList(viewModelContactsGetValue, position);
                }


                if (viewModelContactsGetValueGetFromListViewMode != null) {
                    // read viewModel.getContacts().getValue().getFromList(position).getDisplayName()
                    name = viewModelContactsGetValueGetFromListViewMode.getDisplayName();
                }
    }
    // Every dirty bit lies inside 0xf, so headerTv is rewritten on each pass.
    if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTv, name);
    }
  }
}
