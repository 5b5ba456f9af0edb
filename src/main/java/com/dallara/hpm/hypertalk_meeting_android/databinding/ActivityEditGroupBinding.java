/*
 * Declares the public face of the edit-group screen binding: the views callers may use directly,
 * the three bindable variables and the ways to create or attach an instance. Every inflate
 * overload and both bind overloads resolve to the library's inflateInternal or bind call with the
 * activity_edit_group layout, the two-argument forms supplying the default binding component. The
 * setters are abstract, so each concrete subclass decides which dirty bits to raise and how to
 * rebind when a variable changes.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupActivity;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupViewModelImpl;

public abstract class ActivityEditGroupBinding extends ViewDataBinding {

    /**
     * Views that callers can reach directly; all of them are supplied by the subclass constructor
     * after the layout has been mapped.
     */
    @NonNull
    public final TextView addContacts;
    @NonNull
    public final TextView basicInfoTv;
    @NonNull
    public final RecyclerView contactsListRv;
    @NonNull
    public final TextView groupsInfoTv;
    @NonNull
    public final TextInputLayout inputGroupName;

    /**
     * Backing fields for the bindable variables; the subclass setters write them and mark the
     * matching dirty bits.
     */
    @Bindable
    protected EditGroupViewModelImpl mViewModel;
    @Bindable
    protected EditGroupActivity mViewCallback;
    @Bindable
    protected boolean mIsLoading;

    /**
     * _localFieldCount tells the base class how many observed field slots, such as LiveData
     * registrations, the subclass uses.
     */
    protected ActivityEditGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView addContacts, TextView basicInfoTv, RecyclerView contactsListRv,
                                       TextView groupsInfoTv, TextInputLayout inputGroupName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addContacts = addContacts;
        this.basicInfoTv = basicInfoTv;
        this.contactsListRv = contactsListRv;
        this.groupsInfoTv = groupsInfoTv;
        this.inputGroupName = inputGroupName;
    }

    /**
     * Setting a new view model is expected to make the subclass re-read the group data and edit
     * state from it.
     */
    public abstract void setViewModel(@Nullable EditGroupViewModelImpl viewModel);

    @Nullable
    public EditGroupViewModelImpl getViewModel() {
        return mViewModel;
    }

    public abstract void setViewCallback(@Nullable EditGroupActivity viewCallback);

    @Nullable
    public EditGroupActivity getViewCallback() {
        return mViewCallback;
    }

    public abstract void setIsLoading(boolean isLoading);

    public boolean getIsLoading() {
        return mIsLoading;
    }

    /**
     * Uses the default binding component, and attaches the root only when attachToRoot is true.
     */
    @NonNull
    public static ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the group layout with an explicit binding component; the cast holds because that
     * layout maps to this binding type.
     */
    @NonNull
    @Deprecated
    public static ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityEditGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_group, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the result is not attached to any view group.
     */
    @NonNull
    public static ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityEditGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_group, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    public static ActivityEditGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_edit_group; a view from another
        // layout yields a different binding type.
        return (ActivityEditGroupBinding)bind(component, view, R.layout.activity_edit_group);
    }
}
