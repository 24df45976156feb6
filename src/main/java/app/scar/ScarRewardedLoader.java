/*
 * Loads a rewarded ad through RewardedAd.load, using the request ScarAdLoader.load builds and the
 * load callback of a RewardedViewModel. A failure reported through onFailure becomes a not-loaded
 * error for the same placement request.
 */
package app.scar;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import scar.ads.ErrorHandler;
import scar.ads.ScarNotLoadedError;
import placement.PlacementRequest;
import adcommon.AdFailureListener;

public final class ScarRewardedLoader extends ScarAdLoader<RewardedAd> implements AdFailureListener {
    public ScarRewardedLoader(Context context, QueryInfo queryInfo, PlacementRequest config,
                              ErrorHandler errorHandler, ScarRewardedAdHandler handler) {
        super(context, config, queryInfo, errorHandler);
        // Set here because the base load method writes to viewModel when given a callback.
        this.viewModel = new RewardedViewModel();
    }

    @Override
    public final void onFailure() {
        this.errorHandler.handleError(ScarNotLoadedError.notLoaded(this.adConfig));
    }

    @Override
    public final void startLoad(AdRequest adRequest) {
        RewardedViewModel vm = (RewardedViewModel) this.viewModel;
        // The cast relies on the constructor having installed a RewardedViewModel.
        RewardedAd.load(this.context, this.adConfig.adUnitId, adRequest, vm.loadCallback);
    }
}
