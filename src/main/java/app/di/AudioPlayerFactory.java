/*
 * Builds a new AdManager on each get() from four provided values and the module's enabled flag. In
 * AppComponent the four providers are the outer messenger, the outer flags, the offerwall
 * preferences and the outer integrity source.
 */
package app.di;

import app.ads.AdManager;
import app.api.TaskExecutor;
import app.events.AdImpressionTracker;
import bc.a_2;
import offerwall.preferences.OfferwallPreferences;
import preferences.store.TimestampStore;

public final class AudioPlayerFactory implements a_2 {
    public final AppContextModule module;
    public final a_2<TimestampStore> playerProvider;
    public final a_2<TaskExecutor> repositoryProvider;
    public final a_2<OfferwallPreferences> storageProvider;
    public final a_2<AdImpressionTracker> clockProvider;
    public AudioPlayerFactory(AppContextModule module, a_2<TimestampStore> playerProvider, a_2<TaskExecutor> repositoryProvider, a_2<OfferwallPreferences> storageProvider, a_2<AdImpressionTracker> clockProvider) {
        this.module = module;
        this.playerProvider = playerProvider;
        this.repositoryProvider = repositoryProvider;
        this.storageProvider = storageProvider;
        this.clockProvider = clockProvider;
    }
    @Override
    public final Object get() {
        // The module is copied first but only dereferenced for enabled after the four providers
        // run. A null module therefore throws NullPointerException after they have been queried.
        AppContextModule module = this.module;
        TimestampStore player = playerProvider.get();
        TaskExecutor repository = repositoryProvider.get();
        OfferwallPreferences storage = storageProvider.get();
        AdImpressionTracker clock = clockProvider.get();
        return new AdManager(player, repository, storage, clock, module.enabled);
    }
}
