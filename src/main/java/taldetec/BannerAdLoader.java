/*
 * Loads a banner into a given layout: the constructor creates the AdView and its callbacks, and
 * doLoad attaches the view, sets its size, unit id and listener, then requests the ad.
 */
package taldetec;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads2.AdRequestFactory;

import scar.ads.BannerListener;
import scar.ads.ErrorHandler;

import placement.PlacementRequest;

public final class BannerAdLoader extends AdLoader<AdView> {
    public RelativeLayout adContainer;
    public AdView adView;
    public int adWidth;
    public int adHeight;

    public BannerAdLoader(Context context,
                          RelativeLayout adContainer,
                          AdRequestFactory requestFactory, PlacementRequest adConfig,
                          int width, int height,
                          ErrorHandler errorHandler, BannerListener adErrorPolicy
    ) {
        super(context, adConfig, requestFactory, errorHandler);
        this.adContainer = adContainer;
        this.adWidth = width;
        this.adHeight = height;
        this.adView = new AdView(this.context);
        this.callback = new BannerCallbacks();
    }

    @Override
    public final void doLoad(AdRequest adRequest) {
        // With a null container nothing loads and no error reaches the handler.
        if (adContainer != null && adView != null) {
            // addView throws if the view already has a parent, so each loader should run doLoad
            // only once.
            adContainer.addView(adView);
            // Size and ad unit id are set before loadAd because the ads SDK needs both before
            // loading and accepts each only once.
            adView.setAdSize(new AdSize(adWidth, adHeight));
            adView.setAdUnitId(adConfig.adUnitId);
            adView.setAdListener(((BannerCallbacks) callback).adListener);
            adView.loadAd(adRequest);
        }
    }
}
