/*
 * Loads a rewarded ad for the placement's ad unit, routing the outcome to the load callback held
 * in its RewardedCallbacks. onFailure reports a not-loaded error for this placement through the
 * error handler.
 */
package taldetec;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import app.ads2.AdRequestFactory;

import scar.ads.ScarNotLoadedError;
import scar.ads.ErrorHandler;

import placement.PlacementRequest;
import adcommon.AdFailureListener;

public final class RewardedAdLoader extends AdLoader<RewardedAd> implements AdFailureListener {
    public RewardedAdLoader(Context context, AdRequestFactory adRequestFactory, PlacementRequest adConfig, ErrorHandler errorHandler, ScarRewardedAdHandler scarRewardedAdHandler) {
        super(context, adConfig, adRequestFactory, errorHandler);
        this.callback = new RewardedCallbacks();
    }

    @Override
    public final void doLoad(AdRequest adRequest) {
        // The cast holds because the constructor sets callback to RewardedCallbacks; any other
        // callbacks type would throw ClassCastException here.
        RewardedAd.load(this.context, this.adConfig.adUnitId, adRequest, ((RewardedCallbacks) this.callback).loadCallback);
    }

    @Override
    public final void onFailure() {
        this.errorHandler.handleError(ScarNotLoadedError.notLoaded(this.adConfig));
    }
}
