/*
 * Loads an interstitial ad for the placement's ad unit, routing the outcome to the load callback
 * held in its InterstitialCallbacks. onFailure reports a not-loaded error for this placement
 * through the error handler.
 */
package taldetec;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import app.ads2.AdRequestFactory;

import scar.ads.ScarNotLoadedError;
import scar.ads.ErrorHandler;

import placement.PlacementRequest;
import adcommon.AdFailureListener;

public final class InterstitialAdLoader extends AdLoader<InterstitialAd> implements AdFailureListener {
    public InterstitialAdLoader(Context context, AdRequestFactory adRequestFactory, PlacementRequest adConfig, ErrorHandler errorHandler, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        super(context, adConfig, adRequestFactory, errorHandler);
        this.callback = new InterstitialCallbacks();
    }

    @Override
    public final void doLoad(AdRequest adRequest) {
        // The cast holds because the constructor sets callback to InterstitialCallbacks; any other
        // callbacks type would throw ClassCastException here.
        InterstitialAd.load(this.context, this.adConfig.adUnitId, adRequest, ((InterstitialCallbacks) this.callback).loadCallback);
    }

    @Override
    public final void onFailure() {
        this.errorHandler.handleError(ScarNotLoadedError.notLoaded(this.adConfig));
    }
}
