package app.scar;

import com.google.android.gms.internal.measurement.m4_2;

/**
 * Holds a SCAR rewarded ad's load, show and reward callbacks.
 */
public final class RewardedViewModel extends m4_2 {
    public final RewardedLoadCallback loadCallback = new RewardedLoadCallback();
    public final RewardedFullScreenCallback fullScreenCallback = new RewardedFullScreenCallback();
    public final RewardListener rewardListener = new RewardListener();
}
