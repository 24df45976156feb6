/*
 * Presents SCAR banner, rewarded and interstitial ads on top of BaseScarPresenter. The constructor
 * builds one QueryInfoStore and wraps it in a QueryInfoProvider stored in the inherited config, so
 * the provider and the show methods share the same store. Each show method reads the query info
 * for the request's placementId from that store. It builds a loader from that query info and the
 * inherited callback. It then passes a Runnable wrapping the loader to TaskRunner.execute rather
 * than loading inside the show method.
 */
package ads.scar;

import android.content.Context;
import android.widget.RelativeLayout;

import app.callbacks.QueryInfoStore;
import app.scar.ScarBannerLoader;
import app.scar.ScarInterstitialLoader;
import app.scar.ScarRewardedLoader;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import kotlin.reflect.TaskRunner;

import scar.ads.BannerListener;
import scar.ads.BaseScarPresenter;
import scar.ads.ErrorHandler;
import scar.ads.ScarError;
import placement.PlacementRequest;
import scar.query.QueryInfoProvider;

public final class ScarAdapter extends BaseScarPresenter {
  /**
   * Read by placement id in every show method; the same instance is given to the QueryInfoProvider
   * in the constructor.
   */
  public QueryInfoStore queryInfoStore;

  public ScarAdapter(ErrorHandler<ScarError> errorHandler) {
    super(errorHandler);
    this.queryInfoStore = new QueryInfoStore();
    this.config = new QueryInfoProvider(this.queryInfoStore);
  }

  @Override
  public final void showBanner(
      Context context,
      RelativeLayout parent,
      PlacementRequest adInfo,
      int repeatTime,
      int maxTry,
      BannerListener listener
  ) {
    // The stored value is cast to QueryInfo, and repeatTime and maxTry reach the loader unchanged
    // together with the inherited callback.
    ScarBannerLoader loader = new ScarBannerLoader(
        context,
        (QueryInfo) this.queryInfoStore.getQueryInfo(adInfo.placementId),
        parent,
        adInfo,
        repeatTime,
        maxTry,
        this.callback,
        listener
    );
    TaskRunner.execute(new ShowTask(loader));
  }

  @Override
  public final void showRewarded(Context context, PlacementRequest adInfo, ScarRewardedAdHandler handler) {
    // Same flow as showBanner, but the loader receives the rewarded handler in place of a
    // BannerListener.
    ScarRewardedLoader loader = new ScarRewardedLoader(
        context,
        (QueryInfo) this.queryInfoStore.getQueryInfo(adInfo.placementId),
        adInfo,
        this.callback,
        handler
    );
    TaskRunner.execute(new RewardedLoadTask(loader));
  }

  @Override
  public final void showInterstitial(Context context, PlacementRequest adInfo, ScarInterstitialAdHandler handler) {
    // Mirrors showRewarded with the interstitial loader, handler and task.
    ScarInterstitialLoader loader = new ScarInterstitialLoader(
        context,
        (QueryInfo) this.queryInfoStore.getQueryInfo(adInfo.placementId),
        adInfo,
        this.callback,
        handler
    );
    TaskRunner.execute(new InterstitialLoadTask(loader));
  }
}
