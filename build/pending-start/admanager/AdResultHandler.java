package admanager;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.gallarel.android.models.OfferWallInfo;
import com.gallarel.android.models.OfferWallKey;

import app.ads.AdManager;
import app.offerwall.OfferWall;

/**
 * Gives each offerwall its key from the backend (which initialises it for the signed-in user),
 * unless the activity is gone by then.
 */
public final class AdResultHandler {
    public final AdManager adManager;
    public final Activity activity;

    public AdResultHandler(@NonNull AdManager adManager, @NonNull Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    public void onOfferWallInfo(@NonNull OfferWallInfo info) {
        if (activity.isDestroyed()) {
            return;
        }
        for (OfferWallKey key : info.getOfferWallKeys()) {
            OfferWall offerWall = adManager.offerWalls.find(key.getPlatform());
            if (offerWall != null) {
                offerWall.openOfferWall(activity, key);
            }
        }
    }
}
