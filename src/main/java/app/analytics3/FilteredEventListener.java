/*
 * Passes on only events whose name is in the registry's allowed set, sending the sink a Bundle
 * with a single "events" entry under message code 2. The origin, params and timestamp are dropped.
 */
package app.analytics3;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzjb;

import events.EventReceiver;
import kotlin.reflect.o_2;
import measurement.MeasurementApi;

public final class FilteredEventListener implements MeasurementApi.EventListener {
    public final FilteredEventRegistry registry;

    public FilteredEventListener(FilteredEventRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void onEvent(String origin, String eventName, Bundle params, long timestamp) {
        // The set starts empty in FilteredEventRegistry, so no event gets through until names are
        // added to it.
        if (registry.allowedEvents.contains(eventName)) {
            Bundle mappedParams = new Bundle();
            zzjb excludedEvents = AnalyticsEvents.EXCLUDED_EVENTS;
            String mapped = o_2.H(eventName);
            // If o_2.H returns null, the raw event name is sent instead.
            mappedParams.putString("events", mapped != null ? mapped : eventName);
            ((EventReceiver) registry.eventSink).onMessage(2, mappedParams);
        }
    }
}
