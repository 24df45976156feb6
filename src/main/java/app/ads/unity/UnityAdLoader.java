/*
 * Starts a Unity Ads load for one ad unit, and reports failure at once when the SDK is not
 * initialized or throws; success and SDK load errors arrive later through AdLoadListener.
 */
package app.ads.unity;

import androidx.annotation.NonNull;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;
import com.unity3d.ads.UnityAds;

import ads.AdLoader;
import ads.BaseAdLoader;

import crashreport.CrashReporter;

public final class UnityAdLoader extends BaseAdLoader {

    public UnityAdLoader(@NonNull AdSession session,
                         @NonNull AdInfo info,
                         @NonNull AdLoader.AdLoadListener listener) {
        super(session, info, listener);
    }

    @Override
    public final void load() {
        try {
            // No load is attempted before initialization, so the listener gets an immediate
            // failure.
            if (!UnityAds.isInitialized()) {
                listener.onAdFailed(session, "UnityAds not initialized", info);
                return;
            }
            UnityAds.load(info.getUnitId(), new app.ads.unity.AdLoadListener(this));
        } catch (Exception e) {
            // Exceptions are recorded and turned into a failure, so the caller still gets a
            // callback.
            CrashReporter.recordException(e);
            listener.onAdFailed(
                    session, e.getMessage() != null ? e.getMessage() : "Unknown", info);
        }
    }
}
