/*
 * Supplies the dependency graph with a push notification click handler. Each get() call builds a
 * new NotificationClickHandler. It takes the context, common preferences and event reporter from
 * their providers at call time, so reuse of those objects depends on how the providers are bound.
 */
package clicks;

import android.content.Context;

import app.di2.AppContextConfig;
import app.notification.EventReporter;
import app.notification.NotificationClickHandler;
import inject.InstanceSource;
import preferences.store.CommonPreferences;

/**
 * Graph binding: the push notification handler.
 */
public final class ClickHandlerFactory implements InstanceSource {
    public final AppContextConfig config;
    public final InstanceSource<Context> contextProvider;
    public final InstanceSource<CommonPreferences> preferencesProvider;
    public final InstanceSource<EventReporter> reporterProvider;

    public ClickHandlerFactory(AppContextConfig config, InstanceSource<Context> contextProvider,
                               InstanceSource<CommonPreferences> preferencesProvider, InstanceSource<EventReporter> reporterProvider) {
        this.config = config;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.reporterProvider = reporterProvider;
    }

    @Override
    public Object get() {
        // The result is returned as Object from a raw InstanceSource, so the graph casts it to
        // NotificationClickHandler.
        return new NotificationClickHandler(contextProvider.get(), preferencesProvider.get(), reporterProvider.get());
    }
}
