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
import com.dallara.hpm.hypertalk_meeting_android.models.Room;

import java.util.List;

/**
 * Shows one row per Room, with its name and a marker for whether the room is active.
 */
public class RoomAdapter extends RecyclerView.Adapter<RoomAdapter.ViewHolder> {

    private Context mContext;
    private List<Room> rooms;

    public RoomAdapter(Context context, List<Room> r) {
        rooms = r;
        mContext = context;
    }

    private Context getContext() {
        return mContext;
    }

    // Usually involves inflating a layout from XML and returning the holder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with the parent's context, not mContext.
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View hostMemberView = inflater.inflate(R.layout.room_layout, parent, false);

        // Return a new holder instance
        return new ViewHolder(hostMemberView);
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Room room = rooms.get(position);

        holder.nameTextView.setText(room.getName());

        // The enabled state comes from GlobalStaticData.roomsMap under the same position, not from
        // room, so roomsMap must have an entry for every index in rooms. Both branches set
        // visibility because holders are recycled.
        if(GlobalStaticData.roomsMap.get(position).isRoomEnabled()) {
            holder.roomActive.setVisibility(View.VISIBLE);
        }
        else {
            holder.roomActive.setVisibility(View.GONE);
        }
    }

    // Returns the total count of items in the list
    @Override
    public int getItemCount() {
        return rooms.size();
    }



    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        public TextView nameTextView;
        public ImageView roomActive;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);

            nameTextView = itemView.findViewById(R.id.room_name);
            roomActive = itemView.findViewById(R.id.room_active);

        }
    }


}
