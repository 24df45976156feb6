/*
 * Adds no overrides, so each rewarded load callback keeps the library default.
 */
package taldetec;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {

}
