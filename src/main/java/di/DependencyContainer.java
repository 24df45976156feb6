package di;

import androidx.annotation.NonNull;

import com.gallarel.android.ui.session.SessionManager;

import tracking.AnalyticsManager;

import app.events.AdImpressionTracker;

import app.preferences.BasePreferencesManager;

import app.ads.config.AdLoaderConfig;

import integrity.IntegrityTokenHost;

import signin.SignInManager;

/**
 * Groups the managers handed to one consumer: the app's usage timer (ActivityObserver stores the
 * start on "on_app_open", RoutingCallback logs the time used on "on_app_close"). Field names do not
 * match their types, so match on type when wiring.
 */
public final class DependencyContainer {
    public final AdLoaderConfig cache;
    public final AdImpressionTracker eventBus;
    public final AnalyticsManager dispatcher;
    public final IntegrityTokenHost repository;
    public final SessionManager sessionManager;
    public final SignInManager storage;
    public final BasePreferencesManager preferences;

    /**
     * Constructor parameters come in a different order from the field declarations; check types
     * when adding or reordering arguments.
     */
    public DependencyContainer(
            @NonNull BasePreferencesManager preferences,
            @NonNull AnalyticsManager dispatcher,
            @NonNull AdImpressionTracker eventBus,
            @NonNull AdLoaderConfig cache,
            @NonNull SessionManager sessionManager,
            @NonNull SignInManager storage,
            @NonNull IntegrityTokenHost repository
    ) {
        this.preferences = preferences;
        this.dispatcher = dispatcher;
        this.eventBus = eventBus;
        this.cache = cache;
        this.sessionManager = sessionManager;
        this.storage = storage;
        this.repository = repository;
    }
}
