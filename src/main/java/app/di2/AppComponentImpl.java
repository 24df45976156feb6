/*
 * Wires the application's object graph by hand. The constructor creates one InstanceSource per
 * binding, each fed the config and the sources it depends on. Every getter or inject method then
 * asks the matching source for its value. Each binding passes through dagger.internal.a_2.a, and
 * whether repeated calls share one instance depends on the source that call returns.
 */
package app.di2;

import android.content.Context;

import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.measurement.internal.h7_2;
import com.google.android.gms.measurement.internal.l4_2;
import com.google.android.play.core.integrity.q_2;
import com.gallarel.android.notification.FCMNotificationOpenedReceiver;
import com.gallarel.android.notification.FCMNotificationService;

import impressions.ImpressionTrackerFactory;

import okhttp3.OkHttpClient;

import app.api.ApiClient;
import app.api.ExecutorHolder;
import app.api.TaskExecutor;
import clicks.ClickHandlerFactory;
import app.events.AdImpressionTracker;
import inject.InstanceSource;
import app.notification.NotificationClickHandler;
import preferences.store.ApiManager;
import preferences.store.CommonPreferences;
import preferences.store.TimestampStore;
import tracking.AnalyticsManager;

public final class AppComponentImpl implements AppComponent {
    public InstanceSource<ExecutorHolder> adapterProvider;
    public InstanceSource<ApiClient> apiProvider;
    public InstanceSource<CommonPreferences> configProvider;
    public InstanceSource<Context> contextProvider;
    public InstanceSource<AnalyticsManager> coreProvider;
    public InstanceSource<OkHttpClient> httpClientProvider;
    public InstanceSource<TaskExecutor> messengerProvider;
    public InstanceSource<NotificationClickHandler> notificationProvider;
    public InstanceSource<AdImpressionTracker> ptsProvider;
    public InstanceSource<TimestampStore> settingsProvider;
    public InstanceSource<ApiManager> storeProvider;

    /**
     * Sources are created in dependency order because each constructor receives the field values
     * as they stand. A source must be assigned before it is passed on, or a null would be captured
     * and fail only when get() is called.
     */
    public AppComponentImpl(AppContextConfig config) {
        InstanceSource context = this.contextProvider = dagger.internal.a_2.a(new l4_2(config));
        this.configProvider = dagger.internal.a_2.a(new q_2(config, context, 2));
        this.httpClientProvider = dagger.internal.a_2.a(new HttpProvider(config, 0));
        this.storeProvider = dagger.internal.a_2.a(new com.bumptech.glide.load.engine.q_2(config, this.contextProvider));
        InstanceSource settings = this.settingsProvider = dagger.internal.a_2.a(new h7_2(config, this.contextProvider, 2));
        // ModuleProvider case 0 reads its four sources as Context, OkHttpClient, ApiManager and
        // TimestampStore, exactly the order given here; switchId 0 selects the ApiClient binding.
        InstanceSource api = this.apiProvider = dagger.internal.a_2.a(new ModuleProvider(config, this.contextProvider,
                this.httpClientProvider, this.storeProvider, settings, 0));
        InstanceSource adapter = this.adapterProvider = dagger.internal.a_2.a(new x_2(config, api));
        InstanceSource clickSource = dagger.internal.a_2.a(
                new com.google.android.gms.internal.fido.c_2(config, this.contextProvider, adapter));
        this.notificationProvider = dagger.internal.a_2.a(
                new ClickHandlerFactory(config, this.contextProvider, this.configProvider, clickSource));
        // HttpProvider with switchId 1 takes its default branch, yielding a five-thread
        // ExecutorService rather than an HTTP client; it feeds only the messenger source.
        InstanceSource executorSource = dagger.internal.a_2.a(new HttpProvider(config, 1));
        this.messengerProvider = dagger.internal.a_2.a(new com.squareup.wire.h_2(config, executorSource, this.apiProvider));
        // The argument order must match CoreServiceProvider's constructor: store as ApiManager,
        // settings as TimestampStore, api as ApiClient, messenger as TaskExecutor, config as
        // CommonPreferences.
        this.coreProvider = dagger.internal.a_2.a(new CoreServiceProvider(config, this.contextProvider, this.storeProvider,
                this.settingsProvider, this.apiProvider, this.messengerProvider, this.configProvider));
        this.ptsProvider = dagger.internal.a_2.a(
                new ImpressionTrackerFactory(config, this.contextProvider, this.settingsProvider, this.adapterProvider));
    }

    @Override
    public void injectOpenedReceiver(FCMNotificationOpenedReceiver receiver) {
        receiver.notificationClickHandler = this.notificationProvider.get();
    }

    /**
     * Fills four fields of the service, each taken from its source at call time, so this must run
     * before the service uses them.
     */
    @Override
    public void injectService(FCMNotificationService service) {
        service.timestampStore = this.settingsProvider.get();
        service.taskExecutor = this.messengerProvider.get();
        service.commonPreferences = this.configProvider.get();
        service.notificationClickHandler = this.notificationProvider.get();
    }

    @Override
    public ApiClient getComponentFactory() {
        return this.apiProvider.get();
    }

    @Override
    public AnalyticsManager getAnalytics() {
        return this.coreProvider.get();
    }

    /**
     * getFlags returns the TaskExecutor and getMessenger below returns the TimestampStore, so
     * callers should rely on the return types.
     */
    @Override
    public TaskExecutor getFlags() {
        return this.messengerProvider.get();
    }

    @Override
    public AdImpressionTracker getIntegrity() {
        return this.ptsProvider.get();
    }

    @Override
    public TimestampStore getMessenger() {
        return this.settingsProvider.get();
    }

    @Override
    public ApiManager getStore() {
        return this.storeProvider.get();
    }

    @Override
    public CommonPreferences getSettings() {
        return this.configProvider.get();
    }
}
