// Stand-in for Unity Ads' load operation state (com.unity3d.services.ads.operation.load.LoadOperationState):
// the placement being loaded and the app's listener, told on the main thread when the load fails.
package com.unity3d.services.ads.operation.load;

import android.os.Handler;
import android.os.Looper;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public class LoadOperationState {
    public final String placementId;
    public final IUnityAdsLoadListener listener;

    public LoadOperationState(String placementId, IUnityAdsLoadListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void onUnityAdsFailedToLoad(UnityAds.UnityAdsLoadError error, String message) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onUnityAdsFailedToLoad(placementId, error, message));
        }
    }
}
