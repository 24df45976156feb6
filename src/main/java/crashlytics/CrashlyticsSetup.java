/*
 * Holds a swappable logger, an analytics handler and a list of pending reports. It starts with a
 * CrashlyticsLogger and a no-op listener, then registers an AdminServerListener bound to itself
 * with the given provider.
 */
package crashlytics;

import java.util.ArrayList;

import app.analytics2.AnalyticsListener;
import app.analytics2.NoOpAnalyticsListener;
import app.callback.Listener;
import connector.AnalyticsConnector;
import logging.crashlytics.CrashlyticsLogger;
import logging.crashlytics.LoggerHook;
import provider.ListenerProvider;

public final class CrashlyticsSetup {

	public volatile LoggerHook sessionStore;

	public final ArrayList pendingReports;

	public volatile AnalyticsListener eventHandler;

	public CrashlyticsSetup(Listener<AnalyticsConnector> listener) {
		CrashlyticsLogger logger = new CrashlyticsLogger();
		NoOpAnalyticsListener noOpListener = new NoOpAnalyticsListener();
		this.pendingReports = new ArrayList();
		this.sessionStore = logger;
		this.eventHandler = noOpListener;
		final AdminServerListener obj = new AdminServerListener(this);
		// The listener must be a ListenerProvider; any other implementation makes this cast throw
		// ClassCastException.
		final ListenerProvider provider = (ListenerProvider)listener;
		provider.register(obj);
	}
}
