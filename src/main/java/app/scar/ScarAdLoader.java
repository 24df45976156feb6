/*
 * Base for loaders that turn a placement request plus query info into a Google Mobile Ads
 * AdRequest. load builds the request from the query info and the config's ad string, then hands it
 * to the subclass's startLoad. When query info is missing it reports an error instead and nothing
 * loads. Subclasses set viewModel in their constructors, since load writes to it.
 */
package app.scar;

import android.content.Context;

import com.google.android.gms.internal.measurement.m4_2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.GMAEvent;

import scar.ads.ErrorHandler;
import scar.ads.ScarNotLoadedError;
import adcommon.AdEventListener;
import placement.PlacementRequest;

public abstract class ScarAdLoader<T> {

    public Context context;
    public ErrorHandler errorHandler;
    public PlacementRequest adConfig;
    public QueryInfo queryInfo;
    /**
     * Assigned by each subclass constructor, not here, so it is null until the subclass sets it.
     */
    public m4_2 viewModel;

    public ScarAdLoader(
            Context context,
            PlacementRequest config,
            QueryInfo queryInfo,
            ErrorHandler errorHandler) {
        this.context = context;
        this.adConfig = config;
        this.queryInfo = queryInfo;
        this.errorHandler = errorHandler;
    }

    public abstract void startLoad(AdRequest adRequest);

    public final void load(AdEventListener callback) {
        if (this.queryInfo != null) {
            AdInfo adInfo = new AdInfo(this.queryInfo, this.adConfig.adString);
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.setAdInfo(adInfo);
            AdRequest build = builder.build();
            // A null callback leaves whatever the view model already held in place.
            if (callback != null) {
                this.viewModel.a = callback;
            }
            startLoad(build);
            return;
        }
        ErrorHandler errorHandler = this.errorHandler;
        PlacementRequest config = this.adConfig;
        // For placement id p1 the message reads "Missing queryInfoMetadata for ad p1", and the
        // error also carries the placement id and request id.
        String adNotLoadedError = "Missing queryInfoMetadata for ad %s";
        String format = String.format(adNotLoadedError, config.placementId);
        Object[] objArr = {config.placementId, config.requestId, format};
        ScarNotLoadedError scarNotLoadedError = new ScarNotLoadedError(
                GMAEvent.QUERY_NOT_FOUND_ERROR, format, objArr);
        errorHandler.handleError(scarNotLoadedError);
    }
}
