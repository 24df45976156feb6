/*
 * Provider for IntegrityTokenHost: get resolves the context, the common preferences and the event
 * tracker from their providers, then builds a new host, whose constructor at once starts preparing
 * its integrity token provider.
 */
package integrity;

import android.content.Context;

import java.util.Objects;

import app.di.AppContextModule;
import app.events.AdImpressionTracker;
import bc.a_2;
import preferences.store.CommonPreferences;

/**
 * Builds the IntegrityTokenHost from the context, the common preferences and the event tracker.
 */
public final class IntegrityTokenHostFactory implements a_2 {
    public final AppContextModule module;
    public final a_2<Context> contextProvider;
    public final a_2<CommonPreferences> preferencesProvider;
    public final a_2<AdImpressionTracker> analyticsProvider;

    public IntegrityTokenHostFactory(AppContextModule module, a_2<Context> contextProvider,
                                     a_2<CommonPreferences> preferencesProvider, a_2<AdImpressionTracker> analyticsProvider) {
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
        // The module is only checked for null here; building the host takes nothing from it, but a
        // null module throws NullPointerException before any host is created.
        Objects.requireNonNull(module);
        return new IntegrityTokenHost(context, preferences, analytics);
    }
}
