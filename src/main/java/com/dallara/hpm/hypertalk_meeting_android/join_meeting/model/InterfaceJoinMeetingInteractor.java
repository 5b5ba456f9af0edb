/*
 * Contract for the join-meeting model: it checks connectivity and permissions, checks and logs in
 * with an email and token, reacts to each outcome on a given Activity, and reads the parent
 * component, token and email out of a launch Uri. Login and empty-field results come back through
 * the two nested listener interfaces, and the presenter implements both of them.
 */
package com.dallara.hpm.hypertalk_meeting_android.join_meeting.model;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;

public interface InterfaceJoinMeetingInteractor {
    void login(String email, String token, Context context, InterfaceJoinMeetingInteractor.OnLoginFinishedListener onLoginFinishedListener);
    void checkCredentials(String email, String token, OnEmptyCredentialsListner onEmptyCredentialsListner);
    void checkAndRequestPermissions(Context context, Activity activity);
    boolean checkInternetConnection(Context context);
    void notValidCredentials(Activity activity);
    void onBeforeDate(Activity activity);
    void onAfterDate(Activity activity);
    void onCredentialsAlreadyUsed(Activity activity);
    void noInternetConnection(Activity activity);
    ArrayList<String> getRoomList();
    String getApplicationType();
    String getParentComponent(Uri uri);
    String getToken(Uri uri);
    String getEmail( Uri uri);

    interface OnLoginFinishedListener{
        void onSuccess();
        void onCredentialError();
        void onBeforeDate();
        void onAfterDate();
        void onCredentialsAlreadyUsed();
    }
    interface  OnEmptyCredentialsListner{
        void onEmptyEmail();
        void onEmptyToken();
    }
}
