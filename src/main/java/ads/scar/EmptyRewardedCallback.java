/*
 * An AdEventListener with no body, passed by RewardedLoadTask as its load callback.
 */
package ads.scar;

import adcommon.AdEventListener;

public final class EmptyRewardedCallback implements AdEventListener {
}
