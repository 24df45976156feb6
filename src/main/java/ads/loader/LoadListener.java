/*
 * Refills one AdCacheBucket: a loaded ad is appended to the end of its list, where
 * AdCache.pollReadyAd takes from the front, and either outcome clears dirty.
 */
package ads.loader;

import androidx.annotation.NonNull;

import app.adbase.AdController;

public final class LoadListener implements AdLoader.LoadCallback {
    public final AdCacheBucket owner;

    public LoadListener(AdCacheBucket bucket) {
        this.owner = bucket;
    }

    @Override
    public final void onNoAds() {
        owner.dirty = false;
    }

    @Override
    public final void onAdReady(@NonNull AdController adController) {
        owner.ads.add(adController);
        owner.dirty = false;
    }
}
