/*
 * Declares the binding for the group_header_view layout: a check box, a participant text view, and
 * two bindable values, a list position and a CreateNewActViewModelImpl. Subclasses implement the
 * two setters. Each static inflate and bind helper points at that layout, and the shorter
 * overloads fill in DataBindingUtil's default component.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActViewModelImpl;

public abstract class GroupHeaderViewBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView participantTv;

    /**
     * Index into the view model's contacts list that this header row shows.
     */
    @Bindable
    protected int mPosition;

    @Bindable
    protected CreateNewActViewModelImpl mViewModel;

    protected GroupHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox checkBox, TextView participantTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.participantTv = participantTv;
    }

    /**
     * Subclasses store the position and schedule a rebind of the row.
     */
    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    public abstract void setViewModel(@Nullable CreateNewActViewModelImpl viewModel);

    @Nullable
    public CreateNewActViewModelImpl getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static GroupHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GroupHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates group_header_view under root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<GroupHeaderViewBinding>inflateInternal(inflater, R.layout.group_header_view, root, attachToRoot, component);
    }

    @NonNull
    public static GroupHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GroupHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, for callers that add the view themselves.
        return ViewDataBinding.<GroupHeaderViewBinding>inflateInternal(inflater, R.layout.group_header_view, null, false, component);
    }

    @NonNull
    public static GroupHeaderViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GroupHeaderViewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an already inflated view of this layout; the result is cast to this type.
        return (GroupHeaderViewBinding)bind(component, view, R.layout.group_header_view);
    }
}
