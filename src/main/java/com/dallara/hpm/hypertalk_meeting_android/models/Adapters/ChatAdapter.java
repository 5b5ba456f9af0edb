/*
 * Renders a chat conversation in a RecyclerView, with one message_bubble row for each ChatModel in
 * the list passed to setChatList. onBindViewHolder starts from the row's current constraints. It
 * moves avatar, bubble, date and status to the right for the user's own messages or to the left
 * for others, then hands the same ConstraintSet to the two construct helpers and applies it once
 * at the end. constructMessageBubbleLayout swaps the bubble's child for a text, image or file
 * widget. constructMessageStatus then finds the progress bar and icon inside that new child to
 * show the file transfer state. Taps on file bubbles go to the MessageClick listener given at
 * construction.
 */
package com.dallara.hpm.hypertalk_meeting_android.models.Adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.models.ChatModel;
import com.dallara.hpm.hypertalk_meeting_android.utilities.ExtendersKt;
import com.dallara.hpm.hypertalk_meeting_android.utilities.RoundedCornerLayout;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {
    private Context context;
    /**
     * Stored by reference as passed in, so after changing the list the caller must call
     * setChatList again or another notify method before rows are rebound.
     */
    private ArrayList<ChatModel> messageList;
    private MessageClick listener;
    /**
     * Callbacks for taps on file bubbles. retryUpload is called only for the user's own message in
     * ERROR state. openMessage is called for a received message in ERROR and for the other file
     * states that set a click listener.
     */
    public interface MessageClick {

        void openMessage(ChatModel message);

        void retryUpload(ChatModel message);

    }

    public ChatAdapter(Context mContext, MessageClick listener) {
        context = mContext;
        this.listener = listener;
    }

    /**
     * Replaces the whole list and rebinds every row through notifyDataSetChanged; passing null
     * shows no rows because getItemCount then returns 0.
     */
    public void setChatList(ArrayList<ChatModel> arrayList) {
        messageList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public ChatAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // There is only one view type, so every row gets the same skeleton and all per-message
        // differences are made in onBindViewHolder; inflating against the parent with attach false
        // gives the row the parent's layout params without adding it yet.
        View view = inflater.inflate(R.layout.message_bubble,parent,false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ChatAdapter.ViewHolder holder,  int position) {
        ChatModel currentMessage = messageList.get(position);

        // Cloning captures the row's current constraints, which may still be placed for a message
        // on the other side, so each branch below clears both START and END of a view before
        // connecting it anew.
        ConstraintSet set = new ConstraintSet();
        set.clone(holder.messageConstraintLayout);
        Drawable d = ContextCompat.getDrawable(context, R.drawable.circle_bg);
        int color, textColorPrimary;
        if (currentMessage.isMine()) {
            color = ContextCompat.getColor(context, R.color.sent_message_background);
            textColorPrimary = ContextCompat.getColor(context, R.color.sent_message_text_color);
            set.clear(holder.userLayout.getId(), ConstraintSet.START);
            set.clear(holder.userLayout.getId(), ConstraintSet.END);
            // Own message: the avatar is pinned to the parent's end (0 is the parent id) with a
            // margin of 8, and the bubble spans from the guideline to the avatar with bias 1 so it
            // sits to the right. The guideline at 20% of the width bounds the bubble's left side.
            set.connect(holder.userLayout.getId(), ConstraintSet.END, 0, ConstraintSet.END, 8);
            set.clear(holder.messageLayout.getId(), ConstraintSet.START);
            set.clear(holder.messageLayout.getId(), ConstraintSet.END);
            set.setHorizontalBias(holder.messageLayout.getId(),1f);
            set.connect(holder.messageLayout.getId(), ConstraintSet.START, holder.guideline.getId(), ConstraintSet.END);
            set.connect(holder.messageLayout.getId(), ConstraintSet.END, holder.userLayout.getId(), ConstraintSet.START, 8);
            set.clear(holder.messageDate.getId(), ConstraintSet.START);
            set.clear(holder.messageDate.getId(), ConstraintSet.END);
            set.connect(holder.messageDate.getId(), ConstraintSet.END, holder.messageLayout.getId(), ConstraintSet.END);
            set.setGuidelinePercent(holder.guideline.getId(), 0.2f);
            // The status line shows the message status enum in lower case, and the sender name is
            // hidden with GONE because the message is the user's own.
            set.setVisibility(holder.messageStatus.getId(), View.VISIBLE);
            set.setVisibility(holder.messageSender.getId(), View.GONE);
            holder.messageStatus.setText(currentMessage.getMessageStatus().toString().toLowerCase());
        } else {
            color = ContextCompat.getColor(context, R.color.received_message_background);
            textColorPrimary = ContextCompat.getColor(context, R.color.received_message_text_color);
            set.clear(holder.userLayout.getId(), ConstraintSet.START);
            set.clear(holder.userLayout.getId(), ConstraintSet.END);
            // Received message: the mirror image. The avatar sits at the parent's start and the
            // bubble sits between the avatar and a guideline at 80% with bias 0, so it stays to
            // the left. The date follows the sender name.
            set.connect(holder.userLayout.getId(), ConstraintSet.START, 0, ConstraintSet.START, 8);
            set.clear(holder.messageLayout.getId(), ConstraintSet.START);
            set.clear(holder.messageLayout.getId(), ConstraintSet.END);
            set.setHorizontalBias(holder.messageLayout.getId(),0f);
            set.connect(holder.messageLayout.getId(), ConstraintSet.START, holder.userLayout.getId(), ConstraintSet.END, 8);
            set.connect(holder.messageLayout.getId(), ConstraintSet.END, holder.guideline.getId(), ConstraintSet.START);
            set.clear(holder.messageDate.getId(), ConstraintSet.START);
            set.clear(holder.messageDate.getId(), ConstraintSet.END);
            set.connect(holder.messageDate.getId(), ConstraintSet.START, holder.messageSender.getId(), ConstraintSet.END, 8);
            set.setGuidelinePercent(holder.guideline.getId(), 0.8f);
            // INVISIBLE hides the status text while still reserving its space;
            // constructMessageStatus turns it visible again for a file in ERROR.
            set.setVisibility(holder.messageStatus.getId(), View.INVISIBLE);
            set.setVisibility(holder.messageSender.getId(), View.VISIBLE);
            holder.messageSender.setText(currentMessage.getSenderUsername());
        }

        d.setTint(color);
        // Initials are cleared when there is no sender name, so a recycled row does not keep the
        // previous message's initials.
        if (currentMessage.getSenderUsername() != null) {
            holder.initials.setText(currentMessage.getInitials());
        }
        else {
            holder.initials.setText("");
        }
        holder.initials.setBackground(d);
        holder.initials.setTextColor(textColorPrimary);
        holder.setMessageDate(currentMessage.getSentDate());
        // This bubble color must be set before constructMessageBubbleLayout, which overrides it
        // with transparent for images.
        holder.messageLayout.setColor(color);
        // Reset on every bind because the ERROR case turns the status red, and a recycled row
        // would otherwise keep that color.
        holder.messageStatus.setTextColor(ContextCompat.getColor(context, R.color.name_and_date_color));
        // Drops any listener from a previous bind; only file messages get a new one below, so text
        // bubbles are not clickable.
        holder.messageLayout.setOnClickListener(null);

        // Order matters: the content child must be added first because constructMessageStatus
        // looks up ic_download and file_progress inside it, and both helpers must finish changing
        // the set before applyTo.
        constructMessageBubbleLayout(holder.messageLayout, currentMessage, textColorPrimary);
        constructMessageStatus(holder.messageLayout, holder.messageStatus, set, currentMessage);

        set.applyTo(holder.messageConstraintLayout);
    }

    /**
     * Acts only on IMAGE, VIDEO and CUSTOM_FILE messages; for other types the status stays as
     * onBindViewHolder left it. Status visibility is changed through the ConstraintSet rather than
     * on the view because applyTo later sets each view's visibility from the set.
     */
    private void constructMessageStatus(RoundedCornerLayout bubble, TextView messageStatus, ConstraintSet set, ChatModel currentMessage) {
        switch (currentMessage.getMessageType()) {
            case IMAGE:
            case VIDEO:
            case CUSTOM_FILE:
                // May be null when the inflated child has no ic_download view, hence the checks.
                // file_progress is used without a check, so every child inflated for these three
                // types must contain it.
                ImageView image = bubble.findViewById(R.id.ic_download);
                switch (currentMessage.getFileStatus()) {
                    // Example: a transfer whose model reports progress 40 hides the icon, shows
                    // the bar and sets it to 40.
                    case IN_PROGRESS:
                        if (image != null) {
                            image.setVisibility(View.INVISIBLE);
                        }
                        bubble.findViewById(R.id.file_progress).setVisibility(View.VISIBLE);
                        ((ProgressBar)bubble.findViewById(R.id.file_progress)).setProgress(currentMessage.getProgress());
                        break;
                    case ERROR:
                        if (image != null) {
                            image.setVisibility(View.VISIBLE);
                            // The icon shows upload for the user's own failed file and download
                            // for a received one, matching which listener call a tap makes.
                            if (currentMessage.isMine()) {
                                image.setImageResource(R.drawable.ic_file_upload_black_24dp);
                            } else {
                                image.setImageResource(R.drawable.ic_file_download_black_24dp);
                            }
                        }
                        bubble.findViewById(R.id.file_progress).setVisibility(View.GONE);
                        set.setVisibility(messageStatus.getId(), View.VISIBLE);
                        messageStatus.setTextColor(ContextCompat.getColor(context, R.color.decline_red));
                        messageStatus.setText("error");
                        // Before calling back, the tap resets the model to progress 0 and
                        // IN_PROGRESS, so the next bind of this row shows the progress bar instead
                        // of the error; nothing here rebinds the row itself.
                        bubble.setOnClickListener(v -> {
                            currentMessage.setProgress(0);
                            currentMessage.setFileStatus(ChatModel.FileStatus.IN_PROGRESS);
                            if (currentMessage.isMine()) {
                                listener.retryUpload(currentMessage);
                            } else {
                                listener.openMessage(currentMessage);
                            }
                        });
                        break;
                    // NONE shows a play icon for videos and a download icon otherwise, and a tap
                    // opens the message.
                    case NONE:
                        if (image != null) {
                            image.setVisibility(View.VISIBLE);
                            if (currentMessage.getMessageType() == ChatModel.MessageType.VIDEO) {
                                image.setImageResource(R.drawable.ic_play_circle_outline_black_24dp);
                            } else {
                                image.setImageResource(R.drawable.ic_file_download_black_24dp);
                            }
                        }
                        bubble.findViewById(R.id.file_progress).setVisibility(View.GONE);
                        bubble.setOnClickListener(v -> listener.openMessage(currentMessage));
                        break;
                    // Any other file state shows a play icon for videos or a generic file icon,
                    // shows the status line for the user's own messages, and a tap opens the
                    // message.
                    default:
                        if (image != null) {
                            image.setVisibility(View.VISIBLE);
                            if (currentMessage.getMessageType() == ChatModel.MessageType.VIDEO) {
                                image.setImageResource(R.drawable.ic_play_circle_outline_black_24dp);
                            } else {
                                image.setImageResource(R.drawable.ic_insert_drive_file_black_24dp);
                            }
                        }
                        bubble.findViewById(R.id.file_progress).setVisibility(View.GONE);
                        if (currentMessage.isMine()) {
                            set.setVisibility(messageStatus.getId(), View.VISIBLE);
                        }
                        bubble.setOnClickListener(v -> listener.openMessage(currentMessage));
                        break;
                }
                break;
        }
    }

    /**
     * Rebuilds the bubble's content on every bind. Each child is inflated with no parent, so its
     * root gets addView's default layout params instead of those in the XML, and it replaces
     * whatever the bubble held before.
     */
    private void constructMessageBubbleLayout(RoundedCornerLayout bubble, ChatModel currentMessage, int textColor) {
        View layout;
        switch (currentMessage.getMessageType()) {
            case IMAGE:
                // Images are drawn on a transparent bubble, undoing the color set in
                // onBindViewHolder.
                bubble.setColor(Color.TRANSPARENT);
                layout = LayoutInflater.from(context).inflate(R.layout.widget_message_image, null, false);
                ImageView image = layout.findViewById(R.id.image_view);
                // A local file is loaded from its path, and the break skips the remote load;
                // otherwise the file location is handed to Glide. Both loads request an 800 by 800
                // target size, use a placeholder and cache on disk.
                if (currentMessage.isLocalFile()) {
                    File imgFile = new File(currentMessage.getLocalFile());
                    Glide.with(context)
                            .load(imgFile)
                            .placeholder(R.drawable.ht_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(800, 800)
                            .into(image);
                    break;
                }
                Glide.with(context)
                        .load(currentMessage.getFileLocation())
                        .placeholder(R.drawable.ht_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(800, 800)
                        .into(image);
                break;
            case VIDEO:
                // Videos and custom files share the file widget and differ only in the icon; both
                // the icon tint and the file name use the bubble's text color.
                layout = LayoutInflater.from(context).inflate(R.layout.widget_message_file, null, false);
                ((ImageView)layout.findViewById(R.id.ic_download)).setImageResource(R.drawable.ic_play_circle_outline_black_24dp);
                ImageViewCompat.setImageTintList(((ImageView)layout.findViewById(R.id.ic_download)), ColorStateList.valueOf(textColor));
                ((TextView)layout.findViewById(R.id.file_name)).setTextColor(textColor);
                ((TextView)layout.findViewById(R.id.file_name)).setText(currentMessage.getFileName());
                break;
            case CUSTOM_FILE:
                layout = LayoutInflater.from(context).inflate(R.layout.widget_message_file, null, false);
                ((ImageView)layout.findViewById(R.id.ic_download)).setImageResource(R.drawable.ic_file_download_black_24dp);
                ImageViewCompat.setImageTintList(((ImageView)layout.findViewById(R.id.ic_download)), ColorStateList.valueOf(textColor));
                ((TextView)layout.findViewById(R.id.file_name)).setTextColor(textColor);
                ((TextView)layout.findViewById(R.id.file_name)).setText(currentMessage.getFileName());
                break;
            default:
                // Text and any other type: own messages align to the end and received ones to the
                // start, and the text is then passed to ExtendersKt.makeLinkedable.
                layout = LayoutInflater.from(context).inflate(R.layout.widget_message_text, null, false);
                TextView text = layout.findViewById(R.id.message_text);
                text.setTextColor(textColor);
                text.setText(currentMessage.getMessage());
                text.setGravity(currentMessage.isMine() ? Gravity.END | Gravity.CENTER_VERTICAL : Gravity.START | Gravity.CENTER_VERTICAL);
                ExtendersKt.makeLinkedable(text);
                break;
        }
        bubble.removeAllViews();
        bubble.addView(layout);
    }

    @Override
    public int getItemCount() {
        // Zero until setChatList provides a non-null list.
        if (messageList != null) {
            return messageList.size();
        } else {
            return 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout messageConstraintLayout;
        RelativeLayout userLayout;
        TextView initials;
        ImageView avatar;
        RoundedCornerLayout messageLayout;
        Guideline guideline;
        TextView messageSender;
        TextView messageDate;
        TextView messageStatus;
        ViewHolder(View itemView) {
            super(itemView);
            messageConstraintLayout = itemView.findViewById(R.id.message_constraint_layout);
            userLayout = itemView.findViewById(R.id.user_layout);
            initials = itemView.findViewById(R.id.initials);
            avatar = itemView.findViewById(R.id.avatar);
            messageLayout = itemView.findViewById(R.id.message_layout);
            // Clipping to the outline keeps child content such as images inside the bubble's
            // outline.
            messageLayout.setClipToOutline(true);
            guideline = itemView.findViewById(R.id.guideline);
            messageSender = itemView.findViewById(R.id.message_sender);
            messageDate = itemView.findViewById(R.id.message_date);
            messageStatus = itemView.findViewById(R.id.message_status);
        }

        /**
         * Accepts either epoch milliseconds or a UTC string of the form below and shows hours and
         * minutes in the device's default time zone; a value matching neither is shown unchanged.
         * Example: 60000 is one minute after the epoch and reads 00:01 on a device set to UTC.
         */
        void setMessageDate(String date) {
            try {
                Date myDate = new Date(Long.parseLong(date));
                SimpleDateFormat spf2 = new SimpleDateFormat ("HH:mm");
                messageDate.setText(spf2.format(myDate));
            } catch (NumberFormatException e) {
                // The quoted T and Z make this match one exact shape with milliseconds; the zone
                // is set to UTC because the Z is matched as literal text, not read as an offset.
                SimpleDateFormat spf = new  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                spf.setTimeZone(TimeZone.getTimeZone("UTC"));
                SimpleDateFormat spf2 = new SimpleDateFormat ("HH:mm");
                try {
                    Date myDate = spf.parse(date);
                    messageDate.setText(spf2.format(myDate));
                } catch (ParseException ex) {
                    ex.printStackTrace();
                    messageDate.setText(date);
                }
            }
        }
    }
}
