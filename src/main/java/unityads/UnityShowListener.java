/*
 * Turns Unity Ads show callbacks into AdShowListener events for one controller: start becomes an
 * impression, click a click, failure a show failure with its message, and completion a dismiss.
 */
package unityads;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.adbase.AdController;


public final class UnityShowListener implements IUnityAdsShowListener {
  public final AdResult adShow;
  public final AdController.AdShowListener callback;

  public UnityShowListener(AdResult adShow, AdController.AdShowListener callback) {
    this.adShow = adShow;
    this.callback = callback;
  }

  @Override
  public final void onUnityAdsShowStart(String placementId) {
    // Events for any placement id other than this ad's unit id are ignored, so the listener reacts
    // only to its own ad.
    if (adShow.info.getUnitId().equals(placementId)) {
      callback.onAdImpression(adShow.session, adShow.info);
    }
  }

  @Override
  public final void onUnityAdsShowClick(String placementId) {
    if (adShow.info.getUnitId().equals(placementId)) {
      callback.onAdClick(adShow.session, adShow.info);
    }
  }

  @Override
  public final void onUnityAdsShowFailure(String placementId,
      UnityAds.UnityAdsShowError error, String message) {
    if (adShow.info.getUnitId().equals(placementId)) {
      callback.onAdShowFailure(adShow.session, adShow.info, message);
    }
  }

  @Override
  public final void onUnityAdsShowComplete(String placementId,
      UnityAds.UnityAdsShowCompletionState state) {
    if (adShow.info.getUnitId().equals(placementId)) {
      // Reported as a dismiss whatever the completion state.
      callback.onAdDismiss(adShow.session, adShow.info);
    }
  }
}
