// Stand-in for Google Play services' sign-in screen
// com.google.android.gms.auth.api.signin.internal.SignInHubActivity (the real play-services-auth
// manifest declares it). It signs in with the first Google account on the device (AccountManager
// type "com.google") and returns it; with none it returns RESULT_CANCELED (no account).
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType(GoogleSignIn.ACCOUNT_TYPE);
        if (accounts.length == 0) {
            setResult(RESULT_CANCELED);
        } else {
            GoogleSignIn.store(this).edit().putString(GoogleSignIn.KEY_ACCOUNT, accounts[0].name).apply();
            setResult(RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, accounts[0].name));
        }
        finish();
    }
}
