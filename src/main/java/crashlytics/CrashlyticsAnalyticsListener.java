package crashlytics;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;

/**
 * Receives the analytics events the connector hands to Crashlytics. Events whose origin ("_o") is
 * "clx" go to {@link #eventLogger}; all others go to {@link #breadcrumbReceiver}. A receiver that is
 * still null drops the event.
 */
public final class CrashlyticsAnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {

	@Nullable
	public AnalyticsEventReceiver breadcrumbReceiver;

	@Nullable
	public AnalyticsEventReceiver eventLogger;

	@Override
	public void onMessageTriggered(int id, @Nullable Bundle extras) {
		if (extras == null) {
			return;
		}
		String name = extras.getString("name");
		if (name == null) {
			return;
		}
		Bundle params = extras.getBundle("params");
		if (params == null) {
			params = new Bundle();
		}
		AnalyticsEventReceiver receiver =
				"clx".equals(params.getString("_o")) ? eventLogger : breadcrumbReceiver;
		if (receiver != null) {
			receiver.onEvent(name, params);
		}
	}
}
