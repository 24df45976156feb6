/*
 * Rewarded full-screen content callback with no overrides, leaving inherited defaults in place.
 */
package app.scar;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardedFullScreenCallback extends FullScreenContentCallback {
}
