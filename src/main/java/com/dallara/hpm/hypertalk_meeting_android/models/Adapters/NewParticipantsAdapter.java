/*
 * Feeds a RecyclerView from a caller's list of users. The row type picks both the layout to
 * inflate and the view ids the holder looks up, and binding copies each user's initials and name
 * into that holder. showHideName flips the flag and redraws every row. The list is held, not
 * copied, so callers change it in place and must notify the adapter.
 */
package com.dallara.hpm.hypertalk_meeting_android.models.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.User;

import java.util.ArrayList;

/**
 * The presenter strip over the video: one row per active presenter, each shown by its initials and, while
 * showName is on, its name. While GlobalStaticData.currentPresenterUser is set, row 0 is the presenter on
 * screen and is drawn with participant_presenter_layout.
 */
public class NewParticipantsAdapter extends RecyclerView.Adapter<NewParticipantsAdapter.ViewHolder> {
    /**
     * The caller's list itself; it is never copied.
     */
    private final ArrayList<User> users;
    private boolean showName;

    public NewParticipantsAdapter(ArrayList<User> users, boolean showName) {
        this.users = users;
        this.showName = showName;
    }

    public boolean getShowName() {
        return showName;
    }

    public void showHideName() {
        showName = !showName;
        // Every row is redrawn because the flag affects all of them.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // currentPresenterUser is read at layout time, so setting or clearing it needs a notify
        // for row 0 to be re-created with the other layout.
        return position == 0 && GlobalStaticData.currentPresenterUser != null ? 0 : 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.participant_presenter_layout : R.layout.participant_layout;
        // The holder is told the type because the two layouts use different view ids.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false), viewType == 0);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        User user = users.get(position);
        holder.initials.setText(user.constructInitials());
        holder.name.setText(user.getName());
        // GONE rather than INVISIBLE, so a hidden name takes no space in the row.
        holder.name.setVisibility(showName ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding is never asked for a row.
        return users == null ? 0 : users.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView initials;
        final TextView name;

        ViewHolder(View view, boolean presenter) {
            super(view);
            initials = view.findViewById(presenter ? R.id.participant_initials_presenter : R.id.participant_initials);
            name = view.findViewById(presenter ? R.id.participant_name_presenter : R.id.participant_name);
        }
    }
}
