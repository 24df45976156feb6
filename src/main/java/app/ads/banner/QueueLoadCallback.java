/*
 * Ends a preload for its queue: the loading flag is cleared either way, and a delivered ad is
 * appended to the queue's ready list.
 */
package app.ads.banner;

import androidx.annotation.NonNull;

import app.ads.cache.CachedAd;

public final class QueueLoadCallback implements BannerLoader.LoadCallback {

    public final BannerQueue queue;

    public QueueLoadCallback(BannerQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void onNoAd() {
        queue.loading = false;
    }

    @Override
    public final void onAdReady(@NonNull CachedAd readyAd) {
        queue.readyAds.add(readyAd);
        queue.loading = false;
    }
}
