/*
 * Creating a registry registers an UnfilteredEventListener with the publisher, which sends events
 * to the eventSink kept here.
 */
package app.analytics3;

import connector.AnalyticsConnector;
import measurement.MeasurementApi;

public final class UnfilteredEventRegistry {
    public final AnalyticsConnector.ConnectorListener eventSink;

    public UnfilteredEventRegistry(MeasurementApi eventPublisher, AnalyticsConnector.ConnectorListener eventSink) {
        this.eventSink = eventSink;
        eventPublisher.registerListener(new UnfilteredEventListener(this));
    }
}
