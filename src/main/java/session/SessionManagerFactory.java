package session;

import com.gallarel.android.ui.session.SessionManager;

import app.di.AppContextModule;
import javax.inject.Provider;
import homekey.HomeKeyWatcher;
import tracking.AnalyticsManager;

/**
 * Builds the session tracker with its Home key watcher.
 */
public final class SessionManagerFactory implements Provider {
    public final AppContextModule module;
    public final Provider<AnalyticsManager> analyticsProvider;

    public SessionManagerFactory(AppContextModule module, Provider<AnalyticsManager> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        SessionManager sessionManager = new SessionManager(analyticsProvider.get());
        sessionManager.homeKeyWatcher = new HomeKeyWatcher(module.context);
        return sessionManager;
    }
}
