/*
 * Lazily creates one process-wide PackageQuery under a lock on INSTANCE; the first caller's
 * application context, or the context itself when that is null, is kept, and later callers'
 * contexts are ignored.
 */
package app.instant;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PackageQueryHolder {

    public static final PackageQueryHolder INSTANCE = new PackageQueryHolder();

    @Nullable
    public PackageQuery query = null;

    @NonNull
    public static PackageQuery getQuery(@NonNull Context context) {
        synchronized (INSTANCE) {
            if (INSTANCE.query == null) {
                Context appContext =
                        context.getApplicationContext() == null
                                ? context
                                : context.getApplicationContext();
                INSTANCE.query = new PackageQuery(appContext);
            }
            return INSTANCE.query;
        }
    }
}
