// Stand-in for Google Play services' GoogleSignInClient (play-services-auth; see GoogleSignIn).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    private final Activity activity;

    GoogleSignInClient(Activity activity) {
        this.activity = activity;
    }

    /** The screen that picks the account; its result goes to GoogleSignIn.getSignedInAccountFromIntent. */
    public Intent getSignInIntent() {
        return new Intent(activity, SignInHubActivity.class);
    }

    /** Forgets the signed-in account, so the next sign-in picks one again. */
    public Task<Void> signOut() {
        GoogleSignIn.store(activity).edit().remove(GoogleSignIn.KEY_ACCOUNT).apply();
        return GoogleSignIn.completed(null, null);
    }
}
