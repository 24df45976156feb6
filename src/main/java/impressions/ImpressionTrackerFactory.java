/*
 * Supplies an AdImpressionTracker to the injection graph: get pulls a Context, a TimestampStore
 * and an ExecutorHolder from the three providers and passes them to the tracker's constructor.
 */
package impressions;

import android.content.Context;

import app.api.ExecutorHolder;
import app.di2.AppContextConfig;
import app.events.AdImpressionTracker;
import inject.InstanceSource;
import preferences.store.TimestampStore;

/**
 * Graph binding: the ad impression and event tracker.
 */
public final class ImpressionTrackerFactory implements InstanceSource {
    public final AppContextConfig config;
    public final InstanceSource<Context> contextProvider;
    public final InstanceSource<TimestampStore> timestampStoreProvider;
    public final InstanceSource<ExecutorHolder> executorProvider;

    public ImpressionTrackerFactory(AppContextConfig config, InstanceSource<Context> contextProvider,
                                    InstanceSource<TimestampStore> timestampStoreProvider, InstanceSource<ExecutorHolder> executorProvider) {
        this.config = config;
        this.contextProvider = contextProvider;
        this.timestampStoreProvider = timestampStoreProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public Object get() {
        // Each call builds a new tracker and asks every provider again, so whether instances are
        // shared depends on the providers passed in, not on this factory.
        return new AdImpressionTracker(contextProvider.get(), timestampStoreProvider.get(), executorProvider.get());
    }
}
