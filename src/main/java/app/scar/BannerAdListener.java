/*
 * Banner AdListener that overrides nothing, so every callback keeps the inherited default.
 */
package app.scar;

import com.google.android.gms.ads.AdListener;

public final class BannerAdListener extends AdListener {
}
