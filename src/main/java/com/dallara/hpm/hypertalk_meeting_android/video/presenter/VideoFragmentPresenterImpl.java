/*
 * Presenter for the video fragment. It forwards user lists, endpoint release and observer setup to
 * the shared VideoFragmentInteractorImpl and relays callbacks to MainPageActivity. On construction
 * it registers itself with that shared interactor as an IceStatusConnectionObserver, so every
 * instance created is registered. onUserList passes this presenter along as the callback, and
 * audio-list refreshes and user-data changes come back through onRefreshAudioList and
 * onUserDataChanged.
 */
package com.dallara.hpm.hypertalk_meeting_android.video.presenter;

import com.dallara.hpm.hypertalk_meeting_android.video.model.IceStatusConnectionObserver;
import com.dallara.hpm.hypertalk_meeting_android.video.model.SocketMessagesInteractor;
import com.dallara.hpm.hypertalk_meeting_android.video.model.SocketMessagesInteractorImpl;
import com.dallara.hpm.hypertalk_meeting_android.video.model.VideoFragmentInteractor;
import com.dallara.hpm.hypertalk_meeting_android.video.model.VideoFragmentInteractorImpl;
import com.dallara.hpm.hypertalk_meeting_android.video.view.activity.MainPageActivity;
import com.dallara.hpm.hypertalk_meeting_android.video.view.fragments.VideoFragment;
import com.dallara.hpm.hypertalk_meeting_android.video.view.fragments.VideoFragmentView;

import org.json.JSONArray;

public class VideoFragmentPresenterImpl implements VideoFragmentPresenter, VideoFragmentInteractor.InitSurfaceView, SocketMessagesInteractor.AudioListManager, IceStatusConnectionObserver {

    private VideoFragment videoFragment;
    private VideoFragmentInteractor videoFragmentInteractor;
    private SocketMessagesInteractor socketMessagesInteractor;
    private VideoFragmentView videoFragmentView;
    private MainPageActivity mainPageActivity;

    public VideoFragmentPresenterImpl(VideoFragment videoFragment, MainPageActivity mainPageActivity){
        this.videoFragment = videoFragment;
        this.mainPageActivity = mainPageActivity;
        // Takes the shared instance from getInstance(), as SocketMessagesPresenterImpl does.
        videoFragmentInteractor = VideoFragmentInteractorImpl.getInstance();
        socketMessagesInteractor = new SocketMessagesInteractorImpl();
        // Runs last in the constructor because registration goes through the shared interactor
        // obtained just above.
        registerObserver();
    }

    private void registerObserver(){
        videoFragmentInteractor.getVideoFragmentInteractorImpl().registerIceStatusConnectionObserver(this);
    }



    public void onUserList(JSONArray someAry){
        // This presenter is passed with the array so the interactor can call back on it.
        videoFragmentInteractor.getVideoFragmentInteractorImpl().onUserList(someAry, this);
    }

    public void releaseAllEndpoints(){
        videoFragmentInteractor.getVideoFragmentInteractorImpl().releaseAllEndpoints();
    }
    public void initSurfaceRenderer(String endpoint){}

    public void initLocalSurfaceRenderer(){}

    /**
     * Separate from registerObserver: this calls the interface's addObserver, not
     * registerIceStatusConnectionObserver.
     */
    public void addObserver(){
        videoFragmentInteractor.addObserver();
    }

    @Override
    public void onRefreshAudioList() {
        mainPageActivity.onRefreshAudioUsersList();
    }

    @Override
    public void onUserDataChanged(Boolean isChanged, String presenterName) {
        mainPageActivity.changeLoadingCircleStatus(isChanged, presenterName);
    }
}
