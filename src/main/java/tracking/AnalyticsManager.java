package tracking;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarel.android.api.BuzzBreakException;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import app.api.ApiAsyncTask;
import app.api.ApiClient;
import app.api.EventLogRequest;
import app.api.TaskExecutor;
import app.util.DeviceUtils2;
import preferences.store.ApiManager;
import preferences.store.CommonPreferences;
import preferences.store.TimestampStore;

/**
 * The app's event log: each event goes to Firebase Analytics and to the backend's event API.
 * Nothing is logged when the manager was built disabled.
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

    public final void logEvent(@NonNull String eventName, @Nullable Map<String, Object> params) {
        if (!enabled) {
            return;
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params != null ? DeviceUtils2.toBundle(params) : null);
        executor.execute(new LogEventTask(context, eventName, params));
    }

    /** Sends one event to the backend; failures are only recorded by ApiAsyncTask. */
    public static final class LogEventTask extends ApiAsyncTask<Boolean> {
        public final String eventName;
        public final Map<String, Object> params;

        public LogEventTask(Context context, String eventName, Map<String, Object> params) {
            super(context);
            this.eventName = eventName;
            this.params = params;
        }

        @Override
        public Boolean executeRequest() throws BuzzBreakException {
            return (Boolean) new EventLogRequest(apiClient, eventName, params).execute();
        }

        @Override
        public void onError(@NonNull BuzzBreakException error) {
            // The event is dropped; ApiAsyncTask has recorded the error.
        }

        @Override
        public void onSuccess(@NonNull Boolean result) {
            // Nothing to do once the backend stored the event.
        }
    }
}
