// Stand-in for Google Play services' GoogleSignInAccount (play-services-auth; see GoogleSignIn).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

public final class GoogleSignInAccount {
    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public Account getAccount() {
        return email == null ? null : new Account(email, GoogleSignIn.ACCOUNT_TYPE);
    }
}
