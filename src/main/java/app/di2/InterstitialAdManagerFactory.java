package app.di2;

import java.util.Objects;

import app.adconfig.AdConfigStore;
import app.ads.config.AdLoaderConfig;
import app.ads.interstitial.InterstitialAdManager;
import app.api.TaskExecutor;
import app.di.AppContextModule;
import app.events.AdImpressionTracker;
import javax.inject.Provider;

/**
 * Graph binding: the interstitial ad manager, from the same four inputs as the banner and rewarded
 * factories.
 */
public final class InterstitialAdManagerFactory implements Provider {
    public final AppContextModule module;
    public final Provider<TaskExecutor> executorProvider;
    public final Provider<AdConfigStore> configStoreProvider;
    public final Provider<AdImpressionTracker> trackerProvider;
    public final Provider<AdLoaderConfig> loaderConfigProvider;
    public final int switchId;

    public InterstitialAdManagerFactory(AppContextModule module, Provider<TaskExecutor> executorProvider,
                                        Provider<AdConfigStore> configStoreProvider, Provider<AdImpressionTracker> trackerProvider,
                                        Provider<AdLoaderConfig> loaderConfigProvider, int switchId) {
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
