/*
 * Carries out the main page's view chores against state held in GlobalStaticData and in its own
 * fields. Room names arrive as strings in splitRoomArrays, which fills the rooms list and the two
 * index-keyed name maps. loadRoomAdapter then binds that list to a RecyclerView, and
 * notifyRoomChange refreshes the adapter already set there. The drawer methods toggle the left and
 * right panels so that at most one stays open, the dialog methods post alerts to the UI thread,
 * setDrawableTint picks a footer tint from branding or resources, and setUser copies a parsed user
 * into GlobalStaticData.userParameters.
 */
package com.dallara.hpm.hypertalk_meeting_android.video.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.models.Adapters.RoomAdapter;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.Room;
import com.dallara.hpm.hypertalk_meeting_android.models.User;
import com.dallara.hpm.hypertalk_meeting_android.utilities.ColorHelper;
import com.dallara.hpm.hypertalk_meeting_android.video.view.fragments.VideoFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MainPageInteractorImpl implements MainPageInteractor {
    private static final String TAG = "MainPageInteractorImpl";

    /**
     * Both maps are keyed by the name's index in the list given to splitRoomArrays: this one holds
     * the name as received, and partialRoomNames holds the name cut before its last underscore.
     * They are never cleared, so a later, shorter list overwrites only the indices it reaches.
     */
    final HashMap<Integer,String> fullRoomNames = new HashMap<>();
    final HashMap<Integer,String> partialRoomNames = new HashMap<>();
    /**
     * Kept from the last startFragment call that was not skipped; each such call replaces it with
     * a new transaction.
     */
    FragmentTransaction transaction;
    /**
     * Rebuilt by every splitRoomArrays call and holds one Room per name except "default";
     * loadRoomAdapter hands this list to the adapter.
     */
    ArrayList<Room> rooms;

    @Override
    public void startFragment(FragmentActivity fragmentActivity, FrameLayout frameLayout) {
        Fragment videoFragment = new VideoFragment();
        // When GlobalStaticData.onPause is true nothing is added, and the new VideoFragment
        // instance is simply dropped.
        if(!GlobalStaticData.onPause) {
            transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_video_container,videoFragment,"Video");
            // The transaction stays off the back stack, so the back button does not pop the video
            // fragment back out.
            transaction.disallowAddToBackStack();
            transaction.commit();
        }
    }

    @Override
    public void splitRoomArrays(ArrayList<String> getRoomsArray) {
        rooms = new ArrayList<>();
        for(int i =0;i<getRoomsArray.size();i++){
            String fullRoomName = getRoomsArray.get(i);
            // Compared in lower case, so "Default" or "DEFAULT" also match; such a name goes into
            // both maps unchanged and produces no Room.
            if("default".equals(fullRoomName.toLowerCase())){
                fullRoomNames.put(i,fullRoomName);
                partialRoomNames.put(i,fullRoomName);
            }
            else{

                // Cuts at the last underscore, so "Sales_Team_3" gives "Sales_Team". A name with
                // no underscore makes lastIndexOf return -1 and substring throw
                // StringIndexOutOfBoundsException, which ends the loop and leaves earlier entries
                // in place.
                String partialRoomName = fullRoomName.substring(0, fullRoomName.lastIndexOf("_"));
                rooms.add(new Room(partialRoomName));
                fullRoomNames.put(i,fullRoomName);
                partialRoomNames.put(i,partialRoomName);
            }
        }
    }

    @Override
    public void loadRoomAdapter(Context context, RecyclerView roomRecyclerView) {
        // A new adapter over the current rooms list is set on every call, so splitRoomArrays must
        // have run first; the linear layout manager lists the rooms vertically.
        RoomAdapter roomAdapter = new RoomAdapter(context, rooms);
        roomRecyclerView.setAdapter(roomAdapter);
        roomRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void bringFooterToFront(DrawerLayout drawer, View viewById) {
        // If either side drawer is open, the whole DrawerLayout is raised above its siblings;
        // otherwise the footer view is, so the footer does not cover an open panel.
        if(drawer.isDrawerOpen(Gravity.RIGHT) || drawer.isDrawerOpen(Gravity.LEFT) ){
            drawer.bringToFront();
        }
        else{
            viewById.bringToFront();
        }
    }

    @Override
    public void setNavigationOnClickListenerForMenuButton(DrawerLayout drawer) {
        // Toggles the left drawer: an open left drawer is closed, an open right drawer is closed
        // and the left one opened instead, and with none open the left opens. closeDrawers shuts
        // both sides, so after the call at most one drawer is open.
        if(drawer.isDrawerOpen(Gravity.LEFT) ){
            drawer.closeDrawers();
        }
        else if(drawer.isDrawerOpen(Gravity.RIGHT)){
            drawer.closeDrawers();
            drawer.openDrawer(Gravity.LEFT);
        }
        else{
            drawer.openDrawer(Gravity.LEFT);
        }
    }

    @Override
    public void setNavigationOnClickListenerForSwitchPresentersButton(DrawerLayout drawer) {
        // Mirror of the menu handler for the right drawer: an open left drawer is swapped for the
        // right one.
        if(drawer.isDrawerOpen(Gravity.RIGHT)){
            drawer.closeDrawers();
        }
        else if(drawer.isDrawerOpen(Gravity.LEFT) ){
            drawer.closeDrawers();
            drawer.openDrawer(Gravity.RIGHT);
        }
        else{
            drawer.openDrawer(Gravity.RIGHT);
        }

    }

    @Override
    public void screenShareNotAvailable(Activity activity) {
        // runOnUiThread lets socket or worker threads call this. The dialog cannot be cancelled by
        // back or an outside touch, so only OK dismisses it.
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setTitle("No screen Share.")
                .setMessage("There is no shared screen content at this moment.Please try again later.")
                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .create()
                .show()
        );

    }

    @Override
    public void screenShareHasEnded(Activity activity, DrawerLayout v) {
        // Same non-cancelable OK dialog as screenShareNotAvailable, posted to the UI thread, with
        // the ended-content text.
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setTitle("Screen Content has stop")
                .setMessage("No shared content available. Please try again later!")
                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .create()
                .show()
        );
    }

    @Override
    public Drawable setDrawableTint(Activity activity, Drawable d, int type) {
       // The caller must use the returned drawable, since the tint goes on the wrapper from
       // DrawableCompat.wrap and not necessarily on d itself.
       Drawable wrappedDrawable = DrawableCompat.wrap(d);
       // Type 0 tints with ColorHelper's selected colour for the branding footer colour and falls
       // back to white; type 1 uses the footer-button colour and falls back to
       // R.color.footer_content. Branding only counts when the model and its footer colour are
       // non-null and non-empty. Any other type returns the wrapped drawable untinted.
       switch (type){
           case 0:
               if(GlobalStaticData.brandingModel != null && GlobalStaticData.brandingModel.getColorFooter() != null && !GlobalStaticData.brandingModel.getColorFooter().isEmpty()){
                   DrawableCompat.setTint(wrappedDrawable, ColorHelper.INSTANCE.getColorSelected(GlobalStaticData.brandingModel.getColorFooter()));
               }
               else{
                   DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(activity, R.color.white));
               };
               break;
           case 1:
               if(GlobalStaticData.brandingModel != null && GlobalStaticData.brandingModel.getColorFooter() != null && !GlobalStaticData.brandingModel.getColorFooter().isEmpty()){
                   DrawableCompat.setTint(wrappedDrawable, ColorHelper.INSTANCE.getColorForFooterButtons(GlobalStaticData.brandingModel.getColorFooter()));
               }
               else{
                   DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(activity, R.color.footer_content));
               };
               break;

       }
       return wrappedDrawable;

    }

    @Override
    public void setUser(JSONObject jsonObject) throws JSONException {
        Gson gson = new Gson();
        User user = new User();
        // The "user" field is turned back into a string and parsed by Gson into User; a missing
        // field makes jsonObject.get throw JSONException before any global state changes. The User
        // created above only supplies its class.
        user = gson.fromJson(jsonObject.get("user").toString(), user.getClass());

        Log.e("TAG", "user:" + user.toString());
        GlobalStaticData.log("TAG", "User Message:");
        // Fields are copied one by one into the existing GlobalStaticData.userParameters instead
        // of replacing that object, so every holder of the shared object sees the new values; both
        // the roomId and roomid variants are copied.
        GlobalStaticData.userParameters.setId(user.getId());
        GlobalStaticData.userParameters.setName(user.getName());
        GlobalStaticData.userParameters.setRoom(user.getRoom());
        GlobalStaticData.userParameters.setRoomId(user.getRoomId());
        GlobalStaticData.userParameters.setRoomid(user.getRoomid());
        GlobalStaticData.userParameters.setEmail(user.getEmail());
        GlobalStaticData.userParameters.setCurrentStatus(user.getCurrentStatus());
        GlobalStaticData.userParameters.setRaiseHand(user.getRaiseHand());
        GlobalStaticData.userParameters.setAudio(user.getAudio());
        GlobalStaticData.userParameters.setDeviceType(user.getDeviceType());
        GlobalStaticData.userParameters.setImage(user.getImage());
        GlobalStaticData.userParameters.setType(user.getType());
        GlobalStaticData.userParameters.setSessionId(user.getSessionId());
        GlobalStaticData.userParameters.setCamera(user.getCamera());


    }

    @Override
    public void notifyRoomChange(int id, RecyclerView roomRecycleView) {
        // Refreshes the whole list. getAdapter returns null, and this line throws
        // NullPointerException, unless loadRoomAdapter or some other adapter was set on this view
        // first.
        roomRecycleView.getAdapter().notifyDataSetChanged();
    }

    public void addFragment(Fragment surfaceLayoutFragment, String surfaceLayout) {

    }

    @Override
    public void downloadIcons(ImageView img, Context context, Activity activity) {
    }
    @Override
    public void getCameraSuportedPictureSize(){

    }
}
