// Stand-in for Vungle SDK 6 (com.vungle.warren): init, load and play answer through their
// callbacks. It fetches nothing: bid markup given to a load is what it can "play".
package com.vungle.warren;

import android.content.Context;
import com.vungle.warren.error.VungleException;
import java.util.HashMap;
import java.util.Map;

public class Vungle {
    private static volatile boolean initialized;
    static final Map<String, String> loaded = new HashMap<>();

    public static void init(String appId, Context context, InitCallback callback, VungleSettings settings) {
        if (appId == null || appId.isEmpty()) {
            callback.onError(new VungleException(VungleException.VUNGLE_NOT_INTIALIZED));
            return;
        }
        initialized = true;
        callback.onSuccess();
    }

    public static boolean isInitialized() { return initialized; }

    public static String getAvailableBidTokens(Context context) { return initialized ? "vungle-" + context.getPackageName() : null; }

    public static synchronized void loadAd(String placementId, String markup, AdConfig config, LoadAdCallback callback) {
        if (!initialized) {
            callback.onError(placementId, new VungleException(VungleException.VUNGLE_NOT_INTIALIZED));
            return;
        }
        loaded.put(placementId, markup);
        // The SDK fetches the ad and calls back later; this stores the markup and answers at once.
        callback.onAdLoad(placementId);
    }

    public static synchronized boolean canPlayAd(String placementId, String markup) {
        return initialized && markup != null && markup.equals(loaded.get(placementId));
    }

    public static void playAd(String placementId, String markup, AdConfig config, PlayAdCallback callback) {
        if (!canPlayAd(placementId, markup)) {
            callback.onError(placementId, new VungleException(VungleException.NO_SERVE));
            return;
        }
        synchronized (Vungle.class) {
            loaded.remove(placementId);
        }
        // The SDK plays in an activity and reports as it goes; these fire at once.
        callback.onAdStart(placementId);
        callback.onAdViewed(placementId);
        callback.onAdRewarded(placementId);
        callback.onAdEnd(placementId);
    }
}
