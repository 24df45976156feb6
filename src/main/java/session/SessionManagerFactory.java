package session;

import com.gallarel.android.ui.session.SessionManager;

import java.util.Objects;

import app.di.AppContextModule;
import bc.a_2;
import tracking.AnalyticsManager;

/** Builds the SessionManager over the app's AnalyticsManager. */
public final class SessionManagerFactory implements a_2 {
    public final AppContextModule module;
    public final a_2<AnalyticsManager> analyticsProvider;

    public SessionManagerFactory(AppContextModule module, a_2<AnalyticsManager> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(module);
        return new SessionManager(analyticsProvider.get());
    }
}
