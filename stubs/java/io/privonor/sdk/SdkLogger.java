// Stand-in for the offerwall SDK's logger (io.privonor.sdk.SdkLogger), which can't be had.
package io.privonor.sdk;

import android.util.Log;

public final class SdkLogger {
    private SdkLogger() {
    }

    public static void logException(String tag, String message, Exception e) {
        Log.e(tag, message, e);
    }
}
