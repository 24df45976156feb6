package admanager;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.gallarel.android.models.OfferWallInfo;
import com.gallarel.android.models.OfferWallKey;

import app.ads.AdManager;
import app.offerwall.OfferWall;

/**
 * Gives each offerwall the key the backend sent for it, in the activity that signed in; an
 * offerwall the app does not have is skipped.
 */
public final class AdResultHandler {
    public final AdManager manager;
    public final Activity activity;

    public AdResultHandler(@NonNull AdManager manager, @NonNull Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    public final void onResult(@NonNull OfferWallInfo info) {
        if (activity.isDestroyed()) {
            return;
        }
        for (OfferWallKey key : info.getOfferWallKeys()) {
            OfferWall offerWall = manager.offerWalls.find(key.getPlatform());
            if (offerWall != null) {
                offerWall.openOfferWall(activity, key);
            }
        }
    }
}
