/*
 * Shows meeting participants in a RecyclerView from a list of User objects held by reference.
 * getItemViewType picks one of three row kinds: 0 for the presenter, 1 for a participant and 2 for
 * the no-participant message. onCreateViewHolder maps that number to a layout, and
 * onBindViewHolder fills whichever views the inflated layout contains. Row 0 becomes the presenter
 * row whenever GlobalStaticData.currentPresenterUser is set, so the list is expected to hold the
 * presenter at index 0 in that case.
 */
package com.dallara.hpm.hypertalk_meeting_android.models.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.User;

import java.util.List;

public class ParticipantsAdapter extends RecyclerView.Adapter<ParticipantsAdapter.ViewHolder> {
    /**
     * The caller's own list; changes to it appear only after the adapter is notified.
     */
    private List<User> mUsers;
    private RecyclerView.Recycler mRecycler;
    RecyclerInterfaceListner interfaceListner;
    private Context mContext;

    public ParticipantsAdapter(Context mContext, List<User> mUsers, RecyclerInterfaceListner interfaceListner) {
        this.mContext = mContext;
        this.mUsers = mUsers;
    }

    @Override
    public int getItemViewType(final int position) {
        // Type 2 is returned only when there are no users. The presenter check comes before the
        // null-list check, so with a presenter set, position 0 is type 0 while every later
        // position is type 1.
        if(getItemCount() == 0){
            return 2;
        }
        else if (position == 0 && GlobalStaticData.currentPresenterUser!=null ) {
            return 0;
        }
        else if(mUsers == null) {
            return 2;
        }
        else {
            return 1;
        }
    }

    @Override
    public ParticipantsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unknown view types fall back to the participant layout.
        int layout = R.layout.participant_layout;
        switch (viewType) {
            case 0:
                layout = R.layout.participant_presenter_layout;
                break;
            case 1:
                layout = R.layout.participant_layout;
                break;
            case 2:
                layout = R.layout.no_participant_layout;
                break;
        }

        View convertView = LayoutInflater.from(mContext).inflate(layout, parent, false);
        ViewHolder vh = new ViewHolder(convertView);
        return vh;
    }

    @Override
    public void onBindViewHolder(ParticipantsAdapter.ViewHolder holder, int position) {
        // RecyclerView binds only while getItemCount is above 0, which needs a non-null list, so
        // mUsers is non-null here and each row takes the user at its position.
        if (!mUsers.isEmpty()) {
            User user = mUsers.get(position);
            if (position == 0 && GlobalStaticData.currentPresenterUser != null) {
                // INVISIBLE hides the active indicator while keeping its space; the name comes
                // from the user at index 0.
                holder.participantActivePresenter.setVisibility(View.INVISIBLE);
                holder.presenterImagePresenter.setVisibility(View.VISIBLE);
                holder.nameTextViewPresenter.setText(user.getName());
            } else {
                try {
                    // These views are null in the presenter and empty layouts, and the catch below
                    // absorbs that.
                    holder.participantActive.setVisibility(View.INVISIBLE);
                    holder.presenterImage.setVisibility(View.VISIBLE);
                    holder.nameTextView.setText(user.getName());
                } catch (NullPointerException e) {
                    // views missing from the inflated layout are skipped
                }
            }

        }
        else {
            holder.noPresenterMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if(mUsers == null) {
            return 0;
        }
        else {
            return mUsers.size();
        }
    }

    /**
     * Looks up the ids of all three layouts at once. Only ids present in the inflated layout
     * resolve to views, so which fields are usable depends on the row's view type.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View layout;
        public ImageView presenterImage;
        public TextView nameTextView;
        public ImageView participantActive;
        public ImageView presenterImagePresenter;
        public TextView nameTextViewPresenter;
        public ImageView participantActivePresenter;
        public TextView noPresenterMessage;

        public ViewHolder(View v) {
            super(v);
            layout = v;
            noPresenterMessage = (TextView)v.findViewById(R.id.no_presenter_text);
            presenterImage = (ImageView) v.findViewById(R.id.participant_imageView3);
            nameTextView =  (TextView) v.findViewById(R.id.participant_name);
            participantActive = (ImageView) v.findViewById(R.id.participant_active);
            presenterImagePresenter = (ImageView) v.findViewById(R.id.participant_imageView3_presenter);
            nameTextViewPresenter = (TextView) v.findViewById(R.id.participant_name_presenter) ;
            participantActivePresenter = (ImageView) v.findViewById(R.id.participant_active_presenter);
        }

        public View getLayout() {
            return layout;
        }

        /**
         * Setters like this replace only the stored reference; the inflated row itself is
         * unchanged.
         */
        public void setLayout(View layout) {
            this.layout = layout;
        }

        public ImageView getPresenterImage() {
            return presenterImage;
        }

        public void setPresenterImage(ImageView presenterImage) {
            this.presenterImage = presenterImage;
        }

        public TextView getNameTextView() {
            return nameTextView;
        }

        public void setNameTextView(TextView nameTextView) {
            this.nameTextView = nameTextView;
        }

        public ImageView getParticipantActive() {
            return participantActive;
        }

        public void setParticipantActive(ImageView participantActive) {
            this.participantActive = participantActive;
        }

        public ImageView getPresenterImagePresenter() {
            return presenterImagePresenter;
        }

        public void setPresenterImagePresenter(ImageView presenterImagePresenter) {
            this.presenterImagePresenter = presenterImagePresenter;
        }

        public TextView getNameTextViewPresenter() {
            return nameTextViewPresenter;
        }

        public void setNameTextViewPresenter(TextView nameTextViewPresenter) {
            this.nameTextViewPresenter = nameTextViewPresenter;
        }

        public ImageView getParticipantActivePresenter() {
            return participantActivePresenter;
        }

        public void setParticipantActivePresenter(ImageView participantActivePresenter) {
            this.participantActivePresenter = participantActivePresenter;
        }
    }

    /**
     * Position callback type, accepted by the constructor as its third argument.
     */
    public interface RecyclerInterfaceListner {
        void setPosition(int pos);
    }
}
