/*
 * Binds one view model to the private chat screen and reruns only the parts whose inputs changed.
 * setViewModel and the showPrivate LiveData listener each set a bit in mDirtyFlags and request a
 * rebind. Later, executeBindings snapshots and clears those bits under the lock and tests them
 * against masks to choose which views to update. The click callback is wired once and reads
 * mViewModel at tap time, so it needs no rewiring when the model changes.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener;

/**
 * Binds private_chat_fragment to PrivateChatViewModel: the receiver line shows the chosen
 * receiver (setReceiverVM adapter), "privately" follows viewModel.showPrivate, and a tap on the
 * sender chooser opens the receiver list (viewModel.openReceiverSelector(true)).
 */
public class PrivateChatFragmentBindingImpl extends PrivateChatFragmentBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1-3 the tagged views, 4-8 the views found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.to_text, 4);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 5);
        sViewsWithIds.put(R.id.recyclerview_chat, 6);
        sViewsWithIds.put(R.id.no_chat_message, 7);
        sViewsWithIds.put(R.id.relative_send, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public PrivateChatFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 9-entry array, indexed by the binding tags and
        // by sViewsWithIds, before any field is set.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The entries are cast by slot but passed in the base constructor's parameter order, not slot
     * order; for example, slot 7 goes first. Slot 0, the root, is kept here as mboundView0.
     */
    private PrivateChatFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot: 0 is viewModel.showPrivate.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find the root and the three tagged
        // views.
        this.mboundView0.setTag(null);
        this.privately.setTag(null);
        this.receiverText.setTag(null);
        this.senderChooser.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flag value with the single full-rebind bit, so the first
        // executeBindings runs all three blocks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside every mask tested in executeBindings (0x7, 0x6, 0x4), so a full
                // rebind also reattaches the click listener.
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
        // 27 is the viewModel property id, the same one passed to notifyPropertyChanged; any other
        // id returns false, telling the caller this layout has no such variable. The object must
        // be a PrivateChatViewModel or null, or the cast throws.
        if (27 == variableId) {
            setViewModel((com.dallara.hpm.hypertalk_meeting_android.chat_private.PrivateChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.chat_private.PrivateChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 passes masks 0x7 and 0x6 but not 0x4, so a new model refreshes the privately
            // view and the receiver line but leaves the listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, registered in executeBindings; any other slot
                // returns false, so no rebind is requested.
                return onChangeViewModelShowPrivate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowPrivate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowPrivate, int fieldId) {
        // A LiveData update arrives with fieldId 0. Setting 0x1 reruns only the 0x7 block, since
        // 0x1 & 0x6 and 0x1 & 0x4 are both zero.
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
            // Snapshot and clear under the lock, so a setter firing during this pass sets fresh
            // bits and gets its own later rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallara.hpm.hypertalk_meeting_android.chat_private.PrivateChatViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowPrivate = null;
        boolean viewModelShowPrivateValue = false;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showPrivate
                    viewModelShowPrivate = viewModel.getShowPrivate();
                }
                // Runs whenever the model may have changed, moving slot 0's observer to the new
                // model's LiveData; with a null model it passes null, so nothing is observed.
                updateLiveDataRegistration(0, viewModelShowPrivate);

                // read viewModel.showPrivate.getValue(), a missing value counts as false
                viewModelShowPrivateValue = ViewDataBinding.safeUnbox(viewModelShowPrivate != null ? viewModelShowPrivate.getValue() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setVisible(this.privately, viewModelShowPrivateValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The receiver line is rebuilt on every full rebind (the fragment calls invalidateAll
            // after a receiver is chosen); the adapter takes a non-null view model.
            if (viewModel != null) {
                com.dallara.hpm.hypertalk_meeting_android.chat_private.BindingAdaptersKt.setReceiver(this.receiverText, viewModel);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full rebind; since the callback reads mViewModel when tapped, it stays
            // correct after setViewModel.
            this.senderChooser.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.dallara.hpm.hypertalk_meeting_android.chat_private.PrivateChatViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked because this binding has only one callback; a tap while no model
        // is set does nothing.
        if (viewModelJavaLangObjectNull) {

            viewModel.openReceiverSelector(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showPrivate
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
