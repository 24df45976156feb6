package scar.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import scar.core.ScarAdConfig;

/**
 * One show entry point per ad format. The handler or listener passed in receives that format's
 * events.
 */
public interface ScarAdShowable {
  void showRewarded(Context context, ScarAdConfig request, ScarRewardedAdHandler scarRewardedAdHandler);
  void showInterstitial(Context context, ScarAdConfig request, ScarInterstitialAdHandler scarInterstitialAdHandler);
  void showBanner(Context context, RelativeLayout layout, ScarAdConfig request, int width, int height, BannerListener listener);
}
