package app.scar;

import androidx.lifecycle.v_2;

public final class InterstitialViewModel extends v_2 {
    /**
     * The same instance is passed to every InterstitialAd.load from its loader.
     */
    public final InterstitialLoadCallback loadCallback = new InterstitialLoadCallback();

    public InterstitialViewModel() {
        super((androidx.activity.g_2) null);
        // The full-screen callback is created here but not kept.
        new InterstitialFullScreenCallback();
    }
}
