/*
 * Implements the moderator presenter as a thin pass-through. Socket setup and lookup go to a
 * SocketMessagesInteractor, and user events go to a ModeratorListenersInteractor. Each presenter
 * instance creates its own interactors. Event methods hand the fragment's listener straight on, so
 * the interactor, not this class, decides when and how the UI is notified.
 */
package com.dallara.hpm.hypertalk_meeting_android.moderator.presenter;

import android.content.Context;

import com.dallara.hpm.hypertalk_meeting_android.moderator.model.ModeratorListenersInteractor;
import com.dallara.hpm.hypertalk_meeting_android.moderator.model.ModeratorsListenersInteractorImpl;
import com.dallara.hpm.hypertalk_meeting_android.moderator.view.ModeratorListenersFragment;
import com.dallara.hpm.hypertalk_meeting_android.video.model.SocketMessagesInteractor;
import com.dallara.hpm.hypertalk_meeting_android.video.model.SocketMessagesInteractorImpl;
import com.dallara.hpm.hypertalk_meeting_android.video.model.VideoFragmentInteractor;
import com.dallara.hpm.hypertalk_meeting_android.video.model.VideoFragmentInteractorImpl;

import io.socket.client.Socket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.SurfaceViewRenderer;

 public class ModeratorsListenersPresenterImpl implements ModeratorListenersPresenter {
    private ModeratorListenersFragment moderatorListenersFragment;
    /**
     * Created during field initialisation, so the socket interactor exists before the constructor
     * body runs and before the fragment's first socketInit call.
     */
    private SocketMessagesInteractor socketMessagesInteractor=new SocketMessagesInteractorImpl();
    ModeratorListenersInteractor moderatorListenersInteractor;
    private  VideoFragmentInteractor videoFragmentInteractor=new VideoFragmentInteractorImpl();




    public ModeratorsListenersPresenterImpl(ModeratorListenersFragment moderatorListenersFragment){


        this.moderatorListenersFragment=moderatorListenersFragment;
        // The fragment builds a new presenter in each onCreateView, so every view creation gets
        // its own user interactor instance.
        moderatorListenersInteractor=new ModeratorsListenersInteractorImpl();


    }
    @Override
    public Socket returnSocket() {
        // Both on() in onCreateView and off() in onDestroyView go through this. If they got
        // different socket instances, the registered listeners would not be removed.
        return socketMessagesInteractor.socketReturn();
    }

    @Override
    public void socketInit(String app) {
        socketMessagesInteractor.socketInit(app);
    }

    @Override
    public void setUser(JSONObject jsonObject) throws JSONException {
        // A JSONException thrown while reading the user object reaches the caller; the fragment's
        // created and create-moderator handlers catch and log it.
        moderatorListenersInteractor.setUser(jsonObject);
    }

    @Override
    public void onUserListIos(JSONArray jsonArray) {
        // The whole array from the user-list-iOS event is handed over in one call to build the
        // user list.
        moderatorListenersInteractor.createUsersList(jsonArray);
    }

    @Override
    public void onNewUser(JSONObject args,  ModeratorListenersFragment.ModeratorEventListener moderatorEventListener) {
        moderatorListenersInteractor.onNewUser(args,  moderatorEventListener);
    }

    @Override
    public void onNewPresenterAvailable(JSONObject args, ModeratorListenersFragment.ModeratorEventListener moderatorEventListener) {
        // A newly available presenter takes the same interactor path as a newly joined user.
        moderatorListenersInteractor.onNewUser(args,  moderatorEventListener);
    }

    @Override
    public void onUserChangedStatus(JSONObject args, ModeratorListenersFragment.ModeratorEventListener moderatorEventListener) {
        moderatorListenersInteractor.onUserChangedStatus(args,  moderatorEventListener);
    }

    @Override
    public void onUserOut(JSONObject args, ModeratorListenersFragment.ModeratorEventListener moderatorEventListener) {
        moderatorListenersInteractor.onUserOut(args,  moderatorEventListener);
    }

    @Override
    public void onCreateListener(SurfaceViewRenderer surfaceViewRenderer, Context context) {
    }

    @Override
    public void onCreateModeratorWithUsersInRoom(JSONObject args) {
    }


}
