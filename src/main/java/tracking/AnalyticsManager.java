package tracking;

import android.content.Context;

import androidx.annotation.NonNull;

import app.api.ApiClient;
import app.api.TaskExecutor;
import preferences.store.ApiManager;
import preferences.store.CommonPreferences;
import preferences.store.TimestampStore;

/**
 * The app's analytics dependencies in one object, handed by the graph to the sign-in manager, the
 * session tracker and the dependency container; enabled is the graph's collection flag.
 */
public final class AnalyticsManager {
    public final Context context;
    public final ApiManager apiManager;
    public final TimestampStore settings;
    public final ApiClient apiClient;
    public final TaskExecutor executor;
    public final CommonPreferences preferences;
    public final boolean enabled;

    public AnalyticsManager(@NonNull Context context, @NonNull ApiManager apiManager, @NonNull TimestampStore settings,
            @NonNull ApiClient apiClient, @NonNull TaskExecutor executor, @NonNull CommonPreferences preferences,
            boolean enabled) {
        this.context = context;
        this.apiManager = apiManager;
        this.settings = settings;
        this.apiClient = apiClient;
        this.executor = executor;
        this.preferences = preferences;
        this.enabled = enabled;
    }
}
