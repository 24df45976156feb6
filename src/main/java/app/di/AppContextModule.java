/*
 * Holds the application Context and an enabled flag. AppComponent's context provider reads the
 * context, and AudioPlayerFactory passes the flag to AdManager.
 */
package app.di;

import android.content.Context;

import androidx.annotation.NonNull;

public final class AppContextModule {
    public final Context context;
    public final boolean enabled;

    public AppContextModule(@NonNull Context context,
                            boolean enabled) {
        this.context = context;
        this.enabled = enabled;
    }
}
