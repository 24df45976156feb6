// Stand-in for Meta Audience Network (com.facebook.ads): banner view. It fetches nothing: a load
// with a bid payload answers success and an impression through the listener.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private boolean invalidated;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public AdLoadConfig.Builder buildLoadAdConfig() { return new AdLoadConfig.Builder(); }

    public void loadAd(AdLoadConfig config) {
        if (config.listener == null) return;
        if (config.bid == null || config.bid.isEmpty()) {
            config.listener.onError(this, AdError.NO_FILL);
        } else {
            config.listener.onAdLoaded(this);
            config.listener.onLoggingImpression(this);
        }
    }

    @Override public String getPlacementId() { return placementId; }

    @Override public boolean isAdInvalidated() { return invalidated; }

    @Override public void destroy() {
        invalidated = true;
        removeAllViews();
    }
}
