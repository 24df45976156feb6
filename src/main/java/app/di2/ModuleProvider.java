/*
 * Builds one of two objects from a module and four upstream sources. It queries all four on every
 * get() call and constructs a new instance each time. AppComponentImpl uses it with switchId 0 for
 * the ApiClient binding.
 */
package app.di2;

import android.content.Context;

import java.util.Objects;

import okhttp3.OkHttpClient;

import app.adconfig.AdConfigStore;
import ads.loader.RewardedVideoLoader;
import app.ads.config.AdLoaderConfig;
import app.api.ApiClient;
import app.api.TaskExecutor;
import app.events.AdImpressionTracker;
import inject.InstanceSource;
import app.di.AppContextModule;
import preferences.store.ApiManager;
import preferences.store.TimestampStore;

/**
 * One class serves two bindings; switchId 0 builds ApiClient and any other value builds
 * RewardedVideoLoader, so the four providers must match the chosen case's order.
 */
public final class ModuleProvider implements InstanceSource {
    public final Object module;
    public final InstanceSource firstProvider;
    public final InstanceSource secondProvider;
    public final InstanceSource thirdProvider;
    public final InstanceSource fourthProvider;
    public final int switchId;

    // switchId selects which binding this provider builds
    @Override
    public Object get() {
        switch (switchId) {
            case 0:
                {
                    // Both the module and each source value are cast, so a wrong module type or a
                    // mismatched source fails with ClassCastException only when get() runs.
                    AppContextConfig config = (AppContextConfig) module;
                    Context context = (Context) firstProvider.get();
                    OkHttpClient client = (OkHttpClient) secondProvider.get();
                    ApiManager apiManager = (ApiManager) thirdProvider.get();
                    TimestampStore timestampStore = (TimestampStore) fourthProvider.get();
                    // The config is null-checked only after all four sources are read, and it is
                    // not passed to the ApiClient.
                    Objects.requireNonNull(config);
                    return new ApiClient(context, client, apiManager, timestampStore);
                }
            default:
                {
                    // Here the module must be an AppContextModule rather than an AppContextConfig,
                    // and the sources must supply TaskExecutor, AdConfigStore, AdImpressionTracker
                    // and AdLoaderConfig in that order.
                    AppContextModule contextModule = (AppContextModule) module;
                    TaskExecutor executor = (TaskExecutor) firstProvider.get();
                    AdConfigStore adConfigStore = (AdConfigStore) secondProvider.get();
                    AdImpressionTracker impressionTracker = (AdImpressionTracker) thirdProvider.get();
                    AdLoaderConfig loaderConfig = (AdLoaderConfig) fourthProvider.get();
                    Objects.requireNonNull(contextModule);
                    // As in case 0, the module is checked for null but not handed to the loader.
                    return new RewardedVideoLoader(executor, adConfigStore, impressionTracker, loaderConfig);
                }
        }
    }

    public ModuleProvider(Object module, InstanceSource firstProvider, InstanceSource secondProvider,
            InstanceSource thirdProvider, InstanceSource fourthProvider, int switchId) {
        this.switchId = switchId;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }
}
