/*
 * Prepares a Play Integrity standard token provider as soon as the host is built, and keeps it in
 * tokenProvider once the asynchronous prepare call succeeds. The cloud project number comes from a
 * string resource; a value that does not parse gives 0, which skips preparation and leaves
 * tokenProvider null. Prepare failures, and request failures handed to reportFailure, are both
 * sent to the tracker as an integrity_event map carrying a flow_step, a message and the device's
 * gaid.
 */
package integrity;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.StandardIntegrityManager;

import java.util.HashMap;

import app.events.AdImpressionTracker;
import cards.collectemall.R;
import preferences.store.CommonPreferences;

/**
 * Holds the Play Integrity token provider the page's requestGooglePlayIntegrityToken uses, prepares
 * it for the app's cloud project, and logs each step as an integrity_event.
 */
public final class IntegrityTokenHost {
    public final Context context;
    public final CommonPreferences deviceInfo;
    public final AdImpressionTracker analytics;
    /**
     * Null until the prepare task succeeds, and stays null when no project number is set or
     * preparation fails, so callers must check it before asking for a token.
     */
    @Nullable
    public StandardIntegrityManager.StandardIntegrityTokenProvider tokenProvider;

    public interface IntegrityTokenListener {
        void onTokenFailure(@NonNull String error);
    }

    public IntegrityTokenHost(@NonNull Context context, @NonNull CommonPreferences deviceInfo,
                              @NonNull AdImpressionTracker analytics) {
        this.context = context;
        this.deviceInfo = deviceInfo;
        this.analytics = analytics;
        prepareTokenProvider();
    }

    /**
     * The cloud project the tokens are asked for; 0 when the app has none configured.
     */
    public long getCloudProjectNumber() {
        try {
            // trim lets a resource with surrounding spaces parse; text that is not a whole number
            // throws NumberFormatException, which the catch turns into 0.
            return Long.parseLong(context.getString(R.string.integrity_cloud_project_number).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public void prepareTokenProvider() {
        long cloudProjectNumber = getCloudProjectNumber();
        if (cloudProjectNumber == 0L) {
            return;
        }
        IntegrityManagerFactory.createStandard(context)
                .prepareIntegrityToken(StandardIntegrityManager.PrepareIntegrityTokenRequest.builder()
                        .setCloudProjectNumber(cloudProjectNumber).build())
                .addOnSuccessListener(provider -> tokenProvider = provider)
                .addOnFailureListener(exception -> {
                    HashMap<String, Object> event = new HashMap<>();
                    event.put("flow_step", "prepare_integrity_token_failure");
                    // An exception with no message is logged as "Unknown", so the event always has
                    // a message entry.
                    event.put("message", exception.getMessage() != null ? exception.getMessage() : "Unknown");
                    event.put("gaid", deviceInfo.gaid());
                    analytics.sendEvent("integrity_event", event);
                });
    }

    public void reportFailure(@NonNull String requestHash, @NonNull String error) {
        HashMap<String, Object> event = new HashMap<>();
        event.put("flow_step", "request_integrity_token_failure");
        event.put("request_hash", requestHash);
        event.put("message", error);
        event.put("gaid", deviceInfo.gaid());
        analytics.sendEvent("integrity_event", event);
    }
}
