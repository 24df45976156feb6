package integrity;

import android.content.Context;

import java.util.Objects;

import app.di.AppContextModule;
import app.events.AdImpressionTracker;
import bc.a_2;
import preferences.store.CommonPreferences;

/** Builds the IntegrityTokenHost and prepares its token provider. */
public final class IntegrityTokenHostFactory implements a_2 {
    public final AppContextModule module;
    public final a_2<Context> contextProvider;
    public final a_2<CommonPreferences> preferencesProvider;
    public final a_2<AdImpressionTracker> trackerProvider;

    public IntegrityTokenHostFactory(AppContextModule module, a_2<Context> contextProvider,
            a_2<CommonPreferences> preferencesProvider, a_2<AdImpressionTracker> trackerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(module);
        IntegrityTokenHost host = new IntegrityTokenHost(contextProvider.get(), preferencesProvider.get(), trackerProvider.get());
        host.prepareTokenProvider();
        return host;
    }
}
