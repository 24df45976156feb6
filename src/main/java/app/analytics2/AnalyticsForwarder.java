package app.analytics2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import connector.EventConnector;

/**
 * Forwards events to the connector as "_ae" events with origin "clx".
 */
public final class AnalyticsForwarder implements AnalyticsListener {

  public final @NonNull EventConnector connector;

  public AnalyticsForwarder(@NonNull EventConnector connector) {
    this.connector = connector;
  }

  @Override
  public void onEvent(@Nullable Bundle bundle) {
    // Every event is sent with origin "clx" and name "_ae", which is the name AnalyticsEventLatch
    // waits for.
    connector.logEvent("clx", "_ae", bundle);
  }

}
