package app.util;

import android.os.Build;

/**
 * Checks of the Android version the app runs on.
 */
public final class VersionChecks {
    private VersionChecks() {
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
