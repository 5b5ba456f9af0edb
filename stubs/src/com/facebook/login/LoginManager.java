// Stand-in for the Facebook SDK's com.facebook.login.LoginManager (see com.facebook.FacebookSdk):
// log-in starts FacebookActivity for a result; the result comes back through the activity's
// onActivityResult -> CallbackManager to the registered FacebookCallback.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Log-in here runs FacebookActivity, which reads the device's account rather than showing
 * Facebook's log-in page, and the token is kept only in this object, not made AccessToken's
 * current token as the SDK does.
 */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private AccessToken currentAccessToken;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.LOGIN_REQUEST_CODE,
                (resultCode, data) -> {
                    String token = data == null ? null : data.getStringExtra(FacebookActivity.EXTRA_TOKEN);
                    if (resultCode == Activity.RESULT_OK && token != null) {
                        currentAccessToken = new AccessToken(token);
                        callback.onSuccess(new LoginResult(currentAccessToken));
                    } else if (resultCode == Activity.RESULT_OK) {
                        callback.onError(new FacebookException("Log in attempt failed"));
                    } else {
                        callback.onCancel();
                    }
                    return true;
                });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(activity, FacebookActivity.class)
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, CallbackManagerImpl.LOGIN_REQUEST_CODE);
    }

    public void logOut() {
        // The SDK's logOut also clears the current AccessToken and Profile; here only this field
        // is cleared.
        currentAccessToken = null;
    }
}
