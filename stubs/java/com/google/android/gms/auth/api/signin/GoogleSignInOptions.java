// Stand-in for Google Sign-In's GoogleSignInOptions (play-services-auth needs Play services, absent
// here): what the app asks for (id, profile, email, an ID token for its server client id).
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new Builder().requestId().requestProfile().build();

    final boolean id;
    final boolean profile;
    final boolean email;
    final String serverClientId;

    GoogleSignInOptions(boolean id, boolean profile, boolean email, String serverClientId) {
        this.id = id;
        this.profile = profile;
        this.email = email;
        this.serverClientId = serverClientId;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public boolean isIdTokenRequested() {
        return serverClientId != null;
    }

    public static final class Builder {
        private boolean id;
        private boolean profile;
        private boolean email;
        private String serverClientId;

        public Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            id = options.id;
            profile = options.profile;
            email = options.email;
            serverClientId = options.serverClientId;
        }

        public Builder requestId() {
            id = true;
            return this;
        }

        public Builder requestProfile() {
            profile = true;
            return this;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        /**
         * Play services' builder throws on an empty id or on a second, different id; this stub
         * stores whatever it gets, and null leaves no ID token requested.
         */
        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(id, profile, email, serverClientId);
        }
    }
}
