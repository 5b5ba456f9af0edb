/*
 * Declares the calls the video fragment makes on its presenter, plus one nested single-method
 * callback.
 */
package com.dallara.hpm.hypertalk_meeting_android.video.presenter;

import org.json.JSONArray;

public interface VideoFragmentPresenter {


    void onUserList(JSONArray someAry);
    void releaseAllEndpoints();
    void addObserver();


    public interface GetSurfeceView {

        void getSurfaceView();
    }
}
