/*
 * Builds a BannerController on each get() call from four injected providers, a TaskExecutor, an
 * AdConfigStore, an AdImpressionTracker and an AdLoaderConfig, which are resolved in that order
 * and passed to the constructor in the same order.
 */
package app.di;

import java.util.Objects;

import app.ads.banner.BannerController;
import app.adconfig.AdConfigStore;
import app.ads.config.AdLoaderConfig;
import app.api.TaskExecutor;
import app.events.AdImpressionTracker;
import javax.inject.Provider;

public final class ApiServiceFactory implements Provider {
    public final AppContextModule module;
    public final Provider<TaskExecutor> repositoryProvider;
    public final Provider<AdConfigStore> cacheProvider;
    public final Provider<AdImpressionTracker> clockProvider;
    public final Provider<AdLoaderConfig> keyProvider;
    public ApiServiceFactory(AppContextModule module, Provider<TaskExecutor> repositoryProvider, Provider<AdConfigStore> cacheProvider, Provider<AdImpressionTracker> clockProvider, Provider<AdLoaderConfig> keyProvider) {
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
        // This check runs only after all four providers have been called, so their get() calls
        // happen even when a null module then throws NullPointerException here. The controller
        // receives nothing from module.
        Objects.requireNonNull(module);
        return new BannerController(repository, cache, clock, key);
    }
}
