package taldetec;

import com.google.android.gms.internal.measurement.m4_2;

/**
 * Holds the load callback passed to RewardedAd.load.
 */
public final class RewardedCallbacks extends m4_2 {
    public final RewardedLoadCallback loadCallback = new RewardedLoadCallback();
}
