/*
 * Wraps a loaded PAGBannerAd as a cached ad. show sets a listener that reports events through the
 * caller's AdEventListener and puts the banner view into the given container. destroy releases the
 * banner, after which isReady and show treat the ad as unavailable.
 */
package app.banner;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;

import app.ads.cache.CachedAd;
import app.ads.cache.CachedAdImpl;

public final class BannerAdSession extends CachedAdImpl {
    public PAGBannerAd bannerAd;

    public BannerAdSession(@NonNull AdSession session, @NonNull AdInfo info, @NonNull PAGBannerAd bannerAd) {
        super(session, info);
        this.bannerAd = bannerAd;
    }

    @Override
    public boolean isReady() {
        // Readiness depends only on the banner reference, which destroy clears.
        return bannerAd != null;
    }

    @Override
    public boolean show(@NonNull FrameLayout screen, @NonNull CachedAd.AdEventListener listener) {
        if (isReady()) {
            bannerAd.setAdInteractionListener(new BannerClickListener(this, listener));
            // Clearing the container first leaves the banner as its only child.
            screen.removeAllViews();
            screen.addView(bannerAd.getBannerView());
            return true;
        }
        return false;
    }

    @Override
    public void destroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }
}
