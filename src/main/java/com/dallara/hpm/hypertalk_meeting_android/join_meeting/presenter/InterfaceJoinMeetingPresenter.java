/*
 * Actions the join-meeting screen asks of its presenter: credential checks, permissions, initial
 * credentials from a launch Uri, session-timing and login outcomes, and releasing the view.
 */
package com.dallara.hpm.hypertalk_meeting_android.join_meeting.presenter;

import android.net.Uri;

public interface InterfaceJoinMeetingPresenter {
    void validateCredentials(String email, String token);
    void checkAndRequestPermissions();
    void onDestroy();
    void setInitialCredentials(Uri intentData);
    void onCredentialsAlreadyUsed();
    void beforeDate();
    void afterDate();
    void success();
    void displayErrorMessage(int requestCode, String message);
}
