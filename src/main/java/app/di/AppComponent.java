/*
 * Injects fields into Android activities and fragments from two sources: a parent
 * app.di2.AppComponent, queried directly through its getters, and a provider graph built once in
 * the constructor. Five nested adapter classes each turn one parent getter into a Provider. The
 * package's factory classes combine those adapters with module-backed providers to build ad,
 * sign-in and container objects. Each public inject method forwards to a private helper, which
 * assigns the target's fields in a fixed order and returns the target. Every helper relies on the
 * constructor having finished, because it reads the parent field or the provider fields that
 * initialize assigns.
 */
package app.di;

import android.content.Context;

import app.ads.AdManager;
import app.ads.banner.BannerController;
import app.adconfig.AdConfigStore;
import app.ads.config.AdLoaderConfig;
import app.ads.interstitial.InterstitialAdManager;
import di.DependencyContainer;
import app.di2.InterstitialAdManagerFactory;
import integrity.IntegrityTokenHost;
import app.preferences.BasePreferencesManager;
import ads.loader.RewardedVideoLoader;
import javax.inject.Provider;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.measurement.internal.h7_2;
import com.google.android.play.core.integrity.q_2;
import com.gallarel.android.ui.session.SessionManager;
import com.gallarel.android.ui.settings.DebugWebEditorDialogFragment;
import com.gallarel.android.ui.settings.ServerEditorDialogFragment;
import com.gallarel.android.ui.settings.WebEditorDialogFragment;
import com.gallarel.android.ui.share.BottomShareDialogFragment;
import com.gallarel.android.ui.web.WheelWebViewFragment;
import integrity.IntegrityTokenHostFactory;
import modules.AdLoaderConfigFactory;
import offerwall.preferences.OfferwallPreferences;
import session.SessionManagerFactory;
import settings.ui.SettingsFragment;
import signin.SignInManager;
import ui.BaseActivity;
import ui.BaseLauncherActivity;

import java.util.Objects;

public final class AppComponent implements Injector {
    /**
     * Parent component. The inject helpers read it directly and the nested adapters hold the same
     * object. Every value it returns goes through a non-null check, and a null throws
     * NullPointerException with the given message.
     */
    public final app.di2.AppComponent dependencies;
    public Provider<Context> contextProvider;
    /**
     * Adapter over the parent's getMessenger(). AudioPlayerFactory and WebSocketFactory take it as
     * their TimestampStore provider.
     */
    public DatabaseProvider prefsProvider;
    /**
     * Adapter over getFlags(). It is handed to five factories, and four of the ones shown here
     * take it as their TaskExecutor provider.
     */
    public PreferencesProvider componentProvider;
    /**
     * Adapter over getAnalytics(). WebSocketFactory and ChatRepositoryFactory take it as their
     * AnalyticsManager provider.
     */
    public NetworkConfigProvider moduleParams;
    /**
     * Adapter over getSettings(). WebSocketFactory takes it as its CommonPreferences provider.
     */
    public SessionStoreProvider apiFactory;
    /**
     * Adapter over getIntegrity(). Seven factories built in initialize receive it, and the shown
     * ones use it as their AdImpressionTracker provider.
     */
    public ClockProvider clockProvider;
    public Provider<AdManager> audioPlayerProvider;
    public Provider<AdConfigStore> adConfigStoreProvider;
    public Provider<AdLoaderConfig> adLoaderConfigProvider;
    public Provider<InterstitialAdManager> interstitialAdManagerProvider;
    public Provider<OfferwallPreferences> dataSourceProvider;
    public Provider<BasePreferencesManager> preferencesProvider;
    public Provider<IntegrityTokenHost> integrityTokenHostProvider;
    public Provider<DependencyContainer> chatRepositoryProvider;
    public Provider<BannerController> bannerControllerProvider;
    public Provider<RewardedVideoLoader> restApiClientProvider;
    public Provider<SignInManager> webSocketClientProvider;
    public Provider<SessionManager> sessionManagerProvider;
    /**
     * Stores the parent before the graph is built, because initialize only receives it as an
     * argument while the inject helpers later read this field. initialize is private and runs only
     * from here.
     */
    public AppComponent(AppContextModule module, app.di2.AppComponent appComponentDependency) {
        this.dependencies = appComponentDependency;
        initialize(module, appComponentDependency);
    }
    /**
     * Every statement passes provider fields that are already assigned into a factory constructor,
     * so the statements follow dependency order. Moving a line above the lines that assign its
     * inputs would pass null into that factory. For example, webSocketClientProvider needs
     * audioPlayerProvider, which needs dataSourceProvider, which needs contextProvider, so those
     * three are assigned first.
     */
    private void initialize(final AppContextModule module, final app.di2.AppComponent appComponentDependency) {
        // The five parent adapters are created directly rather than through dagger.internal.a_2.a.
        // Each of their get() calls asks the parent again.
        this.prefsProvider = new DatabaseProvider(appComponentDependency);
        this.componentProvider = new PreferencesProvider(appComponentDependency);
        // contextProvider must exist before the q_2, h7_2 and e0_2 providers and
        // WebSocketFactory, which all take it.
        this.contextProvider = dagger.internal.a_2.a(() -> Objects.requireNonNull(module.context, "Cannot return null from a non-@Nullable @Provides method"));
        this.dataSourceProvider = dagger.internal.a_2.a(new q_2(module, contextProvider, 3));
        this.clockProvider = new ClockProvider(appComponentDependency);
        // Takes prefsProvider, componentProvider, dataSourceProvider and clockProvider. It must
        // come before webSocketClientProvider, which consumes audioPlayerProvider.
        this.audioPlayerProvider = dagger.internal.a_2.a(new AudioPlayerFactory(module, prefsProvider, componentProvider, dataSourceProvider, clockProvider));
        this.preferencesProvider = dagger.internal.a_2.a(new h7_2(module, contextProvider, 3));
        this.moduleParams = new NetworkConfigProvider(appComponentDependency);
        this.adLoaderConfigProvider = dagger.internal.a_2.a(new AdLoaderConfigFactory(module, 2));
        // Depends on moduleParams, assigned just above, and feeds chatRepositoryProvider.
        this.sessionManagerProvider = dagger.internal.a_2.a(new SessionManagerFactory(module, moduleParams));
        this.apiFactory = new SessionStoreProvider(appComponentDependency);
        // Draws on seven providers, all assigned above. Its result is needed by
        // chatRepositoryProvider, so this line cannot move below that one.
        this.webSocketClientProvider = dagger.internal.a_2.a(new WebSocketFactory(module, contextProvider, prefsProvider, componentProvider, moduleParams, apiFactory, clockProvider, audioPlayerProvider));
        this.integrityTokenHostProvider = dagger.internal.a_2.a(new IntegrityTokenHostFactory(module, contextProvider, apiFactory, clockProvider));
        // Consumes seven providers and the module, including sessionManagerProvider,
        // webSocketClientProvider and integrityTokenHostProvider, so it is placed after all three.
        this.chatRepositoryProvider = dagger.internal.a_2.a(new ChatRepositoryFactory(module, preferencesProvider, moduleParams, clockProvider, adLoaderConfigProvider, sessionManagerProvider, webSocketClientProvider, integrityTokenHostProvider));
        // Must be assigned before the three ad factories below, because each of them takes
        // adConfigStoreProvider.
        this.adConfigStoreProvider = dagger.internal.a_2.a(new e0_2(module, contextProvider));
        // ApiServiceFactory, InterstitialAdManagerFactory and RetrofitClientFactory receive the
        // same four providers. The banner, interstitial and rewarded objects therefore draw their
        // executor, config store, tracker and loader config from shared sources.
        this.bannerControllerProvider = dagger.internal.a_2.a(new ApiServiceFactory(module, componentProvider, adConfigStoreProvider, clockProvider, adLoaderConfigProvider));
        this.interstitialAdManagerProvider = dagger.internal.a_2.a(new InterstitialAdManagerFactory(module, componentProvider, adConfigStoreProvider, clockProvider, adLoaderConfigProvider, 1));
        this.restApiClientProvider = dagger.internal.a_2.a(new RetrofitClientFactory(module, componentProvider, adConfigStoreProvider, clockProvider, adLoaderConfigProvider));
    }
    /**
     * Each public inject method calls its private helper and discards the returned instance,
     * because the helper fills the target in place. A NullPointerException thrown by the helper
     * propagates out of the inject call.
     */
    @Override
    public final void injectBottomShare(BottomShareDialogFragment fragment) {
        injectBottomShareDialogFragment(fragment);
    }
    @Override
    public final void injectWheelWebView(WheelWebViewFragment fragment) {
        injectWebViewFragment(fragment);
    }
    @Override
    public final void injectSettings(SettingsFragment target) {
        injectSettingsFragment(target);
    }
    @Override
    public final void injectWebEditor(WebEditorDialogFragment fragment) {
        injectWebEditorDialogFragment(fragment);
    }
    @Override
    public final void injectDebugWebEditor(DebugWebEditorDialogFragment fragment) {
        injectDebugWebEditorDialogFragment(fragment);
    }
    @Override
    public final void injectLauncher(BaseLauncherActivity target) {
        injectBaseLauncherActivity(target);
    }
    @Override
    public final void injectServerEditor(ServerEditorDialogFragment fragment) {
        injectServerEditorDialogFragment(fragment);
    }
    @Override
    public final void injectActivity(BaseActivity activity) {
        injectBaseActivity(activity);
    }
    /**
     * Sets one field from getSettings(), the same parent getter that apiFactory adapts.
     */
    private BottomShareDialogFragment injectBottomShareDialogFragment(BottomShareDialogFragment instance) {
        instance.regionInfo = Objects.requireNonNull(dependencies.getSettings(), "Cannot return null from a non-@Nullable component method");
        return instance;
    }
    /**
     * Fills fourteen fields, five straight from the parent and nine from local providers, in the
     * order written. A failing check leaves the earlier fields set and the later ones untouched.
     */
    private WheelWebViewFragment injectWebViewFragment(WheelWebViewFragment instance) {
        instance.apiManager = Objects.requireNonNull(dependencies.getStore(), "Cannot return null from a non-@Nullable component method");
        instance.timestampStore = Objects.requireNonNull(dependencies.getMessenger(), "Cannot return null from a non-@Nullable component method");
        // The value of getComponentFactory() is not stored; the call only enforces the non-null
        // rule.
        Objects.requireNonNull(dependencies.getComponentFactory(), "Cannot return null from a non-@Nullable component method");
        instance.taskExecutor = Objects.requireNonNull(dependencies.getFlags(), "Cannot return null from a non-@Nullable component method");
        instance.adConfigStore = adConfigStoreProvider.get();
        // This is also a check-only call, and the value of getAnalytics() is not stored.
        Objects.requireNonNull(dependencies.getAnalytics(), "Cannot return null from a non-@Nullable component method");
        instance.commonPreferences = Objects.requireNonNull(dependencies.getSettings(), "Cannot return null from a non-@Nullable component method");
        instance.preferencesManager = preferencesProvider.get();
        // getIntegrity() is the same source that clockProvider adapts, read here directly instead
        // of through that provider.
        instance.adImpressionTracker = Objects.requireNonNull(dependencies.getIntegrity(), "Cannot return null from a non-@Nullable component method");
        instance.bannerController = bannerControllerProvider.get();
        instance.interstitialAdManager = interstitialAdManagerProvider.get();
        instance.adManager = audioPlayerProvider.get();
        instance.offerwallPreferences = dataSourceProvider.get();
        instance.rewardedVideoLoader = restApiClientProvider.get();
        instance.signInManager = webSocketClientProvider.get();
        instance.integrityTokenHost = integrityTokenHostProvider.get();
        return instance;
    }
    /**
     * Assigns seven fields. getMessenger() is only checked, so a null from it throws before
     * loginManager and the later fields are set.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        instance.apiManager = Objects.requireNonNull(dependencies.getStore(), "Cannot return null from a non-@Nullable component method");
        Objects.requireNonNull(dependencies.getMessenger(), "Cannot return null from a non-@Nullable component method");
        instance.loginManager = Objects.requireNonNull(dependencies.getFlags(), "Cannot return null from a non-@Nullable component method");
        instance.commonPrefs = Objects.requireNonNull(dependencies.getSettings(), "Cannot return null from a non-@Nullable component method");
        instance.userAgentManager = preferencesProvider.get();
        instance.sessionManager = adConfigStoreProvider.get();
        instance.appSettings = dataSourceProvider.get();
        instance.featureManager = webSocketClientProvider.get();
        return instance;
    }
    private WebEditorDialogFragment injectWebEditorDialogFragment(WebEditorDialogFragment instance) {
        instance.apiSettings = Objects.requireNonNull(dependencies.getStore(), "Cannot return null from a non-@Nullable component method");
        return instance;
    }
    /**
     * One of two helpers that read nothing from the parent; this one needs only
     * preferencesProvider.
     */
    private DebugWebEditorDialogFragment injectDebugWebEditorDialogFragment(DebugWebEditorDialogFragment instance) {
        instance.settingsStore = preferencesProvider.get();
        return instance;
    }
    /**
     * Fills eight fields. getAnalytics() and getIntegrity() are checked but not stored, so a null
     * from either throws while the fields above it are already assigned.
     */
    private BaseLauncherActivity injectBaseLauncherActivity(BaseLauncherActivity instance) {
        instance.adManager = audioPlayerProvider.get();
        instance.preferences = Objects.requireNonNull(dependencies.getStore(), "Cannot return null from a non-@Nullable component method");
        instance.dataStore = Objects.requireNonNull(dependencies.getMessenger(), "Cannot return null from a non-@Nullable component method");
        instance.eventBus = Objects.requireNonNull(dependencies.getFlags(), "Cannot return null from a non-@Nullable component method");
        instance.deepLinkParser = preferencesProvider.get();
        Objects.requireNonNull(dependencies.getAnalytics(), "Cannot return null from a non-@Nullable component method");
        instance.settings = Objects.requireNonNull(dependencies.getSettings(), "Cannot return null from a non-@Nullable component method");
        Objects.requireNonNull(dependencies.getIntegrity(), "Cannot return null from a non-@Nullable component method");
        instance.apiService = adLoaderConfigProvider.get();
        instance.loginManager = webSocketClientProvider.get();
        return instance;
    }
    private ServerEditorDialogFragment injectServerEditorDialogFragment(ServerEditorDialogFragment instance) {
        instance.apiSettings = Objects.requireNonNull(dependencies.getStore(), "Cannot return null from a non-@Nullable component method");
        return instance;
    }
    /**
     * Sets navigator from audioPlayerProvider, the same provider that supplies adManager in the
     * launcher and web view helpers.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
        instance.navigator = audioPlayerProvider.get();
        return instance;
    }
    /**
     * This adapter holds only the parent and no value of its own. Each get() calls getMessenger()
     * again and throws NullPointerException with this message on null. The four sibling classes
     * below follow the same pattern for other getters.
     */
    public static final class DatabaseProvider implements Provider {
        public final app.di2.AppComponent dependencies;
        public DatabaseProvider(app.di2.AppComponent appComponentDependency) {
            this.dependencies = appComponentDependency;
        }
        @Override
        public final Object get() {
            return Objects.requireNonNull(dependencies.getMessenger(), "Cannot return null from a non-@Nullable component method");
        }
    }
    /**
     * Backs componentProvider and returns getFlags() on every call.
     */
    public static final class PreferencesProvider implements Provider {
        public final app.di2.AppComponent dependencies;
        public PreferencesProvider(app.di2.AppComponent appComponentDependency) {
            this.dependencies = appComponentDependency;
        }
        @Override
        public final Object get() {
            return Objects.requireNonNull(dependencies.getFlags(), "Cannot return null from a non-@Nullable component method");
        }
    }
    /**
     * Backs clockProvider and returns getIntegrity() on every call.
     */
    public static final class ClockProvider implements Provider {
        public final app.di2.AppComponent dependencies;
        public ClockProvider(app.di2.AppComponent appComponentDependency) {
            this.dependencies = appComponentDependency;
        }
        @Override
        public final Object get() {
            return Objects.requireNonNull(dependencies.getIntegrity(), "Cannot return null from a non-@Nullable component method");
        }
    }
    /**
     * Backs moduleParams through getAnalytics().
     */
    public static final class NetworkConfigProvider implements Provider {
        public final app.di2.AppComponent dependencies;
        public NetworkConfigProvider(app.di2.AppComponent appComponentDependency) {
            this.dependencies = appComponentDependency;
        }
        @Override
        public final Object get() {
            return Objects.requireNonNull(dependencies.getAnalytics(), "Cannot return null from a non-@Nullable component method");
        }
    }
    /**
     * Backs apiFactory through getSettings().
     */
    public static final class SessionStoreProvider implements Provider {
        public final app.di2.AppComponent dependencies;
        public SessionStoreProvider(app.di2.AppComponent appComponentDependency) {
            this.dependencies = appComponentDependency;
        }
        @Override
        public final Object get() {
            return Objects.requireNonNull(dependencies.getSettings(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
