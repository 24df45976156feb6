/*
 * GaidFetcher holds what AdvertisingIdTask needs: a context for Play services, an executor, and
 * the preferences where the ID is stored. The task reads the advertising ID in executeRequest.
 * onSuccess stores it under "gaid" and passes it to the optional listener. onError stores null
 * under the same key and passes null on. Lookup errors are recorded and turned into a null result,
 * not thrown.
 */
package app.profile2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.gallarel.android.api.BuzzBreakException;

import java.io.IOException;

import app.api.ApiAsyncTask;
import app.api.TaskExecutor;
import crashreport.CrashReporter;
import preferences.store.CommonPreferences;

/**
 * Provides fetching and persistence of an {@link AdvertisingIdClient Advertising ID} (GAID).
 */
public final class GaidFetcher {

    public final Context context;
    public final TaskExecutor store;
    public final CommonPreferences tracker;

    /**
     * Optional. Both callbacks check for null before calling it, so it can be set or cleared at
     * any time.
     */
    public AdvertisingIdListener listener;

    public GaidFetcher(@NonNull Context context, @NonNull TaskExecutor store,
                       @NonNull CommonPreferences tracker) {
        this.context = context;
        this.store = store;
        this.tracker = tracker;
    }

    /**
     * Listener invoked with GAID fetching and persistence result.
     */
    public interface AdvertisingIdListener {
        void onGaidResult(@Nullable String gaid);
    }

    /**
     * AsyncTask to fetch the {@link AdvertisingIdClient Advertising ID} (GAID)
     * and save it into a preference store.
     */
    public static final class AdvertisingIdTask extends ApiAsyncTask {

        public final GaidFetcher owner;

        public AdvertisingIdTask(GaidFetcher owner) {
            super(owner.context);
            this.owner = owner;
        }

        @Override
        public final Object executeRequest() throws BuzzBreakException {
            String gaid = null;
            try {
                // This Play services call blocks, so it must run off the main thread.
                gaid = AdvertisingIdClient.getAdvertisingIdInfo(owner.context).getId();
            } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                // These three failures are recorded but not rethrown, so executeRequest then
                // returns null as a normal result.
                CrashReporter.recordException(e);
            }
            return gaid;
        }

        @Override
        public final void onSuccess(@NonNull Object gaid) {
            String result = (String) gaid;
            // Overwrites whatever ID was stored before, even when the value is null.
            owner.tracker.putString("gaid", result);

            if (owner.listener != null) {
                owner.listener.onGaidResult(result);
            }
        }

        @Override
        public final void onError(@NonNull BuzzBreakException exception) {
            // Stores null so that no earlier ID is left behind after a failure.
            owner.tracker.putString("gaid", null);

            if (owner.listener != null) {
                owner.listener.onGaidResult(null);
            }
        }
    }
}
