package com.dallara.hpm.hypertalk_meeting_android.models;

/**
 * Body of releaseVideoEndpoints / releaseScreenShareEndpoints: the presenter whose endpoint the viewer
 * leaves, as {"presenter", "viewer"}.
 */
public class UserConnectionModel {
    private User presenter;
    private User viewer;

    public void setPresenter(User presenter) { this.presenter = presenter; }
    public void setViewer(User viewer) { this.viewer = viewer; }
}
