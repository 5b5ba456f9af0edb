// Stand-in for the Facebook SDK's login screen com.facebook.FacebookActivity (see FacebookSdk; the
// real SDK's manifest declares it). Instead of the Facebook log-in page it uses the device's Facebook
// account (AccountManager type "com.facebook.auth.login"): the first one signs in and its token is
// "fb-token-" + account name; with no such account the log-in is cancelled.
package com.facebook;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FacebookActivity extends Activity {
    public static final String ACCOUNT_TYPE = "com.facebook.auth.login";
    public static final String EXTRA_TOKEN = "com.facebook.access_token";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType(ACCOUNT_TYPE);
        if (accounts.length == 0) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_TOKEN, "fb-token-" + accounts[0].name));
        }
        finish();
    }
}
