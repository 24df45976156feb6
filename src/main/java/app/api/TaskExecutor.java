/*
 * Starts ApiAsyncTasks on a shared executor, always passing the held ApiClient as the single
 * argument doInBackground expects.
 */
package app.api;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

import crashreport.CrashReporter;

public final class TaskExecutor {
    public final ExecutorService executor;
    public final ApiClient apiClient;

    public TaskExecutor(@NonNull ExecutorService executor, @NonNull ApiClient apiClient) {
        this.executor = executor;
        this.apiClient = apiClient;
    }

    public final void execute(@NonNull ApiAsyncTask task) {
        try {
            task.executeOnExecutor(executor, this.apiClient);
        } catch (RejectedExecutionException exception) {
            // A rejected task is only reported, so neither its onSuccess nor its onError is ever
            // called.
            CrashReporter.recordException(exception);
        }

    }
}
