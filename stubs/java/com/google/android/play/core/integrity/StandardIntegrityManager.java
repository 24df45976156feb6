// Stand-in for Play Integrity's StandardIntegrityManager (needs the Play Store app, absent here):
// the provider it prepares answers each request with a token built from what was asked (package,
// cloud project number and request hash), through Play services Tasks like the real one.
package com.google.android.play.core.integrity;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;

public final class StandardIntegrityManager {
    private final String packageName;

    StandardIntegrityManager(String packageName) {
        this.packageName = packageName;
    }

    public Task<StandardIntegrityTokenProvider> prepareIntegrityToken(PrepareIntegrityTokenRequest request) {
        if (request.cloudProjectNumber <= 0) {
            return Tasks.forException(new IllegalArgumentException("Cloud project number is invalid."));
        }
        return Tasks.forResult(new StandardIntegrityTokenProvider(packageName, request.cloudProjectNumber));
    }

    public static final class StandardIntegrityTokenProvider {
        private final String packageName;
        private final long cloudProjectNumber;

        StandardIntegrityTokenProvider(String packageName, long cloudProjectNumber) {
            this.packageName = packageName;
            this.cloudProjectNumber = cloudProjectNumber;
        }

        public Task<StandardIntegrityToken> request(StandardIntegrityTokenRequest request) {
            String payload = packageName + ":" + cloudProjectNumber + ":" + request.requestHash;
            return Tasks.forResult(new StandardIntegrityToken(
                    Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)));
        }
    }

    public static final class StandardIntegrityToken {
        private final String token;

        StandardIntegrityToken(String token) {
            this.token = token;
        }

        public String token() {
            return token;
        }
    }

    public static final class StandardIntegrityTokenRequest {
        public final String requestHash;

        private StandardIntegrityTokenRequest(String requestHash) {
            this.requestHash = requestHash;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String requestHash;

            public Builder setRequestHash(String requestHash) {
                this.requestHash = requestHash;
                return this;
            }

            public StandardIntegrityTokenRequest build() {
                return new StandardIntegrityTokenRequest(requestHash);
            }
        }
    }
}
