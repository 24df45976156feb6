// Stand-in for the maker's SDK's settings object (io.privonor.sdk.SdkPrefsImpl), which can't be
// had: what app.diagnostics reads from a ReportingConfig — the app's context, the SDK's
// preferences (user id "f", user name "c") and whether the device is rooted (null = unknown).
package io.privonor.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import app.diagnostics.ReportingConfig;

public class SdkPrefsImpl implements ReportingConfig {
    public final Context context;
    public final SharedPreferences prefs;
    public final Boolean rooted;

    public SdkPrefsImpl(Context context, SharedPreferences prefs, Boolean rooted) {
        this.context = context;
        this.prefs = prefs;
        this.rooted = rooted;
    }
}
