/*
 * Offer wall contract: a string key, loading from a context and profile, readiness checks, refresh
 * and release, and opening from an Activity in general, by OfferWallKey or at a URL.
 */
package app.offerwall;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.gallarel.android.models.OfferWallKey;

import app.profile.ProfileBase;

public interface OfferWall {
    @NonNull
    String getKey();
    void load(@NonNull Context context, @NonNull ProfileBase profileBase);
    boolean isReady(@NonNull Context context);
    void refresh();
    void release();
    void showOfferWall(@NonNull Activity activity);
    void openOfferWall(@NonNull Activity activity, @NonNull OfferWallKey key);
    void openUrl(@NonNull Activity activity, @NonNull String url);
}
