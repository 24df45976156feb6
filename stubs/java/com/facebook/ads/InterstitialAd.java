// Stand-in for Meta Audience Network (com.facebook.ads): interstitial ad.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd {
    public InterstitialAd(Context context, String placementId) { super(placementId); }

    /**
     * Reports display and dismissal at once with no screen shown, where the real ad dismisses only
     * when the user closes it.
     */
    @Override void onShown() {
        if (listener instanceof InterstitialAdListener) {
            ((InterstitialAdListener) listener).onInterstitialDisplayed(this);
            ((InterstitialAdListener) listener).onInterstitialDismissed(this);
        }
    }
}
