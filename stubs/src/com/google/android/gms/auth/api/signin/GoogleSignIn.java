// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignIn
// (play-services-auth), which needs Google Play services on the device. Sign-in uses the device's
// Google account (AccountManager type "com.google"), picked by SignInHubActivity; the signed-in
// account is remembered in the app's own preferences until signOut().
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    public static final String ACCOUNT_TYPE = "com.google";
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";
    public static final String KEY_ACCOUNT = "defaultGoogleSignInAccount";
    /** Status code of a cancelled sign-in (GoogleSignInStatusCodes.SIGN_IN_CANCELLED). */
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String email = store(context).getString(KEY_ACCOUNT, null);
        return email == null ? null : new GoogleSignInAccount(email);
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
        if (email == null) {
            return completed(null, new ApiException(SIGN_IN_CANCELLED));
        }
        return completed(new GoogleSignInAccount(email), null);
    }

    static <T> Task<T> completed(final T result, final Exception failure) {
        return new Task<T>() {
            @Override
            public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
                if (failure == null) {
                    return result;
                }
                if (exceptionType.isInstance(failure)) {
                    throw exceptionType.cast(failure);
                }
                throw new IllegalStateException(failure);
            }
        };
    }
}
