/*
 * Binds the settings screen to its four variables, using a bit mask to track what has changed and
 * applying every update in one pass. Each setter stores its value, ORs in its own bit under the
 * instance lock and requests a rebind. executeBindings then swaps the mask to zero and runs only
 * the view updates whose masks overlap it. signWithSocial toggles the change-password row, divider
 * and security header. showPhoto swaps the photo for the initials, showSubs shows the
 * subscriptions row, and the view model fills the name, email and initials. A click on the button
 * in slot 9 is routed through _internalCallbackOnClick to the view model's logout.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallara.hpm.hypertalk_meeting_android.R;

public class SettingsFragmentBindingImpl extends SettingsFragmentBinding implements com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns views that are found by id to binding slots 10–20; slots 0–9 are filled from
        // tagged views, and those are the ten views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_initials, 10);
        sViewsWithIds.put(R.id.profile_header, 11);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.personal_details_layout, 12);
        sViewsWithIds.put(R.id.divider_1, 13);
        sViewsWithIds.put(R.id.about_header, 14);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.about_us, 15);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.terms_conditions, 16);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.policy_privacy, 17);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.gdpr, 18);
        sViewsWithIds.put(ro.hpm.hypertalk.webmeeting.R.id.contact, 19);
        sViewsWithIds.put(R.id.divider_3, 20);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.Button mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback41;

    /**
     * mapBindings walks the view tree once and fills a 21-element array, one entry per slot index
     * used by the casts below.
     */
    public SettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which matches the empty
        // switch in onFieldChange. Each cast must match the view type in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            );
        // Tags were only needed to find the views during mapping; they are cleared afterwards so
        // the views carry no stale markers.
        this.changePasswordLayout.setTag(null);
        this.divider2.setTag(null);
        this.email.setTag(null);
        this.initials.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.mySubsLayout.setTag(null);
        this.name.setTag(null);
        this.securityHeader.setTag(null);
        this.userPhoto.setTag(null);
        // Links the root view to this binding, so a later bind() on the same root can find this
        // instance.
        setRootTag(root);
        // listeners
        mCallback41 = new com.dallara.hpm.hypertalk_meeting_android.generated.callback.OnClickListener(this, 1);
        // Forces the first binding pass to set every view, because no setter may have been called
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 rather than ORing it: 0x10 is part of every mask in executeBindings
                // (0x10, 0x11, 0x12, 0x14, 0x18), so any individual bits already set are covered
                // anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any setter or invalidation has marked a bit that no binding pass has
            // consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by property id; for example, setVariable(21, true) calls setShowPhoto(true).
        // An unknown id returns false and changes nothing, and a null value for one of the boolean
        // ids throws NullPointerException when it is unboxed.
        if (22 == variableId) {
            setShowSubs((boolean) variable);
        }
        else if (21 == variableId) {
            setShowPhoto((boolean) variable);
        }
        else if (23 == variableId) {
            setSignWithSocial((boolean) variable);
        }
        else if (27 == variableId) {
            setViewModel((com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its bit under the lock, then
     * notify listeners with the same id that setVariable accepts, and finally schedule a rebind.
     */
    public void setShowSubs(boolean ShowSubs) {
        this.mShowSubs = ShowSubs;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setShowPhoto(boolean ShowPhoto) {
        this.mShowPhoto = ShowPhoto;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setSignWithSocial(boolean SignWithSocial) {
        this.mSignWithSocial = SignWithSocial;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask in one locked step; a setter that runs during the pass then
        // sets its bit again and triggers a further pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showSubs = false;
        com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl viewModel = null;
        boolean showPhoto = false;
        boolean signWithSocial = false;
        boolean signWithSocialNot = false;
        boolean showPhoto_n0 = false;

        // All four fields are read every time, but each value is applied to the views only when
        // its bit or the full-invalidate bit is in the copied mask.
        showSubs = mShowSubs;
        showPhoto = mShowPhoto;
        signWithSocial = mSignWithSocial;
        viewModel = mViewModel;

        // Example: after setShowPhoto(true) the mask is 0x2, and 0x2 & 0x12 is nonzero, so
        // showPhoto_n0 becomes false; the initials are then hidden and the photo is shown.
        if ((dirtyFlags & 0x12L) != 0) {
            // read ((showPhoto)) ? (false) : (true)
            showPhoto_n0 = ((showPhoto)) ? (false) : (true);
        }
        // The three security-related views below are visible only when signWithSocial is false.
        if ((dirtyFlags & 0x14L) != 0) {
            // read !(signWithSocial)
            signWithSocialNot = !(signWithSocial);
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setVisible(this.changePasswordLayout, signWithSocialNot);
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setVisible(this.divider2, signWithSocialNot);
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setVisible(this.securityHeader, signWithSocialNot);
        }
        // The same view model fills three views; only the last argument differs (1 for email, 2
        // for initials, 0 for name). A null view model is passed through to setParticipantName as
        // it is.
        if ((dirtyFlags & 0x18L) != 0) {
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setParticipantName(this.email, viewModel, 1);
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setParticipantName(this.initials, viewModel, 2);
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setParticipantName(this.name, viewModel, 0);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // initials and userPhoto always receive opposite visibility values, so exactly one of
            // them is marked visible.
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setVisible(this.initials, showPhoto_n0);
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setVisible(this.userPhoto, showPhoto);
        }
        // The listener never changes, so it is attached only on a full invalidation and not on
        // every variable update.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView9.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Runs only for setShowSubs (0x1) or a full invalidation (0x10); the other setters
            // never touch mySubsLayout.
            com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt.setVisible(this.mySubsLayout, showSubs);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardViewModelImpl viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so the null check and the logout call use the same
        // reference even if setViewModel runs concurrently. sourceId is not checked, because only
        // one callback exists; a click made before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.logout();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showSubs
        flag 1 (0x2L): showPhoto
        flag 2 (0x4L): signWithSocial
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
