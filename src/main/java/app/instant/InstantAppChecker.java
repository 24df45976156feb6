package app.instant;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.VersionChecks;

/**
 * InstantAppChecker is used to check whether the application is running in the instant app
 * environment.
 */
public final class InstantAppChecker {
    public static Context cachedContext;
    @Nullable
    public static Boolean cachedInstantApp;

    /**
     * Indicates whether the current component is running in the instant app environment.
     */
    public static synchronized boolean isInstantApp(@NonNull Context context) {
        Context applicationContext = context.getApplicationContext();
        if (cachedContext != null
                && cachedInstantApp != null
                && cachedContext == applicationContext) {
            return cachedInstantApp;
        }
        // Cleared first so that a stale value does not stay paired with the new context.
        cachedInstantApp = null;
        if (VersionChecks.isAtLeastO()) {
            cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
        } else {
            // Below API 26 the check is whether the runtime class named here can be loaded by this
            // context's class loader.
            try {
                context
                        .getClassLoader()
                        .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantApp = true;
            } catch (ClassNotFoundException e) {
                cachedInstantApp = false;
            }
        }
        // Stored after the result so that the cache check above only matches once a value has been
        // computed.
        cachedContext = applicationContext;
        return cachedInstantApp;
    }
}
