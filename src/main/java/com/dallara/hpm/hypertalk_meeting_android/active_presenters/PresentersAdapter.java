/*
 * Binds the users from the shared Presenters store, minus the local user, to presenter cards in a
 * RecyclerView. Each bind reads its user by position from a fresh getPresentersList, so item count
 * and positions follow the map's current iteration order. Card taps are passed to the host through
 * PresenterAdapterInterface.
 */
package com.dallara.hpm.hypertalk_meeting_android.active_presenters;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.models.Logger;
import com.dallara.hpm.hypertalk_meeting_android.models.User;

public class PresentersAdapter extends RecyclerView.Adapter<PresentersAdapter.MyViewHolder> {

    private static final String TAG = "PresentersAdapter";

    /**
     * Host that receives profile-open requests and the tapped position.
     */
    private PresenterAdapterInterface presenterAdapterInterface;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        public TextView name;
        ImageView avatar;
        ImageButton avatarStroke;
        TextView avatarInitials;
        public View view;
        TextView moderatorLayout;

        MyViewHolder(View view) {
            super(view);
            this.view = view;
            cardView = view.findViewById(R.id.card_view);
            name = view.findViewById(R.id.presenter_name);
            avatar = view.findViewById(R.id.presenter_avatar);
            avatarStroke = view.findViewById(R.id.presenter_avatar_stroke);
            avatarInitials = view.findViewById(R.id.presenter_avatar_initials);
            moderatorLayout = view.findViewById(R.id.moderator_layout);
        }
    }

    public PresentersAdapter(Context context, PresenterAdapterInterface presenterAdapterInterface) {

        this.presenterAdapterInterface = presenterAdapterInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.presenters_card, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // The position indexes a list rebuilt from the map right here, so it matches getItemCount
        // only while the store is unchanged.
        User user = Presenters.getInstance().getPresentersList().get(position);

        // A tap on the card's root reports the user first and then the bound position.
        holder.view.setOnClickListener(v -> {
            presenterAdapterInterface.presenterSelected(user);
            presenterAdapterInterface.preparePresenterDeactivation(position);
        });

        Logger.LogError(TAG, "Raise Hand boolean: " + user.getRaiseHand());

        // The background is set again on every bind, so the cast below reads the frames set here
        // rather than a recycled card's state.
        holder.avatar.setBackgroundResource(R.drawable.raise_hand_anim_list);
        AnimationDrawable frameAnimation = (AnimationDrawable) holder.avatar.getBackground();

        // The raised-hand animation runs, with 500 ms fades, only for a user who raised a hand and
        // is not already an active presenter. Every other case stops it.
        if (user.getRaiseHand()) {
            if (!user.getType().equals("activePresenter")) {
                frameAnimation.setEnterFadeDuration(500);
                frameAnimation.setExitFadeDuration(500);
                frameAnimation.start();
            } else {
                if (frameAnimation != null)
                    frameAnimation.stop();
            }
        } else {
            if (frameAnimation != null)
                frameAnimation.stop();
        }


        Logger.LogError(TAG, "Raise Hand boolean 2 :" + user.getType());

        try {
            TransitionDrawable avatarStrokeDrawable = (TransitionDrawable) holder.avatarStroke.getDrawable();

            // Active presenters get the stroke transition over 200 ms. Others are reset to the
            // first layer, so a recycled card does not keep the highlight.
            if (user.getType().equals("activePresenter"))
                avatarStrokeDrawable.startTransition(200);
            else avatarStrokeDrawable.resetTransition();

            // A card for a user with an empty name is blanked instead of keeping a recycled card's
            // text.
            if (user != null && !user.getName().equals("")) {
                holder.name.setText(user.getName());
                holder.avatarInitials.setText(setAvatarInitials(user));

                // Moderators show the moderator label and lose the card click. Other users hide it
                // and open their profile on a card tap.
                if (!user.getRole().equals("moderator")) {
                    holder.moderatorLayout.setVisibility(View.GONE);
                    holder.cardView.setOnClickListener(v -> {
                        presenterAdapterInterface.presenterSelected(Presenters.getInstance().getPresentersList().get(position));
                    });
                } else {
                    holder.moderatorLayout.setVisibility(View.VISIBLE);
                    holder.cardView.setOnClickListener(null);
                }
            } else {
                holder.name.setText("");
                holder.avatarInitials.setText("");
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // Counts the same filtered list the bind reads, so the local user is never counted.
        return Presenters.getInstance().getPresentersList().size();
    }

    public interface PresenterAdapterInterface {

        void presenterSelected(User user);

        void preparePresenterDeactivation(int position);
    }

    /**
     * Takes the first letter of up to two non-empty parts split on whitespace, then uppercases
     * them. Example: "ana maria pop" gives "AM", and " ion" splits into an empty part and "ion",
     * giving "I".
     */
    private String setAvatarInitials(User user) {
        String[] nameParts = user.getName().split("\\s+");
        String initials = "";
        for (int i = 0; i < nameParts.length; i++) {
            if (initials.length() < 2 && !nameParts[i].isEmpty())
                initials += nameParts[i].substring(0, 1);
        }
        return initials.toUpperCase();
    }
}
