package app.scar;

import com.google.android.gms.internal.measurement.m4_2;

public final class InterstitialViewModel extends m4_2 {
    /**
     * The same instance is passed to every InterstitialAd.load from its loader.
     */
    public final InterstitialLoadCallback loadCallback = new InterstitialLoadCallback();

    public InterstitialViewModel() {
        // The full-screen callback is created here but not kept.
        new InterstitialFullScreenCallback();
    }
}
