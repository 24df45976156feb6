/*
 * Unity Ads initialization listener whose success and failure callbacks both do nothing, so the
 * outcome and error message are dropped.
 */
package ads.unity;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class InitListener implements IUnityAdsInitializationListener {
  @Override
  public final void onInitializationComplete() {
    // do nothing
  }

  @Override
  public final void onInitializationFailed(
      UnityAds.UnityAdsInitializationError error, String message) {
    // do nothing
  }
}
