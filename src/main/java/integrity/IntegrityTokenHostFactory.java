package integrity;

import android.content.Context;

import java.util.Objects;

import app.di.AppContextModule;
import app.events.AdImpressionTracker;
import javax.inject.Provider;
import preferences.store.CommonPreferences;

/**
 * Builds the IntegrityTokenHost from the context, the common preferences and the event tracker.
 */
public final class IntegrityTokenHostFactory implements Provider {
    public final AppContextModule module;
    public final Provider<Context> contextProvider;
    public final Provider<CommonPreferences> preferencesProvider;
    public final Provider<AdImpressionTracker> analyticsProvider;

    public IntegrityTokenHostFactory(AppContextModule module, Provider<Context> contextProvider,
                                     Provider<CommonPreferences> preferencesProvider, Provider<AdImpressionTracker> analyticsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        CommonPreferences preferences = preferencesProvider.get();
        AdImpressionTracker analytics = analyticsProvider.get();
        Objects.requireNonNull(module);
        return new IntegrityTokenHost(context, preferences, analytics);
    }
}
