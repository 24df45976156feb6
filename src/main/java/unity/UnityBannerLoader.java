/*
 * Creates a 320x50 Unity BannerView for the info's unit id, wraps it in a UnityBanner, and reports
 * load results to the callback. The wrapper is what the callback receives and what later goes into
 * a container. Clicks are forwarded only after show has given the banner a listener. Destroy
 * releases the view, so the banner stops being ready and later shows return false.
 */
package unity;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.gallarel.android.ad.base.AdSession;
import com.gallarel.android.models.AdInfo;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import adshow.AdLoadHost;
import adshow.AdLoaderBase;
import app.ads.cache.CachedAdImpl;

/**
 * Loads one Unity 320x50 banner for the info's unit id.
 */
public final class UnityBannerLoader extends AdLoaderBase {
    public UnityBannerLoader(@NonNull AdSession session, @NonNull AdInfo info, @NonNull AdLoadHost.AdLoadListener callback) {
        super(session, info, callback);
    }

    @Override
    public final void show(@NonNull Context context) {
        // The context must be an Activity; any other context makes this cast throw.
        BannerView bannerView = new BannerView((Activity) context, info.getUnitId(), new UnityBannerSize(320, 50));
        // Built before the listener so the callbacks can refer to it.
        UnityBanner banner = new UnityBanner(session, info, bannerView);
        bannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView view) {
                callback.onLoaded(session, info, banner);
            }

            @Override
            public void onBannerClick(BannerView view) {
                // Clicks that arrive before show are dropped because no listener is set yet.
                if (banner.listener != null) {
                    banner.listener.onClick(banner.session, banner.info);
                }
            }

            @Override
            public void onBannerFailedToLoad(BannerView view, BannerErrorInfo errorInfo) {
                callback.onFailed(session, info, errorInfo.errorMessage);
            }

            @Override
            public void onBannerLeftApplication(BannerView view) {
            }
        });
        // Started last, once the listener is in place.
        bannerView.load();
    }

    /**
     * A loaded Unity banner; it counts an impression when it is put into the container.
     */
    public static final class UnityBanner extends CachedAdImpl {
        public BannerView bannerView;
        public AdEventListener listener;

        public UnityBanner(@NonNull AdSession session, @NonNull AdInfo info, @NonNull BannerView bannerView) {
            super(session, info);
            this.bannerView = bannerView;
        }

        @Override
        public boolean isReady() {
            return bannerView != null;
        }

        /**
         * Returns false after destroy. Otherwise it replaces whatever the container held with the
         * banner view and reports an impression on each successful show.
         */
        @Override
        public boolean show(@NonNull FrameLayout container, @NonNull AdEventListener listener) {
            if (!isReady()) {
                return false;
            }
            this.listener = listener;
            container.removeAllViews();
            container.addView(bannerView);
            listener.onImpression(session, info);
            return true;
        }

        @Override
        public void destroy() {
            // A second call does nothing because the view is already null.
            if (bannerView != null) {
                bannerView.destroy();
                bannerView = null;
            }
        }
    }
}
