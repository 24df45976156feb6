/*
 * Base for ad loaders: load builds an AdRequest from the placement's ad string, attaches the
 * caller's listener to the subclass's callbacks object, then passes the request to doLoad.
 */
package taldetec;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.measurement.m4_2;

import app.ads2.AdRequestFactory;

import scar.ads.ErrorHandler;

import placement.PlacementRequest;

import adcommon.AdEventListener;

public abstract class AdLoader<T> {
    // Callbacks set by each subclass; the listener given to load() is stored in it
    public m4_2 callback;
    public Context context;
    public PlacementRequest adConfig;
    public AdRequestFactory requestFactory;
    public ErrorHandler errorHandler;

    public AdLoader(Context context, PlacementRequest adConfig, AdRequestFactory requestFactory, ErrorHandler errorHandler) {
        this.context = context;
        this.adConfig = adConfig;
        this.requestFactory = requestFactory;
        this.errorHandler = errorHandler;
    }

    public abstract void doLoad(AdRequest adRequest);

    public final void load(AdEventListener listener) {
        AdRequest request = requestFactory.buildRequestWithAdString(this.adConfig.adString);

        // A null listener leaves any earlier listener in place; callback must already be set by
        // the subclass constructor, as every loader here does.
        if (listener != null) {
            this.callback.a = listener;
        }

        this.doLoad(request);
    }
}
