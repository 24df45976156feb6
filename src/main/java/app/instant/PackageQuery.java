/*
 * Wraps a Context's PackageManager for package and application info lookups, and for deciding
 * whether the caller of the current binder transaction is an instant app. The two lookups pass
 * straight through, so an unknown package surfaces as NameNotFoundException.
 */
package app.instant;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import androidx.annotation.NonNull;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import app.util.VersionChecks;

public final class PackageQuery {

    @NonNull
    public final Context context;

    public PackageQuery(@NonNull Context context) {
        this.context = context;
    }

    @ResultIgnorabilityUnspecified
    @NonNull
    public final PackageInfo getPackageInfo(@NonNull String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    @ResultIgnorabilityUnspecified
    @NonNull
    public final ApplicationInfo getAppInfo(@NonNull String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final boolean isCallerInstantApp() {
        // Outside a binder call, getCallingUid returns this process's own uid, so that case also
        // uses InstantAppChecker's cached answer for this app.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppChecker.isInstantApp(context);
        }
        // Other callers are looked up by uid only when VersionChecks.isAtLeastO() holds;
        // otherwise, or when the uid has no package name, the result is false.
        if (VersionChecks.isAtLeastO()) {
            String instantAppPackageName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (instantAppPackageName != null) {
                return context.getPackageManager().isInstantApp(instantAppPackageName);
            }
        }
        return false;
    }
}
