// Stand-in for the Mintegral SDK's internal log tool (com.mbridge.msdk.foundation.tools, short name
// x_2), which is not served: only the two calls the project makes, written to android.util.Log.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class x_2 {
    private x_2() {
    }

    /** Debug line under tag. */
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    /** Error line under tag. */
    public static void a(String tag, String message) {
        Log.e(tag, message);
    }
}
