/*
 * Provider that makes a new SessionManager on every get, using the AnalyticsManager the analytics
 * provider gives at that moment and a HomeKeyWatcher built on the module's context.
 */
package session;

import com.gallarel.android.ui.session.SessionManager;

import app.di.AppContextModule;
import bc.a_2;
import homekey.HomeKeyWatcher;
import tracking.AnalyticsManager;

/**
 * Builds the session tracker with its Home key watcher.
 */
public final class SessionManagerFactory implements a_2 {
    public final AppContextModule module;
    public final a_2<AnalyticsManager> analyticsProvider;

    public SessionManagerFactory(AppContextModule module, a_2<AnalyticsManager> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        SessionManager sessionManager = new SessionManager(analyticsProvider.get());
        // Set after construction but before the manager is handed out.
        sessionManager.homeKeyWatcher = new HomeKeyWatcher(module.context);
        return sessionManager;
    }
}
