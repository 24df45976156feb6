/*
 * Records ad impressions and other analytics events. trackAdImpression logs an ad_impression event
 * to Firebase Analytics and then sends the same parameters, plus three more, as an internal event.
 * sendEvent and logEvent run each internal event as a SendEventTask on the executor held by the
 * ExecutorHolder, passing its apiClient as the task argument.
 */
package app.events;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gallarel.android.api.BuzzBreakException;
import com.gallarel.android.models.AdInfo;

import app.api.ApiAsyncTask;
import app.api.ExecutorHolder;
import app.api.EventLogRequest;
import app.util.DeviceUtils2;

import crashreport.CrashReporter;

import preferences.store.TimestampStore;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

/**
 * Tracks ad view impressions and sends relevant APIs
 */
public final class AdImpressionTracker {
    @NonNull public final Context context;
    @NonNull public final TimestampStore eventSink;
    @NonNull public final ExecutorHolder executorConfig;
    public AdImpressionTracker(@NonNull final Context context, @NonNull final TimestampStore eventSink, @NonNull final ExecutorHolder executorConfig) {
        this.context = context;
        this.eventSink = eventSink;
        this.executorConfig = executorConfig;
    }

    /**
     * A full executor throws RejectedExecutionException here; it is recorded with CrashReporter
     * and not rethrown, so the event is dropped and the caller carries on.
     */
    public final void sendEvent(@NonNull final String eventName, @Nullable final Map<String, Object> params) {
        final AsyncTask<Object, Void, Boolean> task = new SendEventTask(context, eventName, params, null);
        try {
            task.executeOnExecutor(executorConfig.executor, executorConfig.apiClient);
        } catch (RejectedExecutionException e) {
            CrashReporter.recordException(e);
        }
    }

    /**
     * Delegates straight to sendEvent with no change to the name or params.
     */
    public final void logEvent(@NonNull final String eventName, @Nullable final Map<String, Object> params) {
        sendEvent(eventName, params);
    }

    public final void trackAdImpression(@NonNull final String placement, @NonNull final String networkName, @NonNull final String adUnitId,
                                        final int revenuePrecision, @NonNull final AdInfo info, final double revenue) {
        // Firebase
        final HashMap<String, Object> params = new HashMap<>();
        // Only the platform and unit id come from info; networkName is stored under ad_format, the
        // currency is fixed to USD and revenue is boxed as a Double under value.
        params.put("ad_platform", info.getPlatform());
        params.put("ad_format", networkName);
        params.put("ad_unit_name", info.getUnitId());
        params.put("currency", "USD");
        params.put("value", revenue);
        final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent("ad_impression", DeviceUtils2.toBundle(params));
        // Internal analytics
        params.put("placement", placement);
        params.put("ad_session_id", adUnitId);
        params.put("ad_info_index", revenuePrecision);
        // The map sent here holds the five Firebase keys plus placement, ad_session_id (filled
        // from adUnitId) and ad_info_index (filled from revenuePrecision).
        sendEvent("firebase_ad_impression", params);
    }

    /**
     * Async task that sends one named event; executeRequest builds an EventLogRequest from the
     * inherited apiClient, the event name and the params map, and returns what its execute call
     * returns.
     */
    public static final class SendEventTask extends ApiAsyncTask {
        @NonNull public final String eventName;
        public final Map<String, Object> params;

        public SendEventTask(final Context context, final String eventName, final Map params, final Object callback) {
            super(context);
            this.eventName = eventName;
            this.params = params;
        }

        @Override
        public final void onError(@NonNull final BuzzBreakException e) {

        }

        @Override
        public final Object executeRequest() throws BuzzBreakException {
            return new EventLogRequest(apiClient, eventName, params).execute();
        }

        @Override
        public final void onSuccess(@NonNull final Object result) {
            final Boolean ok = (Boolean) result;
        }
    }
}
