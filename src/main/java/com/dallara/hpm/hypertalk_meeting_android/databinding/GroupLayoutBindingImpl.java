/*
 * Binds one group row: it shows the display name of the group at mPosition in the view model's
 * groups LiveData, and a tap on the row passes that group to showGroupDetails. Setters and
 * LiveData changes each set a bit in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears the bits and recomputes the name by walking viewModel, groups, its value and the
 * entry at position, stopping at the first null. The click path repeats the same walk at tap time,
 * so it acts on the list as it is then, not on the name last shown.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener;

public class GroupLayoutBindingImpl extends GroupLayoutBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts and no views registered by id alone, so mapBindings only
    // collects the tagged views.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.TextView mboundView1;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback84;
  // dirty flag
  private  long mDirtyFlags = -1;

  public GroupLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 2 views: index 0 is the root LinearLayout and index 1 the
    // TextView that shows the name.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private GroupLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed slots; slot 0 holds the groups LiveData registered in
    // executeBindings.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[0]
        );
    // Clears the tag that mapBindings used to find the view, now that the view has been captured.
    this.contactLl.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    // Stores this binding on the root so a later bind call on the same view finds it.
    setRootTag(root);
    // listeners
    mCallback84 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 1);
    // Replaces the initial -1 flags with only the full-invalidate bit 0x8 and schedules the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 means everything is stale; it is the only bit that also attaches the click
        // listener.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit still set, including bits from setters called since the last pass, means
        // executeBindings has work left.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 14 and 27 are the ids that setPosition and setViewModel pass to notifyPropertyChanged; any
    // other id returns false, telling the caller this layout has no such variable.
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
        // Bit 0x2 marks the position as changed.
        mDirtyFlags |= 0x2L;
    }
    // Observers of this binding learn of the change now; the views update only when the scheduled
    // rebind runs.
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x4 marks the view model as changed; the next pass re-reads its groups LiveData.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the groups LiveData, is observed; other slots report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelGroups((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewGroupContacts>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelGroups(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewGroupContacts>> ViewModelGroups, int fieldId) {
    // fieldId 0 reports a change of the whole LiveData value; this sets bit 0x1, and returning
    // true asks the base class to rebind.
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
      // Flags are copied and zeroed under the lock, so a setter called during this pass sets fresh
      // bits and triggers its own rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int position = mPosition;
    java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewGroupContacts> viewModelGroupsGetValue = null;
    com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewGroupContacts fromListResult = null;
    com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewGroupContacts>> viewModelGroups = null;
    java.lang.String name = null;

    // 0xf covers all four bits, so a change to any of them recomputes the full chain from view
    // model to name.
    if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.groups
                    viewModelGroups = viewModel.getGroups();
                }
                // Called even when viewModelGroups is null, so a LiveData from an earlier view
                // model stops being observed and the new one, if any, is observed.
                updateLiveDataRegistration(0, viewModelGroups);


                if (viewModelGroups != null) {
                    // read viewModel.groups.getValue()
                    viewModelGroupsGetValue = viewModelGroups.getValue();
                }


                if (viewModelGroupsGetValue != null) {
                    // read viewModel.getGroups().getValue().getFromList(position)
                    fromListResult = getFromList(viewModelGroupsGetValue, position);
                }


                if (fromListResult != null) {
                    // read viewModel.getGroups().getValue().getFromList(position).getDisplayName()
                    name = fromListResult.getDisplayName();
                }
    }
    // Runs only on a full invalidation, such as the one the constructor triggers, not on every
    // variable or data change.
    if ((dirtyFlags & 0x8L) != 0) {

            this.contactLl.setOnClickListener(mCallback84);
    }
    if ((dirtyFlags & 0xfL) != 0) {

            // A null name clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // position
    int position = mPosition;
    // viewModel.groups
    androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewGroupContacts>> viewModelGroups = null;
    // viewModel.groups.getValue()
    java.util.ArrayList<com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewGroupContacts> viewModelGroupsGetValue = null;
    // viewModel.groups.getValue() != null
    boolean viewModelGroupsGetValueJavaLangObjectNull = false;
    // viewModel.groups != null
    boolean viewModelGroupsJavaLangObjectNull = false;
    // viewModel.getGroups().getValue().getFromList(position)
    com.dallara.hpm.hypertalk_meeting_android.dashboard.model.BaseViewGroupContacts fromListResult = null;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

        // read viewModel.groups
        viewModelGroups = viewModel.getGroups();

        viewModelGroupsJavaLangObjectNull = (viewModelGroups) != (null);
        if (viewModelGroupsJavaLangObjectNull) {

            // read viewModel.groups.getValue()
            viewModelGroupsGetValue = viewModelGroups.getValue();

            viewModelGroupsGetValueJavaLangObjectNull = (viewModelGroupsGetValue) != (null);
            if (viewModelGroupsGetValueJavaLangObjectNull) {

                // read viewModel.getGroups().getValue().getFromList(position)
                fromListResult = getFromList(viewModelGroupsGetValue, position);

                // fromListResult is null when position is past the end of the list; nothing is
                // called if the view model, groups or its value is null.
                viewModel.showGroupDetails(fromListResult);
            }
        }
    }
  }
}
