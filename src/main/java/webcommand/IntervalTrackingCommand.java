/*
 * Configures the host fragment's click tracker from the command's query parameters: whether it is
 * enabled, the minimum interval in milliseconds, and a session id.
 */
package webcommand;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.gallarel.android.ui.web.WheelWebViewFragment;

import webfeatures.ClickTracker;

public final class IntervalTrackingCommand extends WebCommand {
    public final WebCommandHost host;
    public final boolean enabled;
    public final long intervalMillis;
    public final String sessionId;

    public IntervalTrackingCommand(@NonNull Context context, @NonNull Uri uri, @NonNull WebCommandHost host) {
        super(context);
        this.host = host;
        // Uri.getBooleanQueryParameter returns the default true when the parameter is absent,
        // treats "false" and "0" in any case as false, and treats any other value as true.
        enabled = uri.getBooleanQueryParameter("enabled", true);
        String queryParameter = uri.getQueryParameter("interval_in_millis");
        long parseLong;
        // A missing or non-numeric interval becomes 0. For example, "1500" gives 1500 and "1.5s"
        // gives 0.
        if (queryParameter != null) {
            try {
                parseLong = Long.parseLong(queryParameter);
            } catch (NumberFormatException e) {
                parseLong = 0L;
            }
        } else {
            parseLong = 0L;
        }
        intervalMillis = parseLong;
        this.sessionId = uri.getQueryParameter("session_id");
    }

    @Override
    public final void execute() {
        WheelWebViewFragment fragment = (WheelWebViewFragment) host;
        if (fragment.getActivity() != null) {
            // The tracker is created once per fragment and reused. Each command overwrites all
            // three settings, and sessionId becomes null when that parameter is absent.
            if (fragment.clickTracker == null) {
                fragment.clickTracker = new ClickTracker(fragment.adImpressionTracker);
            }
            ClickTracker tracker = fragment.clickTracker;
            tracker.enabled = enabled;
            tracker.minIntervalMs = intervalMillis;
            tracker.sessionId = sessionId;
        }
    }
}
