/*
 * Loads a Google Mobile Ads banner into a given RelativeLayout at a fixed size. The AdView and its
 * BannerViewModel are created in the constructor. startLoad then attaches the view, sizes and
 * configures it, and starts the request built by ScarAdLoader.load.
 */
package app.scar;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.query.QueryInfo;

import scar.ads.BannerListener;
import scar.ads.ErrorHandler;
import placement.PlacementRequest;

public final class ScarBannerLoader extends ScarAdLoader<AdView> {
    public int width;
    public int height;
    public RelativeLayout container;
    public AdView adView;

    public ScarBannerLoader(Context context, QueryInfo queryInfo, RelativeLayout bannerContainer, PlacementRequest config,
                            int bannerWidth, int bannerHeight, ErrorHandler errorHandler, BannerListener bannerAdHandler) {
        super(context, config, queryInfo, errorHandler);
        this.container = bannerContainer;
        this.width = bannerWidth;
        this.height = bannerHeight;
        // Uses the context the superclass constructor has just stored.
        this.adView = new AdView(this.context);
        this.viewModel = new BannerViewModel();
    }

    @Override
    public final void startLoad(AdRequest adRequest) {
        // With a null container nothing is added or loaded, and no error is reported.
        if (this.container != null && this.adView != null) {
            this.container.addView(this.adView);
            // AdSize takes width and height in density-independent pixels; the ad unit id has to
            // be set before loadAd runs.
            this.adView.setAdSize(new AdSize(width, height));
            this.adView.setAdUnitId(this.adConfig.adUnitId);
            this.adView.setAdListener(((BannerViewModel) this.viewModel).listener);
            this.adView.loadAd(adRequest);
        }
    }
}
