/*
 * Pairs an ExecutorService with the ApiClient that tasks run on it should use; both are fixed at
 * construction.
 */
package app.api;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;

public final class ExecutorHolder {
    public final ExecutorService executor;
    public final ApiClient apiClient;

    public ExecutorHolder(@NonNull ExecutorService executor, @NonNull ApiClient apiClient) {
        this.executor = executor;
        this.apiClient = apiClient;
    }
}
