/*
 * Requests a Unity ad for the info's unit id and reports success or failure through the inherited
 * listener, passing the session and info back so callers can match the result.
 */
package unity;

import androidx.annotation.NonNull;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import app.ads4.AdRequestState;
import app.unityads.UnityAdAdapter;
import crashreport.CrashReporter;

/**
 * Loads one Unity interstitial ad for the info's unit id.
 */
public final class UnityAdLoader extends AdRequestState {
    public UnityAdLoader(@NonNull AdSession session, @NonNull AdInfo info, @NonNull AdListener2 listener) {
        super(session, info, listener);
    }

    @Override
    public final void load() {
        try {
            if (!UnityAds.isInitialized()) {
                listener.onFailure(session, info, "UnityAds not initialized");
                return;
            }
            UnityAds.load(info.getUnitId(), new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String placementId) {
                    // Callbacks for other placements are ignored, so only a result for this unit
                    // id reaches the listener.
                    if (info.getUnitId().equals(placementId)) {
                        listener.onSuccess(session, info, new UnityAdAdapter(session, info));
                    }
                }

                @Override
                public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                    if (info.getUnitId().equals(placementId)) {
                        // A null SDK message becomes "Unknown" so the listener always receives a
                        // string.
                        listener.onFailure(session, info, message == null ? "Unknown" : message);
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while starting the load land here; each is recorded, then
            // reported as a failure with its message or "Unknown".
            CrashReporter.recordException(e);
            listener.onFailure(session, info, e.getMessage() != null ? e.getMessage() : "Unknown");
        }
    }
}
