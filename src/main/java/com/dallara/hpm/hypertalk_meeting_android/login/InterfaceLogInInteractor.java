/*
 * Defines the network calls the login presenter delegates: password login and token exchange for
 * Facebook or Google sign-in.
 */
package com.dallara.hpm.hypertalk_meeting_android.login;

import android.content.Context;

public interface InterfaceLogInInteractor {
    void sendLoginRequest(Context context, String email, String password);
    void sendFacebookLoginRequest(Context context, String token);
    void sendGoogleLoginRequest(Context context, String token);
}
