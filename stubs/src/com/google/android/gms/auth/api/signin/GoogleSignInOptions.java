// Stand-in for Google Play services' GoogleSignInOptions (play-services-auth; see GoogleSignIn).
// The options only record what the app asks for.
package com.google.android.gms.auth.api.signin;

/**
 * Only the server client id is kept: requestId, requestProfile and requestEmail change nothing,
 * while the library adds their scopes to the options it builds.
 */
public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null);

    final String serverClientId;

    private GoogleSignInOptions(String serverClientId) {
        this.serverClientId = serverClientId;
    }

    public static final class Builder {
        private String serverClientId;

        public Builder(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
        }

        public Builder requestServerAuthCode(String clientId) {
            serverClientId = clientId;
            return this;
        }

        public Builder requestIdToken(String clientId) {
            serverClientId = clientId;
            return this;
        }

        public Builder requestId() {
            return this;
        }

        public Builder requestProfile() {
            return this;
        }

        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId);
        }
    }
}
