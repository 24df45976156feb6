/*
 * Builds a BannerController on demand. The constructor only stores the module and four providers.
 * Each get() asks those providers for a TaskExecutor, an AdConfigStore, an AdImpressionTracker and
 * an AdLoaderConfig, in field order, then passes them to a new BannerController, so every call
 * yields a fresh instance.
 */
package app.di;

import java.util.Objects;

import app.ads.banner.BannerController;
import app.adconfig.AdConfigStore;
import app.ads.config.AdLoaderConfig;
import app.api.TaskExecutor;
import app.events.AdImpressionTracker;
import bc.a_2;

public final class ApiServiceFactory implements a_2 {
    public final AppContextModule module;
    public final a_2<TaskExecutor> repositoryProvider;
    public final a_2<AdConfigStore> cacheProvider;
    public final a_2<AdImpressionTracker> clockProvider;
    public final a_2<AdLoaderConfig> keyProvider;
    public ApiServiceFactory(AppContextModule module, a_2<TaskExecutor> repositoryProvider, a_2<AdConfigStore> cacheProvider, a_2<AdImpressionTracker> clockProvider, a_2<AdLoaderConfig> keyProvider) {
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
        // This check runs after all four providers have been queried, so a null module throws
        // NullPointerException only once their get() calls have already happened.
        Objects.requireNonNull(module);
        return new BannerController(repository, cache, clock, key);
    }
}
