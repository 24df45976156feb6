/*
 * Builds the AnalyticsManager binding from a config and six upstream sources. Each get() call
 * queries every source and constructs a new AnalyticsManager, so any reuse of one instance is up
 * to whatever wraps this source.
 */
package app.di2;

import android.content.Context;

import app.api.ApiClient;
import app.api.TaskExecutor;
import inject.InstanceSource;
import preferences.store.ApiManager;
import preferences.store.CommonPreferences;
import preferences.store.TimestampStore;
import tracking.AnalyticsManager;

public final class CoreServiceProvider implements InstanceSource {
    public final AppContextConfig module;
    public final InstanceSource<Context> contextProvider;
    public final InstanceSource<ApiManager> apiManagerProvider;
    public final InstanceSource<TimestampStore> timestampStoreProvider;
    public final InstanceSource<ApiClient> apiClientProvider;
    public final InstanceSource<TaskExecutor> executorProvider;
    public final InstanceSource<CommonPreferences> commonPreferencesProvider;

    /**
     * All six sources are read before construction, so a failure in any of them surfaces here
     * before the manager exists.
     */
    @Override
    public Object get() {
        AppContextConfig config = module;
        Context context = contextProvider.get();
        ApiManager apiManager = apiManagerProvider.get();
        TimestampStore timestampStore = timestampStoreProvider.get();
        ApiClient apiClient = apiClientProvider.get();
        TaskExecutor executor = executorProvider.get();
        CommonPreferences preferences = commonPreferencesProvider.get();
        // Only the config's enabled flag reaches the manager; a null module throws
        // NullPointerException here, after every source has already been queried.
        return new AnalyticsManager(context, apiManager, timestampStore, apiClient, executor, preferences, config.enabled);
    }

    /**
     * Parameters are matched by position. Passing sources in the wrong order can still compile
     * where the caller holds raw InstanceSource variables, but get() then fails with a
     * ClassCastException.
     */
    public CoreServiceProvider(AppContextConfig module, InstanceSource<Context> contextProvider,
            InstanceSource<ApiManager> apiManagerProvider, InstanceSource<TimestampStore> timestampStoreProvider,
            InstanceSource<ApiClient> apiClientProvider, InstanceSource<TaskExecutor> executorProvider,
            InstanceSource<CommonPreferences> commonPreferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.apiManagerProvider = apiManagerProvider;
        this.timestampStoreProvider = timestampStoreProvider;
        this.apiClientProvider = apiClientProvider;
        this.executorProvider = executorProvider;
        this.commonPreferencesProvider = commonPreferencesProvider;
    }
}
