// Stand-in for the offerwall SDK's activity (io.privonor.sdk.PrivonorActivity), which can't be had.
package io.privonor.sdk;

import android.app.Activity;

public class PrivonorActivity extends Activity {
    /** Request code the offerwall uses to open the installed-apps screen. */
    public static final int OPEN_INSTALLED_APPS = 1;
}
