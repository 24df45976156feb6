// Stand-in for the Play Install Referrer library's ReferrerDetails.
package com.android.installreferrer.api;

/**
 * Holds only two values; the library's class also reports click timestamps and the instant-app
 * flag.
 */
public final class ReferrerDetails {
    private final String installReferrer;
    private final long installBeginTimestampSeconds;

    ReferrerDetails(String installReferrer, long installBeginTimestampSeconds) {
        this.installReferrer = installReferrer;
        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    public long getInstallBeginTimestampSeconds() {
        return installBeginTimestampSeconds;
    }
}
