/*
 * Builds a RewardedVideoLoader on each get() from the same four inputs that ApiServiceFactory uses
 * for its BannerController: a TaskExecutor, an AdConfigStore, an AdImpressionTracker and an
 * AdLoaderConfig.
 */
package app.di;

import java.util.Objects;

import ads.loader.RewardedVideoLoader;
import app.adconfig.AdConfigStore;
import app.ads.config.AdLoaderConfig;
import app.api.TaskExecutor;
import app.events.AdImpressionTracker;
import javax.inject.Provider;

public final class RetrofitClientFactory implements Provider {
    public final AppContextModule module;
    public final Provider<TaskExecutor> repositoryProvider;
    public final Provider<AdConfigStore> cacheProvider;
    public final Provider<AdImpressionTracker> clockProvider;
    public final Provider<AdLoaderConfig> keyProvider;
    public RetrofitClientFactory(AppContextModule module, Provider<TaskExecutor> repositoryProvider, Provider<AdConfigStore> cacheProvider, Provider<AdImpressionTracker> clockProvider, Provider<AdLoaderConfig> keyProvider) {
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
        // A null module throws NullPointerException here, after the four providers have already
        // been called. The loader receives no value from module.
        Objects.requireNonNull(module);
        return new RewardedVideoLoader(repository, cache, clock, key);
    }
}
