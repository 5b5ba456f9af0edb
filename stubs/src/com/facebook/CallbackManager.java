// Stand-in for the Facebook SDK's com.facebook.CallbackManager (see FacebookSdk): the activity passes
// its onActivityResult calls here and the callback registered for that request code gets them.
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
