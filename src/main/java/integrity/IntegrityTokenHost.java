package integrity;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.PrepareIntegrityTokenRequest;
import com.google.android.play.core.integrity.StandardIntegrityManager;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;

import app.events.AdImpressionTracker;
import preferences.store.CommonPreferences;

/**
 * Holds the Play Integrity token provider the page's token requests go through. The provider is
 * prepared for the app's Google Cloud project (the Firebase sender id); each step is logged as an
 * "integrity_event".
 */
public final class IntegrityTokenHost {
    public final Context context;
    public final CommonPreferences deviceInfo;
    public final AdImpressionTracker analytics;
    @Nullable
    public StandardIntegrityManager.StandardIntegrityTokenProvider tokenProvider;

    public IntegrityTokenHost(@NonNull Context context, @NonNull CommonPreferences deviceInfo, @NonNull AdImpressionTracker analytics) {
        this.context = context;
        this.deviceInfo = deviceInfo;
        this.analytics = analytics;
    }

    /** The Google Cloud project number, 0 when none is configured. */
    public final long getCloudProjectNumber() {
        String senderId = FirebaseApp.getApps(context).isEmpty() ? null : FirebaseApp.getInstance().getOptions().getGcmSenderId();
        try {
            return senderId == null ? 0L : Long.parseLong(senderId);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** Prepares the token provider; a failure is logged and the provider stays unset. */
    public final void prepareTokenProvider() {
        long cloudProjectNumber = getCloudProjectNumber();
        if (cloudProjectNumber == 0L) {
            return;
        }
        IntegrityManagerFactory.createStandard(context)
                .prepareIntegrityToken(PrepareIntegrityTokenRequest.builder().setCloudProjectNumber(cloudProjectNumber).build())
                .addOnSuccessListener(provider -> tokenProvider = provider)
                .addOnFailureListener(exception -> {
                    HashMap<String, Object> event = new HashMap<>();
                    event.put("flow_step", "prepare_integrity_token_failure");
                    event.put("message", exception.getMessage() != null ? exception.getMessage() : "Unknown");
                    event.put("gaid", deviceInfo.gaid());
                    analytics.logEvent("integrity_event", event);
                });
    }

    public final void reportFailure(@NonNull String requestHash, @NonNull String error) {
        HashMap<String, Object> event = new HashMap<>();
        event.put("flow_step", "request_integrity_token_failure");
        event.put("request_hash", requestHash);
        event.put("message", error);
        event.put("gaid", deviceInfo.gaid());
        analytics.logEvent("integrity_event", event);
    }

    /** Told when a token for the page cannot be had. */
    public interface IntegrityTokenListener {
        void onTokenFailure(@NonNull String error);
    }
}
