/*
 * Relays Unity Ads show callbacks for one ad to an AdEventListener, passing along the ad's session
 * and info. Each callback acts only when the placement id it receives equals the ad's unit id, so
 * events for other placements are dropped. Show start maps to impression, click to click, failure
 * to show failure and completion to dismiss.
 */
package app.unityads;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import ads2.ShowableAd;

public final class UnityShowListener implements IUnityAdsShowListener {
    public final UnityAdAdapter ad;
    public final ShowableAd.AdEventListener callback;

    public UnityShowListener(UnityAdAdapter ad, ShowableAd.AdEventListener callback) {
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public final void onUnityAdsShowClick(String str) {
        UnityAdAdapter unityAdAdapter = this.ad;
        if (unityAdAdapter.adInfo.getUnitId().equals(str)) {
            this.callback.onClick(unityAdAdapter.session, unityAdAdapter.adInfo);
        }
    }

    @Override
    public final void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
        UnityAdAdapter unityAdAdapter = this.ad;
        if (unityAdAdapter.adInfo.getUnitId().equals(str)) {
            // Only the message string is forwarded; the error enum is not passed on.
            this.callback.onShowFailure(unityAdAdapter.session, unityAdAdapter.adInfo, str2);
        }
    }

    @Override
    public final void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        UnityAdAdapter unityAdAdapter = this.ad;
        if (unityAdAdapter.adInfo.getUnitId().equals(str)) {
            // Dismiss is reported for every completion state, whether the ad was completed or
            // skipped.
            this.callback.onDismiss(unityAdAdapter.session, unityAdAdapter.adInfo);
        }
    }

    @Override
    public final void onUnityAdsShowStart(String str) {
        UnityAdAdapter unityAdAdapter = this.ad;
        if (unityAdAdapter.adInfo.getUnitId().equals(str)) {
            this.callback.onImpression(unityAdAdapter.session, unityAdAdapter.adInfo);
        }
    }
}
