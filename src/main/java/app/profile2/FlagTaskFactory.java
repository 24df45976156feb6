/*
 * Keeps only the context, which each FlagTask passes to ApiAsyncTask. The task sends a
 * ClearDataRequest, and no callback here acts on what comes back.
 */
package app.profile2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.gallarel.android.api.BuzzBreakException;

import java.util.Objects;

import app.api.ApiAsyncTask;
import app.api.ApiClient;
import app.api.ClearDataRequest;
import app.api.TaskExecutor;

/**
 * Holds the context for creating {@link FlagTask} instances.
 */
public final class FlagTaskFactory {

    public final Context context;

    public FlagTaskFactory(@NonNull Context context, @NonNull TaskExecutor taskExecutor) {
        this.context = context;
    }

    /**
     * FlagTask sends a {@link ClearDataRequest} to the API.
     */
    public static final class FlagTask extends ApiAsyncTask {

        public FlagTask(FlagTaskFactory owner) {
            super(owner.context);
        }

        @Override
        public final Object executeRequest() throws BuzzBreakException {
            // apiClient comes from ApiAsyncTask. If the base class has not set it, requireNonNull
            // throws NullPointerException.
            ApiClient client = apiClient;
            Objects.requireNonNull(client);
            // A request result that is not a Boolean throws ClassCastException here.
            return (Boolean) new ClearDataRequest(client).execute();
        }

        @Override
        public final void onError(@NonNull BuzzBreakException exception) {}

        @Override
        public final void onSuccess(@NonNull Object successValue) {
            Boolean succeeded = (Boolean) successValue;
        }
    }
}
