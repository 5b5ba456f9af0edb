/*
 * Subscribes to moderator Socket.IO events for the lifetime of its view and relays them to a
 * presenter. onCreateView builds the presenter, initialises the socket for the configured
 * application and registers seven listeners; onDestroyView removes the same seven. Each listener
 * rebuilds args[0] as JSON and passes it on with the host activity's ModeratorEventListener.
 * onAttach gets that listener by casting the context, and onDetach clears it. Handlers read and
 * update shared state in GlobalStaticData: the current user, the start media queue and the
 * create-with-users flag.
 */
package com.dallara.hpm.hypertalk_meeting_android.moderator.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.models.AnimationFunc;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.User;
import com.dallara.hpm.hypertalk_meeting_android.moderator.presenter.ModeratorListenersPresenter;
import com.dallara.hpm.hypertalk_meeting_android.moderator.presenter.ModeratorsListenersPresenterImpl;

import io.socket.emitter.Emitter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.SurfaceViewRenderer;

public class ModeratorListenersFragment extends Fragment implements ModeratorListenersFragmentView {
    private ModeratorListenersPresenter moderatorListenersPresenter;
    String TAG="ModeratorListenersFragment";
    private Context context;

    private String application;
    /**
     * Must be called before onCreateView, which passes this value to socketInit; otherwise
     * socketInit receives null.
     */
    public void setApplication(String app){
        this.application=app;

    }

    AnimationFunc animation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        animation=new AnimationFunc();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A new presenter is built on every view creation, so the registrations below go to the
        // socket returned after this socketInit.
        moderatorListenersPresenter =new ModeratorsListenersPresenterImpl(ModeratorListenersFragment.this);
        moderatorListenersPresenter.socketInit(application);
        moderatorListenersPresenter.returnSocket().on("created",onCreatedListener);
        moderatorListenersPresenter.returnSocket().on("user-list-iOS", onUserListIos);
        moderatorListenersPresenter.returnSocket().on("newPresenterAvailable",onNewPresenterAvailable);
        moderatorListenersPresenter.returnSocket().on("new-user", onNewUser);
        moderatorListenersPresenter.returnSocket().on("create-moderator-with-users-inroom", onCreateModeratorWithUsersInRoom);
        moderatorListenersPresenter.returnSocket().on("userChangedStatus", onUserChangedStatus);
        moderatorListenersPresenter.returnSocket().on("user-out", onUserOut);
        context = getActivity().getApplicationContext();
        return inflater.inflate(R.layout.fragment_moderator_listeners, container, false);
    }

   /**
    * Socket.IO client listeners run on the library's event thread, not the Android main thread.
    * This one does no thread switching itself and leaves that to the presenter and the callback.
    */
   private Emitter.Listener onUserChangedStatus = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            try {
                GlobalStaticData.log(TAG,"NotifyDataSetChange : - >onUserChangedStatus");

                // args[0] is turned into a string and parsed again, which accepts the payload
                // whether it arrives as a JSONObject or as a JSON string.
                moderatorListenersPresenter.onUserChangedStatus(new JSONObject(args[0].toString()),moderatorEventListener);


            } catch (JSONException e) {
                GlobalStaticData.log(TAG,"ERROR:"+e.getMessage());
            }
        }
    };

   private Emitter.Listener onUserListIos = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {

            try {

                // The broad catch also covers a missing args[0] and any failure inside the
                // presenter; all of these are only logged.
                JSONArray jsonArr = new JSONArray(args[0].toString());

                moderatorListenersPresenter.onUserListIos(jsonArr);

            } catch (Exception e) {
                GlobalStaticData.log(TAG,"ERROR:"+e.getMessage());
            }
        }
    };


   /**
    * Handles the server's confirmation that the moderator's room was created. It sets up the
    * current user and then, on the UI thread, updates the peer view and queues the moderator's own
    * video.
    */
   private Emitter.Listener onCreatedListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {

            try {

                GlobalStaticData.log(TAG,"Created Message:"+new JSONObject(args[0].toString()).toString());


                // Runs before the log and the UI block below, both of which read
                // GlobalStaticData.userParameters.
                moderatorListenersPresenter.setUser(new JSONObject(args[0].toString()));

                GlobalStaticData.log(TAG,"UserParameter:"+GlobalStaticData.userParameters);

                final Activity activity = getActivity();
                // The event can arrive after the fragment has detached. With no activity there is
                // no UI thread to post to, so the handler returns and the alert below is skipped
                // too.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            // Checked again inside the posted block because onDetach may clear the
                            // listener between posting and running.
                            if (moderatorEventListener == null) {
                                return;
                            }
                            moderatorEventListener.hideCircle();

                            moderatorEventListener.changePeerStatus(new JSONObject(args[0].toString()));

                            // The current user's id is entered under videoModerator before
                            // mediaQueueu is called, so the queue already holds it when that call
                            // runs.
                            GlobalStaticData.startMediaQueue.put(GlobalStaticData.userParameters.getId(), "videoModerator");


                            moderatorEventListener.mediaQueueu();


                        } catch (JSONException e) {
                            GlobalStaticData.log(TAG, "ERROR:" + e.getMessage());
                        }
                    }
                });


                // Shown on every created event, reminding the moderator that participants must be
                // activated before anyone can communicate.
                animation.alertMessage(getActivity(),"Activate Users",
                        "In order to communicate you need to activate users from the Participants tab ",
                        R.drawable.participants_75, R.color.sent_message_avatar);

            } catch (JSONException e) {
                GlobalStaticData.log(TAG,"ERROR:"+e.getMessage());
            }
        }
    };

   /**
    * The path used when users are already in the room. It sets the global flag, does the same user
    * setup and media-queue entry as the created path, and also shows the no-live image. Here the
    * callbacks run directly on the socket thread, and any exception is caught and logged.
    */
   private Emitter.Listener onCreateModeratorWithUsersInRoom = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {
                // Set before parsing, so the flag stays true even if the payload then fails to
                // parse.
                GlobalStaticData.onCreateModeratorWithUserInRoom = true;

                moderatorListenersPresenter.setUser(new JSONObject(args[0].toString()));

                GlobalStaticData.log(TAG,"UserParameter:"+GlobalStaticData.userParameters);
                GlobalStaticData.log(TAG,"User full list:"+GlobalStaticData.allUserList);

                moderatorEventListener.changePeerStatus(new JSONObject(args[0].toString()));

                GlobalStaticData.startMediaQueue.put(GlobalStaticData.userParameters.getId(), "videoModerator");

                moderatorEventListener.mediaQueueu();

                moderatorEventListener.hideCircle();
                moderatorEventListener.displayNoLiveImage();

                animation.alertMessage(getActivity(),"Activate Users",
                        "In order to communicate you need to activate users from the Participants tab ",
                        R.drawable.participants_75, R.color.sent_message_avatar);

            } catch (Exception e) {
                GlobalStaticData.log(TAG,"ERROR:"+e.getMessage());
            }
        }
    };


   private Emitter.Listener onNewUser = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {
                // The presenter and interactor decide through the listener whether the participant
                // list changes.
                moderatorListenersPresenter.onNewUser(new JSONObject(args[0].toString()),moderatorEventListener);

                if (GlobalStaticData.userParameters.getRole().equals("moderator") ){

                }

            } catch (Exception e) {
                GlobalStaticData.log(TAG, e.getMessage());
            }
        }
    };

   private Emitter.Listener onNewPresenterAvailable = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {
                // Routed like a new user; the payload is passed on unchanged apart from the JSON
                // parsing.
                moderatorListenersPresenter.onNewPresenterAvailable(new JSONObject(args[0].toString()),moderatorEventListener);

            } catch (Exception e) {
                GlobalStaticData.log(TAG, e.getMessage());
            }
        }
    };





   private Emitter.Listener onUserOut = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {

                // The presenter processes the departure first. Only after that does the alert
                // below read the name from the same payload.
                moderatorListenersPresenter.onUserOut(new JSONObject(args[0].toString()),moderatorEventListener);

                // Only moderators get the departure alert. If the payload has no "name" key,
                // getString throws and the broad catch logs it, without undoing the presenter's
                // work.
                if (GlobalStaticData.userParameters.getRole().equals("moderator")) {



                    animation.alertMessage(getActivity(),"User has left",
                            new JSONObject(args[0].toString()).getString("name")+" has left the meeting.",
                            R.drawable.participants_75,R.color.sent_message_avatar);

                }
            } catch (Exception e) {
                GlobalStaticData.log(TAG, e.getMessage());
            }
        }
    };










    /**
     * Set in onAttach and cleared in onDetach, so socket handlers that run after detach can see
     * null here.
     */
    ModeratorEventListener moderatorEventListener;
    /**
     * Callbacks the host activity must provide so socket events can update its video and
     * participant UI.
     */
    public interface ModeratorEventListener {
        void onCreateModeratorWithUsersInRoom(JSONObject args);
        void changePeerStatus(JSONObject args);
        void mediaQueueu();
        SurfaceViewRenderer getSurfaceViewRenderer();
        void hideCircle();
        void displayNoLiveImage();
        Activity getActivity();

        void presentersListDataSetChanged(User user);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails at attach time so that every handler can rely on the host activity providing these
        // callbacks.
        if (context instanceof ModeratorEventListener) {
            moderatorEventListener = (ModeratorEventListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement ModeratorEventListener");
        }

    }

    @Override
    public void onDestroyView() {
        // Removes exactly the listener instances registered in onCreateView. off with a specific
        // callback leaves other subscribers on the shared socket in place.
        moderatorListenersPresenter.returnSocket().off("created", onCreatedListener);
        moderatorListenersPresenter.returnSocket().off("user-list-iOS", onUserListIos);
        moderatorListenersPresenter.returnSocket().off("newPresenterAvailable", onNewPresenterAvailable);
        moderatorListenersPresenter.returnSocket().off("new-user", onNewUser);
        moderatorListenersPresenter.returnSocket().off("create-moderator-with-users-inroom", onCreateModeratorWithUsersInRoom);
        moderatorListenersPresenter.returnSocket().off("userChangedStatus", onUserChangedStatus);
        moderatorListenersPresenter.returnSocket().off("user-out", onUserOut);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that late socket events do not reach a detached activity; onCreatedListener
        // checks for this null.
        moderatorEventListener = null;
    }




}
