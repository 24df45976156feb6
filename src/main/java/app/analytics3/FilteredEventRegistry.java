/*
 * Creating a registry registers a FilteredEventListener with the publisher. That listener reads
 * the sink and the allowed-name set back from this object.
 */
package app.analytics3;

import java.util.HashSet;

import connector.AnalyticsConnector;
import measurement.MeasurementApi;

public final class FilteredEventRegistry {
    public final AnalyticsConnector.ConnectorListener eventSink;
    public final HashSet allowedEvents;

    public FilteredEventRegistry(MeasurementApi eventPublisher, AnalyticsConnector.ConnectorListener eventSink) {
        this.eventSink = eventSink;
        eventPublisher.registerListener(new FilteredEventListener(this));
        // Starts empty and is public, so the names allowed through are added from outside this
        // class.
        allowedEvents = new HashSet();
    }
}
