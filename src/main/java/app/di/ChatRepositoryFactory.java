/*
 * Builds a DependencyContainer on each get() from seven providers: a preferences manager, an
 * analytics manager, an impression tracker, a loader config, a session manager, a sign-in manager
 * and an integrity token host. The providers are resolved in field order, and the results are
 * passed to the constructor in that same order. Reordering the locals would change only when each
 * provider runs, not which value lands in which constructor argument.
 */
package app.di;

import java.util.Objects;

import app.ads.config.AdLoaderConfig;
import tracking.AnalyticsManager;
import di.DependencyContainer;
import app.events.AdImpressionTracker;
import integrity.IntegrityTokenHost;
import app.preferences.BasePreferencesManager;
import javax.inject.Provider;
import com.gallarel.android.ui.session.SessionManager;
import signin.SignInManager;

public final class ChatRepositoryFactory implements Provider {
    public final AppContextModule module;
    public final Provider<BasePreferencesManager> sessionProvider;
    public final Provider<AnalyticsManager> apiProvider;
    public final Provider<AdImpressionTracker> clockProvider;
    public final Provider<AdLoaderConfig> keyProvider;
    public final Provider<SessionManager> sessionManagerProvider;
    /**
     * In AppComponent this field receives webSocketClientProvider, whose objects come from
     * WebSocketFactory.
     */
    public final Provider<SignInManager> socketProvider;
    public final Provider<IntegrityTokenHost> interceptorProvider;
    public ChatRepositoryFactory(AppContextModule module, Provider<BasePreferencesManager> sessionProvider, Provider<AnalyticsManager> apiProvider, Provider<AdImpressionTracker> clockProvider, Provider<AdLoaderConfig> keyProvider, Provider<SessionManager> sessionManagerProvider, Provider<SignInManager> socketProvider, Provider<IntegrityTokenHost> interceptorProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.apiProvider = apiProvider;
        this.clockProvider = clockProvider;
        this.keyProvider = keyProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.socketProvider = socketProvider;
        this.interceptorProvider = interceptorProvider;
    }
    @Override
    public final Object get() {
        BasePreferencesManager session = sessionProvider.get();
        AnalyticsManager api = apiProvider.get();
        AdImpressionTracker clock = clockProvider.get();
        AdLoaderConfig key = keyProvider.get();
        SessionManager sessionManager = sessionManagerProvider.get();
        SignInManager socket = socketProvider.get();
        IntegrityTokenHost interceptor = interceptorProvider.get();
        // The module is checked for null only after all seven providers have run, and it is not
        // passed to the container.
        Objects.requireNonNull(module);
        return new DependencyContainer(session, api, clock, key, sessionManager, socket, interceptor);
    }
}
