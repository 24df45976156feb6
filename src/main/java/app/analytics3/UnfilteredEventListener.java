/*
 * Sends on each event that has an origin and is not in EXCLUDED_EVENTS, with its name, timestamp
 * and params, under message code 3.
 */
package app.analytics3;

import android.os.Bundle;

import events.EventReceiver;
import measurement.MeasurementApi;

public final class UnfilteredEventListener implements MeasurementApi.EventListener {
    public final UnfilteredEventRegistry registry;

    public UnfilteredEventListener(UnfilteredEventRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void onEvent(String origin, String event, Bundle data, long timestamp) {
        // Events with a null origin are dropped, whatever their name.
        if (origin != null && !AnalyticsEvents.EXCLUDED_EVENTS.contains(event)) {
            Bundle bundle = new Bundle();
            bundle.putString("name", event);
            bundle.putLong("timestampInMillis", timestamp);
            // The params Bundle is placed in the message as the same object, not copied here.
            bundle.putBundle("params", data);
            ((EventReceiver) registry.eventSink)
                .onMessage(3, bundle);
        }
    }
}
