package tracking;

import android.content.Context;

import androidx.annotation.NonNull;

import app.api.ApiClient;
import app.api.TaskExecutor;
import preferences.store.ApiManager;
import preferences.store.CommonPreferences;
import preferences.store.TimestampStore;

/**
 * The shared analytics context handed to sign-in and the session tracker: the stores, client and
 * executor that events and sign-in use, and whether tracking is on.
 */
public final class AnalyticsManager {
    public final Context context;
    public final ApiManager apiManager;
    public final TimestampStore timestampStore;
    public final ApiClient apiClient;
    public final TaskExecutor executor;
    public final CommonPreferences preferences;
    public final boolean enabled;

    public AnalyticsManager(@NonNull Context context, @NonNull ApiManager apiManager, @NonNull TimestampStore timestampStore,
                            @NonNull ApiClient apiClient, @NonNull TaskExecutor executor,
                            @NonNull CommonPreferences preferences, boolean enabled) {
        this.context = context;
        this.apiManager = apiManager;
        this.timestampStore = timestampStore;
        this.apiClient = apiClient;
        this.executor = executor;
        this.preferences = preferences;
        this.enabled = enabled;
    }
}
