/*
 * Loads an interstitial through InterstitialAd.load, using the request ScarAdLoader.load builds
 * and the load callback held by an InterstitialViewModel. A failure reported through onFailure
 * becomes a not-loaded error for the same placement request.
 */
package app.scar;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import scar.ads.ErrorHandler;
import scar.ads.ScarNotLoadedError;
import placement.PlacementRequest;
import adcommon.AdFailureListener;

public final class ScarInterstitialLoader extends ScarAdLoader<InterstitialAd> implements AdFailureListener {
    public ScarInterstitialLoader(Context context, QueryInfo queryInfo, PlacementRequest config,
                                  ErrorHandler errorHandler, ScarInterstitialAdHandler handler) {
        super(context, config, queryInfo, errorHandler);
        // Set here because the base load method writes to viewModel when given a callback.
        this.viewModel = new InterstitialViewModel();
    }

    @Override
    public final void onFailure() {
        this.errorHandler.handleError(ScarNotLoadedError.notLoaded(this.adConfig));
    }

    @Override
    public final void startLoad(AdRequest adRequest) {
        InterstitialViewModel vm = (InterstitialViewModel) this.viewModel;
        // The cast relies on the constructor having installed an InterstitialViewModel.
        InterstitialAd.load(this.context, this.adConfig.adUnitId, adRequest, vm.loadCallback);
    }
}
