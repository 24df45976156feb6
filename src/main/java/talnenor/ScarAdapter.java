/*
 * Builds banner, rewarded and interstitial loaders for the SCAR presenter. Each show method
 * combines the caller's context and placement with the shared factory and the inherited callback,
 * wraps the loader in a Runnable and posts it through a new main-looper Handler, so the call
 * returns before loading starts.
 */
package talnenor;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import app.ads2.AdRequestFactory;

import taldetec.BannerAdLoader;
import taldetec.InterstitialAdLoader;
import taldetec.RewardedAdLoader;

import android.os.Handler;
import android.os.Looper;

import requestconfig.RequestConfig;

import scar.ads.BannerListener;
import scar.ads.BaseScarPresenter;
import scar.ads.ErrorHandler;
import scar.ads.ScarError;

import placement.PlacementRequest;

import ib.AdConfig;

/**
 * Every ad type is built from the single AdRequestFactory made for this game id. Each load is
 * posted to the main looper as a Runnable instead of running inline.
 */
public final class ScarAdapter extends BaseScarPresenter {
  /**
   * Shared by every loader this adapter builds and by the request config made in the constructor.
   */
  public AdRequestFactory scarBridge;

  public ScarAdapter(ErrorHandler<ScarError> errorHandler, String gameId) {
    super(errorHandler);
    // Assigned before config is built because RequestConfig wraps this same factory instance.
    this.scarBridge = new AdRequestFactory(new AdConfig(gameId));
    this.config = new RequestConfig(scarBridge);
  }

  @Override
  public final void showBanner(Context context, RelativeLayout layout,
                              PlacementRequest adUnit, int adSize, int adHeight, BannerListener listener) {
    BannerAdLoader bannerLoader = new BannerAdLoader(context, layout,
      scarBridge, adUnit, adSize, adHeight, callback, listener);
    // Posting defers loading to a later main-thread turn, even when showBanner is already called
    // on the main thread.
    new Handler(Looper.getMainLooper()).post(new BannerLoadRunnable(bannerLoader));
  }

  @Override
  public final void showRewarded(Context context, PlacementRequest adUnit,
                                ScarRewardedAdHandler adHandler) {
    RewardedAdLoader rewardedLoader = new RewardedAdLoader(context,
      scarBridge, adUnit, callback, adHandler);
    new Handler(Looper.getMainLooper()).post(new RewardedLoader(rewardedLoader));
  }

  @Override
  public final void showInterstitial(Context context, PlacementRequest adUnit,
                                    ScarInterstitialAdHandler adHandler) {
    InterstitialAdLoader interstitialLoader = new InterstitialAdLoader(context,
      scarBridge, adUnit, callback, adHandler);
    new Handler(Looper.getMainLooper()).post(new InterstitialLoader(interstitialLoader));
  }

  public static final class BannerLoadRunnable implements Runnable {
    public final BannerAdLoader bannerLoader;

    public BannerLoadRunnable(BannerAdLoader bannerLoader) {
      this.bannerLoader = bannerLoader;
    }

    @Override
    public final void run() {
      // Passes null as the load listener; the BannerListener from showBanner already went to the
      // loader's constructor.
      bannerLoader.load(null);
    }
  }
}
