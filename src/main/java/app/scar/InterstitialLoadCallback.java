/*
 * Interstitial load callback with no overrides; InterstitialAd.load receives it through
 * InterstitialViewModel.
 */
package app.scar;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
}
