/*
 * Rewarded load callback with no overrides; ScarRewardedLoader hands it to RewardedAd.load through
 * its view model.
 */
package app.scar;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
}
