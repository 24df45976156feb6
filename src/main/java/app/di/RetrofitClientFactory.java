/*
 * Builds a new RewardedVideoLoader on each get() from the TaskExecutor, AdConfigStore,
 * AdImpressionTracker and AdLoaderConfig providers. These are the same four inputs that
 * ApiServiceFactory uses. The module is only checked for null, and only after all four providers
 * have been queried.
 */
package app.di;

import java.util.Objects;

import ads.loader.RewardedVideoLoader;
import app.adconfig.AdConfigStore;
import app.ads.config.AdLoaderConfig;
import app.api.TaskExecutor;
import app.events.AdImpressionTracker;
import bc.a_2;

public final class RetrofitClientFactory implements a_2 {
    public final AppContextModule module;
    public final a_2<TaskExecutor> repositoryProvider;
    public final a_2<AdConfigStore> cacheProvider;
    public final a_2<AdImpressionTracker> clockProvider;
    public final a_2<AdLoaderConfig> keyProvider;
    public RetrofitClientFactory(AppContextModule module, a_2<TaskExecutor> repositoryProvider, a_2<AdConfigStore> cacheProvider, a_2<AdImpressionTracker> clockProvider, a_2<AdLoaderConfig> keyProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.clockProvider = clockProvider;
        this.keyProvider = keyProvider;
    }
    @Override
    public final Object get() {
        TaskExecutor repository = repositoryProvider.get();
        AdConfigStore cache = cacheProvider.get();
        AdImpressionTracker clock = clockProvider.get();
        AdLoaderConfig key = keyProvider.get();
        // A null module throws here, after the four get() calls above have already run.
        Objects.requireNonNull(module);
        return new RewardedVideoLoader(repository, cache, clock, key);
    }
}
