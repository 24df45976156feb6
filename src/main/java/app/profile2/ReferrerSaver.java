/*
 * ReferrerSaver holds the context, executor and preferences that ReferrerSaveTask uses.
 * InstallReferrerListener builds the task and submits it to the executor. The task logs an
 * "install_referrer" event to the server, and only if the server returns true does it store the
 * referrer locally under the same key.
 */
package app.profile2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.gallarel.android.api.BuzzBreakException;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.api.ApiAsyncTask;
import app.api.ApiClient;
import app.api.EventLogRequest;
import app.api.TaskExecutor;
import preferences.store.CommonPreferences;

/**
 * Service for sending the Install Referrer metadata to the server.
 */
public final class ReferrerSaver {

    public final Context context;

    /**
     * The executor that InstallReferrerListener submits ReferrerSaveTask to.
     */
    public final TaskExecutor store;
    public final CommonPreferences tracker;

    public ReferrerSaver(@NonNull Context context, @NonNull TaskExecutor store,
                         @NonNull CommonPreferences tracker) {
        this.context = context;
        this.store = store;
        this.tracker = tracker;
    }

    /**
     * Task for asynchronously saving the referrer to server
     * and persisting it in the tracker preferences.
     */
    public static final class ReferrerSaveTask extends ApiAsyncTask {

        public final ReferrerSaver owner;
        public final String referrer;

        public ReferrerSaveTask(ReferrerSaver owner, String referrer) {
            super(owner.context);
            this.owner = owner;
            this.referrer = referrer;
        }

        @Override
        public final Object executeRequest() throws BuzzBreakException {
            // For a referrer "utm_source=app", the event carries the params {"install_referrer":
            // "utm_source=app"}.
            Map<String, Object> params = new HashMap<>();
            params.put("install_referrer", referrer);

            ApiClient client = apiClient;
            Objects.requireNonNull(client);
            return (Boolean) new EventLogRequest(client, "install_referrer", params).execute();
        }

        @Override
        public final void onSuccess(@NonNull Object successValue) {
            // Unboxing means a null result would throw NullPointerException. A false result or an
            // error leaves the stored referrer unchanged.
            if ((Boolean) successValue) {
                owner.tracker.putString("install_referrer", referrer);
            }
        }

        @Override
        public final void onError(@NonNull BuzzBreakException exception) {}
    }
}
