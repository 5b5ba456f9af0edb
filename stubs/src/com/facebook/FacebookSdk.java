// Stand-in for the Facebook Android SDK (com.facebook.android:facebook-login), which needs the
// Facebook app or web login; the app only initialises it with its context.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
