// Stand-in for Play Integrity's PrepareIntegrityTokenRequest (value class).
package com.google.android.play.core.integrity;

public final class PrepareIntegrityTokenRequest {
    public final long cloudProjectNumber;

    private PrepareIntegrityTokenRequest(long cloudProjectNumber) {
        this.cloudProjectNumber = cloudProjectNumber;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private long cloudProjectNumber;

        public Builder setCloudProjectNumber(long cloudProjectNumber) {
            this.cloudProjectNumber = cloudProjectNumber;
            return this;
        }

        public PrepareIntegrityTokenRequest build() {
            return new PrepareIntegrityTokenRequest(cloudProjectNumber);
        }
    }
}
