/*
 * Shows one of the current contact's group names: the entry at mPosition in getGroupNames() of the
 * view model's contactData value. The setters set bits 0x2 and 0x4, a contactData change sets 0x1
 * and invalidateAll sets 0x8, and each requests a rebind. executeBindings then takes the bits,
 * walks viewModel, contactData, its value and the name list, and writes the result into
 * addParticipants. This layout has no click handling.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GroupListElementBindingImpl extends GroupListElementBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // dirty flag
  private  long mDirtyFlags = -1;

  public GroupListElementBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Only one view is mapped: index 0, the root TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private GroupListElementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[0]
        );
    // Clears the lookup tag once the view has been captured.
    this.addParticipants.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x8 and schedules the first pass, which also registers the contactData
    // LiveData.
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
    // 14 and 27 match the ids notified by setPosition and setViewModel; any other id returns
    // false.
    if (14 == variableId) {
      setPosition((int) variable);
    }
    else if (27 == variableId) {
      setViewModel((com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.edit_contact.EditContactViewModelImpl) variable);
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
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.edit_contact.EditContactViewModelImpl ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x4; the next pass re-reads contactData from the new view model and moves the
        // observer to it.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the contactData LiveData; a change to its value marks bit 0x1 so the name is read
    // again.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelContactData((androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelContactData(androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO> ViewModelContactData, int fieldId) {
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
      // Flags are taken and cleared together under the lock, so bits set during the pass trigger
      // another rebind.
      mDirtyFlags = 0;
    }
    int position = mPosition;
    java.util.ArrayList<java.lang.String> viewModelContactDataGetValueGetGroupNames = null;
    com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.edit_contact.EditContactViewModelImpl viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO> viewModelContactData = null;
    java.lang.String name = null;
    com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ContactsDTO viewModelContactDataGetValue = null;

    if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.contactData
                    viewModelContactData = viewModel.getContactData();
                }
                // Registering a null LiveData drops the observer of a previous view model's
                // contactData.
                updateLiveDataRegistration(0, viewModelContactData);


                if (viewModelContactData != null) {
                    // read viewModel.contactData.getValue()
                    viewModelContactDataGetValue = viewModelContactData.getValue();
                }


                if (viewModelContactDataGetValue != null) {
                    // read viewModel.contactData.getValue().getGroupNames()
                    viewModelContactDataGetValueGetGroupNames = viewModelContactDataGetValue.getGroupNames();
                }


                if (viewModelContactDataGetValueGetGroupNames != null) {
                    // read viewModel.contactData.getValue().getGroupNames().getFromList(position)
                    name = getFromList(viewModelContactDataGetValueGetGroupNames, position);
                }
    }
    if ((dirtyFlags & 0xfL) != 0) {

            // A null name, from any null link in the chain, leaves the TextView empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addParticipants, name);
    }
  }
}
