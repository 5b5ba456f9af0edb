/*
 * Implements the main page presenter by forwarding each call to a MainPageInteractorImpl, filling
 * in views and context from the MainPageActivity it was built with. The presenter keeps no page
 * state of its own. The activity supplies the rooms array, the room RecyclerView and the activity
 * reference at call time, so these must be ready before the matching method runs.
 */
package com.dallara.hpm.hypertalk_meeting_android.video.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dallara.hpm.hypertalk_meeting_android.video.model.MainPageInteractor;
import com.dallara.hpm.hypertalk_meeting_android.video.model.MainPageInteractorImpl;
import com.dallara.hpm.hypertalk_meeting_android.video.model.VideoFragmentInteractor;
import com.dallara.hpm.hypertalk_meeting_android.video.model.VideoFragmentInteractorImpl;
import com.dallara.hpm.hypertalk_meeting_android.video.view.activity.MainPageActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MainPagePresenterImpl implements MainPagePresenter{

    private MainPageActivity mainPageActivity;
    private MainPageInteractor mainPageInteractor;
    private VideoFragmentInteractor videoFragmentInteractor;

    /**
     * The activity reference is kept for the presenter's lifetime, and the interactors are created
     * here rather than passed in.
     */
    public MainPagePresenterImpl(MainPageActivity mainPageActivity) {
        this.mainPageActivity = mainPageActivity;
        this.mainPageInteractor = new MainPageInteractorImpl();
        this.videoFragmentInteractor = new VideoFragmentInteractorImpl();
    }

    @Override
    public void setNavigationOnClickListenerForMenuButton(DrawerLayout mDrawer) {
        mainPageInteractor.setNavigationOnClickListenerForMenuButton(mDrawer);
    }
    @Override
    public void splitRoomsToArray() {
        // Reads the rooms array from the activity on each call, so the split always reflects its
        // current contents.
        mainPageInteractor.splitRoomArrays(mainPageActivity.getRoomsArray());
    }
    @Override
    public void loadRoomAdapter() {
        mainPageInteractor.loadRoomAdapter(mainPageActivity.getApplicationContext(),mainPageActivity.getRoomRecyclerView());
    }
    @Override
    public void setNavigationOnClickListenerForSwitchPresentersButton(DrawerLayout mDrawer) {
        mainPageInteractor.setNavigationOnClickListenerForSwitchPresentersButton(mDrawer);
    }
    /**
     * Screen share calls get the activity through mainPageActivity.getActivity(), while
     * loadRoomAdapter gets the application context.
     */
    @Override
    public void screenShareNotAvailable() {
        mainPageInteractor.screenShareNotAvailable(mainPageActivity.getActivity());
    }
    @Override
    public void screenShareHasEnded(DrawerLayout mDrawer) {
        mainPageInteractor.screenShareHasEnded(mainPageActivity.getActivity(),mDrawer);
    }
    @Override
    public void bringFooterToFront(DrawerLayout mDrawer,View pin) {
        mainPageInteractor.bringFooterToFront(mDrawer,pin);
    }
    @Override
    public Drawable setDrawableTint(Activity activity,Drawable drawable, int color) {
        return mainPageInteractor.setDrawableTint(activity,drawable,color);
    }

    @Override
    public void getCameraSupportedPictureSize() {
        mainPageInteractor.getCameraSuportedPictureSize();
    }

    @Override
    public void downloadIcons(ImageView mExitButton, Context context, Activity activity) {
        mainPageInteractor.downloadIcons(mExitButton,context,activity);
    }

    /**
     * A JSONException from the interactor is printed and swallowed, so callers get no sign that
     * the user was not set.
     */
    @Override
    public void setUser(JSONObject json) {
        try {
            mainPageInteractor.setUser(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the activity's room RecyclerView along with the position, so the interactor works on
     * the list currently shown.
     */
    @Override
    public void notifyRoomChange(int position) {
        mainPageInteractor.notifyRoomChange(position,mainPageActivity.getRoomRecyclerView());
    }
}
