/*
 * Builds a SignInManager on each get() from an Android Context and six other providers, resolved
 * in field order and passed to the constructor in the same order. In AppComponent this factory is
 * wired to parent-backed adapters for the stores, analytics and tracker, and to the AdManager
 * provider built by AudioPlayerFactory.
 */
package app.di;

import android.content.Context;

import java.util.Objects;

import app.ads.AdManager;
import tracking.AnalyticsManager;
import app.api.TaskExecutor;
import app.events.AdImpressionTracker;
import javax.inject.Provider;
import preferences.store.CommonPreferences;
import preferences.store.TimestampStore;
import signin.SignInManager;

public final class WebSocketFactory implements Provider {
    public final AppContextModule module;
    public final Provider<Context> contextProvider;
    public final Provider<TimestampStore> playerProvider;
    public final Provider<TaskExecutor> repositoryProvider;
    public final Provider<AnalyticsManager> sessionProvider;
    public final Provider<CommonPreferences> configProvider;
    public final Provider<AdImpressionTracker> clockProvider;
    public final Provider<AdManager> playerFactoryProvider;
    public WebSocketFactory(AppContextModule module, Provider<Context> contextProvider, Provider<TimestampStore> playerProvider, Provider<TaskExecutor> repositoryProvider, Provider<AnalyticsManager> sessionProvider, Provider<CommonPreferences> configProvider, Provider<AdImpressionTracker> clockProvider, Provider<AdManager> playerFactoryProvider) {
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
        // The context is resolved first. In AppComponent its provider returns the module's
        // context, or throws NullPointerException if that context is null.
        Context context = contextProvider.get();
        TimestampStore player = playerProvider.get();
        TaskExecutor repository = repositoryProvider.get();
        AnalyticsManager session = sessionProvider.get();
        CommonPreferences config = configProvider.get();
        AdImpressionTracker clock = clockProvider.get();
        // In AppComponent this provider is audioPlayerProvider, whose objects are built by
        // AudioPlayerFactory.
        AdManager playerFactory = playerFactoryProvider.get();
        // The module null check comes after all seven providers have run, and the module is not
        // passed to SignInManager.
        Objects.requireNonNull(module);
        return new SignInManager(context, player, repository, session, config, clock, playerFactory);
    }
}
