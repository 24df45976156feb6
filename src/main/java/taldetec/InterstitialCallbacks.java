/*
 * Extends m4_2 to carry the InterstitialLoadCallback that InterstitialAdLoader passes to
 * InterstitialAd.load.
 */
package taldetec;

import com.google.android.gms.internal.measurement.m4_2;

public final class InterstitialCallbacks extends m4_2 {
    public final InterstitialLoadCallback loadCallback = new InterstitialLoadCallback();

    public InterstitialCallbacks() {
        new FullScreenCallback();
    }
}
