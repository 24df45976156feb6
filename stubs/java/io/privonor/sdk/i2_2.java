// Stand-in for the logger of the maker's SDK (io.privonor.sdk, R8 name i2_2), which can't be had.
// app.diagnostics names it as the "logger" of each report; the protection classes log through g.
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
