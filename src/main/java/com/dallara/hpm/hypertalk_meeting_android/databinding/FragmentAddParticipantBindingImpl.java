/*
 * Binds the add-participant form both ways to the view model's participantCopy. executeBindings
 * copies first name, last name, email, role, pay flag and enabled flag into the views, and five
 * inverse listeners copy user edits to the names, the email and the two switches back into that
 * same object. The role text is only written to its view, never read back. A long of dirty bits
 * decides what a pass does: 0x2 marks a new view model and 0x4 a full refresh, both re-push the
 * values, and only 0x4 installs the listeners and the info text. The constructor sets 0x4, so the
 * first pass does all of it.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ro.hpm.hypertalk.webmeeting.R;

public class FragmentAddParticipantBindingImpl extends FragmentAddParticipantBinding  {

    /**
     * This layout includes no other layouts, so no included-layout table is needed.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are found by id are given slots 8 to 12 of the array mapBindings fills; slots
        // 0 to 7 are filled from views carrying binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_first_name, 8);
        sViewsWithIds.put(R.id.input_last_name, 9);
        sViewsWithIds.put(R.id.input_email, 10);
        sViewsWithIds.put(com.dallara.hpm.hypertalk_meeting_android.R.id.input_role, 11);
        sViewsWithIds.put(R.id.fab_next_step, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The three edit texts in slots 2, 3 and 4 hold first name, last name and email; they are kept
     * only here because the base class has no field for them.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    // listeners
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.participantCopy.firstName
            //         is viewModel.participantCopy.setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.participantCopy
            com.dallara.hpm.hypertalk_meeting_android.create_activity.model.ViewContact viewModelParticipantCopy = null;
            // viewModel.participantCopy != null
            boolean viewModelParticipantCopyJavaLangObjectNull = false;



            // Both null checks must pass before any write, so a form shown without a view model
            // still accepts typing without throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelParticipantCopy = viewModel.getParticipantCopy();

                viewModelParticipantCopyJavaLangObjectNull = (viewModelParticipantCopy) != (null);
                if (viewModelParticipantCopyJavaLangObjectNull) {




                    viewModelParticipantCopy.setFirstName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Follows the same path as the first-name listener but writes through setLastName, and does
     * nothing when the view model or participantCopy is null.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.participantCopy.lastName
            //         is viewModel.participantCopy.setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel
            com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.participantCopy
            com.dallara.hpm.hypertalk_meeting_android.create_activity.model.ViewContact viewModelParticipantCopy = null;
            // viewModel.participantCopy != null
            boolean viewModelParticipantCopyJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelParticipantCopy = viewModel.getParticipantCopy();

                viewModelParticipantCopyJavaLangObjectNull = (viewModelParticipantCopy) != (null);
                if (viewModelParticipantCopyJavaLangObjectNull) {




                    viewModelParticipantCopy.setLastName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Email counterpart; it writes through setEmail under the same two null checks.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.participantCopy.email
            //         is viewModel.participantCopy.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel
            com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.participantCopy
            com.dallara.hpm.hypertalk_meeting_android.create_activity.model.ViewContact viewModelParticipantCopy = null;
            // viewModel.participantCopy != null
            boolean viewModelParticipantCopyJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelParticipantCopy = viewModel.getParticipantCopy();

                viewModelParticipantCopyJavaLangObjectNull = (viewModelParticipantCopy) != (null);
                if (viewModelParticipantCopyJavaLangObjectNull) {




                    viewModelParticipantCopy.setEmail(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Reads the switch's checked state rather than an event value and stores it with setShouldPay,
     * so the model ends up matching what the switch shows when the listener runs.
     */
    private InverseBindingListener paySwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.participantCopy.shouldPay
            //         is viewModel.participantCopy.setShouldPay((boolean) callbackArg_0)
            boolean callbackArg_0 = paySwitch.isChecked();
            // localize variables for thread safety
            // viewModel
            com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.participantCopy
            com.dallara.hpm.hypertalk_meeting_android.create_activity.model.ViewContact viewModelParticipantCopy = null;
            // viewModel.participantCopy != null
            boolean viewModelParticipantCopyJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelParticipantCopy = viewModel.getParticipantCopy();

                viewModelParticipantCopyJavaLangObjectNull = (viewModelParticipantCopy) != (null);
                if (viewModelParticipantCopyJavaLangObjectNull) {




                    viewModelParticipantCopy.setShouldPay(callbackArg_0);
                }
            }
        }
    };
    /**
     * Enabled-state counterpart: the forward direction reads isEnabled while this one writes
     * through setIsEnabled.
     */
    private InverseBindingListener statusSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.participantCopy.enabled
            //         is viewModel.participantCopy.setIsEnabled((boolean) callbackArg_0)
            boolean callbackArg_0 = statusSwitch.isChecked();
            // localize variables for thread safety
            // viewModel
            com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.participantCopy
            com.dallara.hpm.hypertalk_meeting_android.create_activity.model.ViewContact viewModelParticipantCopy = null;
            // viewModel.participantCopy != null
            boolean viewModelParticipantCopyJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelParticipantCopy = viewModel.getParticipantCopy();

                viewModelParticipantCopyJavaLangObjectNull = (viewModelParticipantCopy) != (null);
                if (viewModelParticipantCopyJavaLangObjectNull) {




                    viewModelParticipantCopy.setIsEnabled(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree once and fills a 13-slot array: tagged views land at their
     * tag index and the views listed in sViewsWithIds land at 8 to 12.
     */
    public FragmentAddParticipantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAddParticipantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping into the base fields: 12 next-step button, 10 email layout, 8 first-name
        // layout, 9 last-name layout, 11 role layout, 5 role text, 1 info label, 7 pay switch, 6
        // status switch; the 0 means no observable fields are tracked, which fits onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Switch) bindings[6]
            );
        // The binding tags are only needed to find the views, so they are cleared once the
        // references are held.
        this.inputRoleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.newParticipantInfoTv.setTag(null);
        this.paySwitch.setTag(null);
        this.statusSwitch.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Sets the full-refresh bit so the first pass both pushes the values and installs the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 already covers everything a 0x2 pass would do,
                // since both pass the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x2 left by setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id leaves the binding unchanged and returns false, so a caller can tell that
        // this layout does not declare that variable.
        boolean variableSet = true;
        // 26: viewCallback, 27: viewModel
        if (26 == variableId) {
            setViewCallback((com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.AddParticipantFragment) variable);
        }
        else if (27 == variableId) {
            setViewModel((com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewCallback(@Nullable com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.AddParticipantFragment ViewCallback) {
        // Only stores the fragment: no dirty bit is set and executeBindings never reads it, so
        // changing it starts no rebind.
        this.mViewCallback = ViewCallback;
    }
    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl ViewModel) {
        // Example: with the flags at 0 after a pass, this sets 0x2, so the next pass re-reads
        // participantCopy and refreshes all six views but skips the 0x4 branch, leaving the
        // listeners from the earlier full refresh in place.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property-change callbacks registered on this binding that variable 27 changed.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.participantCopy
        com.dallara.hpm.hypertalk_meeting_android.create_activity.model.ViewContact viewModelParticipantCopy = null;
        // viewModel.participantCopy.shouldPay
        boolean viewModelParticipantCopyShouldPay = false;
        // viewModel.participantCopy.roleToShow
        java.lang.String viewModelParticipantCopyRoleToShow = null;
        // viewModel.participantCopy != null
        boolean viewModelParticipantCopyJavaLangObjectNull = false;
        // viewModel.participantCopy.lastName
        java.lang.String viewModelParticipantCopyLastName = null;
        // viewModel.participantCopy.email
        java.lang.String viewModelParticipantCopyEmail = null;
        // viewModel.participantCopy.firstName
        java.lang.String viewModelParticipantCopyFirstName = null;
        // viewModel.participantCopy.enabled
        boolean viewModelParticipantCopyEnabled = false;

        // Runs for 0x2 or 0x4; when the view model or participantCopy is null the locals keep
        // their defaults, so the text views get null text and both switches are unchecked.
        if ((dirtyFlags & 0x6L) != 0) {


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // participantCopy is read once per pass, and this binding does not observe it, so
                // swapping it inside the view model only shows after the next setViewModel or
                // invalidateAll.
                viewModelParticipantCopy = viewModel.getParticipantCopy();

                viewModelParticipantCopyJavaLangObjectNull = (viewModelParticipantCopy) != (null);
                if (viewModelParticipantCopyJavaLangObjectNull) {

                    viewModelParticipantCopyShouldPay = viewModelParticipantCopy.getShouldPay();
                    viewModelParticipantCopyRoleToShow = viewModelParticipantCopy.getRoleToShow();
                    viewModelParticipantCopyLastName = viewModelParticipantCopy.getLastName();
                    viewModelParticipantCopyEmail = viewModelParticipantCopy.getEmail();
                    viewModelParticipantCopyFirstName = viewModelParticipantCopy.getFirstName();
                    viewModelParticipantCopyEnabled = viewModelParticipantCopy.isEnabled();
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the view already shows equal
            // text, which keeps the cursor in place while the user is typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputRoleText, viewModelParticipantCopyRoleToShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelParticipantCopyFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelParticipantCopyLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelParticipantCopyEmail);
            // CompoundButtonBindingAdapter.setChecked does nothing when the switch already has
            // that state, so pushing a value only triggers the switch's listener when the value
            // really differs.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.paySwitch, viewModelParticipantCopyShouldPay);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.statusSwitch, viewModelParticipantCopyEnabled);
        }
        // Only a full refresh reaches this branch, and it runs after the values above, so on the
        // first pass the initial values are set before any watcher exists and do not flow back
        // into the model.
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher carries only the inverse listener; the before, on and after text
            // callbacks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            // The info label gets the participant_info string through the capitalize adapter, only
            // on a full refresh, because its input does not depend on the view model.
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.capitalize(this.newParticipantInfoTv, this.newParticipantInfoTv.getResources().getString(com.dallara.hpm.hypertalk_meeting_android.R.string.participant_info));
            // Installs the inverse listener as the switch's change handler, with no other
            // checked-change listener passed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.paySwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, paySwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.statusSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, statusSwitchandroidCheckedAttrChanged);
        }
    }
}
