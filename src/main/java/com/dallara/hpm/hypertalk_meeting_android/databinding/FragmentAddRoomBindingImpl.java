/*
 * Binds a RoomsDTO two ways to the four text inputs of the add-room form: room values flow into
 * the fields in executeBindings, and each text change flows back into the room through an
 * InverseBindingListener. The constructor maps the inflated views into an 11-slot array, hands
 * them to the base class and calls invalidateAll. setRoom and invalidateAll set bits in
 * mDirtyFlags under a lock and request a rebind; executeBindings later takes and clears those
 * bits. Bit 0x1 means a new room; bit 0x2 means a full rebind, which also attaches the text
 * watchers and sets the room info label.
 */
package com.dallara.hpm.hypertalk_meeting_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view.BindingAdaptersKt;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.RoomsDTO;

import ro.hpm.hypertalk.webmeeting.R;

public class FragmentAddRoomBindingImpl extends FragmentAddRoomBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to slots 6 to 10 of the mapBindings
     * array; slots 0 to 5 hold the root and the expression-bound views, as the casts in the
     * private constructor show.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_room_name, 6);
        sViewsWithIds.put(R.id.input_first_name, 7);
        sViewsWithIds.put(R.id.input_last_name, 8);
        sViewsWithIds.put(R.id.input_email, 9);
        sViewsWithIds.put(R.id.fab_next_step, 10);
    }
    // views
    private final ConstraintLayout mboundView0;
    // two-way binding listeners: copy edited text back into the room
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of room.moderatorEmail
            String moderatorEmail = TextViewBindingAdapter.getTextString(email);
            // mRoom is read when the text changes, so edits go to whichever room is set at that
            // moment; with no room set, the typed text is kept only in the view.
            RoomsDTO room = mRoom;
            if (room != null) {
                // Set the value of room.moderatorEmail
                room.setModeratorEmail(((String) (moderatorEmail)));
            }
        }
    };
    /**
     * Same pattern as the email listener, writing the first-name field through
     * setModeratorFirstName; it is attached to the view only during a full rebind.
     */
    private InverseBindingListener firstNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of room.moderatorFirstName
            String moderatorFirstName = TextViewBindingAdapter.getTextString(firstName);
            RoomsDTO room = mRoom;
            if (room != null) {
                // Set the value of room.moderatorFirstName
                room.setModeratorFirstName(((String) (moderatorFirstName)));
            }
        }
    };
    private InverseBindingListener lastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of room.moderatorLastName
            String moderatorLastName = TextViewBindingAdapter.getTextString(lastName);
            RoomsDTO room = mRoom;
            if (room != null) {
                // Set the value of room.moderatorLastName
                room.setModeratorLastName(((String) (moderatorLastName)));
            }
        }
    };
    private InverseBindingListener roomNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of room.name
            String roomNameroomsDTONameGetter = TextViewBindingAdapter.getTextString(roomName);
            RoomsDTO room = mRoom;
            if (room != null) {
                // Set the value of room.name
                room.setName(((String) (roomNameroomsDTONameGetter)));
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddRoomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Finds 11 views under root, placing the tagged ones and the five listed in sViewsWithIds
        // into their fixed slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAddRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[5]
            , (FloatingActionButton) bindings[10]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[9]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[6]
            , (TextInputEditText) bindings[4]
            , (TextView) bindings[1]
            , (TextInputEditText) bindings[2]
            );
        // Clears the binding tags on the expression-bound views once mapBindings has located them.
        this.email.setTag(null);
        this.firstName.setTag(null);
        this.lastName.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.roomInfoTv.setTag(null);
        this.roomName.setTag(null);
        // Associates this binding with its root view so a later bind on the same view can find it.
        setRootTag(root);
        // Leaves only the full-rebind bit set, so the first executeBindings both fills the fields
        // and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x2 already selects every step, because both masks tested in
        // executeBindings include it.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still due; executeBindings resets the flags to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the id setRoom passes to notifyPropertyChanged; any other id returns false,
        // telling the caller this layout has no such variable.
        if (16 == variableId) {
            setRoom((RoomsDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoom(RoomsDTO Room) {
        // The field is written outside the lock and read only when executeBindings runs, so if
        // setRoom is called several times before a rebind, only the last room is shown.
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about the new room here; the views change later, in executeBindings,
        // after the requested rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class receives a local field count of 0, so no field changes are observed:
        // changes made inside a room reach the views only through setRoom or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setRoom arriving during this pass sets
        // fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String roomModeratorEmail = null;
        String roomModeratorFirstName = null;
        String roomModeratorLastName = null;
        String roomName = null;
        RoomsDTO room = this.mRoom;

        // 0x3 covers a new room (0x1) and a full rebind (0x2). With a null room all four strings
        // stay null, and the fields are set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (room != null) {
                    // read room.moderatorFirstName
                    roomModeratorFirstName = room.getModeratorFirstName();
                    // read room.moderatorLastName
                    roomModeratorLastName = room.getModeratorLastName();
                    // read room.name
                    roomName = room.getName();
                    // read room.moderatorEmail
                    roomModeratorEmail = room.getModeratorEmail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // On the first full bind the text is written before the watchers below are attached,
            // so filling the fields does not call into the room. On later passes the attached
            // watchers run when the text changes and write the same values back into the room.
            TextViewBindingAdapter.setText(this.email, roomModeratorEmail);
            TextViewBindingAdapter.setText(this.firstName, roomModeratorFirstName);
            TextViewBindingAdapter.setText(this.lastName, roomModeratorLastName);
            TextViewBindingAdapter.setText(this.roomName, roomName);
        }
        // Only a full rebind attaches the watchers and sets roomInfoTv. setRoom sets just 0x1, and
        // 0x1 & 0x2 = 0, so the watchers attached in the first pass stay in place.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.email, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.firstName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.lastName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, lastNameandroidTextAttrChanged);
            // The room_info string and roomInfoTv go to BindingAdaptersKt.capitalize; the label
            // depends on no variable, so it is set only on full rebinds.
            BindingAdaptersKt.capitalize(this.roomInfoTv, roomInfoTv.getResources().getString(com.dallara.hpm.hypertalk_meeting_android.R.string.room_info));
            TextViewBindingAdapter.setTextWatcher(this.roomName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, roomNameandroidTextAttrChanged);
        }
    }
}
