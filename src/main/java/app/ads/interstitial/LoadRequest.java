package app.ads.interstitial;

import android.app.Activity;

// Carries the state required to reload an ad after resolving new configuration from the client API.
public final class LoadRequest implements InterstitialAdManager.Host {
    public final InterstitialAdManager manager;
    public final String requestId;
    public final Activity activity;

    public LoadRequest(InterstitialAdManager manager, String requestId, Activity activity) {
        this.manager = manager;
        this.requestId = requestId;
        this.activity = activity;
    }
}
