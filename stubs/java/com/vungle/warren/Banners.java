// Stand-in for Vungle SDK 6 (com.vungle.warren): banner loads answer through their callback.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public class Banners {
    public static void loadBanner(String placementId, String markup, BannerAdConfig config, LoadAdCallback callback) {
        if (config.getAdSize() == AdConfig.AdSize.VUNGLE_DEFAULT) {
            callback.onError(placementId, new VungleException(VungleException.INVALID_SIZE));
            return;
        }
        Vungle.loadAd(placementId, markup, config, callback);
    }

    public static boolean canPlayAd(String placementId, String markup, AdConfig.AdSize size) {
        return size != AdConfig.AdSize.VUNGLE_DEFAULT && Vungle.canPlayAd(placementId, markup);
    }
}
