/*
 * Passes banner show and click callbacks on to an AdEventListener, tagging each with the session
 * and info of the BannerAdSession it was created for; dismissal is not reported.
 */
package app.banner;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;

import app.ads.cache.CachedAd;

public final class BannerClickListener implements PAGBannerAdInteractionListener {
    public final BannerAdSession banner;
    public final CachedAd.AdEventListener listener;

    @Override
    public void onAdShowed() {
        // Each show callback reports one impression.
        listener.onImpression(banner.session, banner.info);
    }

    @Override
    public void onAdClicked() {
        listener.onClick(banner.session, banner.info);
    }

    @Override
    public void onAdDismissed() {
    }

    public BannerClickListener(BannerAdSession banner, CachedAd.AdEventListener listener) {
        this.banner = banner;
        this.listener = listener;
    }
}
