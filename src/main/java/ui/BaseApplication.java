package ui;

import android.app.Application;

import androidx.annotation.NonNull;

import com.gallarel.android.models.CommonConfig;
import com.tencent.mmkv.MMKV;

import app.ads.AdPlugins;
import app.analytics.AppComponents;
import app.api.TaskExecutor;
import app.callbacks.RoutingCallback;
import app.callbacks2.ActivityObserver;
import app.di.AppContextModule;
import app.di.Injector;
import app.di.InjectorComponent;
import app.di2.AppComponentImpl;
import app.di2.AppContextConfig;
import app.di2.ComponentProvider;
import app.events.Events;
import app.util.NotificationChannels;
import di.AppComponentHolder;
import di.DependencyContainer;
import navigation.NavigationConfig;
import preferences.store.CommonPreferences;
import preferences.store.TimestampStore;
import registry.ServiceRegistry;
import signin.SignInCallbacks;

/**
 * Base of the application: publishes the app's config and branding, builds the two graphs (the
 * shared one, then the one for screens), hands the subclass's parts on, and starts the session
 * tracker and the usage timer.
 */
public abstract class BaseApplication extends Application implements InjectorComponent, ComponentProvider {
    public AppComponentImpl eventComponent;
    public app.di.AppComponent componentHolder;
    public TimestampStore dataStore;
    public TaskExecutor networkClient;
    public CommonPreferences sessionStore;
    public NavigationConfig navigation;
    public ServiceRegistry registry;
    public SignInCallbacks loginHandler;
    public AdPlugins plugins;

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        AppComponents.getInstance().config = createConfig();
        NotificationChannels.ensureDefaultChannel(this);
        navigation = createNavigation();
        AppComponentHolder.getInstance().component = navigation;
        eventComponent = new AppComponentImpl(new AppContextConfig(this, true));
        componentHolder = new app.di.AppComponent(new AppContextModule(this, true), eventComponent);
        dataStore = eventComponent.getMessenger();
        networkClient = eventComponent.getFlags();
        sessionStore = eventComponent.getSettings();
        registry = createRegistry();
        plugins = createPlugins();
        loginHandler = createLoginHandler();
        componentHolder.webSocketClientProvider.get().session = loginHandler;
        registerActivityLifecycleCallbacks(componentHolder.sessionManagerProvider.get());
        DependencyContainer usageTimer = componentHolder.chatRepositoryProvider.get();
        Events.subscribe("on_app_open", new ActivityObserver(usageTimer, 0));
        Events.subscribe("on_app_close", new RoutingCallback(usageTimer, 0));
        initComponents();
    }

    @Override
    public Injector getInjector() {
        return componentHolder;
    }

    @Override
    public app.di2.AppComponent getComponent() {
        return eventComponent;
    }

    public abstract void initComponents();

    @NonNull
    public abstract NavigationConfig createNavigation();

    @NonNull
    public abstract CommonConfig createConfig();

    @NonNull
    public abstract ServiceRegistry createRegistry();

    @NonNull
    public abstract SignInCallbacks createLoginHandler();

    @NonNull
    public abstract AdPlugins createPlugins();
}
