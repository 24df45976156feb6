/*
 * Forwards an analytics event named by the page to Firebase Analytics and to the fragment's ad
 * impression tracker. The payload query parameter holds Base64 text of a JSON object, which is
 * decoded and turned into a map before sending. Any failure is recorded to the crash reporter
 * instead of propagating.
 */
package app.webbridge;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gallarel.android.ui.web.WheelWebViewFragment;

import app.events.AdImpressionTracker;
import app.util.DeviceUtils2;
import crashreport.CrashReporter;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public final class LogEventAction extends WebAction {
    public final ActionTarget fragment;
    public final String eventName;
    public final String payload;

    public LogEventAction(@NonNull Context context, @NonNull Uri data, @NonNull ActionTarget fragment) {
        super(context);
        this.fragment = fragment;
        eventName = data.getQueryParameter("event");
        payload = data.getQueryParameter("payload");
    }

    @Override
    public void run() {
        try {
            // Decodes the payload as no-wrap Base64. A missing payload, bad Base64 or non-JSON
            // text throws and lands in the catch below, so nothing is logged.
            String decodedPayload = new String(Base64.decode(payload.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            Map<String, Object> params = DeviceUtils2.toMap(new JSONObject(decodedPayload));
            WheelWebViewFragment fragment = (WheelWebViewFragment) this.fragment;
            if (fragment.getContext() != null) {
                AdImpressionTracker tracker = fragment.adImpressionTracker;
                // The same map is sent twice: converted to a Bundle for Firebase, and as a map to
                // the tracker's sendEvent.
                FirebaseAnalytics.getInstance(tracker.context).logEvent(eventName, DeviceUtils2.toBundle(params));
                tracker.sendEvent(eventName, params);
            }
        } catch (Exception e) {
            CrashReporter.recordException(e);
        }
    }
}
