// Stand-in for the logger of the maker's offerwall SDK (io.privonor.sdk, R8 name i2_2).
package io.privonor.sdk;

import android.util.Log;

public final class i2_2 {
    private i2_2() {
    }

    /** Logs an info line under the tag. */
    public static void g(String tag, String message) {
        Log.i(tag, message);
    }
}
