package app.di2;

import java.util.Objects;

import app.adconfig.AdConfigStore;
import app.ads.config.AdLoaderConfig;
import app.ads.interstitial.InterstitialAdManager;
import app.api.TaskExecutor;
import app.di.AppContextModule;
import app.events.AdImpressionTracker;
import bc.a_2;

/**
 * Graph binding: the interstitial ad manager, from the same four inputs as the banner and rewarded
 * factories.
 */
public final class InterstitialAdManagerFactory implements a_2 {
    public final AppContextModule module;
    public final a_2<TaskExecutor> executorProvider;
    public final a_2<AdConfigStore> configStoreProvider;
    public final a_2<AdImpressionTracker> trackerProvider;
    public final a_2<AdLoaderConfig> loaderConfigProvider;
    public final int switchId;

    public InterstitialAdManagerFactory(AppContextModule module, a_2<TaskExecutor> executorProvider,
                                        a_2<AdConfigStore> configStoreProvider, a_2<AdImpressionTracker> trackerProvider,
                                        a_2<AdLoaderConfig> loaderConfigProvider, int switchId) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.configStoreProvider = configStoreProvider;
        this.trackerProvider = trackerProvider;
        this.loaderConfigProvider = loaderConfigProvider;
        this.switchId = switchId;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        return new InterstitialAdManager(executorProvider.get(), configStoreProvider.get(), trackerProvider.get(),
                loaderConfigProvider.get());
    }
}
