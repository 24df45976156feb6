/*
 * Adds no overrides, so every full-screen callback keeps the library default.
 */
package taldetec;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardedFullScreenCallback extends FullScreenContentCallback {

}
