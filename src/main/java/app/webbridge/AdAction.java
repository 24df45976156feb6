/*
 * Bridges ad requests from the web page to the hosting web view fragment, with the action code
 * choosing both the parameters read and the work done. Code 0 records the request in the
 * fragment's shared banner state and asks the banner controller to show a banner. Every other code
 * looks up an offer wall keyed by the first parameter and shows it. Each branch does nothing when
 * the fragment has no activity.
 */
package app.webbridge;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import app.ads.AdManager;
import app.offerwall.OfferWall;

import com.gallarel.android.ui.web.WheelWebViewFragment;

import web.callbacks.WheelWebViewState;

public final class AdAction extends WebAction {
  public final int action;
  public final ActionTarget fragment;
  public final String primaryParam;
  public final String secondaryParam;

  public AdAction(Context context, Uri data, ActionTarget fragment, int action) {
    super(context);
    this.action = action;
    // Code 1 reads platform and unit_id. Every other code, including the banner code 0, reads
    // placement and extra.
    if (action != 1) {
      this.fragment = fragment;
      primaryParam = data.getQueryParameter("placement");
      secondaryParam = data.getQueryParameter("extra");
      return;
    }
    this.fragment = fragment;
    primaryParam = data.getQueryParameter("platform");
    secondaryParam = data.getQueryParameter("unit_id");
  }

  @Override
  public void run() {
    switch (action) {
      case 0: {
        WheelWebViewFragment fragment = (WheelWebViewFragment) this.fragment;
        if (fragment.getActivity() != null) {
          // The state is written before the show call, storing the placement as sessionId and the
          // extra as adUnitId. DestroyAdAction later resets these same fields.
          WheelWebViewState bannerState = fragment.state;
          bannerState.bannerRequested = true;
          bannerState.sessionId = primaryParam;
          bannerState.adUnitId = secondaryParam;
          fragment.bannerController.showBanner(fragment.getActivity(), fragment.bannerAdContainer, primaryParam,
              new WheelWebViewFragment.BannerAdCallback(fragment), secondaryParam);
        }
        return;
      }
      default: {
        WheelWebViewFragment fragment = (WheelWebViewFragment) this.fragment;
        if (fragment.getActivity() != null) {
          AdManager adManager = fragment.adManager;
          Activity activity = fragment.getActivity();
          // A destroyed activity cannot host the offer wall, so the request is dropped. A key that
          // find does not match also leads to nothing being shown.
          if (!activity.isDestroyed()) {
            OfferWall offerWall = adManager.offerWalls.find(primaryParam);
            if (offerWall != null) {
              offerWall.showOfferWall(activity);
            }
          }
        }
        return;
      }
    }
  }
}
