/*
 * Keeps only the context that ValueSaveTask passes to ApiAsyncTask. The task sends its string with
 * a CountryCodeRequest, and ValueSaver itself never runs the task.
 */
package app.profile2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.gallarel.android.api.BuzzBreakException;

import java.util.Objects;

import app.api.ApiAsyncTask;
import app.api.ApiClient;
import app.api.CountryCodeRequest;
import app.api.TaskExecutor;

/**
 * Holds the context for creating {@link ValueSaveTask} instances.
 */
public final class ValueSaver {

    public final Context context;

    public ValueSaver(@NonNull Context context, @NonNull TaskExecutor taskExecutor) {
        this.context = context;
    }

    /**
     * Task for asynchronously sending a string value to the server.
     */
    public static final class ValueSaveTask extends ApiAsyncTask {

        public final String value;

        /**
         * The owner supplies only the context. The country code is kept as the value the request
         * sends.
         */
        public ValueSaveTask(ValueSaver owner, String countryCode) {
            super(owner.context);
            this.value = countryCode;
        }

        @Override
        public final Object executeRequest() throws BuzzBreakException {
            ApiClient client = apiClient;
            Objects.requireNonNull(client);
            // apiClient must have been set by ApiAsyncTask, or requireNonNull throws
            // NullPointerException. A result that is not a Boolean throws ClassCastException.
            return (Boolean) new CountryCodeRequest(client, value).execute();
        }

        @Override
        public final void onError(@NonNull BuzzBreakException exception) {}

        @Override
        public final void onSuccess(@NonNull Object successValue) {
            Boolean saved = (Boolean) successValue;
        }
    }
}
