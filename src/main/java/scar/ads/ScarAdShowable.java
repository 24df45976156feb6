/*
 * Contract for showing SCAR ads: rewarded and interstitial ads take a context, a placement request
 * and the matching Unity handler, while banners also take a layout, a width, a height and a
 * BannerListener.
 */
package scar.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import placement.PlacementRequest;

public interface ScarAdShowable {
  void showRewarded(Context context, PlacementRequest request, ScarRewardedAdHandler scarRewardedAdHandler);
  void showInterstitial(Context context, PlacementRequest request, ScarInterstitialAdHandler scarInterstitialAdHandler);
  void showBanner(Context context, RelativeLayout layout, PlacementRequest request, int width, int height, BannerListener listener);
}
