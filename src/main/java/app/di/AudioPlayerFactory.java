/*
 * Builds an AdManager on each get() from four providers, a TimestampStore, a TaskExecutor, an
 * OfferwallPreferences and an AdImpressionTracker, plus the module's enabled flag.
 */
package app.di;

import app.ads.AdManager;
import app.api.TaskExecutor;
import app.events.AdImpressionTracker;
import javax.inject.Provider;
import offerwall.preferences.OfferwallPreferences;
import preferences.store.TimestampStore;

public final class AudioPlayerFactory implements Provider {
    public final AppContextModule module;
    public final Provider<TimestampStore> playerProvider;
    public final Provider<TaskExecutor> repositoryProvider;
    public final Provider<OfferwallPreferences> storageProvider;
    public final Provider<AdImpressionTracker> clockProvider;
    public AudioPlayerFactory(AppContextModule module, Provider<TimestampStore> playerProvider, Provider<TaskExecutor> repositoryProvider, Provider<OfferwallPreferences> storageProvider, Provider<AdImpressionTracker> clockProvider) {
        this.module = module;
        this.playerProvider = playerProvider;
        this.repositoryProvider = repositoryProvider;
        this.storageProvider = storageProvider;
        this.clockProvider = clockProvider;
    }
    @Override
    public final Object get() {
        // If module is null, reading module.enabled below throws NullPointerException, but only
        // after the four providers have been called.
        AppContextModule module = this.module;
        TimestampStore player = playerProvider.get();
        TaskExecutor repository = repositoryProvider.get();
        OfferwallPreferences storage = storageProvider.get();
        AdImpressionTracker clock = clockProvider.get();
        // enabled is read at each call rather than captured at construction, so every AdManager
        // gets the flag's value at the moment it is built.
        return new AdManager(player, repository, storage, clock, module.enabled);
    }
}
