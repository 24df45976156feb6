/*
 * Forwards Unity Ads load outcomes to the owning loader's listener, but only for the placement
 * that loader requested.
 */
package app.ads.unity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import unityads.AdResult;

public final class AdLoadListener implements IUnityAdsLoadListener {
    public final UnityAdLoader loader;

    public AdLoadListener(UnityAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        // Events whose placement id differs from the loader's unit id are ignored, so one listener
        // never reports another loader's ad.
        if (loader.info.getUnitId().equals(placementId)) {
            loader.listener.onAdReady(loader.session, loader.info, new AdResult(loader.session, loader.info));
        }
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        if (loader.info.getUnitId().equals(placementId)) {
            // A null SDK message is reported as "Unknown".
            loader.listener.onAdFailed(
                    loader.session,
                    (message == null ? "Unknown" : message), loader.info);
        }
    }
}
