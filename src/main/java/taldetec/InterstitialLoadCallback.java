/*
 * Adds no overrides, so each interstitial load callback keeps the library default.
 */
package taldetec;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

}
