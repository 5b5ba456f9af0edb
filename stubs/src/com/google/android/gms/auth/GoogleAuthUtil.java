// Stand-in for Google Play services' com.google.android.gms.auth.GoogleAuthUtil
// (play-services-auth-base): the OAuth2 token of a signed-in Google account is
// "google-token-" + the account name.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

import java.io.IOException;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, Account account, String scope) throws IOException {
        if (account == null || account.name == null) {
            throw new IOException("No account");
        }
        return "google-token-" + account.name;
    }
}
