/*
 * Tears down the banner the page asked for. It clears the fragment's banner request state, marks
 * the controller's current session idle, and empties the banner container if its view is still
 * referenced. It then destroys and drops the cached ad. Nothing happens when the fragment has no
 * activity.
 */
package app.webbridge;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.ads.banner.BannerController;
import app.ads.cache.CachedAd;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.ui.web.WheelWebViewFragment;

import java.lang.ref.Reference;

import web.callbacks.WheelWebViewState;

public final class DestroyAdAction extends WebAction {
  public final ActionTarget fragment;

  public DestroyAdAction(@NonNull Context context, @NonNull Uri data, @NonNull ActionTarget fragment) {
    super(context);
    this.fragment = fragment;
  }

  @Override
  public void run() {
    WheelWebViewFragment fragment = (WheelWebViewFragment) this.fragment;
    if (fragment.getActivity() != null) {
      WheelWebViewState bannerState = fragment.state;
      // Resetting these fields undoes what AdAction code 0 recorded, so the state no longer claims
      // a requested banner.
      bannerState.bannerRequested = false;
      bannerState.sessionId = null;
      bannerState.adUnitId = null;
      BannerController bannerController = fragment.bannerController;
      if (bannerController != null) {
        AdSession session = bannerController.currentSession;
        if (session != null) {
          session.status = AdSession.AdStatus.IDLE;
        }
        Reference containerRef = bannerController.bannerContainer;
        // The container is held by reference and may have been cleared, so both the reference and
        // its target are checked before views are removed.
        if (containerRef != null && containerRef.get() != null) {
          bannerController.bannerContainer.get().removeAllViews();
        }
      }
      CachedAd bannerAd = fragment.cachedAd;
      if (bannerAd != null) {
        bannerAd.destroy();
        // Nulling the field makes CheckBannerAdAction report false afterwards.
        fragment.cachedAd = null;
      }
    }
  }
}
