// Stand-in for Meta Audience Network (com.facebook.ads): shared part of the full-screen ads. It
// fetches nothing: a load with a bid payload answers success through the listener.
package com.facebook.ads;

abstract class FullScreenAd implements Ad {
    private final String placementId;
    protected AdListener listener;
    private boolean loaded;
    private boolean invalidated;

    FullScreenAd(String placementId) { this.placementId = placementId; }

    public AdLoadConfig.Builder buildLoadAdConfig() { return new AdLoadConfig.Builder(); }

    public void loadAd(AdLoadConfig config) {
        listener = config.listener;
        invalidated = false;
        loaded = config.bid != null && !config.bid.isEmpty();
        if (listener == null) return;
        if (loaded) listener.onAdLoaded(this); else listener.onError(this, AdError.NO_FILL);
    }

    public boolean isAdLoaded() { return loaded; }

    @Override public boolean isAdInvalidated() { return invalidated; }

    @Override public String getPlacementId() { return placementId; }

    @Override public void destroy() {
        loaded = false;
        invalidated = true;
        listener = null;
    }

    /** Shows a loaded ad once; the subclasses report display and close. */
    public boolean show() {
        if (!loaded || invalidated) return false;
        loaded = false;
        invalidated = true;
        if (listener != null) {
            listener.onLoggingImpression(this);
            onShown();
        }
        return true;
    }

    abstract void onShown();
}
