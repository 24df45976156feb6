/*
 * Builds a new SignInManager on each get() from a Context and six further provided values. The
 * providers are read in field order, then the module is null-checked, then the values go to the
 * constructor in that order. Because one input is the AdManager provider, AppComponent must create
 * this factory after AudioPlayerFactory.
 */
package app.di;

import android.content.Context;

import java.util.Objects;

import app.ads.AdManager;
import tracking.AnalyticsManager;
import app.api.TaskExecutor;
import app.events.AdImpressionTracker;
import bc.a_2;
import preferences.store.CommonPreferences;
import preferences.store.TimestampStore;
import signin.SignInManager;

public final class WebSocketFactory implements a_2 {
    public final AppContextModule module;
    public final a_2<Context> contextProvider;
    public final a_2<TimestampStore> playerProvider;
    public final a_2<TaskExecutor> repositoryProvider;
    public final a_2<AnalyticsManager> sessionProvider;
    public final a_2<CommonPreferences> configProvider;
    public final a_2<AdImpressionTracker> clockProvider;
    /**
     * Supplies the AdManager, which ties each SignInManager built here to AudioPlayerFactory and
     * its own four inputs.
     */
    public final a_2<AdManager> playerFactoryProvider;
    public WebSocketFactory(AppContextModule module, a_2<Context> contextProvider, a_2<TimestampStore> playerProvider, a_2<TaskExecutor> repositoryProvider, a_2<AnalyticsManager> sessionProvider, a_2<CommonPreferences> configProvider, a_2<AdImpressionTracker> clockProvider, a_2<AdManager> playerFactoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.playerProvider = playerProvider;
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.playerFactoryProvider = playerFactoryProvider;
    }
    @Override
    public final Object get() {
        // With AppComponent's wiring, player comes from getMessenger, repository from getFlags,
        // session from getAnalytics, config from getSettings and clock from getIntegrity on the
        // outer component.
        Context context = contextProvider.get();
        TimestampStore player = playerProvider.get();
        TaskExecutor repository = repositoryProvider.get();
        AnalyticsManager session = sessionProvider.get();
        CommonPreferences config = configProvider.get();
        AdImpressionTracker clock = clockProvider.get();
        AdManager playerFactory = playerFactoryProvider.get();
        Objects.requireNonNull(module);
        return new SignInManager(context, player, repository, session, config, clock, playerFactory);
    }
}
