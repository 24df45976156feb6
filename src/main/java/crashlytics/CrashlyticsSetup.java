/*
 * Sets up crash-report breadcrumb and analytics logging with disabled and unavailable
 * placeholders, then hands itself to a handler that waits on a deferred analytics connector. The
 * volatile fields make later writes from another thread visible to readers.
 */
package crashlytics;

import java.util.ArrayList;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.UnavailableAnalyticsEventLogger;
import com.google.firebase.inject.Deferred;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;

public final class CrashlyticsSetup {

	public volatile BreadcrumbSource sessionStore;

	public final ArrayList<BreadcrumbHandler> pendingReports;

	public volatile AnalyticsEventLogger eventHandler;

	public CrashlyticsSetup(Deferred<AnalyticsConnector> listener) {
		DisabledBreadcrumbSource logger = new DisabledBreadcrumbSource();
		UnavailableAnalyticsEventLogger noOpListener = new UnavailableAnalyticsEventLogger();
		// All three fields are set before this object reaches the handler, so the handler never
		// sees them null.
		this.pendingReports = new ArrayList();
		this.sessionStore = logger;
		this.eventHandler = noOpListener;
		final AdminServerListener obj = new AdminServerListener(this);
		// Raw, because the handler takes any value and casts the connector itself.
		final Deferred provider = (Deferred)listener;
		// The handler's callback fires whenever the connector becomes available, possibly never.
		provider.whenAvailable(obj);
	}
}
