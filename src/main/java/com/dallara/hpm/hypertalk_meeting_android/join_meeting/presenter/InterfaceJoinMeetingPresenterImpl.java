/*
 * Drives the join-meeting screen between the JoinMeetingView and the model. On start it fills the
 * email and token fields from saved preferences, or from the launch Uri, which also starts an
 * automatic login. On validation it checks connectivity, hands the credentials to the interactor
 * for the empty-field check and the login, and saves them. Results arrive through the listener
 * callbacks, which re-enable the login button on failure and open the next activity on success.
 */
package com.dallara.hpm.hypertalk_meeting_android.join_meeting.presenter;

import android.net.Uri;

import com.dallara.hpm.hypertalk_meeting_android.join_meeting.model.InterfaceJoinMeetingInteractor;
import com.dallara.hpm.hypertalk_meeting_android.join_meeting.model.JoinMeetingInteractorImpl;
import com.dallara.hpm.hypertalk_meeting_android.join_meeting.model.SharedObjectInterector;
import com.dallara.hpm.hypertalk_meeting_android.join_meeting.model.SharedObjectInterectorImpl;
import com.dallara.hpm.hypertalk_meeting_android.join_meeting.view.JoinMeetingView;

public class InterfaceJoinMeetingPresenterImpl implements InterfaceJoinMeetingPresenter, InterfaceJoinMeetingInteractor.OnLoginFinishedListener, InterfaceJoinMeetingInteractor.OnEmptyCredentialsListner {

    private JoinMeetingView joinMeetingView;
    private InterfaceJoinMeetingInteractor interfaceJoinMeetingInteractor;
    private SharedObjectInterector sharedObjectInterector;
    public String TAG = "LogInPresenterImpl";

    public InterfaceJoinMeetingPresenterImpl(JoinMeetingView joinMeetingView){
        this.joinMeetingView = joinMeetingView;
        interfaceJoinMeetingInteractor = new JoinMeetingInteractorImpl(this);
        sharedObjectInterector = new SharedObjectInterectorImpl();
    }

    @Override
    public void setInitialCredentials(Uri intentData){
        // The parent component is saved before the branch, so it is stored whether or not a launch
        // Uri is present.
        setParentComponent(intentData);
        // With no launch Uri, the last saved email and token are restored, as empty strings if
        // none were stored, and no login is started.
        if (intentData == null) {
            joinMeetingView.setEmail(sharedObjectInterector.getStateEmail(joinMeetingView.getPreference()));
            joinMeetingView.setToken(sharedObjectInterector.getStateToken(joinMeetingView.getPreference()));
        } else {
            joinMeetingView.setEmail(interfaceJoinMeetingInteractor.getEmail(intentData));
            joinMeetingView.setToken(interfaceJoinMeetingInteractor.getToken(intentData));
            // The credentials from the Uri go into the fields, and the view is told to log in
            // without user input.
            joinMeetingView.loginAutomatically();
        }
    }

    private void setParentComponent(Uri intentData) {
        sharedObjectInterector.saveParentComponent(joinMeetingView.getPreference(), interfaceJoinMeetingInteractor.getParentComponent(intentData));
    }

    @Override
    public void validateCredentials(String email, String token) {
        // Without connectivity nothing is sent or saved: the user gets the no-connection message
        // and the login button is enabled again for a retry.
        if(interfaceJoinMeetingInteractor.checkInternetConnection(joinMeetingView.getContext())){
            interfaceJoinMeetingInteractor.checkCredentials( email, token,this);
            interfaceJoinMeetingInteractor.login(email, token, joinMeetingView.getContext(), this);
            // Email and token are staged on the view's editor and committed, so a later start
            // without a Uri can prefill them.
            sharedObjectInterector.saveStateEmail(joinMeetingView.getEditor(), email);
            sharedObjectInterector.saveStateToken(joinMeetingView.getEditor(), token);
            sharedObjectInterector.commitSharedObject(joinMeetingView.getEditor());
        } else {
            interfaceJoinMeetingInteractor.noInternetConnection(joinMeetingView.getActivity());
            joinMeetingView.setLoginButtonState(true);
        }
    }

    @Override
    public void checkAndRequestPermissions() {
        interfaceJoinMeetingInteractor.checkAndRequestPermissions(joinMeetingView.getContext(), joinMeetingView.getActivity());
    }

    @Override
    public void onDestroy() {
        // Clearing the view reference keeps late callbacks from touching a destroyed screen, and
        // each callback below checks for null first.
        joinMeetingView = null;
    }

    @Override
    public void onCredentialError() {
        if(joinMeetingView != null) {
            joinMeetingView.setLoginButtonState(true);
            interfaceJoinMeetingInteractor.notValidCredentials(joinMeetingView.getActivity());
        }
    }

    @Override
    public void onBeforeDate() {
        if(joinMeetingView != null) {
            joinMeetingView.setLoginButtonState(true);
            interfaceJoinMeetingInteractor.onBeforeDate(joinMeetingView.getActivity());
            joinMeetingView.sessionNotStarted();
        }
    }

    @Override
    public void onAfterDate() {
        if(joinMeetingView != null) {
            joinMeetingView.setLoginButtonState(true);
            interfaceJoinMeetingInteractor.onAfterDate(joinMeetingView.getActivity());
        }
    }

    @Override
    public void onSuccess() {
        if (joinMeetingView != null) {
            // Room list and application type are read from the interactor at the moment of
            // success, and the login button is not re-enabled on this path.
            joinMeetingView.goToNextActivity(interfaceJoinMeetingInteractor.getRoomList(), interfaceJoinMeetingInteractor.getApplicationType());
        }
    }

    @Override
    public void onCredentialsAlreadyUsed() {
        if(joinMeetingView != null) {
            joinMeetingView.setLoginButtonState(true);
            interfaceJoinMeetingInteractor.onCredentialsAlreadyUsed(joinMeetingView.getActivity());
        }
    }

    @Override
    public void onEmptyEmail() {
        if(joinMeetingView != null)
            joinMeetingView.setEmailError();
    }

    @Override
    public void onEmptyToken() {
        if(joinMeetingView != null)
            joinMeetingView.setTokenError();
    }

    /**
     * Same as onBeforeDate but without the interactor's onBeforeDate call.
     */
    @Override
    public void beforeDate() {
        if(joinMeetingView != null) {
            joinMeetingView.setLoginButtonState(true);
            joinMeetingView.sessionNotStarted();
        }
    }

    @Override
    public void afterDate() {
        if(joinMeetingView != null) {
            joinMeetingView.setLoginButtonState(true);
            interfaceJoinMeetingInteractor.onAfterDate(joinMeetingView.getActivity());
        }
    }

    @Override
    public void success() {
        if(joinMeetingView == null)
            return;
        // Connectivity is checked again before moving on, since this entry does not pass through
        // validateCredentials.
        if(interfaceJoinMeetingInteractor.checkInternetConnection(joinMeetingView.getContext()))
            onSuccess();
        else {
            interfaceJoinMeetingInteractor.noInternetConnection(joinMeetingView.getActivity());
            joinMeetingView.setLoginButtonState(true);
        }
    }

    @Override
    public void displayErrorMessage(int requestCode, String message) {
        if(joinMeetingView != null) {
            // requestCode is not used, and only the message reaches the view.
            joinMeetingView.displayErrorMessage(message);
        }
    }
}
